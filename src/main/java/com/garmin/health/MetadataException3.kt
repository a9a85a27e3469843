/*
 * Exception carrying setup-attempt metadata and optional device info; metadataValue exposes the
 * metadata's step.
 */
package com.garmin.health

open class MetadataException3(
    val metadata: SetupAttemptMetadata,
    msg: String,
    e: Throwable? = null,
    val deviceInfo: DeviceInfo? = null
) : Exception(msg, e) {
    val metadataValue : String
        get() = metadata.step
}
