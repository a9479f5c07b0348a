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
 * enterprises.674.10892.5.4.1100.30 This processor group describes a central processor unit (CPU),
 * which is present in the system as a field replaceable unit (FRU).
 * System Variable: [processorDeviceIndex].[chassisIndex]
 *
 * enterprises.674.10892.5.4.1100.30.1.X is the column object mapping for the en definition.
 */
public class ProcessorDeviceDefinition {

  /**
   * Creates the SnmpResourceDefinition for the processor device.
   *
   * @return The fully defined definition for the resource.
   * @throws ExUnoException
   */
  public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException {
    // The processor index key itself carries the name tag, since this resource has no string
    // column tagged as its name. Each processor is labelled by its index, keyed as
    // [processorDeviceIndex].[chassisIndex].
    return new SnmpResourceDefinition("processor_device", "Processor Device")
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
    // Core count is read once at discovery as a property. Cores enabled and threads are streamed
    // separately below.
    return Arrays.asList(
        new SnmpMetricDefinition("cores", "Cores", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.17"))
            .asInteger().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
    );
  }

  /**
   * Get the metrics that are collected during the snmp stream.
   *
   * @return The metric definitions.
   */
  private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException {
    // Voltage is in millivolts, so a raw 1200 means 1.2 V, and speed is in megahertz. Status
    // (column 5) and status state (column 9) are distinct columns, both categorised as status.
    return Arrays.asList(
        new SnmpMetricDefinition("status", "Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.5"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("status_state", "Status State", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.9"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("current_speed", "Current Speed", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.12"))
            .asInteger().withUnits(ExUnoUnit.MEGAHERTZ).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("voltage", "Voltage", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.14"))
            .asInteger().withUnits(ExUnoUnit.MILLIVOLTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("cores_enabled", "Cores Enabled", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.18"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("threads", "Threads", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.19"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("brand", "Brand", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.23"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("manufacturer", "Manufacturer", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.8"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("version", "Version", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.30.1.16"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
    );
  }
}
