/*
 * Snapshot of one file transfer's progress for a device; bytesTotal defaults to the total size
 * recorded in the file's metadata key.
 */
package com.garmin.health

data class ProgressUpdate(
    val device: DeviceInfo,
    val transferType: Priority,
    val metadata: FileKey,
    val bytesTransferred: Long,
    val bytesTotal: Long = metadata.totalSize
) {
    /**
     * For 512 of 2048 bytes this is 25.0; a zero total gives NaN or Infinity.
     */
    val progressPercent: Double
        get() = (bytesTransferred.toDouble() / bytesTotal) * 100.0
}
