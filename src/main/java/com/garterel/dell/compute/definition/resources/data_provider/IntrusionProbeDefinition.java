/*
 * Builds the resource definition for an intrusion probe once, during class initialization, and
 * keeps it in the static DEFINITION field that other code reads. One fluent chain creates the
 * ResourceDefinition, adds metric definitions in three groups (keys, properties and plain metrics)
 * and finishes with withEventDefinitions. DEFINITION is assigned only after the whole chain
 * returns. When the chain throws DuplicateEntryException, a warning is logged and the class still
 * loads, with DEFINITION left null.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
 * Data Provider Intrusion Probe Resource Definition
 */
public class IntrusionProbeDefinition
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
        // A static initializer may not throw a checked exception, so the chain must be wrapped
        // here. Because the try also encloses the assignment, a throw from any call in the chain
        // leaves DEFINITION unassigned.
        try
        {

            // Three keys come first: chassis_index, index and server_service_tag. Then come two
            // properties: location, and type, which also gets the intrusionType conversion and the
            // resource_grouping tag. The last group holds reading under DETAILS, and
            // state_capabilities, state_settings and status under STATUS, each with its own
            // enum_conversion name. Every metric in this definition is a UNITLESS string, so none
            // is numeric, and none is marked as an external identifier. Only status carries
            // health_indicator_equals_static_threshold, with the value OK. withEventDefinitions is
            // called with no arguments.
            DEFINITION = new ResourceDefinition("intrusion_probe", "Intrusion Probe")
                    .withMetricDefinitions(
                            new MetricDefinition("chassis_index", "Chassis Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Chassis Index of the Intrusion Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("index", "Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Index of the Intrusion Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("server_service_tag", "Service Tag")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Service Tag of the Intrusion Probe.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("location", "Location")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Location of the Intrusion Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("type", "Type")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Type of the Intrusion Probe.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("enum_conversion", "intrusionType")
                                    .withTag("resource_grouping")
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("reading", "Reading")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Reading of the Intrusion Probe.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("enum_conversion", "intrusionReading"),
                            new MetricDefinition("state_capabilities", "State Capabilities")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The State Capabilities of the Intrusion Probe.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "intrusionStateCapabilities"),
                            new MetricDefinition("state_settings", "State Settings")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The State Settings of the Intrusion Probe.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "intrusionStateSettings"),
                            new MetricDefinition("status", "Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Status of the Intrusion Probe.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "objectStatusEnum")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK")
                    )
                    .withEventDefinitions();

        } catch (DuplicateEntryException e)
        {
            // The exception is logged with its message and is not rethrown, so class loading
            // completes. Callers that read DEFINITION after this path get null, since no partial
            // definition was ever stored.
            ExUnoLogger.warn(e.getMessage(), e);
        }
    }
}
