/*
 * Defines the fixed vocabulary for monitoring server hardware over SNMP. It holds string keys for
 * resource types and their display labels, metric and rollup names for each resource, alert OIDs
 * and configuration keys. It also holds lookup tables that turn integer status and setting codes
 * into a display label paired with an IResourceEvent.Severity. Every member is static and is built
 * once during class initialization, and the two maps are filled by private builder methods that
 * take no arguments. A caller picks a code table from ENUM_CONVERSION_MAP by one of the *_ENUM
 * names, then looks up an integer code inside it.
 */
package com.garterel.dell.compute;

import com.garterel.exuno.result.IResourceEvent;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only static members are declared, so the class is used through its name and no instance is ever
 * needed. Java initializes static fields in textual order, but the builders below read only
 * compile-time String constants, which the compiler copies into each use. That is why
 * ENUM_CONVERSION_MAP and RESOURCE_TYPE_TO_LABEL_MAP are complete when first read, even though
 * they are declared after the constants. A builder that read a non-constant static field declared
 * further down would see null at that moment.
 */
public class DellSnmpMetricConstants {

    // Resource Types
    public static final String DELL_AMPERAGE_PROBE = "amperage_probe";
    /**
     * Resource type keys are lowercase snake_case strings. Each one has a *_LABEL constant with
     * the same stem below and an identical literal key in RESOURCE_TYPE_TO_LABEL_MAP, so changing
     * a value here needs the same change there. DELL_SERVER ("server") is a separate key from
     * DELL_RACK_SERVER and DELL_BLADE_SERVER, so code that matches on a type string sees three
     * distinct server keys.
     */
    public static final String DELL_BLADE_SERVER = "blade_server";
    public static final String DELL_CHASSIS = "chassis";
    public static final String DELL_CHASSIS_POWER = "chassis_power";
    public static final String DELL_CHASSIS_POWER_SUPPLY = "chassis_power_supply";
    public static final String DELL_CMC_SERVER = "cmc_server";
    public static final String DELL_COOLING_DEVICE = "cooling_device";
    public static final String DELL_INTRUSION_PROBE = "intrusion_probe";
    public static final String DELL_MEMORY_DEVICE = "memory_device";
    public static final String DELL_NETWORK_DEVICE = "network_device";
    public static final String DELL_PHYSICAL_DISK = "physical_disk";
    public static final String DELL_POWER_UNIT = "power_unit";
    public static final String DELL_PROCESSOR_DEVICE = "processor_device";
    public static final String DELL_RACK_POWER_SUPPLY = "rack_power_supply";
    public static final String DELL_RACK_SERVER = "rack_server";
    public static final String DELL_SERVER = "server";
    public static final String DELL_SYSTEM_BATTERY = "system_battery";
    public static final String DELL_SYSTEM_BIOS = "system_bios";
    public static final String DELL_TEMPERATURE_PROBE = "temperature_probe";
    public static final String DELL_VIRTUAL_DISK = "virtual_disk";
    public static final String DELL_VOLTAGE_PROBE = "voltage_probe";

    // Resource Labels
    public static final String DELL_AMPERAGE_PROBE_LABEL = "Amperage Probe";
    /**
     * Labels pair with type keys by constant name, not by position. The last five labels (chassis
     * power, CMC server, network device, system BIOS, server) come after the voltage probe label
     * rather than in alphabetical order. The same text appears again in
     * RESOURCE_TYPE_TO_LABEL_MAP: for example, "CMC Server" here is also the value stored there
     * for the key "cmc_server".
     */
    public static final String DELL_BLADE_SERVER_LABEL = "Blade Server";
    public static final String DELL_CHASSIS_LABEL = "Chassis";
    public static final String DELL_CHASSIS_POWER_SUPPLY_LABEL = "Chassis Power Supply";
    public static final String DELL_COOLING_DEVICE_LABEL = "Cooling Device";
    public static final String DELL_INTRUSION_PROBE_LABEL = "Intrusion Probe";
    public static final String DELL_MEMORY_DEVICE_LABEL = "Memory Device";
    public static final String DELL_PHYSICAL_DISK_LABEL = "Physical Disk";
    public static final String DELL_POWER_UNIT_LABEL = "Power Unit";
    public static final String DELL_PROCESSOR_DEVICE_LABEL = "Processor Device";
    public static final String DELL_RACK_POWER_SUPPLY_LABEL = "Rack Power Supply";
    public static final String DELL_RACK_SERVER_LABEL = "Rack Server";
    public static final String DELL_SYSTEM_BATTERY_LABEL = "System Battery";
    public static final String DELL_TEMPERATURE_PROBE_LABEL = "Temperature Probe";
    public static final String DELL_VIRTUAL_DISK_LABEL = "Virtual Disk";
    public static final String DELL_VOLTAGE_PROBE_LABEL = "Voltage Probe";
    public static final String DELL_CHASSIS_POWER_LABEL = "Chassis Power";
    public static final String DELL_CMC_SERVER_LABEL = "CMC Server";
    public static final String DELL_NETWORK_DEVICE_LABEL = "Network Device";
    public static final String DELL_SYSTEM_BIOS_LABEL = "System BIOS";
    public static final String DELL_SERVER_LABEL = "Server";

