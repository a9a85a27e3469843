/*
 * Holds an analytic event as its type, a JSON payload and a timestamp. The secondary constructor
 * builds one from an AnalyticEvent by serializing its attributes to JSON.
 */
package com.garmin.health

import com.garmin.health.OmtEventSink.Companion.toJson

data class OmtAnalyticEvent(
    val eventType: String,
    val payload: String,
    val timestamp: Long
) {
    companion object {
        /**
         * Format of the timestamp string.
         */
        internal val TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ"
    }

    constructor(event: AnalyticEvent) : this(event.eventType, event.attributes.toJson(), event.timestamp)
}
