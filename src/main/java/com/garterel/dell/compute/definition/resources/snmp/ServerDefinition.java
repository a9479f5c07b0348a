/*
 * Assembles the SNMP resource definitions for Dell servers: three public factories chain
 * with-calls on a new SnmpResourceDefinition and feed it lists from the private helpers below. The
 * blade and rack factories take the same five parts: discovery metrics, shared SNMP scalars,
 * metric definitions without an OID, rollups and the service-tag identifier. They differ only in
 * name, label and call order. The generic server factory uses a second SNMP list of status
 * integers in place of the OID-less definitions. The class keeps no fields and each helper builds
 * new objects per call, so the factories can run in any order and never share list instances.
 */
package com.garterel.dell.compute.definition.resources.snmp;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.exuno.definition.IMetricDefinition;
import com.garterel.exuno.definition.IResourceDefinition;
import com.garterel.exuno.definition.MetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;
import com.garterel.snmpcore.definition.SnmpRollupMetricDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.snmp4j.smi.OID;

/**
 * Dell Server Definition for their metrics and information
 *
 */
public class ServerDefinition
{

	/**
	 * Builds the "blade_server" definition from the same helpers as getRackDefinition, with
	 * discovery metrics attached first. Any ExUnoException raised while a helper constructs its
	 * definitions propagates unchanged, and no partial definition is returned.
	 */
	public static IResourceDefinition getBladeDefinition() throws ExUnoException
	{
		// Each helper called in this chain builds a fresh list. This definition therefore shares
		// no list instance with the rack or server definitions, or with an earlier blade
		// definition.
		return new SnmpResourceDefinition("blade_server", "Blade Server")
				.withDiscoveryMetrics(getDiscoveryMetrics())
				.withSnmpMetrics(getSharedSnmpMetricDefinitions())
				.withMetricDefinitions(getPostSnmpDefinitions())
				.withRollupMetrics(getRollupMetricDefinitions())
				.withPrimaryResourceIdentifier(getPrimaryResourceIdentifier())
				;
	}

	/**
	 * Builds the "rack_server" definition from exactly the parts used for blades, with discovery
	 * metrics last in the chain. Like the blade type it never receives getSnmpOnlyDefinitions, so
	 * its status and RAC type names exist only as the string-typed entries from
	 * getPostSnmpDefinitions.
	 */
	public static IResourceDefinition getRackDefinition() throws ExUnoException
	{
		// The resource name and label given here are the only values that set this definition
		// apart from the blade one.
		return new SnmpResourceDefinition("rack_server", "Rack Server")
				.withSnmpMetrics(getSharedSnmpMetricDefinitions())
				.withMetricDefinitions(getPostSnmpDefinitions())
				.withRollupMetrics(getRollupMetricDefinitions())
				.withPrimaryResourceIdentifier(getPrimaryResourceIdentifier())
				.withDiscoveryMetrics(getDiscoveryMetrics())
				;
	}

	/**
	 * Builds the generic "server" definition. It returns the concrete SnmpResourceDefinition type
	 * rather than IResourceDefinition, so callers keep access to its SNMP-specific with-methods.
	 * It gets no withMetricDefinitions call, so this type lacks management_ip, which only
	 * getPostSnmpDefinitions declares.
	 */
	public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
	{
		// withSnmpMetrics is called twice: first with the 18 shared scalars, then with the five
		// integers from getSnmpOnlyDefinitions. Those five names match string-typed entries that
		// the blade and rack types declare, so the same name carries an integer here and a string
		// there.
		return new SnmpResourceDefinition("server", "Server")
				.withDiscoveryMetrics(getDiscoveryMetrics())
				.withSnmpMetrics(getSharedSnmpMetricDefinitions())
				.withSnmpMetrics(getSnmpOnlyDefinitions())
				.withRollupMetrics(getRollupMetricDefinitions())
				.withPrimaryResourceIdentifier(getPrimaryResourceIdentifier())
				;
	}

	/**
	 * Use service tag as the resource ID
	 *
	 * @return    Service Tag SNMP Metric Definition
	 * @throws ExUnoException
	 */
	private static SnmpMetricDefinition getPrimaryResourceIdentifier() throws ExUnoException {
		// Reads the service tag as a string from the scalar just after the FQDN's in the same
		// branch (3.2.0 versus 3.1.0); the trailing .0 is the SNMP instance suffix for a scalar
		// object. Unlike the identity fields around it, this one is not marked asProperty. All
		// three factories take their identifier from this method, so changing its name or OID
		// changes the resource ID for blade, rack and generic server definitions together.
		return new SnmpMetricDefinition("server_service_tag", "Service Tag", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.2.0")).asString()
				.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS);
	}

