package com.garterel.exuno.common

/**
 * Ends an execution for an error of the given type; unchecked so that Kotlin callers can return Nothing.
 */
class FatalExUnoException(val type: String?, message: String?) : RuntimeException(message)
