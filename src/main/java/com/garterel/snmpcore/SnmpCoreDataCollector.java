package com.garterel.snmpcore;

import com.garterel.exuno.IDataCollector;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.IConnectionInfoDefinition;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.ITestConnectionResult;
import com.garterel.snmpcore.definition.SnmpTestDefinition;

import java.util.List;

import org.snmp4j.SNMP4JSettings;
import org.snmp4j.util.TableEvent;

/**
 * SnmpCoreDataCollector.java
 *
 * IDataCollector implementation for SnmpCore
 *
 */
public class SnmpCoreDataCollector implements IDataCollector {

    @Override
    public String getCollectorType() {
        return SnmpCoreDataCollectorProperties.DATA_COLLECTOR_TYPE;
    }

    @Override
    public String getCollectorVersion() {
        return SnmpCoreDataCollectorProperties.DATA_COLLECTOR_VERSION;
    }

    @Override
    public String getCollectorLabel() {
        return SnmpCoreDataCollectorProperties.DATA_COLLECTOR_LABEL;
    }

    @Override
    public String getCollectorDescription() {
        return SnmpCoreDataCollectorProperties.DATA_COLLECTOR_DESCRIPTION;
    }

    @Override
    public String getEndpointDescription() {
        return "Some device that implements SNMP";
    }

    @Override
    public IConnectionInfoDefinition describeConnectionInfo() {
        return SnmpConnectionInfoDefinition.createConnectionInfoDefinition();
    }

    @Override
    public ITestConnectionResult validateConnectionInfo(ConnectionInfo connectionInfo) {
        return SnmpConnectionInfoDefinition.validateParams(connectionInfo);
    }

    @Override
    public ITestConnectionResult testConnection(ConnectionInfo connectionInfo) {
        // SNMP4J's thread join timeout is a global setting, so it is reset from the connection
        // info before every operation; concurrent requests with different timeouts overwrite each
        // other.
        configureSnmp4j(connectionInfo);
        return SnmpTester.testConnection(connectionInfo);
    }

    @Override
    public ICollectionResult collect(ConnectionInfo connectionInfo) throws ExUnoException {
        configureSnmp4j(connectionInfo);
        return SnmpCollector.collect(connectionInfo);
    }

    /**
     * Gets the rows of a table from the target described by the connection info.
     *
     * The list of TableEvents in the return value is a list of rows, i.e a list of OIDs and their values.
     *
     * @param connectionInfo connection info for the target
     * @param lowerBoundOid lower bound for which oid to start from in the table
     * @param upperBoundOid upper bound for which oid to stop at from the table
     * @param oids String OIDs for the table we are collecting and interested in getting the values from.
     * @return A list of rows from the requested table
     * @throws ExUnoException
     */
    public List<TableEvent> getTable(ConnectionInfo connectionInfo, String lowerBoundOid, String upperBoundOid, String... oids) throws ExUnoException {
        configureSnmp4j(connectionInfo);
        return SnmpCollector.getTable(connectionInfo, lowerBoundOid, upperBoundOid, oids);
    }

    public String getOid(ConnectionInfo connectionInfo, String oid) throws ExUnoException {
        configureSnmp4j(connectionInfo);
        return SnmpCollector.getOid(connectionInfo, oid);
    }


    public ITestConnectionResultDefinition describeTestConnectionResult(){
        return SnmpTestDefinition.getTestConnectionResultDefinition();
    }

    /**
     * The timeout is converted to milliseconds before being passed to SNMP4J.
     */
    private void configureSnmp4j(ConnectionInfo connectionInfo) {
        int timeoutInterval = SnmpUtility.getTimeoutIntervalInMilliseconds(connectionInfo);
        SNMP4JSettings.setThreadJoinTimeout(timeoutInterval);
    }
}
