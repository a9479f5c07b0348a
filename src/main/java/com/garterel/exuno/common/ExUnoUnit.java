/*
 * Units a metric value can carry, from unitless values and percentages through electrical,
 * frequency, temperature, storage and time measures.
 */
package com.garterel.exuno.common;

/**
 * Unit of a metric value.
 */
public enum ExUnoUnit {
    UNITLESS,
    PERCENT,
    WATTS,
    KILOWATT_HOURS,
    AMPERES,
    MILLIAMPERES,
    VOLTS,
    MILLIVOLTS,
    MEGAHERTZ,
    CELSIUS,
    ROTATIONS_PER_MINUTE,
    KIBIBYTES,
    MEBIBYTES,
    GIBIBYTES,
    BLOCKS,
    RACK_UNITS,
    CENTISECONDS,
    SECONDS,
    MINUTES,
    HOURS,
    DAYS,
    WEEKS
}
