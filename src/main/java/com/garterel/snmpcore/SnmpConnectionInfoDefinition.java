/*
 * Builds the SNMP connection parameter schema and checks incoming connection info against it. The
 * schema is a single fluent chain of parameter and group definitions. Relevance rules tie them to
 * earlier choices: snmp_version picks the v2 or v3 group, and within v3 the security level turns
 * the authentication and privacy fields on or off. The enum choices for security level,
 * authentication type and privacy type come from the key sets of the SnmpManagerConstants maps,
 * through the private helper. validateParams and createConnectionInfoDefinition share no state,
 * since each call builds a fresh definition.
 */
package com.garterel.snmpcore;

import com.garterel.exuno.definition.BoundedIntegerParameterDefinition;
import com.garterel.exuno.definition.ConnectionInfoDefinition;
import com.garterel.exuno.definition.EnumParameterDefinition;
import com.garterel.exuno.definition.GroupDefinition;
import com.garterel.exuno.definition.IntegerParameterDefinition;
import com.garterel.exuno.definition.ParameterDefinition;
import com.garterel.exuno.definition.PortParameterDefinition;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.exuno.result.ITestConnectionResult;
import com.garterel.snmpcore.manager.SnmpManagerConstants;

import java.util.Set;

import org.snmp4j.mp.SnmpConstants;

/**
 * SnmpConnectionInfoDefinition.java
 *
 * Defines the SNMP connection parameters and validates connection info against them.
 *
 */
public class SnmpConnectionInfoDefinition {

    /**
     * Validates the given connection info against the SNMP connection info definition
     * @param connectionInfo ConnectionInfo to validate
     * @return ITestConnectionResult of the validation
     */
    public static ITestConnectionResult validateParams(ConnectionInfo connectionInfo) {
        // A new definition is built on every validation, so a change to
        // createConnectionInfoDefinition applies here with no cache to clear.
        ConnectionInfoDefinition definition = SnmpConnectionInfoDefinition.createConnectionInfoDefinition();
        // The validate result is passed back unchanged, so failures are reported by the
        // ConnectionInfoDefinition library and not by this class.
        return definition.validate(connectionInfo);
    }

