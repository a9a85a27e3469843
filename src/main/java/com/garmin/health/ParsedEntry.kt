package com.garmin.health

/**
 * @hide
 *
 */
data class ErrorInfo(
    val errorCode: Byte,
    val errorDescription: String
)
