/*
 * Describes one file transfer between phone and device: an id, a data type, a direction, a size
 * that can be updated in place, optional flag UUIDs and a string property map. Factory methods
 * build the common direction cases, and withChanges derives a copy with merged properties. Derived
 * getters parse specific property keys. Because mutableTotalSize is a var inside a data class,
 * equals and hashCode change when the size is updated.
 */
package com.garmin.health

import java.util.UUID

data class FileKey(
    val fileId: UUID,
    val dataType: String,
    val direction: TransferDirection2,
    var mutableTotalSize: Long,
    val flags: Set<UUID>? = null,
    val properties: Map<String, String> = mapOf(),
) {

    /**
     * Builds a key with UUID(0, 0), size 0, no flags and empty properties.
     */
    constructor(dataType: String, direction: TransferDirection2) : this(UUID(0, 0), dataType, direction, 0)

    companion object Factory {
        const val SOFTWARE_UPDATE_TYPE = "software-update"
        const val GDXML_TYPE = "GDXml"
        const val PATH_ON_DEVICE_KEY = "PATH_ON_DEVICE_PROPERTY_KEY"
        const val ASSOCIATED_DATA_TYPES_KEY = "ASSOCIATED_DATA_TYPES_PROPERTY_KEY"
        const val AD_HOC_LATENCY_KEY = "AD_HOC_LATENCY_PROPERTY_KEY"

        // Phone-to-device keys carry properties but always have null flags.
        fun phoneToDevice(
            fileId: UUID,
            dataType: String,
            size: Long,
            properties: Map<String, String> = mapOf(),
        ): FileKey =
            FileKey(fileId, dataType, TransferDirection2.PHONE_TO_DEVICE, size, properties = properties)

        // Flags are copied into a set, so duplicate UUIDs collapse.
        fun deviceToPhone(
            fileId: UUID,
            dataType: String,
            size: Long,
            flags: Collection<UUID>,
        ): FileKey {
            return FileKey(
                fileId = fileId,
                dataType = dataType,
                direction = TransferDirection2.DEVICE_TO_PHONE,
                mutableTotalSize = size,
                flags = flags.toSet(),
            )
        }

        fun deviceToPhoneGdXml(
            fileId: UUID,
            size: Long,
        ) = FileKey(fileId, GDXML_TYPE, TransferDirection2.DEVICE_TO_PHONE, size)

        fun withChanges(
            metadata: FileKey,
            flags: Set<UUID>? = metadata.flags,
            properties: Map<String, String>? = null,
        ): FileKey {
            // Returns the same instance, not a copy, when flags are equal and no property changes
            // are given.
            if (metadata.flags == flags && properties == null) {
                return metadata
            }

            // The size is taken from totalSize; when properties is null the existing map is kept
            // unchanged.
            return FileKey(
                metadata.fileId,
                metadata.dataType,
                metadata.direction,
                metadata.totalSize,
                flags = flags,
                properties = properties?.let {
                    // New properties overlay the existing ones, and other keys are replaced; for
                    // example, existing associated types "a" plus incoming "b" give "a,b".
                    metadata.properties.toMutableMap().apply {
                        properties.forEach {
                            when {
                                // Associated data types are appended to the existing list instead of replacing it.
                                it.key == ASSOCIATED_DATA_TYPES_KEY && get(it.key) != null -> put(
                                    it.key,
                                    get(it.key) + "," + it.value,
                                )
                                else -> put(it.key, it.value)
                            }
                        }
                    }
                } ?: metadata.properties
            )
        }
    }

    /**
     * Read-only view of the current mutableTotalSize.
     */
    val totalSize: Long
        get() = this.mutableTotalSize

    /**
     * Parsed once, on first access: entries are trimmed, blanks are dropped and the key's own
     * dataType is added, so " a, ,b" on type c gives {a, b, c}. A missing key gives an empty set,
     * while an empty string still yields {dataType}.
     */
    private val associatedDataTypesLazy =
        lazy {
            val types = properties[ASSOCIATED_DATA_TYPES_KEY]?.split(",")
            if (!types.isNullOrEmpty()) {
                HashSet<String>().apply {
                    types.forEach { type ->
                        val trimmed = type.trim()
                        if (trimmed.isNotEmpty()) {
                            add(trimmed)
                        }
                    }
                    this.add(this@FileKey.dataType)
                }
            } else {
                setOf<String>()
            }
        }

    val associatedDataTypes: Set<String>
        get() = associatedDataTypesLazy.value

    val pathOnDevice: String?
        get() = properties[PATH_ON_DEVICE_KEY]

    /**
     * An unknown latency name makes valueOf throw, which is caught and returned as null, so
     * hasAdHocLatency can be true while this is null.
     */
    val adHocLatency: LatencyClass?
        get() =
            try {
                properties[AD_HOC_LATENCY_KEY]?.let { LatencyClass.valueOf(it) }
            } catch (e: Exception) {
                null
            }

    fun hasAdHocLatency(): Boolean {
        return properties.containsKey(AD_HOC_LATENCY_KEY)
    }

    fun isSoftwareUpdate() = dataType == SOFTWARE_UPDATE_TYPE

    fun describe(): String {
        return "FileMetadata(id=$fileId, dataType='$dataType', direction=$direction, totalSize=$totalSize"
    }

    override fun toString(): String =
        "FileMetadata(id=$fileId, dataType=$dataType, direction=$direction, mutableTotalSize=$mutableTotalSize, " +
            "flags=$flags, properties=$properties)"
}
