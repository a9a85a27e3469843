/*
 * Per-class logger that sends each message to a logback backend logger when one exists, and
 * otherwise to Android logcat with the thread name prefixed. Level filtering uses one process-wide
 * minLevel set by init(). Any call can also copy its message to an optional shared sync logger.
 * init() has to run before forClass() for an instance to get backend output. The format overloads
 * build the text with String.format and then hand it to the plain-message overloads.
 */
package com.garmin.health

import android.content.Context
import android.content.res.Configuration
import android.os.Process
import android.os.StrictMode
import android.util.Log
import ch.qos.logback.classic.Level
import com.garmin.health.internal.InitArgs
import org.slf4j.Logger

/**
 * The constructor is protected; instances come from forClass(). The simple class name becomes both
 * the logcat tag and the backend logger name.
 */
class GarminLogger protected constructor(clazz: Class<*>) {
    private val tag: String
    /**
     * Decided once when the instance is built. If LogManager was not ready then, it stays null for
     * the instance's whole life, even after init() runs later.
     */
    private val backendLogger: ch.qos.logback.classic.Logger?
    private val configuration = Configuration()

    /**
     * Exposes the same possibly null backend, so callers can log through logback directly. Null
     * means this instance has no backend.
     */
    fun backendLogger(): ch.qos.logback.classic.Logger? {
        return backendLogger
    }

    // Prefixes the message with the current thread name for logcat output
    private fun formatMessage(message: String): String {
        val threadName = Thread.currentThread().name
        return "[$threadName] $message"
    }

    /**
     * The tag must be set first, because it names both the backend logger and the early-init
     * warning.
     */
    init {
        tag = clazz.simpleName
        backendLogger = createBackendLogger(tag)
    }

    // Returns null while the root log framework is not ready; callers then fall back to logcat
    private fun createBackendLogger(tag: String): ch.qos.logback.classic.Logger? {
        // The pid appears only in the warning text, to show which process created the logger
        // early.
        val processId = Process.myPid()
        if (!LogManager.isInitialized) {
            Log.w(
                "Acme Logger", String.format(
                    "Logger was initialized before root log framework was ready [Class=%s, Process=%d].",
                    tag,
                    processId
                )
            )
            return null
        }
        // Classes with the same simple name get the same tag and the same backend logger name.
        return LogManager.getLogger(tag)
    }

    fun verbose(format: String?, vararg formatArgs: Any?) {
        // Formatting uses the locale of a fresh Configuration, not the device's live
        // configuration. A null format throws here before any level check, and formatting always
        // runs even when the message would be filtered.
        this.verbose(String.format(this.configuration.locale, format!!, *formatArgs), false)
    }

    /**
     * Array form of the vararg overload above, which also takes the sync-file flag. The array is
     * spread back into String.format.
     */
    fun verbose(format: String?, formatArgs: Array<out Any?>, alsoLogToSyncFile: Boolean = false) {
        val formattedMessage = String.format(this.configuration.locale, format!!, *formatArgs)
        this.verbose(formattedMessage, alsoLogToSyncFile)
    }

    fun verbose(message: String, alsoLogToSyncFile: Boolean = false) {
        // Levels compare as ints. With minLevel at LEVEL_INFO (2), verbose (0) and debug (1) are
        // dropped, while info, warn and error pass.
        if (LEVEL_VERBOSE >= minLevel) {
            val backendLogger = backendLogger
            if (backendLogger != null) {
                // The backend has no verbose level, so verbose output appears there at debug.
                backendLogger.debug(message)
            } else {
                Log.v(tag, formatMessage(message))
            }
        }

        // This goes to the sync file independently of minLevel, so it is written even when the
        // normal output was suppressed.
        if (alsoLogToSyncFile && sharedLogger !=null) sharedLogger!!.debug(message)
    }

    fun warn(message: String) {
        warn(message, false)
    }

    fun warn(message: String, alsoLogToSyncFile: Boolean = false) {
        if (LEVEL_WARN >= minLevel) {
            val backendLogger = backendLogger
            if (backendLogger != null) {
                backendLogger.warn(message)
            } else {
                Log.w(tag, formatMessage(message))
            }
        }
        if (alsoLogToSyncFile && sharedLogger !=null) sharedLogger!!.warn(message)
    }

    fun warn(message: String, throwable: Throwable?, alsoLogToSyncFile: Boolean = false) {
        if (LEVEL_WARN >= minLevel) {
            val backendLogger = backendLogger
            if (backendLogger != null) {
                backendLogger.warn(message, throwable)
            } else {
                // Logcat fallback drops the throwable, unlike the debug overload that passes it
                // on.
                Log.w(tag, formatMessage(message))
            }
        }
        if (alsoLogToSyncFile && sharedLogger !=null) sharedLogger!!.warn(message, throwable)
    }

    fun warn(message: String, throwable: Throwable?) {
        warn(message, throwable, false)
    }

