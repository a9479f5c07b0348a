package com.garterel.exuno.common

/**
 * Ends an execution for an error of the given type. Unchecked, as FatalErrorDefinition throws it
 * without declaring it.
 */
class FatalExUnoException(val type: String?, message: String?) : RuntimeException(message)
