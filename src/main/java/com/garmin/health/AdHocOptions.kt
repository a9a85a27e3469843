/*
 * Carries settings for an ad hoc transfer and derives a tag string and a file UUID from them.
 */
package com.garmin.health

import java.util.Random
import java.util.UUID

data class AdHocOptions(
    val fileId: UUID,
    val xferId: Long?,
    val latency: LatencyClass = LatencyClass.STANDARD,
    val sourceFeature: String = "",
) {

    /**
     * For example, xferId 5 with sourceFeature "HR" gives "AD_HOC_XFER_HR".
     */
    val tag: String get() {
        val typeTag = if (xferId != null) "AD_HOC_XFER" else "AD_HOC_"
        val subTag = if (sourceFeature.isNotEmpty()) "_$sourceFeature" else ""
        return "$typeTag$subTag"
    }

    companion object {
        private val random = Random()
        const val DEFAULT_ID: Long = -1

        /**
         * The high bits hold xferId with random low bits, or DEFAULT_ID with the clock timestamp
         * when xferId is null.
         */
        fun createFileId(xferId: Long? = null, clock: Clock = Clock.HOLDER.getDefault()): UUID {
            return if (xferId != null) {
                UUID(xferId, random.nextLong())
            } else {
                UUID(DEFAULT_ID, clock.timestamp)
            }
        }
    }
}
