package com.garmin.health

/**
 * The event type [logEvent] (AnalyticsEvents.kt) logs; no file names its values.
 */
enum class BleStatus
