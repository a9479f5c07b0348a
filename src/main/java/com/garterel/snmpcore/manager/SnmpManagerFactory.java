/*
 * Builds an SnmpManager from connection settings: getInstance reads snmp_version, validates it
 * through isVersion3 and hands off to getVersion2 or getVersion3. Each builder pulls its required
 * keys through getRequiredValue, which throws ExUnoException when a key is absent, so
 * configuration errors surface before any manager is constructed. getVersion3 also turns the
 * security level, authentication type and privacy type strings into snmp4j values through the maps
 * in SnmpManagerConstants, asking only for the credentials that level needs. An IOException from a
 * manager constructor is logged and rethrown as ExUnoException.
 */
package com.garterel.snmpcore.manager;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.snmpcore.SnmpUtility;

import java.io.IOException;

import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.smi.OID;

public class SnmpManagerFactory {

    public static SnmpManager getInstance(ConnectionInfo connectionInfo, String managementIp) throws ExUnoException {
        ExUnoLogger.debug("Instantiating SnmpManager");
        // Read with get rather than getRequiredValue; isVersion3 rejects any value that is not a
        // key of SnmpManagerConstants.SNMP_VERSIONS, so an unknown version never falls through to
        // the version 2 branch.
        String snmpVersion = connectionInfo.get("snmp_version");
        if (isVersion3(snmpVersion)){
            ExUnoLogger.debug("Creating Snmp Manager V3");
            return getVersion3(connectionInfo, managementIp);
        } else {
            ExUnoLogger.debug("Creating Snmp Manager V2");
            return getVersion2(connectionInfo, managementIp);
        }
    }

    private static SnmpVersion2 getVersion2(ConnectionInfo connectionInfo, String managementIp) throws ExUnoException {
        ExUnoLogger.debug("Getting 'snmp_port'.");
        String port = getRequiredValue(connectionInfo, "snmp_port");
        ExUnoLogger.debug("Port: <" + port + ">");

        ExUnoLogger.debug("Getting 'community_string' from ConnectionInfo.");
        String communityString = getRequiredValue(connectionInfo, "community_string");

        ExUnoLogger.debug("Getting 'retries' from ConnectionInfo.");
        // Integer.parseInt throws NumberFormatException for a non-numeric value such as "three",
        // and that exception is not turned into ExUnoException here.
        int retries = Integer.parseInt(getRequiredValue(connectionInfo, "retries"));
        ExUnoLogger.debug("Retries: <" + retries + ">");

        // Both intervals are read from connectionInfo by SnmpUtility and passed straight to the
        // constructor.
        int timeoutInterval = SnmpUtility.getTimeoutIntervalInMilliseconds(connectionInfo);
        int socketTimeoutInterval = SnmpUtility.getSocketTimeoutIntervalInMilliseconds(connectionInfo);

        ExUnoLogger.debug("Instantiating SnmpVersion2 Manager.");
        // An IOException from the constructor is logged at info level and wrapped, keeping it as
        // the cause.
        try {
            return new SnmpVersion2(managementIp, port, retries, communityString, timeoutInterval, socketTimeoutInterval);
        } catch (IOException ex) {
            String message = "Could not instantiate SnmpVersion2 Manager at ip '" + managementIp + "'.";
            ExUnoLogger.info(message);
            throw new ExUnoException(message, ex);
        }
    }