    // Resource Metrics
    public final static String INDEX = "index";
    /**
     * Metric keys are reused across resources. "status" is the value of more than ten constants,
     * among them CHASSIS_STATUS, POWER_UNIT_STATUS, VOLTAGE_PROBE_STATUS and MEMORY_DEVICE_STATUS.
     * "location" is shared by probes, power supplies, memory, cooling devices, intrusion probes
     * and the chassis. Two constants with equal values cannot be told apart at run time, so a key
     * string alone does not reveal which constant produced it.
     */
    public final static String CHASSIS_INDEX = "chassis_index";
    /**
     * The service tag keys are kept apart by prefix. SYSTEM_SERVICE_TAG is "server_service_tag",
     * CHASSIS_SERVICE_TAG is "chassis_service_tag" and CMC_SERVICE_TAG is the bare "service_tag".
     * None of the three strings equals another, so all three can sit side by side in one key
     * space.
     */
    public static final String SYSTEM_FQDN = "fqdn";
    public static final String SYSTEM_SERVICE_TAG = "server_service_tag";
    /**
     * Some system and chassis keys coincide and others do not. SYSTEM_EXPRESS_SERVICE_CODE and
     * CHASSIS_EXPRESS_SERVICE_CODE are both "express_service_code", and SYSTEM_RACK_SLOT and
     * CHASSIS_RACK_SLOT are both "rack_slot". The location keys differ by a "_name" suffix:
     * "data_center_name" against "data_center", "aisle_name" against "aisle" and "rack_name"
     * against "rack".
     */
    public static final String SYSTEM_EXPRESS_SERVICE_CODE = "express_service_code";
    public static final String SYSTEM_ASSET_TAG = "asset_tag";
    public static final String SYSTEM_BLADE_SLOT_NUMBER = "blade_slot_number";
    public static final String SYSTEM_OPERATING_SYSTEM_NAME = "operating_system_name";
    /**
     * Shares its stem with SYSTEM_FORM_FACTOR_ENUM. That table maps codes 0 through 15 to labels
     * such as "2U Monolithic" or "1U Half Width Modular", all with a null severity. Nothing in
     * this class ties the metric key to that table beyond the matching name.
     */
    public static final String SYSTEM_FORM_FACTOR = "form_factor";
    public static final String SYSTEM_DATA_CENTER_NAME = "data_center_name";
    public static final String SYSTEM_AISLE_NAME = "aisle_name";
    public static final String SYSTEM_RACK_NAME = "rack_name";
    public static final String SYSTEM_RACK_SLOT = "rack_slot";
    public static final String SYSTEM_MODEL_NAME = "model_name";
    /**
     * SYSTEM_SYSTEM_ID is the bare "id", whereas CHASSIS_SYSTEM_ID further down is "system_id".
     * The two keys are stored under different strings even though their constant names both end in
     * SYSTEM_ID.
     */
    public static final String SYSTEM_SYSTEM_ID = "id";
    public static final String SYSTEM_OS_VERSION = "os_version";
    public static final String SYSTEM_ROOM_NAME = "room_name";
    /**
     * GLOBAL_SYSTEM_STATUS and GLOBAL_STORAGE_STATUS end in "status" but are distinct strings from
     * the plain "status" key. BLADE_SERVER_GLOBAL_STORAGE_STATUS and
     * RACK_SERVER_GLOBAL_STORAGE_STATUS reuse the exact value "global_storage_status", and
     * likewise "lcd_status" and "power_state".
     */
    public static final String SYSTEM_GLOBAL_SYSTEM_STATUS = "global_system_status";
    public static final String SYSTEM_LCD_STATUS = "lcd_status";
    public static final String SYSTEM_GLOBAL_STORAGE_STATUS = "global_storage_status";
    /**
     * "power_state" is also PHYSICAL_DISK_POWER_STATE's value. The disk and server power states
     * have separate code tables (PHYSICAL_DISK_POWER_STATE_ENUM and POWER_STATE_STATUS_ENUM), so
     * the key alone does not select the table.
     */
    public static final String SYSTEM_POWER_STATE = "power_state";
    public static final String SYSTEM_RAC_NAME = "rac_name";
    public static final String SYSTEM_RAC_DESCRIPTION = "rac_description";
    public static final String SYSTEM_RAC_MANUFACTURER = "rac_manufacturer";
    public static final String SYSTEM_RAC_VERSION = "rac_version";
    public static final String SYSTEM_RAC_URL = "rac_url";
    /**
     * "rac_type" has a matching code table under RAC_TYPE_ENUM. In that table, codes 17 and 33 are
     * the two entries whose labels end in "Modular", and BLADE_RAC_TYPES holds exactly those two
     * codes as strings.
     */
    public static final String SYSTEM_RAC_TYPE = "rac_type";
    public final static String SYSTEM_RAC_FIRMWARE_VERSION = "rac_firmware_version";
    /**
     * SYSTEM_MAC_ADDRESSES is plural ("mac_addresses") while NETWORK_DEVICE_MAC_ADDR is singular
     * ("mac_address"), so the system-level and network-device keys never clash.
     */
    public final static String SYSTEM_MAC_ADDRESSES = "mac_addresses";
    public static final String NETWORK_DEVICE_MAC_ADDR = "mac_address";
    /**
     * "name" is shared by CHASSIS_NAME, POWER_UNIT_NAME, COOLING_DEVICE_NAME and
     * VIRTUAL_DISK_NAME. Only the resource a value belongs to distinguishes one from another.
     */
    public static final String CHASSIS_NAME = "name";
    public static final String CHASSIS_STATUS = "status";
    /**
     * Each chassis subsystem status has its own key ending in "_status", separate from the overall
     * CHASSIS_STATUS "status". Note that CHASSIS_IKVM_STATUS splits its value as "i_kvm_status",
     * so a lookup built from the constant's name without the underscore would miss.
     */
    public static final String CHASSIS_IOM_STATUS = "iom_status";
    public static final String CHASSIS_IKVM_STATUS = "i_kvm_status";
    public static final String CHASSIS_REDUNDANCY_STATUS = "redundancy_status";
    public static final String CHASSIS_POWER_STATUS = "power_status";
    public static final String CHASSIS_FAN_STATUS = "fan_status";
    public static final String CHASSIS_BLADE_STATUS = "blade_status";
    public static final String CHASSIS_TEMPERATURE_STATUS = "temperature_status";
    public static final String CHASSIS_CMC_STATUS = "cmc_status";
    /**
     * Three temperature keys follow. The processor one is "cmc_processor_temperature" even though
     * its constant name, CHASSIS_PROCESSOR_TEMP, has no CMC part. All three end in "_temperature".
     */
    public static final String CHASSIS_FRONT_PANEL_TEMP = "front_panel_temperature";
    public static final String CHASSIS_CMC_CARD_TEMP = "cmc_card_temperature";
    public static final String CHASSIS_PROCESSOR_TEMP = "cmc_processor_temperature";
    public static final String CHASSIS_SERVICE_TAG = "chassis_service_tag";
    /**
     * Chassis location keys are short forms ("data_center", "aisle", "rack"), while
     * CHASSIS_RACK_SLOT "rack_slot" equals SYSTEM_RACK_SLOT exactly. CHASSIS_LOCATION "location"
     * is the same string as the probe location keys.
     */
    public static final String CHASSIS_DATA_CENTER = "data_center";
    public static final String CHASSIS_AISLE = "aisle";
    public static final String CHASSIS_RACK = "rack";
    public static final String CHASSIS_RACK_SLOT = "rack_slot";
    public static final String CHASSIS_MODEL = "model";
    public static final String CHASSIS_EXPRESS_SERVICE_CODE = "express_service_code";
    public static final String CHASSIS_SYSTEM_ID = "system_id";
    /**
     * CHASSIS_SIZE "size" equals MEMORY_DEVICE_SIZE. Only MEMORY_DEVICE_SIZE has rollup partners
     * (total/average/highest/lowest_memory_device_size).
     */
    public static final String CHASSIS_SIZE = "size";
    public static final String CHASSIS_LOCATION = "location";
    /**
     * "slot_name" and "service_tag" are per-CMC-server keys. ROLLUP_CMC_SERVER_SLOT_NAMES and
     * ROLLUP_CMC_SERVER_SERVICE_TAGS further down use the plural strings "blade_server_slot_names"
     * and "blade_server_service_tags" instead of these values.
     */
    public static final String CMC_SERVER_SLOT_NAME = "slot_name";
    public static final String CMC_SERVICE_TAG = "service_tag";
    /**
     * Chassis power figures use plain snake_case keys with no "chassis_" prefix. For example,
     * CHASSIS_POWER_MAX_POWER_SPEC is "maximum_power_specification", written out in full unlike
     * its constant name.
     */
    public static final String CHASSIS_POWER_POTENTIAL_POWER = "potential_power";
    public static final String CHASSIS_POWER_IDLE_POWER = "idle_power";
    public static final String CHASSIS_POWER_MAX_POWER_SPEC = "maximum_power_specification";
    public static final String CHASSIS_POWER_POWER_SURPLUS = "power_surplus";
    /**
     * Each accumulated reading is followed by a matching reset key: cumulative_power_usage with
     * last_power_usage_reset, peak_usage with last_peak_usage_reset, and minimum_usage with
     * last_minimum_usage_reset. The two instantaneous keys that follow have no reset partner.
     */
    public static final String CHASSIS_POWER_CUMULATIVE_POWER_USAGE = "cumulative_power_usage";
    public static final String CHASSIS_POWER_LAST_POWER_USAGE_RESET = "last_power_usage_reset";
    public static final String CHASSIS_POWER_PEAK_USAGE = "peak_usage";
    public static final String CHASSIS_POWER_LAST_PEAK_USAGE_RESET = "last_peak_usage_reset";
    public static final String CHASSIS_POWER_MINIMUM_USAGE = "minimum_usage";
    public static final String CHASSIS_POWER_LAST_MINIMUM_USAGE_RESET = "last_minimum_usage_reset";
    public static final String CHASSIS_POWER_INSTANTANEOUS_POWER_USAGE = "instantaneous_power_usage";
    public static final String CHASSIS_POWER_INSTANTANEOUS_CURRENT_USAGE = "instantaneous_current_usage";
    /**
     * "state_settings" is the value of both SYSTEM_BIOS_STATE_SETTINGS and
     * INTRUSION_STATE_SETTINGS. Their code tables, BIOS_STATE_SETTINGS_ENUM and
     * INTRUSION_STATE_SETTINGS_ENUM, hold the same five codes (0, 1, 2, 4, 6) with the same
     * labels.
     */
    public static final String SYSTEM_BIOS_STATE_SETTINGS = "state_settings";
    public static final String SYSTEM_BIOS_STATUS = "status";
    public static final String SYSTEM_BIOS_VERSION_NAME = "version";
    /**
     * The power unit keys are "count_for_redundancy", "name" and "status". The latter two are
     * shared strings, so only the resource type separates a power unit status from a power supply
     * status.
     */
    public static final String POWER_UNIT_POWER_SUPPLY_COUNT_FOR_REDUN = "count_for_redundancy";
    public static final String POWER_UNIT_NAME = "name";
    public static final String POWER_UNIT_STATUS = "status";
    /**
     * "state_settings_unique" is also RACK_POWER_SUPPLY_STATE_SETTINGS_UNIQUE. Its code table,
     * POWER_SUPPLY_STATE_SETTINGS_UNIQUE_FLAGS_ENUM, lists only selected bit combinations, so
     * other combined values find no label.
     */
    public static final String POWER_SUPPLY_STATE_SETTINGS_UNIQUE = "state_settings_unique";
    public static final String POWER_SUPPLY_STATUS = "status";
    public static final String POWER_SUPPLY_OUTPUT_POWER = "output_power";
    public static final String POWER_SUPPLY_INPUT_VOLTAGE = "input_voltage";
    public static final String POWER_SUPPLY_POWER_UNIT_INDEX_REFERENCE = "power_unit_index_reference";
    /**
     * "sensor_state" is also RACK_POWER_SUPPLY_SENSOR_STATE. Its table,
     * POWER_SUPPLY_SENSOR_STATE_ENUM, covers every value from 0 through 127, so any combination of
     * its seven flag bits has a label.
     */
    public static final String POWER_SUPPLY_SENSOR_STATE = "sensor_state";
    public static final String POWER_SUPPLY_RATED_INPUT_POWER = "rated_input_power";
    public static final String POWER_SUPPLY_LOCATION = "location";
    /**
     * Shares its stem with POWER_SUPPLY_MONITORING_CAPABLE_ENUM, whose four codes (Undefined,
     * Absent, None, Basic) all carry a null severity.
     */
    public static final String POWER_SUPPLY_MONITORING_CAPABLE = "monitoring_capable";
    /**
     * The constant names say VOLTS, AMPS and WATTS, but the stored keys are "voltage", "current"
     * and "power". "voltage" is also PROCESSOR_DEVICE_VOLTAGE's value.
     */
    public static final String POWER_SUPPLY_VOLTS_READING = "voltage";
    public static final String POWER_SUPPLY_AMPS_READING = "current";
    public static final String POWER_SUPPLY_WATTS_READING = "power";
    /**
     * "reading" is the value for the voltage, amperage and temperature probes, the cooling device,
     * and both intrusion constants. A consumer must know the resource type to tell which kind of
     * reading a value is.
     */
    public static final String VOLTAGE_PROBE_READING = "reading";
    public static final String VOLTAGE_PROBE_LOCATION = "location";
    public static final String VOLTAGE_PROBE_STATUS = "status";
    /**
     * "discrete_reading" shares its stem with VOLTAGE_PROBE_DISCRETE_ENUM, a three-entry table
     * (Undefined, Good, Bad) whose severities are all null.
     */
    public static final String VOLTAGE_PROBE_DISCRETE_READING = "discrete_reading";
    public static final String AMPERAGE_PROBE_READING = "reading";
    /**
     * "type" is shared by AMPERAGE_PROBE_TYPE, COOLING_DEVICE_TYPE and INTRUSION_TYPE, and each
     * has its own table. For example, code 3 reads "1.5 Volt" for an amperage probe, "Fan" for a
     * cooling device, and has no entry in the intrusion type table. The table must therefore be
     * chosen from the resource type, not from the key.
     */
    public static final String AMPERAGE_PROBE_TYPE = "type";
    public static final String AMPERAGE_PROBE_STATUS = "status";
    public static final String AMPERAGE_PROBE_LOCATION = "location";
    public static final String TEMPERATURE_PROBE_READING = "reading";
    public static final String TEMPERATURE_PROBE_LOCATION = "location";
    public static final String TEMPERATURE_PROBE_STATUS = "status";
    /**
     * Memory size and speed have rollup partners further down. Size has all four (total, average,
     * highest, lowest), while speed has only average, highest and lowest.
     */
    public static final String MEMORY_DEVICE_STATUS = "status";
    public static final String MEMORY_DEVICE_SIZE = "size";
    public static final String MEMORY_DEVICE_SPEED = "speed";
    public static final String MEMORY_DEVICE_LOCATION = "location";
    public static final String MEMORY_DEVICE_PART_NUMBER = "part_number";
    public static final String MEMORY_DEVICE_SERIAL_NUMBER = "serial_number";
    /**
     * PROCESSOR_DEVICE_STATUS ("status") and PROCESSOR_DEVICE_STATUS_STATE ("status_state") are
     * separate keys. The second shares its stem with PROCESSOR_DEVICE_STATUS_STATE_ENUM, which
     * labels codes 0 through 6, such as 3 "Enabled" and 5 "BIOS Disabled".
     */
    public static final String PROCESSOR_DEVICE_STATUS = "status";
    public static final String PROCESSOR_DEVICE_STATUS_STATE = "status_state";
    public static final String PROCESSOR_DEVICE_CURRENT_SPEED = "current_speed";
    public static final String PROCESSOR_DEVICE_VOLTAGE = "voltage";
    /**
     * Of cores, cores_enabled and threads, only "cores" has a rollup:
     * ROLLUP_TOTAL_PROCESSOR_DEVICE_CORE_COUNT "total_processor_cores". There is no average or
     * extreme for it.
     */
    public static final String PROCESSOR_DEVICE_CORES = "cores";
    public static final String PROCESSOR_DEVICE_CORE_ENABLED_COUNT = "cores_enabled";
    public static final String PROCESSOR_DEVICE_THREAD_COUNT = "threads";
    public static final String PROCESSOR_DEVICE_BRAND_NAME = "brand";
    public static final String PROCESSOR_DEVICE_MANUFACTURER_NAME = "manufacturer";
    public static final String PROCESSOR_DEVICE_VERSION_NAME = "version";
    /**
     * The cooling device keys mix shared strings ("name", "status", "reading", "type", "location")
     * with two of its own. COOLING_DEVICE_ON_STATE is stored as "is_turned_on".
     */
    public static final String COOLING_DEVICE_NAME = "name";
    public static final String COOLING_DEVICE_STATUS = "status";
    public static final String COOLING_DEVICE_READING = "reading";
    public static final String COOLING_DEVICE_TYPE = "type";
    public static final String COOLING_DEVICE_SPEED = "speed";
    public static final String COOLING_DEVICE_ON_STATE = "is_turned_on";
    public static final String COOLING_DEVICE_LOCATION = "location";
    /**
     * "number" and "fully_qualified_device_descriptor" are each shared by the physical and virtual
     * disk constants, so both disk kinds use identical keys for these two values.
     */
    public static final String PHYSICAL_DISK_NUMBER = "number";
    public static final String PHYSICAL_DISK_FQDD = "fully_qualified_device_descriptor";
    public static final String PHYSICAL_DISK_SERIAL_NO = "serial_number";
    /**
     * Four physical disk keys have code tables: state, power_state, operational_state and
     * security_status. They map to PHYSICAL_DISK_STATE_ENUM, PHYSICAL_DISK_POWER_STATE_ENUM,
     * PHYSICAL_DISK_OPERATIONAL_STATE_ENUM and PHYSICAL_DISK_SECURITY_STATUS_ENUM. Of these, only
     * the state table sets non-null severities.
     */
    public static final String PHYSICAL_DISK_STATE = "state";
    public static final String PHYSICAL_DISK_POWER_STATE = "power_state";
    public static final String PHYSICAL_DISK_OPERATIONAL_STATE = "operational_state";
    /**
     * The constant is named SECURITY_STATE, but its value is "security_status", which matches the
     * PHYSICAL_DISK_SECURITY_STATUS_ENUM name rather than the constant.
     */
    public static final String PHYSICAL_DISK_SECURITY_STATE = "security_status";
    /**
     * Capacity, used RAID space and available RAID space each have a full rollup family further
     * down, 12 rollup keys in all, named by prefixing total_/average_/highest_/lowest_ to
     * "physical_disk_capacity", "physical_disk_used_raid" and "physical_disk_available_raid".
     */
    public static final String PHYSICAL_DISK_CAPACITY = "capacity";
    public static final String PHYSICAL_DISK_USED_RAID = "used_raid_disk_space";
    public static final String PHYSICAL_DISK_AVAILABLE_RAID = "available_raid_disk_space";
    public static final String PHYSICAL_DISK_PART_NUMBER = "part_number";
    public static final String PHYSICAL_DISK_MEDIA_TYPE = "media_type";
    /**
     * Six virtual disk keys have code tables of the same stem: state, write_policy, read_policy,
     * layout, stripe_size and cache_policy. The seventh, operational_state, shares its string with
     * PHYSICAL_DISK_OPERATIONAL_STATE yet uses VIRTUAL_DISK_OPERATIONAL_STATE_ENUM, a different
     * table.
     */
    public static final String VIRTUAL_DISK_NUMBER = "number";
    public static final String VIRTUAL_DISK_NAME = "name";
    public static final String VIRTUAL_DISK_STATE = "state";
    public static final String VIRTUAL_DISK_CAPACITY = "capacity";
    public static final String VIRTUAL_DISK_WRITE_POLICY = "write_policy";
    public static final String VIRTUAL_DISK_READ_POLICY = "read_policy";
    public static final String VIRTUAL_DISK_LAYOUT = "layout";
    public static final String VIRTUAL_DISK_STRIPE_SIZE = "stripe_size";
    public static final String VIRTUAL_DISK_COMPONENT_STATUS = "component_status";
    public static final String VIRTUAL_DISK_BAD_BLOCKS_DETECTED = "bad_blocks_detected";
    public static final String VIRTUAL_DISK_CACHE_POLICY = "cache_policy";
    public static final String VIRTUAL_DISK_OPERATIONAL_STATE = "operational_state";
    /**
     * progress, available_protocols, media_type and remaining_redundancy have no virtual disk code
     * table here. "media_type" is also PHYSICAL_DISK_MEDIA_TYPE's value, whose table labels 2 as
     * "HDD" and 3 as "SSD".
     */
    public static final String VIRTUAL_DISK_PROGRESS = "progress";
    public static final String VIRTUAL_DISK_AVAILABLE_PROTOCOLS = "available_protocols";
    public static final String VIRTUAL_DISK_MEDIA_TYPE = "media_type";
    public static final String VIRTUAL_DISK_REMAINING_REDUNCANCY = "remaining_redundancy";
    public static final String VIRTUAL_DISK_FQDD = "fully_qualified_device_descriptor";
    /**
     * The intrusion keys are state_capabilities, state_settings, status, reading, type and
     * location. INTRUSION_READING_ENUM is the only one of their tables with severities, with
     * CRITICAL for a breach or sensor failure.
     */
    public static final String INTRUSION_STATE_CAPABILITIES = "state_capabilities";
    public static final String INTRUSION_STATE_SETTINGS = "state_settings";
    public static final String INTRUSION_STATUS = "status";
    public static final String INTRUSION_READING = "reading";
    public static final String INTRUSION_TYPE = "type";
    public static final String INTRUSION_LOCATION = "location";

