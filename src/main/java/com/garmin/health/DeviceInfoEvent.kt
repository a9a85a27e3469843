package com.garmin.health

/**
 * Event carrying the updated [DeviceInfo] of a connected device.
 */
data class DeviceInfoEvent(val deviceInfo: DeviceInfo)
