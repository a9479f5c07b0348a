package com.garterel.exuno.common;

/**
 * How far a target version is supported. UNKNOWN reports a version that was not found.
 */
public enum SupportLevel {
    SUPPORTED,
    UNSUPPORTED,
    /**
     * No version was found, so this says nothing about support.
     */
    UNKNOWN
}
