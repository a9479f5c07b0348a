/*
 * Builds, once at class load, the resource definition for a chassis: one key metric (the service
 * tag), eleven properties, twenty-three measured metrics and twenty-seven status events. The
 * fluent chain on ResourceDefinition adds metrics in three batches (key, properties, then
 * readings) and ends with the event batch, so the whole schema lives in one static field. Nine
 * STATUS metrics carry enum_conversion objectStatusEnum, and each of them gets an info, a warning
 * and a critical event that points back to it through status_metric metadata. The power_supplies
 * metric links to the chassis_power_supply resource type by naming it in child_count metadata.
 */
package com.garterel.dell.compute.definition.resources.data_provider;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.EventDefinition;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.exuno.definition.ResourceDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
 * The first withMetricDefinitions batch holds the single key, chassis_service_tag. The second
 * holds definitions marked asProperty; among them management_ip is also flagged
 * asExternalIdentifier and model carries the resource_grouping tag. The third holds readings
 * without asProperty, each with explicit units: for example idle_power and peak_usage in WATTS,
 * cumulative_power_usage in KILOWATT_HOURS, instantaneous_current_usage in AMPERES, size in
 * RACK_UNITS and the three temperatures in CELSIUS. The temperatures and the two instantaneous
 * readings are tagged KPI. asKey and asProperty are set on each definition, so a new metric needs
 * the right flags as well as the right batch.
 */
