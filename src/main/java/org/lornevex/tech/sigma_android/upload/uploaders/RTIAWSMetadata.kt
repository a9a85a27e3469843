package org.lornevex.tech.sigma_android.upload.uploaders

import kotlinx.serialization.Serializable

/**
 * Device, app and reading metadata for RTI uploads
 */
@Serializable
data class RTIAWSMetadata(
    var memoryAvailableGB: String = "",
    var memoryTotalGB: String = "",
    var externalStorageAvailableGB: String = "",
    var externalStorageTotalGB: String = "",
    var internalStorageAvailableGB: String = "",
    var internalStorageTotalGB: String = "",
    var wearableDeviceManufacturer: String = "",
    var wearableDeviceModel: String = "",
    var wearableDeviceFirmwareVersion: String = "",
    var wearableDeviceMACAddress: String = "",
    var wearableDeviceDeviceId: Long = 0L,
    var syncDeviceType: String = "",
    var syncDeviceManufacturer: String = "",
    var syncDeviceModel: String = "",
    var syncDeviceOS: String = "",
    var syncDeviceOSVersion: String = "",
    var syncDeviceTimezoneOffset: Int = 0,
    var syncIsMultiSensor: Boolean = false,
    var syncMethod: String = "BLE",
    var appVersion: String = "",
    var appStudyId: String = "",
    var appStudyPIN: String = "",
    var readingFirstId: Long = 0L,
    var readingFirstTimeUTC: Long = 0L,
    var readingLastId: Long = 0L,
    var readingLastTimeUTC: Long = 0L,
    var uploadTimeUTC: Long = 0L,
    var participantId: String = ""
)
