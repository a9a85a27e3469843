package com.garmin.health

import androidx.annotation.VisibleForTesting
import com.garmin.android.lib.connectdevicesync.DeviceSyncManager
import com.garmin.proto.generated.GDICore
import java.io.File
import java.util.UUID
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@VisibleForTesting
internal open class LegacySyncManager(
    device: DeviceInfo,
    listener: LegacyShimCallback? = null,
    private val registry: DeviceProfileRepository =
        DeviceManager2.requireInstance().deviceRegistry,
    private val transferHelper: CoreTransferHelper = CoreTransferHelper.getInstance(),
) : SyncService2 {

    private val logger: Logger =
        LoggerFactory.getLogger("CFT#LegacySyncManager@${device.name}")

    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() + CoroutineName("LegacySyncManager")
    )

    val device = device

    private val listener = listener

    private inner class SyncStatusWaiter : ProgressListener12 {
        private val deferred = CompletableDeferred<BatchTransfer>()

        override fun onProgress(progress: BatchProgress) {}

        override fun onStatusChange(status: BatchTransfer) {
            // Results for other devices arrive through the same listener and are ignored. Only a
            // matching unitId completes the wait.
            if (status.device.unitId != device.unitId) {
                return
            }
            // A CompletableDeferred completes only once. If complete() from doRequestSync has
            // already set a BUSY or failure result, a later onStatusChange is dropped.
            deferred.complete(status)
        }

        fun complete(status: BatchTransfer) {
            deferred.complete(status)
        }

        suspend fun awaitStatus(): BatchTransfer {
            return try {
                // Waits at most TIMEOUT_MILLIS (25 s). Any failure here, including the timeout,
                // becomes a REJECTED event instead of an exception, so callers always get a
                // BatchTransfer.
                withTimeout(TIMEOUT_MILLIS) {
                    deferred.await()
                }
            } catch (e: Exception) {
                // check to see if device was unregistered during sync, if so
                // flag as if it was a disconnection error, else call it a
                // transfer error
                if (registry.getProfile(device.name) != null) {
                    newRejectEvent(
                        OperationException(ErrorCode.DEVICE_FAILED_TRANSFER, e)
                    )
                } else {
                    newRejectEvent(
                        OperationException(ErrorCode.DEVICE_NOT_CONNECTED, e)
                    )
                }
            } finally {
                // The waiter is removed through removeListener on every path, success, timeout
                // or error, so it does not stay registered after the wait ends.
                transferHelper.removeListener(this)
            }
        }
    }

    @Throws(MessageException::class)
    override suspend fun enqueue(
        batchId: UUID,
        connectionId: String,
        file: DataSource3,
        responseListener: ResponseListener10?
    ): FileTransfer2 {
        // Legacy devices only sync as a whole batch, so every per-file send method fails with the
        // same MessageException.
        throw unsupportedSendError()
    }

    @Throws(MessageException::class)
    override suspend fun enqueueFile(
        batchId: UUID,
        connectionId: String,
        file: File,
        responseListener: ResponseListener10?
    ): Boolean {
        throw unsupportedSendError()
    }

    @Throws(MessageException::class)
    override suspend fun enqueueBytes(
        batchId: UUID,
        connectionId: String,
        data: ByteArray,
        responseListener: ResponseListener10?
    ): Boolean {
        throw unsupportedSendError()
    }

    @Throws(MessageException::class)
    override suspend fun enqueueAndStart(
        batchId: UUID,
        connectionId: String,
        file: DataSource3,
        responseListener: ResponseListener10?
    ): Boolean {
        throw unsupportedSendError()
    }

    private fun unsupportedSendError(): MessageException =
        MessageException(
            "Device cannot send individual file. Queue with Connect and request sync"
        )

    override fun requestUserSync(options: SyncPlan, callback: ((BatchTransfer) -> Unit)?) {
        // The scope uses a SupervisorJob, so one failing launch does not cancel other syncs on
        // this manager.
        scope.launch {
            val event = doRequestSync(options)
            callback?.apply {
                // The result is posted through EventNotifier, so the callback does not run on the
                // IO coroutine.
                EventNotifier.launch { invoke(event) }
            }
        }
    }

    override fun observeSyncResult(
        options: SyncPlan,
        callback: ((TransferStatus, OperationException?) -> Unit)?
    ) {
        scope.launch {
            val event = doRequestSync(options)
            callback?.apply {
                EventNotifier.launch { invoke(event.event, event.failure) }
            }
        }
    }

    override suspend fun fetchSyncStatus(): BatchTransfer {
        return doRequestSync()
    }

    override suspend fun startSync(options: SyncPlan?): BatchTransfer {
        return doRequestSync(options)
    }

    @Throws(DeviceNotConnectedException::class)
    override suspend fun requestDeviceXml(
        startListenerNoOp: Boolean,
        responseListener: ResponseListener10?
    ): Pair<ByteArray, UUID?> {
        val capability : FileTransferFacade? =
            DeviceManager2.requireInstance().get(device.name, FileTransferFacade::class.java)

        // A null capability throws DeviceNotConnectedException before any suspension.
        capability?: run {
            logger.warn("Unable to read Device XML, device capability is unavailable")
            throw DeviceNotConnectedException()
        }
        // The coroutine resumes only when DeviceXmlCallback calls next. There is no timeout here,
        // unlike awaitStatus. The UUID part of the result is always null.
        return suspendCoroutine { next ->
            capability.fetchFileData(DeviceXmlCallback(device, scope, next, responseListener))
        } to null
    }

    override suspend fun cancelTransfer(batchId: UUID) {
        // Cancelling individual transfers not supported
        logger.warn("Cancelling individual transfers not supported")
    }

    override suspend fun removeFlags(batchId: UUID, connectionIds: Collection<UUID>) {
        // Cancelling individual transfers not supported
    }

    override fun checkDownloadQueue() {
        // Legacy devices keep no transfer queue of their own, so there is no queue to check
    }

    override fun getTransferStatus(fileId: UUID): TaskState? {
        return null
    }

    override fun getActiveRequest(): Priority? {
        // Returns null when no transfer is active; doRequestSync relies on this to decide whether
        // to update the profile. Invisible transfers map to UTILITY_SILENT and all others to
        // USER_INITIATED_GENERAL.
        return if (DeviceSyncManager.getInstance().isTransferActive(device.name)) {
            if (DeviceSyncManager.getInstance().isInvisibleTransfer(device.name))
                Priority.UTILITY_SILENT
            else
                Priority.USER_INITIATED_GENERAL
        } else {
            null
        }
    }

    private suspend fun doRequestSync(syncEvent: SyncPlan? = null) : BatchTransfer {
        // The profile is updated only while no transfer is active (getActiveRequest is null). A running
        // transfer keeps its existing state.
        if (getActiveRequest() == null) {
            listener?.updateProfile(device.unitId, syncEvent)
        }

        // a device that is no longer registered cannot be synced
        if (registry.getProfile(device.name) == null) {
            logger.warn("Cannot start sync with disconnected device ${device.name}")
            // Progress state is cleared here too, because the sync never starts and no result will
            // arrive to clear it.
            listener?.clearProfile(device.unitId)
            return newRejectEvent(DeviceNotConnectedException())
        }
        SyncStatusWaiter().apply {
            // register the waiter so that it is notified when the sync has completed
            transferHelper.addListener(this)
            try {
                // then actually request a sync
                DeviceManager2.requireInstance()
                    .get(
                        device.name,
                        SyncMessageManager::class.java
                    )?.also {
                        val status = it.requestSync()
                        // No onStatusChange is expected for a busy device, so the waiter is completed
                        // here to avoid the 25 s timeout.
                        if (status == GDICore.SyncResponse.ResponseStatus.BUSY_WITH_ANOTHER_APP) {
                            // if device is busy, don't wait for the onStatusChange event because we
                            // can make it happen immediately here
                            complete(
                                newRejectEvent(
                                    OperationException(
                                        ErrorCode.DEVICE_IS_BUSY,
                                        "syncNow responded that device is busy"
                                    )
                                )
                            )
                        }
                    }
            } catch (e: Exception) {
                logger.error("Failed to requestSync", e)
                // This completes the deferred directly, so awaitStatus returns this rejection at
                // once.
                complete(
                    newRejectEvent(
                        OperationException(
                            ErrorCode.DEVICE_FAILED_TRANSFER,
                            "Failed to send syncNow request",
                            e
                        )
                    )
                )
            }
        }.awaitStatus().apply {
            // clear the progress state right after getting a rejected result
            if (event == TransferStatus.REJECTED) {
                // Every REJECTED outcome clears progress: busy, send failure, timeout or a
                // rejected onStatusChange.
                listener?.clearProfile(device.unitId)
            }
        }.also {
            return it
        }
    }

    private fun newRejectEvent(cause: OperationException? = null) =
        BatchTransfer(
            device = device,
            transferType = Priority.USER_INITIATED_GENERAL,
            event = TransferStatus.REJECTED,
            failure = cause,
            legacy = true
        )

    override fun isRunning(): Boolean {
        // Always false, even while a transfer is active. Use getActiveRequest for the actual transfer
        // state.
        return false
    }

    companion object {

        private const val TIMEOUT_MILLIS: Long = 25000

        val DEFAULT_PRIORITY = Priority.AUTOMATIC_ALLOWED

        val NIL_FILE_ID = UUID(0, 0xfffd)
    }
}
