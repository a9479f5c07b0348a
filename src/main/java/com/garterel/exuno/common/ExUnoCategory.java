package com.garterel.exuno.common;

/**
 * Category a metric is shown under.
 */
public enum ExUnoCategory {
    /**
     * Constant order sets ordinal() and compareTo, so reordering changes both.
     */
    DETAILS,
    STATUS,
    DISK,
    MEMORY,
    PERFORMANCE
}