    /**
     * Rollup keys follow a fixed pattern: total_, average_, highest_ or lowest_ followed by a base
     * name. For example, "power_supply" gives "total_power_supply". The families differ in which
     * of the four they include, so the set of available rollups must be checked per family.
     */
    public static final String ROLLUP_TOTAL_POWER_SUPPLY = "total_power_supply";
    public static final String ROLLUP_AVERAGE_POWER_SUPPLY = "average_power_supply";
    public static final String ROLLUP_HIGHEST_POWER_SUPPLY = "highest_power_supply";
    public static final String ROLLUP_LOWEST_POWER_SUPPLY = "lowest_power_supply";
    /**
     * The amperage family's constant names say AMPERAGE, but the stored strings say "current", as
     * in "total_server_current". The base "server_current" is also SERVER_CURRENT's value further
     * down.
     */
    public static final String ROLLUP_TOTAL_SERVER_AMPERAGE = "total_server_current";
    public static final String ROLLUP_AVERAGE_SERVER_AMPERAGE = "average_server_current";
    public static final String ROLLUP_HIGHEST_SERVER_AMPERAGE = "highest_server_current";
    public static final String ROLLUP_LOWEST_SERVER_AMPERAGE = "lowest_server_current";
    /**
     * The power supply power family ends in "_power_supply_power", which keeps its strings apart
     * from the "_power_supply" family above even though one name contains the other.
     */
    public static final String ROLLUP_TOTAL_POWER_SUPPLY_POWER = "total_power_supply_power";
    public static final String ROLLUP_AVERAGE_POWER_SUPPLY_POWER = "average_power_supply_power";
    public static final String ROLLUP_HIGHEST_POWER_SUPPLY_POWER = "highest_power_supply_power";
    public static final String ROLLUP_LOWEST_POWER_SUPPLY_POWER = "lowest_power_supply_power";
    public static final String ROLLUP_TOTAL_SERVER_POWER = "total_server_power";
    public static final String ROLLUP_AVERAGE_SERVER_POWER = "average_server_power";
    public static final String ROLLUP_HIGHEST_SERVER_POWER = "highest_server_power";
    public static final String ROLLUP_LOWEST_SERVER_POWER = "lowest_server_power";
    /**
     * Voltage and temperature probe readings have average, highest and lowest rollups but no
     * total, so there are only three keys per family.
     */
    public static final String ROLLUP_AVERAGE_VOLTAGE_PROBE_READING = "average_voltage_probe_reading";
    public static final String ROLLUP_HIGHEST_VOLTAGE_PROBE_READING = "highest_voltage_probe_reading";
    public static final String ROLLUP_LOWEST_VOLTAGE_PROBE_READING = "lowest_voltage_probe_reading";
    public static final String ROLLUP_AVERAGE_TEMPERATURE_PROBE_READING = "average_temperature_probe_reading";
    public static final String ROLLUP_HIGHEST_TEMPERATURE_PROBE_READING = "highest_temperature_probe_reading";
    public static final String ROLLUP_LOWEST_TEMPERATURE_PROBE_READING = "lowest_temperature_probe_reading";
    public static final String ROLLUP_TOTAL_MEMORY_DEVICE_SIZE = "total_memory_device_size";
    public static final String ROLLUP_AVERAGE_MEMORY_DEVICE_SIZE = "average_memory_device_size";
    public static final String ROLLUP_HIGHEST_MEMORY_DEVICE_SIZE = "highest_memory_device_size";
    public static final String ROLLUP_LOWEST_MEMORY_DEVICE_SIZE = "lowest_memory_device_size";
    public static final String ROLLUP_AVERAGE_MEMORY_DEVICE_SPEED = "average_memory_device_speed";
    public static final String ROLLUP_HIGHEST_MEMORY_DEVICE_SPEED = "highest_memory_device_speed";
    public static final String ROLLUP_LOWEST_MEMORY_DEVICE_SPEED = "lowest_memory_device_speed";
    /**
     * The processor rollup strings are shorter than their constant names.
     * ROLLUP_AVERAGE_PROCESSOR_DEVICE_CURRENT_SPEED is "average_processor_speed" and the voltage
     * family is "*_processor_voltage", with "device" and "current" dropped.
     */
    public static final String ROLLUP_AVERAGE_PROCESSOR_DEVICE_CURRENT_SPEED = "average_processor_speed";
    public static final String ROLLUP_HIGHEST_PROCESSOR_DEVICE_CURRENT_SPEED = "highest_processor_speed";
    public static final String ROLLUP_LOWEST_PROCESSOR_DEVICE_CURRENT_SPEED = "lowest_processor_speed";
    public static final String ROLLUP_AVERAGE_PROCESSOR_DEVICE_VOLTAGE = "average_processor_voltage";
    public static final String ROLLUP_HIGHEST_PROCESSOR_DEVICE_VOLTAGE = "highest_processor_voltage";
    public static final String ROLLUP_LOWEST_PROCESSOR_DEVICE_VOLTAGE = "lowest_processor_voltage";
    /**
     * The core count is rolled up only as a total. No average, highest or lowest core keys exist.
     */
    public static final String ROLLUP_TOTAL_PROCESSOR_DEVICE_CORE_COUNT = "total_processor_cores";
    public static final String ROLLUP_TOTAL_PHYSICAL_DISK_CAPACITY = "total_physical_disk_capacity";
    public static final String ROLLUP_AVERAGE_PHYSICAL_DISK_CAPACITY = "average_physical_disk_capacity";
    public static final String ROLLUP_HIGHEST_PHYSICAL_DISK_CAPACITY = "highest_physical_disk_capacity";
    public static final String ROLLUP_LOWEST_PHYSICAL_DISK_CAPACITY = "lowest_physical_disk_capacity";
    public static final String ROLLUP_TOTAL_PHYSICAL_DISK_USED_RAID = "total_physical_disk_used_raid";
    public static final String ROLLUP_AVERAGE_PHYSICAL_DISK_USED_RAID = "average_physical_disk_used_raid";
    public static final String ROLLUP_HIGHEST_PHYSICAL_DISK_USED_RAID = "highest_physical_disk_used_raid";
    public static final String ROLLUP_LOWEST_PHYSICAL_DISK_USED_RAID = "lowest_physical_disk_used_raid";
    public static final String ROLLUP_TOTAL_PHYSICAL_DISK_AVAILABLE_RAID = "total_physical_disk_available_raid";
    public static final String ROLLUP_AVERAGE_PHYSICAL_DISK_AVAILABLE_RAID = "average_physical_disk_available_raid";
    public static final String ROLLUP_HIGHEST_PHYSICAL_DISK_AVAILABLE_RAID = "highest_physical_disk_available_raid";
    public static final String ROLLUP_LOWEST_PHYSICAL_DISK_AVAILABLE_RAID = "lowest_physical_disk_available_raid";
    /**
     * Virtual disk capacity has the full four-key family, matching physical disk capacity but
     * under the "virtual_disk_capacity" base.
     */
    public static final String ROLLUP_TOTAL_VIRTUAL_DISK_CAPACITY = "total_virtual_disk_capacity";
    public static final String ROLLUP_AVERAGE_VIRTUAL_DISK_CAPACITY = "average_virtual_disk_capacity";
    public static final String ROLLUP_HIGHEST_VIRTUAL_DISK_CAPACITY = "highest_virtual_disk_capacity";
    public static final String ROLLUP_LOWEST_VIRTUAL_DISK_CAPACITY = "lowest_virtual_disk_capacity";
    /**
     * These two keys name collections of per-CMC-server values rather than numeric aggregates:
     * blade_server_service_tags and blade_server_slot_names.
     */
    public static final String ROLLUP_CMC_SERVER_SERVICE_TAGS = "blade_server_service_tags";
    public static final String ROLLUP_CMC_SERVER_SLOT_NAMES = "blade_server_slot_names";
    /**
     * The blade and rack server status keys have identical values ("bios_status",
     * "global_storage_status", "lcd_status", "power_state"). The last three also equal the
     * SYSTEM_* keys of the same names.
     */
    public static final String BLADE_SERVER_BIOS_STATUS = "bios_status";
    public static final String BLADE_SERVER_GLOBAL_STORAGE_STATUS = "global_storage_status";
    public static final String BLADE_SERVER_LCD_STATUS = "lcd_status";
    public static final String BLADE_SERVER_POWER_STATE = "power_state";
    /**
     * INTRUSION_PROBE_READING and INTRUSION_PROBE_STATUS repeat the values of INTRUSION_READING
     * and INTRUSION_STATUS, so either pair addresses the same keys.
     */
    public static final String INTRUSION_PROBE_READING = "reading";
    public static final String INTRUSION_PROBE_STATUS = "status";
    /**
     * The rack power supply keys equal the power supply keys ("sensor_state",
     * "state_settings_unique", "status"), so the same code tables apply to both by value.
     */
    public static final String RACK_POWER_SUPPLY_SENSOR_STATE = "sensor_state";
    public static final String RACK_POWER_SUPPLY_STATE_SETTINGS_UNIQUE = "state_settings_unique";
    public static final String RACK_POWER_SUPPLY_STATUS = "status";
    public static final String RACK_SERVER_BIOS_STATUS = "bios_status";
    public static final String RACK_SERVER_GLOBAL_STORAGE_STATUS = "global_storage_status";
    public static final String RACK_SERVER_LCD_STATUS = "lcd_status";
    public static final String RACK_SERVER_POWER_STATE = "power_state";
    /**
     * The battery keys carry a "server_battery_" prefix that the constant names lack. Their code
     * table, SYSTEM_BATTERY_READING_FLAGS_ENUM, has entries only for 0 and the single bits 1, 2
     * and 4.
     */
    public static final String SYSTEM_BATTERY_READING = "server_battery_reading";
    public static final String SYSTEM_BATTERY_STATUS = "server_battery_status";

