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
 * enterprises.674.10892.5.4.600.12 This power supply status group describes the redundancy status for a rack power supply
 * and is identified by powerSupplyIndex [powerSupplyIndex].[chassisIndex].
 *
 * enterprises.674.10892.5.4.600.12.1.X is the column object mapping for the en definition.
 */
public class RackPowerSupplyDefinition {

  /**
   * Creates the SnmpResourceDefinition for the rack power supply.
   *
   * @return The fully defined definition for the resource.
   * @throws ExUnoException
   */
  public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException {
    // The index key carries the name tag, so each supply is labelled by its index. The resource
    // name rack_power_supply is the source name that PowerUnitDefinition's rollups refer to and
    // must not change on its own.
    return new SnmpResourceDefinition("rack_power_supply", "Rack Power Supply")
        .withSnmpKeyMetrics(
            new SnmpKeyMetricDefinition("index", "Index").withTags(DellSnmpMetricConstants.NAME_TAG_SET),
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
    // Status, column 5 of table 600.12, is the only column read at discovery.
    return Arrays.asList(
        new SnmpMetricDefinition("status", "Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.12.1.5"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS)
    );
  }

  /**
   * Get the metrics that are collected during the snmp stream.
   *
   * @return The metric definitions.
   */
  private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException {
    // The names output_power, input_voltage and rated_input_power are the sources for the power
    // unit rollups, so renaming them breaks those aggregates. Their units (watts and volts) match
    // the rollup units. Power unit index reference is kept as a property that points back to a
    // power unit row.
    return Arrays.asList(
        new SnmpMetricDefinition("state_settings_unique", "State Settings Unique", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.12.1.4"))
            .asInteger().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("output_power", "Output Power", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.12.1.6"))
            .asInteger().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("input_voltage", "Input Voltage", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.12.1.9"))
            .asInteger().withUnits(ExUnoUnit.VOLTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("power_unit_index_reference", "Power Unit Index Reference", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.12.1.10"))
            .asInteger().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("sensor_state", "Sensor State", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.12.1.11"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("rated_input_power", "Rated Input Power", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.12.1.14"))
            .asInteger().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS)
    );
  }
}
