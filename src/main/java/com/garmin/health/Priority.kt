/*
 * Orders message priorities from highest, the first entry, to lowest, and gives each a fixed
 * interval in seconds and a deferrable flag.
 */
package com.garmin.health

/**
 * Entries are deferrable unless they pass false.
 */
enum class Priority(private val deferrable: Boolean = true) {
    IMMEDIATE_MESSAGE,
    USER_INITIATED_HIGHEST,
    USER_INITIATED_PREFERRED,
    USER_INITIATED_GENERAL,
    AUTOMATIC_PREFERRED,
    AUTOMATIC_STANDARD,
    /**
     * AUTOMATIC_ALLOWED and UTILITY_SILENT are the only non-deferrable entries.
     */
    AUTOMATIC_ALLOWED(false),
    UTILITY_SILENT(false);

    // Earlier entries rank higher.
    val rank get() = -ordinal

    /**
     * Several entries share the same value, so priorities cannot be told apart by their interval
     * alone.
     */
    val intervalSeconds: Int get() {
        return when (this) {
            IMMEDIATE_MESSAGE -> 44
            USER_INITIATED_HIGHEST -> 37
            USER_INITIATED_PREFERRED -> 37
            USER_INITIATED_GENERAL -> 34
            AUTOMATIC_PREFERRED -> 24
            AUTOMATIC_STANDARD -> 24
            AUTOMATIC_ALLOWED -> 21
            UTILITY_SILENT -> 14
        }
    }

    val isDeferrable get() = deferrable

    companion object {
        private const val levelOne = 1
        private const val levelFour = 4
        private const val levelSeven = 7
    }
}
