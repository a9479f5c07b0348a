package com.garterel.dell.compute.definition.resources.snmp;

import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.snmpcore.definition.SnmpKeyMetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import java.util.Arrays;
import java.util.List;

import org.snmp4j.smi.OID;

public class ChassisPowerDefinition
{
   /**
    * Unlike the per-component tables, which declare both index and chassis_index, this resource
    * declares the single key chassis_index.
    */
   public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
   {
      return new SnmpResourceDefinition("chassis_power", "Chassis Power")
         .withSnmpKeyMetrics(new SnmpKeyMetricDefinition("chassis_index", "Chassis Index"))
         .withSnmpMetrics(getSnmpMetrics());
   }
   
   /**
    * Every entry is declared with asString whatever its unit, so the watt, kilowatt-hour and
    * ampere figures are typed as strings, not as integers like the chassis and probe readings.
    */
   private static List<SnmpMetricDefinition> getSnmpMetrics() throws ExUnoException
   {
      // The three reset entries, columns 7, 9 and 11, each follow the figure they go with
      // (cumulative usage at 6, peak at 8, minimum at 10) and are the only UNITLESS properties
      // here; column 12 is not defined, so the list jumps from 11 to 13 for the two instantaneous
      // readings.
      return Arrays.asList(
         new SnmpMetricDefinition("potential_power", "Potential Power", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.2"))
            .asString().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("idle_power", "Idle Power", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.3"))
            .asString().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("maximum_power_specification", "Maximum Power Specification", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.4"))
            .asString().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("power_surplus", "Power Surplus", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.5"))
            .asString().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("cumulative_power_usage", "Cumulative Power Usage", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.6"))
            .asString().withUnits(ExUnoUnit.KILOWATT_HOURS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("last_power_usage_reset", "Last Power Usage Reset", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.7"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("peak_usage", "Peak Usage", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.8"))
            .asString().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("last_peak_usage_reset", "Last Peak Usage Reset", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.9"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("minimum_usage", "Minimum Usage", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.10"))
            .asString().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("last_minimum_usage_reset", "Last Minimum Usage Reset", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.11"))
            .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("instantaneous_power_usage", "Instantaneous Power Usage", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.13"))
            .asString().withUnits(ExUnoUnit.WATTS).withCategory(ExUnoCategory.DETAILS),
         new SnmpMetricDefinition("instantaneous_current_usage", "Instantaneous Current Usage", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.4.1.1.14"))
            .asString().withUnits(ExUnoUnit.AMPERES).withCategory(ExUnoCategory.DETAILS)
      );
   }
}
