package com.garterel.snmpcore;

import com.garterel.exuno.common.DefinitionNotFoundException;
import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.common.ExUnoTimer;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ExUnoTestConnectionResult;
import com.garterel.exuno.result.ExUnoTestResult;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpTestDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * This test suite is designed to be a set of "quick"
 * checks to verify that everything that needs to be
 * present in the Snmp Collection is present and configured
 * in a way that it will have a good chance of running.
 */
public class SnmpTester 
{
    /**
     * This function verifies the following criteria:
     * 
     * 1. System Definition
     * 2. Ip Check
     * 3. Model Validation
     * 4. Primary Resource Identifier Walk
     */
    public static ExUnoTestConnectionResult testConnection(ConnectionInfo connectionInfo) 
    {
        // Fetched before the try block, so a failure to load the test definition propagates to the
        // caller instead of becoming a test result.
        ITestConnectionResultDefinition testDefinition = SnmpTestDefinition.getTestConnectionResultDefinition();
        
        ExUnoTimer.captureTime("Testing SNMP Connection");
        
        ExUnoTestConnectionResult result = new ExUnoTestConnectionResult();
        
        // Declared outside the try so the finally block can close whatever managers were opened,
        // even when a later check throws.
        List<SnmpConnectionPoint> connectionPoints = null;
        
        try
        {
            //
            // CHECK #1 - DOES SYSTEM DEFINITION EXIST?
            // If this test fails, we don't proceed, because collection can't happen
            //
            
            result.addCriticalResult(validateSystemDefinitionExists(connectionInfo, testDefinition));
            
            // Every check below needs the system definition, so a failed result is returned at
            // once; the timer started above is then never logged.
            if (result.failed())
                return result;
            
            
            // Resolved early so that a failure to build the collection definition lands in the
            // ExUnoException handler before any manager is opened.
            SnmpCollectionResultDefinition collectionResultDefinition = SnmpUtility.getSnmpCollectionDefinition(connectionInfo);
            
            //
            // CHECK #2 - DETERMINE IF WE CAN FIND A VALID IP ADDRESS BASED ON IP RULES
            // If this fails, we also don't proceed
            //
            
            result.addCriticalResult(validateIps(connectionInfo, testDefinition));
            
            if (result.failed())
                return result;
            
            //
            // CHECK #3 - VALIDATE SPECIFIED MODEL(S)
            // If this fails, it just means we don't continue to test
            // 
            
            ExUnoTimer.captureTime("Model Validation");
            
            // Never null: getConnectionPoints swallows lookup errors and returns an empty list,
            // which validateModel then reports as a failed check.
            connectionPoints = getConnectionPoints(connectionInfo);
            
            ExUnoTimer.logSecondsSince("Model Validation");
            
            // An empty list fails here, so the walk check below always receives at least one
            // connection point.
            result.addCriticalResult(validateModel(connectionPoints, testDefinition));
            
            if (result.failed())
                return result;
            
            //
            // CHECK #4 - ATTEMPT TO FETCH PRIMARY RESOURCE IDENTIFIER VALUE
            // if this fails it means the model or context check isn't correct
            //
            
            ExUnoTimer.captureTime("Primary Resource OID Walk");
            
            result.addCriticalResult(validateWalkWorksOnPrimaryIdentifier(collectionResultDefinition, connectionPoints, testDefinition));
            
            ExUnoTimer.logSecondsSince("Primary Resource OID Walk");
        }
        catch (DefinitionNotFoundException e)
        {
            // Caught before ExUnoException, so a missing test definition gets its own result
            // rather than the system definition message.
            result.addCriticalResult(new ExUnoTestResult("definition_duplicated", "Test definitions not duplicated", e));
        }
        catch (ExUnoException e)
        {
            result.addCriticalResult(new ExUnoTestResult(SnmpTestDefinition.SYSTEM_DEFINITION_TEST, "Could create collection definition from system definition", e));
        }
        finally 
        {
            // Close all the connection points or we might leak resources
            if (connectionPoints != null)
            {
                // Runs on early returns as well as exceptions; a null list means no manager was
                // ever requested.
                SnmpCollector.closeManagers(connectionPoints);
            }
        }
        
        // Skipped on the early returns above, so this time is logged only when all four checks ran
        // or an exception was caught.
        ExUnoTimer.logSecondsSince("Testing SNMP Connection");
        
        return result;
    }
    
