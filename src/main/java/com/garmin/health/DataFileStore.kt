/*
 * Keeps files bound for a device on disk under one root directory and serves them to the download
 * side. DataFileLayout.PathResolver turns a FileKey and unit id into a path, so every method finds
 * a file by that pair. writeBytes and copyFile put files in place, listFiles and accepts read the
 * directory, and acknowledgeFile removes a file once it is reported back. The root directory is
 * created when the object is built, and the priorities are passed through unchanged.
 */
package com.garmin.health

import java.io.File
import java.io.IOException
import java.util.UUID

open class DataFileStore(private val sourceRootPath: String,
                    private val defaultPriority: NotificationPriority = NotificationPriority.STANDARD,
                    private val perDataTypePriority: Map<String, NotificationPriority> = emptyMap(),
                    private val deleteExisting: Boolean = true) : DownloadRequest {

    init {
        // The result of mkdir is ignored, so a root directory that already exists is not an error.
        File(sourceRootPath).mkdir()
    }

    override suspend fun acknowledgeFile(device: DeviceInfo, metadata: FileKey, failure: OperationException?) {
        if (deleteExisting) {
            // The failure argument is not checked, so a transfer that failed also has its file
            // deleted.
            DataFileLayout.PathResolver.resolve(sourceRootPath, metadata, device.getUnitId()).delete()
        }
    }

    override suspend fun listFiles(device: DeviceInfo, refresh: Boolean): List<Pair<FileKey, DataSource3>> {
        return DataFileLayout.PathResolver.resolve(sourceRootPath, device.getUnitId())
    }

    override fun accepts(device: DeviceInfo, metadata: FileKey): Boolean {
        // A file is accepted only if it is present at its resolved path.
        return DataFileLayout.PathResolver.resolve(sourceRootPath, metadata, device.getUnitId()).exists()
    }

    override val capabilities: NotificationPriority
        get() = defaultPriority

    override val handlers: Map<String, NotificationPriority>
        get() = perDataTypePriority

    fun writeBytes(unitId: Long, id: UUID, dataType: String, data: ByteArray) {
        // The key records the byte count as the size, so a 512-byte array gives a size of 512.
        val metadata = FileKey.phoneToDevice(id, dataType, data.size.toLong())
        val destination = DataFileLayout.PathResolver.resolve(sourceRootPath, metadata,  unitId)
        destination.writeBytes(data)
    }

    @Throws(IOException::class)
    fun copyFile(unitId: Long, id: UUID, dataType: String, data: File) {
        val metadata = FileKey.phoneToDevice(id, dataType, data.length())
        val destination = DataFileLayout.PathResolver.resolve(sourceRootPath, metadata, unitId)
        // Overwrite is true, so an existing file at the destination is replaced, and an
        // IOException from copyTo reaches the caller.
        data.copyTo(destination, true)
    }
}
