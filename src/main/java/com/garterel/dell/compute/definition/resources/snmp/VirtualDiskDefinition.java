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
 * enterprises.674.10892.5.5.1.20.140.1 This virtual disk group describes the virtual disks (RAID volumes)
 * configured on the storage controllers of the system.
 * System Variable: [virtualDiskNumber]
 *
 * enterprises.674.10892.5.5.1.20.140.1.1.X is the column object mapping for the en definition.
 */
public class VirtualDiskDefinition {

  /**
   * Creates the SnmpResourceDefinition for the virtual disk.
   *
   * @return The fully defined definition for the resource.
   * @throws ExUnoException
   */
  public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException {
    // The table has a single index, virtualDiskNumber, so there is one key and no chassis_index.
    // The name gathered at discovery carries the name tag and so labels each virtual disk.
    return new SnmpResourceDefinition("virtual_disk", "Virtual Disk")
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
        new SnmpMetricDefinition("name", "Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.2"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS).withTags(DellSnmpMetricConstants.NAME_TAG_SET),
        new SnmpMetricDefinition("state", "State", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.4"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS)
    );
  }

  /**
   * Get the metrics that are collected during the snmp stream.
   *
   * @return The metric definitions.
   */
  private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException {
    // Size is reported in megabytes and kept as mebibytes, the unit of the server rollups. The
    // policy, layout, stripe size and status columns are enum-coded and collected as integers;
    // media type, unlike the physical disk's, is free text. Bad blocks detected is a 0/1 flag in
    // the MIB, and progress is a percentage.
    return Arrays.asList(
        new SnmpMetricDefinition("capacity", "Capacity", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.6"))
            .asInteger().withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
        new SnmpMetricDefinition("write_policy", "Write Policy", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.10"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("read_policy", "Read Policy", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.11"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("layout", "Layout", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.13"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("stripe_size", "Stripe Size", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.14"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("component_status", "Component Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.20"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("bad_blocks_detected", "Bad Blocks Detected", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.23"))
            .asInteger().withUnits(ExUnoUnit.BLOCKS).withCategory(ExUnoCategory.MEMORY),
        new SnmpMetricDefinition("cache_policy", "Cache Policy", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.26"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("operational_state", "Operational State", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.30"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
        new SnmpMetricDefinition("progress", "Progress", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.31"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("available_protocols", "Available Protocols", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.32"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("media_type", "Media Type", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.33"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("remaining_redundancy", "Remaining Redundancy", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.34"))
            .asInteger().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
        new SnmpMetricDefinition("fully_qualified_device_descriptor", "Fully Qualified Device Descriptor", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.5.1.20.140.1.1.35"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
    );
  }
}
