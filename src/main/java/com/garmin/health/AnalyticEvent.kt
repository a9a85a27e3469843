package com.garmin.health

/**
 * An [AnalyticEvent] is an analytics event of a given type with optional attributes.
 *
 * @property eventType The type of the event.
 * @property attributes Optional key-value pairs describing the event.
 * @property timestamp The time when the event occurred in milliseconds since the epoch.
 * @constructor Creates an [AnalyticEvent].
 * @param eventType The type of the event.
 * @param attributes Optional key-value pairs describing the event.
 * @param timestamp The time when the event occurred in milliseconds since the epoch.
 */
data class AnalyticEvent(
    val eventType: String,
    val attributes: Map<String, Any>? = null,
    val timestamp: Long = System.currentTimeMillis()
)
