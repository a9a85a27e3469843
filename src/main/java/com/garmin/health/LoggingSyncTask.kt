package com.garmin.health

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.function.Consumer

/**
 * Sync task that runs the logging sync through [syncCapability].
 *
 * @param syncCapability starts the logging sync and reports progress to the given consumer.
 * @param isLoggingSyncing the callback used to check if logging sync is active.
 * @param priority priority of this sync task.
 */
class LoggingSyncTask(
    val syncCapability: (Consumer<Int>) -> ListenableFuture<Boolean>,
    isLoggingSyncing: () -> Boolean,
    override val priority: Int
) : SyncOperation2("HSA_LOGGING", priority) {

    companion object {
        val logger = GarminLogger.forClass(LoggingSyncTask::class.java)
    }

    val loggingSyncingCheck: () -> Boolean = isLoggingSyncing

    private var syncFuture: ListenableFuture<Boolean>? = null

    /**
     * Runs the sync capability and blocks until it completes.
     *
     * @param progress Progress callback
     */
    override suspend fun execute(progress: (percent: Int) -> Unit): SyncOperationResult {
        logger.debug("SyncTesting: Running Logging Sync")

        // Progress is forwarded to the caller first, then reportProgress runs for the same
        // percent.
        syncFuture = syncCapability.invoke(Consumer { percent ->
            progress(percent)
            reportProgress()
        })

        // Blocks the calling thread until the capability finishes; a failed or cancelled future
        // throws instead of returning false.
        val result = Futures.getUnchecked(syncFuture)

        logger.debug("SyncTesting: Logging Sync Complete")

        return SyncOperationResult(operationStarted = result)
    }

    /**
     * Return if the logging sync task is in process of syncing.
     *
     * @return Logging sync is in process.
     */
    override fun isRunning() = loggingSyncingCheck.invoke()

    override fun cancel(awaitTarget: Boolean) {
        logger.debug("SyncTesting: Logging sync has been cancelled!")
        // Kept so cancel can interrupt the running future; before execute starts this is null and
        // only the super cancel runs.
        syncFuture?.cancel(true)
        super.cancel(awaitTarget)
    }
}
