/*
 * Assembles a string identifier from a required resource type plus key metric pairs, kept sorted
 * by metric type. Callers add metrics through the constructor or addKeyMetric, then call build,
 * which appends each pair after the delimiter as type, pointer, value. For example, type "db" with
 * metrics host=a and env=b builds "db | env => b | host => a". The deprecated setters change the
 * separators or drop the type or value part of each pair.
 */
package com.garterel.exuno.common

private const val ID_FORMAT_IS_INTERNAL = "The format of Ex Uno resource IDs is standardized and its implementation details should not be of interest to consumers"

open class ResourceIdBuilder(
    resourceType: String?
) {
    /**
     * A null type fails at construction with IllegalArgumentException.
     */
    private val resourceType: String = requireNotNull(resourceType) { "Resource Type may not be null" }

    /**
     * Adding an existing metric type again replaces its value.
     */
    private val keyMetrics = sortedMapOf<String, String>()

    @Deprecated(ID_FORMAT_IS_INTERNAL)
    @get:JvmName("getDelimiterProperty")
    @set:JvmName("setDelimiterProperty")
    var delimiter: String = " | "

    @Deprecated(ID_FORMAT_IS_INTERNAL)
    @get:JvmName("getPointerProperty")
    @set:JvmName("setPointerProperty")
    var pointer: String = " => "

    private var includeMetricType: Boolean = true

    private var includeMetricValue: Boolean = true

    constructor(resourceType: String?, metricType: String?, metricValue: String?) : this(resourceType) {
        addKeyMetric(metricType, metricValue)
    }

    open fun addKeyMetric(metricType: String?, metricValue: String?) {
        // Pairs with a null side are dropped without error.
        if (metricType != null && metricValue != null) {
            keyMetrics[metricType] = metricValue
        }
    }

    open fun build(): String {
        val id = StringBuilder(resourceType)
        keyMetrics.forEach { (metricType, metricValue) ->
            when {
                includeMetricType && includeMetricValue -> id.append(delimiter)
                    .append(metricType)
                    .append(pointer)
                    .append(metricValue)

                includeMetricType -> id.append(delimiter)
                    .append(metricType)

                // With both flags false no branch matches, so the result is just the resource
                // type.
                includeMetricValue -> id.append(delimiter)
                    .append(metricValue)
            }
        }

        return id.toString()
    }

    @Deprecated(ID_FORMAT_IS_INTERNAL)
    open fun getDelimiter(): String = delimiter

    // A null delimiter leaves the current one unchanged
    @Deprecated(ID_FORMAT_IS_INTERNAL)
    open fun setDelimiter(delimiter: String?) {
        delimiter?.let { this.delimiter = it }
    }

    @Deprecated(ID_FORMAT_IS_INTERNAL)
    open fun getPointer(): String = pointer

    // A null pointer leaves the current one unchanged
    @Deprecated(ID_FORMAT_IS_INTERNAL)
    open fun setPointer(pointer: String?) {
        pointer?.let { this.pointer = it }
    }

    @Deprecated(ID_FORMAT_IS_INTERNAL)
    open fun setIncludeMetricType(includeMetricType: Boolean) {
        this.includeMetricType = includeMetricType
    }

    @Deprecated(ID_FORMAT_IS_INTERNAL)
    open fun setIncludeMetricValue(includeMetricValue: Boolean) {
        this.includeMetricValue = includeMetricValue
    }
}
