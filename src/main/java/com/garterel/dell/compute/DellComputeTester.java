package com.garterel.dell.compute;

import com.garterel.dell.compute.definition.ChassisModelCollectionDefinition;
import com.garterel.dell.compute.definition.ServerModelCollectionDefinition;
import com.garterel.exuno.common.ExUnoTimer;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ITestConnectionResult;
import com.garterel.snmpcore.SnmpCoreDataCollector;

/**
 * <p>
 * For information on test connection, see the description for the method in the
 * interface ISelfDescribingDataCollector.
 */
class DellComputeTester
{
    /**
     * This method is used to test the connection to the endpoint.
     * The server definition is tried first, then the chassis definition if that fails.
     *
     * @param connectionInfo Credentials used to validate at endpoint
     * @return The test result
     */
    public static ITestConnectionResult testConnection(ConnectionInfo connectionInfo)
    {
        ITestConnectionResult testResult = testModel(connectionInfo, ServerModelCollectionDefinition.class.getCanonicalName());
        // The chassis result replaces the server result, so when both fail the caller sees the
        // chassis failure.
        if (testResult.failed())
        {
            testResult = testModel(connectionInfo, ChassisModelCollectionDefinition.class.getCanonicalName());
        }
        return testResult;
    }

    /**
     * This is the definition for the structure of the data returned from a test connection.
     *
     * @return The definition of the structure of the test connection.
     */
    public static ITestConnectionResultDefinition testConnectionDefinition()
    {
        SnmpCoreDataCollector snmp = new SnmpCoreDataCollector();
        return snmp.describeTestConnectionResult();
    }

    /*******************************************************************
     * Private Helper Methods
     *******************************************************************/

    //Runs an SNMP test connection using the given definition class
    private static ITestConnectionResult testModel(ConnectionInfo connectionInfo, String definitionFile)
    {
        String timerString = "SNMP Test Connection " + definitionFile;
        ExUnoTimer.captureTime(timerString);
        SnmpCoreDataCollector snmp = new SnmpCoreDataCollector();
        // The definition class is written onto the caller's connection info, and the value stays
        // set after the test returns.
        connectionInfo.add("system_definition_class", definitionFile);
        ITestConnectionResult testResult = snmp.testConnection(connectionInfo);
        ExUnoTimer.logSecondsSince(timerString);
        return testResult;
    }
}
