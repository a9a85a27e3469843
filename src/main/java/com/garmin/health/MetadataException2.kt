package com.garmin.health

/**
 * [MetadataException3] with an optional cause and device.
 */
class MetadataException2(
    metadata: SetupAttemptMetadata,
    msg: String,
    cause: Throwable? = null,
    mBluetoothDevice: DeviceInfo? = null
) : MetadataException3(metadata, msg, cause, mBluetoothDevice)
