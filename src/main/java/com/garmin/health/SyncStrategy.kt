/*
 * Runs a fixed list of timed tasks one after another on an IO coroutine and reports start,
 * weighted progress, per-task results and the final outcome to a listener. run launches a single
 * job. If some task is already running, the job resumes from the first running one. For each task
 * it dispatches STARTED and FINISHED states on the completion future and stores the task's
 * response under its name. The completion future is created once at construction, and its
 * callback, registered in init, is where success or failure is reported, the current task is
 * cleared and finishedOperation is invoked. The job, currentOperation and results are shared
 * between run, the coroutine and that callback.
 */
package com.garmin.health

import com.garmin.health.sync.SyncException
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Sync strategy that runs its operations in order and reports their progress. */
class SyncStrategy<out T : FutureTask2>(
        val operations: List<TimedTask>,
        completionCreator: () -> T,
        val syncStrategyListener: SyncCallback4,
        val finishedOperation: () -> Unit = {}
) {

    companion object {
        internal val logger = GarminLogger.forClass(SyncStrategy::class.java)
    }

    // Progress reports are launched as children of the sync job in this scope, so cancelling the
    // job also cancels reports still pending.
    private val scope = CoroutineScope(CoroutineName("SyncStrategy") + Dispatchers.IO)
    // Created once per strategy, so every call to run hands back this same future rather than a
    // fresh one.
    private val completion: T = completionCreator()
    // Set only while a task is executing, so onFailure knows which task to cancel; it is null
    // between tasks and after the sync ends.
    private var currentOperation: TimedTask? = null
    private var job: Job? = null
    // Keyed by task name, so two tasks sharing a name keep only the later response; the map is
    // passed as is to the listener on both success and failure, so after a failure it may be
    // partial.
    private val results: MutableMap<String, SyncOperationResult?> = mutableMapOf()
    private val callback =
            object : FutureCallback<Void?> {
                override fun onSuccess(result: Void?) {
                    syncStrategyListener.onSyncCompleted(results)
                    currentOperation = null
                    finishedOperation()
                }

                override fun onFailure(t: Throwable) {
                    // IllegalStateException is the type setError injects, so an error set through
                    // the strategy is treated like a cancellation when the current task is
                    // cancelled below.
                    val isCancellation = t is CancellationException
                    val isStateException = t is IllegalStateException
                    if (isCancellation) {
                        logger.debug(
                                "SyncTesting: [${this@SyncStrategy}]  Sync was explicitly cancelled..."
                        )
                        // cancel underlying coroutine
                        job?.cancel("Partner or SDK cancelled sync job explicitly", t)
                    }
                    logger.error(
                            "SyncTesting: [${this@SyncStrategy}]  Sync failed with exception in future...:",
                            t
                    )
                    currentOperation?.let {
                        logger.debug(
                                "SyncTesting: [${this@SyncStrategy}]  Cancelling current operation [${it.name}]"
                        )
                        // The flag is true only for cancellation or IllegalStateException and
                        // false for any other failure.
                        it.cancel(isCancellation || isStateException)
                    }
                            ?: logger.debug(
                                    "SyncTesting: [${this@SyncStrategy}]  Didn't need to cancel an operation.. it was already null"
                            )
                    // Errors that are already SyncException are reported unchanged; anything else
                    // is wrapped so the listener always receives a SyncException.
                    syncStrategyListener.onSyncFailed(
                            if (t is SyncException) {
                                t
                            } else {
                                SyncException(
                                        "Some unexpected error occurred in sync strategy",
                                        t
                                )
                            },
                            results
                    )
                    currentOperation = null
                    finishedOperation()
                }
            }

    init {
        // Registering at construction means the callback fires however completion ends, whether
        // from the sync job, from setError or from an outside cancellation.
        Futures.addCallback(completion, callback, AsyncUtils.getIoExecutor())
    }

    /** Run the sync strategy */
    @Synchronized
    fun run(): T {

        logger.debug("SyncTesting: [${this}]  Trying to run sync strategy...")
        // a completion that is pending or already has a job is returned as is
        if (completion.isPending || job != null) {

            logger.debug("SyncTesting: [${this}]  Current sync completion is already running, so return it!")

            return completion
        } else {
            // job is never reset to null, so once a sync has been launched, later calls to run
            // only return the same completion.
            job =
                    scope.launch {
                        logger.debug(
                                "SyncTesting: [${this@SyncStrategy}]  Yay, we started running a sync!!"
                        )
                        completion.markStarted()

                        syncStrategyListener.onSyncStarted()

                        try {
                            // Tasks before the first one reporting isRunning are skipped; if none
                            // is running, the whole list runs.
                            val liveOperations = operations.trimToRunningOperations()

                            // run through all operations!
                            liveOperations.forEach { operation: TimedTask ->
                                currentOperation = operation
                                completion.dispatch(
                                        name = operation.name,
                                        state = OperationState.STARTED
                                )

                                // cumulative previous weight
                                val previousWeight =
                                        operations
                                                .run {
                                                    // The index is taken in the full operations list,
                                                    // not the trimmed one, so skipped tasks still count
                                                    // as already done toward the progress.
                                                    val previousIndex = indexOf(operation)
                                                    subList(0, previousIndex)
                                                }
                                                .sumOf { it.priority }

                                // Each report is launched on the IO dispatcher, so the task is
                                // never blocked by the listener, but reports may reach it in a
                                // different order than they were emitted.
                                val progressListener: (Int) -> Unit = {
                                    this.launch {
                                        syncStrategyListener.onSyncProgress(
                                                computeProgress(
                                                        progress = it,
                                                        currentWeight = operation.priority,
                                                        totalWeight = totalWeight,
                                                        previousWeight = previousWeight
                                                )
                                        )
                                    }
                                }

                                // run the operation and get its response
                                val response = operation.invoke(progressListener)

                                // The response is stored before FINISHED is dispatched, so
                                // anything reacting to that state can already find it in results.
                                results[operation.name] = response

                                completion.dispatch(
                                        name = operation.name,
                                        state = OperationState.FINISHED
                                )

                                currentOperation = null
                            }
                        } catch (t: Throwable) {
                            logger.error(
                                    "SyncTesting: [${this@SyncStrategy}]  Sync caught error:",
                                    t
                            )

                            // A thrown error stops the remaining tasks; it is converted to a
                            // SyncException before it fails the completion.
                            completion.fail(
                                    throwable =
                                            when (t) {
                                                is SyncException -> t
                                                else ->
                                                        SyncException(
                                                                "An error occurred during sync",
                                                                t
                                                        )
                                            }
                            )
                        } finally {
                            logger.debug(
                                    "SyncTesting: [${this@SyncStrategy}]  After sync completed, either way, go ahead and finish the operation."
                            )
                            // Reached on both success and failure, after any fail call above.
                            completion.complete()
                        }
                    }

            return completion
        }
    }

    /** Returns this sync strategy already started */
    fun isFinished() = completion.isStarted

    /** Sets an error in the future of the sync strategy. */
    fun setError(error: IllegalStateException) {
        logger.debug(
                "SyncTesting: [${this}]  sync completion exception was set, through the sync strategy..."
        )
        // Failing the completion triggers the callback's onFailure, which cancels the running task
        // and notifies the listener.
        completion.fail(error)
    }

    // If every priority is zero, the divisions in computeProgress yield NaN, and Float.toInt turns
    // that into 0.
    private val totalWeight = operations.sumOf { it.priority }
    private fun computeProgress(
            progress: Int,
            currentWeight: Int,
            totalWeight: Int,
            previousWeight: Int
    ): Int {
        // With priorities 2, 3 and 5 (total 10), the second task at progress 40 gives previous
        // 2/10*100 = 20 plus current 3/10*40 = 12, so 32 percent is reported.
        val percentPrevious = (previousWeight.toFloat() / totalWeight.toFloat()) * 100
        val percentNext = (currentWeight.toFloat() / totalWeight.toFloat()) * progress

        // clamp to 100%
        return (percentPrevious + percentNext).toInt().coerceAtMost(100)
    }

    private fun List<TimedTask>.trimToRunningOperations(): List<TimedTask> {

        // Returning from the enclosing function inside run sends back the original list when no
        // task is running.
        val firstRunning = this.firstOrNull { it.isRunning() }
                ?: run {
                    // none of the operations are running, so let's run them all!
                    return this
                }

        logger.debug(
                "SyncTesting: [${this@SyncStrategy}]  Found some sync operations that are currently running, first is ${firstRunning.name}"
        )

        // found one running, let's run it and all the tasks after it!
        val firstRunningIndex = indexOf(firstRunning)
        // subList returns a view over the list, from the first running task to the end.
        return this.subList(firstRunningIndex, size)
    }
}
