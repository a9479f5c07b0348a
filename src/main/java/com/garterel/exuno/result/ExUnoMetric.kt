package com.garterel.exuno.result

import com.garterel.exuno.common.ExUnoDataType
import com.garterel.exuno.common.ExUnoUnit
import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.numerouno.ConversionException
import com.garterel.numerouno.toBigDecimalExact
import com.garterel.numerouno.toBigIntegerExact
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.util.Date
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Relative tolerance for float comparison. It is built from a string so the BigDecimal is exactly
 * 0.00001 rather than the binary double's expansion.
 */
private val EPSILON = BigDecimal(1e-5.toString())
/**
 * Smallest normal float, about 1.18e-38. It scales the absolute bound used near zero.
 */
private val FLOAT_MIN_NORMAL_AS_BIG_DECIMAL = BigDecimal(java.lang.Float.MIN_NORMAL.toString())

private fun sameValue(thisValue: String?, otherValue: String?): Boolean =
        (thisValue == null && otherValue == null) ||
        (thisValue != null && otherValue != null && thisValue == otherValue)

internal fun sameValue(
        thisValue: Number?,
        otherValue: Number?,
        numericDataType: NumericDataType
): Boolean {
    // Two nulls count as the same value; a null against a non-null never does.
    return if (thisValue == null && otherValue == null) {
        true
    } else if (thisValue != null && otherValue != null) {
        sameValueNotNull(thisValue, otherValue, numericDataType)
    } else {
        false
    }
}


private fun sameValueNotNull(thisValue: Number, otherValue: Number, numericDataType: NumericDataType): Boolean {
    return when (numericDataType) {
        // Exact conversions are used so that no precision is silently lost. A value that cannot be
        // converted exactly makes the comparison conclude that the values are not the same.
        NumericDataType.Integer -> {
            // A failed conversion ends the comparison as unequal; the failure is logged first.
            val thisBigInteger = toBigIntegerExactOrNull(thisValue) ?: return false
            val otherBigInteger = toBigIntegerExactOrNull(otherValue) ?: return false

            thisBigInteger == otherBigInteger
        }

        NumericDataType.Float -> {
            val thisBigDecimal = toBigDecimalExactOrNull(thisValue) ?: return false
            val otherBigDecimal = toBigDecimalExactOrNull(otherValue) ?: return false

            thisBigDecimal.nearlyEqual(otherBigDecimal)
        }
    }
}

/**
 * Relative error is used for ordinary magnitudes and an absolute bound near zero, where relative
 * error would blow up.
 */
private fun BigDecimal.nearlyEqual(b: BigDecimal): Boolean {
    // shortcut for values that are exactly equal
    if (compareTo(b) == 0) {
        return true
    } else {
        val absA = this.abs()
        val absB = b.abs()
        // Against zero the bound is EPSILON times Float.MIN_NORMAL, about 1.18e-43, so 0 and 1e-10
        // count as different.
        val diff = subtract(b).abs()

        // Example: 1.0 and 1.000001 give diff 0.000001 and sum 2.000001. Their ratio, divided to
        // 16 digits, is about 0.0000005, which is below EPSILON, so the values count as equal.
        return if (this == BigDecimal.ZERO || b == BigDecimal.ZERO || absA.plus(absB) < FLOAT_MIN_NORMAL_AS_BIG_DECIMAL) {
            // a or b is zero or both are extremely close to it
            // relative error is less meaningful here
            diff < (EPSILON * FLOAT_MIN_NORMAL_AS_BIG_DECIMAL)
        } else {
            // use relative error
            diff.divide(absA.plus(absB), MathContext.DECIMAL64) < EPSILON
        }
    }
}

private fun toBigDecimalExactOrNull(value: Number): BigDecimal? {
    return try {
        value.toBigDecimalExact()
    } catch (e: ConversionException) {
        // Only ConversionException is caught; any other exception from the conversion reaches the
        // caller.
        logConversionException(value, "BigDecimal", e)
        return null
    }
}

private fun toBigIntegerExactOrNull(value: Number): BigInteger? {
    return try {
        value.toBigIntegerExact()
    } catch (e: ConversionException) {
        logConversionException(value, "BigInteger", e)
        return null
    }
}

private fun logConversionException(value: Number, type: String, exception: ConversionException) {
    // With no logger available, the failure is dropped silently and the comparison still reports
    // not equal.
    ExUnoLogger.get()?.let {
        if (it.isErrorEnabled) {
            it.error("Could not safely convert value $value to $type for comparison; concluding metrics are not equal", exception)
        }
    }
}

private fun sameValue(thisValue: Boolean?, otherValue: Boolean?): Boolean =
        (thisValue == null && otherValue == null) ||
        (thisValue != null && otherValue != null && thisValue == otherValue)

/**
 * Integer kinds, including the atomic ones, become Value.Integer. Any unknown Number subtype falls
 * back to Value.Float with a warning instead of failing.
 */
internal fun toNumberValue(number: Number): Value = when (number) {
        is Byte, is Short, is Int, is Long, is BigInteger, is AtomicInteger, is AtomicLong -> Value.Integer(number)
        is Double, is Float, is BigDecimal -> Value.Float(number)
        else -> {
            // get() is nullable, so with no logger the warning is dropped and the fallback still
            // applies.
            ExUnoLogger.get()?.let {
                if (it.isWarnEnabled) {
                    it.warn("Found unexpected data type: ${number::class}")
                }
            }
            Value.Float(number)
        }
    }

