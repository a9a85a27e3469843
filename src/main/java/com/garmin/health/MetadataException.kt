/*
 * Passes setup metadata, message, cause and device info unchanged to MetadataException3.
 */
package com.garmin.health

internal class MetadataException(
    metadata: SetupAttemptMetadata,
    msg: String,
    e: Throwable? = null,
    deviceInfo: DeviceInfo?
) : MetadataException3(metadata, msg, e, deviceInfo) {}
