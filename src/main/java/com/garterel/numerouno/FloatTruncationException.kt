package com.garterel.numerouno

/**
 * This is the exception that gets thrown if the value of
 * [value] of an unspecified [Number] implementing class
 * has a fractional component that would get truncated and cause data loss
 */
class FloatTruncationException internal constructor(value: Number): ConversionException(
                "Conversion of value $value of class ${value::class} to BigInteger would result in truncation of fractional part"
)