    /**
     * Each setting has a key and a human-readable label. ALERT_CANCEL_HOURS_KEY pairs with
     * ALERT_CANCEL_HOURS_LABEL, and the include-alerts key and label below follow the same
     * key/label layout.
     */
    public static final String ALERT_CANCEL_HOURS_KEY = "alert_cancel_hours";
    public static final String ALERT_CANCEL_HOURS_LABEL = "Alert Cancel Hours";

    public static final String INCLUDE_SNMP_ALERTS_KEY = "include_snmp_alerts";
    public static final String INCLUDE_SNMP_ALERTS_LABEL = "Include SNMP Alerts";


    // OIDs
    public static final String ALERT_QUANTITY_OID = "1.3.6.1.4.1.674.10892.5.4.300.2.0";
    /**
     * Seven alert OIDs share one prefix and differ only in their last arc, which runs 4, 5, 6, 7,
     * 9, 10 and 11. ALERT_QUANTITY_OID, declared above, lies on a different branch and ends in
     * ".0", the form SNMP uses for a scalar instance. The seven column OIDs carry no instance
     * suffix.
     */
    public static final String ALERT_TIME_OID = "1.3.6.1.4.1.674.10892.5.4.300.90.1.6";
    public static final String ALERT_SEVERITY_OID = "1.3.6.1.4.1.674.10892.5.4.300.90.1.5";
    public static final String ALERT_CATEGORY_OID = "1.3.6.1.4.1.674.10892.5.4.300.90.1.4";
    public static final String ALERT_FQDN_OID = "1.3.6.1.4.1.674.10892.5.4.300.90.1.7";
    public static final String ALERT_MESSAGE_OID = "1.3.6.1.4.1.674.10892.5.4.300.90.1.9";
    public static final String ALERT_DETAILS_OID = "1.3.6.1.4.1.674.10892.5.4.300.90.1.10";
    public static final String ALERT_RECOMMENDATION_OID = "1.3.6.1.4.1.674.10892.5.4.300.90.1.11";


