/*
 * Builds the ResourceDefinition for a system battery once, when the class is initialized, and
 * stores it in a static field. Three asKey string metrics come first, the middle
 * withMetricDefinitions call passes no metrics, and the last call adds a reading and a status,
 * each with an enum_conversion entry. A DuplicateEntryException from the chain is logged and
 * leaves the field null.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

public class SystemBatteryDefinition {
  /**
   * Null until the static block finishes the chain, and it stays null if the chain throws.
   */
  public static ResourceDefinition DEFINITION = null;

  static {
    try {
      // server_battery_status is the only metric here with a
      // health_indicator_equals_static_threshold entry, set to the value OK.
      // server_battery_reading is filed under DETAILS rather than STATUS, even though it also has
      // an enum_conversion table.
      DEFINITION = new ResourceDefinition("system_battery", "System Battery")
        .withMetricDefinitions(
          new MetricDefinition("chassis_index", "Chassis Index")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Chassis Index of the Server Battery.")
            .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("index", "Index")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Index of the Server Battery.")
            .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("server_service_tag", "Service Tag")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Service Tag of the Server Battery.")
            .withCategory(ExUnoCategory.DETAILS)
        )
        .withMetricDefinitions(
        )
        .withMetricDefinitions(
          new MetricDefinition("server_battery_reading", "Server Battery Reading")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Server Battery Reading of the Server Battery.")
            .withCategory(ExUnoCategory.DETAILS)
            .withMetadata("enum_conversion", "systemBatteryReadingFlagsEnum"),
          new MetricDefinition("server_battery_status", "Server Battery Status")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Server Battery Status of the Server Battery.")
            .withCategory(ExUnoCategory.STATUS)
            .withMetadata("enum_conversion", "objectStatusEnum")
            .withMetadata("health_indicator_equals_static_threshold", "OK")
        )
        .withEventDefinitions();
    } catch (DuplicateEntryException e) {
      // Logging instead of rethrowing lets the class load, so callers then see a null DEFINITION.
      ExUnoLogger.warn(e.getMessage(), e);
    }
  }
}
