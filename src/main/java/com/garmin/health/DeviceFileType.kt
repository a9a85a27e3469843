package com.garmin.health

/**
 * Represents the file type.
 */
data class DeviceFileType(
    val dataType: Int,
    val subType: Int,
    val garminDeviceXmlType: String
)
