/*
 * Holds a result that fails with TimeoutException only after timeoutMillis pass without a touch()
 * call, so each touch extends the deadline. awaitResult loops, each pass waiting for at most the
 * idle time still allowed.
 */
package com.garmin.health

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

internal class TimedResult<T>(
    private val timeoutMillis: Long,
    private val clock: TimeSource
) {
    private val lastActivity = AtomicLong(clock.getTime())
    private val result = CompletableDeferred<T>()

    fun touch() {
        lastActivity.set(clock.getTime())
    }

    val isPending: Boolean
        get() = result.isActive

    suspend fun awaitResult(): T {
        while (result.isActive) {
            val idleFor = clock.getTime() - lastActivity.get()
            if (idleFor > timeoutMillis) {
                result.completeExceptionally(TimeoutException())
                break
            }
            // E.g. timeout 1000 and idle 300 waits up to 700 ms, then rechecks, since touch() may
            // have moved lastActivity.
            val timeout = timeoutMillis - idleFor
            try {
                if (withTimeoutOrNull(timeout) { result.await() } != null) break
            } catch (e: CancellationException) {
                // Cancellation of the waiting coroutine fails the shared result, which ends the
                // loop.
                result.completeExceptionally(e)
            }
        }
        return result.await()
    }

    fun complete(value: T) {
        result.complete(value)
    }

    fun completeExceptionally(error: Throwable) {
        result.completeExceptionally(error)
    }
}
