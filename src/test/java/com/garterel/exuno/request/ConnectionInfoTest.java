/*
 * Checks typed reads from a ConnectionInfo built from a map and then extended with add.
 */
package com.garterel.exuno.request;

import com.garterel.exuno.common.ExUnoException;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConnectionInfoTest {

    @Test
    void typedReads() throws ExUnoException {
        ConnectionInfo connectionInfo = new ConnectionInfo(Map.of("include_snmp_alerts", "Yes", "alert_cancel_hours", "48"));
        connectionInfo.add("verbose", "false");

        // "Yes" reads as true, so getBoolean accepts more than the literal "true"; an absent key
        // has no default and throws.
        assertTrue(connectionInfo.getBoolean("include_snmp_alerts"));
        assertFalse(connectionInfo.getBoolean("verbose"));
        assertThrows(ExUnoException.class, () -> connectionInfo.getBoolean("missing"));
        // getInteger parses the stored text and falls back to the given default only when the key
        // is absent, giving 48 here and 24 below.
        assertEquals(48, connectionInfo.getInteger("alert_cancel_hours", 24));
        assertEquals(24, connectionInfo.getInteger("missing", 24));
    }
}