    // Internal method to do the connection point fetch and return it either way
    private static List<SnmpConnectionPoint> getConnectionPoints(ConnectionInfo connectionInfo)
    {
        // Lookup failures are logged at debug level only; callers see just an empty list, never
        // the exception.
        ExUnoLogger.debug("Finding SnmpManagers with valid models");
        
        List<SnmpConnectionPoint> connectionPoints = new ArrayList<SnmpConnectionPoint>();
        
        try
        {
            // Replaces the empty default list; if the call throws, the empty list is returned
            // instead.
            connectionPoints = SnmpCollector.getManagementIps(connectionInfo);
        }
        catch (ExUnoException e)
        {
            ExUnoLogger.debug("No managers found.");
        }
        
        return connectionPoints;
    }
    
    /**
     * Passes when at least one connection point exists; the count goes into the success message,
     * e.g. "Found 3 IP(s) with valid model(s)".
     */
    private static ExUnoTestResult validateModel(List<SnmpConnectionPoint> connectionPoints, ITestConnectionResultDefinition testDefinition) throws DefinitionNotFoundException
    {
        if (connectionPoints.size() == 0)
        {
            String message = "Could not find a valid model in the specified IP range or credentials are incorrect.";
            
            ExUnoLogger.debug(message);
            
            return testDefinition.toTestResult(SnmpTestDefinition.MODEL_DEFINITION_TEST, false, message);
        }
        else 
        {
            return testDefinition.toTestResult(SnmpTestDefinition.MODEL_DEFINITION_TEST, true, "Found " + connectionPoints.size() + " IP(s) with valid model(s)");
        }
    }
    
    private static ExUnoTestResult validateIps(ConnectionInfo connectionInfo, ITestConnectionResultDefinition testDefinition) throws DefinitionNotFoundException
    {
        // The timer label names manager instantiation, but the timed call only resolves IPs from
        // the connection info.
        ExUnoTimer.captureTime("Instantiating SnmpManager");
        
        List<String> managementIps = SnmpUtility.getIpsFromConnectionInfo(connectionInfo);
        
        ExUnoTimer.logSecondsSince("Instantiating SnmpManager");
        
        // Zero resolved IPs fails the check; any positive count passes and is reported in the
        // message.
        if (managementIps.size() > 0)
        {
            return testDefinition.toTestResult(SnmpTestDefinition.IP_CONNECTION_TEST, true, "Found " + managementIps.size() + " IP(s) in specified range.");
        }
        else 
        {
            return testDefinition.toTestResult(SnmpTestDefinition.IP_CONNECTION_TEST, false, "Could not find an IP in specified range.");
        }
    }
    
    private static ExUnoTestResult validateWalkWorksOnPrimaryIdentifier(SnmpCollectionResultDefinition collectionResultDefinition, List<SnmpConnectionPoint> connectionPoints, ITestConnectionResultDefinition testDefinition) throws DefinitionNotFoundException
    {
        // We only care if this works on one of the primary models on one of the IPs. Kill method with a successful check if it works.
        
        ExUnoLogger.debug("Attempting to walk OIDs for primary resource");
        
        // Stops at the first connection point that answers; each failure is only logged, so one
        // good IP is enough to pass.
        for (SnmpConnectionPoint connectionPoint : connectionPoints)
        {
            try 
            {
                SnmpCollector.collectPrimaryResourceIdentifier(connectionPoint, collectionResultDefinition);
                
                String message = "Able to collect metrics.";
                
                ExUnoLogger.debug(message);
                
                return testDefinition.toTestResult(SnmpTestDefinition.WALK_TEST, true, message);
            }
            catch (ExUnoException e)
            {
                // Fail and move on
                ExUnoLogger.debug(e.getMessage());
            }
        }
        
        // Reached when every connection point threw, or, if called directly, when the list is
        // empty.
        return testDefinition.toTestResult(SnmpTestDefinition.WALK_TEST, false, "Could not find the primary resource identifier via snmpwalk for any of the given models.");
    }

    private static ExUnoTestResult validateSystemDefinitionExists(ConnectionInfo connectionInfo, ITestConnectionResultDefinition testDefinition) throws DefinitionNotFoundException
    {
        ExUnoLogger.debug("Checking for system_definition_class");
        
        // Passes only if the connection info carries a "system_definition_class" entry; the
        // entry's value is not checked.
        return testDefinition.toTestResult(SnmpTestDefinition.SYSTEM_DEFINITION_TEST, connectionInfo.has("system_definition_class"));
    }
}
