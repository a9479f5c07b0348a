package com.garterel.exuno.logging

/**
 * Concatenates the string forms of all elements without a separator.
 */
internal fun Array<out Any>.join(): String = StringBuilder().apply {
        // An empty array yields an empty string; elements are never null, so no "null" text
        // appears.
        this@join.forEach {
                append(it)
        }
}.toString()
