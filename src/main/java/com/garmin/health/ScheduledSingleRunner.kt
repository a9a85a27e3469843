package com.garmin.health

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Wrapper to run a job which we only want to run once within a scheduled delay. If another task is already
 * queued then we just re-use the result of the task which is already queued and does not run more often than it needs to
 */
public class ScheduledSingleRunner<T>(
    private val debugEnabled: Boolean = false,
    public val clock: Clock = Clock.HOLDER.getDefault(),
) {
    /**
     * No parent job is given, so launched runs outlive any caller that is cancelled while
     * awaiting.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(CoroutineName("ScheduledSingleRunner")) }
    public val logger: Logger by lazy { LoggerFactory.getLogger("ScheduledSingleRunner@${hashCode()}") }

    private val mutex = Mutex()
    private val scheduled = AtomicReference<ScheduledRun?>(null)

    /**
     * The expected timestamp when a task will run. When this timestamp is in the past the tast has probably already
     * run or we have lost to some kind of issue you should assume it has not run
     */
    public suspend fun getExpectedExecutionTime(): Long? = mutex.withLock {
        log("expectedExecutionTime: ${scheduled.get()}")
        // A finished or failed run still held here is treated as unscheduled.
        scheduled.get()?.takeIf { it.completion.isActive }?.timestamp
    }

    /**
     * Schedule a new job with a delay, if there is a job already queued then do not queue a new one
     */
    public suspend fun runDelayed(delayMs: Long, task: suspend () -> T): T {
        val deferred = mutex.withLock {
            val now = clock.getTimestamp()
            val newTimestamp = now + delayMs
            val scheduledRun = scheduled.get()
            // An existing run that fires no later than the requested time already satisfies this
            // caller, so its result is shared instead of scheduling again.
            if (scheduledRun != null && scheduledRun.timestamp <= newTimestamp && scheduledRun.completion.isActive) {
                log("Task already scheduled before delay $delayMs")
                scheduledRun.completion
            } else {
                log("Schedule task for delay $delayMs")
                scheduledRun?.scheduledTask?.cancel()
                // A later-firing run is replaced by an earlier one, but its deferred is kept so
                // callers already waiting on it receive this run's result.
                val deferred = scheduledRun?.completion ?: CompletableDeferred<T>()

                val job = scope.launch(Dispatchers.IO) {
                    delay(delayMs)
                    log("Start task for delay $delayMs")
                    try {
                        val result = task()
                        deferred.complete(result)
                    } catch (e: Throwable) {
                        deferred.completeExceptionally(e)
                    }
                    log("Finish task for delay $delayMs")
                    // Clearing under no lock relies on the completed deferred: once it is no
                    // longer active, runDelayed and getExpectedExecutionTime ignore the stale
                    // entry anyway. Only this run's own entry is cleared.
                    val current = scheduled.get()
                    if (current != null && current.scheduledTask === coroutineContext[Job]) {
                        scheduled.compareAndSet(current, null)
                    }
                    log("Finish cleanup for delay $delayMs")
                }
                scheduled.set(ScheduledRun(newTimestamp, job, deferred))
                log("Scheduled task for delay $delayMs, ${scheduled.get()}")
                deferred
            }
        }

        try {
            return deferred.await()
        } finally {
            log("Return result for $delayMs")
        }
    }

    /**
     * Run a job if there is no job already scheduled.
     *
     * @param delayMs how long should we wait to start the job.
     * By default only wait enough so we can yield if the job is already scheduled
     * @param ifScheduledForBefore only skip the job if already scheduled for before this time.
     * This offers a chance to skip postponing this to too long
     *
     * @return duration before task will run, by null if task is not scheduled.
     */
    public suspend fun runIfUnscheduled(task: suspend () -> Unit, ifScheduledForBefore: Long? = null, delayMs: Long = 2): Long? {
        getExpectedExecutionTime()?.let {
            log("runIfUnscheduled: $it, $ifScheduledForBefore")
            // The return value is the remaining wait in clock units; it is negative when the
            // expected time has already passed.
            if (ifScheduledForBefore == null || it < ifScheduledForBefore) return it - clock.getTimestamp()
        }

        // The pause gives a concurrently scheduling caller time to register its run, so the second
        // check can see it.
        if (delayMs > 0) delay(delayMs) // apparently task has not started, lets try yielding before we give up

        // check if still unscheduled to start running this task if we need to
        getExpectedExecutionTime()?.let {
            log("runIfUnscheduled: $it, $ifScheduledForBefore")
            if (ifScheduledForBefore == null || it < ifScheduledForBefore) return it - clock.getTimestamp()
        }

        // Runs inline on the caller's coroutine and is never recorded in scheduled, so overlapping
        // callers may each run it.
        task()

        return null
    }

    private fun log(string: String) {
        if (debugEnabled) {
            logger.debug(string)
        }
    }

    private inner class ScheduledRun(val timestamp: Long, val scheduledTask: Job, val completion: CompletableDeferred<T>) {
        override fun toString(): String {
            return "ScheduledRun(timestamp=$timestamp, scheduledTask=$scheduledTask)"
        }
    }
}
