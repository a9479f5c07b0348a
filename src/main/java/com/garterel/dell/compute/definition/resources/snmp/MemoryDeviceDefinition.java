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
 * enterprises.674.10892.5.4.1100.50 This memory device group describes physical memory hardware components within a chassis assembly.
 * System Variable: [memoryDeviceIndex].[chassisIndex]
 *
 * enterprises.674.10892.5.4.1100.50.1.X is the column object mapping for the en definition.
 */
public class MemoryDeviceDefinition {

  /**
   * Creates the SnmpResourceDefinition for the memory device.
   *
   * @return The fully defined definition for the resource.
   * @throws ExUnoException
   */
  public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException {
    // Rows are keyed [memoryDeviceIndex].[chassisIndex], and the key metrics must keep that order.
    // The location column gathered at discovery carries the name tag and so gives each module its
    // label.
    return new SnmpResourceDefinition("memory_device", "Memory Device")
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
    // Discovery reads column 8 of table 1100.50. The OID prefix has to stay in step with the class
    // comment's table, or the walk returns no rows.
    return Arrays.asList(
        new SnmpMetricDefinition("location", "Location", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.50.1.8"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS).withTags(DellSnmpMetricConstants.NAME_TAG_SET)
    );
  }

  /**
   * Get the metrics that are collected during the snmp stream.
   *
   * @return The metric definitions.
   */
  private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException {
    // Columns are not listed in numeric order, and each is found by its OID, not its position.
    // Size is reported in kibibytes, so a raw value of 16777216 means 16 GiB. Part and serial
    // numbers are strings, marked as properties.
    return Arrays.asList(
        new SnmpMetricDefinition("size", "Size", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.50.1.14"))
            .asInteger().withUnits(ExUnoUnit.KIBIBYTES).withCategory(ExUnoCategory.MEMORY),
        new SnmpMetricDefinition("status", "Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.50.1.5"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("speed", "Speed", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.50.1.15"))
            .asInteger().withUnits(ExUnoUnit.MEGAHERTZ).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("part_number", "Part Number", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.50.1.22"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("serial_number", "Serial Number", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.50.1.23"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
    );
  }
}
