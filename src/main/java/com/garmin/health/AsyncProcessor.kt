/*
 * Runs each request on a coroutine on the IO dispatcher and hands back a Deferred for its result,
 * while a subclass supplies the actual work in process and a byte check in validate.
 */
package com.garmin.health

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class AsyncProcessor<T : Any> {
    private val deferredByRequest = mutableMapOf<Long, CompletableDeferred<T>>()
    /**
     * Holds the progress callbacks for each requestId while that request is running. All access
     * locks on the map itself, and subclasses can read it from process to report progress.
     */
    protected val progressListeners =
        mutableMapOf<Long, MutableSet<(progress: Int) -> Unit>>()
    private val scope = CoroutineScope(
        CoroutineName("ProcessingCapability") + Dispatchers.IO
    )

    /**
     * Internally processes the given address async. The optional progress listener will receive the
     * progress of the request while it is processed.
     */
    fun processAsync(
        address: String,
        requestId: Long,
        onAsyncTaskCompleteTrigger: (() -> Unit)?,
        progress: (progress: Int) -> Unit = {}
    ): Deferred<T> {
        val result = scope.async {
            // The listener is registered before process starts so it can report from the very
            // first step. A repeated requestId replaces the earlier set.
            synchronized(progressListeners) { progressListeners[requestId] = mutableSetOf(progress) }

            val result = process(address, requestId, onAsyncTaskCompleteTrigger)

            // Remove the progress listener of the request
            synchronized(progressListeners) { progressListeners.remove(requestId) }

            result
        }

        return result
    }

    abstract suspend fun process(
        address: String,
        requestId: Long,
        onAsyncTaskCompleteTrigger: (() -> Unit)? = null
    ): T

    abstract fun validate(bytes: ByteArray): Boolean
}
