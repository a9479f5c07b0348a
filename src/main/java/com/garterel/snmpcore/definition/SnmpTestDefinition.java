package com.garterel.snmpcore.definition;

import com.garterel.exuno.common.DuplicateEntryException;
import com.garterel.exuno.definition.ITestConnectionResultDefinition;
import com.garterel.exuno.definition.TestConnectionResultDefinition;
import com.garterel.exuno.definition.TestResultDefinition;
import com.garterel.exuno.logging.ExUnoLogger;

/**
* This is the definition for test definitions
*/
public class SnmpTestDefinition {

    /**
     * These ids are the test names used in the connection result definition below.
     */
    public static String IP_CONNECTION_TEST = "ip_connection";
    public static String WALK_TEST = "snmpwalk";
    public static String SYSTEM_DEFINITION_TEST = "valid_system_definition";
    public static String MODEL_DEFINITION_TEST = "model_definition";

    /**
     * Attempts to define the default test connection result definition for the SNMP packages
     *
     * @return The default test connection definition from the tests specified, or null if a duplicate test was found.
     */
    public static ITestConnectionResultDefinition getTestConnectionResultDefinition() {
        // Stays null when a duplicate id is rejected, so callers receive null instead of a partial
        // definition.
        TestConnectionResultDefinition definition = null;
        try {
            definition = new TestConnectionResultDefinition()
                    .with(new TestResultDefinition(IP_CONNECTION_TEST, "Can connect to an ip"))
                    .with(new TestResultDefinition(WALK_TEST, "Can perform SnmpWalk"))
                    .with(new TestResultDefinition(SYSTEM_DEFINITION_TEST, "System Definition Class is defined"))
                    .with(new TestResultDefinition(MODEL_DEFINITION_TEST, "Can find definition for model"));
        }
        catch(DuplicateEntryException dee) {
            ExUnoLogger.error("Found duplicate test connection definition");
        }
        return definition;
    }
}
