/*
 * Builds the SNMP description of a power unit row, keyed by index and chassis index, and attaches
 * three groups of metrics to it: discovery metrics read from the 600.10 table, one stream metric
 * from the same table, and rollup metrics computed from the rack_power_supply resource rather than
 * read from an OID. getSnmpDefinition is the only public entry point and calls the three private
 * list builders while chaining, so any ExUnoException thrown while building a metric propagates
 * out of it. The rollups tie this resource to RackPowerSupplyDefinition by resource and metric
 * name strings, so those names must stay in step.
 */
package com.garterel.dell.compute.definition.resources.snmp;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.snmpcore.definition.SnmpKeyMetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;
import com.garterel.snmpcore.definition.SnmpRollupMetricDefinition;

import java.util.Arrays;
import java.util.List;

import org.snmp4j.smi.OID;

/**
 * enterprises.674.10892.5.4.600.10 This power unit group describes a physical power supply unit.
 * System Variable: [pUnitIndex].[chassisIndex]
 *
 * enterprises.674.10892.5.4.600.10.1.X is the column object mapping for the en definition.
 */
public class PowerUnitDefinition {

  /**
   * Creates the SnmpResourceDefinition for the power unit.
   *
   * @return The fully defined definition for the resource.
   * @throws ExUnoException
   */
  public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException {
    // The key metrics are declared index first, then chassis_index, matching the
    // [pUnitIndex].[chassisIndex] order given in the class comment; every OID column used below
    // sits under 1.3.6.1.4.1.674.10892.5.4.600.10.1.
    return new SnmpResourceDefinition("power_unit", "Power Unit")
        .withSnmpKeyMetrics(
            new SnmpKeyMetricDefinition("index", "Index"),
            new SnmpKeyMetricDefinition("chassis_index", "Chassis Index")
        )
        .withDiscoveryMetrics(getDiscoveryMetrics())
        .withSnmpMetrics(getSnmpMetrics())
        .withRollupMetrics(getAggregatedMetrics());
  }

  /**
   * Get the metrics that are collected during the discovery collection.
   *
   * @return The metric definitions.
   */
  private static List<SnmpMetricDefinition> getDiscoveryMetrics() throws ExUnoException {
    // Name (column 7) is the only metric here tagged with NAME_TAG_SET, and it is a string
    // property. Status (column 8) has no asProperty call, so it stays a plain integer metric even
    // though it is gathered at discovery.
    return Arrays.asList(
        new SnmpMetricDefinition("name", "Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.10.1.7"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS).withTags(DellSnmpMetricConstants.NAME_TAG_SET),
        new SnmpMetricDefinition("status", "Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.10.1.8"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS)
    );
  }

  /**
   * Get the metrics that are collected during the snmp stream.
   *
   * @return The metric definitions.
   */
  private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException {
    // Only column 6 is polled on the stream, as a unitless integer; columns 7 and 8 are already
    // covered by the discovery list above.
    return Arrays.asList(
        new SnmpMetricDefinition("count_for_redundancy", "Count For Redundancy", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.10.1.6"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
    );
  }

  /**
   * Gets the aggregated metrics rolled up from the rack power supplies.
   *
   * @return The aggregated metric definitions.
   */
  private static List<SnmpRollupMetricDefinition> getAggregatedMetrics() throws ExUnoException {
    // Each rollup names the source resource "rack_power_supply" and a source metric that must
    // exactly equal a metric name in RackPowerSupplyDefinition, where output_power and
    // rated_input_power are in WATTS and input_voltage is in VOLTS, matching the units set here.
    // There are eleven definitions: four operations each for the two power metrics and three for
    // input_voltage, which has TOTAL, MAXIMUM and MINIMUM but no AVERAGE. Renaming a source metric
    // in the other class would leave its rollups pointing at a name that no longer exists.
    return Arrays.asList(
        // Aggregations for rack_power_supply output_power
        new SnmpRollupMetricDefinition("total_output_power", "Total Output Power", "rack_power_supply", "output_power", SnmpRollupMetricDefinition.Operation.TOTAL)
            .withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpRollupMetricDefinition("average_output_power", "Average Output Power", "rack_power_supply", "output_power", SnmpRollupMetricDefinition.Operation.AVERAGE)
            .withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpRollupMetricDefinition("highest_output_power", "Highest Output Power", "rack_power_supply", "output_power", SnmpRollupMetricDefinition.Operation.MAXIMUM)
            .withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpRollupMetricDefinition("lowest_output_power", "Lowest Output Power", "rack_power_supply", "output_power", SnmpRollupMetricDefinition.Operation.MINIMUM)
            .withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),

        // Aggregations for rack_power_supply rated_input_power
        new SnmpRollupMetricDefinition("total_rated_input_power", "Total Rated Input Power", "rack_power_supply", "rated_input_power", SnmpRollupMetricDefinition.Operation.TOTAL)
            .withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpRollupMetricDefinition("average_rated_input_power", "Average Rated Input Power", "rack_power_supply", "rated_input_power", SnmpRollupMetricDefinition.Operation.AVERAGE)
            .withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpRollupMetricDefinition("highest_rated_input_power", "Highest Rated Input Power", "rack_power_supply", "rated_input_power", SnmpRollupMetricDefinition.Operation.MAXIMUM)
            .withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpRollupMetricDefinition("lowest_rated_input_power", "Lowest Rated Input Power", "rack_power_supply", "rated_input_power", SnmpRollupMetricDefinition.Operation.MINIMUM)
            .withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),

        // Aggregations for rack_power_supply input_voltage
        new SnmpRollupMetricDefinition("total_input_voltage", "Total Input Voltage", "rack_power_supply", "input_voltage", SnmpRollupMetricDefinition.Operation.TOTAL)
            .withUnits(ExUnoUnit.VOLTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpRollupMetricDefinition("highest_input_voltage", "Highest Input Voltage", "rack_power_supply", "input_voltage", SnmpRollupMetricDefinition.Operation.MAXIMUM)
            .withUnits(ExUnoUnit.VOLTS).withCategory(ExUnoCategory.DETAILS),
        new SnmpRollupMetricDefinition("lowest_input_voltage", "Lowest Input Voltage", "rack_power_supply", "input_voltage", SnmpRollupMetricDefinition.Operation.MINIMUM)
            .withUnits(ExUnoUnit.VOLTS).withCategory(ExUnoCategory.DETAILS)
    );
  }
}
