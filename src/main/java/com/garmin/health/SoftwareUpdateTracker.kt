package com.garmin.health

import java.util.UUID

/**
 * [SoftwareUpdateTracker] implements [MessageSender], recording the ids of software update
 * files passed to [sendRequest] and reporting them from [isSupported].
 */
public open class SoftwareUpdateTracker : MessageSender {

    /**
     * Holds ids for the life of this tracker; it never removes entries and is not synchronized.
     */
    private val updateIds = mutableSetOf<UUID>()

    protected val getUpdateIds: Set<UUID>
        get() = updateIds

    public override suspend fun sendRequest(
        info: DeviceInfo,
        file: FileKey,
        message: OperationException?,
    ) {
        // Only files of type software-update are recorded; the message argument is ignored.
        if (file.dataType == "software-update")
            updateIds += file.fileId
    }

    public override suspend fun isSupported(info: DeviceInfo, id: UUID): Boolean {
        // Reports true only for ids recorded by sendRequest; the device info is not consulted.
        return updateIds.contains(id)
    }

}