    /**
     * Builds the full schema used both to describe the connection info and to validate it; a
     * parameter added here appears in both.
     */
    public static ConnectionInfoDefinition createConnectionInfoDefinition() {
        // Trace of the relevance rules: with snmp_version left out, the default v2c makes
        // v2_config relevant and v3_config not. With v3 and the default security level
        // SECURITY_LEVEL_NOAUTH_NOPRIV, none of the four auth and privacy fields apply. With
        // SECURITY_LEVEL_AUTH_PRIV, all four apply. With any other level, only authentication_type
        // and auth_password apply. management_ip is a list split on commas, so two addresses
        // joined by a comma give two entries. The timeout keys, labels and defaults come from the
        // SnmpCoreConstants.TIMEOUT_INTERVAL entries, so they are changed there and not here.
        // max_threads must be at least 1 and defaults to 100.
        ConnectionInfoDefinition snmpDefinition = new ConnectionInfoDefinition()
                .with(new EnumParameterDefinition("snmp_version", "SNMP Version")
                        .withValidValue("v2", "v2")
                        .withValidValue("v2c", "v2c")
                        .withValidValue("v3", "v3")
                        .asOptionalWithDefault("v2c"))
                .with(new ParameterDefinition("management_ip", "Management IP")
                        .asList(","))
                .with(new PortParameterDefinition("snmp_port", "SNMP Port")
                        .asOptionalWithDefault(SnmpConstants.DEFAULT_COMMAND_RESPONDER_PORT))
                .with(new GroupDefinition("v2_config", "SNMP v2 Configuration")
                        .relevantIfNot("snmp_version", "v3")
                        .with(new ParameterDefinition("community_string", "Community String")
                                .asSensitive()))

                .with(new GroupDefinition("v3_config", "SNMP v3 Configuration")

                        .relevantIf("snmp_version", "v3")
                        .with(new ParameterDefinition("user", "User"))
                        .with(new ParameterDefinition("context", "Context")
                                .asOptional())
                        .with(createEnumParamWithValidValues("security_level", "Security Level",SnmpManagerConstants.SECURITY_LEVELS.keySet())
                                .asOptionalWithDefault(SnmpManagerConstants.SECURITY_LEVEL_NOAUTH_NOPRIV))
                        .with(createEnumParamWithValidValues("authentication_type", "Authentication Type", SnmpManagerConstants.AUTH_TYPES.keySet())
                                .relevantIfNot("security_level", SnmpManagerConstants.SECURITY_LEVEL_NOAUTH_NOPRIV))
                        .with(new ParameterDefinition("auth_password", "Auth Password")
                                .asSensitive()
                                .relevantIfNot("security_level", SnmpManagerConstants.SECURITY_LEVEL_NOAUTH_NOPRIV))
                        .with(createEnumParamWithValidValues("privacy_type", "Privacy Type", SnmpManagerConstants.PRIV_TYPES.keySet())
                                .relevantIf("security_level", SnmpManagerConstants.SECURITY_LEVEL_AUTH_PRIV))
                        .with(new ParameterDefinition("priv_password", "Privacy Password")
                                .asSensitive()
                                .relevantIf("security_level", SnmpManagerConstants.SECURITY_LEVEL_AUTH_PRIV)))
                                .with(new GroupDefinition("snmp_connection_settings", "SNMP Connection Settings")
                                .asAdvanced()
                        .with(new IntegerParameterDefinition("retries", "Retries")
                                .asOptionalWithDefault(2))


                        .with(new IntegerParameterDefinition(SnmpCoreConstants.TIMEOUT_INTERVAL.REQUEST.getKey(), SnmpCoreConstants.TIMEOUT_INTERVAL.REQUEST.getLabel())
                                .asOptionalWithDefault(SnmpCoreConstants.TIMEOUT_INTERVAL.REQUEST.getDefault())
                                .withDescription("Timeout in seconds before a confirmed request is resent or timed out."))
                        .with(new IntegerParameterDefinition(SnmpCoreConstants.TIMEOUT_INTERVAL.SOCKET.getKey(), SnmpCoreConstants.TIMEOUT_INTERVAL.SOCKET.getLabel())
                                .asOptionalWithDefault(SnmpCoreConstants.TIMEOUT_INTERVAL.SOCKET.getDefault())
                                .withDescription("The socket timeout for incoming messages in seconds. A timeout of zero is interpreted as an infinite timeout."))
                        .with(new IntegerParameterDefinition(SnmpCoreConstants.TIMEOUT_INTERVAL.DISCOVERY.getKey(), SnmpCoreConstants.TIMEOUT_INTERVAL.DISCOVERY.getLabel())
                                .asOptionalWithDefault(SnmpCoreConstants.TIMEOUT_INTERVAL.DISCOVERY.getDefault())
                                .withDescription("The amount of time in seconds that we should allow discovery to take against a given target."))
                        .with(new IntegerParameterDefinition(SnmpCoreConstants.TIMEOUT_INTERVAL.COLLECTION.getKey(), SnmpCoreConstants.TIMEOUT_INTERVAL.COLLECTION.getLabel())
                                .asOptionalWithDefault(SnmpCoreConstants.TIMEOUT_INTERVAL.COLLECTION.getDefault())
                                .withDescription("The amount of time in seconds that we should allow collection to take against a given target."))
                        )

                .with(new GroupDefinition("advanced_snmp_collection_options", "Advanced SNMP Collection Options")
                        .asAdvanced()
                        .with(new EnumParameterDefinition("collection_mode", "Collection Mode")
                                .withValidValue("collect", "Collect")
                                .withValidValue("discovery", "Discovery")
                                .asOptionalWithDefault("collect")
                                .asHidden())
                        .with(new ParameterDefinition("model", "Model")
                                .asOptional())
                        .with(new BoundedIntegerParameterDefinition("max_threads", "Max Threads").withMin(1)
                                .asOptionalWithDefault(100)));


        // Logged only after the whole chain has been built.
        ExUnoLogger.debug("Done Creating ConnectionInfo Definition");
        // The caller gets its own instance, so changes made to it don't reach other callers.
        return snmpDefinition;
    }

    // Helper method
    private static EnumParameterDefinition createEnumParamWithValidValues(String type, String typeLabel, Set<String> values) {

        // Only the key and label are set here; the caller adds defaults and relevance to the
        // returned definition.
        EnumParameterDefinition definition = new EnumParameterDefinition(type, typeLabel);
        // An empty set produces an enum with no valid values.
        for (String value : values) {
            // The value and its display label are the same raw key string, so the keys in
            // SnmpManagerConstants are what users see and what validation accepts.
            definition.withValidValue(value, value);
        }
        // The definition is returned still open for the caller to chain further settings.
        return definition;
    }
}
