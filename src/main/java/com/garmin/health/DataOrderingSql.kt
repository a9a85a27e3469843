/*
 * The when lists every DataOrdering, so a new ordering must be mapped here or this stops
 * compiling.
 */
package com.garmin.health

import com.garmin.health.customlog.DataOrdering

/**
 * The SQL sort direction of an ordering by time: newest first is descending.
 */
fun DataOrdering.toSqlOrder(): String = when (this) {
    DataOrdering.NEWEST_FIRST -> "DESC"
    DataOrdering.OLDEST_FIRST -> "ASC"
}
