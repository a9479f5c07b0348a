/*
 * Builds the resource definition for a memory device once, when the class is initialized, and
 * stores it in the static DEFINITION field for other code to use. One fluent chain creates the
 * ResourceDefinition, adds keys, then properties, then measured values, and ends with
 * withEventDefinitions. The field is set only after that chain has returned. If the chain throws
 * DuplicateEntryException, the block logs a warning and goes on, so the class loads with
 * DEFINITION still null.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
 * Data Provider Memory Device Resource Definition
 */
public class MemoryDeviceDefinition
{
    // ------------------------------------------------------------------------------------------------------------- //
    // - Module Constants - //
    // ------------------------------------------------------------------------------------------------------------- //

    public static ResourceDefinition DEFINITION = null;

    // ------------------------------------------------------------------------------------------------------------- //
    // - Static Constructor - //
    // ------------------------------------------------------------------------------------------------------------- //

    static
    {
        // The checked DuplicateEntryException cannot leave a static initializer, so every builder
        // call sits inside this try. This also means a throw anywhere in the chain skips the
        // assignment to DEFINITION.
        try
        {

            // Keys are chassis_index, index and server_service_tag. The property group holds
            // location, part_number and serial_number, and only serial_number is also marked
            // asExternalIdentifier. The last group has status, converted through objectStatusEnum
            // with OK as its static threshold, and two integers. size is in gibibytes under
            // MEMORY, so a size of 32 means 32 GiB, that is 34359738368 bytes. speed is in
            // megahertz under PERFORMANCE. Being integers, neither can hold a fractional value
            // such as 0.5 GiB. withEventDefinitions takes no arguments here.
            DEFINITION = new ResourceDefinition("memory_device", "Memory Device")
                    .withMetricDefinitions(
                            new MetricDefinition("chassis_index", "Chassis Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Chassis Index of the Memory Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("index", "Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Index of the Memory Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("server_service_tag", "Service Tag")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Service Tag of the Memory Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("location", "Location")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Location of the Memory Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("part_number", "Part Number")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Part Number of the Memory Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("serial_number", "Serial Number")
                                    .asString()
                                    .asExternalIdentifier()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Serial Number of the Memory Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("status", "Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Memory Device Status of the Memory Device.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "objectStatusEnum")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK"),
                            new MetricDefinition("size", "Size")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.GIBIBYTES)
                                    .withDescription("The Size of the Memory Device.")
                                    .withCategory(ExUnoCategory.MEMORY),
                            new MetricDefinition("speed", "Speed")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.MEGAHERTZ)
                                    .withDescription("The Speed of the Memory Device.")
                                    .withCategory(ExUnoCategory.PERFORMANCE)
                    )
                    .withEventDefinitions();

        } catch (DuplicateEntryException e)
        {
            // Only a warning with the message and the exception is written. DEFINITION remains
            // null after this branch, so code reading it must allow for null when the memory
            // device definition could not be built.
            ExUnoLogger.warn(e.getMessage(), e);
        }
    }
}
