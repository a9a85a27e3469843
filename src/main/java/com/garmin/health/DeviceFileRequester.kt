/*
 * Decides which device files get requested. onFileList turns each reported FileInfo into a
 * FileKey, keeps the keys isFileSyncNeeded accepts and returns their fileIds, ignoring the delay.
 * isFileSyncNeeded asks storage whether the key already matches, so a key that matches storage is
 * skipped.
 */
package com.garmin.health

import com.garmin.device.filetransfer.core.background.TransferScheduler
import java.util.UUID

/**
 * Default members do nothing or return null; only storage and requestFilesWithMetadata must be
 * supplied.
 */
public interface DeviceFileRequester : DeviceSyncHandler {
    /**
     * Read on every isFileSyncNeeded call rather than cached here.
     */
    public val storage: FilterOptions

    @Throws(RequestException3::class)
    public suspend fun requestFilesWithMetadata(
        deviceInfo: DeviceInfo,
        agent: SettingsProvider,
        dataSource: ByteStream,
    ): AgentResult

    /**
     * Without a priority, AUTOMATIC_ALLOWED is used.
     */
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

    /**
     * Example: of three reported files, if storage matches one, onFileList returns the other two
     * fileIds; the device argument is not used here.
     */
    public fun isFileSyncNeeded(device: DeviceInfo, metadata: FileKey): Boolean {
        // A file needs syncing only when storage does not already match it.
        return !storage.matchesFilter(metadata)
    }

    /**
     * Told that the device file [metadata] is given up after too many attempts; nothing to do by
     * default.
     */
    public suspend fun acknowledgeFile(device: DeviceInfo, metadata: FileKey, exception: OperationException?) {
    }

    /**
     * Offered the files the device reported as added; returns the ids of those this requester
     * takes, by default the ones [isFileSyncNeeded] accepts.
     */
    public suspend fun onFileList(device: DeviceInfo, files: List<FileInfo>, delay: TransferScheduler.Delay): Collection<UUID> =
        files.map { it.toMetadata() }.filter { isFileSyncNeeded(device, it) }.map { it.fileId }
}
