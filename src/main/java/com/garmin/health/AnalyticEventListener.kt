package com.garmin.health

import android.os.Bundle
import com.garmin.android.lib.connectdevicesync.AnalyticEvent

/**
 * Interface for classes that want to receive Analytic Events from the SDK
 */
interface AnalyticEventListener {
    /**
     * This gets called whenever an Analytic Event occurs
     * @param analyticEvent The type of event that occurred
     */
    fun onAnalyticEvent(analyticEvent: AnalyticEvent)

    /**
     * This gets called whenever an Analytic Event occurs, while also specifying some metadata about this event in the form of a [Bundle]
     * @param analyticEvent The type of event that occurred
     * @param bundle The metadata about the event
     */
    fun onAnalyticEventWithBundle(analyticEvent: AnalyticEvent, bundle: Bundle) {}

    /**
     * Default no-op, so implementers override only the callbacks they need.
     */
    fun onAnalyticEventSent(analyticEvent: AnalyticEvent, bundle: Bundle) {}

    /**
     * Default no-op, like the other bundle callbacks.
     */
    fun onAnalyticEventRecorded(analyticEvent: AnalyticEvent, bundle: Bundle) {}
}
