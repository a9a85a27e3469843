/*
 * Hands out SLF4J loggers, asking an installed factory first and falling back to LoggerFactory
 * when no factory is set or the factory returns null.
 */
package com.garmin.health

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object LoggerProvider {
    private var loggerFactory: ((String) -> Logger?)? = null
    var logSink: ((String) -> Unit)? = null

    @JvmStatic
    fun getLogger(name: String): Logger {
        return loggerFactory?.let { it(name) } ?: LoggerFactory.getLogger(name)
    }

    fun setLoggerFactory(loggerFactory: (String) -> Logger?) {
        this.loggerFactory = loggerFactory
    }
}
