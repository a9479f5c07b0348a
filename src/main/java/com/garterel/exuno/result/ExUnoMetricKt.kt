package com.garterel.exuno.result

import com.garterel.exuno.logging.ExUnoLogger
import com.garterel.numerouno.ConversionException
import com.garterel.numerouno.NumeroUno
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Relative tolerance for float comparison. It is built from a string so the BigDecimal is exactly
 * 0.00001 rather than the binary double's expansion.
 */
private val EPSILON = BigDecimal(1e-5.toString())
private val FLOAT_MIN_NORMAL_AS_BIG_DECIMAL = BigDecimal(Float.MIN_NORMAL.toString())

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
        return true;
    } else {
        val absA = this.abs()
        val absB = b.abs()
        val diff = subtract(b).abs()

        // Example: 1.0 and 1.000001 give diff 0.000001 and sum 2.000001. Their ratio rounds to
        // zero at diff's scale of 6, which is below EPSILON, so the values count as equal.
        return if (this == BigDecimal.ZERO || b == BigDecimal.ZERO || absA.plus(absB) < FLOAT_MIN_NORMAL_AS_BIG_DECIMAL) {
            // a or b is zero or both are extremely close to it
            // relative error is less meaningful here
            diff < (EPSILON * FLOAT_MIN_NORMAL_AS_BIG_DECIMAL)
        } else {
            // use relative error
            diff.divide(absA.plus(absB), RoundingMode.HALF_EVEN) < EPSILON
        }
    }
}

private fun toBigDecimalExactOrNull(value: Number): BigDecimal? {
    return try {
        NumeroUno.toBigDecimalExact(value)
    } catch (e: ConversionException) {
        logConversionException(value, "BigDecimal", e)
        return null
    }
}

private fun toBigIntegerExactOrNull(value: Number): BigInteger? {
    return try {
        NumeroUno.toBigIntegerExact(value)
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
            ExUnoLogger.get()?.let {
                if (it.isWarnEnabled) {
                    it.warn("Found unexpected data type: ${number::class}")
                }
            }
            Value.Float(number)
        }
    }
