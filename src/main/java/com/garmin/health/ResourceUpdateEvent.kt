package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess.ResourceUpdateNotification.Status

/**
 * This class holds the information of a resource update notification from the device
 *
 * @property status The update status, as given by the [Status] enum.
 * @property activePriority The priority of the active transfer
 * If no transfer is active this value will be null
 */
public data class ResourceUpdateEvent(
    val status: Status,
    val activePriority: Int?
) {
    /**
     * Custom <code>toString</code> method for a cleaned up representation of the object
     *
     * @return Cleaned up representation of the object
     */
    override fun toString(): String {
        // Two statuses get a short form; every other status prints both fields.
        return when (status) {
            Status.CURRENT_PRIORITY_LOWERED -> {
                // A lowered priority with no priority given means nothing is being transferred.
                if (activePriority == null) {
                    "ResourceUpdateEvent(NO_TRANSFER_ACTIVE)"
                } else {
                    "ResourceUpdateEvent($status, activePriority=$activePriority)"
                }
            }
            // Space freed prints no priority even when one is set.
            Status.FILE_SPACE_FREED -> {
                "ResourceUpdateEvent(SPACE_FREED)"
            }
            else -> {
                "ResourceUpdateEvent($status, activePriority=$activePriority)"
            }
        }
    }
}
