package com.garmin.health

/**
 * Outcome of one file read or write over the device's file transfer: the count the task reports
 * (chunks sent, or what the read loop received) and how long it took.
 */
data class TransferResult(
    val count: Int,
    val durationMs: Long,
)
