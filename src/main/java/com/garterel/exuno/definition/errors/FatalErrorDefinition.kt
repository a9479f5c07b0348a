/*
 * Defines an error type whose severity is fixed to fatal and whose failure methods throw
 * FatalExUnoException carrying the type. Its message comes from the first error data item.
 */
package com.garterel.exuno.definition.errors

import com.garterel.exuno.common.ExUnoErrorData
import com.garterel.exuno.common.ExUnoErrorSeverity
import com.garterel.exuno.common.FatalExUnoException
import com.garterel.exuno.definition.ErrorDefinition
import com.garterel.exuno.logging.ExUnoLogger

open class FatalErrorDefinition(
        type: String?,
        typeLabel: String?
) : ErrorDefinition(type, typeLabel) {

    init {
        severity = ExUnoErrorSeverity.FATAL
    }

    @Deprecated("Please use the compiler-friendly failExecution() instead",
            ReplaceWith("failExecution(message)"))
    open fun failCollection(message: String?) {
        throw FatalExUnoException(type, message)
    }

    /**
     * Returning Nothing lets the compiler treat code after a call as unreachable.
     */
    fun failExecution(message: String): Nothing {
        throw FatalExUnoException(type, message)
    }

    override fun buildMessage(errorData: Collection<ExUnoErrorData>): String {
        // Extra items are only logged; the message still uses the first item alone.
        if (errorData.size > 1) {
            ExUnoLogger.error {
                "Received an unexpected amount of error data (${errorData.size}) " +
                        "for fatal error type `${typeLabel}`."
            }
        }

        val message = errorData.firstOrNull()?.text

        // Empty data or a null text falls back to this generic message.
        return message ?: "A fatal exception occurred during collection."
    }
}
