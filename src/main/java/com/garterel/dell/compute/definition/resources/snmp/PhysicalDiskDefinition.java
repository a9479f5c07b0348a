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
 * enterprises.674.10892.5.5.1.20.130.4 This physical disk group describes the physical disks behind the
 * storage controllers of the system.
 * System Variable: [physicalDiskNumber]
 *
 * enterprises.674.10892.5.5.1.20.130.4.1.X is the column object mapping for the en definition.
 */
public class PhysicalDiskDefinition {

  /**
   * Creates the SnmpResourceDefinition for the physical disk.
   *
   * @return The fully defined definition for the resource.
   * @throws ExUnoException
   */
  public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException {
    // The table has a single index, physicalDiskNumber, so there is one key and no chassis_index.
    // The FQDD gathered at discovery carries the name tag, since the disk has no name metric.
    return new SnmpResourceDefinition("physical_disk", "Physical Disk")
        .withSnmpKeyMetrics(
            new SnmpKeyMetricDefinition("number", "Number")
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
    // State is the status metric of the disk (events and the healthy-state rollup read it) and
    // stays an integer code here; the data_provider enum_conversion turns it into its label.
    return Arrays.asList(
        new SnmpMetricDefinition("fully_qualified_device_descriptor", "Fully Qualified Device Descriptor", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.54"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS).withTags(DellSnmpMetricConstants.NAME_TAG_SET),
        new SnmpMetricDefinition("state", "State", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.4"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS)
    );
  }

  /**
   * Get the metrics that are collected during the snmp stream.
   *
   * @return The metric definitions.
   */
  private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException {
    // Capacity, used and free space are reported in megabytes and kept as mebibytes, the unit of
    // the server rollups. Media type, power state, operational state and security status are
    // enum-coded columns collected as integers.
    return Arrays.asList(
        new SnmpMetricDefinition("serial_number", "Serial Number", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.7"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("part_number", "Part Number", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.27"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("capacity", "Capacity", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.11"))
            .asInteger().withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
        new SnmpMetricDefinition("used_raid_disk_space", "Used RAID Disk Space", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.17"))
            .asInteger().withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
        new SnmpMetricDefinition("available_raid_disk_space", "Available RAID Disk Space", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.19"))
            .asInteger().withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
        new SnmpMetricDefinition("media_type", "Media Type", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.35"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("power_state", "Power State", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.42"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("operational_state", "Operational State", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.50"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("security_status", "Security Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.130.4.1.52"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS)
    );
  }
}
