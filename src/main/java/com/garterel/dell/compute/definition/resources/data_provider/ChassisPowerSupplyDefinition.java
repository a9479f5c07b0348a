/*
 * Builds, once at class load, the resource definition for a chassis power supply, the type that
 * the chassis power_supplies metric names in its child_count metadata.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

public class ChassisPowerSupplyDefinition {
    /**
     * Stays null if the chain throws, since the assignment only runs once the full builder
     * expression returns.
     */
    public static ResourceDefinition DEFINITION;
    static {
        try {
            // Three keys together identify a supply: chassis_index, index and chassis_service_tag,
            // the last sharing its id with the chassis key. One property, location, follows, then
            // four readings: current in AMPERES, voltage in VOLTS, power in WATTS, and
            // monitoring_capable, a string mapped through powerSupplyMonitoringCapable.
            // withEventDefinitions is called with no arguments, so this type defines no events.
            DEFINITION = new ResourceDefinition("chassis_power_supply", "Chassis Power Supply").withMetricDefinitions(
                new MetricDefinition("chassis_index", "Chassis Index").asKey().asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Chassis Index of the Chassis Power Supply.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("index", "Index").asKey().asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Index of the Chassis Power Supply.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("chassis_service_tag", "Service Tag").asKey().asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Service Tag of the Chassis Power Supply.").withCategory(ExUnoCategory.DETAILS)
            ).withMetricDefinitions(
                new MetricDefinition("location", "Location").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Location of the Chassis Power Supply.").withCategory(ExUnoCategory.DETAILS)
            ).withMetricDefinitions(
                new MetricDefinition("current", "Current").asFloat().withUnits(ExUnoUnit.AMPERES).withDescription("The Amps Reading of the Chassis Power Supply.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("monitoring_capable", "Monitoring Capable").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Monitoring Capable of the Chassis Power Supply.").withCategory(ExUnoCategory.DETAILS).withMetadata("enum_conversion","powerSupplyMonitoringCapable"),
                new MetricDefinition("voltage", "Voltage").asFloat().withUnits(ExUnoUnit.VOLTS).withDescription("The Volts Reading of the Chassis Power Supply.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("power", "Power").asFloat().withUnits(ExUnoUnit.WATTS).withDescription("The Watts Reading of the Chassis Power Supply.").withCategory(ExUnoCategory.DETAILS)
            ).withEventDefinitions();
        }
        catch(DuplicateEntryException e)
        {
            // Logs and lets class initialisation complete, leaving DEFINITION null.
            ExUnoLogger.warn(e.getMessage(), e);
        }
    }
}
