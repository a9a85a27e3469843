package com.garmin.health

internal data class OmtAnalyticEvent(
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

    constructor(event: AnalyticEvent) : this(event.eventType, OmtEventSink.toPayload(event.attributeMap), event.timestamp)
}
