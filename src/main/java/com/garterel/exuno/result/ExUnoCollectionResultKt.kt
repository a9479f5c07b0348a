package com.garterel.exuno.result

/**
 * Deprecation text telling callers to build a new collection result rather than set timestamps on
 * one.
 */
private const val SET_TIMESTAMP_DEPRECATION_MESSAGE = "Re-create the collection result if you want to set metric timestamps"
