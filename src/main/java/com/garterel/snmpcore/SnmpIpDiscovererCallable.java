package com.garterel.snmpcore;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.snmpcore.definition.SnmpModelDefinition;
import com.garterel.snmpcore.manager.SnmpManager;
import com.garterel.snmpcore.manager.SnmpManagerFactory;

import java.util.concurrent.Callable;

/**
 * SnmpIpDiscovererCallable.java
 *
 * Threaded discovery of a single management IP: creates an SnmpManager for the IP, determines its model
 * definition and returns both as a connection point.
 */
public class SnmpIpDiscovererCallable implements Callable {
    private String managementIp; /** the management IP to discover */
    private ConnectionInfo connectionInfo;

    /**
     * Constructor for SnmpIpDiscovererCallable
     *
     * @param connectionInfo the input connection info
     * @param ip the management IP to discover
     */
    public SnmpIpDiscovererCallable(ConnectionInfo connectionInfo, String ip) {
        this.connectionInfo = connectionInfo;

        this.managementIp = ip;
    }

    /**
     * Call for the SnmpIpDiscovererCallable Returns a connectionPoint for the ip. The connection point includes an SnmpManager and SnmpModelDefinition
     * @return the connection point
     * @throws ExUnoException
     * @throws InterruptedException
     */
    @Override
    public SnmpConnectionPoint call() throws ExUnoException, InterruptedException  {
        ExUnoLogger.debug("Getting instance of SnmpManager");
        // The manager is created before the try, so a failure here has nothing to close.
        SnmpManager manager = SnmpManagerFactory.getInstance(connectionInfo, managementIp);
        ExUnoLogger.debug("Attempting to retrieve model type");

        try {
            SnmpModelDefinition modelDefinition = SnmpUtility.getSnmpModelDefinition(connectionInfo, manager);

            SnmpConnectionPoint connectionPoint = new SnmpConnectionPoint(manager, modelDefinition);

            // An interrupt after model lookup closes the manager and throws, so a cancelled
            // discovery never returns an open connection point.
            if(Thread.currentThread().isInterrupted()) {
                //hurry up and get out of it
                manager.close();
                throw new InterruptedException();
            }

            return connectionPoint;
        } catch (InterruptedException| ExUnoException ie) {
            manager.close();
            throw ie;
        }

    }
}
