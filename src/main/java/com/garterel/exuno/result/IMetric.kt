package com.garterel.exuno.result

import com.garterel.exuno.common.ExUnoDataType
import com.garterel.exuno.common.ExUnoUnit

/**
 * One measured or described value of a resource.
 */
interface IMetric {
    /**
     * ExUnoResource stores metrics under this value, so a second metric of the same type replaces
     * the first.
     */
    val type: String
    val typeLabel: String

    /** The text of the value, or null when the metric has no value. */
    val stringValue: String?

    /** The value when it is a number, otherwise null. */
    val numberValue: Number?

    /** The value when it is a boolean, otherwise null. */
    val booleanValue: Boolean?

    /** The number value cut to an int, or null when the value is not a number. */
    val intValue: Int?

    val units: ExUnoUnit
    val dataType: ExUnoDataType
    /**
     * getMetricsByTag selects metrics through hasTag and not by reading this collection.
     */
    val tags: Collection<String>

    fun hasTag(tag: String): Boolean
}
