package com.garterel.numerouno

/**
 * Thrown when a [Number] cannot be converted without losing precision.
 */
open class ConversionException(message: String) : Exception(message)