public class ChassisDefinition {
    /**
     * Shared by every reader of this class and assigned only inside the static block. It stays
     * null if the chain below throws, because Java performs the assignment only after the whole
     * builder expression has returned; callers never receive a partly built definition, but they
     * can receive null and must not assume the field is set just because the class loaded.
     */
    public static ResourceDefinition DEFINITION;
    static {
        // One try wraps the whole chain, so a DuplicateEntryException raised by any
        // withMetricDefinitions or withEventDefinitions call abandons every metric and event, not
        // just the one that clashed. The chained calls run in order, so the exception itself is
        // the only record of which batch failed.
        try {
            // Event ids do not always mirror the metric they watch: status feeds
            // chassis_global_status_* and i_kvm_status feeds chassis_ikvm_status_*, so the
            // status_metric metadata, not the id, is the link, and renaming a status metric means
            // updating its three events. In each trio the info event lists Undefined,Other, the
            // warning lists Unknown and the critical lists Critical,Non-Recoverable as
            // status_values. OK appears in none of them; it is instead the value the status metric
            // carries under health_indicator_equals_static_threshold. power_supplies names
            // chassis_power_supply in child_count, the type id built in
            // ChassisPowerSupplyDefinition.
            DEFINITION = new ResourceDefinition("chassis", "Chassis").withMetricDefinitions(
                new MetricDefinition("chassis_service_tag", "Service Tag").asKey().asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Service Tag of the Chassis.").withCategory(ExUnoCategory.DETAILS)
            ).withMetricDefinitions(
                new MetricDefinition("express_service_code", "Express Service Code").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Express Service Code of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("location", "Location").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Location of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("model", "Model").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Model of the Chassis.").withCategory(ExUnoCategory.DETAILS).withTag("resource_grouping"),
                new MetricDefinition("name", "Name").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Name of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("system_id", "System ID").asInteger().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The System ID of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("management_ip", "Management IP").asString().asProperty().asExternalIdentifier().withUnits(ExUnoUnit.UNITLESS).withDescription("The Management IP of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("blade_server_service_tags", "Blade Server Service Tags").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Blade Server Service Tags of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("blade_server_slot_names", "Blade Server Slot Names").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Blade Server Slot Names of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("last_minimum_usage_reset", "Last Minimum Usage Reset").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Last Minimum Usage Reset of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("last_peak_usage_reset", "Last Peak Usage Reset").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Last Peak Usage Reset of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("last_power_usage_reset", "Last Power Usage Reset").asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withDescription("The Last Power Usage Reset of the Chassis.").withCategory(ExUnoCategory.DETAILS)
            ).withMetricDefinitions(
                new MetricDefinition("blade_status", "Blade Status").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Blade Status of the Chassis.").withCategory(ExUnoCategory.STATUS).withMetadata("enum_conversion", "objectStatusEnum"),
                new MetricDefinition("cmc_card_temperature", "CMC Card Temperature").asInteger().withUnits(ExUnoUnit.CELSIUS).withDescription("The CMC Card Temperature of the Chassis.").withCategory(ExUnoCategory.DETAILS).withTag("KPI"),
                new MetricDefinition("cmc_processor_temperature", "CMC Processor Temperature").asInteger().withUnits(ExUnoUnit.CELSIUS).withDescription("The CMC Processor Temperature of the Chassis.").withCategory(ExUnoCategory.DETAILS).withTag("KPI"),
                new MetricDefinition("cmc_status", "CMC Status").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The CMC Status of the Chassis.").withCategory(ExUnoCategory.STATUS).withMetadata("enum_conversion", "objectStatusEnum"),
                new MetricDefinition("cumulative_power_usage", "Cumulative Power Usage").asFloat().withUnits(ExUnoUnit.KILOWATT_HOURS).withDescription("The Cumulative Power Usage of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("fan_status", "Fan Status").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Fan Status of the Chassis.").withCategory(ExUnoCategory.STATUS).withMetadata("enum_conversion", "objectStatusEnum"),
                new MetricDefinition("front_panel_temperature", "Front Panel Temperature").asInteger().withUnits(ExUnoUnit.CELSIUS).withDescription("The Front Panel Temperature of the Chassis.").withCategory(ExUnoCategory.DETAILS).withTag("KPI"),
                new MetricDefinition("iom_status", "IOM Status").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The IOM Status of the Chassis.").withCategory(ExUnoCategory.STATUS).withMetadata("enum_conversion", "objectStatusEnum"),
                new MetricDefinition("idle_power", "Idle Power").asFloat().withUnits(ExUnoUnit.WATTS).withDescription("The Idle Power of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("instantaneous_current_usage", "Instantaneous Current Usage").asFloat().withUnits(ExUnoUnit.AMPERES).withDescription("The Instantaneous Current Usage of the Chassis.").withCategory(ExUnoCategory.DETAILS).withTag("KPI"),
                new MetricDefinition("instantaneous_power_usage", "Instantaneous Power Usage").asFloat().withUnits(ExUnoUnit.WATTS).withDescription("The Instantaneous Power Usage of the Chassis.").withCategory(ExUnoCategory.DETAILS).withTag("KPI"),
                new MetricDefinition("maximum_power_specification", "Maximum Power Specification").asFloat().withUnits(ExUnoUnit.WATTS).withDescription("The Maximum Power Specification of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("minimum_usage", "Minimum Usage").asFloat().withUnits(ExUnoUnit.WATTS).withDescription("The Minimum Usage of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("peak_usage", "Peak Usage").asFloat().withUnits(ExUnoUnit.WATTS).withDescription("The Peak Usage of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("potential_power", "Potential Power").asFloat().withUnits(ExUnoUnit.WATTS).withDescription("The Potential Power of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("power_status", "Power Status").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Power Status of the Chassis.").withCategory(ExUnoCategory.STATUS).withMetadata("enum_conversion", "objectStatusEnum"),
                new MetricDefinition("power_supplies", "Power Supplies").asInteger().withUnits(ExUnoUnit.UNITLESS).withDescription("The Power Supplies of the Chassis.").withCategory(ExUnoCategory.DETAILS).withMetadata("child_count", "chassis_power_supply"),
                new MetricDefinition("power_surplus", "Power Surplus").asFloat().withUnits(ExUnoUnit.WATTS).withDescription("The Power Surplus of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("redundancy_status", "Redundancy Status").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Redundancy Status of the Chassis.").withCategory(ExUnoCategory.STATUS).withMetadata("enum_conversion", "objectStatusEnum"),
                new MetricDefinition("size", "Size").asInteger().withUnits(ExUnoUnit.RACK_UNITS).withDescription("The Size of the Chassis.").withCategory(ExUnoCategory.DETAILS),
                new MetricDefinition("status", "Status").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Status of the Chassis.").withCategory(ExUnoCategory.STATUS).withMetadata("enum_conversion", "objectStatusEnum").withMetadata("health_indicator_equals_static_threshold", "OK"),
                new MetricDefinition("temperature_status", "Temperature Status").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The Temperature Status of the Chassis.").withCategory(ExUnoCategory.STATUS).withMetadata("enum_conversion", "objectStatusEnum"),
                new MetricDefinition("i_kvm_status", "iKVM Status").asString().withUnits(ExUnoUnit.UNITLESS).withDescription("The iKVM Status of the Chassis.").withCategory(ExUnoCategory.STATUS).withMetadata("enum_conversion", "objectStatusEnum")
            ).withEventDefinitions(
                new EventDefinition("chassis_blade_status_info", "[Info] Blade Status").asInfo().withMetadata("status_metric","blade_status").withMetadata("status_values","Undefined,Other"),
                new EventDefinition("chassis_blade_status_warning", "[Warning] Blade Status").asWarning().withMetadata("status_metric","blade_status").withMetadata("status_values","Unknown"),
                new EventDefinition("chassis_blade_status_critical", "[Critical] Blade Status").asCritical().withMetadata("status_metric","blade_status").withMetadata("status_values","Critical,Non-Recoverable"),
                new EventDefinition("chassis_cmc_status_info", "[Info] CMC Status").asInfo().withMetadata("status_metric","cmc_status").withMetadata("status_values","Undefined,Other"),
                new EventDefinition("chassis_cmc_status_warning", "[Warning] CMC Status").asWarning().withMetadata("status_metric","cmc_status").withMetadata("status_values","Unknown"),
                new EventDefinition("chassis_cmc_status_critical", "[Critical] CMC Status").asCritical().withMetadata("status_metric","cmc_status").withMetadata("status_values","Critical,Non-Recoverable"),
                new EventDefinition("chassis_fan_status_info", "[Info] Fan Status").asInfo().withMetadata("status_metric","fan_status").withMetadata("status_values","Undefined,Other"),
                new EventDefinition("chassis_fan_status_warning", "[Warning] Fan Status").asWarning().withMetadata("status_metric","fan_status").withMetadata("status_values","Unknown"),
                new EventDefinition("chassis_fan_status_critical", "[Critical] Fan Status").asCritical().withMetadata("status_metric","fan_status").withMetadata("status_values","Critical,Non-Recoverable"),
                new EventDefinition("chassis_global_status_info", "[Info] Global Status").asInfo().withMetadata("status_metric","status").withMetadata("status_values","Undefined,Other"),
                new EventDefinition("chassis_global_status_warning", "[Warning] Global Status").asWarning().withMetadata("status_metric","status").withMetadata("status_values","Unknown"),
                new EventDefinition("chassis_global_status_critical", "[Critical] Global Status").asCritical().withMetadata("status_metric","status").withMetadata("status_values","Critical,Non-Recoverable"),
                new EventDefinition("chassis_ikvm_status_info", "[Info] IKVM Status").asInfo().withMetadata("status_metric","i_kvm_status").withMetadata("status_values","Undefined,Other"),
                new EventDefinition("chassis_ikvm_status_warning", "[Warning] IKVM Status").asWarning().withMetadata("status_metric","i_kvm_status").withMetadata("status_values","Unknown"),
                new EventDefinition("chassis_ikvm_status_critical", "[Critical] IKVM Status").asCritical().withMetadata("status_metric","i_kvm_status").withMetadata("status_values","Critical,Non-Recoverable"),
                new EventDefinition("chassis_iom_status_info", "[Info] IOM Status").asInfo().withMetadata("status_metric","iom_status").withMetadata("status_values","Undefined,Other"),
                new EventDefinition("chassis_iom_status_warning", "[Warning] IOM Status").asWarning().withMetadata("status_metric","iom_status").withMetadata("status_values","Unknown"),
                new EventDefinition("chassis_iom_status_critical", "[Critical] IOM Status").asCritical().withMetadata("status_metric","iom_status").withMetadata("status_values","Critical,Non-Recoverable"),
                new EventDefinition("chassis_power_status_info", "[Info] Power Status").asInfo().withMetadata("status_metric","power_status").withMetadata("status_values","Undefined,Other"),
                new EventDefinition("chassis_power_status_warning", "[Warning] Power Status").asWarning().withMetadata("status_metric","power_status").withMetadata("status_values","Unknown"),
                new EventDefinition("chassis_power_status_critical", "[Critical] Power Status").asCritical().withMetadata("status_metric","power_status").withMetadata("status_values","Critical,Non-Recoverable"),
                new EventDefinition("chassis_redundancy_status_info", "[Info] Redundancy Status").asInfo().withMetadata("status_metric","redundancy_status").withMetadata("status_values","Undefined,Other"),
                new EventDefinition("chassis_redundancy_status_warning", "[Warning] Redundancy Status").asWarning().withMetadata("status_metric","redundancy_status").withMetadata("status_values","Unknown"),
                new EventDefinition("chassis_redundancy_status_critical", "[Critical] Redundancy Status").asCritical().withMetadata("status_metric","redundancy_status").withMetadata("status_values","Critical,Non-Recoverable"),
                new EventDefinition("chassis_temperature_status_info", "[Info] Temperature Status").asInfo().withMetadata("status_metric","temperature_status").withMetadata("status_values","Undefined,Other"),
                new EventDefinition("chassis_temperature_status_warning", "[Warning] Temperature Status").asWarning().withMetadata("status_metric","temperature_status").withMetadata("status_values","Unknown"),
                new EventDefinition("chassis_temperature_status_critical", "[Critical] Temperature Status").asCritical().withMetadata("status_metric","temperature_status").withMetadata("status_values","Critical,Non-Recoverable")
            );
        }
        catch(DuplicateEntryException e)
        {
            // Catching here lets static initialisation finish normally, so a clash surfaces only
            // as this warning plus a null DEFINITION, never as an ExceptionInInitializerError when
            // the class is first touched.
            ExUnoLogger.warn(e.getMessage(), e);
        }
    }
}
