package com.garterel.dell.compute.definition.resources.snmp;

import com.garterel.exuno.common.ExUnoCategory;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoUnit;
import com.garterel.snmpcore.definition.SnmpKeyMetricDefinition;
import com.garterel.snmpcore.definition.SnmpMetricDefinition;
import com.garterel.snmpcore.definition.SnmpResourceDefinition;

import org.snmp4j.smi.OID;

/**
 * Network Device group describes a physical network card interface and is identified by networkDeviceIndex [networkDeviceIndex].[chassisIndex].
 *
 * enterprises.674.10892.5.4.1100.90.1.X is the column object mapping for the en definition.
 */
public class NetworkDeviceDefinition {

  /**
   * Creates the SnmpResourceDefinition for the network device.
   *
   * @return The fully defined definition for the resource.
   * @throws ExUnoException
   */
  public static SnmpResourceDefinition getSnmpDefinition() throws ExUnoException {
    // This resource defines no discovery metrics and has no name tag on either key. It is built
    // only from the two index keys and the MAC address column, which is column 15 of table
    // 1100.90.
    return new SnmpResourceDefinition("network_device", "Network Device")
        .withSnmpKeyMetrics(
            new SnmpKeyMetricDefinition("index", "Index"),
            new SnmpKeyMetricDefinition("chassis_index", "Chassis Index")
        )
        .withSnmpMetrics(
          new SnmpMetricDefinition("mac_address", "MAC Address", "dell_server", new OID("1.3.6.1.4.1.674.10892.5.4.1100.90.1.15"))
              .asString().asProperty().withUnits(ExUnoUnit.UNITLESS).withCategory(ExUnoCategory.DETAILS)
        );
  }
}
