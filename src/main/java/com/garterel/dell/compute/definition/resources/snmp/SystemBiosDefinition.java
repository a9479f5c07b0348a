/*
 * Defines the SNMP resource for the system BIOS in a single builder expression. Rows are keyed by
 * index and chassis index, and three metrics are attached directly, with no discovery metric list.
 */
package com.garterel.dell.compute.definition.resources.snmp;

import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.snmpcore.definition.SnmpKeyMetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import org.snmp4j.smi.OID;

public class SystemBiosDefinition
{

	public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
	{
		// The three OIDs share one prefix and differ only in the last arc. Status alone is in the
		// STATUS category, and version alone is read as a string and marked as a property. State
		// settings is a unitless integer in DETAILS.
		return new SnmpResourceDefinition("system_bios", "System BIOS")
				.withSnmpKeyMetrics(new SnmpKeyMetricDefinition("index", "Index"),
									new SnmpKeyMetricDefinition("chassis_index", "Chassis Index"))
				.withSnmpMetrics(new SnmpMetricDefinition("state_settings", 
														  "State Settings",
														  "dell_server", 
														  new OID("1.3.6.1.4.1.674.10892.5.4.300.50.1.4"))
						.asInteger()
						.withUnits(ExUnoUnit.UNITLESS)
						.withCategory(ExUnoCategory.DETAILS),
					 new SnmpMetricDefinition("status", 
							  "Status",
							  "dell_server", 
							  new OID("1.3.6.1.4.1.674.10892.5.4.300.50.1.5"))
						.asInteger()
						.withUnits(ExUnoUnit.UNITLESS)
						.withCategory(ExUnoCategory.STATUS),
					 new SnmpMetricDefinition("version", 
							  "Version",
							  "dell_server", 
							  new OID("1.3.6.1.4.1.674.10892.5.4.300.50.1.8"))
						.asString()
						.asProperty()
						.withUnits(ExUnoUnit.UNITLESS)
						.withCategory(ExUnoCategory.DETAILS));
	}

}
