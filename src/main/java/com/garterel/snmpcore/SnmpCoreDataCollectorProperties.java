package com.garterel.snmpcore;

/**
 * SnmpCoreDataCollectorProperties.java
 *
 * Holds the data collector properties for SNMPCore
 */
class SnmpCoreDataCollectorProperties
{
    /**
     * Type defines what this data collector will be called by
     */
    public static final String DATA_COLLECTOR_TYPE = "snmp_core";

    /**
     * Version of this data collector
     */
    public static final String DATA_COLLECTOR_VERSION = "7.0.0";

    /**
     * Label for this data collector
     */
    public static final String DATA_COLLECTOR_LABEL = "SNMPCore Library";

    /**
     * Simple description for what version/endpoint this is
     */
    public static final String DATA_COLLECTOR_DESCRIPTION = "SNMPCore Library";

    /**
     * Data collector endpoint description, left blank.
     */
    public static final String DATA_COLLECTOR_ENDPOINT_DESCRIPTION = "";

}
