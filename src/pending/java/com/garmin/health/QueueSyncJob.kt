/*
 * Runs a one-time item-limit setup on a device connection in a launched coroutine, and waits up to
 * 25 seconds for it. The started flag lets only the first runWithTimeout call do anything, even
 * when that call had a null connection. The launched job is kept so that cancel can stop it.
 */
package com.garmin.health

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class QueueSyncJob(
    private val coroutineScope: CoroutineScope,
    private val queueDelegate: QueueDelegate
) {

    companion object {
        /**
         * Maximum time to wait for the launched job in [QueueSyncJob.runWithTimeout] to finish.
         */
        private const val TIMEOUT_MS = 25_000L
    }

    private var job: Job? = null
    private val started = AtomicBoolean(false)

    suspend fun runWithTimeout(connection: DeviceConnection3?, transfer: FileTransfer3, applyLimit: Boolean) {
        // Every later call returns at once.
        if (started.compareAndSet(false, true)) {
            connection?.let { conn ->
                val job = coroutineScope.launch {
                    if (!applyLimit) {
                        conn.setItemLimit(transfer.id, null)
                    } else {
                        val itemLimit = queueDelegate.getItemLimit(transfer)
                        if (itemLimit != null) {
                            conn.setItemLimit(transfer.id, itemLimit)
                        } else {
                            // itemLimit is null here, so the limit stays null unless the protocol
                            // version is at least 20 and shouldCancel(20, id) is true, which sets
                            // it to 20.
                            var lowLimit = itemLimit
                            if (transfer.transferType.protocolVersion >= 20 && queueDelegate.shouldCancel(20, transfer.id)) {
                                lowLimit = 20
                            }

                            conn.setItemLimit(transfer.id, lowLimit)
                        }
                    }
                }
                this.job = job
                // A timeout only ends the wait. The job was launched in the outer scope, so it
                // keeps running until cancel is called.
                withTimeoutOrNull(TIMEOUT_MS) { job.join() }
            }
        }
    }

    fun cancel() {
        // Does nothing before the first launch.
        this.job?.cancel()
    }
}
