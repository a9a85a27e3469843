/*
 * Runs suspend operations one at a time. Callers wait in a priority queue, highest priority first
 * and first-come within a priority. Each caller suspends until it is granted the slot, runs its
 * block, and in finally hands the slot to the next waiter by resuming it. close() cancels the
 * active job and every waiting job and refuses later callers.
 */
package com.garmin.health

import java.util.PriorityQueue
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("TooGenericExceptionCaught")
internal class OperationQueue2 {

    private val queue: PriorityQueue<QueuedOperation> = PriorityQueue()
    /**
     * The operation now holding the slot; runWithPriority reads and changes it only under the
     * queue's lock.
     */
    private var activeOperation: QueuedOperation? = null
    /**
     * Once false, each new caller cancels its own job instead of waiting.
     */
    private var open = true

    fun close() {
        val toCancel = synchronized(queue) {
            open = false
            val allJobs = queue.map { it.job }
            queue.clear()
            allJobs
        }
        // Cancelling a job ends its wait or its running block, and its finally block still
        // releases the slot.
        activeOperation?.job?.cancel("OperationQueue closed")
        toCancel.forEach {
            it.cancel("OperationQueue closed")
        }
    }

    suspend fun <T> run(queueableOperation: suspend () -> T): T {
        return runWithPriority(DEFAULT_PRIORITY, queueableOperation)
    }

    private class QueuedOperation(private val priority: Int, val job: Job, val callback: () -> Unit) : Comparable<QueuedOperation> {

        private val timestamp: Long = System.currentTimeMillis()
        /**
         * Never returns 0. Priority 5 against 0 gives -1, so 5 is polled first. With equal
         * priorities the earlier timestamp wins.
         */
        override fun compareTo(other: QueuedOperation): Int {
            val myOperationTakesPrecedence = if (priority == other.priority) {
                // If priorities are the same, FIFO (first item takes precedence)
                timestamp < other.timestamp
            } else {
                priority > other.priority
            }
            return if (myOperationTakesPrecedence) {
                -1
            } else {
                1
            }
        }
    }

    companion object {
        /**
         * Larger priority values run before this default.
         */
        const val DEFAULT_PRIORITY = 0
    }

    suspend fun <T> runWithPriority(priority: Int, queueableOperation: suspend () -> T): T = supervisorScope {
        // This is the job that close() and the closed check cancel.
        val job = coroutineContext[Job]!! // supervisorScope always provides a Job
        var queuedOperation: QueuedOperation? = null
        try {
            // Suspends until the callback resumes it. If nothing is active, the callback runs at
            // once inside the lock and the caller proceeds.
            suspendCancellableCoroutine<Unit> { continuation ->
                val operation = QueuedOperation(priority, job) { continuation.resume(Unit) }
                queuedOperation = operation
                synchronized(queue) {
                    // Check to see if queue is open
                    if (!open) {
                        // The cancelled job makes the wait throw CancellationException, so
                        // queueableOperation is skipped.
                        job.cancel("OperationQueue is closed")
                    }
                    if (activeOperation == null) {
                        activeOperation = operation
                        operation.callback()
                    } else {
                        queue.add(operation)
                    }
                }
            }
            queueableOperation()
        } finally {
            // Remove the operation from the queue just in case it wasn't the active operation and
            // start next operation
            queuedOperation?.let {
                // Runs on success, failure or cancellation. It removes a still-waiting entry, and
                // only the active operation promotes the queue head.
                val nextOperation = synchronized(queue) {
                    queue.remove(it)
                    if (activeOperation == queuedOperation) {
                        activeOperation = queue.poll()
                        activeOperation
                    } else {
                        null
                    }
                }
                // Resumes the next waiter outside the lock.
                nextOperation?.callback?.invoke()
            }
        }
    }
}
