/*
 * Reports how far a device transfer has got as a percentage that, once behind an earlier reading,
 * holds there instead of dropping.
 */
package com.garmin.health

import kotlin.math.max
import kotlin.math.roundToInt

data class BatchProgress(
    val device: DeviceInfo,
    val transferType: Priority,
    val sentBytes: Long,
    val totalBytes: Long,
    var previousPercent: Float = 0.0f
) {
    /**
     * Computed once on first read, so later changes to previousPercent don't affect it. Example:
     * 30 of 100 bytes with previousPercent 50 gives max(0.3×50, 50) = 50.
     */
    val percent: Float by lazy {
        when {
            totalBytes == 0L -> previousPercent
            sentBytes >= totalBytes -> 100.0f//complete
            (sentBytes.toFloat() / totalBytes) * 100f < previousPercent -> max(
                (sentBytes.toFloat() / totalBytes) * (100f - previousPercent), previousPercent
            ).coerceAtMost(100f)//never go past 100
            else -> (sentBytes.toFloat() / totalBytes) * 100f
        }
    }

    override fun toString() = "BatchProgress" +
            "(${device.deviceKey()}" +
            ", $transferType" +
            ", ${percent.roundToInt()}%" +
            ", sentBytes=$sentBytes" +
            ", totalBytes=$totalBytes" +
            ", previousPercent${previousPercent.roundToInt()}%" +
            ")"
}
