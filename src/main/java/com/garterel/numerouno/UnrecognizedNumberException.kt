package com.garterel.numerouno

/**
 * Exception that gets thrown if the passed object is
 * of an unrecognized [Number] subtype
 */
class UnrecognizedNumberException internal constructor(value: Number): ConversionException(
                "Unrecognized java.lang.Number subclass ${value::class} with value $value"
)
