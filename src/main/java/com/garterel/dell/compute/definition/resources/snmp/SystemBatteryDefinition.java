/*
 * Builds the SNMP resource definition for a system battery table as one fluent chain. Two key
 * metrics identify each row, and a discovery metric list and a regular metric list are attached.
 * Each metric maps a name to an OID, with a value type, unit and category.
 */
package com.garterel.dell.compute.definition.resources.snmp;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.snmpcore.definition.SnmpKeyMetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import java.util.Arrays;
import java.util.List;

import org.snmp4j.smi.OID;

public class SystemBatteryDefinition {
	public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
	{
		// Only the index key carries the name tag set; the chassis index key has none. Java
		// evaluates the chain left to right, so getDiscoveryMetrics runs before getSnmpMetrics. An
		// ExUnoException from either one leaves getSnmpDefinition without a result.
		return new SnmpResourceDefinition("system_battery", "System Battery")
		.withSnmpKeyMetrics(//Key Metric definition
			new SnmpKeyMetricDefinition
			(
				"index",
				"Index"			
			)	
			.withTags(DellSnmpMetricConstants.NAME_TAG_SET),
			new SnmpKeyMetricDefinition
			(
				"chassis_index",
				"Chassis Index"			
			)
		)
		.withDiscoveryMetrics(getDiscoveryMetrics())
		.withSnmpMetrics(getSnmpMetrics()); 
	}
	private static List<SnmpMetricDefinition> getDiscoveryMetrics() throws ExUnoException
	{
		// Arrays.asList gives a fixed-size list, so callers cannot add discovery metrics to it or
		// remove them from it.
		return Arrays.asList
		(
			new SnmpMetricDefinition
			(
				"server_battery_status",
				"Server Battery Status",
				"dell_server",
				new OID("1.3.6.1.4.1.674.10892.5.4.600.50.1.5")

			)
			.asInteger()
			.withUnits(ExUnoUnit.UNITLESS)
			.withCategory(ExUnoCategory.STATUS)
				
		);
	}

	private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException
	{
		// The reading OID shares the status OID's prefix and differs only in the last arc; unlike
		// status, it goes in the DETAILS category.
		return Arrays.asList
		(
			new SnmpMetricDefinition
			(
				"server_battery_reading",
				"Server Battery Reading",
				"dell_server",
				new OID("1.3.6.1.4.1.674.10892.5.4.600.50.1.6")
			)
			.asInteger()
			.withUnits(ExUnoUnit.UNITLESS)
			.withCategory(ExUnoCategory.DETAILS)				
		);
	}
}