    fun warn(format: String?, formatArgs: Array<out Any?>, alsoLogToSyncFile: Boolean = false) {
        warn(String.format(this.configuration.locale, format!!, *formatArgs), alsoLogToSyncFile)
    }

    fun warn(format: String?, vararg formatArgs: Any?) {
        warn(String.format(this.configuration.locale, format!!, *formatArgs), false)
    }

    fun info(message: String, alsoLogToSyncFile: Boolean = false) {
        if (LEVEL_INFO >= minLevel) {
            val backendLogger = backendLogger
            if (backendLogger != null) {
                backendLogger.info(message)
            } else {
                Log.i(tag, formatMessage(message))
            }
        }
        if (alsoLogToSyncFile && sharedLogger !=null) sharedLogger!!.info(message)
    }

    fun info(format: String?, formatArgs: Array<out Any?>, alsoLogToSyncFile: Boolean = false) {
        info(String.format(this.configuration.locale, format!!, *formatArgs), alsoLogToSyncFile)
    }

    fun info(format: String?, vararg formatArgs: Any?) {
        info(String.format(this.configuration.locale, format!!, *formatArgs), false)
    }

    fun debug(message: String) {
        debug(message, false)
    }

    /**
     * Under debug builds, every debug call is reported to StrictMode as a slow call, whether or
     * not the level check below lets it through.
     */
    fun debug(message: String, alsoLogToSyncFile: Boolean = false) {
        if (strictModeEnabled) {
            // StrictMode.noteSlowCall reports only under a thread policy that detects custom slow
            // calls, so these notes show up only when such a policy is set.
            StrictMode.noteSlowCall("$tag $message")
        }
        if (LEVEL_DEBUG >= minLevel) {
            val backendLogger = backendLogger
            if (backendLogger != null) {
                backendLogger.debug(message)
            } else {
                Log.d(tag, formatMessage(message))
            }
        }
        if (alsoLogToSyncFile && sharedLogger !=null) sharedLogger!!.debug(message)
    }

    fun debug(message: String, throwable: Throwable?, alsoLogToSyncFile: Boolean = false) {
        if (strictModeEnabled) {
            StrictMode.noteSlowCall("$tag $message")
        }
        if (LEVEL_DEBUG >= minLevel) {
            val backendLogger = backendLogger
            if (backendLogger != null) {
                backendLogger.debug(message, throwable)
            } else {
                Log.d(tag, formatMessage(message), throwable)
            }
        }
        if (alsoLogToSyncFile && sharedLogger !=null) sharedLogger!!.debug(message, throwable)
    }

    /**
     * This overload shares the name "message" with the plain-string overload but is treated as a
     * format string, so a literal '%' must be escaped.
     */
    fun debug(message: String?, formatArgs: Array<out Any?>, alsoLogToSyncFile: Boolean = false) {
        debug(String.format(this.configuration.locale, message!!, *formatArgs), alsoLogToSyncFile)
    }

    fun debug(message: String?, vararg formatArgs: Any?) {
        debug(String.format(this.configuration.locale, message!!, *formatArgs), false)
    }

    /**
     * The same one-argument, Java-facing form as warn(String), with the sync-file flag fixed to
     * false.
     */
    fun error(message: String) {
        error(message, false)
    }

    fun error(message: String, alsoLogToSyncFile: Boolean = false) {
        if (LEVEL_ERROR >= minLevel) {
            val backendLogger = backendLogger
            if (backendLogger != null) {
                backendLogger.error(message)
            } else {
                Log.e(tag, formatMessage(message))
            }
        }
        if (alsoLogToSyncFile && sharedLogger !=null) sharedLogger!!.error(message)
    }

    fun error(message: String, throwable: Throwable?, alsoLogToSyncFile: Boolean = false) {
        if (LEVEL_ERROR >= minLevel) {
            val backendLogger = backendLogger
            if (backendLogger != null) {
                backendLogger.error(message, throwable)
            } else {
                // Logcat fallback drops the throwable, as the warn overload does.
                Log.e(tag, formatMessage(message))
            }
        }
        if (alsoLogToSyncFile && sharedLogger !=null) sharedLogger!!.error(message, throwable)
    }

    fun error(message: String, throwable: Throwable?) {
        error(message, throwable, false)
    }

    /**
     * The throwable is kept separate from formatArgs, so it is not consumed as a format argument.
     */
    fun error(message: String?, throwable: Throwable?, formatArgs: Array<out Any?>, alsoLogToSyncFile: Boolean = false) {
        error(String.format(this.configuration.locale, message!!, *formatArgs), throwable, alsoLogToSyncFile)
    }

    fun error(message: String?, vararg formatArgs: Any?) {
        error(String.format(this.configuration.locale, message!!, *formatArgs), false)
    }

    fun error(message: String?, formatArgs: Array<out Any?>, alsoLogToSyncFile: Boolean = false) {
        error(String.format(this.configuration.locale, message!!, *formatArgs), alsoLogToSyncFile)
    }

