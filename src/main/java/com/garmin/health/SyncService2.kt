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
     * Looks up the task state of one transfer by its file UUID.
     */
    fun getTransferStatus(fileId: UUID): TaskState?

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
    fun requestUserSync(options: SyncPlan, handler: ((BatchTransfer) -> Unit)?)

    /**
     * Cancels the queued or running transfer of a file that is in use by the
     * SyncService.
     *
     * @param fileId UUID of the file whose transfer to cancel.
     */
    override suspend fun cancelTransfer(fileId: UUID)

    /**
     * Removes the given flags from a file that is in use by
     * SyncService.
     *
     * @param fileId file UUID.
     * @param flags the flags to remove.
     *
     * @throws RequestException3
     *      Exception encapsulating API error information
     */
    @Throws(RequestException3::class)
    suspend fun removeFlags(fileId: UUID, flags: Collection<UUID>)

    /**
     * Checks the download queue, so that a new sync picks up new download items.
     */
    fun checkDownloadQueue()

    /**
     * Check if the sync is actually running, or is in an idle state.
     *
     * @return `true` if the sync is running; reports running unless an implementer says otherwise
     */
    fun isRunning(): Boolean = true
}
