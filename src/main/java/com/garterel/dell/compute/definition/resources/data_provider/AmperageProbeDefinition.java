/*
 * Declares the amperage_probe resource for the data-provider model as one static
 * ResourceDefinition, built when the class loads. Three string keys identify a probe: chassis
 * index, probe index and server service tag. Location and type are string properties. The
 * remaining metrics are readings: power supply and server currents in amperes, probe current in
 * milliamperes, power supply and server power in watts, and a status string.
 * DellComputeCollectionDefinition puts DEFINITION into its resource list, and its relationships
 * make this resource a child of both blade and rack servers.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
 * The definition of the Amperage Probe resource.
 */
public class AmperageProbeDefinition {

    /**
     * Null until the static block below runs, and it stays null if that block catches a
     * DuplicateEntryException.
     */
    public static ResourceDefinition DEFINITION;

    static {
        try {
            // Metrics are added in three withMetricDefinitions calls, first keys, then properties,
            // then readings. Type is tagged resource_grouping and carries amperageProbeTypeEnum as
            // its enum_conversion metadata. Status carries objectStatusEnumExtended as its
            // enum_conversion and "OK" under health_indicator_equals_static_threshold, and it is
            // the only metric in the STATUS category. withEventDefinitions is called with no
            // arguments. Any DuplicateEntryException from this chain goes to the catch below.
            DEFINITION = new ResourceDefinition("amperage_probe","Amperage Probe")
                    .withMetricDefinitions(
                            new MetricDefinition("chassis_index", "Chassis Index")
                                    .asKey().asString().withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Chassis Index of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("index", "Index")
                                    .asKey().asString().withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Index of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("server_service_tag", "Service Tag")
                                    .asKey().asString().withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Service Tag of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("location", "Location")
                                    .asString().asProperty().withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Location of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("type", "Type")
                                    .asString().asProperty().withUnits(ExUnoUnit.UNITLESS)
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping")
                                    .withMetadata("enum_conversion","amperageProbeTypeEnum")
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("power_supply", "Power Supply")
                                    .asFloat().withUnits(ExUnoUnit.AMPERES)
                                    .withDescription("The Power Supply of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("power_supply_power", "Power Supply Power")
                                    .asInteger().withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Power Supply Power of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("probe_current", "Probe Current")
                                    .asFloat().withUnits(ExUnoUnit.MILLIAMPERES)
                                    .withDescription("The Power Supply Power of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("status", "Status")
                                    .asString().withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Status of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion","objectStatusEnumExtended")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK"),
                            new MetricDefinition("server_current", "Server Current")
                                    .asFloat().withUnits(ExUnoUnit.AMPERES)
                                    .withDescription("The Server Amperage of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("server_power", "Server Power")
                                    .asInteger().withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Server Power of the Amperage Probe.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withEventDefinitions();
        }
        catch (DuplicateEntryException ex) {
            // Only a warning is logged, so the class still loads with DEFINITION left null, and
            // DellComputeCollectionDefinition would then put a null entry into its resource list.
            ExUnoLogger.warn(ex.getMessage(), ex);
        }
    }
}
