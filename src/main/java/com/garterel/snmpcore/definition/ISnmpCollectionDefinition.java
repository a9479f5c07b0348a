package com.garterel.snmpcore.definition;

import com.garterel.exuno.common.ExUnoException;

/**
 * Interface which Snmp collection definition classes must
 * implement. All Readers and Collectors will reference this
 * class to accept any connection implementation class to
 * appropriately run.
 */
public interface ISnmpCollectionDefinition
{
    /**
     * Returns the Snmp collection definition.
     * Snmp definition is per-Exuno-class, and <b>NOT</b>
     * per-Snmp-instance.
     */
    public SnmpCollectionResultDefinition getCollectionDefinition() throws ExUnoException;
}
