/*
 * Builds the SNMP resource definition for amperage probes from four column OIDs under one table
 * prefix ending in 600.30.1, split between discovery metrics and ordinary metrics.
 * getSnmpDefinition, the only public method, calls the two private list builders and chains their
 * results onto a new SnmpResourceDefinition, so each call yields fresh objects.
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

public class AmperageProbeDefinition
{
   /**
    * Declares two key metrics, "index" then "chassis_index", for each probe row; any
    * ExUnoException raised while building a metric or OID passes unchanged to the caller.
    */
   public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
   {
      return new SnmpResourceDefinition("amperage_probe", "Amperage Probe")
         .withSnmpKeyMetrics(new SnmpKeyMetricDefinition("index", "Index"),
             new SnmpKeyMetricDefinition("chassis_index", "Chassis Index"))
         .withDiscoveryMetrics(getDiscoveryMetrics())
         .withSnmpMetrics(getSnmpMetrics());
   }
   
   private static List<SnmpMetricDefinition> getDiscoveryMetrics() throws ExUnoException
   {
      // Columns 7 and 8 are the discovery entries, both marked asProperty, and only location
      // carries NAME_TAG_SET.
      return Arrays.asList(
         new SnmpMetricDefinition("type", "Type", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.30.1.7"))
            .asInteger()
            .asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("location", "Location", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.30.1.8"))
            .asString()
            .asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS).withTags(DellSnmpMetricConstants.NAME_TAG_SET)
      );
   }

   private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException
   {
      // Reading (column 6) is an integer recorded as UNITLESS, and status (column 5) is the only
      // entry in this file in the STATUS category.
      return Arrays.asList(
         new SnmpMetricDefinition("reading", "Reading", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.30.1.6"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("status", "Status", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.600.30.1.5"))
            .asInteger().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.STATUS)
      );
   }
}
