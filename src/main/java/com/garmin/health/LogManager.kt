/*
 * Exposes static logging entry points that forward to LogSetup.LogManager and keep only an
 * initialized flag of their own.
 */
package com.garmin.health

import android.content.Context
import ch.qos.logback.classic.Logger
import kotlin.jvm.JvmStatic

public object LogManager {

    private var _initialized = false

    /**
     * Without a config, the value from LogConfig.createDefault is used, the same value that
     * getDefaultConfig returns.
     */
    @JvmStatic
    public fun init(appContext: Context): Unit =
        init(appContext, LogConfig.createDefault())

    @JvmStatic
    public fun init(appContext: Context, config: LogConfig) {
        // The flag is set before delegating, so it reads true even if initialize throws.
        _initialized = true
        LogSetup.LogManager.initialize(appContext, config)
    }

    /**
     * The value reflects only the local flag, set by init or by this setter, and is not checked
     * against LogSetup.
     */
    @JvmStatic
    public var isInitialized: Boolean
        get() = _initialized
        set(value) {
            _initialized = value
        }

    @JvmStatic
    public val rootLogger: Logger
        get() = LogSetup.LogManager.getLogger("ROOT")

    public @JvmStatic fun isLoggerEnabled(name: String): Boolean =
        LogSetup.LogManager.loggerExists(name)

    public @JvmStatic fun getDefaultConfig(): LogConfig = LogConfig.createDefault()

    public @JvmStatic fun getConfig(): LogConfig = LogSetup.LogManager.getConfigCopy()

    public @JvmStatic fun reset() {
    }

    public @JvmStatic fun getLogger(name: String): Logger =
        LogSetup.LogManager.getLogger(name)

    public @JvmStatic fun disableLogger(name: String) {
        LogSetup.LogManager.removeFileAppender(name)
    }

    public @JvmStatic fun setLoggerEnabled(name: String, flag: Boolean) {
        LogSetup.LogManager.removeFileAppender(name, flag)
    }

    /**
     * Overloads without a path pass an empty path to LogFile, and the persistent overloads also
     * pass false as the second argument.
     */
    public @JvmStatic fun createLogger(name: String): Logger =
        LogSetup.LogManager.attachFileLogger(LogFile(name, ""))

    public @JvmStatic fun createLogger(name: String, filePath: String): Logger =
        LogSetup.LogManager.attachFileLogger(LogFile(name, filePath))

    public @JvmStatic fun createLogger(name: String, persistent: Boolean): Logger =
        LogSetup.LogManager.attachFileLogger(LogFile(name, ""), false, persistent)

    public @JvmStatic fun createLogger(name: String, filePath: String, persistent: Boolean): Logger =
        LogSetup.LogManager.attachFileLogger(LogFile(name, filePath), false, persistent)

}
