/*
 * Runs suspend tasks behind Guava ListenableFutures: runAsync launches execute() on an IO
 * coroutine scope and stores its value or failure in a SettableFuture. Failures that are not
 * already a PairingFailedException are wrapped with code 1. Cancelling the returned future cancels
 * the coroutine job, then launches cancelWork(), which does nothing unless overridden.
 */
package com.garmin.health

import com.garmin.health.bluetooth.PairingFailedException
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun interface DeviceFuture<T> {

    suspend fun execute(): T

    suspend fun cancelWork() {
        // by default we do nothing
    }

    companion object {
        /**
         * Single thread that runs the completion listener of every future created here.
         */
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val scope = CoroutineScope(Dispatchers.IO)

        @JvmStatic
        fun <T> runAsync(task: DeviceFuture<T>): ListenableFuture<T> {
            val future = SettableFuture.create<T>()
            val job = scope.launch {
                try {
                    future.set(task.execute())
                } catch (t: Throwable) {
                    future.setException(
                        if (t is PairingFailedException) t
                        else PairingFailedException.createFromException(t, 1)
                    )
                }
            }
            future.addListener(
                {
                    // The listener fires on any completion, so only cancellation triggers cleanup.
                    if (future.isCancelled) {
                        job.cancel()
                        scope.launch {
                            task.cancelWork()
                        }
                    }
                }, executor
            )
            return future
        }
    }
}
