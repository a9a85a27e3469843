/*
 * Reads the device XML during a device session and stores the result in state.pendingPacket. run
 * gets a channel and reads through readDeviceXml. On failure it waits RETRY_DELAY_MS and retries
 * once on the same channel, but only if openChannel still returns one. readDeviceXml launches the
 * request in its own IO scope and awaits a TimedDeferred; starting a new read fails any read still
 * pending. File transfer callbacks touch the pending read and forward progress only while run has
 * progressCallback set.
 */
package com.garmin.health

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/**
 * Reads the device XML through the transfer manager, retrying once after a short delay on failure.
 */
internal class PairingOperation(connectionId: String) :
    DeviceSessionHandler(connectionId), ResponseListener10 {

    /**
     * SupervisorJob keeps one failed read from cancelling the scope that later reads are launched
     * in.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("DeviceXmlReadOperation"))
    private var progressCallback: ProgressReporter? = null
    /**
     * Holds the read in flight, so progress callbacks can touch it and a newer read can fail it.
     */
    private val pendingRead = AtomicReference<TimedDeferred<Pair<ByteArray?, UUID?>>?>()

    override val deviceName: String = "DEVICE_XML_READ"

    override suspend fun run(
        state: ConnectionState2,
        helper: DeviceSetupManager,
        progress: (Long, Long) -> Unit
    ) {
        // A packet is already stored, so nothing is read; this matches the first check in
        // isAllowed.
        if (state.pendingPacket != null) return

        val first = helper.deviceDelegate.deviceSettings.openChannel(connectionId)

        if (first == null) {
            logger.warn("Unable to read XML without TransferManager")
            return
        }

        // Progress from onFileTransferProgress reaches the caller only while this is set; the
        // finally block clears it even when both attempts throw.
        progressCallback = ProgressReporter(progress)
        try {
            try {
                state.pendingPacket = readDeviceXml(first, helper.clock)
            } catch (e: Exception) {
                delay(RETRY_DELAY_MS)
                // The retry reuses the first channel, but only while a transfer manager is still there
                if (helper.deviceDelegate.deviceSettings.openChannel(connectionId) == null) {
                    // With no transfer manager left, the first attempt's exception is rethrown
                    // instead of retrying.
                    throw e
                }
                state.pendingPacket = readDeviceXml(first, helper.clock)
            }
        } finally {
            progressCallback = null
        }
    }

    override fun isAllowed(state: ConnectionState2, helper: DeviceSetupManager): Boolean = state.pendingPacket == null && helper.callbacks?.isReady() == true


    /**
     * Read when each read creates its TimedDeferred, so a change applies only to reads started
     * afterwards.
     */
    var timeoutMs: Long = DEFAULT_TIMEOUT_MS

    private suspend fun readDeviceXml(sync: SyncService2, clock: Clock): Pair<ByteArray?, UUID?> {
        val result = TimedDeferred<Pair<ByteArray?, UUID?>>(timeoutMs, clock)
        // The atomic swap makes an older waiter fail with CancellationException rather than wait
        // for a result that will never come.
        pendingRead.getAndSet(result)?.fail(CancellationException("New readDeviceXml started"))
        val job = scope.launch(Dispatchers.IO) {
            try {
                logger.debug("readDeviceXml()")
                val response = sync.requestDeviceXml(true, this@PairingOperation)
                logger.debug("readDeviceXml() complete ${response.second}")
                result.complete(response)
            } catch (t: Throwable) {
                logger.warn("readDeviceXml() failed ${t.message}")
                result.fail(t)
            }
        }
        try {
            return result.awaitWithTimeout()
        } catch (t: Throwable) {
            // A timeout or failure cancels the launched request, so it stops instead of completing
            // a deferred nobody awaits.
            job.cancel()
            throw t
        }
    }

    override fun onFileTransferProgress(progress: ProgressUpdate) {
        // Every progress update touches the pending read, if there is one, before reporting bytes.
        pendingRead.get()?.touch()
        progressCallback?.report(progress.bytesTransferred, progress.bytesTotal)
    }

    override fun onFileTransferStatusChange(details: FileTransfer2) {
        logger.debug("read XML $details")
    }

    companion object {
        fun noOp() {}
        const val RETRY_DELAY_MS = 2L * 1000L // 2 sec
        private const val DEFAULT_TIMEOUT_MS = 30_000L
    }
}
