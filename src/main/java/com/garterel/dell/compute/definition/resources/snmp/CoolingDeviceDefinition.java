/*
 * Defines cooling devices as a table resource keyed by index and chassis_index, built from five
 * column OIDs under 700.12.1, with location read at discovery and name, status, reading and type
 * as ordinary metrics. The public getter chains the results of its two private builders onto a new
 * definition, so each call yields new objects.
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

public class CoolingDeviceDefinition
{
   public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
   {
      return new SnmpResourceDefinition("cooling_device", "Cooling Device")
         .withSnmpKeyMetrics(new SnmpKeyMetricDefinition("index", "Index"),
             new SnmpKeyMetricDefinition("chassis_index", "Chassis Index"))
         .withDiscoveryMetrics(getDiscoveryMetrics())
         .withSnmpMetrics(getSnmpMetrics());
   }
   
   private static List<SnmpMetricDefinition> getDiscoveryMetrics() throws ExUnoException
   {
      // Location, column 8, is the entry tagged with NAME_TAG_SET; the name metric, column 19, is
      // a property without that tag.
      return Arrays.asList(
         new SnmpMetricDefinition("location", "Location", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.700.12.1.8"))
            .asString()
            .asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS).withTags(DellSnmpMetricConstants.NAME_TAG_SET)
      );
   }

   private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException
   {
      // Type, column 7, is an ordinary integer metric here, whereas the amperage probe gathers its
      // type column at discovery as a property; reading is an integer recorded as UNITLESS.
      return Arrays.asList(
         new SnmpMetricDefinition("name", "Name", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.700.12.1.19"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("status", "Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.700.12.1.5"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS),
         new SnmpMetricDefinition("reading", "Reading", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.700.12.1.6"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("type", "Type", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.700.12.1.7"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
      );
   }
}
