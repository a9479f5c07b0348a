package com.garterel.dell.compute.definition.resources.snmp;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.snmpcore.definition.SnmpKeyMetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import java.util.Arrays;
import java.util.List;

import org.snmp4j.smi.OID;

/**
 * enterprises.674.10892.5.4.300.70 Represents the Chassis Intrusion probe.
 *
 * enterprises.674.10892.5.4.300.70.1.X is the column object mapping for the en definition.
 */
public class IntrusionProbeDefinition {

  /**
   * Creates the SnmpResourceDefinition for the intrusion probe.
   *
   * @return The fully defined definition for the resource.
   * @throws ExUnoException
   */
  public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException {
    // The two key metrics follow the table index order the class comment gives,
    // [index].[chassisIndex], so each row's OID suffix splits into these two values. Swapping them
    // would attach every reading to the wrong probe or chassis. Location carries the name tag, so
    // it is what labels a probe once discovery has run.
    return new SnmpResourceDefinition("intrusion_probe", "Intrusion Probe")
        .withSnmpKeyMetrics(
            new SnmpKeyMetricDefinition("index", "Index"),
            new SnmpKeyMetricDefinition("chassis_index", "Chassis Index")
        )
        .withDiscoveryMetrics(getDiscoveryMetrics())
        .withSnmpMetrics(getSnmpMetrics());
  }

  /**
   * Get the metrics that are collected during the discovery collection.
   *
   * @return The metric definitions.
   */
  private static List<SnmpMetricDefinition> getDiscoveryMetrics() throws ExUnoException {
    // Only the location column is read at discovery. Arrays.asList returns a fixed-size list, so a
    // new discovery metric has to go in this call and cannot be added to the result later.
    return Arrays.asList(
        new SnmpMetricDefinition("location", "Location", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.300.70.1.8"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS).withTags(DellSnmpMetricConstants.NAME_TAG_SET)
    );
  }

  /**
   * Get the metrics that are collected during the snmp stream.
   *
   * @return The metric definitions.
   */
  private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException {
    // Every OID here is the table column prefix 1.3.6.1.4.1.674.10892.5.4.300.70.1 plus a column
    // number, e.g. .5 for status. Status and reading are plain values, while the state, settings
    // and type columns are marked as properties.
    return Arrays.asList(
        new SnmpMetricDefinition("state_capabilities", "State Capabilities", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.300.70.1.3"))
            .asInteger().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("state_settings", "State Settings", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.300.70.1.4"))
            .asInteger().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("status", "Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.300.70.1.5"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("reading", "Reading", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.300.70.1.6"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("type", "Type", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.300.70.1.7"))
            .asInteger().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
    );
  }
}
