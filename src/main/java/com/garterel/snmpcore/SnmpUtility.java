package com.garterel.snmpcore;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.request.ConnectionInfo;
import com.garterel.snmpcore.definition.ISnmpCollectionDefinition;
import com.garterel.snmpcore.definition.SnmpCollectionResultDefinition;
import com.garterel.snmpcore.definition.SnmpModelDefinition;
import com.garterel.snmpcore.helpers.ModelHelpers;
import com.garterel.snmpcore.manager.SnmpManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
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
    /**
     * Entries are split on this character and then trimmed, so "a, b" gives "a" and "b".
     */
    private static final String MANAGEMENT_IP_DELIMITER = ",";
    private static final String MODEL = "model";
    private static final String COLLECTION_MODE = "collection_mode";
    private static final String DISCOVERY_MODE = "discovery";
    private static final String MAX_THREADS = "max_threads";
    /**
     * Used when max_threads is absent; any configured value below 1 is raised to 1.
     */
    private static final int DEFAULT_MAX_THREADS = 100;

    // An IPv4 or IPv6 address literal (host names hold no ':').
    private static final Pattern IP_ADDRESS = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}|.*:.*");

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
        if (className == null) {
            throw new ExUnoException(SYSTEM_DEFINITION_CLASS + " does not exist in connection info.");
        }

        ISnmpCollectionDefinition systemDefinition;
        try {
            // asSubclass throws ClassCastException for a class that does not implement
            // ISnmpCollectionDefinition. A missing no-arg constructor, or one that cannot be
            // accessed or throws, ends in a ReflectiveOperationException. An error raised while
            // initialising the class is an Error, so it passes through and is not turned into an
            // ExUnoException.
            systemDefinition = Class.forName(className).asSubclass(ISnmpCollectionDefinition.class).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            // The cause is kept, so the reflective failure stays visible.
            throw new ExUnoException("Could not create system definition class '" + className + "' as an ISnmpCollectionDefinition.", e);
        }
        return systemDefinition.getCollectionDefinition();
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
        // Resolved before any SNMP request, so a missing or unloadable definition class fails
        // without contacting the device.
        SnmpCollectionResultDefinition collectionDefinition = getSnmpCollectionDefinition(connectionInfo);

        // Read even when a model is forced; in that case the value is not used afterwards.
        String modelId = manager.discoverModel();

        String model = connectionInfo.get(MODEL);
        // An empty model counts as absent and falls through to regex matching.
        if (model != null && !model.isEmpty()) {
            // A forced model is taken as given, whatever the device reports as its sysObjectID.
            if (!collectionDefinition.hasModel(model)) {
                throw new ExUnoException("Model '" + model + "' is not defined. Defined models: " + collectionDefinition.getModelIds());
            }
            return collectionDefinition.getModel(model);
        }

        // The description is read only when the model is chosen by regex.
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
        // Keeps the first occurrence of each entry, in input order.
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
        // Example: max_threads 0 or -5 gives 1; a missing key gives 100.
        return Math.max(1, connectionInfo.getInteger(MAX_THREADS, DEFAULT_MAX_THREADS));
    }

    /**
     * The request timeout, converted from the seconds of the connection info. At least one second,
     * since zero would time every request out at once.
     */
    public static int getTimeoutIntervalInMilliseconds(ConnectionInfo connectionInfo) {
        // Example: 5 s becomes 5000 ms, and 0 or a negative value becomes 1000 ms. The int product
        // wraps above 2147483 seconds.
        return Math.max(1, getSeconds(connectionInfo, SnmpCoreConstants.TIMEOUT_INTERVAL.REQUEST)) * 1000;
    }

    /**
     * The socket timeout, converted from the seconds of the connection info; 0 means infinite.
     */
    public static int getSocketTimeoutIntervalInMilliseconds(ConnectionInfo connectionInfo) {
        // A negative value is raised to 0, which means infinite.
        return Math.max(0, getSeconds(connectionInfo, SnmpCoreConstants.TIMEOUT_INTERVAL.SOCKET)) * 1000;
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
        // The comparison ignores case. A missing key (equalsIgnoreCase(null) is false) or any
        // other value means collect.
        return DISCOVERY_MODE.equalsIgnoreCase(connectionInfo.get(COLLECTION_MODE));
    }

    /**
     * True when a primary resource with this identifier value was already collected.
     *
     * @param identifierValue the primary identifier value, e.g. a service tag
     * @param primaryResourceIdentifiers the identifiers collected so far
     */
    public static boolean isDuplicate(String identifierValue, HashMap<String, SnmpPrimaryIdentifierInfo> primaryResourceIdentifiers) {
        // Only the keys are consulted; the SnmpPrimaryIdentifierInfo values play no part here.
        return primaryResourceIdentifiers.containsKey(identifierValue);
    }

    /**
     * True when candidateIp orders above recordedIp, so the IP kept for a duplicate does not depend
     * on which thread ran first. Addresses compare by value (10.0.0.10 is above 10.0.0.9, IPv6 above
     * IPv4); host names order above all addresses and compare as text among themselves.
     *
     * @param candidateIp the IP of the manager that found the duplicate
     * @param recordedIp the IP recorded for the identifier
     */
    public static boolean isHigherIp(String candidateIp, String recordedIp) {
        byte[] candidate = toAddress(candidateIp);
        byte[] recorded = toAddress(recordedIp);
        if (candidate == null || recorded == null) {
            // A host name beats an address, an address never beats a host name, and two host names
            // compare as text; for example "b.local" is above "a.local".
            return candidate == null && (recorded != null || candidateIp.compareTo(recordedIp) > 0);
        }
        if (candidate.length != recorded.length) {
            // An IPv6 address has 16 bytes against IPv4's 4 bytes, so IPv6 always ranks higher.
            return candidate.length > recorded.length;
        }
        return Arrays.compareUnsigned(candidate, recorded) > 0;
    }

    /**
     * The bytes of an IPv4 or IPv6 address literal, or null for a host name, which is not looked up.
     */
    private static byte[] toAddress(String ip) {
        // Only strings that look like literals reach getByName, which would otherwise resolve a
        // host name.
        if (!IP_ADDRESS.matcher(ip).matches()) {
            return null;
        }
        try {
            return InetAddress.getByName(ip).getAddress();
        } catch (UnknownHostException e) {
            // A string that matches the pattern but does not parse is handled like a host name.
            return null;
        }
    }

    private static int getSeconds(ConnectionInfo connectionInfo, SnmpCoreConstants.TIMEOUT_INTERVAL timeout) {
        // The default applies when the key has no value; the callers then apply their floors.
        return connectionInfo.getInteger(timeout.getKey(), timeout.getDefault());
    }
}
