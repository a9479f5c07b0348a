/*
 * Checks the static helpers of SnmpUtility: parsing the management_ip list, comparing addresses
 * and loading the system definition class named in a ConnectionInfo.
 */
package com.garterel.snmpcore;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.request.ConnectionInfo;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SnmpUtilityTest {

    @Test
    void managementIpsKeepTheirOrderWithoutSpacesOrEmptyEntries() {
        ConnectionInfo connectionInfo = new ConnectionInfo(Map.of("management_ip", " 10.0.0.9 ,10.0.0.10,, 192.168.1.1 ,10.0.0.9"));

        assertEquals(List.of("10.0.0.9", "10.0.0.10", "192.168.1.1"), SnmpUtility.getIpsFromConnectionInfo(connectionInfo));
        assertEquals(List.of(), SnmpUtility.getIpsFromConnectionInfo(new ConnectionInfo(Map.of("management_ip", " , "))));
        // A value of only blanks and commas and a missing key both give an empty list, not an
        // exception.
        assertEquals(List.of(), SnmpUtility.getIpsFromConnectionInfo(new ConnectionInfo()));
    }

    @Test
    void higherIpComparesAddressesNumerically() {
        // Parts compare as numbers, so 10 is above 9 and 192 above 20 where text order would say
        // the reverse; equal addresses are not higher.
        assertTrue(SnmpUtility.isHigherIp("10.0.0.10", "10.0.0.9"));
        assertFalse(SnmpUtility.isHigherIp("10.0.0.9", "10.0.0.10"));
        assertTrue(SnmpUtility.isHigherIp("192.168.0.1", "20.0.0.1"));
        assertFalse(SnmpUtility.isHigherIp("10.0.0.9", "10.0.0.9"));
        // IPv6 groups compare by value too, so 10 is above 9.
        assertTrue(SnmpUtility.isHigherIp("fe80::10", "fe80::9"));
    }

    @Test
    void unknownSystemDefinitionClassIsAnExUnoException() {
        ConnectionInfo unknown = new ConnectionInfo(Map.of("system_definition_class", "com.garterel.dell.compute.definition.NoSuchDefinition"));
        ConnectionInfo notADefinition = new ConnectionInfo(Map.of("system_definition_class", "java.lang.String"));

        // A class that cannot be found, a class that is not a definition and a missing key all
        // fail with ExUnoException.
        assertThrows(ExUnoException.class, () -> SnmpUtility.getSnmpCollectionDefinition(unknown));
        assertThrows(ExUnoException.class, () -> SnmpUtility.getSnmpCollectionDefinition(notADefinition));
        assertThrows(ExUnoException.class, () -> SnmpUtility.getSnmpCollectionDefinition(new ConnectionInfo()));
    }
}
