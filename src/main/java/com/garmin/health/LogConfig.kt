/*
 * Holds logging settings: output type, level, extra file loggers, rolling limits for history,
 * index and file size, enable and flush flags, and logback layout patterns; createDefault picks
 * logcat plus file at every level.
 */
package com.garmin.health

import ch.qos.logback.classic.Level
import java.util.ArrayList

class LogConfig(val logType: LogType, val logLevel: Level, val fileLoggers: ArrayList<LogFile> = ArrayList()) {

    val maxHistory = 5
    var maxIndex = 2
    var maxFileSize = "5MB"

    enum class LogType {
        LOG_TYPE_LOGCAT,
        LOG_TYPE_FILE,
        LOG_TYPE_LOGCAT_AND_FILE
    }

    var logcatEnabled = false

    var fileEnabled = false
    var flushEnabled = false
    /**
     * The %.-1level conversion keeps only the first letter of the level name, so DEBUG prints as
     * D.
     */
    var filePattern = "%d{MMM-dd;h:mm:ss.SSSaa} [%thread] %.-1level/%logger{50} - %msg%n"
    var logcatPattern = "%d{MMM-dd;h:mm:ss.SSSaa} [%thread] %.-1level/%logger{50} - %msg%n"

    var filePath: String? = null

    companion object {
        fun createDefault(): LogConfig {
            return LogConfig(LogType.LOG_TYPE_LOGCAT_AND_FILE, Level.ALL)
        }
    }

}
