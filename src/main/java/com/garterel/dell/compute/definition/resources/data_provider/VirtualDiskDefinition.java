/*
 * Builds the ResourceDefinition for a virtual disk once, when the class is initialized, and stores
 * it in a static field. Unlike the probe definitions, it is keyed by two asKey strings, number and
 * server_service_tag, with no chassis or index key. A second group adds five asProperty metrics,
 * one also marked asExternalIdentifier and one tagged resource_grouping. The third group adds
 * readings, policies and states, most with an enum_conversion table. A DuplicateEntryException
 * from the chain is logged and leaves the field null.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
 * Exposes only static data; no instance state is kept.
 */
public class VirtualDiskDefinition {
  /**
   * Remains null until the static block completes, and stays null if any builder call throws.
   */
  public static ResourceDefinition DEFINITION = null;

  static {
    // The try covers the whole chain, so a single duplicate anywhere discards the entire
    // definition rather than just one metric.
    try {
      // All metrics are built inside one expression, so outdented calls still bind to the metric
      // before the next comma: media_type receives the resource_grouping tag, and each
      // withMetadata belongs to the metric above it. Two metrics carry
      // health_indicator_equals_static_threshold with different values: component_status uses OK
      // and state uses Online. Units vary by metric. For example, bad_blocks_detected is an
      // integer in BLOCKS under MEMORY and capacity is an integer in MEBIBYTES under DISK, whereas
      // stripe_size is a string converted through virtualDiskStripeSize rather than a number.
      DEFINITION = new ResourceDefinition("virtual_disk", "Virtual Disk")
        .withMetricDefinitions(
          new MetricDefinition("number", "Number")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Number of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("server_service_tag", "Service Tag")
            .asKey()
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Service Tag of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS)
        )
        .withMetricDefinitions(
          new MetricDefinition("available_protocols", "Available Protocols")
            .asString()
            .asProperty()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Available Protocols of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("fully_qualified_device_descriptor", "Fully Qualified Device Descriptor")
            .asString()
              .asExternalIdentifier()
            .asProperty()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Fully Qualified Device Descriptor of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("media_type", "Media Type")
            .asString()
            .asProperty()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Media Type of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS)
          .withTag("resource_grouping"),
          new MetricDefinition("name", "Name")
            .asString()
            .asProperty()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Name of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("remaining_redundancy", "Remaining Redundancy")
            .asInteger()
            .asProperty()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Remaining Redundancy of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS)
        )
        .withMetricDefinitions(
          new MetricDefinition("bad_blocks_detected", "Bad Blocks Detected")
            .asInteger()
            .withUnits(ExUnoUnit.BLOCKS)
            .withDescription("The Bad Blocks Detected of the Virtual Disk.")
            .withCategory(ExUnoCategory.MEMORY),
          new MetricDefinition("cache_policy", "Cache Policy")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Cache Policy of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS)
              .withMetadata("enum_conversion", "virtualDiskCachePolicy"),
          new MetricDefinition("component_status", "Component Status")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Component Status of the Virtual Disk.")
            .withCategory(ExUnoCategory.STATUS)
              .withMetadata("enum_conversion", "objectStatusEnum")
              .withMetadata("health_indicator_equals_static_threshold", "OK"),
          new MetricDefinition("layout", "Layout")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Layout of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS)
              .withMetadata("enum_conversion", "virtualDiskLayoutEnum"),
          new MetricDefinition("operational_state", "Operational State")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Operational State of the Virtual Disk.")
            .withCategory(ExUnoCategory.STATUS)
              .withMetadata("enum_conversion", "virtualDiskOperationalState"),
          new MetricDefinition("progress", "Progress")
            .asInteger()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Progress of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS),
          new MetricDefinition("read_policy", "Read Policy")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Read Policy of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS)
              .withMetadata("enum_conversion", "virtualDiskReadPolicyEnum"),
          new MetricDefinition("stripe_size", "Stripe Size")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Stripe Size of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS)
              .withMetadata("enum_conversion", "virtualDiskStripeSize"),
          new MetricDefinition("capacity", "Capacity")
            .asInteger()
            .withUnits(ExUnoUnit.MEBIBYTES)
            .withDescription("The Virtual Disk Capacity of the Virtual Disk.")
            .withCategory(ExUnoCategory.DISK),
          new MetricDefinition("state", "State")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Virtual Disk State of the Virtual Disk.")
            .withCategory(ExUnoCategory.STATUS)
              .withMetadata("enum_conversion", "virtualDiskStateEnum")
              .withMetadata("health_indicator_equals_static_threshold", "Online"),
          new MetricDefinition("write_policy", "Write Policy")
            .asString()
            .withUnits(ExUnoUnit.UNITLESS)
            .withDescription("The Write Policy of the Virtual Disk.")
            .withCategory(ExUnoCategory.DETAILS)
              .withMetadata("enum_conversion", "virtualDiskWritePolicyEnum")
        )
        .withEventDefinitions();
    } catch (DuplicateEntryException e) {
      // Logs the message and exception at warn level and lets class loading finish, so callers see
      // only a null DEFINITION.
      ExUnoLogger.warn(e.getMessage(), e);
    }
  }
}
