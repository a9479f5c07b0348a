package com.garterel.exuno.common

/**
 * Severity of an error definition; a fatal error ends the execution.
 */
enum class ExUnoErrorSeverity {
    /**
     * ERROR lets the execution go on. Only FATAL ends it.
     */
    ERROR,
    FATAL
}
