package com.garterel.exuno;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.IConnectionInfoDefinition;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.ITestConnectionResult;

/**
 * A data collector that the collection platform loads: it describes and validates its connection
 * fields, tests a connection and collects resources.
 */
public interface IDataCollector {

    String getCollectorType();

    String getCollectorVersion();

    String getCollectorLabel();

    String getCollectorDescription();

    String getEndpointDescription();

    IConnectionInfoDefinition describeConnectionInfo();

    /**
     * Both validation and the connection test return their outcome in a result. They declare no
     * checked exception.
     */
    ITestConnectionResult validateConnectionInfo(ConnectionInfo connectionInfo);

    ITestConnectionResult testConnection(ConnectionInfo connectionInfo);

    /**
     * Only collection declares ExUnoException, so a failed collect can throw instead of returning
     * a result.
     */
    ICollectionResult collect(ConnectionInfo connectionInfo) throws ExUnoException;
}
