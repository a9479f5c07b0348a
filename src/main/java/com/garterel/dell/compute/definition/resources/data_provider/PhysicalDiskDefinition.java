/*
 * Builds the resource definition for a physical disk once, when the class is initialized, and
 * stores it in the static DEFINITION field that other code reads. The ResourceDefinition is
 * created and filled by one fluent chain: a group of key metrics, a group of property metrics and
 * a group of measured values, ending with withEventDefinitions. Unlike the other device
 * definitions here, a disk is keyed by number and server_service_tag alone, with no chassis_index
 * or index. If the chain throws DuplicateEntryException, a warning is logged and DEFINITION stays
 * null rather than the class failing to load.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
 * Data Provider Physical Disk Resource Definition
 */
public class PhysicalDiskDefinition
{
    // ------------------------------------------------------------------------------------------------------------- //
    // - Module Constants - //
    // ------------------------------------------------------------------------------------------------------------- //

    public static ResourceDefinition  DEFINITION               = null;

    // ------------------------------------------------------------------------------------------------------------- //
    // - Static Constructor - //
    // ------------------------------------------------------------------------------------------------------------- //

    static
    {
        // A static initializer may not let a checked exception escape, so the chain must sit
        // inside this try. Catching DuplicateEntryException here is what lets the class load even
        // when building the definition fails, and because the assignment is inside the try, a
        // throw leaves DEFINITION untouched.
        try
        {

            // Two metrics carry asExternalIdentifier: fully_qualified_device_descriptor and
            // serial_number. Both are also properties, next to part_number. The third group has
            // three integer sizes in mebibytes under DISK: available_raid_disk_space, capacity and
            // used_raid_disk_space. A capacity of 953344, for example, reads as 931 GiB after
            // dividing by 1024. The other five are strings, each with its own enum_conversion
            // name: media_type under DETAILS, and operational_state, power_state, state and
            // security_status under STATUS. Unlike every other definition here, there is no status
            // metric and no health_indicator_equals_static_threshold metadata.
            DEFINITION = new ResourceDefinition("physical_disk", "Physical Disk")
                    .withMetricDefinitions(
                            new MetricDefinition("number", "Number")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Number of the Physical Disk.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("server_service_tag", "Service Tag")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Service Tag of the Physical Disk.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("fully_qualified_device_descriptor", "Fully Qualified Device Descriptor")
                                    .asString() 
                                    .asExternalIdentifier()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Fully Qualified Device Descriptor of the Physical Disk.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("serial_number", "Serial Number")
                                    .asString()
                                    .asExternalIdentifier()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Serial Number of the Physical Disk.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("part_number", "Part Number")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Part Number of the Physical Disk.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("available_raid_disk_space", "Available RAID Disk Space")
                                    .asInteger() 
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Available RAID Disk Space of the Physical Disk.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("capacity", "Capacity")
                                    .asInteger() 
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Capacity of the Physical Disk.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("media_type", "Media Type")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Media Type of the Physical Disk.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("enum_conversion", "physicalDiskMediaTypeEnum"),
                            new MetricDefinition("operational_state", "Operational State")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Physical Disk Operational State of the Physical Disk.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "physicalDiskOperationalStateEnum"),
                            new MetricDefinition("power_state", "Power State")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Physical Disk Power State of the Physical Disk.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "physicalDiskPowerStateEnum"),
                            new MetricDefinition("state", "State")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Physical Disk State of the Physical Disk.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "physicalDiskStateEnum"),
                            new MetricDefinition("security_status", "Security Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Physical Security Disk State of the Physical Disk.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "physicalDiskSecurityStatusEnum"),
                            new MetricDefinition("used_raid_disk_space", "Used RAID Disk Space")
                                    .asInteger() 
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Used RAID Disk Space of the Physical Disk.")
                                    .withCategory(ExUnoCategory.DISK)
                    )
            .withEventDefinitions();

        } catch (DuplicateEntryException e)
        {
            // The warning carries the exception's message and the exception itself, and nothing is
            // rethrown. The assignment above runs only once the entire chain returns without
            // throwing, so any caller that reads DEFINITION after a failed build receives null and
            // has to handle that case.
            ExUnoLogger.warn(e.getMessage(), e);
        }
    }
}