    private static SnmpVersion3 getVersion3(ConnectionInfo connectionInfo, String managementIp) throws ExUnoException {
        ExUnoLogger.debug("Getting 'snmp_port'.");
        String port = getRequiredValue(connectionInfo, "snmp_port");

        ExUnoLogger.debug("Getting 'user' from ConnectionInfo");
        String user = getRequiredValue(connectionInfo, "user");

        ExUnoLogger.debug("Getting 'security_level' from ConnectionInfo");
        // security_level must be a key of SnmpManagerConstants.SECURITY_LEVELS; its mapped int is
        // compared with the snmp4j SecurityLevel constants below.
        String securityLevelString = getRequiredValue(connectionInfo, "security_level");
        ExUnoLogger.debug("Getting 'securityLevelInt' from constants");
        // The key check runs before get() so an unknown level reports a clear message rather than
        // a NullPointerException from unboxing.
        if (!SnmpManagerConstants.SECURITY_LEVELS.containsKey(securityLevelString)) {
            throw new ExUnoException("Could not instantiate SnmpVersion3 Manager. Invalid security_level: '" + securityLevelString +
                    "'. Use key in SnmpManagerConstants.SECURITY_LEVELS.");
        }
        int securityLevelInt = SnmpManagerConstants.SECURITY_LEVELS.get(securityLevelString);

        OID authOID = null;
        String authPass = null;
        // Authentication is required at both AUTH_NOPRIV and AUTH_PRIV; at other levels authOID
        // and authPass stay null and no authentication keys are read, even if present.
        if (securityLevelInt == SecurityLevel.AUTH_NOPRIV || securityLevelInt == SecurityLevel.AUTH_PRIV) {
            ExUnoLogger.debug("Getting 'authentication_type' from ConnectionInfo");
            String authString = getRequiredValue(connectionInfo, "authentication_type");

            ExUnoLogger.debug("Setting 'authOID' from authString");
            if (!SnmpManagerConstants.AUTH_TYPES.containsKey(authString)) {
                throw new ExUnoException("Could not instantiate SnmpVersion3 Manager. Invalid authentication_type: '" + authString +
                        "'. Use key in SnmpManagerConstants.AUTH_TYPES.");
            }
            authOID = SnmpManagerConstants.AUTH_TYPES.get(authString);

            ExUnoLogger.debug("Getting 'auth_password' from ConnectionInfo");
            authPass = getRequiredValue(connectionInfo, "auth_password");
        } else {
            ExUnoLogger.debug("auth protocol not needed for security level.  Setting values to null.");
        }

        OID privOID = null;
        String privPass = null;
        // Privacy applies only at AUTH_PRIV, so that level needs all four of authentication_type,
        // auth_password, privacy_type and priv_password, while AUTH_NOPRIV needs only the first
        // two.
        if (securityLevelInt == SecurityLevel.AUTH_PRIV) {
            ExUnoLogger.debug("Getting 'privacy_type' from ConnectionInfo");
            String privString = getRequiredValue(connectionInfo, "privacy_type");

            ExUnoLogger.debug("Setting 'privOID' from privString");
            if (!SnmpManagerConstants.PRIV_TYPES.containsKey(privString)) {
                throw new ExUnoException("Could not instantiate SnmpVersion3 Manager. Invalid privacy_type: '" + privString +
                        "'. Use key in SnmpManagerConstants.PRIV_TYPES.");
            }
            privOID = SnmpManagerConstants.PRIV_TYPES.get(privString);

            ExUnoLogger.debug("Getting 'priv_password' from ConnectionInfo");
            privPass = getRequiredValue(connectionInfo, "priv_password");
        } else {
            ExUnoLogger.debug("priv protocol not needed for security level.  Setting values to null.");
        }

        ExUnoLogger.debug("Getting 'retries' from ConnectionInfo.");
        int retries = Integer.parseInt(getRequiredValue(connectionInfo, "retries"));
        ExUnoLogger.debug("Retries: <" + retries + ">");

        int timeoutInterval = SnmpUtility.getTimeoutIntervalInMilliseconds(connectionInfo);
        int socketTimeoutInterval = SnmpUtility.getSocketTimeoutIntervalInMilliseconds(connectionInfo);

        ExUnoLogger.debug("Instantiating SnmpVersion3 Manager.");
        try {
            // The null OIDs and passwords are passed through unchanged for levels that skip
            // authentication or privacy.
            return new SnmpVersion3(managementIp, port, retries, securityLevelInt, authOID, privOID, user, authPass, privPass, timeoutInterval, socketTimeoutInterval);
        } catch (IOException ex) {
            ExUnoLogger.info("Could not instantiate SnmpVersion3 Manager at ip '" + managementIp + "'.");
            throw new ExUnoException("Could not instantiate SnmpVersion3 Manager");
        }

    }

    /**
     * An snmp_version missing from SNMP_VERSIONS, including a null one, is a configuration error.
     */
    private static boolean isVersion3(String version) throws ExUnoException {
        if (!SnmpManagerConstants.SNMP_VERSIONS.containsKey(version)) {
            throw new ExUnoException("Could not instantiate SnmpManager. Invalid snmp_version: '" + version +
                    "'. Use key in SnmpManagerConstants.SNMP_VERSIONS.");
        }
        // Any recognised version whose mapped value is not SnmpConstants.version3 is treated as
        // version 2 by getInstance.
        return SnmpManagerConstants.SNMP_VERSIONS.get(version) == SnmpConstants.version3;
    }

    /**
     * Checks has before get, so a present key is returned as is, and only a missing key logs at
     * error level and throws ExUnoException naming the key, for example "retries does not exist in
     * connection info."
     */
    private static String getRequiredValue(ConnectionInfo connectionInfo, String key) throws ExUnoException{
        ExUnoLogger.debug("Checking for required parameter '" + key + "'");
        if (connectionInfo.has(key)){
            ExUnoLogger.debug("Required parameter found '" + key + "'");
            return connectionInfo.get(key);
        } else {
            String message = key + " does not exist in connection info.";
            ExUnoLogger.error(message);
            throw new ExUnoException(message);
        }

    }
}
