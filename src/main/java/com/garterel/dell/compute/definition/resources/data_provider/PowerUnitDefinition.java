/*
 * Builds the resource definition for a power unit once, during class initialization, and holds it
 * in the static DEFINITION field for other code to read. One fluent chain creates the
 * ResourceDefinition, adds three groups of metric definitions and ends with withEventDefinitions.
 * DEFINITION is assigned only after the whole chain has returned. Most metrics are floating-point
 * electrical readings in watts or volts, so a total_input_voltage of 230.5 is kept as 230.5 V
 * rather than rounded. A DuplicateEntryException from the chain is logged as a warning and
 * swallowed, leaving DEFINITION null while the class still loads.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
 * Data Provider Power Unit Resource Definition
 */
public class PowerUnitDefinition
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
        // call sits inside this try. Without it the class would not compile; with it, a failed
        // build becomes only a logged warning, and the assignment inside the try is skipped.
        try
        {
            
            // Keys are chassis_index, index and server_service_tag, and name is the only property.
            // No metric here is an external identifier or carries the resource_grouping tag. The
            // third group holds thirteen metrics, eleven of them floats. Eight are in watts: the
            // average, highest, lowest and total values of output power and of rated input power.
            // Three are in volts: highest, lowest and total input voltage. The rest are
            // count_for_redundancy, a unitless integer, and status, a string. All except status
            // sit under DETAILS. status alone has an enum conversion, objectStatusEnum, and the
            // static threshold OK.
            DEFINITION = new ResourceDefinition("power_unit", "Power Unit")
                    .withMetricDefinitions(
                            new MetricDefinition("chassis_index", "Chassis Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Chassis Index of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("index", "Index")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Index of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("server_service_tag", "Service Tag")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Service Tag of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("name", "Name")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Name of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions(
                            new MetricDefinition("average_output_power", "Average Output Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Average Output Power of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("average_rated_input_power", "Average Rated Input Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Average Rated Input Power of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("count_for_redundancy", "Count For Redundancy")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Count For Redundancy of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("highest_input_voltage", "Highest Input Voltage")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.VOLTS)
                                    .withDescription("The Highest Input Voltage of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("highest_output_power", "Highest Output Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Highest Output Power of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("highest_rated_input_power", "Highest Rated Input Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Highest Rated Input Power of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("lowest_input_voltage", "Lowest Input Voltage")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.VOLTS)
                                    .withDescription("The Lowest Input Voltage of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("lowest_output_power", "Lowest Output Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Lowest Output Power of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("lowest_rated_input_power", "Lowest Rated Input Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Lowest Rated Input Power of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("status", "Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Power Unit Status of the Power Unit.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "objectStatusEnum")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK"),
                            new MetricDefinition("total_input_voltage", "Total Input Voltage")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.VOLTS)
                                    .withDescription("The Total Input Voltage of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("total_output_power", "Total Output Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Total Output Power of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("total_rated_input_power", "Total Rated Input Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Total Rated Input Power of the Power Unit.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withEventDefinitions();
            
        } catch (DuplicateEntryException e)
        {
            // Logging passes both the message and the exception, and nothing is rethrown. Because
            // the assignment above had not run, DEFINITION remains null, so a reader has to treat
            // null as the sign that the power unit definition could not be built.
            ExUnoLogger.warn(e.getMessage(), e);
        }
    }
}
