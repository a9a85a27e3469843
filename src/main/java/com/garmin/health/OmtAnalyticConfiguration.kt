/*
 * Analytics settings with defaults: upload every 30 minutes, cache at most 10000 events or 10 MiB.
 */
package com.garmin.health

data class OmtAnalyticConfiguration(
    public val throwsExceptionWhenValidationFails: Boolean = false,
    public val uploadWithWifiOnly: Boolean = false,
    public val uploadFrequencyInMillis: Long = 1800000L,
    public val maxNumberOfEventsToCache: Int = 10000,
    public val maxCacheSizeInBytes: Long = 10485760L
)
