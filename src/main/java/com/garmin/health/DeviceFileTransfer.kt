/*
 * Turns the sync-queue items stored for a device into outgoing file entries, and clears an item
 * from persistence once its transfer is acknowledged without error. listFiles reads the items by
 * device name and maps each item type to a type name, dropping items whose type has none. Each
 * kept item gets its id in the metadata, a derived UUID key, and a data source over its local
 * file. acknowledgeFile reads that id back from the metadata properties to clear the item. On
 * error it only logs, so the item stays stored.
 */
package com.garmin.health

import com.garmin.health.SyncQueueItem.ItemType
import java.io.File
import java.security.MessageDigest
import java.util.UUID

class DeviceFileTransfer(private val persistence: WellnessDataPersister) : DownloadRequest {

    override val capabilities: NotificationPriority
        get() = NotificationPriority.STANDARD

    override val handlers: Map<String, NotificationPriority>
        get() = emptyMap()

    override suspend fun listFiles(device: DeviceInfo, recursive: Boolean): List<Pair<FileKey, DataSource3>> = persistence.listItems(device.name)
        .mapNotNull { syncQueueItem ->
            getTypeName(syncQueueItem.type)
                ?.let { typeName ->
                    val fMeta = mutableMapOf(
                        ID_KEY to syncQueueItem.id.toString()
                    )
                    // Only software updates carry the item's target path in their metadata.
                    if (typeName == "software-update") {
                        fMeta["PATH_ON_DEVICE_PROPERTY_KEY"] = syncQueueItem.targetPath
                    }
                    // The key is hashed from the local path, MAC address and id, so an unchanged
                    // item gets the same UUID on every listing.
                    val uuid = computeUuidFromParts(syncQueueItem.localPath, syncQueueItem.macAddress, syncQueueItem.id.toString())
                    val deviceMetadata = FileKey.phoneToDevice(uuid, typeName, syncQueueItem.fileSize, fMeta)
                    deviceMetadata to DataSource3.fromFile(File(syncQueueItem.localPath))
                }
        }

    override suspend fun acknowledgeFile(device: DeviceInfo, metadata: FileKey, error: OperationException?) {
        error?.let {
            LOG.error("File transfer to Garmin device failed..", it)
        } ?: run {
            val id = metadata.properties[ID_KEY] as String?
            id?.let {
                // A missing or non-numeric id is skipped silently, so nothing is cleared.
                id.toLongOrNull()?.let { persistence.clearItem(it) }
            }
        }
    }

    companion object {
        private val LOG = GarminLogger.forClass(DeviceFileTransfer::class.java)

        const val ID_KEY = "id"

        private fun getTypeName(itemType: ItemType?): String? = when (itemType) {
            // Returning null here makes mapNotNull in listFiles drop the item.
            null, ItemType.UNKNOWN -> null
            ItemType.LOGGING -> null
            ItemType.SETTINGS -> "FIT_TYPE_2"
            ItemType.SOFTWARE -> "software-update"
            ItemType.CONNECT_IQ -> "IQWatchApps"
            ItemType.GOALS -> "FIT_TYPE_11"
            ItemType.BBI_RECORDING_CONFIGURATION -> "UHCConfig"
        }

        private fun computeUuidFromParts(vararg strings: String): UUID {
            // joinToString uses ", " by default, so the parts "a", "b" and "c" are hashed as "a,
            // b, c". nameUUIDFromBytes then hashes that digest again to form a version-3 UUID.
            val bytes = MessageDigest.getInstance("MD5").digest(strings.joinToString().toByteArray())
            return UUID.nameUUIDFromBytes(bytes)
        }
    }
}
