/*
 * Describes the voltage probe SNMP resource in the same shape as the temperature probe. It uses
 * index and chassis index keys and a location discovery metric tagged with the name tag set. The
 * regular list holds three integer metrics for reading, status and discrete reading, which
 * getSnmpDefinition attaches after the discovery list is built.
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

public class VoltageProbeDefinition {
	
	public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
	{
		// Neither key metric has tags; the name tag set sits on the location discovery metric that
		// getDiscoveryMetrics returns. Both helper lists are evaluated in chain order, discovery
		// first.
		return new SnmpResourceDefinition("voltage_probe", "Voltage Probe")
				.withSnmpKeyMetrics(new SnmpKeyMetricDefinition("index", 
																"Index"),
									new SnmpKeyMetricDefinition("chassis_index", 
																"Chassis Index"))
				.withDiscoveryMetrics(getDiscoveryMetrics())
				.withSnmpMetrics(getSnmpMetrics());
	}
	
	private static List<SnmpMetricDefinition> getDiscoveryMetrics() throws ExUnoException {
		// Location is a string property in DETAILS and shares the prefix of the regular metrics'
		// OIDs. Arrays.asList makes this list fixed-size.
		return Arrays.asList(
					new SnmpMetricDefinition
					(
						"location", 
						"Location", 
						"dell_server",
						new OID("1.3.6.1.4.1.674.10892.5.4.600.20.1.8"
						)
					)
					.asString()
					.asProperty()
					.withUnits(ExUnoUnit.UNITLESS)
					.withCategory(ExUnoCategory.DETAILS)
					.withTags(DellSnmpMetricConstants.NAME_TAG_SET)
				  );
	}
	
	private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException {
		// Reading is declared unitless, unlike the temperature probe reading, which is declared in
		// Celsius. Discrete reading is a third integer metric on the same prefix, with a last arc
		// of 16 where reading and status end in 6 and 5. Only status is in the STATUS category.
		return Arrays.asList(
					new SnmpMetricDefinition
					(
						"reading", 
						"Reading", 
						"dell_server",
						new OID("1.3.6.1.4.1.674.10892.5.4.600.20.1.6"
						)
					)
					.asInteger()
					.withUnits(ExUnoUnit.UNITLESS)
					.withCategory(ExUnoCategory.DETAILS),
					
					new SnmpMetricDefinition
					(
						"status", 
						"Status", 
						"dell_server",
						new OID("1.3.6.1.4.1.674.10892.5.4.600.20.1.5"
						)
					)
					.asInteger()
					.withUnits(ExUnoUnit.UNITLESS)
					.withCategory(ExUnoCategory.STATUS),
					
					new SnmpMetricDefinition
					(
						"discrete_reading", 
						"Discrete Reading", 
						"dell_server",
						new OID("1.3.6.1.4.1.674.10892.5.4.600.20.1.16"
						)
					)
					.asInteger()
					.withUnits(ExUnoUnit.UNITLESS)
					.withCategory(ExUnoCategory.DETAILS)							
				 );			
	}
}
