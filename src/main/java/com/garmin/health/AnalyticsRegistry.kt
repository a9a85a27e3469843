/*
 * Keeps a process-wide map from logger name to EventLogger; registerAll fills it and get reads it,
 * falling back to a logger that discards every event, so callers never get null.
 */
package com.garmin.health

import kotlin.ReplaceWith

object AnalyticsRegistry {

    const val OMT_PROVIDER = "OMT"
    const val FIREBASE_PROVIDER = "FIREBASE"

    private val analyticsByName = HashMap<String, EventLogger>()
    private val NO_OP_ANALYTICS = object : EventLogger {
        override fun getName(): String = ""
        override fun logEvent(event: AnalyticEvent, forceFlush: Boolean) {}
    }

    /**
     * Get [EventLogger] by its [EventLogger.name].
     * Returns [NO_OP_ANALYTICS] if not found.
     */
    @JvmStatic
    fun get(name: String): EventLogger = analyticsByName[name] ?: NO_OP_ANALYTICS

    @JvmStatic
    @Deprecated(
        message = "Provide name through Analytics.name",
        replaceWith = ReplaceWith("initialize(analytics)", "com.garmin.analytics.AnalyticsHelper.initialize"),
    )
    fun register(name: String, analytics: EventLogger) {
        // The name argument is not used; the logger is stored under its own name.
        registerAll(analytics)
    }

    /**
     * Registers [EventLogger] objects for accessing them by their [EventLogger.name] using [AnalyticsRegistry.get].
     */
    @JvmStatic
    fun registerAll(vararg analytics: EventLogger) {
        analytics.forEach {
            // A second logger with the same name replaces the first one.
            analyticsByName[it.name] = it
        }
    }
}
