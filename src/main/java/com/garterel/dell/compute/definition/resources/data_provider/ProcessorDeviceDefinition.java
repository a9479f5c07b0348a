/*
 * Builds the resource definition for a processor device once, when the class is initialized, and
 * exposes it through the static DEFINITION field. A single fluent chain creates the
 * ResourceDefinition, adds key, property and measured-value metric groups, and ends with
 * withEventDefinitions. DEFINITION is set only after that chain returns. If the chain throws
 * DuplicateEntryException, the block logs a warning and carries on, so the class loads with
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
 * Data Provider Processor Device Resource Definition
 */
public class ProcessorDeviceDefinition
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
        // This try is required because a static initializer cannot throw the checked
        // DuplicateEntryException. It spans the whole chain together with the assignment, so a
        // throw from any builder call skips setting DEFINITION entirely.
        try
        {
            
            // Keys are chassis_index, index and server_service_tag. Four metrics are properties:
            // brand, manufacturer and version, all three tagged resource_grouping, and cores, the
            // only integer property; none is an external identifier. The last group has six
            // metrics. cores_enabled and threads are unitless integers, and current_speed is in
            // megahertz under PERFORMANCE. voltage is an integer in millivolts, so 1.8 V must
            // arrive as 1800. The two strings are status, with objectStatusEnum and the static
            // threshold OK, and status_state, with its own processorDeviceStatusState conversion.
            DEFINITION = new ResourceDefinition("processor_device", "Processor Device")
                    .withMetricDefinitions(
                            new MetricDefinition("chassis_index", "Chassis Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Chassis Index of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("index", "Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Index of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("server_service_tag", "Service Tag")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Service Tag of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("brand", "Brand")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Brand Name of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping"),
                            new MetricDefinition("cores", "Cores")
                                    .asInteger()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Cores of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("manufacturer", "Manufacturer")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Manufacturer of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping"),
                            new MetricDefinition("version", "Version")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Version of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping")
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("cores_enabled", "Cores Enabled")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Cores Enabled of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("current_speed", "Current Speed")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.MEGAHERTZ)
                                    .withDescription("The Current Speed of the Processor Device.")
                                    .withCategory(ExUnoCategory.PERFORMANCE),
                            new MetricDefinition("status", "Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Processor Device Status of the Processor Device.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "objectStatusEnum")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK"),
                            new MetricDefinition("status_state", "Status State")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Processor Device Status State of the Processor Device.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "processorDeviceStatusState"),
                            new MetricDefinition("threads", "Threads")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Threads of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("voltage", "Voltage")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.MILLIVOLTS)
                                    .withDescription("The Voltage of the Processor Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withEventDefinitions();
            
        } catch (DuplicateEntryException e)
        {
            // Only a warning is written, holding the message and the exception, and the static
            // block then ends normally. DEFINITION stays null after this branch, so code that
            // reads it must allow for null when the processor device definition failed to build.
            ExUnoLogger.warn(e.getMessage(), e);
        }
    }
}
