package com.garmin.health

import java.io.File

internal open class FileDataWriter(
    private val filterOptions: FilterOptions,
    private val destinationPath: String,
    private val defaultPriority: NotificationPriority = NotificationPriority.STANDARD,
    private val perDataTypePriority: Map<String, NotificationPriority> = mapOf(),
    private val bufferSize: Int = 96000
) : DeviceFileRequester {
    init {
        val directory = File(destinationPath)
        // mkdir creates only the last path element and its result is not checked, so an existing
        // directory is fine.
        directory.mkdir()
    }

    override suspend fun requestFilesWithMetadata(
        device: DeviceInfo,
        metadata: SettingsProvider,
        dataSource: ByteStream
    ): AgentResult {

        val fileName = DataFileLayout.PathResolver.resolve(destinationPath, metadata.getSettings(), device.unitId)
        // Each pass reads at most bufferSize bytes and appends it to the file, which is emptied
        // first, so the file holds the whole stream.
        fileName.writeBytes(ByteArray(0))
        while (dataSource.isEof()) {
            fileName.appendBytes(dataSource.readBytes(bufferSize))
        }

        return AgentResult.success()

    }

    // A file is filtered out when it does not match the filter options.
    override fun isFileSyncNeeded(device: DeviceInfo, metadata: FileKey): Boolean {
        // Filters against the filter options passed to the constructor, exposed through storage.
        return !storage.matchesFilter(metadata)
    }

    override val capabilities: NotificationPriority
        get() = defaultPriority
    override val handlers: Map<String, NotificationPriority>
        get() = perDataTypePriority

    override val storage: FilterOptions
        get() = filterOptions
}