/**
 * How two numbers are compared: integers exactly, floats within a tolerance.
 */
internal enum class NumericDataType {
    Integer,
    Float
}

/**
 * A number sorted by [toNumberValue] into the integer or the float kind.
 */
internal sealed class Value {
    abstract val number: Number

    data class Integer(override val number: Number) : Value()

    data class Float(override val number: Number) : Value()
}

/**
 * Floats are compared within the tolerance as soon as one side is a float; two integers exactly.
 */
private fun sameValue(thisValue: Value?, otherValue: Value?): Boolean {
    // One float side is enough to switch to the tolerant comparison, so an integer 3 and a float
    // 3.0 are compared within the tolerance rather than exactly.
    val numericDataType = if (thisValue is Value.Float || otherValue is Value.Float) NumericDataType.Float else NumericDataType.Integer
    // A missing side yields a null number, which equals only another null.
    return sameValue(thisValue?.number, otherValue?.number, numericDataType)
}

/**
 * The value of any metric: its number, else its boolean, else its text.
 */
private fun IMetric.value(): Any? = numberValue ?: booleanValue ?: stringValue

/**
 * A metric of a resource. The value is null, a String, a Boolean or a Number and is kept as given;
 * setting a new value makes the data type follow the kind of the value.
 */
class ExUnoMetric(
        override val type: String,
        override val typeLabel: String,
        dataType: ExUnoDataType,
        override var units: ExUnoUnit,
        tags: Collection<String>,
        value: Any?
) : IMetric {

    /**
     * Private setter, so after construction only setValue changes the data type.
     */
    override var dataType: ExUnoDataType = dataType
        private set

    /**
     * Copied into a set, so duplicate tags collapse and tag order plays no part in equals.
     */
    override val tags: Collection<String> = tags.toSet()

    /** Numbers are kept as a [Value], so their kind is known when values are compared. */
    private var storedValue: Any? = if (value is Number) toNumberValue(value) else value

    /** When the value was measured; null when not set. */
    var timestamp: Date? = null

    /**
     * Copies every part of [metric], so changing the copy leaves [metric] as it is.
     */
    constructor(metric: IMetric) : this(metric.type, metric.typeLabel, metric.dataType, metric.units, metric.tags, metric.value()) {
        // Only an ExUnoMetric source carries a timestamp; any other IMetric leaves it null.
        timestamp = (metric as? ExUnoMetric)?.timestamp
    }

    /**
     * Numbers are rendered from their number; a Boolean gives "true" or "false".
     */
    override val stringValue: String?
        get() = numberValue?.toString() ?: storedValue?.toString()

    override val numberValue: Number?
        get() = (storedValue as? Value)?.number

    override val booleanValue: Boolean?
        get() = storedValue as? Boolean

    /**
     * Truncates float values toward zero, so 3.9 gives 3.
     */
    override val intValue: Int?
        get() = numberValue?.toInt()

    override fun hasTag(tag: String): Boolean = tag in tags

    /**
     * @throws IllegalStateException when the value is not a number
     */
    fun getDoubleValue(): Double = requireNumber().toDouble()

    /**
     * @throws IllegalStateException when the value is not a number
     */
    fun getLongValue(): Long = requireNumber().toLong()

    /**
     * A float value makes the metric FLOAT; an integer value keeps INTEGER or COUNTER and makes
     * any other data type INTEGER.
     */
    fun setValue(value: Number) {
        // Integer kinds give Value.Integer and floats Value.Float, which drives the data type
        // below.
        val numberValue = toNumberValue(value)
        storedValue = numberValue
        dataType = when (numberValue) {
            is Value.Integer -> if (dataType == ExUnoDataType.INTEGER || dataType == ExUnoDataType.COUNTER) dataType else ExUnoDataType.INTEGER
            is Value.Float -> ExUnoDataType.FLOAT
        }
    }

    /**
     * A string data type (STRING, ENUM, DELIMITED_STRING) is kept; any other becomes STRING.
     */
    fun setValue(value: String) {
        // Replacing a number with a string makes numberValue null from now on.
        storedValue = value
        if (!dataType.isString()) {
            dataType = ExUnoDataType.STRING
        }
    }

    /**
     * The message carries the stored value to show what was held instead.
     */
    private fun requireNumber(): Number = numberValue ?: throw IllegalStateException("Metric $type holds no number: $storedValue")

    /**
     * Equal to any [IMetric] with the same type, label, data type, units and tags and the same
     * value: integers exactly, floats within a relative tolerance of 1e-5. The timestamp is not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any IMetric is accepted, not only ExUnoMetric, with its tags compared as a set.
        if (other !is IMetric) {
            return false
        }
        return type == other.type &&
                typeLabel == other.typeLabel &&
                dataType == other.dataType &&
                units == other.units &&
                tags == other.tags.toSet() &&
                sameValueAs(other)
    }

    /**
     * The branch follows this metric's own kind. If this holds a number, a non-numeric other gives
     * null and is unequal; if this holds a Boolean, the other's booleanValue is compared.
     */
    private fun sameValueAs(other: IMetric): Boolean = when (val value = storedValue) {
        is Value -> sameValue(value, other.numberValue?.let { toNumberValue(it) })
        is Boolean -> sameValue(value, other.booleanValue)
        else -> sameValue(stringValue, other.stringValue)
    }

    /**
     * Leaves the value out, because values within the tolerance are equal.
     */
    override fun hashCode(): Int = Objects.hash(type, typeLabel, dataType, units)
}
