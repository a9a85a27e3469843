package com.garmin.health

import java.util.UUID

/**
 * Sync controller to start and monitor sync requests.
 */
interface SyncService2 : TransferService, RequestBatch {

    /**
     * Triggers a new synchronization and suspends until the synchronization is finished.
     * @param plan A plan object used to configure the sync behavior.
     * @return A batch transfer list for data received during synchronization.
     */
    suspend fun startSync(plan: SyncPlan?): BatchTransfer

    /**
     * Retrieves the status of the last synchronization attempt on each device.
     * @return Batch transfer object with the results of the last sync transfer
     */
    suspend fun fetchSyncStatus(): BatchTransfer

    /**
     * Obtains an XML object from a device.
     * @param preferCache whether a cached XML may answer the request.
     * @param listener receives the progress of the read.
     * @return the XML bytes received from the device, paired with a UUID.
     */
    @Throws(OperationException::class)
    suspend fun requestDeviceXml(
        preferCache: Boolean = true,
        listener: ResponseListener10? = null
    ): Pair<ByteArray?, UUID?>

    /**
     * Looks up the task state for one device by its UUID.
     */
    fun findDevice(deviceUUID: UUID): TaskState?

    /**
     * Registers a callback to be invoked with the result when a synchronization
     * completes (success or error).
     *
     * @param plan The sync plan to watch for completion.
     * @param callback A function that will be executed when the sync operation completes.
     */
    fun observeSyncResult(
        plan: SyncPlan = SyncPlan(),
        callback: ((TransferStatus, OperationException?) -> Unit)? = null
    )

    /**
     * Starts a sync observer that will observe devices during sync execution and invoke the
     * provided callback.
     *
     * @param options the parameters of the synchronization (including which devices to sync).
     * @param handler A function that will be executed when the sync completes.
     */
    fun observeSync(options: SyncPlan, handler: ((BatchTransfer) -> Unit)?)

    /**
     * Removes the stored credentials for a device that is in use by the
     * SyncService.
     *
     * @param deviceUUID UUID of the device to forget.
     */
    override suspend fun removeDevice(deviceUUID: UUID)

    /**
     * Removes the stored credentials for the List of devices provided that
     * are in use by SyncService.
     *
     * @param resetService device UUID.
     * @param deviceUUIDs List of UUID's for the devices to forget.
     *
     * @throws RequestException3
     *      Exception encapsulating API error information
     */
    @Throws(RequestException3::class)
    suspend fun removeDevices(resetService: UUID, deviceUUIDs: Collection<UUID>)

    /**
     * Cancels a running sync or batch upload.
     */
    fun cancelAll()

    /**
     * Check if the sync is actually running, or is in an idle state.
     *
     * @return `true` if the sync is running; reports running unless an implementer says otherwise
     */
    fun isRunning(): Boolean = true
}
