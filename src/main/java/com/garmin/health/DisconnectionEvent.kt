package com.garmin.health

import com.garmin.device.datatypes.DeviceProfile

/**
 * Details of disconnection of [DeviceProfile]
 *
 * @property durationOrNull the duration in milliseconds, or null
 */
data class DisconnectionEvent(
    val deviceProfile: DeviceProfile,
    val statusCode: Int,
    val durationOrNull: Long? = null
) {
    override fun toString(): String {
        // A null duration prints as 0; integer division drops the remainder, so 1999 ms prints as
        // 1 seconds.
        return "DisconnectionEvent[macAddress:${deviceProfile.macAddress}, gattStatus:$statusCode, duration:${(durationOrNull ?: 0) / 1000} seconds]"
    }
}
