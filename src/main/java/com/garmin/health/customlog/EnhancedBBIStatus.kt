/*
 * Lists three BBI quality states, which Gson serializes as lowConfidence, highConfidence and gap.
 * The companion maps them to and from integers 0 to 2.
 */
package com.garmin.health.customlog

import com.google.gson.annotations.SerializedName

enum class EnhancedBBIStatus{
    @SerializedName("lowConfidence")
    LOW_CONFIDENCE,
    @SerializedName("highConfidence")
    HIGH_CONFIDENCE,
    @SerializedName("gap")
    GAP
    ;

    companion object {

        fun bbiQualityToInt(quality: EnhancedBBIStatus): Int {
            return when (quality) {
                LOW_CONFIDENCE -> 0
                HIGH_CONFIDENCE -> 1
                GAP -> 2
            }
        }

        /**
         * Maps 0 and 1 to their states. Null or any other value, for example 2 or 7, becomes GAP,
         * so unknown input never throws.
         */
        fun intTOBBIQuality(quality: Int?): EnhancedBBIStatus {
            return when (quality) {
                0 -> LOW_CONFIDENCE
                1 -> HIGH_CONFIDENCE
                else -> GAP
            }
        }
    }
}
