/*
 * Builds the ResourceDefinition for a temperature probe once, when the class is initialized, and
 * exposes it through a static field. Metrics are added in three groups: three asKey strings, a
 * location marked asProperty, then a float reading in CELSIUS and a status. A
 * DuplicateEntryException from any builder call is logged and leaves the field null.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

public class TemperatureProbeDefinition {
  /**
   * Assigned only when the full chain returns, so it is null on failure; it is public and
   * non-final.
   */
  public static ResourceDefinition DEFINITION = null;

  static {
    try {
      // The status metric carries two metadata entries: the enum_conversion table
      // objectStatusEnumExtended and a health_indicator_equals_static_threshold of OK. Both
      // withMetadata calls chain onto that metric despite their deeper indent, as does each
      // outdented withCategory onto its own metric.
      DEFINITION = new ResourceDefinition("temperature_probe", "Temperature Probe")
        .withMetricDefinitions(
          new MetricDefinition("chassis_index", "Chassis Index")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Chassis Index of the Temperature Probe.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("index", "Index")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Index of the Temperature Probe.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("server_service_tag", "Service Tag")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Service Tag of the Temperature Probe.")
          .withCategory(ExUnoCategory.DETAILS)
        )
        .withMetricDefinitions(
          new MetricDefinition("location", "Location")
            .asString()
            .asProperty()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Location of the Temperature Probe.")
            .withCategory(ExUnoCategory.DETAILS)
        )
        .withMetricDefinitions(
          new MetricDefinition("reading", "Reading")
            .asFloat()
            .withUnits(ExUnoUnit.CELSIUS)
            .withDescription("The Reading of the Temperature Probe.")
          .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("status", "Status")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Status of the Temperature Probe.")
          .withCategory(ExUnoCategory.STATUS)
              .withMetadata("enum_conversion", "objectStatusEnumExtended")
              .withMetadata("health_indicator_equals_static_threshold", "OK")
        )
        .withEventDefinitions();
    } catch (DuplicateEntryException e) {
      // Logs the exception and swallows it, so class initialization completes and DEFINITION stays
      // null.
      ExUnoLogger.warn(e.getMessage(), e);
    }
  }
}
