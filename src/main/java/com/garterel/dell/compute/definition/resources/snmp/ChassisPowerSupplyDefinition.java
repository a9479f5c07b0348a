/*
 * Defines chassis power supplies as a table resource keyed by index and chassis_index, with
 * location (column 3) gathered at discovery and the monitoring flag plus voltage, current and
 * power readings (columns 4 to 7) as ordinary metrics. getSnmpDefinition calls both private
 * builders and chains their lists onto a new definition, so each call builds new objects.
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

public class ChassisPowerSupplyDefinition
{
   public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
   {
      return new SnmpResourceDefinition("chassis_power_supply", "Chassis Power Supply")
         .withSnmpKeyMetrics(new SnmpKeyMetricDefinition("index", "Index"),
             new SnmpKeyMetricDefinition("chassis_index", "Chassis Index"))
         .withDiscoveryMetrics(getDiscoveryMetrics())
         .withSnmpMetrics(getSnmpMetrics());
   }
   
   private static List<SnmpMetricDefinition> getDiscoveryMetrics() throws ExUnoException
   {
      // Location is the only entry tagged with NAME_TAG_SET for this resource, and the list holds
      // just that one definition.
      return Arrays.asList(
         new SnmpMetricDefinition("location", "Location", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.2.1.3"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS).withTags(DellSnmpMetricConstants.NAME_TAG_SET)
      );
   }
   
   private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException
   {
      // Metric names differ from their display labels (voltage is shown as Volts Reading, current
      // as Amps Reading, power as Watts Reading); monitoring_capable is an integer property, and
      // the three readings are declared as strings with VOLTS, AMPERES and WATTS units.
      return Arrays.asList(
         new SnmpMetricDefinition("monitoring_capable", "Monitoring Capable", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.2.1.4"))
            .asInteger().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("voltage", "Volts Reading", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.2.1.5"))
            .asString().withUnits(ExUnoUnit.VOLTS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("current", "Amps Reading", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.2.1.6"))
            .asString().withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("power", "Watts Reading", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.2.1.7"))
            .asString().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS)
      );
   }
}
