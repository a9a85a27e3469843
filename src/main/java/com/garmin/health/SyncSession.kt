/*
 * Sync session contract over DataSink2. The factory returns a FileCacheEntry for a device and file
 * key, and a CachedByteSink otherwise.
 */
package com.garmin.health

interface SyncSession : DataSink2 {
    val outcome: ByteStream?
    fun reset()
    fun start()

    companion object Factory {
        fun createSession(device: DeviceInfo, metadata: FileKey): SyncSession {
            return FileCacheEntry(device, metadata)
        }

        fun createDefaultSession(): SyncSession {
            return CachedByteSink()
        }
    }
}
