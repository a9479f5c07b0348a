package com.garterel.snmpcore;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.logging.ExUnoLogger;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.snmpcore.definition.ISnmpCollectionDefinition;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpModelDefinition;
import com.garterel.snmpcore.helpers.ModelHelpers;
import com.garterel.snmpcore.manager.SnmpManager;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * SnmpUtility.java
 *
 * Reads the SNMP settings out of the connection info, with the defaults that
 * SnmpConnectionInfoDefinition declares, and resolves the collection and model definitions.
 */
public class SnmpUtility {

    private static final String SYSTEM_DEFINITION_CLASS = "system_definition_class";
    private static final String MANAGEMENT_IP = "management_ip";
    private static final String MANAGEMENT_IP_DELIMITER = ",";
    private static final String MODEL = "model";
    private static final String COLLECTION_MODE = "collection_mode";
    private static final String DISCOVERY_MODE = "discovery";
    private static final String MAX_THREADS = "max_threads";
    private static final int DEFAULT_MAX_THREADS = 100;

    private static final Pattern IPV4_ADDRESS = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");
    private static final Pattern IPV6_ADDRESS = Pattern.compile("[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*(%[0-9A-Za-z_.-]+)?");

    /**
     * Loads the class named by system_definition_class and returns its collection definition. The
     * class is instantiated on every call, so each caller gets a fresh definition.
     *
     * @param connectionInfo the input connection info
     * @return the collection definition of the system definition class
     * @throws ExUnoException when the key is missing, the class can not be found or created, or it
     * is not an ISnmpCollectionDefinition
     */
    public static SnmpCollectionResultDefinition getSnmpCollectionDefinition(ConnectionInfo connectionInfo) throws ExUnoException {
        String className = connectionInfo.get(SYSTEM_DEFINITION_CLASS);
        if (className == null || className.trim().isEmpty()) {
            throw new ExUnoException(SYSTEM_DEFINITION_CLASS + " does not exist in connection info.");
        }
        className = className.trim();

        ISnmpCollectionDefinition systemDefinition;
        try {
            Class<?> definitionClass = Class.forName(className);
            if (!ISnmpCollectionDefinition.class.isAssignableFrom(definitionClass)) {
                throw new ExUnoException("System definition class '" + className + "' is not an " + ISnmpCollectionDefinition.class.getSimpleName() + ".");
            }
            systemDefinition = (ISnmpCollectionDefinition) definitionClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new ExUnoException("Could not create system definition class '" + className + "'.", e);
        }

        SnmpCollectionResultDefinition collectionDefinition = systemDefinition.getCollectionDefinition();
        if (collectionDefinition == null) {
            throw new ExUnoException("System definition class '" + className + "' returned no collection definition.");
        }
        return collectionDefinition;
    }

    /**
     * Determines the model of the device behind the manager. The sysObjectID is always read, so an
     * unreachable device or wrong credentials fail here. A non-empty "model" in the connection info
     * picks that model of the definition; otherwise the sysObjectID and sysDescr are matched
     * against the models' regular expressions.
     *
     * @param connectionInfo the input connection info
     * @param manager manager for a single management IP
     * @return the model definition for the device
     * @throws ExUnoException when the device does not answer or no model matches
     */
    public static SnmpModelDefinition getSnmpModelDefinition(ConnectionInfo connectionInfo, SnmpManager manager) throws ExUnoException {
        SnmpCollectionResultDefinition collectionDefinition = getSnmpCollectionDefinition(connectionInfo);

        String modelId = manager.discoverModel();

        String model = connectionInfo.get(MODEL);
        if (model != null && !model.trim().isEmpty()) {
            model = model.trim();
            // A forced model is taken as given, whatever the device reports as its sysObjectID.
            if (!collectionDefinition.hasModel(model)) {
                throw new ExUnoException("Model '" + model + "' is not defined. Defined models: " + collectionDefinition.getModelIds());
            }
            ExUnoLogger.debug("Using model '" + model + "' from connection info for device with model ID " + modelId);
            return collectionDefinition.getModel(model);
        }

        String modelDescription = manager.discoverDescription();
        return ModelHelpers.findModelByRegex(collectionDefinition, modelId, modelDescription);
    }

    /**
     * Splits the management_ip list on commas. Entries are trimmed, empty entries dropped and
     * repeated entries kept once, in the order given.
     *
     * @param connectionInfo the input connection info
     * @return the management IPs, empty when none are given
     */
    public static List<String> getIpsFromConnectionInfo(ConnectionInfo connectionInfo) {
        String ipList = connectionInfo.get(MANAGEMENT_IP);
        Set<String> ips = new LinkedHashSet<>();
        if (ipList != null) {
            for (String ip : ipList.split(MANAGEMENT_IP_DELIMITER)) {
                String trimmed = ip.trim();
                if (!trimmed.isEmpty()) {
                    ips.add(trimmed);
                }
            }
        }
        return new ArrayList<>(ips);
    }

