/*
 * Describes a sync: which data types move in each direction, how the device file list and download
 * sources are checked, how caches are used, and whether device files are flushed. A plan never
 * changes after it is built. Each variant copies the current values into a Builder, changes a few
 * fields, and builds a new plan from it. expandDataTypes widens both type sets with filter options
 * that FileTransferManager finds for a device, and getDataTypes returns the set for one transfer
 * direction.
 */
package com.garmin.health

data class SyncPlan constructor(
    val uploadDataTypes: Collection<String>?,
    val downloadDataTypes: Collection<String>?,
    val checkDeviceFileList: CheckMode,
    val checkDownloadSources: CheckMode,
    val customTransferType: Priority?,
    val flushDeviceFiles: Boolean,
    val preferCachedSources: CacheSourcePreference,
) {
    enum class CacheSourcePreference {
        DEFAULT,
        NO_CACHE_ALLOWED,
        DOWNLOAD_CACHE_PREFERRED
    }
    /**
     * Used for both checkDeviceFileList and checkDownloadSources, and DEFAULT is their starting
     * value everywhere in this class; withCustomTransferType sets the device file list check to
     * BLOCKED.
     */
    enum class CheckMode {
        FORCED,

        DEFAULT,

        BLOCKED
    }

    constructor(builder: Builder) : this(
        builder.uploadDataTypes,
        builder.downloadDataTypes,
        builder.checkDeviceFileList,
        builder.checkDownloadSources,
        builder.customTransferType,
        builder.flushDeviceFiles,
        builder.preferCachedSources
    )

    /**
     * Takes every Builder default: null type sets, DEFAULT check modes and cache preference, no
     * transfer type and no flush.
     */
    constructor() : this(Builder())

    /**
     * Empties the upload set and blocks the device file list check, so the new plan only
     * downloads. A null argument keeps the current transfer type instead of clearing it.
     */
    fun withCustomTransferType(customTransferType: Priority? = null): SyncPlan {
        return SyncPlan(Builder(this).apply {
            uploadDataTypes = emptySet()
            checkDeviceFileList = CheckMode.BLOCKED
            this.customTransferType = customTransferType ?: this@SyncPlan.customTransferType
        })
    }

    /**
     * Unlike withCustomTransferType, this changes only the transfer type and keeps the upload
     * types and check modes.
     */
    fun withTransferType(
        transferType: Priority
    ): SyncPlan {
        return SyncPlan(Builder(this).apply {
            customTransferType = transferType
        })
    }

    /**
     * Always sets customTransferType to null and preferCachedSources to DEFAULT, because this
     * constructor takes neither.
     */
    @Deprecated("Prefer SyncOptions.create to using constructor directly")
    constructor(
        uploadDataTypes: Collection<String>? = null,
        downloadDataTypes: Collection<String>? = null,
        checkDeviceFileList: CheckMode = CheckMode.DEFAULT,
        checkDownloadSources: CheckMode = CheckMode.DEFAULT,
        doFlushDeviceFiles: Boolean = false
    ) : this(
        uploadDataTypes = uploadDataTypes,
        downloadDataTypes = downloadDataTypes,
        checkDeviceFileList = checkDeviceFileList,
        checkDownloadSources = checkDownloadSources,
        customTransferType = null,
        flushDeviceFiles = doFlushDeviceFiles,
        preferCachedSources = CacheSourcePreference.DEFAULT
    )

    class Builder(
        var uploadDataTypes: Collection<String>? = null,
        var downloadDataTypes: Collection<String>? = null,
        var checkDeviceFileList: CheckMode = CheckMode.DEFAULT,
        var checkDownloadSources: CheckMode = CheckMode.DEFAULT,
        var customTransferType: Priority? = null,
        var flushDeviceFiles: Boolean = false,
        var preferCachedSources: CacheSourcePreference = CacheSourcePreference.DEFAULT,
    ) {
        // Copies every field of an existing plan, so changes made on the builder never touch that
        // plan.
        constructor(options: SyncPlan) : this(
            options.uploadDataTypes,
            options.downloadDataTypes,
            options.checkDeviceFileList,
            options.checkDownloadSources,
            options.customTransferType,
            options.flushDeviceFiles,
            options.preferCachedSources,
        )
    }

    /**
     * PHONE_TO_DEVICE gives downloadDataTypes, and any other direction, DEVICE_TO_PHONE included,
     * gives uploadDataTypes.
     */
    fun getDataTypes(direction: TransferDirection2): Collection<String>? {
        return when (direction) {
            TransferDirection2.PHONE_TO_DEVICE -> downloadDataTypes
            else -> uploadDataTypes
        }
    }

    internal fun expandDataTypes(
        config: FileTransferManager,
        device: DeviceInfo
    ): SyncPlan {
        // When there is nothing to expand, the same instance is returned. For example, null
        // uploads with an empty download set give back this.
        return if (uploadDataTypes.isNullOrEmpty() && downloadDataTypes.isNullOrEmpty()) {
            this
        } else {
            val uploadTypes = expandSources(
                config,
                TransferDirection2.DEVICE_TO_PHONE,
                uploadDataTypes,
                device
            )
            val downloadTypes = expandSources(
                config,
                TransferDirection2.PHONE_TO_DEVICE,
                downloadDataTypes,
                device
            )
            // All fields except the two type sets are copied unchanged.
            SyncPlan(Builder(this).apply {
                uploadDataTypes = uploadTypes
                downloadDataTypes = downloadTypes
            })
        }
    }

    // Adds the filter options of every given data type for the direction and device.
    private fun expandSources(
        config: FileTransferManager,
        direction: TransferDirection2,
        dataTypes: Collection<String>?,
        device: DeviceInfo
    ): Collection<String>? {
        // A null or empty input makes takeIf yield null, so the elvis operator returns the input
        // as it is. The loop reads the original collection while it adds to a copy, so added
        // options are not expanded again, and the HashSet drops duplicates. For example, ["A"]
        // with options ["A1","A1","A2"] gives {"A","A1","A2"}.
        return dataTypes?.takeIf { it.isNotEmpty() }?.run {
            val dataTypesBuilder = HashSet(this)
            for (typeName in this) {
                val key = FileKey(typeName, direction)
                dataTypesBuilder.addAll(config.collectFilterOptions(key, device))
            }
            dataTypesBuilder
        } ?: dataTypes
    }

    override fun toString(): String {
        // The label printed here is SyncOptions, not the class name.
        return "SyncOptions(uploadDataTypes=" + uploadDataTypes +
            ", downloadDataTypes=" + downloadDataTypes +
            ", checkDeviceFileList=" + checkDeviceFileList +
            ", checkDownloadSources=" + checkDownloadSources +
            ", customTransferType=" + customTransferType +
            ", flushDeviceFiles=" + flushDeviceFiles +
            ", preferCachedSources=" + preferCachedSources + ")"
    }

    companion object {
        @JvmOverloads
        fun create(
            uploadDataTypes: Collection<String>? = null,
            downloadDataTypes: Collection<String>? = null,
            checkDeviceFileList: CheckMode = CheckMode.DEFAULT,
            checkDownloadSources: CheckMode = CheckMode.DEFAULT,
            doFlushDeviceFiles: Boolean = false
        ): SyncPlan {
            val options = Builder().apply {
                this.uploadDataTypes = uploadDataTypes
                this.downloadDataTypes = downloadDataTypes
                this.checkDeviceFileList = checkDeviceFileList
                this.checkDownloadSources = checkDownloadSources
                this.flushDeviceFiles = doFlushDeviceFiles
            }
            return SyncPlan(options)
        }

        // File types used in backups.
        val backupFileTypes: List<String> = listOf(
            "FIT_TYPE_2",
            "FIT_TYPE_11",
            "FIT_TYPE_41",
            "FIT_TYPE_57",
            "BACKUP_PRIMARY"
        )
    }
}
