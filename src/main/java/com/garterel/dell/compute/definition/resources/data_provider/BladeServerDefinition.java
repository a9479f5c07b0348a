/*
 * Declares one resource type for blade servers as a single static definition, built once when the
 * class is first initialized. The chain lists one key metric, then the inventory properties, then
 * the shared OK-status metrics from CommonDefinitions, then aggregate metrics (counts, averages,
 * highs, lows and totals), and last the event definitions. The events point back at metrics by
 * name through their status_metric metadata. Events that also carry child_resource name the same
 * eight child types that the child_count metrics use. Other code reads the result through the
 * public DEFINITION field.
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
 * Holder for the blade server ResourceDefinition. Reading DEFINITION for the first time runs the
 * static block below, so the whole chain is built at most once per class loader and before any
 * caller sees the value.
 */
public class BladeServerDefinition {

    /**
     * Set only by the static block. It stays null if the chain throws DuplicateEntryException,
     * because the assignment happens only after the last call in the chain returns. The field is
     * public and not final, so any code can reassign it after initialization.
     */
    public static ResourceDefinition DEFINITION;

    static {

        // The try covers the entire builder chain. A DuplicateEntryException from any
        // withMetricDefinitions or withEventDefinitions call aborts the chain at that point, so
        // nothing built so far reaches DEFINITION.
        try {
            // Metric order inside the chain: the key (server_service_tag), then properties, where
            // fqdn is both an external identifier and a property while management_ip is an
            // external identifier only. Sizes use GIBIBYTES for memory and MEBIBYTES for disks.
            // Speeds use MEGAHERTZ and voltages MILLIVOLTS. enum_conversion metadata names a
            // conversion table for string states. health_indicator_equals_static_threshold "OK"
            // marks the status metrics whose healthy value is OK. In the event metadata,
            // status_values is a comma-joined list whose entries may contain spaces, for example
            // "Critical Upper,Non-Recoverable Upper". Each status metric gets info, warning and
            // critical events, except power_state and status_state, which have info events only.
            DEFINITION = new ResourceDefinition("blade_server", "Blade Server")
                    .withMetricDefinitions(
                            new MetricDefinition("server_service_tag", "Service Tag")
                                    .asKey()
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Service Tag of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    .withMetricDefinitions( // Blade Server Metrics
                            new MetricDefinition("blade_slot_number", "Blade Slot Number")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Blade Slot Number of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("fqdn", "FQDN")
                                    .asString()
                                    .asExternalIdentifier()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The FQDN of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("id", "ID")
                                    .asInteger()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The ID of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("model_name", "Model Name")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Model Name of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping"),
                            new MetricDefinition("operating_system_name", "Operating System Name")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The OS Name of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping"),
                            new MetricDefinition("rac_description", "RAC Description")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The RAC Description of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("rac_firmware_version", "RAC Firmware Version")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The RAC Firmware Version of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping"),
                            new MetricDefinition("rac_manufacturer", "RAC Manufacturer")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The RAC Manufacturer of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping"),
                            new MetricDefinition("rac_name", "RAC Name")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The RAC Name of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("rac_url", "RAC URL")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The RAC URL of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("rac_type", "RAC Type")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The RAC Type of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping")
                                    .withMetadata("enum_conversion", "racTypeEnum"),
                            new MetricDefinition("rac_version", "RAC Version")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The RAC Version of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping"),
                            new MetricDefinition("rack_slot", "Rack Slot")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Rack Slot of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("version", "Version")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Version of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("resource_grouping"),
                            new MetricDefinition("express_service_code", "Express Service Code")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Express Service Code of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("management_ip", "Management IP")
                                    .asString()
                                    .asExternalIdentifier()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Management IP of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("mac_addresses", "MAC Addresses")
                                    .asString()
                                    .asProperty()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The MAC Addresses of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                    )
                    // Server Status Metrics
                    .withMetricDefinitions(
                            CommonDefinitions.addOKStatusDefinitions("blade_server")
                    )
                    // Extra Metrics
                    .withMetricDefinitions(
                            new MetricDefinition("amperage_probes", "Amperage Probes")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Amperage Probes of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("child_count", "amperage_probe"),
                            new MetricDefinition("average_memory_device_size", "Average Memory Device Size")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.GIBIBYTES)
                                    .withDescription("The Average Memory Device Size of the Blade Server.")
                                    .withCategory(ExUnoCategory.MEMORY),
                            new MetricDefinition("average_memory_device_speed", "Average Memory Device Speed")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEGAHERTZ)
                                    .withDescription("The Average Memory Device Speed of the Blade Server.")
                                    .withCategory(ExUnoCategory.MEMORY)
                                    .withTag("KPI"),
                            new MetricDefinition("average_physical_disk_available_raid", "Average Physical Disk Available RAID")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Average Physical Disk Available RAID of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("average_physical_disk_capacity", "Average Physical Disk Capacity")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Average Physical Disk Capacity of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("average_physical_disk_used_raid", "Average Physical Disk Used RAID")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Average Physical Disk Used RAID of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("average_processor_speed", "Average Processor Speed")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEGAHERTZ)
                                    .withDescription("The Average Processor Device Current Speed of the Blade Server.")
                                    .withCategory(ExUnoCategory.PERFORMANCE)
                                    .withTag("KPI"),
                            new MetricDefinition("average_processor_voltage", "Average Processor Voltage")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MILLIVOLTS)
                                    .withDescription("The Average Processor Device Voltage of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("KPI"),
                            new MetricDefinition("average_server_current", "Average Server Current")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.AMPERES)
                                    .withDescription("The Average Server Amperage of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("KPI"),
                            new MetricDefinition("average_server_power", "Average Server Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Average Server Power of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("KPI"),
                            new MetricDefinition("average_temperature_probe_reading", "Average Temperature Probe Reading")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.CELSIUS)
                                    .withDescription("The Average Temperature Probe Reading of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withTag("KPI"),
                            new MetricDefinition("average_virtual_disk_capacity", "Average Virtual Disk Capacity")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Average Virtual Disk Capacity of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("highest_memory_device_speed", "Highest Memory Device Speed")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEGAHERTZ)
                                    .withDescription("The Fastest Memory Device Speed of the Blade Server.")
                                    .withCategory(ExUnoCategory.PERFORMANCE),
                            new MetricDefinition("highest_processor_speed", "Highest Processor Speed")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEGAHERTZ)
                                    .withDescription("The Fastest Processor Device Current Speed of the Blade Server.")
                                    .withCategory(ExUnoCategory.PERFORMANCE),
                            new MetricDefinition("form_factor", "Form Factor")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Form Factor of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("enum_conversion", "systemFormFactorEnum"),
                            new MetricDefinition("global_system_status", "Global Server Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Global Server Status of the Blade Server.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "objectStatusEnum")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK"),
                            new MetricDefinition("highest_processor_voltage", "Highest Processor Voltage")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MILLIVOLTS)
                                    .withDescription("The Highest Processor Device Voltage of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("highest_server_current", "Highest Server Current")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.AMPERES)
                                    .withDescription("The Highest Server Amperage of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("highest_server_power", "Highest Server Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Highest Server Power of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("highest_temperature_probe_reading", "Highest Temperature Probe Reading")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.CELSIUS)
                                    .withDescription("The Highest Temperature Probe Reading of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("lcd_status", "LCD Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The LCD Status of the Blade Server.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "objectStatusEnum")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK"),
                            new MetricDefinition("highest_memory_device_size", "Highest Memory Device Size")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.GIBIBYTES)
                                    .withDescription("The Largest Memory Device Size of the Blade Server.")
                                    .withCategory(ExUnoCategory.MEMORY),
                            new MetricDefinition("highest_physical_disk_available_raid", "Highest Physical Disk Available RAID")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Largest Physical Disk Available RAID of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("highest_physical_disk_capacity", "Highest Physical Disk Capacity")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Largest Physical Disk Capacity of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("highest_physical_disk_used_raid", "Highest Physical Disk Used RAID")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Largest Physical Disk Used RAID of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("highest_virtual_disk_capacity", "Highest Virtual Disk Capacity")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Largest Virtual Disk Capacity of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("lowest_processor_voltage", "Lowest Processor Voltage")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MILLIVOLTS)
                                    .withDescription("The Lowest Processor Device Voltage of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("lowest_server_current", "Lowest Server Current")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.AMPERES)
                                    .withDescription("The Lowest Server Amperage of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("lowest_server_power", "Lowest Server Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Lowest Server Power of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("lowest_temperature_probe_reading", "Lowest Temperature Probe Reading")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.CELSIUS)
                                    .withDescription("The Lowest Temperature Probe Reading of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("memory_devices", "Memory Devices")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Memory Devices of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("child_count", "memory_device"),
                            new MetricDefinition("physical_disks", "Physical Disks")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Physical Disks of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("child_count", "physical_disk"),
                            new MetricDefinition("power_state", "Power State")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Power State of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("enum_conversion", "powerStateStatusEnum"),
                            new MetricDefinition("processor_devices", "Processor Devices")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Processor Devices of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("child_count", "processor_device"),
                            new MetricDefinition("lowest_memory_device_speed", "Lowest Memory Device Speed")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEGAHERTZ)
                                    .withDescription("The Slowest Memory Device Speed of the Blade Server.")
                                    .withCategory(ExUnoCategory.PERFORMANCE),
                            new MetricDefinition("lowest_processor_speed", "Lowest Processor Speed")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEGAHERTZ)
                                    .withDescription("The Slowest Processor Device Current Speed of the Blade Server.")
                                    .withCategory(ExUnoCategory.PERFORMANCE),
                            new MetricDefinition("lowest_memory_device_size", "Lowest Memory Device Size")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.GIBIBYTES)
                                    .withDescription("The Smallest Memory Device Size of the Blade Server.")
                                    .withCategory(ExUnoCategory.MEMORY),
                            new MetricDefinition("lowest_physical_disk_available_raid", "Lowest Physical Disk Available RAID")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Smallest Physical Disk Available RAID of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("lowest_physical_disk_capacity", "Lowest Physical Disk Capacity")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Smallest Physical Disk Capacity of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("lowest_physical_disk_used_raid", "Lowest Physical Disk Used RAID")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Smallest Physical Disk Used RAID of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("lowest_virtual_disk_capacity", "Lowest Virtual Disk Capacity")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Smallest Virtual Disk Capacity of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("state_settings", "State Settings")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The State Settings of the Blade Server.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "biosStateSettings"),
                            new MetricDefinition("status", "Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Status of the Blade Server.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "objectStatusEnum")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK"),
                            new MetricDefinition("global_storage_status", "Global Storage Status")
                                    .asString()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Storage Status of the Blade Server.")
                                    .withCategory(ExUnoCategory.STATUS)
                                    .withMetadata("enum_conversion", "objectStatusEnum")
                                    .withMetadata("health_indicator_equals_static_threshold", "OK"),
                            new MetricDefinition("system_batteries", "System Batteries")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The System Batteries of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("child_count", "system_battery"),
                            new MetricDefinition("temperature_probes", "Temperature Probes")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Temperature Probes of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("child_count", "temperature_probe"),
                            new MetricDefinition("total_memory_device_size", "Total Memory Device Size")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.GIBIBYTES)
                                    .withDescription("The Total Memory Device Size of the Blade Server.")
                                    .withCategory(ExUnoCategory.MEMORY)
                                    .withTag("KPI"),
                            new MetricDefinition("total_physical_disk_available_raid", "Total Physical Disk Available RAID")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Total Physical Disk Available RAID of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK)
                                    .withTag("KPI"),
                            new MetricDefinition("total_physical_disk_capacity", "Total Physical Disk Capacity")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Total Physical Disk Capacity of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("total_physical_disk_used_raid", "Total Physical Disk Used RAID")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Total Physical Disk Used RAID of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("total_processor_cores", "Total Processor Cores")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Total Processor Device Core Count of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("total_server_current", "Total Server Current")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.AMPERES)
                                    .withDescription("The Total Server Amperage of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("total_server_power", "Total Server Power")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.WATTS)
                                    .withDescription("The Total Server Power of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS),
                            new MetricDefinition("total_virtual_disk_capacity", "Total Virtual Disk Capacity")
                                    .asFloat()
                                    .withUnits(ExUnoUnit.MEBIBYTES)
                                    .withDescription("The Total Virtual Disk Capacity of the Blade Server.")
                                    .withCategory(ExUnoCategory.DISK),
                            new MetricDefinition("virtual_disks", "Virtual Disks")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Virtual Disks of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("child_count", "virtual_disk"),
                            new MetricDefinition("voltage_probes", "Voltage Probes")
                                    .asInteger()
                                    .withUnits(ExUnoUnit.UNITLESS)
                                    .withDescription("The Voltage Probes of the Blade Server.")
                                    .withCategory(ExUnoCategory.DETAILS)
                                    .withMetadata("child_count", "voltage_probe")
                    )
                    // Event Definitions
                    .withEventDefinitions(
                            new EventDefinition("amperage_probe_status_info", "[Info] Amperage Probe Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Undefined,Other")
                                    .withMetadata("child_resource", "amperage_probe"),
                            new EventDefinition("amperage_probe_status_warning", "[Warning] Amperage Probe Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Unknown")
                                    .withMetadata("child_resource", "amperage_probe"),
                            new EventDefinition("amperage_probe_status_critical", "[Critical] Amperage Probe Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Critical Upper,Non-Recoverable Upper,Critical Lower,Non-Recoverable Lower,Failed")
                                    .withMetadata("child_resource", "amperage_probe"),
                            new EventDefinition("blade_server_bios_status_info", "[Info] Bios Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Undefined,Other"),
                            new EventDefinition("blade_server_bios_status_warning", "[Warning] Bios Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Unknown"),
                            new EventDefinition("blade_server_bios_status_critical", "[Critical] Bios Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Critical,Non-Recoverable"),
                            new EventDefinition("blade_server_global_storage_status_info", "[Info] Global Storage Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "global_storage_status")
                                    .withMetadata("status_values", "Undefined,Other"),
                            new EventDefinition("blade_server_global_storage_status_warning", "[Warning] Global Storage Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "global_storage_status")
                                    .withMetadata("status_values", "Unknown"),
                            new EventDefinition("blade_server_global_storage_status_critical", "[Critical] Global Storage Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "global_storage_status")
                                    .withMetadata("status_values", "Critical,Non-Recoverable"),
                            new EventDefinition("blade_server_global_system_status_info", "[Info] Global System Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "global_system_status")
                                    .withMetadata("status_values", "Undefined,Other"),
                            new EventDefinition("blade_server_global_system_status_warning", "[Warning] Global System Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "global_system_status")
                                    .withMetadata("status_values", "Unknown"),
                            new EventDefinition("blade_server_global_system_status_critical", "[Critical] Global System Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "global_system_status")
                                    .withMetadata("status_values", "Critical,Non-Recoverable"),
                            new EventDefinition("blade_server_lcd_status_info", "[Info] LCD Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "lcd_status")
                                    .withMetadata("status_values", "Undefined,Other"),
                            new EventDefinition("blade_server_lcd_status_warning", "[Warning] LCD Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "lcd_status")
                                    .withMetadata("status_values", "Unknown"),
                            new EventDefinition("blade_server_lcd_status_critical", "[Critical] LCD Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "lcd_status")
                                    .withMetadata("status_values", "Critical,Non-Recoverable"),
                            new EventDefinition("blade_server_power_state_info", "[Info] Power State")
                                    .asInfo()
                                    .withMetadata("status_metric", "power_state")
                                    .withMetadata("status_values", "Undefined,Other,Unknown,false"),
                            new EventDefinition("memory_device_status_info", "[Info] Memory Device Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Undefined,Other")
                                    .withMetadata("child_resource", "memory_device"),
                            new EventDefinition("memory_device_status_warning", "[Warning] Memory Device Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Unknown")
                                    .withMetadata("child_resource", "memory_device"),
                            new EventDefinition("memory_device_status_critical", "[Critical] Memory Device Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Critical,Non-Recoverable")
                                    .withMetadata("child_resource", "memory_device"),
                            new EventDefinition("physical_disk_state_info", "[Info] Physical Disk State")
                                    .asInfo()
                                    .withMetadata("status_metric", "state")
                                    .withMetadata("status_values", "Undefined,Foreign,Offline,Non-RAID,Removed")
                                    .withMetadata("child_resource", "physical_disk"),
                            new EventDefinition("physical_disk_state_warning", "[Warning] Physical Disk State")
                                    .asWarning()
                                    .withMetadata("status_metric", "state")
                                    .withMetadata("status_values", "Unknown,Blocked")
                                    .withMetadata("child_resource", "physical_disk"),
                            new EventDefinition("physical_disk_state_critical", "[Critical] Physical Disk State")
                                    .asCritical()
                                    .withMetadata("status_metric", "state")
                                    .withMetadata("status_values", "Failed")
                                    .withMetadata("child_resource", "physical_disk"),
                            new EventDefinition("processor_device_status_info", "[Info] Processor Device Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Undefined,Other")
                                    .withMetadata("child_resource", "processor_device"),
                            new EventDefinition("processor_device_status_warning", "[Warning] Processor Device Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Unknown")
                                    .withMetadata("child_resource", "processor_device"),
                            new EventDefinition("processor_device_status_critical", "[Critical] Processor Device Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Critical,Non-Recoverable")
                                    .withMetadata("child_resource", "processor_device"),
                            new EventDefinition("processor_device_status_state_info", "[Info] Processor Device Status State")
                                    .asInfo()
                                    .withMetadata("status_metric", "status_state")
                                    .withMetadata("status_values", "Undefined,Other,Unknown,BIOS Disabled,Idle")
                                    .withMetadata("child_resource", "processor_device"),
                            new EventDefinition("system_battery_reading_info", "[Info] System Battery Reading")
                                    .asInfo()
                                    .withMetadata("status_metric", "server_battery_reading")
                                    .withMetadata("status_values", "Undefined")
                                    .withMetadata("child_resource", "system_battery"),
                            new EventDefinition("system_battery_reading_warning", "[Warning] System Battery Reading")
                                    .asWarning()
                                    .withMetadata("status_metric", "server_battery_reading")
                                    .withMetadata("status_values", "Predictive Failure")
                                    .withMetadata("child_resource", "system_battery"),
                            new EventDefinition("system_battery_reading_critical", "[Critical] System Battery Reading")
                                    .asCritical()
                                    .withMetadata("status_metric", "server_battery_reading")
                                    .withMetadata("status_values", "Failed")
                                    .withMetadata("child_resource", "system_battery"),
                            new EventDefinition("system_battery_status_info", "[Info] System Battery Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "server_battery_status")
                                    .withMetadata("status_values", "Undefined,Other")
                                    .withMetadata("child_resource", "system_battery"),
                            new EventDefinition("system_battery_status_warning", "[Warning] System Battery Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "server_battery_status")
                                    .withMetadata("status_values", "Unknown")
                                    .withMetadata("child_resource", "system_battery"),
                            new EventDefinition("system_battery_status_critical", "[Critical] System Battery Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "server_battery_status")
                                    .withMetadata("status_values", "Critical,Non-Recoverable")
                                    .withMetadata("child_resource", "system_battery"),
                            new EventDefinition("temperature_probe_status_info", "[Info] Temperature Probe Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Undefined,Other")
                                    .withMetadata("child_resource", "temperature_probe"),
                            new EventDefinition("temperature_probe_status_warning", "[Warning] Temperature Probe Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Unknown")
                                    .withMetadata("child_resource", "temperature_probe"),
                            new EventDefinition("temperature_probe_status_critical", "[Critical] Temperature Probe Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Critical Upper,Non-Recoverable Upper,Critical Lower,Non-Recoverable Lower,Failed")
                                    .withMetadata("child_resource", "temperature_probe"),
                            new EventDefinition("virtual_disk_component_status_info", "[Info] Virtual Disk Component Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "component_status")
                                    .withMetadata("status_values", "Undefined,Other")
                                    .withMetadata("child_resource", "virtual_disk"),
                            new EventDefinition("virtual_disk_component_status_warning", "[Warning] Virtual Disk Component Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "component_status")
                                    .withMetadata("status_values", "Unknown")
                                    .withMetadata("child_resource", "virtual_disk"),
                            new EventDefinition("virtual_disk_component_status_critical", "[Critical] Virtual Disk Component Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "component_status")
                                    .withMetadata("status_values", "Critical,Non-Recoverable")
                                    .withMetadata("child_resource", "virtual_disk"),
                            new EventDefinition("virtual_disk_state_info", "[Info] Virtual Disk State")
                                    .asInfo()
                                    .withMetadata("status_metric", "state")
                                    .withMetadata("status_values", "Undefined")
                                    .withMetadata("child_resource", "virtual_disk"),
                            new EventDefinition("virtual_disk_state_warning", "[Warning] Virtual Disk State")
                                    .asWarning()
                                    .withMetadata("status_metric", "state")
                                    .withMetadata("status_values", "Unknown,Degraded")
                                    .withMetadata("child_resource", "virtual_disk"),
                            new EventDefinition("virtual_disk_state_critical", "[Critical] Virtual Disk State")
                                    .asCritical()
                                    .withMetadata("status_metric", "state")
                                    .withMetadata("status_values", "Failed")
                                    .withMetadata("child_resource", "virtual_disk"),
                            new EventDefinition("voltage_probe_status_info", "[Info] Voltage Probe Status")
                                    .asInfo()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Undefined,Other")
                                    .withMetadata("child_resource", "voltage_probe"),
                            new EventDefinition("voltage_probe_status_warning", "[Warning] Voltage Probe Status")
                                    .asWarning()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Unknown")
                                    .withMetadata("child_resource", "voltage_probe"),
                            new EventDefinition("voltage_probe_status_critical", "[Critical] Voltage Probe Status")
                                    .asCritical()
                                    .withMetadata("status_metric", "status")
                                    .withMetadata("status_values", "Critical Upper,Non-Recoverable Upper,Critical Lower,Non-Recoverable Lower,Failed")
                                    .withMetadata("child_resource", "voltage_probe"),
                            new EventDefinition("snmp_event", "SNMP Event")
                    );
        } catch (DuplicateEntryException e) {
            // A duplicate is only logged as a warning and is not rethrown, so class initialization
            // completes normally and later readers get a null DEFINITION rather than an error.
            ExUnoLogger.warn(e.getMessage(), e);
        }
    }
}
