/*
 * Runs one suspending block in its own coroutine, while a second coroutine calls a keep-alive
 * callback at a fixed interval until the block ends or a time budget is used up. The two meet at
 * one CompletableDeferred, which the block completes with its result or exception, or the poller
 * completes with a TimeoutException. An AtomicReference to the block's job makes a concurrent
 * second run() throw. Calls made after completion simply return the stored outcome.
 */
package com.garmin.health

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Internal helper class that calls [stillAliveListener] every [pollInterval] while a block runs, and fails the block
 * once [maxDuration] is exceeded. It also prevents the invocation of [run] more than once.
 */
class PolledProgressMonitor<T>(
    private val stillAliveListener: () -> Unit,
    private val pollInterval: Long = DEFAULT_POLL_INTERVAL,
    private val maxDuration: Long = DEFAULT_MAX_DURATION
) {
    init {
        if (pollInterval <= 0 || maxDuration <= 0) {
            throw IllegalArgumentException("Polling milliseconds must be greater than 0")
        }
    }

    private val scope by lazy { CoroutineScope(CoroutineName("PolledProgressMonitor")) }
    /**
     * Single outcome shared by the block, the poller and every caller of run() and isActive.
     */
    private val completion = CompletableDeferred<T>()

    /**
     * Grows by pollInterval on each tick, so it counts ticks rather than reading a clock.
     */
    private val elapsedMillis = AtomicLong(0)
    private val job = AtomicReference<Job?>(null)

    /**
     * Runs [block] and returns its result, polling [stillAliveListener] while it is still operating
     */
    suspend fun run(block: suspend () -> T): T {
        // Once completion is done, later calls launch nothing and just return the stored result or
        // rethrow its exception.
        if (completion.isActive) {
            val launch = scope.launch(start = CoroutineStart.LAZY) {
                try {
                    completion.complete(block())
                } catch (e: Throwable) {
                    completion.completeExceptionally(e)
                }
            }
            // The job is created LAZY so it can be registered before it runs; a call that loses
            // this race throws, and its job never starts.
            if (!job.compareAndSet(null, launch)) {
                throw IllegalStateException("run() already started")
            }
            launch.start()

            val polledProgressMonitor = this@PolledProgressMonitor
            if (polledProgressMonitor.pollInterval > 0) {
                scope.launch {
                    delay(pollInterval)

                    while (true) {
                        // Exceptions from the callback are ignored
                        if (completion.isActive) {
                            runCatching(stillAliveListener)
                        }

                        // Terminate after maxDuration has elapsed.
                        if (elapsedMillis.addAndGet(pollInterval) >= maxDuration || !completion.isActive) {
                            if (elapsedMillis.get() >= maxDuration) {
                                job.get()?.cancel(CancellationException("Max polling duration exceeded"))
                                // This has no effect if the block already completed the deferred.
                                completion.completeExceptionally(TimeoutException("Max polling duration exceeded"))
                            }
                            break
                        }
                        delay(pollInterval)
                    }
                }
            }
        }
        return completion.await()
    }

    companion object {
        // 10 seconds
        const val DEFAULT_POLL_INTERVAL: Long = 10000L

        // 10 minutes
        const val DEFAULT_MAX_DURATION: Long = 600000L
    }

    val isActive: Boolean
        get() = completion.isActive
}
