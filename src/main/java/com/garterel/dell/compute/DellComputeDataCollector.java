package com.garterel.dell.compute;

import com.garterel.dell.compute.definition.DellComputeCollectionDefinition;
import com.garterel.exuno.ISelfDescribingDataCollector;
import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.definition.CollectionResultDefinition;
import com.garterel.exuno.definition.ICollectionResultDefinition;
import com.garterel.exuno.definition.IConnectionInfoDefinition;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ICollectionResult;
import com.garterel.exuno.result.ITestConnectionResult;

    /**
     * <p>
     * Entry point for this data collector. Its purpose is to fulfill the methods of the
     * ISelfDescribingDataCollector interface.
     *
     * <p>
     * It implements all of the methods required to return metadata necessary
     * to collect for a given endpoint product as well as the methods to be
     * invoked for data collection and testing config
     */
    public class DellComputeDataCollector implements ISelfDescribingDataCollector
    {

        /**
         * <p>
         * This is the collector type.
         *
         * @return the collector type.
         */
        @Override
        public String getCollectorType()
        {
            return DellComputeDataCollectorProperties.DATA_COLLECTOR_TYPE;
        }

        /**
         * <p>
         * The version of this collector.
         *
         * @return Returns version of collector.
         */
        @Override
        public String getCollectorVersion()
        {
            return DellComputeDataCollectorProperties.DATA_COLLECTOR_VERSION;
        }

        /**
         * <p>
         * A descriptive label for the collector.
         *
         * @return label for the collector.
         */
        @Override
        public String getCollectorLabel()
        {
            return DellComputeDataCollectorProperties.DATA_COLLECTOR_LABEL;
        }

        /**
         * <p>
         * Brief description of the collector.
         *
         * @return description of the collector.
         */
        @Override
        public String getCollectorDescription()
        {
            return DellComputeDataCollectorProperties.DATA_COLLECTOR_DESCRIPTION;
        }

        /**
         * <p>
         * A description of the endpoint that is being monitored or configured.
         *
         * @return description of the endpoint that is being monitored or configured.
         */
        @Override
        public String getEndpointDescription()
        {
            return DellComputeDataCollectorProperties.DATA_COLLECTOR_ENDPOINT_DESCRIPTION;
        }

        /**
         * This method is used to describe what fields the user will be required to fill in
         * order for this collector to work. It will populate the fields on the page.
         *
         * @return connection info object used to populate fields
         */
        @Override
        public IConnectionInfoDefinition describeConnectionInfo()
        {
            return DellComputeConnectionInfoDefinition.getConnectionInfoDefinition();
        }

        /**
         * <p>
         * Validates the connection info against the connection info definition.
         *
         * @param connectionInfo - A collection of connection parameters mapped to their values
         * @return validation result
         */
        @Override
        public ITestConnectionResult validateConnectionInfo(ConnectionInfo connectionInfo)
        {
            // Validation is done against the same definition that the UI is built from, so any
            // field added there is checked here as well.
            return this.describeConnectionInfo().validate(connectionInfo);
        }

        /**
         * This method is used to test whether or not a user's credentials are valid.
         *
         * @param connectionInfo The credentials in the form of connection info.
         * @return test connection status
         */
        @Override
        public ITestConnectionResult testConnection(ConnectionInfo connectionInfo)
        {
            // The tester tries the server definition first and falls back to the chassis
            // definition.
            return DellComputeTester.testConnection(connectionInfo);
        }

        /**
         * This method is used to collect metric data from a given endpoint.
         *
         * @param connectionInfo The credentials in the form of connection info.
         * @return collection result
         * @throws ExUnoException This is a collection exception
         */
        @Override
        public ICollectionResult collect(ConnectionInfo connectionInfo) throws ExUnoException
        {
            // Server and chassis collection are done by DellComputeCollector, which throws only if
            // both of them fail.
            return DellComputeCollector.collect(connectionInfo);
        }

        /**
         * This is the definition for the structure of the data returned from a config test.
         *
         * @return The definition of the structure of the test connection.
         */
        @Override
        public ITestConnectionResultDefinition describeTestConnectionResult()
        {
            return DellComputeTester.testConnectionDefinition();
        }

        /**
         * This is the definition of the resources, relationships, and events that can be returned in
         * the collection result for this data collector. An empty definition is returned if a
         * duplicate entry is found.
         *
         * @return The definition of the structure of the collection result.
         */
        @Override
        public ICollectionResultDefinition describeCollectionResult()
        {
            try
            {
                // If a duplicate entry is found, the error is logged and an empty definition is
                // returned instead of an exception being raised.
                return DellComputeCollectionDefinition.describeCollectionResult();
            }
            catch (DuplicateEntryException e)
            {
                ExUnoLogger.error(e.getMessage(), e);
                // An empty definition describes no resources, relationships or events.
                return new CollectionResultDefinition();
            }
        }
    }
