/*
 * Describes the temperature probe SNMP resource with index and chassis index keys. A location
 * string in the discovery list carries the name tag set, and the regular metric list holds each
 * probe's reading and status. getSnmpDefinition assembles both lists through its builder chain.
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

public class TemperatureProbeDefinition {
	
	public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
	{
		// Neither key metric has tags here. The name tag set is attached to the location discovery
		// metric instead, unlike the battery definition, which tags its index key.
		return new SnmpResourceDefinition("temperature_probe", "Temperature Probe")
			.withSnmpKeyMetrics
			(//Key Metric definition
				new SnmpKeyMetricDefinition
				(
					"index",
					"Index"			
				)	,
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
		// Location is the only discovery metric and is read as a string property in DETAILS.
		// Arrays.asList makes the returned list fixed-size.
		return Arrays.asList
		(
			new SnmpMetricDefinition
			(
				"location",
				"Location",
				"dell_server",
				new OID("1.3.6.1.4.1.674.10892.5.4.700.20.1.8"
				)
			)
			.asString()
			.asProperty()
			.withUnits(ExUnoUnit.UNITLESS)
			.withCategory(ExUnoCategory.DETAILS)
			.withTags(DellSnmpMetricConstants.NAME_TAG_SET)
		);
	}
	
	private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException
	{
		// Reading and status share location's OID prefix and differ from it only in the last arc.
		// Reading is the only metric in this document declared in Celsius; every other metric is
		// unitless.
		return Arrays.asList(
			new SnmpMetricDefinition
			(
				"reading",
				"Reading",
				"dell_server",
				new OID("1.3.6.1.4.1.674.10892.5.4.700.20.1.6"
				)
			)
			.asInteger()
			.withUnits(ExUnoUnit.CELSIUS)
			.withCategory(ExUnoCategory.DETAILS),
			new SnmpMetricDefinition
			(
				"status",
				"Status",
				"dell_server",
				new OID("1.3.6.1.4.1.674.10892.5.4.700.20.1.5"
				)
			)
			.asInteger()
			.withUnits(ExUnoUnit.UNITLESS)
			.withCategory(ExUnoCategory.STATUS)
		);
	}
}
