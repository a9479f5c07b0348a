/*
 * Builds the CMC server resource in one chained expression, keyed by a single index, passing one
 * discovery metric and one ordinary metric directly instead of through list-building helpers.
 */
package com.garterel.dell.compute.definition.resources.snmp;

import com.garterel.dell.compute.DellSnmpMetricConstants;
import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.snmpcore.definition.SnmpKeyMetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import org.snmp4j.smi.OID;

public class CmcServerDefinition
{
   public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException
   {
      // Slot name (column 4) is the entry tagged with NAME_TAG_SET, while service tag (column 3)
      // is a plain string property; any ExUnoException raised while building either reaches the
      // caller.
      return new SnmpResourceDefinition("cmc_server", "CMC Server")
         .withSnmpKeyMetric(new SnmpKeyMetricDefinition("index", "Index"))
         .withDiscoveryMetrics(new SnmpMetricDefinition("slot_name", "Slot Name", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.5.1.1.4"))
            .asString()
            .asProperty()
            .withUnits(ExUnoUnit.UNITLESS)
            .withCategory(ExUnoCategory.DETAILS)
            .withTags(DellSnmpMetricConstants.NAME_TAG_SET))
         .withSnmpMetrics(new SnmpMetricDefinition("service_tag", "Service Tag", "dell_chassis", new OID("1.3.6.1.4.1.674.10892.2.5.1.1.3"))
             .asString()
             .asProperty()
             .withUnits(ExUnoUnit.UNITLESS)
             .withCategory(ExUnoCategory.DETAILS));
   }
}
