package com.garterel.exuno.common;

/**
 * Data type of a metric value.
 */
public enum ExUnoDataType {
    STRING,
    INTEGER,
    FLOAT,
    BOOLEAN,
    COUNTER,
    ENUM,
    DELIMITED_STRING;

    /**
     * Enum labels and delimited strings are carried as text too.
     */
    public boolean isString() {
        // Each of the seven types falls in exactly one of the three checks. ENUM counts as a
        // string and COUNTER as numeric.
        return this == STRING || this == ENUM || this == DELIMITED_STRING;
    }

    public boolean isNumeric() {
        return this == INTEGER || this == FLOAT || this == COUNTER;
    }

    public boolean isBoolean() {
        return this == BOOLEAN;
    }
}