    // Name Tags
    public static final Set<String> NAME_TAG_SET = new HashSet<>(Arrays.asList("Name"));

    // Auto-Created Metrics
    public static final String POWER_SUPPLY = "power_supply";
    /**
     * The auto-created base names line up with rollup families above. SERVER_CURRENT,
     * POWER_SUPPLY_POWER, SERVER_POWER and POWER_SUPPLY (declared just above) are each the stem of
     * a total/average/highest/lowest set, for example "server_power" and "total_server_power".
     * PROBE_CURRENT has no rollup family here.
     */
    public static final String SERVER_CURRENT = "server_current";
    public static final String POWER_SUPPLY_POWER = "power_supply_power";
    public static final String SERVER_POWER = "server_power";
    public static final String PROBE_CURRENT = "probe_current";
    /**
     * The two model names, "dell_server" and "dell_chassis", are separate string keys from the
     * resource types "server" and "chassis".
     */
    public static final String SERVER_SNMP_MODEL = "dell_server";
    public static final String CHASSIS_SNMP_MODEL = "dell_chassis";

    // Rollup Metrics
    public static final String CHILD_COUNT = "child_count";
    /**
     * The child and companion pairs mirror each other: CHILD_COUNT with ROLLUP_CHILD and
     * COMPANION_COUNT with ROLLUP_COMPANION. The remaining keys name the rollup's metric, value
     * and base metric type.
     */
    public static final String COMPANION_COUNT = "companion_count";
    public static final String ROLLUP_CHILD = "rollup_child";
    public static final String ROLLUP_COMPANION = "rollup_companion";
    public static final String ROLLUP_METRIC = "rollup_metric";
    public static final String ROLLUP_VALUE = "rollup_value";
    public static final String ROLLUP_BASE_METRIC_TYPE = "rollup_base_metric_type";
    /**
     * STATUS_METRIC and EVENT_STATUS_METRIC (just below) are both "status_metric", so the two
     * constants are interchangeable as keys.
     */
    public final static String STATUS_METRIC = "status_metric";

    // Events
    public static final String EVENT_STATUS_METRIC = "status_metric";
    /**
     * The event keys are plain snake_case strings. "child_resource" and "snmp_event" appear
     * nowhere else in this class.
     */
    public static final String EVENT_STATUS_VALUES = "status_values";
    public static final String EVENT_CHILD_RESOURCE = "child_resource";
    public static final String SNMP_EVENT = "snmp_event";

    // Enum Conversions
    public final static String ENUM_CONVERSION = "enum_conversion";
    /**
     * Apart from ENUM_CONVERSION ("enum_conversion") just above, each of these names is a key of
     * ENUM_CONVERSION_MAP, with 35 in all. The strings are camelCase with inconsistent "Enum"
     * suffixes, such as "alertCategory" against "amperageProbeTypeEnum". Lookups are exact and
     * case-sensitive, so the constant must be used rather than retyped text.
     */
    public final static String ALERT_CATEGORY_ENUM = "alertCategory";
    public final static String ALERT_SEVERITY_ENUM = "alertSeverity";
    public final static String AMPERAGE_PROBE_TYPE_ENUM = "amperageProbeTypeEnum";
    public final static String BIOS_STATE_SETTINGS_ENUM = "biosStateSettings";
    public final static String BLADE_GEOMETRY_ENUM = "bladeGeometryEnum";
    public final static String CMC_SERVER_MODE_ENUM = "cmcServerModeEnum";
    public final static String COOLING_DEVICE_TYPE_ENUM = "coolingDeviceType";
    public final static String INTRUSION_READING_ENUM = "intrusionReading";
    public final static String INTRUSION_STATE_CAPABILITIES_ENUM = "intrusionStateCapabilities";
    public final static String INTRUSION_STATE_SETTINGS_ENUM = "intrusionStateSettings";
    public final static String INTRUSION_TYPE_ENUM = "intrusionType";
    public final static String OBJECT_STATUS_ENUM = "objectStatusEnum";
    /**
     * OBJECT_STATUS_ENUM_EXTENDED adds Upper/Lower variants. Its codes 7 through 9 repeat codes 4
     * through 6 for the lower bound, and code 10 is "Failed". The plain table stops at 6.
     */
    public final static String OBJECT_STATUS_ENUM_EXTENDED = "objectStatusEnumExtended";
    public final static String PHYSICAL_DISK_MEDIA_TYPE_ENUM = "physicalDiskMediaTypeEnum";
    public final static String PHYSICAL_DISK_OPERATIONAL_STATE_ENUM = "physicalDiskOperationalStateEnum";
    public final static String PHYSICAL_DISK_POWER_STATE_ENUM = "physicalDiskPowerStateEnum";
    public final static String PHYSICAL_DISK_SECURITY_STATUS_ENUM = "physicalDiskSecurityStatusEnum";
    public final static String PHYSICAL_DISK_STATE_ENUM = "physicalDiskStateEnum";
    public final static String POWER_STATE_STATUS_ENUM = "powerStateStatusEnum";
    public final static String POWER_SUPPLY_MONITORING_CAPABLE_ENUM = "powerSupplyMonitoringCapable";
    public final static String POWER_SUPPLY_SENSOR_STATE_ENUM = "powerSupplySensorStateEnum";
    /**
     * The "Flags" name matches a table keyed by bit combinations, but only listed combinations
     * resolve. For example, 2 is "Online" and 10 is "Online and Fan Failure", while 6 (2 + 4) has
     * no entry.
     */
    public final static String POWER_SUPPLY_STATE_SETTINGS_UNIQUE_FLAGS_ENUM = "powerSupplyStateSettingsUniqueFlags";
    public final static String PROCESSOR_DEVICE_STATUS_STATE_ENUM = "processorDeviceStatusState";
    public final static String RAC_TYPE_ENUM = "racTypeEnum";
    public final static String STATUS_PROBE_ENUM = "statusProbeEnum";
    public final static String SYSTEM_BATTERY_READING_FLAGS_ENUM = "systemBatteryReadingFlagsEnum";
    public final static String SYSTEM_FORM_FACTOR_ENUM = "systemFormFactorEnum";
    public final static String VIRTUAL_DISK_STATE_ENUM = "virtualDiskStateEnum";
    public final static String VIRTUAL_DISK_WRITE_POLICY_ENUM = "virtualDiskWritePolicyEnum";
    public final static String VIRTUAL_DISK_READ_POLICY_ENUM = "virtualDiskReadPolicyEnum";
    public final static String VIRTUAL_DISK_LAYOUT_ENUM = "virtualDiskLayoutEnum";
    public final static String VIRTUAL_DISK_STRIPE_SIZE_ENUM = "virtualDiskStripeSize";
    public final static String VIRTUAL_DISK_CACHE_POLICY_ENUM = "virtualDiskCachePolicy";
    public final static String VIRTUAL_DISK_OPERATIONAL_STATE_ENUM = "virtualDiskOperationalState";
    public final static String VOLTAGE_PROBE_DISCRETE_ENUM = "voltageProbeDiscrete";

    // Health Indicators
    public static final String HEALTH_INDICATOR_ABOVE_STATIC_THRESHOLD = "health_indicator_above_static_threshold";
    /**
     * The static-threshold health indicator keys come in above, below and equals forms, and the
     * metric-threshold set that follows repeats the same three forms with "metric" in place of
     * "static".
     */
    public static final String HEALTH_INDICATOR_BELOW_STATIC_THRESHOLD = "health_indicator_below_static_threshold";
    public static final String HEALTH_INDICATOR_EQUALS_STATIC_THRESHOLD = "health_indicator_equals_static_threshold";

    /**
     * Same three comparisons as above, with keys differing only in the word "metric".
     */
    public static final String HEALTH_INDICATOR_ABOVE_METRIC_THRESHOLD = "health_indicator_above_metric_threshold";
    public static final String HEALTH_INDICATOR_BELOW_METRIC_THRESHOLD = "health_indicator_below_metric_threshold";
    public static final String HEALTH_INDICATOR_EQUALS_METRIC_THRESHOLD = "health_indicator_equals_metric_threshold";

    // Grouping
    public static final String RESOURCE_GROUPING = "resource_grouping";

    /**
     * Two-level lookup: enum name, then integer code, giving a SimpleEntry whose key is the label
     * and whose value is the severity. For example, get(OBJECT_STATUS_ENUM).get(5) returns
     * ("Critical", CRITICAL). A missing name or code makes HashMap.get return null. Codes are
     * Integer keys, so a Long or String code never matches, while an int argument autoboxes and
     * does.
     */
    public static final Map<String, Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>>> ENUM_CONVERSION_MAP = createEnumConversionMap();

