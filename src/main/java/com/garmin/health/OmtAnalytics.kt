package com.garmin.health

import com.garmin.android.lib.garminmobileanalytics.dto.Event
import com.garmin.net.omtanalytics.impl.upload.Uploader
import com.google.gson.Gson
import org.slf4j.LoggerFactory

/**
 * OmtAnalytics is the entry point to the OMTAnalytics library.
 *
 * The library must be initialized by calling the [initialize] function
 * before events may be logged.
 *
 * Logged [AnalyticEvent]s are handed to the [LocalEventCache].
 */
object OmtAnalytics {

    private var impl: LocalEventCache? = null

    /**
     * delegate used by the cache
     */
    var delegate: AnalyticsEnvironment? = null
        private set

    /**
     * Initializes the analytics. This *must* be called before
     * events may be logged.
     *
     * @param configuration the configuration object for OMT
     * @param callback the callback with environmental variables
     */
    @Deprecated("OMT configuration should be done with OmtAnalyticsProvider as part of AnalyticsHelper.initialize")
    @JvmStatic
    fun initialize(configuration: OmtAnalyticConfiguration, callback: AnalyticsEnvironment) {
        // Only the first call takes effect; later configurations and callbacks are ignored.
        if (impl != null) {
            LoggerFactory.getLogger("OMT#OmtAnalytics").warn("OmtAnalytics is already initialized, do nothing.")
            return
        }

        this.delegate = callback

        // Until this runs, impl is null and logged events are silently dropped.
        impl = LocalEventCache(configuration, callback)

        Uploader.schedulePeriodicUpload(configuration, callback)
    }

    @Deprecated(
        message = "New analytics should be logged through generic AnalyticsHelper.getAnalytics().logEvent()",
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    fun logEvent(event: OmtAnalyticEvent) = logEvent2(event)

    @Deprecated(
        message = "New analytics should be logged through generic AnalyticsHelper.getAnalytics().logEvent()",
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    fun logEvent2(event: OmtAnalyticEvent, uploadOnCache: Boolean = false) {
        // With uploadOnCache, each event is uploaded as soon as the cache reports it stored;
        // otherwise it is only cached.
        val listener = if (uploadOnCache) {
            object : LocalEventCache.EventCacheListener {
                override fun onEventCached(cached: LocalEventCache.CachedEvent) {
                    Uploader.uploadEvent(cached)
                }
            }
        } else {
            null
        }

        // A no-op before initialize, so there is no exception and no queueing.
        impl?.enqueue(event, listener)
    }

    @JvmStatic
    fun logEvent4(
        eventType: OmtEventType,
        event: Event,
        eventTimestamp: Long,
        uploadOnCache: Boolean = false
    ) = logEvent2(OmtAnalyticEvent(eventType.eventName, Gson().toJson(event), eventTimestamp), uploadOnCache)

    @JvmStatic
    fun logEvent5(eventType: OmtEventType, event: Event, eventTimestamp: Long) = logEvent4(eventType, event, eventTimestamp)
}
