/*
 * Assembles the SNMP collection definition for a chassis model. The chassis resource is the
 * primary resource, and CMC servers, chassis power supplies and chassis power are its child
 * resources. All of them are tied to a model named "dell_chassis" with the identifier
 * "674.10892.2".
 */
package com.garterel.dell.compute.definition;

import com.garterel.dell.compute.definition.resources.snmp.ChassisDefinition;
import com.garterel.dell.compute.definition.resources.snmp.ChassisPowerDefinition;
import com.garterel.dell.compute.definition.resources.snmp.ChassisPowerSupplyDefinition;
import com.garterel.dell.compute.definition.resources.snmp.CmcServerDefinition;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.snmpcore.definition.ISnmpCollectionDefinition;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpModelDefinition;

public class ChassisModelCollectionDefinition implements ISnmpCollectionDefinition {

    @Override
    public SnmpCollectionResultDefinition getCollectionDefinition() throws ExUnoException {
        // Nothing is cached, so each call builds a new result and calls every getSnmpDefinition
        // again; nothing here catches an ExUnoException, so it reaches the caller.
        return new SnmpCollectionResultDefinition()
                .withPrimaryResourceDefinition(ChassisDefinition.getSnmpDefinition())
                .withChildResourceDefinitions(
                        CmcServerDefinition.getSnmpDefinition(),
                        ChassisPowerSupplyDefinition.getSnmpDefinition(),
                        ChassisPowerDefinition.getSnmpDefinition()
                )
                .withModelDefinition(
                        new SnmpModelDefinition("dell_chassis", "674.10892.2")
                );
    }
}
