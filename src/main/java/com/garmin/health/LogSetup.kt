/*
 * Sets up logback as the slf4j backend on Android and routes log events to logcat and to rolling
 * files, one file appender per logger. initialize must run first: it stores the files directory
 * and config, may wipe the logs directory, waits for slf4j to bind to a logback LoggerContext,
 * resets it, and builds the root logger's appenders plus one file appender per saved LogFile. A
 * logger named "parent#child" counts as a child of "parent" and writes to the same base file name
 * in the parent's directory. File appenders are named "file:<logger name>", and getLogger,
 * attachFileLogger and removeFileAppender find them by that name. config.fileLoggers records which
 * LogFiles have had appenders attached, so they can be attached again after a reset.
 */
package com.garmin.health

import android.content.Context
import ch.qos.logback.classic.Logger
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.FixedWindowRollingPolicy
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.rolling.SizeBasedTriggeringPolicy
import ch.qos.logback.core.util.FileSize
import java.io.File
import kotlin.io.deleteRecursively
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.slf4j.LoggerFactory

internal class LogSetup {
    companion object LogManager {
        const val LOGS_DIR_NAME = "logs"
        /**
         * Used only as the monitor around edits to config.fileLoggers inside attachFileLogger.
         */
        private val placeholderBytes = byteArrayOf(0)

        /**
         * Both fields are lateinit, so any method that reads them before initialize throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var filesDir: String
        private lateinit var config: LogConfig

        fun initialize(context: Context, config: LogConfig) {
            filesDir = context.filesDir.absolutePath
            LogSetup.config = config

            // Only the default "<filesDir>/logs" directory is deleted here, even when
            // config.filePath points somewhere else, and it is deleted on every initialize while
            // file logging is enabled.
            if(LogSetup.config.fileEnabled){
                val logsDir = File(context.filesDir, LOGS_DIR_NAME)
                if (logsDir.exists() && logsDir.isDirectory) {
                    logsDir.deleteRecursively()
                }
            }

            // Locking on the LoggerFactory class object makes concurrent initialize calls run one
            // after another.
            synchronized(org.slf4j.LoggerFactory::class) {
                // With maxIndex 5 the loop waits at most five times 100 ms, about half a second;
                // it stops sooner once the factory is a LoggerContext, and then retries is not
                // decremented.
                var retries = LogSetup.config.maxIndex
                // Wait until slf4j is bound to the logback context
                runBlocking {
                    while (LoggerFactory.getILoggerFactory() !is ch.qos.logback.classic.LoggerContext && retries-- > 0) {
                        delay(100)
                    }
                }
                try {
                    // If slf4j never bound to logback, this cast throws ClassCastException, which
                    // is caught below, so logging stays unconfigured and only a logcat error is
                    // written.
                    val loggerContext = LoggerFactory.getILoggerFactory() as ch.qos.logback.classic.LoggerContext
                    // reset removes existing appenders and levels, so a second initialize does not
                    // stack duplicate appenders on ROOT.
                    loggerContext.reset()
                    configureRootLogger(loggerContext)
                } catch (e: IllegalStateException) {
                    android.util.Log.e("Glogger", "Failed to initialize logging framework")
                } catch (e: ClassCastException) {
                    android.util.Log.e("Glogger", "Failed to get LoggerContext during initialization")
                }
            }
        }

        /**
         * For "parent#child" names where the parent already has a rolling file appender, this
         * gives the child its own appender in the parent's directory. For example, parent file
         * "/x/logs/sync.log" gives attachFileLogger(LogFile("Sync#2", "/x/logs")), which writes to
         * sync.log; every other case returns a plain logback logger.
         */
        fun getLogger(name: String): ch.qos.logback.classic.Logger {
            if (name.contains("#")) {
                // indexOf takes the first "#", so "a#b#c" has the parent name "a".
                val rootName = name.substring(0, name.indexOf("#"))
                if (loggerExists(rootName)) {
                    val rootLogger = LoggerFactory.getLogger(rootName) as ch.qos.logback.classic.Logger
                    val rootAppender = rootLogger.getAppender("file:$rootName")
                    val isRootFileAppender = (
                            rootAppender != null && rootAppender is ch.qos.logback.core.rolling.RollingFileAppender<*>
                            )
                    if (loggerExists(name)) {
                        val logger = LoggerFactory.getLogger(name) as ch.qos.logback.classic.Logger
                        val appender = logger.getAppender("file:$name")
                        if (appender != null && appender is ch.qos.logback.core.rolling.RollingFileAppender<*>) {
                            return logger
                        } else if (isRootFileAppender) {
                            val rootFileAppender = rootAppender as RollingFileAppender<ILoggingEvent>
                            // The directory is taken without its trailing slash; attachFileLogger
                            // adds the slash back through resolveLogDirectory.
                            val rootLogPath =
                                rootFileAppender.file.substring(
                                    0,
                                    rootFileAppender.file.lastIndexOf("/")
                                )
                            return attachFileLogger(LogFile(name, rootLogPath))
                        }
                    } else if (isRootFileAppender) {
                        val rootFileAppender = rootAppender as RollingFileAppender<ILoggingEvent>
                        val rootLogPath =
                            rootFileAppender.file.substring(
                                0,
                                rootFileAppender.file.lastIndexOf("/")
                            )
                        return attachFileLogger(LogFile(name, rootLogPath))
                    }
                }
            }

            // Also reached when the parent does not exist or has no file appender; logback then
            // creates the logger on demand, and it inherits appenders from ROOT.
            return LoggerFactory.getLogger(name) as ch.qos.logback.classic.Logger
        }

        /**
         * LoggerContext.exists returns null for names never created, so this check creates no
         * logger, unlike LoggerFactory.getLogger.
         */
        fun loggerExists(loggerName: String): Boolean {
            val loggerContext = LoggerFactory.getILoggerFactory() as ch.qos.logback.classic.LoggerContext
            return loggerContext.exists(loggerName) != null
        }

        /**
         * Stops and detaches the logger's "file:" appender, drops its LogFile entry, repeats this
         * for any "name#" children, and can delete the log file and its rolled archives.
         */
        fun removeFileAppender(loggerName: String, removeFiles: Boolean = false) {
            if (loggerExists(loggerName)) {
                var toDecache: String? = null
                val logger = LoggerFactory.getLogger(loggerName) as ch.qos.logback.classic.Logger
                val fileAppender = logger.getAppender("file:$loggerName")
                if (fileAppender != null && fileAppender is RollingFileAppender<ILoggingEvent>) {
                    fileAppender.stop()
                    logger.detachAppender("file:$loggerName")
                    // The path is kept so the files can be deleted after the appender has been
                    // stopped.
                    toDecache = fileAppender.file
                    synchronized(config.fileLoggers) {
                        config.fileLoggers.remove(
                            LogFile(
                                loggerName,
                                fileAppender.file.substring(
                                    0,
                                    fileAppender.file.lastIndexOf("/")
                                )
                            )
                        )
                    }
                }

                // Only a parent name sweeps its children, and they are handled with removeFiles
                // left false.
                if (!loggerName.contains("#")) {
                    val loggerContext = LoggerFactory.getILoggerFactory() as ch.qos.logback.classic.LoggerContext
                    loggerContext.loggerList.forEach {
                        if (it.name.startsWith("$loggerName#")) {
                            removeFileAppender(it.name)
                        }
                    }
                }
                if (removeFiles && toDecache != null) {
                    val defaultLog = File(toDecache)
                    if (defaultLog.exists()) {
                        defaultLog.delete()
                    }
                    // For "/x/logs/sync.log" with maxHistory 3, lastIndexOf(".") strips ".log", so
                    // sync.1.log to sync.3.log and sync.1.gz to sync.3.gz are deleted, matching
                    // the rolling patterns.
                    for (idx in 1..config.maxHistory) {
                        val historyLog =
                            File(toDecache.substring(0, toDecache.lastIndexOf(".")) + ".$idx.log")
                        if (historyLog.exists()) {
                            historyLog.delete()
                        }
                        val historyGzip =
                            File(toDecache.substring(0, toDecache.lastIndexOf(".")) + ".$idx.gz")
                        if (historyGzip.exists()) {
                            historyGzip.delete()
                        }
                    }
                }
            }
        }

        /**
         * LOG_TYPE_LOGCAT and LOG_TYPE_LOGCAT_AND_FILE get a logcat appender; LOG_TYPE_FILE and
         * LOG_TYPE_LOGCAT_AND_FILE get an appender named "file:gh" that writes gh.log. ROOT's
         * level comes from config.logLevel.
         */
        private fun configureRootLogger(loggerContext: ch.qos.logback.classic.LoggerContext) {
            var logcatAppender: LogcatAppender? = null

            if (
                config.logType == LogConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE
            )
                logcatAppender = createLogcatAppender(loggerContext)
            else
                if (
                    config.logType == LogConfig.LogType.LOG_TYPE_LOGCAT
                )
                    logcatAppender = createLogcatAppender(loggerContext)

            var rootFileAppender: RollingFileAppender<ILoggingEvent>? = null
            if (
                config.logType == LogConfig.LogType.LOG_TYPE_LOGCAT_AND_FILE
            ) {
                // The empty path makes resolveLogDirectory use config.filePath, or
                // "<filesDir>/logs/" when that is null.
                rootFileAppender = createRollingFileAppender(
                    loggerContext,
                    "gh",
                    ""
                )
            } else
                if (
                    config.logType == LogConfig.LogType.LOG_TYPE_FILE
                ) {
                    rootFileAppender = createRollingFileAppender(
                        loggerContext,
                        "gh",
                        ""
                    )
                }

            val rootLogger = loggerContext.getLogger("ROOT")
            rootLogger.level = config.logLevel
            logcatAppender?.let { appender ->
                rootLogger.addAppender(appender)
            }

            rootFileAppender?.let { fileAppender ->
                rootLogger.addAppender(fileAppender)
            }

            // force makes each saved entry get a new appender on the freshly reset context without
            // being added to the list again.
            config.fileLoggers.forEach { attachFileLogger(it, true) }
        }

        /**
         * Each call builds and starts a new appender named "logcat"; the message uses
         * config.logcatPattern and the tag comes from the logger name.
         */
        private fun createLogcatAppender(loggerContext: ch.qos.logback.classic.LoggerContext): LogcatAppender {
            val encoder = PatternLayoutEncoder()
            encoder.context = loggerContext
            encoder.pattern = config.logcatPattern
            encoder.start()

            val tagEncoder = PatternLayoutEncoder()
            tagEncoder.context = loggerContext
            tagEncoder.pattern = "%logger{32}" // Limit logger name to 32 characters
            tagEncoder.start()

            val appender = LogcatAppender()
            appender.context = loggerContext
            appender.encoder = encoder
            appender.tagEncoder = tagEncoder
            appender.name = "logcat"
            appender.start()

            return appender
        }

        /**
         * Returns the stored config object itself, so changes made through it are seen here.
         */
        fun getConfigCopy() = config

        /**
         * Each call attaches another new logcat appender to the logger; with isAdditive true,
         * events also reach ROOT's appenders.
         */
        fun getOrCreateLogger(name: String, isAdditive: Boolean = true): Logger {
            val logger = getLogger(name)
            val loggerContext = LoggerFactory.getILoggerFactory() as ch.qos.logback.classic.LoggerContext
            logger.addAppender(createLogcatAppender(loggerContext))
            logger.isAdditive = isAdditive
            return logger
        }

        fun attachFileLogger(logFile: LogFile, force: Boolean = false, isAdditive: Boolean = true): Logger {
            // This changes the caller's LogFile, so the entry stored in fileLoggers holds the
            // slash-ended path, for example "/x/logs" becomes "/x/logs/".
            logFile.filePath = resolveLogDirectory(logFile.filePath)

            if (
                loggerExists(logFile.name)
            ) {
                val logger = LoggerFactory.getLogger(logFile.name) as ch.qos.logback.classic.Logger
                val fileAppender = logger.getAppender("file:${logFile.name}") as? RollingFileAppender<ILoggingEvent>

                if (fileAppender != null) {
                    val fileName = toFileBaseName(logFile.name)
                    // For "Sync#2" in "/x/logs/" the expected file is "/x/logs/sync.log"; if the
                    // appender already writes there, nothing changes.
                    if (fileAppender.file == "${logFile.filePath}${fileName.lowercase()}.log") {
                        return logger
                    } else {
                        // The move is logged before the detach, so the message still goes to the
                        // old file.
                        logger.info("File for logger ${logFile.name} moved to ${logFile.filePath}${fileName.lowercase()}.log")
                        logger.detachAppender(fileAppender)
                        fileAppender.stop()
                        synchronized(placeholderBytes) {
                            config.fileLoggers.remove(
                                LogFile(
                                    logFile.name,
                                    fileAppender.file.substring(
                                        0,
                                        fileAppender.file.lastIndexOf("/")
                                    )
                                )
                            )
                        }
                    }
                }
            }

            // Kotlin's or evaluates both sides; with force true, a new appender is made even when
            // the entry is already listed.
            if (!config.fileLoggers.contains(logFile) or force) {
                val logger = LoggerFactory.getLogger(logFile.name) as ch.qos.logback.classic.Logger
                val loggerContext = LoggerFactory.getILoggerFactory() as ch.qos.logback.classic.LoggerContext
                val fileAppender = createRollingFileAppender(
                    loggerContext,
                    logFile.name,
                    logFile.filePath
                )
                logger.isAdditive = isAdditive
                // Forced calls come from configureRootLogger replaying entries that are already
                // listed, so they are not added twice.
                if (!force) {
                    synchronized(placeholderBytes) {
                        config.fileLoggers.add(logFile)
                    }
                }
                logger.addAppender(fileAppender)
                return logger
            } else {
                // The LogFile is already listed and force is false, so no appender is added here;
                // only additivity is updated.
                val logger = LoggerFactory.getLogger(logFile.name) as ch.qos.logback.classic.Logger
                logger.isAdditive = isAdditive
                return logger
            }
        }

        /**
         * Builds a started appender writing "<dir><base name lowercased>.log" that rolls by size
         * into a fixed window of numbered archives.
         */
        private fun createRollingFileAppender(
            loggerContext: ch.qos.logback.classic.LoggerContext,
            fileName: String,
            filePath: String
        ): RollingFileAppender<ILoggingEvent> {
            val appenderFileName = toFileBaseName(fileName)
            val fileAppender = RollingFileAppender<ILoggingEvent>()
            fileAppender.context = loggerContext
            // With lazy set, the file is opened on the first event instead of when the appender
            // starts.
            fileAppender.lazy = config.flushEnabled
            val resolvedFilePath = "${resolveLogDirectory(filePath)}${appenderFileName.lowercase()}.log"
            val file = File(resolvedFilePath)
            getLogger("ROOT").debug(file.length().toString())
            fileAppender.file = resolvedFilePath
            fileAppender.name = "file:${fileName}"

            val encoder = PatternLayoutEncoder()
            encoder.context = loggerContext
            encoder.pattern = config.filePattern
            encoder.start()
            fileAppender.encoder = encoder

            val triggeringPolicy = SizeBasedTriggeringPolicy<ILoggingEvent>()
            // FileSize.valueOf parses strings such as "10MB"; text it cannot parse throws
            // IllegalArgumentException.
            triggeringPolicy.maxFileSize = FileSize.valueOf(config.maxFileSize)
            triggeringPolicy.context = loggerContext
            triggeringPolicy.start()

            val rollingPolicy = FixedWindowRollingPolicy()
            rollingPolicy.context = loggerContext
            rollingPolicy.setParent(fileAppender)
            // When the pattern ends in ".gz", logback compresses each archive; %i takes the values
            // 1 to maxHistory, for example sync.1.gz to sync.3.gz for a history of 3.
            rollingPolicy.setFileNamePattern(
                if (config.logcatEnabled) "${resolveLogDirectory(filePath)}${appenderFileName}.%i.gz"
                else "${resolveLogDirectory(filePath)}${appenderFileName}.%i.log"
            )
            rollingPolicy.minIndex = 1
            rollingPolicy.maxIndex = config.maxHistory
            rollingPolicy.start()

            fileAppender.triggeringPolicy = triggeringPolicy
            fileAppender.rollingPolicy = rollingPolicy
            // Both policies are set and started before the appender starts, because start checks
            // for them.
            fileAppender.start()

            return fileAppender
        }

        /**
         * "Sync#2" becomes "sync" and "Sync" becomes "sync", so a parent and its children share
         * one file name in the same directory.
         */
        fun toFileBaseName(fileName: String): String {
            return if (fileName.contains("#")) {
                val baseName = fileName.substring(0, fileName.indexOf("#"))
                baseName.lowercase()
            } else {
                fileName.lowercase()
            }
        }

        /**
         * Always returns a path ending in "/": "/x/logs" becomes "/x/logs/", "/x/logs/" stays as
         * it is, and an empty string falls back to config.filePath plus "/" or "<filesDir>/logs/".
         */
        private fun resolveLogDirectory(filePathConfig: String): String {
            val filepath = if (filePathConfig.isNotEmpty()) {
                if (!filePathConfig.endsWith("/")) {
                    "$filePathConfig/"
                } else {
                    filePathConfig
                }
            }
            else config.filePath?.let { "$it/" } ?: "$filesDir/$LOGS_DIR_NAME/"

            return filepath
        }
    }
}
