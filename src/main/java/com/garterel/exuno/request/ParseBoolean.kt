/*
 * Parses text into a boolean, ignoring case, from a fixed set of true and false spellings; null or
 * any other text throws ExUnoException.
 */
package com.garterel.exuno.request

import com.garterel.exuno.common.ExUnoException

private val validTrueValues = setOf("true", "t", "yes", "y", "1")
private val validFalseValues = setOf("false", "f", "no", "n", "0")

@Throws(ExUnoException::class)
fun parseBoolean(value: String?): Boolean {
    if (value == null) {
        throw ExUnoException("Cannot parse boolean value from null.")
    }
    // So "YES" matches, but spaces are not trimmed, and " y" throws.
    val lowerCase = value.toLowerCase()
    if (lowerCase in validTrueValues) return true
    if (lowerCase in validFalseValues) return false

    throw ExUnoException("Value '$value' is not a recognized boolean format")
}
