/*
 * Builds the ResourceDefinition for a rack power supply once, when the class is initialized, and
 * publishes it through a static field. Metrics are added in three withMetricDefinitions calls:
 * first the three asKey string metrics, then one asProperty integer, then the readings and status
 * values. Several of the later metrics carry an enum_conversion metadata entry. If any builder
 * call throws DuplicateEntryException, the failure is only logged and the field keeps its null
 * value.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
 * Has no instance state and is used only through its static DEFINITION field.
 */
public class RackPowerSupplyDefinition {
  /**
   * The assignment runs only after the whole chain returns, so this stays null if the static block
   * fails and readers must handle null. Being public and non-final, it can also be replaced by any
   * code.
   */
  public static ResourceDefinition DEFINITION = null;

  static {
    try {
      // Each MetricDefinition's calls chain up to the next comma, so the outdented withCategory
      // and withMetadata lines still apply to the metric just above them. For example,
      // sensor_state gets STATUS and its powerSupplySensorStateEnum entry. input_voltage is an
      // integer in VOLTS, while output_power and rated_input_power are floats in WATTS.
      DEFINITION = new ResourceDefinition("rack_power_supply", "Rack Power Supply")
        .withMetricDefinitions(
          new MetricDefinition("chassis_index", "Chassis Index")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Chassis Index of the Rack Power Supply.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("index", "Index")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Index of the Rack Power Supply.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("server_service_tag", "Service Tag")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Service Tag of the Rack Power Supply.")
          .withCategory(ExUnoCategory.DETAILS)
        )
        .withMetricDefinitions(
          new MetricDefinition("power_unit_index_reference", "Power Unit Index Reference")
            .asInteger()
            .asProperty()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Power Unit Index Reference of the Rack Power Supply.")
            .withCategory(ExUnoCategory.DETAILS)
        )
        .withMetricDefinitions(
          new MetricDefinition("input_voltage", "Input Voltage")
            .asInteger()
            .withUnits(ExUnoUnit.VOLTS)
            .withDescription("The Input Voltage of the Rack Power Supply.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("output_power", "Output Power")
            .asFloat()
            .withUnits(ExUnoUnit.WATTS)
            .withDescription("The Output Power of the Rack Power Supply.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("sensor_state", "Sensor State")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Power Supply Sensor State of the Rack Power Supply.")
          .withCategory(ExUnoCategory.STATUS)
              .withMetadata("enum_conversion", "powerSupplySensorStateEnum"),
          new MetricDefinition("state_settings_unique", "State Settings Unique")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Power Supply State Settings Unique of the Rack Power Supply.")
          .withCategory(ExUnoCategory.STATUS)
              .withMetadata("enum_conversion", "powerSupplyStateSettingsUniqueFlags"),
          new MetricDefinition("status", "Status")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Power Supply Status of the Rack Power Supply.")
          .withCategory(ExUnoCategory.STATUS)
              .withMetadata("enum_conversion", "objectStatusEnum"),
          new MetricDefinition("rated_input_power", "Rated Input Power")
            .asFloat()
            .withUnits(ExUnoUnit.WATTS)
            .withDescription("The Rated Input Power of the Rack Power Supply.")
          .withCategory(ExUnoCategory.DETAILS)
        )
      .withEventDefinitions();
    } catch (DuplicateEntryException e) {
      // Logs the exception and continues, so class loading succeeds and the failure shows only as
      // a null DEFINITION.
      ExUnoLogger.warn(e.getMessage(), e);
    }
  }
}
