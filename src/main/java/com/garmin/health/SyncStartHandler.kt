package com.garmin.health

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import org.slf4j.LoggerFactory

/**
 * One instance serves one start attempt; start() runs only once, and a retry requested by the app
 * needs a new instance.
 */
class SyncStartHandler @JvmOverloads constructor(
    private val device: DeviceInfo,
    private val syncListener: SyncEventListener?,
    private val fileTypes: Collection<String>? = setOf(DEFAULT_FILE_TYPE_2, DEFAULT_FILE_TYPE_41),
    private val maxRetries: Int = 1,
    private val timeoutMs: Long = DEFAULT_TIMEOUT_MS
) {
    companion object {
        /**
         * 30000 ms means a start that has not reported STARTED within 30 seconds counts as timed
         * out.
         */
        const val DEFAULT_TIMEOUT_MS = 30000L
        const val DEFAULT_FILE_TYPE_2 = "FIT_TYPE_2"
        const val DEFAULT_FILE_TYPE_41 = "FIT_TYPE_41"
    }

    private var timer: Timer? = null
    private var retryCount = 0
    private var rejected = false
    private val lock = Any()
    /**
     * Replaced by the helper passed to start(); the shared instance is used only before that.
     */
    private var transferHelper: TransferConnection = CoreTransferHelper.getInstance()
    private val tag = DeviceSetupManager.buildTag("SettingsSyncHandler", device.name)
    private val logger = LoggerFactory.getLogger(tag)

    // Guards against repeat calls to start().  A new instance of Sync Start Handler is needed
    // for an app requested retry.
    private val started = AtomicBoolean(false)

    // CompletableDeferred for completion notification
    private val startResult = CompletableDeferred<Pair<Boolean, Exception?>>()

    private val listener =
        object : ProgressListener12 {
            override fun onProgress(progress: BatchProgress) {
                if (progress.device.unitId != device.unitId) return
                reportProgress(progress.percent)
            }

            override fun onStatusChange(status: BatchTransfer) {
                processStatus(status)
            }
        }

    private fun getActiveTransfer(): SyncService2? =
        transferHelper.openChannel(device.name)?.takeIf { it.isRunning() }

    private fun onSyncStarted() {
        syncListener?.onSyncStarted()
        cancelTimer()
    }

    // This tries to start the sync. If we get another timeout failure while waiting for
    // status updates we will retry again up to the maxRetry number of times set in the constructor.
    private fun checkStartTimeout() {
        if (retryIfPossible()) return

        // rejected is read under the lock because the handler callback writes it on another
        // thread.
        synchronized(lock) { rejected }.let { wasRejected ->
            logger.error("Timed out waiting for sync start. wasRejected:$wasRejected")
            finishSync(wasRejected, TimeoutException("Sync start timeout"))
        }
    }

    // Retries the sync if we have a) a known transfer and b) we have a retry count left
    private fun retryIfPossible(): Boolean {
        // With maxRetries = 1 only one retry is made; the count is never reset, so a timeout and a
        // terminal failure share the same budget.
        if (retryCount < maxRetries) {
            retryCount++
            getActiveTransfer()?.run {
                logger.warn("Sync did not complete. Attempt retry: $retryCount")
                // The new timeout is scheduled before the transfer restarts, so a quick result
                // cannot be missed by the timer.
                scheduleTimeout()
                startTransfer(this)
                return true
            }
        }
        return false
    }

    private fun scheduleTimeout() {
        // A fresh Timer is created each time because a cancelled Timer cannot schedule again; the
        // old one is cancelled first to stop a second timeout firing.
        synchronized(lock) {
            timer?.cancel()
            timer = Timer()
            timer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        checkStartTimeout()
                    }
                },
                timeoutMs,
            )
        }
    }

    private fun registerListener() {
        transferHelper.addListener(listener)
    }

    private fun unregisterListener() {
        transferHelper.removeListener(listener)
    }

    // Main status processing
    private fun processStatus(status: BatchTransfer) {
        if (status.device.unitId != device.unitId) return

        // Terminal statuses end or retry the sync; the only non-terminal status handled is
        // STARTED, which stops the timeout.
        if (status.event.isTerminal()) {
            val failure = status.failure
            when {
                // Success: Complete immediately with success
                status.event == TransferStatus.SUCCESS ||
                    status.event == TransferStatus.NO_ITEMS ||
                    failure == null -> finishSync(true, null)
                // Potentially recoverable failure: Complete with error
                failure.failure.isRetryable() ||
                    failure.failure == ErrorCode.NETWORK_UNAVAILABLE ||
                    failure.failure == ErrorCode.RESOURCE_UNAVAILABLE -> {
                    // Recoverable failures report isSuccess = true but still carry the failure, so
                    // callers must check both values.
                    finishSync(true, failure)
                }
                // Terminal failure: Try to retry, finishSync is called if no retry is possible
                else -> {
                    if (!retryIfPossible()) {
                        finishSync(false, failure)
                    }
                }
            }
        } else if (status.event == TransferStatus.STARTED) {
            onSyncStarted()
        }
    }

    // Start result processing
    private fun onUserSyncStartResult(status: BatchTransfer) {
        // Rejection only sets a flag; the sync ends later when the timeout fires, which reports
        // the rejection as its success value.
        if (status.event == TransferStatus.REJECTED) {
            synchronized(lock) {
                rejected = true
            }
        } else if (status.event == TransferStatus.NO_ITEMS) {
            // Complete immediately - no items to sync
            finishSync(true, null)
        }
    }

    private fun cancelTimer() {
        synchronized(lock) {
            timer?.cancel()
        }
    }

    /**
     * Start settings sync with optional completion notification.
     *
     * @param transferHelper The transfer connection helper
     * @param handshakeCompleteFunc Function called with the device name when no transfer is running
     * @return Boolean indicating success/failure, with optional exception if failed
     */
    suspend fun startAndAwait(
        transferHelper: TransferConnection,
        handshakeCompleteFunc: (deviceName: String) -> Unit,
    ): Pair<Boolean, Exception?> {
        start(transferHelper, handshakeCompleteFunc)
        return startResult.await()
    }

    /**
     * Start settings sync
     *
     * This method is guarded from making repeat calls. If start() has already been called this
     * method will log a warning and return immediately.
     * @param transferHelper The transfer connection helper
     * @param handshakeCompleteFunc Function called with the device name when no transfer is running
     */
    fun start(transferHelper: TransferConnection, handshakeCompleteFunc: (deviceName: String) -> Unit) {
        // compareAndSet lets only the first caller through, even when calls race.
        if (started.compareAndSet(false, true)) {
            this.transferHelper = transferHelper
            // The timeout is armed before the listener and transfer start, so every path ends in
            // finishSync at the latest when it fires.
            scheduleTimeout()
            registerListener()
            // Check if there's an active transfer to continue monitoring
            getActiveTransfer()?.let { transfer ->
                startTransfer(transfer)
            } ?: run {
                // No active transfer, complete handshake immediately
                handshakeCompleteFunc(device.name)
            }
        } else {
            logger.warn("start() has already been called. New instance needed for an app requested retry")
        }
    }

    private fun startTransfer(transfer: SyncService2) {
        transfer.requestUserSync(
            options =
                SyncPlan.create(
                    uploadDataTypes = null,
                    downloadDataTypes = fileTypes,
                    checkDeviceFileList = SyncPlan.CheckMode.BLOCKED,
                    checkDownloadSources = SyncPlan.CheckMode.DEFAULT,
                ),
            handler = ::onUserSyncStartResult,
        )
    }

    /**
     * Stop the SyncStartHandler and clean up resources.
     */
    fun stop() {
        cancelTimer()
        unregisterListener()
    }

    private fun reportProgress(progress: Float) {
        syncListener?.onSyncProgress(progress)
    }

    private fun finishSync(
        isSuccess: Boolean,
        failure: Exception?,
    ) {
        // For an OperationException the error code name is reported; otherwise the message, or
        // null with no failure.
        val message = (failure as? OperationException)?.failure?.name ?: failure?.message
        logger.info("handleSyncFinished($isSuccess, $message)")
        syncListener?.onEventSyncFinished(isSuccess, message)
        stop()
        // complete() has an effect only the first time, so later finishes reach the listener but
        // do not change the awaited result.
        startResult.complete(isSuccess to failure)
    }
}
