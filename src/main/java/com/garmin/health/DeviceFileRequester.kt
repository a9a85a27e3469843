package com.garmin.health

/**
 * Default members do nothing or return null; only storage and requestFilesWithMetadata must be
 * supplied.
 */
public interface DeviceFileRequester : DeviceSyncHandler {
    public val storage: FilterOptions

    @Throws(RequestException3::class)
    public suspend fun requestFilesWithMetadata(
        deviceInfo: DeviceInfo,
        agent: SettingsProvider,
        dataSource: ByteStream,
    ): AgentResult

    public suspend fun requestNewDeviceFiles(
        deviceInfo: DeviceInfo,
        priority: Priority = Priority.AUTOMATIC_ALLOWED,
    ) {
    }

    public suspend fun handleDevice(deviceInfo: DeviceInfo) {
    }

    /**
     * Delegates to the shared SyncSession factory for one device and file key.
     */
    public fun buildFileRequest(device: DeviceInfo, metadata: FileKey): SyncSession {
        return SyncSession.createSession(device, metadata)
    }

    public fun getDeviceFilePath(device: DeviceInfo): String? {
        return null
    }

    public fun isFileSyncNeeded(device: DeviceInfo, metadata: FileKey): Boolean {
        // A file needs syncing only when storage does not already match it.
        return !storage.matchesFilter(metadata)
    }
}
