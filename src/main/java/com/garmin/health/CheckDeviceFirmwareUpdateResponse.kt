/*
 * Carries a device id, two queue flags and an optional JSON payload.
 */
package com.garmin.health

data class CheckDeviceFirmwareUpdateResponse(
    val deviceId: Long,
    val messageExistInQueue: Boolean,
    val messageAddedInQueue: Boolean,
    val json: String?,
)
