@file:JvmName("NumeroUno")

package com.garterel.numerouno

import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/*
 * Converters between various java [Number] implementing
 * objects and different [BigDecimal] or [BigInteger] values with no loss of precision
 */

/**
 * Converts [Number]s into [BigInteger]s
 *
 * @throws FloatTruncationException if the receiver is a float or class that has a
 * decimal part to avoid any precision loss
 * @throws UnrecognizedNumberException if the receiver is an unrecognized [Number] subtype
 * @return the receiver represented as a [BigInteger]
 */
@Throws(FloatTruncationException::class, UnrecognizedNumberException::class)
fun Number.toBigIntegerExact(): BigInteger  = when (this) {

    is Byte, is Short, is AtomicInteger -> BigInteger.valueOf(this.toInt().toLong())
    is Int -> BigInteger.valueOf(this.toLong())
    is Long -> BigInteger.valueOf(this)
    is AtomicLong -> BigInteger.valueOf(this.toLong())
    is BigInteger -> this

    is Float, is Double, is BigDecimal -> throw FloatTruncationException(this)
    else -> throw UnrecognizedNumberException(this)
}

/**
 * Converts [Number]s into [BigDecimal]s
 *
 * @throws [UnrecognizedNumberException] if the receiver is an unrecognized [Number] subtype
 * @return the receiver represented as a [BigDecimal]
 */
@Throws(UnrecognizedNumberException::class)
fun Number.toBigDecimalExact(): BigDecimal  = when (this) {

    is Short, is Byte, is AtomicInteger -> BigDecimal.valueOf(this.toInt().toLong())
    is Int -> BigDecimal.valueOf(this.toLong())
    is Long -> BigDecimal.valueOf(this)
    is AtomicLong -> BigDecimal.valueOf(this.toLong())
    is BigInteger -> BigDecimal(this)

    is Float -> BigDecimal(this.toString())
    is Double -> BigDecimal(this.toString())
    is BigDecimal -> this

    else -> throw UnrecognizedNumberException(this)
}
