package com.garmin.health

/**
 * Represents the result of a WiFi sync operation.
 *
 * @property status A text representation of the sync result status.
 * @property curlError An integer representing the libcurl error code.
 * @property httpStatus The HTTP status code received from the server during the sync.
 * @property filesRemaining The number of files remaining to be synced.
 */
data class WifiSyncResult(
    val status: String,
    val curlError: Int,
    val httpStatus: Int,
    val filesRemaining: Int,
)