	/**
	 * Use to find devices on the server
	 *
	 * @return    The list of discovery metrics
	 * @throws ExUnoException
	 */
	private static List<SnmpMetricDefinition> getDiscoveryMetrics() throws ExUnoException {
		// Returns a fixed-size Arrays.asList list holding two string properties, FQDN and blade
		// slot number; only the FQDN carries DellSnmpMetricConstants.NAME_TAG_SET. All three
		// factories attach this same list, so rack and generic server definitions also carry the
		// blade slot metric. To add an entry, edit this array, because the returned list rejects
		// add and remove.
		return Arrays.asList(
				new SnmpMetricDefinition("fqdn", "FQDN", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.1.0")).asProperty().asString()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS).withTags(DellSnmpMetricConstants.NAME_TAG_SET),
				new SnmpMetricDefinition("blade_slot_number", "Blade Slot Number", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.5.0")).asProperty().asString()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
		);
	}

	/**
	 * Holds the metrics that only the generic server definition polls. Four are STATUS-category
	 * integers from the 5.2 branch. The fifth, the RAC type integer, comes from the 5.1.1 branch
	 * and fills sub-identifier 7, between the RAC URL and firmware version scalars in
	 * getSharedSnmpMetricDefinitions. The same five names appear in getPostSnmpDefinitions as
	 * strings.
	 */
	private static List<SnmpMetricDefinition> getSnmpOnlyDefinitions() throws ExUnoException {
		// rac_type is the only entry here marked asProperty and the only one in the DETAILS
		// category; the four status values stay plain metrics.
		return Arrays.asList(
				new SnmpMetricDefinition("global_system_status", "Global Server Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.2.1.0")).asInteger()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
				new SnmpMetricDefinition("lcd_status", "LCD Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.2.2.0")).asInteger()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
				new SnmpMetricDefinition("global_storage_status", "Storage Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.2.3.0")).asInteger()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
				new SnmpMetricDefinition("power_state", "Power State", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.2.4.0")).asInteger()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
				new SnmpMetricDefinition("rac_type", "RAC Type", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.1.7.0")).asInteger().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
		);
	}

	/**
	 * Builds metric definitions with no OID, used only by the blade and rack factories; unlike the
	 * SNMP helpers it declares no ExUnoException. management_ip is declared nowhere else in this
	 * file. The other five names mirror getSnmpOnlyDefinitions but are typed as strings, and
	 * rac_type is a property in both lists.
	 */
	private static List<IMetricDefinition> getPostSnmpDefinitions() {
		// Unlike the other helpers, this returns a growable ArrayList rather than a fixed-size
		// Arrays.asList view, so the returned list accepts further add calls.
		List<IMetricDefinition> definitions = new ArrayList<IMetricDefinition>();

		// addAll copies the six entries in declaration order; the temporary Arrays.asList view is
		// not kept.
		definitions.addAll(Arrays.asList(
				new MetricDefinition("management_ip", "Management IP").asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
		new MetricDefinition("global_system_status", "Global Server Status").asString()
				.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
		new MetricDefinition("lcd_status", "LCD Status").asString()
				.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
		new MetricDefinition("global_storage_status", "Storage Status").asString()
				.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
		new MetricDefinition("power_state", "Power State").asString()
				.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
		new MetricDefinition("rac_type", "RAC Type").asString().asProperty()
				.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
		));
		// Each call yields a new list, so changes to one result never show up in the next call's
		// result.
		return definitions;
	}

	/**
	 * Lists the 18 identity, location and RAC scalars that every factory includes. Twelve come
	 * from the 5.1.3 branch at sub-identifiers 3, 4 and 6 through 15. The gaps are the service tag
	 * (2) and the discovery metrics FQDN (1) and blade slot (5). The other six come from the 5.1.1
	 * branch. All are UNITLESS, DETAILS-category properties; form_factor and id are read as
	 * integers and the rest as strings.
	 */
	private static List<SnmpMetricDefinition> getSharedSnmpMetricDefinitions() throws ExUnoException
	{
		// An entry added here reaches the blade, rack and generic server definitions at once. An
		// entry needed by only one type belongs in a separate list such as getSnmpOnlyDefinitions.
		return Arrays.asList(
				new SnmpMetricDefinition("express_service_code", "Express Service Code", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.3.0")).asProperty().asString()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("asset_tag", "Asset Tag", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.4.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("operating_system_name", "Operating System Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.6.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("form_factor", "Form Factor", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.7.0")).asInteger().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("data_center_name", "Data Center Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.8.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("aisle_name", "Aisle Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.9.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("rack_name", "Rack Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.10.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("rack_slot", "Rack Slot", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.11.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("model_name", "Model Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.12.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("id", "ID", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.13.0")).asInteger().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("os_version", "OS Version", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.14.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("room_name", "Room Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.3.15.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),


						new SnmpMetricDefinition("rac_name", "RAC Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.1.1.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("rac_description", "RAC Description", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.1.3.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("rac_manufacturer", "RAC Manufacturer", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.1.4.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("rac_version", "RAC Version", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.1.5.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("rac_url", "RAC URL", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.1.6.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
				new SnmpMetricDefinition("rac_firmware_version", "RAC Firmware Version", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.1.1.8.0")).asString().asProperty()
						.withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)

		);
	}

	/**
	 * Rollups for server metrics
	 *
	 * @return List with ServerDefinition's rollup metrics
	 * @throws ExUnoException
	 */
	private static List<SnmpRollupMetricDefinition> getRollupMetricDefinitions() throws ExUnoException {
		// Each rollup takes a name, a label, a source (third argument), a metric of that source
		// (fourth argument) and an Operation; most groups repeat one source pair with TOTAL,
		// AVERAGE, MAXIMUM and MINIMUM. mac_addresses is the only JOIN, the only property and the
		// only entry without units, and its cast covers the whole chain because method calls bind
		// tighter than a cast. All four power groups use amperage_probe, in AMPERES or WATTS
		// depending on the metric. The voltage, temperature, memory speed, processor speed and
		// processor voltage groups omit TOTAL, while processor cores has only TOTAL.
		return Arrays.asList(
				(SnmpRollupMetricDefinition) new SnmpRollupMetricDefinition("mac_addresses", "MAC Addresses", "network_device", "mac_address", SnmpRollupMetricDefinition.Operation.JOIN).asProperty()
					.withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("total_power_supply", "Total Power Supply", "amperage_probe", "power_supply", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("average_power_supply", "Average Power Supply", "amperage_probe", "power_supply", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("highest_power_supply", "Highest Power Supply", "amperage_probe", "power_supply", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("lowest_power_supply", "Lowest Power Supply", "amperage_probe", "power_supply", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS),

				new SnmpRollupMetricDefinition("total_server_current", "Total Server Amperage", "amperage_probe", "server_current", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("average_server_current", "Average Server Amperage", "amperage_probe", "server_current", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("highest_server_current", "Highest Server Amperage", "amperage_probe", "server_current", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("lowest_server_current", "Lowest Server Amperage", "amperage_probe", "server_current", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS),

				new SnmpRollupMetricDefinition("total_power_supply_power", "Total Power Supply Power", "amperage_probe", "power_supply_power", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("average_power_supply_power", "Average Power Supply Power", "amperage_probe", "power_supply_power", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("highest_power_supply_power", "Highest Power Supply Power", "amperage_probe", "power_supply_power", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("lowest_power_supply_power", "Lowest Power Supply Power", "amperage_probe", "power_supply_power", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),

				new SnmpRollupMetricDefinition("total_server_power", "Total Server Power", "amperage_probe", "server_power", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("average_server_power", "Average Server Power", "amperage_probe", "server_power", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("highest_server_power", "Highest Server Power", "amperage_probe", "server_power", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("lowest_server_power", "Lowest Server Power", "amperage_probe", "server_power", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),

				new SnmpRollupMetricDefinition("average_voltage_probe_reading", "Average Voltage Probe Reading", "voltage_probe", "reading", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.MILLIVOLTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("highest_voltage_probe_reading", "Highest Voltage Probe Reading", "voltage_probe", "reading", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.MILLIVOLTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("lowest_voltage_probe_reading", "Lowest Voltage Probe Reading", "voltage_probe", "reading", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.MILLIVOLTS).withCategory(ExUnoCategory.DETAILS),

				new SnmpRollupMetricDefinition("average_temperature_probe_reading", "Average Temperature Probe Reading", "temperature_probe", "reading", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.CELSIUS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("highest_temperature_probe_reading", "Highest Temperature Probe Reading", "temperature_probe", "reading", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.CELSIUS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("lowest_temperature_probe_reading", "Lowest Temperature Probe Reading", "temperature_probe", "reading", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.CELSIUS).withCategory(ExUnoCategory.DETAILS),

				new SnmpRollupMetricDefinition("total_memory_device_size", "Total Memory Device Size", "memory_device", "size", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.KIBIBYTES).withCategory(ExUnoCategory.MEMORY),
				new SnmpRollupMetricDefinition("average_memory_device_size", "Average Memory Device Size", "memory_device", "size", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.KIBIBYTES).withCategory(ExUnoCategory.MEMORY),
				new SnmpRollupMetricDefinition("highest_memory_device_size", "Largest Memory Device Size", "memory_device", "size", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.KIBIBYTES).withCategory(ExUnoCategory.MEMORY),
				new SnmpRollupMetricDefinition("lowest_memory_device_size", "Smallest Memory Device Size", "memory_device", "size", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.KIBIBYTES).withCategory(ExUnoCategory.MEMORY),

				new SnmpRollupMetricDefinition("average_memory_device_speed", "Average Memory Device Speed", "memory_device", "speed", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.MEGAHERTZ).withCategory(ExUnoCategory.MEMORY),
				new SnmpRollupMetricDefinition("highest_memory_device_speed", "Fastest Memory Device Speed", "memory_device", "speed", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.MEGAHERTZ).withCategory(ExUnoCategory.MEMORY),
				new SnmpRollupMetricDefinition("lowest_memory_device_speed", "Slowest Memory Device Speed", "memory_device", "speed", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.MEGAHERTZ).withCategory(ExUnoCategory.MEMORY),

				new SnmpRollupMetricDefinition("average_processor_speed", "Average Processor Speed", "processor_device", "current_speed", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.MEGAHERTZ).withCategory(ExUnoCategory.PERFORMANCE),
				new SnmpRollupMetricDefinition("highest_processor_speed", "Highest Processor Speed", "processor_device", "current_speed", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.MEGAHERTZ).withCategory(ExUnoCategory.PERFORMANCE),
				new SnmpRollupMetricDefinition("lowest_processor_speed", "Lowest Processor Speed", "processor_device", "current_speed", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.MEGAHERTZ).withCategory(ExUnoCategory.PERFORMANCE),

				new SnmpRollupMetricDefinition("average_processor_voltage", "Average Processor Voltage", "processor_device", "voltage", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.MILLIVOLTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("highest_processor_voltage", "Highest Processor Voltage", "processor_device", "voltage", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.MILLIVOLTS).withCategory(ExUnoCategory.DETAILS),
				new SnmpRollupMetricDefinition("lowest_processor_voltage", "Lowest Processor Voltage", "processor_device", "voltage", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.MILLIVOLTS).withCategory(ExUnoCategory.DETAILS),

				new SnmpRollupMetricDefinition("total_processor_cores", "Total Processor Device Core Count", "processor_device", "cores", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),

				new SnmpRollupMetricDefinition("total_physical_disk_capacity", "Total Physical Disk Capacity", "physical_disk", "capacity", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("average_physical_disk_capacity", "Average Physical Disk Capacity", "physical_disk", "capacity", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("highest_physical_disk_capacity", "Largest Physical Disk Capacity", "physical_disk", "capacity", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("lowest_physical_disk_capacity", "Smallest Physical Disk Capacity", "physical_disk", "capacity", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),

				new SnmpRollupMetricDefinition("total_physical_disk_used_raid", "Total Physical Disk Used RAID", "physical_disk", "used_raid_disk_space", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("average_physical_disk_used_raid", "Average Physical Disk Used RAID", "physical_disk", "used_raid_disk_space", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("highest_physical_disk_used_raid", "Largest Physical Disk Used RAID", "physical_disk", "used_raid_disk_space", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("lowest_physical_disk_used_raid", "Smallest Physical Disk Used RAID", "physical_disk", "used_raid_disk_space", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),

				new SnmpRollupMetricDefinition("total_physical_disk_available_raid", "Total Physical Disk Available RAID", "physical_disk", "available_raid_disk_space", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("average_physical_disk_available_raid", "Average Physical Disk Available RAID", "physical_disk", "available_raid_disk_space", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("highest_physical_disk_available_raid", "Largest Physical Disk Available RAID", "physical_disk", "available_raid_disk_space", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("lowest_physical_disk_available_raid", "Smallest Physical Disk Available RAID", "physical_disk", "available_raid_disk_space", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),

				new SnmpRollupMetricDefinition("total_virtual_disk_capacity", "Total Virtual Disk Capacity", "virtual_disk", "capacity", SnmpRollupMetricDefinition.Operation.TOTAL).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("average_virtual_disk_capacity", "Average Virtual Disk Capacity", "virtual_disk", "capacity", SnmpRollupMetricDefinition.Operation.AVERAGE).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("highest_virtual_disk_capacity", "Largest Virtual Disk Capacity", "virtual_disk", "capacity", SnmpRollupMetricDefinition.Operation.MAXIMUM).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK),
				new SnmpRollupMetricDefinition("lowest_virtual_disk_capacity", "Smallest Virtual Disk Capacity", "virtual_disk", "capacity", SnmpRollupMetricDefinition.Operation.MINIMUM).withUnits(ExUnoUnit.MEBIBYTES).withCategory(ExUnoCategory.DISK)
		);
	}
}