    /**
     * The thread pool size for discovery and collection, at least 1.
     */
    public static int getMaxThreads(ConnectionInfo connectionInfo) {
        return Math.max(1, connectionInfo.getInteger(MAX_THREADS, DEFAULT_MAX_THREADS));
    }

    /**
     * The request timeout, converted from the seconds of the connection info. At least one second,
     * since zero would time every request out at once.
     */
    public static int getTimeoutIntervalInMilliseconds(ConnectionInfo connectionInfo) {
        return toMilliseconds(Math.max(1, getSeconds(connectionInfo, SnmpCoreConstants.TIMEOUT_INTERVAL.REQUEST)));
    }

    /**
     * The socket timeout, converted from the seconds of the connection info; 0 means infinite.
     */
    public static int getSocketTimeoutIntervalInMilliseconds(ConnectionInfo connectionInfo) {
        return toMilliseconds(Math.max(0, getSeconds(connectionInfo, SnmpCoreConstants.TIMEOUT_INTERVAL.SOCKET)));
    }

    /**
     * The time in seconds allowed for discovery of one target, at least 1.
     */
    public static int getDiscoveryTimeoutInSeconds(ConnectionInfo connectionInfo) {
        return Math.max(1, getSeconds(connectionInfo, SnmpCoreConstants.TIMEOUT_INTERVAL.DISCOVERY));
    }

    /**
     * The time in seconds allowed for collection from one target, at least 1.
     */
    public static int getCollectionTimeoutInSeconds(ConnectionInfo connectionInfo) {
        return Math.max(1, getSeconds(connectionInfo, SnmpCoreConstants.TIMEOUT_INTERVAL.COLLECTION));
    }

    /**
     * True only when collection_mode is "discovery"; the default is "collect".
     */
    public static boolean isDiscoveryMode(ConnectionInfo connectionInfo) {
        String mode = connectionInfo.get(COLLECTION_MODE);
        return mode != null && DISCOVERY_MODE.equalsIgnoreCase(mode.trim());
    }

    /**
     * True when a primary resource with this identifier value was already collected.
     *
     * @param identifierValue the primary identifier value, e.g. a service tag
     * @param primaryResourceIdentifiers the identifiers collected so far
     */
    public static boolean isDuplicate(String identifierValue, HashMap<String, SnmpPrimaryIdentifierInfo> primaryResourceIdentifiers) {
        return primaryResourceIdentifiers.containsKey(identifierValue);
    }

    /**
     * True when candidateIp orders above recordedIp. Address literals compare by their numeric
     * value (so 10.0.0.10 is above 10.0.0.9, and any IPv6 address above any IPv4 address); host
     * names order above all addresses and compare as text among themselves. The order is total, so
     * the IP that is kept for a duplicate does not depend on which thread ran first.
     *
     * @param candidateIp the IP of the manager that found the duplicate
     * @param recordedIp the IP recorded for the identifier
     */
    public static boolean isHigherIp(String candidateIp, String recordedIp) {
        BigInteger candidate = toNumber(candidateIp);
        BigInteger recorded = toNumber(recordedIp);
        if (candidate != null && recorded != null) {
            return candidate.compareTo(recorded) > 0;
        }
        if (candidate != null || recorded != null) {
            return candidate == null;
        }
        return candidateIp.compareTo(recordedIp) > 0;
    }

    /**
     * The numeric value of an IPv4 or IPv6 address literal, or null for anything else. Only
     * literals are parsed, so no name is ever looked up.
     */
    private static BigInteger toNumber(String ip) {
        String address = ip.trim();
        if (IPV4_ADDRESS.matcher(address).matches()) {
            long value = 0;
            for (String octet : address.split("\\.")) {
                int part = Integer.parseInt(octet);
                if (part > 255) {
                    return null;
                }
                value = (value << 8) | part;
            }
            return BigInteger.valueOf(value);
        }
        if (IPV6_ADDRESS.matcher(address).matches()) {
            try {
                // Only hex digits, ':' and '.' reach here, which InetAddress parses as an IPv6
                // literal without a name lookup.
                return new BigInteger(1, InetAddress.getByName(address).getAddress());
            } catch (UnknownHostException e) {
                return null;
            }
        }
        return null;
    }

    private static int getSeconds(ConnectionInfo connectionInfo, SnmpCoreConstants.TIMEOUT_INTERVAL timeout) {
        return connectionInfo.getInteger(timeout.getKey(), timeout.getDefault());
    }

    private static int toMilliseconds(int seconds) {
        return (int) Math.min(seconds * 1000L, Integer.MAX_VALUE);
    }
}