    /**
     * Builds each inner table by calling its builder once and stores it under the matching *_ENUM
     * constant. Every *_ENUM name declared above is used exactly once, so all 35 tables are
     * present after class initialization.
     */
    private static Map<String, Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>>> createEnumConversionMap() {
        Map<String, Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>>> map = new HashMap<>();

        // Each put installs a freshly built HashMap. A name omitted here would make its lookups
        // return null even though its builder exists, so adding a table means adding both a
        // builder and a put.
        map.put(ALERT_CATEGORY_ENUM, createAlertCategoryMap());
        map.put(ALERT_SEVERITY_ENUM, createAlertSeverityMap());
        map.put(AMPERAGE_PROBE_TYPE_ENUM, createAmperageProbeTypeEnumMap());
        map.put(BIOS_STATE_SETTINGS_ENUM, createBiosStateSettingsMap());
        map.put(BLADE_GEOMETRY_ENUM, createBladeGeometryEnumMap());
        map.put(CMC_SERVER_MODE_ENUM, createCmcServerModeEnumMap());
        map.put(COOLING_DEVICE_TYPE_ENUM, createCoolingDeviceTypeMap());
        map.put(INTRUSION_READING_ENUM, createIntrusionReadingMap());
        map.put(INTRUSION_STATE_CAPABILITIES_ENUM, createIntrusionStateCapabilitiesMap());
        map.put(INTRUSION_STATE_SETTINGS_ENUM, createIntrusionStateSettingsMap());
        map.put(INTRUSION_TYPE_ENUM, createIntrusionTypeMap());
        map.put(OBJECT_STATUS_ENUM, createObjectStatusEnumMap());
        map.put(OBJECT_STATUS_ENUM_EXTENDED, createObjectStatusEnumExtendedMap());
        map.put(PHYSICAL_DISK_MEDIA_TYPE_ENUM, createPhysicalDiskMediaTypeEnumMap());
        map.put(PHYSICAL_DISK_OPERATIONAL_STATE_ENUM, createPhysicalDiskOperationalStateEnumMap());
        map.put(PHYSICAL_DISK_POWER_STATE_ENUM, createPhysicalDiskPowerStateEnumMap());
        map.put(PHYSICAL_DISK_SECURITY_STATUS_ENUM, createPhysicalDiskSecurityStatusEnumMap());
        map.put(PHYSICAL_DISK_STATE_ENUM, createPhysicalDiskStateEnumMap());
        map.put(POWER_STATE_STATUS_ENUM, createPowerStateStatusEnumMap());
        map.put(POWER_SUPPLY_MONITORING_CAPABLE_ENUM, createPowerSupplyMonitoringCapableMap());
        map.put(POWER_SUPPLY_SENSOR_STATE_ENUM, createPowerSupplySensorStateEnumMap());
        map.put(POWER_SUPPLY_STATE_SETTINGS_UNIQUE_FLAGS_ENUM, createPowerSupplyStateSettingsUniqueFlagsMap());
        map.put(PROCESSOR_DEVICE_STATUS_STATE_ENUM, createProcessorDeviceStatusStateMap());
        map.put(RAC_TYPE_ENUM, createRacTypeEnumMap());
        map.put(STATUS_PROBE_ENUM, createStatusProbeEnumMap());
        map.put(SYSTEM_BATTERY_READING_FLAGS_ENUM, createSystemBatteryReadingFlagsEnumMap());
        map.put(SYSTEM_FORM_FACTOR_ENUM, createSystemFormFactorEnumMap());
        map.put(VIRTUAL_DISK_STATE_ENUM, createVirtualDiskStateEnumMap());
        map.put(VIRTUAL_DISK_WRITE_POLICY_ENUM, createVirtualDiskWritePolicyEnumMap());
        map.put(VIRTUAL_DISK_READ_POLICY_ENUM, createVirtualDiskReadPolicyEnumMap());
        map.put(VIRTUAL_DISK_LAYOUT_ENUM, createVirtualDiskLayoutEnumMap());
        map.put(VIRTUAL_DISK_STRIPE_SIZE_ENUM, createVirtualDiskStripeSizeMap());
        map.put(VIRTUAL_DISK_CACHE_POLICY_ENUM, createVirtualDiskCachePolicyMap());
        map.put(VIRTUAL_DISK_OPERATIONAL_STATE_ENUM, createVirtualDiskOperationalStateMap());
        map.put(VOLTAGE_PROBE_DISCRETE_ENUM, createVoltageProbeDiscreteMap());

        return map;
    }

    /**
     * Maps each resource type key to its display label, for example "cmc_server" to "CMC Server".
     * It has 21 entries, one per type constant. A type string outside those 21 returns null from
     * get.
     */
    public static final Map<String, String> RESOURCE_TYPE_TO_LABEL_MAP = createResourceTypeToLabelMap();

    /**
     * Uses string literals instead of the DELL_* constants. The keys and values must therefore
     * equal those constants by hand: DELL_SYSTEM_BIOS "system_bios" must map to
     * DELL_SYSTEM_BIOS_LABEL "System BIOS", and so on.
     */
    private static Map<String, String> createResourceTypeToLabelMap() {
        Map<String, String> map = new HashMap<>();

        // Entries are written in alphabetical order of key. HashMap iteration order is
        // unspecified, so a caller listing the entries does not get them in this order.
        map.put("amperage_probe", "Amperage Probe");
        map.put("blade_server", "Blade Server");
        map.put("chassis", "Chassis");
        map.put("chassis_power", "Chassis Power");
        map.put("chassis_power_supply", "Chassis Power Supply");
        map.put("cmc_server", "CMC Server");
        map.put("cooling_device", "Cooling Device");
        map.put("intrusion_probe", "Intrusion Probe");
        map.put("memory_device", "Memory Device");
        map.put("network_device", "Network Device");
        map.put("physical_disk", "Physical Disk");
        map.put("power_unit", "Power Unit");
        map.put("processor_device", "Processor Device");
        map.put("rack_power_supply", "Rack Power Supply");
        map.put("rack_server", "Rack Server");
        map.put("server", "Server");
        map.put("system_battery", "System Battery");
        map.put("system_bios", "System BIOS");
        map.put("temperature_probe", "Temperature Probe");
        map.put("virtual_disk", "Virtual Disk");
        map.put("voltage_probe", "Voltage Probe");

        return map;
    }

    /**
     * Holds the RAC type codes 17 and 33 as strings, which are the two codes RAC_TYPE_ENUM labels
     * as modular. A check against this list must use the decimal text of the code (17 becomes
     * "17"). Arrays.asList returns a fixed-size list, so add and remove throw
     * UnsupportedOperationException.
     */
    public static List<String> BLADE_RAC_TYPES = Arrays.asList("17", "33");



