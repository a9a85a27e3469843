/*
 * Forwards analytics events to OmtAnalytics, which it initializes on construction, and turns each
 * event's attributes into a JSON payload.
 */
package com.garmin.health

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class OmtEventSink (delegate: ClientContext,
                    config: OmtAnalyticConfiguration = OmtAnalyticConfiguration()) : EventLogger {

    init {
        OmtAnalytics.initialize(config, delegate)
    }
    override fun getName(): String = "OMT"

    companion object {
        /**
         * Complex map keys are written as JSON arrays rather than through toString.
         */
        private val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()

        fun AnalyticEvent.toRecord(): OmtAnalyticEvent =
            OmtAnalyticEvent(eventType = eventType, payload = attributes.toJson(), timestamp)

        /**
         * A null map yields an empty string.
         */
        fun Map<String, Any>?.toJson(): String = this?.let {
            gson.toJson(it)
        }.orEmpty()
    }

    override fun logEvent(event: AnalyticEvent, sync: Boolean) {
        OmtAnalytics.logEvent2(event.toRecord(), sync)
    }


}
