/*
 * Chooses between newest-first and oldest-first ordering.
 */
package com.garmin.health.customlog

enum class DataOrdering {
    NEWEST_FIRST,
    OLDEST_FIRST
}
