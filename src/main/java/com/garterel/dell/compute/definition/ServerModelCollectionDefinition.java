/*
 * Assembles the SNMP collection definition for a server model. The server resource is primary, and
 * fourteen component resources are listed as its children. All of them are tied to a model named
 * "dell_server" with identifier "674.10892.5". It fills the same ISnmpCollectionDefinition role as
 * ChassisModelCollectionDefinition. Network device and system BIOS appear here, though
 * DellComputeCollectionDefinition's data-provider resource list has no counterpart for either.
 */
package com.garterel.dell.compute.definition;

import com.garterel.dell.compute.definition.resources.snmp.AmperageProbeDefinition;
import com.garterel.dell.compute.definition.resources.snmp.CoolingDeviceDefinition;
import com.garterel.dell.compute.definition.resources.snmp.IntrusionProbeDefinition;
import com.garterel.dell.compute.definition.resources.snmp.MemoryDeviceDefinition;
import com.garterel.dell.compute.definition.resources.snmp.NetworkDeviceDefinition;
import com.garterel.dell.compute.definition.resources.snmp.PhysicalDiskDefinition;
import com.garterel.dell.compute.definition.resources.snmp.PowerUnitDefinition;
import com.garterel.dell.compute.definition.resources.snmp.ProcessorDeviceDefinition;
import com.garterel.dell.compute.definition.resources.snmp.RackPowerSupplyDefinition;
import com.garterel.dell.compute.definition.resources.snmp.ServerDefinition;
import com.garterel.dell.compute.definition.resources.snmp.SystemBatteryDefinition;
import com.garterel.dell.compute.definition.resources.snmp.SystemBiosDefinition;
import com.garterel.dell.compute.definition.resources.snmp.TemperatureProbeDefinition;
import com.garterel.dell.compute.definition.resources.snmp.VirtualDiskDefinition;
import com.garterel.dell.compute.definition.resources.snmp.VoltageProbeDefinition;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.snmpcore.definition.ISnmpCollectionDefinition;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpModelDefinition;

public class ServerModelCollectionDefinition implements ISnmpCollectionDefinition  {

    @Override
    public SnmpCollectionResultDefinition getCollectionDefinition() throws ExUnoException {
        // Each call builds a fresh result and calls every getSnmpDefinition again. Nothing here
        // catches an ExUnoException, so one from any of them reaches the caller. The children form
        // a flat list under the server, so nesting such as power unit to rack power supply is not
        // expressed here, unlike in the relationship list of DellComputeCollectionDefinition.
        return new SnmpCollectionResultDefinition()
                .withPrimaryResourceDefinition(ServerDefinition.getSnmpDefinition())
                .withChildResourceDefinitions(
                        PowerUnitDefinition.getSnmpDefinition(),
                        RackPowerSupplyDefinition.getSnmpDefinition(),
                        SystemBatteryDefinition.getSnmpDefinition(),
                        VoltageProbeDefinition.getSnmpDefinition(),
                        AmperageProbeDefinition.getSnmpDefinition(),
                        TemperatureProbeDefinition.getSnmpDefinition(),
                        MemoryDeviceDefinition.getSnmpDefinition(),
                        ProcessorDeviceDefinition.getSnmpDefinition(),
                        CoolingDeviceDefinition.getSnmpDefinition(),
                        PhysicalDiskDefinition.getSnmpDefinition(),
                        VirtualDiskDefinition.getSnmpDefinition(),
                        NetworkDeviceDefinition.getSnmpDefinition(),
                        IntrusionProbeDefinition.getSnmpDefinition(),
                        SystemBiosDefinition.getSnmpDefinition()
                    )
                .withModelDefinition(
                        new SnmpModelDefinition("dell_server", "674.10892.5")
                );
    }
}
