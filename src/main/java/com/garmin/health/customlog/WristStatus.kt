/*
 * Maps wrist event numbers 22 to 24 to on-wrist, off-wrist and unknown states, each with a short
 * text label.
 */
package com.garmin.health.customlog

enum class WristStatus(val eventNumber: Int) {
    ON_WRIST(22),
    OFF_WRIST(23),
    UNKNOWN(24);


    fun description() = when (this) {
        ON_WRIST -> "onWrist"
        OFF_WRIST -> "offWrist"
        UNKNOWN -> "unknown"
    }

    companion object {
        /**
         * Any number outside 22 to 24 throws IllegalArgumentException rather than mapping to
         * UNKNOWN.
         */
        fun fromEventNumber(eventNumber: Int) = when (eventNumber) {
            22 -> ON_WRIST
            23 -> OFF_WRIST
            24 -> UNKNOWN
            else -> throw IllegalArgumentException("The Int passed in was not within the bounds of the expected range (22-24)")
        }
    }
}