    /**
     * Category labels for codes 0 through 6, all with a null severity, so a category never raises
     * the severity of an event on its own.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createAlertCategoryMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("System", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Storage", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Updates", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Audit", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Configuration", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Work Notes", null));
        return map;
    }

    /**
     * Unlike the other tables, the label half holds numeric text rather than a display word. Codes
     * 0 and 1 give "20"/INFO, 2 and 4 give "40"/WARNING, 3 gives "0"/DEBUG, and 5 and 6 give
     * "80"/CRITICAL. The text rises with the severity, so code 3 ranks below codes 0 to 2.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createAlertSeverityMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("20", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("20", IResourceEvent.Severity.INFO));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("40", IResourceEvent.Severity.WARNING));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("0", IResourceEvent.Severity.DEBUG));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("40", IResourceEvent.Severity.WARNING));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("80", IResourceEvent.Severity.CRITICAL));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("80", IResourceEvent.Severity.CRITICAL));
        return map;
    }

    /**
     * The codes run 0 through 16 and then jump to 23 through 26. Any value from 17 to 22 finds no
     * label, and get returns null. Labels are all descriptive, with a null severity.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createAmperageProbeTypeEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1.5 Volt", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("3.3 Volt", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("5 Volt", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("-5 Volt", null));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("12 Volt", null));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("-12 Volt", null));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("IO", null));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Core", null));
        map.put(11, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("FLEA", null));
        map.put(12, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Battery", null));
        map.put(13, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Terminator", null));
        map.put(14, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("2.5 Volt", null));
        map.put(15, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("GTL", null));
        map.put(16, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Discrete", null));
        map.put(23, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Amps", null));
        map.put(24, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Watts", null));
        map.put(25, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("System Amps", null));
        map.put(26, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("System Watts", null));
        return map;
    }

    /**
     * The codes here are bit values: 2 "Enabled", 4 "Not Ready", and 6 = 2 + 4 "Enabled and Not
     * Ready". Odd codes other than 1 (for example 3 or 5) are absent.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createBiosStateSettingsMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Enabled", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Not Ready", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Enabled and Not Ready", null));
        return map;
    }

    /**
     * Holds the same modular labels as the system form factor table, but under different codes.
     * Blade 3 to 7 equal form factor 7 to 11 (offset 4). Blade 8 to 10 equal form factor 13 to 15
     * (offset 5), because form factor 12 is "5U Monolithic". For example, blade 8 and form factor
     * 13 are both "1U Half Width Modular".
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createBladeGeometryEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Single Width Half Height Modular", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Dual Width Half Height Modular", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Single Width Full Height Modular", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Dual Width Full Height Modular", null));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Single Width Quarter Height Modular", null));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1U Half Width Modular", null));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1U Quarter Width Modular", null));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1U Full Width Modular", null));
        return map;
    }

    /**
     * Codes 0 through 4 are listed, and "Unknown" sits at 99 instead of next in sequence, so codes
     * 5 to 98 find no label.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createCmcServerModeEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Not Applicable", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Joined", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Split Dual Host", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Split Single Host", null));
        map.put(99, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        return map;
    }

    /**
     * Cooling device types 0 through 11 with a null severity. A type code therefore labels the
     * device and never drives severity.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createCoolingDeviceTypeMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Fan", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Blower", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Chip Fan", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Cabinet Fan", null));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Fan", null));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Heat Pipe", null));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Refrigeration", null));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Active Cooling", null));
        map.put(11, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Passive Cooling", null));
        return map;
    }

    /**
     * Only this intrusion table sets severities. A breach (2) or a sensor failure (4) is CRITICAL,
     * a prior breach (3) is WARNING, "Not Breached" (1) has null, and Undefined (0) is INFO.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createIntrusionReadingMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Chassis Not Breached", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Chassis Breached", IResourceEvent.Severity.CRITICAL));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Chassis Breached Prior", IResourceEvent.Severity.WARNING));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Chassis Breach Sensor Failure", IResourceEvent.Severity.CRITICAL));
        return map;
    }

    /**
     * Same code layout as the BIOS state settings table (2, 4 and 6 = 2 + 4), with "Capable"
     * wording. Codes 3 and 5 are absent.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createIntrusionStateCapabilitiesMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Enable Capable", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Not Ready Capable", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Enable and Not Ready Capable", null));
        return map;
    }

    /**
     * The labels and codes are identical to createBiosStateSettingsMap, but it is built as a
     * separate map, so changing one table leaves the other as it is.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createIntrusionStateSettingsMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Enabled", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Not Ready", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Enabled and Not Ready", null));
        return map;
    }

    /**
     * Only three codes. Types 1 and 2 differ by whether detection applies with power on or off,
     * and every severity is null.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createIntrusionTypeMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Chassis Breach Detection When Power is On", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Chassis Breach Detection When Power is Off", null));
        return map;
    }

    /**
     * OK (3) and Non-Critical (4) carry null, Unknown (2) is WARNING, Undefined and Other are
     * INFO, and Critical and Non-Recoverable (5, 6) are CRITICAL. Code 7 and above are absent,
     * unlike the extended table.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createObjectStatusEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", IResourceEvent.Severity.INFO));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", IResourceEvent.Severity.WARNING));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("OK", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Critical", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Critical", IResourceEvent.Severity.CRITICAL));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Recoverable", IResourceEvent.Severity.CRITICAL));
        return map;
    }

    /**
     * Extends the object status codes with separate upper and lower bounds. For example, 5
     * "Critical Upper" and 8 "Critical Lower" are both CRITICAL, while 4 and 7, the non-critical
     * bounds, carry null. It matches the status probe table except at code 2.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createObjectStatusEnumExtendedMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", IResourceEvent.Severity.INFO));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", IResourceEvent.Severity.WARNING));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("OK", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Critical Upper", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Critical Upper", IResourceEvent.Severity.CRITICAL));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Recoverable Upper", IResourceEvent.Severity.CRITICAL));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Critical Lower", null));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Critical Lower", IResourceEvent.Severity.CRITICAL));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Recoverable Lower", IResourceEvent.Severity.CRITICAL));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Failed", IResourceEvent.Severity.CRITICAL));
        return map;
    }

    /**
     * Media type codes 0 through 3. Only 2 "HDD" and 3 "SSD" name a medium, and all severities are
     * null.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createPhysicalDiskMediaTypeEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("HDD", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("SSD", null));
        return map;
    }

    /**
     * Operational state codes 0 through 4 (Rebuild, Clear, Copyback and two placeholders), all
     * with a null severity, so a disk rebuild does not set a severity from this table.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createPhysicalDiskOperationalStateEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Not Applicable", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Rebuild", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Clear", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Copyback", null));
        return map;
    }

    /**
     * Power state codes 0 through 5, all null. Note that 5 "Powered On" is separate from 2 "Spun
     * Up".
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createPhysicalDiskPowerStateEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Spun Up", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Spun Down", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Transition", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Powered On", null));
        return map;
    }

    /**
     * Security status codes 0 through 5, all null, including 4 "Locked" and 5 "Foreign".
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createPhysicalDiskSecurityStatusEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Supported", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Not Supported", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Secured", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Locked", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Foreign", null));
        return map;
    }

    /**
     * Disk state severity is graded. Failed (7) is CRITICAL; Unknown (1) and Blocked (6) are
     * WARNING; Undefined, Foreign, Offline, Non-RAID and Removed are INFO; and Ready, Online and
     * Read-Only carry null.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createPhysicalDiskStateEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", IResourceEvent.Severity.WARNING));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Ready", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Online", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Foreign", IResourceEvent.Severity.INFO));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Offline", IResourceEvent.Severity.INFO));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Blocked", IResourceEvent.Severity.WARNING));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Failed", IResourceEvent.Severity.CRITICAL));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-RAID", IResourceEvent.Severity.INFO));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Removed", IResourceEvent.Severity.INFO));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Read-Only", null));
        return map;
    }

    /**
     * Off (3) is INFO and On (4) is null, so a powered-off state gives an INFO severity while the
     * on state gives none.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createPowerStateStatusEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", IResourceEvent.Severity.INFO));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", IResourceEvent.Severity.INFO));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Off", IResourceEvent.Severity.INFO));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("On", null));
        return map;
    }

    /**
     * Monitoring capability codes 0 through 3, all with a null severity.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createPowerSupplyMonitoringCapableMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Absent", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("None", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Basic", null));
        return map;
    }

    /**
     * Codes 0 to 127 are every combination of seven flag bits. Each label joins the names of the
     * set bits in rising bit order with " - ". The bits are 1 Presence Detected, 2 Power Supply
     * Failure Detected, 4 Predictive Failure, 8 Power Supply AC Lost, 16 AC Lost or Out of Range,
     * 32 AC Out of Range but Present and 64 Configuration Error.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createPowerSupplySensorStateEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        // Severity follows the bits. Bit 2 gives CRITICAL, otherwise any of bits 4 through 64
        // gives WARNING, 1 alone is null and 0 is INFO. For example, 11 = 1 + 2 + 8 is CRITICAL
        // and 13 = 1 + 4 + 8 is WARNING.
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected", IResourceEvent.Severity.CRITICAL));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected", IResourceEvent.Severity.CRITICAL));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure", IResourceEvent.Severity.WARNING));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure", IResourceEvent.Severity.WARNING));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure", IResourceEvent.Severity.CRITICAL));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure", IResourceEvent.Severity.CRITICAL));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply AC Lost", IResourceEvent.Severity.WARNING));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply AC Lost", IResourceEvent.Severity.WARNING));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Power Supply AC Lost", IResourceEvent.Severity.CRITICAL));
        map.put(11, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Power Supply AC Lost", IResourceEvent.Severity.CRITICAL));
        map.put(12, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - Power Supply AC Lost", IResourceEvent.Severity.WARNING));
        map.put(13, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - Power Supply AC Lost", IResourceEvent.Severity.WARNING));
        map.put(14, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost", IResourceEvent.Severity.CRITICAL));
        map.put(15, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost", IResourceEvent.Severity.CRITICAL));
        map.put(16, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("AC Lost or Out of Range", IResourceEvent.Severity.WARNING));
        map.put(17, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - AC Lost or Out of Range", IResourceEvent.Severity.WARNING));
        map.put(18, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - AC Lost or Out of Range", IResourceEvent.Severity.CRITICAL));
        map.put(19, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - AC Lost or Out of Range", IResourceEvent.Severity.CRITICAL));
        map.put(20, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - AC Lost or Out of Range", IResourceEvent.Severity.WARNING));
        map.put(21, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - AC Lost or Out of Range", IResourceEvent.Severity.WARNING));
        map.put(22, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - AC Lost or Out of Range", IResourceEvent.Severity.CRITICAL));
        map.put(23, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - AC Lost or Out of Range", IResourceEvent.Severity.CRITICAL));
        map.put(24, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply AC Lost - AC Lost or Out of Range", IResourceEvent.Severity.WARNING));
        map.put(25, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply AC Lost - AC Lost or Out of Range", IResourceEvent.Severity.WARNING));
        map.put(26, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Power Supply AC Lost - AC Lost or Out of Range", IResourceEvent.Severity.CRITICAL));
        map.put(27, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Power Supply AC Lost - AC Lost or Out of Range", IResourceEvent.Severity.CRITICAL));
        map.put(28, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range", IResourceEvent.Severity.WARNING));
        map.put(29, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range", IResourceEvent.Severity.WARNING));
        map.put(30, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range", IResourceEvent.Severity.CRITICAL));
        map.put(31, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range", IResourceEvent.Severity.CRITICAL));
        // Bit 32 starts here. Codes 32 to 63 repeat the 0 to 31 pattern with " - AC Out of Range
        // but Present" appended and the same severity rule.
        map.put(32, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(33, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(34, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(35, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(36, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(37, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(38, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(39, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(40, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply AC Lost - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(41, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply AC Lost - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(42, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Power Supply AC Lost - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(43, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Power Supply AC Lost - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(44, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - Power Supply AC Lost - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(45, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - Power Supply AC Lost - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(46, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(47, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(48, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(49, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(50, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(51, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(52, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(53, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(54, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(55, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(56, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(57, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(58, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(59, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(60, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(61, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.WARNING));
        map.put(62, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        map.put(63, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present", IResourceEvent.Severity.CRITICAL));
        // Bit 64 starts here. Codes 64 to 127 repeat the 0 to 63 pattern with " - Configuration
        // Error" appended, so 64 alone is WARNING and 66 = 64 + 2 is CRITICAL.
        map.put(64, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(65, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(66, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(67, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(68, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(69, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(70, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(71, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(72, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply AC Lost - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(73, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply AC Lost - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(74, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Power Supply AC Lost - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(75, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Power Supply AC Lost - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(76, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - Power Supply AC Lost - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(77, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - Power Supply AC Lost - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(78, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(79, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(80, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(81, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(82, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(83, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(84, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(85, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(86, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(87, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(88, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply AC Lost - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(89, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply AC Lost - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(90, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Power Supply AC Lost - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(91, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Power Supply AC Lost - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(92, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(93, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(94, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(95, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(96, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(97, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(98, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(99, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(100, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(101, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(102, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(103, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(104, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply AC Lost - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(105, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply AC Lost - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(106, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Power Supply AC Lost - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(107, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Power Supply AC Lost - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(108, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - Power Supply AC Lost - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(109, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - Power Supply AC Lost - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(110, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(111, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(112, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(113, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(114, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(115, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(116, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(117, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(118, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(119, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(120, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(121, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(122, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(123, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        map.put(124, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(125, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.WARNING));
        map.put(126, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        // With all seven bits set (127 = 1 + 2 + 4 + 8 + 16 + 32 + 64), bit 2 makes the entry
        // CRITICAL. It is the last and longest label, and any value above 127 finds no entry.
        map.put(127, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected - Power Supply Failure Detected - Predictive Failure - Power Supply AC Lost - AC Lost or Out of Range - AC Out of Range but Present - Configuration Error", IResourceEvent.Severity.CRITICAL));
        return map;
    }

    /**
     * Unlike the sensor table, this lists only selected values. Single bits 2, 4, 8, 16, 32, 64
     * and 128 each have an entry, plus the combinations 10, 66, 130, 210 and 242. Any other value,
     * such as 6 or 18, gets null from get.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createPowerSupplyStateSettingsUniqueFlagsMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", IResourceEvent.Severity.INFO));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Online", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Not Ready", IResourceEvent.Severity.INFO));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Fan Failure", IResourceEvent.Severity.CRITICAL));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Online and Fan Failure", IResourceEvent.Severity.CRITICAL));
        map.put(16, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply is On", null));
        map.put(32, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Power Supply is OK", null));
        map.put(64, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("AC Switch is On", null));
        map.put(66, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Online and AC Switch is On", null));
        map.put(128, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("AC Power is On", null));
        map.put(130, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Online and AC Power is On", null));
        map.put(210, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Online and Predictive Failure", IResourceEvent.Severity.WARNING));
        // 242 = 128 + 64 + 32 + 16 + 2, the five bits whose single-bit labels its text combines,
        // and it carries a null severity.
        map.put(242, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("AC Power and Switch Are On Power Supply is On is OK and Online", null));
        return map;
    }

    /**
     * Enabled (3) and User Disabled (4) carry null. BIOS Disabled (5), Idle (6) and the
     * placeholder codes 0 to 2 are INFO.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createProcessorDeviceStatusStateMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", IResourceEvent.Severity.INFO));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", IResourceEvent.Severity.INFO));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Enabled", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("User Disabled", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("BIOS Disabled", IResourceEvent.Severity.INFO));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Idle", IResourceEvent.Severity.INFO));
        return map;
    }

    /**
     * The codes jump from 2 to 16, 17, 32 and 33. The odd codes 17 and 33 are the modular entries
     * and equal the strings in BLADE_RAC_TYPES, while 16 and 32 are the monolithic ones.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createRacTypeEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        map.put(16, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("iDRAC7 Monolithic", null));
        map.put(17, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("iDRAC7 Modular", null));
        map.put(32, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("iDRAC8 Monolithic", null));
        map.put(33, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("iDRAC8 Modular", null));
        return map;
    }

    /**
     * Same labels and severities as createObjectStatusEnumExtendedMap except at code 2, where
     * "Unknown" is INFO here but WARNING there.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createStatusProbeEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", IResourceEvent.Severity.INFO));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", IResourceEvent.Severity.INFO));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("OK", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Critical Upper", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Critical Upper", IResourceEvent.Severity.CRITICAL));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Recoverable Upper", IResourceEvent.Severity.CRITICAL));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Critical Lower", null));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Critical Lower", IResourceEvent.Severity.CRITICAL));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Non-Recoverable Lower", IResourceEvent.Severity.CRITICAL));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Failed", IResourceEvent.Severity.CRITICAL));
        return map;
    }

    /**
     * Only 0 and the single bits 1, 2 and 4 have entries. A combined value such as 5 (Presence
     * Detected plus Predictive Failure) finds no label.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createSystemBatteryReadingFlagsEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Predictive Failure", IResourceEvent.Severity.WARNING));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Failed", IResourceEvent.Severity.CRITICAL));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Presence Detected", null));
        return map;
    }

    /**
     * Form factor codes 0 to 15, all with a null severity. The monolithic sizes (3 to 6, and 12
     * for 5U) and the modular shapes (7 to 11, 13 to 15) are interleaved rather than grouped.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createSystemFormFactorEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1U Monolithic", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("2U Monolithic", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("4U Monolithic", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("7U Monolithic", null));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Single Width Half Height Modular", null));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Dual Width Half Height Modular", null));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Single Width Full Height Modular", null));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Dual Width Full Height Modular", null));
        map.put(11, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Single Width Quarter Height Modular", null));
        map.put(12, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("5U Monolithic", null));
        map.put(13, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1U Half Width Modular", null));
        map.put(14, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1U Quarter Width Modular", null));
        map.put(15, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1U Full Width Modular", null));
        return map;
    }

    /**
     * Online (2) is null, Degraded (4) and Unknown (1) are WARNING, Failed (3) is CRITICAL, and
     * Undefined is INFO.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createVirtualDiskStateEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", IResourceEvent.Severity.INFO));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Unknown", IResourceEvent.Severity.WARNING));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Online", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Failed", IResourceEvent.Severity.CRITICAL));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Degraded", IResourceEvent.Severity.WARNING));
        return map;
    }

    /**
     * Write policy codes 0 through 3, all with a null severity. They carry descriptive labels
     * only.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createVirtualDiskWritePolicyEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Write Through", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Write Back", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Write Back Force", null));
        return map;
    }

    /**
     * Read policy codes 0 through 3, all null, so a read policy never affects event severity.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createVirtualDiskReadPolicyEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("No Read Ahead", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Read Ahead", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Adaptive Read Ahead", null));
        return map;
    }

    /**
     * Layout codes 0 through 10 name RAID levels. Code n from 2 to 8 is not the RAID number; for
     * example, 4 is "RAID-5" and 6 is "RAID-10".
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createVirtualDiskLayoutEnumMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("RAID-0", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("RAID-1", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("RAID-5", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("RAID-6", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("RAID-10", null));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("RAID-50", null));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("RAID-60", null));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Concatenated RAID-1", null));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Concatenated RAID-5", null));
        return map;
    }

    /**
     * From code 3 onward each step doubles the size: code n labels 512 bytes × 2^(n − 3). For
     * example, code 10 is 512 × 128 = 65,536 bytes, labelled "64 KB", and code 18 reaches "16 MB".
     * Codes 0 to 2 are non-size placeholders.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createVirtualDiskStripeSizeMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Other", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Default", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("512 Bytes", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1 KB", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("2 KB", null));
        map.put(6, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("4 KB", null));
        map.put(7, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("8 KB", null));
        map.put(8, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("16 KB", null));
        map.put(9, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("32 KB", null));
        map.put(10, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("64 KB", null));
        map.put(11, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("128 KB", null));
        map.put(12, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("256 KB", null));
        map.put(13, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("512 KB", null));
        map.put(14, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("1 MB", null));
        map.put(15, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("2 MB", null));
        map.put(16, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("4 MB", null));
        map.put(17, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("8 MB", null));
        map.put(18, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("16 MB", null));
        return map;
    }

    /**
     * Cache policy codes 0 through 3. Note that 3 is "Default" rather than a third on/off state,
     * and all severities are null.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createVirtualDiskCachePolicyMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Enabled", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Disabled", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Default", null));
        return map;
    }

    /**
     * Operational state codes 0 through 5 name in-progress activities (reconstructing, resyncing,
     * initializing), all with a null severity.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createVirtualDiskOperationalStateMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Not Applicable", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Reconstructing", null));
        map.put(3, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Resyncing", null));
        map.put(4, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Initializing", null));
        map.put(5, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Background Initialization", null));
        return map;
    }

    /**
     * The smallest table, with three codes. "Bad" (2) carries a null severity like "Good" (1), so
     * the label, not the severity, separates them.
     */
    private static Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> createVoltageProbeDiscreteMap() {
        Map<Integer, AbstractMap.SimpleEntry<String, IResourceEvent.Severity>> map = new HashMap<>();
        map.put(0, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Undefined", null));
        map.put(1, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Good", null));
        map.put(2, new AbstractMap.SimpleEntry<String, IResourceEvent.Severity>("Bad", null));
        return map;
    }

}
