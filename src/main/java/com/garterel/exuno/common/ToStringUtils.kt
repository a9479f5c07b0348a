/*
 * Formats section headers as "--- name ---" and full headers that frame one between dash rules of
 * matching length.
 */
package com.garterel.exuno.common

object ToStringUtils {
    @JvmStatic
    fun sectionHeader(name: String): String = "--- $name ---"

    @JvmStatic
    fun fullHeader(name: String): String {
        val header = sectionHeader(name)
        val rule = "-".repeat(header.length)

        return arrayOf(rule, header, rule).joinToString(separator = "\n")
    }
}
