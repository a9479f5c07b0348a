package com.garterel.exuno.common

/**
 * Prefix of [spaces] spaces; zero or a negative count gives no indent.
 */
fun indent(spaces: Int): String = " ".repeat(spaces.coerceAtLeast(0))
