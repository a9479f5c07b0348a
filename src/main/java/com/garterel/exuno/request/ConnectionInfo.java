package com.garterel.exuno.request;

import com.garterel.exuno.common.ExUnoException;
import com.garterel.exuno.logging.ExUnoLogger;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The connection parameters a collector is called with: string values by key.
 */
public class ConnectionInfo {
    private final Map<String, String> entries = new LinkedHashMap<>();

    public ConnectionInfo() {
        this(Collections.<String, String>emptyMap());
    }

    /**
     * The entries are copied; later changes to the map do not show here.
     */
    public ConnectionInfo(Map<String, String> entries) {
        // The entries are kept in the iteration order of the given map.
        this.entries.putAll(entries);
    }

    /**
     * @return the value, or null when there is no entry for the key
     */
    public String get(String key) {
        return entries.get(key);
    }

    /**
     * True when there is an entry for the key, whatever its value.
     */
    public boolean has(String key) {
        return entries.containsKey(key);
    }

    /**
     * Adds the entry, replacing any value already held for the key.
     */
    public void add(String key, String value) {
        entries.put(key, value);
    }

    /**
     * Reads the value as parseBoolean does: true, t, yes, y, 1 or false, f, no, n, 0, ignoring case.
     *
     * @throws ExUnoException if there is no entry for the key or its value is not a boolean
     */
    public boolean getBoolean(String key) throws ExUnoException {
        return ParseBooleanKt.parseBoolean(entries.get(key));
    }

    /**
     * @return the value as an int, or defaultValue when there is no entry for the key or its value
     * is not an integer (which is logged)
     */
    public int getInteger(String key, int defaultValue) {
        String value = entries.get(key);
        // An entry with a null value is treated as absent here, though has() reports true for it.
        if (value == null) {
            return defaultValue;
        }
        try {
            // Only a plain optionally signed integer parses, so " 8080" or "80.0" falls back to
            // the default.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            ExUnoLogger.warn("Connection info entry " + key + " is not an integer; using " + defaultValue, e);
            return defaultValue;
        }
    }
}
