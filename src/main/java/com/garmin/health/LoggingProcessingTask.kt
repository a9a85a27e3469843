/*
 * Runs logging processing for one device address as a sync operation. execute starts processAsync,
 * forwards each progress value to the caller's callback and to reportProgress, then suspends until
 * the returned Deferred finishes. cancel stops that Deferred before the base cancel, and isRunning
 * reports whether it is still active.
 */
package com.garmin.health

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Deferred

class LoggingProcessingTask (
    val address: String,
    val timeoutMs: Long,
    private val loggingProcessingCapability: AsyncProcessor<SessionCallback>,
    override val priority: Int,
) : SyncOperation2("HSA_LOGGING_PROCESSING", priority, 15.seconds){

    /**
     * Stays null until execute runs, so before then isRunning is false and cancel has no job to
     * stop.
     */
    private var processingJob: Deferred<SessionCallback>? = null

    companion object {
        val LOG = GarminLogger.forClass(LoggingProcessingTask::class.java)
    }

    override suspend fun execute(function: (Int) -> Unit): SyncOperationResult {
        LOG.debug("SyncTesting: Running Logging Processing")
        processingJob = loggingProcessingCapability.processAsync(
            address = address,
            requestId = timeoutMs,
            onAsyncTaskCompleteTrigger = { reportProgress() },
            progress = { progress ->
                function(progress)
                reportProgress()
            }
        )
        // The result returned after this is an empty SyncOperationResult, whatever the job yields.
        processingJob?.await()
        LOG.debug("SyncTesting: Logging Processing Complete")
        return SyncOperationResult()
    }

    override fun cancel(force: Boolean) {
        LOG.debug("SyncTesting: Logging sync processing has been cancelled!")
        processingJob?.cancel()
        super.cancel(force)
    }

    override fun isRunning(): Boolean {
        return processingJob?.isActive ?: false
    }

}
