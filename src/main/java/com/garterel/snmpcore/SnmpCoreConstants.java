package com.garterel.snmpcore;

import java.util.Map;

import org.snmp4j.smi.OID;

/**
 * SnmpCoreConstants.java
 *
 * OIDs, boolean spellings and connection info timeout settings shared by the SNMP core.
 */
public class SnmpCoreConstants {

    /** sysObjectID; walked for the model ID, SnmpManager strips the trailing ".0" before the walk */
    public static final String SYS_OBJECT_OID = "1.3.6.1.2.1.1.2.0";

    /** sysDescr; walked for the model description */
    public static final String SYS_DESC = "1.3.6.1.2.1.1.1.0";

    /**
     * snmpEngineID. Walked with TreeUtils directly, which does not strip ".0", so this is the walk
     * root and not the instance OID.
     */
    public static final OID CONTEXT_ENGINE_OID = new OID("1.3.6.1.6.3.10.2.1.1");

    /**
     * Boolean spellings a varbind may carry, keyed in lower case. MetricHelpers only takes a
     * varbind for a boolean when its text is "true" or "false".
     */
    public static final Map<String, Boolean> VALID_BOOLEANS = Map.of("true", Boolean.TRUE, "false", Boolean.FALSE);

    /**
     * The timeout parameters of the connection info. Every value in the connection info is in
     * seconds; SnmpUtility converts the request and socket timeouts to milliseconds for SNMP4J.
     */
    public enum TIMEOUT_INTERVAL {
        /** Time before a confirmed request is resent or timed out. */
        REQUEST("timeout_interval", "Timeout Interval", 5),
        /** Socket timeout for incoming messages; zero means infinite (the SNMP4J default). */
        SOCKET("socket_timeout_interval", "Socket Timeout Interval", 0),
        /** Time allowed for discovery against one target. */
        DISCOVERY("discovery_timeout", "Discovery Timeout", 60),
        /** Time allowed for collection against one target. */
        COLLECTION("collection_timeout", "Collection Timeout", 600);

        private final String key;
        private final String label;
        /**
         * Seconds, like every connection info value. SnmpUtility applies floors: request at least
         * 1, socket at least 0, discovery and collection at least 1.
         */
        private final int defaultSeconds;

        TIMEOUT_INTERVAL(String key, String label, int defaultSeconds) {
            this.key = key;
            this.label = label;
            this.defaultSeconds = defaultSeconds;
        }

        /** The connection info key. */
        public String getKey() {
            // The same key is used to read the value through ConnectionInfo.getInteger.
            return key;
        }

        public String getLabel() {
            return label;
        }

        /** The default in seconds, used when the connection info has no value. */
        public int getDefault() {
            // Not clamped here. For example, the REQUEST default of 5 becomes 5000 ms in
            // SnmpUtility, and a configured 0 is raised to 1 s first.
            return defaultSeconds;
        }
    }
}
