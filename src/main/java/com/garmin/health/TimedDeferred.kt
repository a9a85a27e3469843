/*
 * Holds one result that another party supplies through complete or fail, while awaitWithTimeout
 * applies an inactivity limit rather than a fixed deadline: each touch restarts the window
 * measured against timeoutMillis. After cancel, the wait has no time limit, and it still ends only
 * when the result is completed or failed.
 */
package com.garmin.health

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

internal class TimedDeferred<T : Any>(
    private val timeoutMillis: Long,
    private val clock: Clock
) {
    private val lastTouched = AtomicLong(clock.getTimestamp())
    private val cancelled = AtomicBoolean(false)
    private val deferred = CompletableDeferred<T>()

    val isPending get() = deferred.isActive
    fun touch() = lastTouched.set(clock.getTimestamp())

    /**
     * Waits for the result. Fails with [TimeoutException] when [touch] has not been called
     * within [timeoutMillis]; after [cancel] it waits without a time limit.
     */
    suspend fun awaitWithTimeout(): T {
        while (deferred.isActive) {
            if (cancelled.get()) {
                break
            }
            val delta = clock.getTimestamp() - lastTouched.get()
            if (delta > timeoutMillis) {
                deferred.completeExceptionally(TimeoutException())
                break
            }
            try {
                // Waits only for the time left in the window. For example, with timeoutMillis 5000
                // and a touch 2000 ms ago, it waits 3000 ms. A null result means that time ran
                // out, so the loop measures again, because a touch during the wait may have
                // extended the window.
                val result = withTimeoutOrNull(timeoutMillis - delta) { deferred.await() }
                if (result != null) {
                    break
                }
            } catch (e: CancellationException) {
                if (cancelled.get()) {
                    break
                } else {
                    deferred.completeExceptionally(e)
                }
            }
        }
        return deferred.await()
    }

    fun complete(value: T) {
        deferred.complete(value)
    }

    fun fail(error: Throwable) {
        deferred.completeExceptionally(error)
    }

    fun cancel() = cancelled.set(true)
}
