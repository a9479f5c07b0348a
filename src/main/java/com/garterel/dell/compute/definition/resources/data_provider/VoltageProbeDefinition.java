/*
 * Builds the ResourceDefinition for a voltage probe once, when the class is initialized, and
 * stores it in a static field. It follows the same layout as the temperature probe: three asKey
 * strings, a location property, then readings and a status with enum_conversion entries. Its
 * reading is an integer in UNITLESS units, and a separate discrete_reading string is converted
 * through voltageProbeDiscrete. A DuplicateEntryException from the chain is logged and leaves the
 * field null.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

public class VoltageProbeDefinition {
  /**
   * Null until the static block's chain returns, and null for good if it throws; it can be
   * reassigned since it is public and non-final.
   */
  public static ResourceDefinition DEFINITION = null;

  static {
    try {
      // The outdented withCategory and withMetadata calls still chain onto the metric above them,
      // so status gets STATUS, objectStatusEnumExtended and the threshold value OK.
      DEFINITION = new ResourceDefinition("voltage_probe", "Voltage Probe")
        .withMetricDefinitions(
          new MetricDefinition("chassis_index", "Chassis Index")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Chassis Index of the Voltage Probe.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("index", "Index")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Index of the Voltage Probe.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("server_service_tag", "Service Tag")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Service Tag of the Voltage Probe.")
          .withCategory(ExUnoCategory.DETAILS)
        )
        .withMetricDefinitions(
          new MetricDefinition("location", "Location")
            .asString()
            .asProperty()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Location of the Voltage Probe.")
            .withCategory(ExUnoCategory.DETAILS)
        )
        .withMetricDefinitions(
          new MetricDefinition("reading", "Reading")
            .asInteger()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Reading of the Voltage Probe.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("discrete_reading", "Discrete Reading")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Discrete Reading of the Voltage Probe.")
          .withCategory(ExUnoCategory.DETAILS)
              .withMetadata("enum_conversion", "voltageProbeDiscrete"),
          new MetricDefinition("status", "Status")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Status of the Voltage Probe.")
          .withCategory(ExUnoCategory.STATUS)
              .withMetadata("enum_conversion", "objectStatusEnumExtended")
              .withMetadata("health_indicator_equals_static_threshold", "OK")
        )
        .withEventDefinitions();
    } catch (DuplicateEntryException e) {
      // Logging and continuing keeps class initialization from failing; the only trace for callers
      // is the null field.
      ExUnoLogger.warn(e.getMessage(), e);
    }
  }
}
