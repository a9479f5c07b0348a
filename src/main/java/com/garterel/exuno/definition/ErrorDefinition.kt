package com.garterel.exuno.definition

import com.garterel.exuno.common.ExUnoErrorData
import com.garterel.exuno.common.ExUnoErrorSeverity

/**
 * Describes one kind of error a collector can report. Subclasses decide the severity (ERROR
 * unless they set another) and how the error data becomes a message.
 */
abstract class ErrorDefinition(
        val type: String?,
        val typeLabel: String?
) {
    var severity: ExUnoErrorSeverity = ExUnoErrorSeverity.ERROR

    /**
     * Takes every error data item of this kind together, so one message can cover several
     * occurrences.
     */
    abstract fun buildMessage(errorData: Collection<ExUnoErrorData>): String
}
