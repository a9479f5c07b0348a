package com.garterel.exuno.logging

import org.slf4j.Logger
import org.slf4j.LoggerFactory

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

/**
 * The SDK's logger; it hands every call on to SLF4J under the name "ExUno".
 */
object ExUnoLogger {
    // One fixed logger name, so all SDK output shares one logger whatever class calls it.
    private val logger: Logger = LoggerFactory.getLogger("ExUno")

    /**
     * The underlying SLF4J logger; typed nullable because callers allow for running without one.
     */
    @JvmStatic
    fun get(): Logger? = logger

    /**
     * The parts are joined without a separator, so debug("Found ", 3, " rows") logs "Found 3 rows".
     */
    @JvmStatic
    fun debug(vararg message: Any) {
        // The guard skips joining the parts when debug is off.
        if (logger.isDebugEnabled) logger.debug(message.join())
    }

    @JvmStatic
    fun debug(message: String?, throwable: Throwable?) {
        logger.debug(message, throwable)
    }

    @JvmStatic
    fun trace(message: String?) {
        logger.trace(message)
    }

    @JvmStatic
    fun info(message: String?) {
        logger.info(message)
    }

    @JvmStatic
    fun warn(message: String?) {
        logger.warn(message)
    }

    @JvmStatic
    fun warn(message: String?, throwable: Throwable?) {
        logger.warn(message, throwable)
    }

    @JvmStatic
    fun error(message: String?) {
        logger.error(message)
    }

    @JvmStatic
    fun error(message: String?, throwable: Throwable?) {
        logger.error(message, throwable)
    }

    /**
     * The message is built only when error logging is enabled.
     */
    fun error(message: () -> String) {
        if (logger.isErrorEnabled) logger.error(message())
    }
}
