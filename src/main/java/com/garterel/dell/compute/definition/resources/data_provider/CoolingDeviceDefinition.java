/*
 * Builds the resource definition for a cooling device once, when the class is initialized, and
 * publishes it in the static DEFINITION field for other code to read. A single fluent chain
 * creates the ResourceDefinition, adds metric definitions in three groups and closes with
 * withEventDefinitions. DEFINITION is assigned only after the whole chain has returned. A
 * DuplicateEntryException from the chain is logged as a warning instead of being thrown, so the
 * class still loads, but DEFINITION is then left null.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
 * Data Provider Cooling Device Resource Definition
 */
public class CoolingDeviceDefinition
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
        // A static initializer cannot let a checked exception escape, so the whole chain must sit
        // in this try. Catching the checked DuplicateEntryException here is what lets the static
        // block finish even when building the definition fails.
        try
        {

            // The three groups hold, in order: the keys chassis_index, index and
            // server_service_tag; the properties location and name, where name is also the only
            // external identifier; and four plain metrics. Only speed is numeric, an integer in
            // rotations per minute under PERFORMANCE, so a reading of 4200 means 4200 RPM. status
            // uses the conversion name statusProbeEnum, where the other status metrics use
            // objectStatusEnum, and has the static threshold OK. type carries the
            // resource_grouping tag and coolingDeviceType conversion without being a property.
            // withEventDefinitions gets no arguments.
            DEFINITION = new ResourceDefinition("cooling_device", "Cooling Device")
                    .withMetricDefinitions(
                            new MetricDefinition("chassis_index", "Chassis Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Chassis Index of the Cooling Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("index", "Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Index of the Cooling Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("server_service_tag", "Service Tag")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Service Tag of the Cooling Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("location", "Location")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Location of the Cooling Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("name", "Name")
                                    .asString()
                                    .asExternalIdentifier()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Name of the Cooling Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("is_turned_on", "Is Turned On")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Is Turned On of the Cooling Device.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("speed", "Speed")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.ROTATIONS_PER_MINUTE)
                                    .withDescription("The Speed of the Cooling Device.")
                                    .withCategory(ExUnoCategory.PERFORMANCE),
                            new MetricDefinition("status", "Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Status of the Cooling Device.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "statusProbeEnum")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK"),
                            new MetricDefinition("type", "Type")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Type of the Cooling Device.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping")
                                    .withMetadata("enum_conversion", "coolingDeviceType")
                    )
                    .withEventDefinitions();

        } catch (DuplicateEntryException e)
        {
            // Only the message and the exception are logged. DEFINITION keeps its initial null
            // because the assignment never ran, so any code that reads it after this warning gets
            // null.
            ExUnoLogger.warn(e.getMessage(), e);
        }
    }
}