    // Trace output is not filtered by the minimum level
    fun trace(message: String, formatArgs: Array<out Any?>, alsoLogToSyncFile: Boolean = false) {
        // With no backend, trace goes to logcat at debug priority and the message is written as
        // given, without formatArgs applied.
        if (this.backendLogger == null) {
            Log.d(this.tag, formatMessage(message))
        } else {
            // The backend gets the message as an SLF4J pattern together with the arguments, so
            // '{}' placeholders are filled here, not String.format specifiers.
            backendLogger.trace(message, *formatArgs)
        }

        // The sync logger gets the same pattern and arguments, also at trace level.
        if (alsoLogToSyncFile && sharedLogger !=null) sharedLogger!!.trace(message, *formatArgs)
    }

    /**
     * The logLevel values line up with the companion constants: 0 equals LEVEL_VERBOSE and 2
     * equals LEVEL_INFO.
     */
    enum class BuildType(private val buildTypeString: String, val logLevel: Int) {
        DEBUG("debug", 0),
        RELEASE("release", 2);

        companion object {
            fun fromString(value: String?): BuildType {
                // Null or unknown strings fall back to DEBUG, the most verbose build type, instead
                // of failing.
                return entries.firstOrNull { it.buildTypeString.equals(value, ignoreCase = true) } ?: DEBUG
            }
        }
    }

    companion object {
        const val LEVEL_VERBOSE: Int = 0
        const val LEVEL_DEBUG: Int = 1
        const val LEVEL_INFO: Int = 2
        const val LEVEL_WARN: Int = 3
        const val LEVEL_ERROR: Int = 4

        /**
         * This is shared by every instance and set once by init(). Messages below it are dropped
         * from both logcat and the backend, but the alsoLogToSyncFile copy to sharedLogger is
         * written regardless of level.
         */
        private var minLevel: Int = LEVEL_VERBOSE
        /**
         * Set once in init() from InitArgs.isDebugBuild(). It stays false until then.
         */
        private var strictModeEnabled: Boolean = false
        /**
         * Created in init() only when args.isSyncFileLogger is set. While it is null, the
         * alsoLogToSyncFile flag has no effect.
         */
        private var sharedLogger : Logger? = null

        /**
         * Each call builds a new instance, and the choice of backend is made at that moment rather
         * than cached per class.
         */
        @JvmStatic
        fun forClass(clazz: Class<*>): GarminLogger {
            return GarminLogger(clazz)
        }

        @JvmStatic
        fun init(context: Context?, args: InitArgs) {
            // A second call is a no-op once the factory is initialized, so later InitArgs are
            // ignored, including a changed level or sync logger.
            if (LogManager.isInitialized) {
                return
            }

            // StrictMode noting follows the debug-build flag alone, not any field of args.
            strictModeEnabled = InitArgs.isDebugBuild()
            val logType:LogConfig.LogType
            val level: Level
            // Debug, internal or forced builds always log to logcat and file at DEBUG, which
            // overrides args.loggingLevel.
            if (args.isForceFileLogging || InitArgs.isInternalFlavor() || InitArgs.isDebugBuild()) {
                logType = LogConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE
                level = Level.toLevel(Level.DEBUG_INT)
            }
            else{
                logType = LogConfig.LogType.LOG_TYPE_LOGCAT
                // Level.toLevel(int) returns logback's DEBUG for a number that matches no level,
                // so an unknown loggingLevel logs at debug.
                level = Level.toLevel(args.loggingLevel)
            }

            val config = LogConfig(logType, level, ArrayList())
            // This SDK-side filter is separate from the backend level above. For example, a
            // backend level of DEBUG and a min level of LEVEL_WARN (3) still drops debug and info
            // calls before they reach the backend.
            applyMinLevel(args.healthSdkLoggingLevel)
            // File logging is switched on here only for forced logging, even though the debug and
            // internal branch also chose LOG_TYPE_LOGCAT_AND_FILE.
            if (args.isForceFileLogging) {
                config.fileEnabled = true
                config.maxFileSize = "100MB"
            }
            // This throws if context is null, and it does so before sharedLogger is created.
            LogManager.init(context!!, config)

            if (args.isForceFileLogging) {
                // Logged right after LogManager.init, so the warning goes through the newly
                // configured backend.
                LogManager.getLogger("Glogger Initialization")
                    .warn("Health SDK File Logging Enabled, Use With Caution in Production")
            }


            if (args.isSyncFileLogger) {
                // Created after LogManager.init, so the sync logger exists only once the backend
                // is configured.
                sharedLogger = LogManager.createLogger("SyncLogger")
            }
        }

        /**
         * Stores any int without a range check. A value above LEVEL_ERROR (4) drops every
         * level-checked call, while trace output and sync-file copies still go out.
         */
        private fun applyMinLevel(level: Int) {
            minLevel = level
        }
    }
}
