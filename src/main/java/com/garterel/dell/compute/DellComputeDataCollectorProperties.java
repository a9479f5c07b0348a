/*
 * Fixed descriptive strings returned as-is by the collector entry point's type, version, label,
 * description and endpoint-description methods.
 */
package com.garterel.dell.compute;

/**
 * Constants defining properties of Dell Compute data collector.
 */
class DellComputeDataCollectorProperties
{
    /**
     * Returned by getCollectorType as the collector's identifier.
     */
    public static final String DATA_COLLECTOR_TYPE = "bm.exuno.dellcompute";
    public static final String DATA_COLLECTOR_VERSION = "5.0.13";
    public static final String DATA_COLLECTOR_LABEL = "Dell Compute";
    public static final String DATA_COLLECTOR_DESCRIPTION =
            "In Dell Compute, it is important to monitor the capacity, temperature, and reported health " +
            "of the servers and chassis and their related components.";
    public static final String DATA_COLLECTOR_ENDPOINT_DESCRIPTION = "Dell Compute is made up of high-end Dell PowerEdge blade servers and rack servers.";
}
