package com.garmin.health

/**
 * Listener for device sync events. Extends [ProgressListener12] with callbacks for device
 * readiness and individual file events.
 */
interface DeviceSyncListener : ProgressListener12 {

    /**
     * Called when the device is ready to sync. Does nothing by default.
     *
     * @param device The device that is ready for synchronization.
     */
    fun syncAuditStart(device: DeviceInfo) = Unit

    /**
     * Called for an event on a single file of the device.
     *
     * @param device The device the file belongs to
     * @param path The file the event is about
     * @param status The transfer status of the file
     */
    fun saveSyncAudit(device: DeviceInfo, path: String, status: TransferStatus)

    /**
     * Batch progress updates; ignored by default.
     *
     * @param progress The current batch progress
     */
    override fun onProgress(progress: BatchProgress) = Unit

    /**
     * Result of the batch transfer; ignored by default.
     *
     * @param status The transfer object containing the status and results of the transfer
     */
    override fun onStatusChange(status: BatchTransfer) = Unit
}
