/*
 * Holds device-service path templates, a device name prefix and three type constants; prefixName
 * turns "abc" into "DM#abc".
 */
package com.garmin.health

object DeviceManagerPaths {
    const val DEVICE_PREFIX = "DM#"

    const val BLUETOOTH_CONNECTION_PATH = "/device-service/bluetooth-connections/{device_id}/{connection_type}"
    const val BLUETOOTH_CONNECTIONS_PATH = "/device-service/bluetooth-connections"

    const val DEVICE_REGISTRATION_PATH = "/device-service/deviceregistration/devices"

    const val TYPE_ZERO = 0
    const val TYPE_ONE = 1
    const val TYPE_TWO = 2

    fun prefixName(name: String): String = "$DEVICE_PREFIX$name"
}
