/*
 * Sends each outgoing task through an OperationQueue kept per message type, creating the queue on
 * first use of that type. While a task runs, it is registered under its message type, so a
 * response passed to send can reach it. The exchange and send methods share the outgoingRequests
 * map, and each guards it with its own lock. The close method empties the queue map and closes
 * every queue it held.
 */
package com.garmin.health

import org.slf4j.Logger
import org.slf4j.LoggerFactory

// Handler for outgoing data.
internal class QueuingOutgoingStrategy() : DataTransport {

    private val logger: Logger = LoggerFactory.getLogger(GfdiTag.buildTag("QueuingOutgoingStrategy", this, null))
    private val executors = LinkedHashMap<Int, OperationQueue>()
    private val outgoingRequests = LinkedHashMap<Int, SendMessageTask>()

    override fun close() {
        // The queues are copied and cleared under the lock, then closed outside it, so no queue's
        // close runs while executors is locked.
        val queuesToGet = synchronized(executors) {
            val queues = ArrayList(executors.values)
            executors.clear()
            queues
        }
        for (key in queuesToGet) {
            key.close()
        }
    }

    override val connection: RequestHeader
        get() = RequestHeader(null)

    override suspend fun exchange(task: SendMessageTask): ByteArray {
        val queue = synchronized(executors) {
            executors.getOrPut(task.messageType) { OperationQueue() }
        }
        return queue.execute {
            synchronized(outgoingRequests) {
                outgoingRequests[task.messageType] = task
            }
            try {
                task.sendAndAwait()
            } finally {
                // Removal happens in finally, so a send that fails or is cancelled leaves no entry
                // for a later response to match.
                synchronized(outgoingRequests) {
                    outgoingRequests.remove(task.messageType)
                }
            }
        }
    }

    /**
     * Only messageType selects the task; transactionId is ignored. It returns false when no task
     * of that type is running.
     */
    override fun send(transactionId: RequestHeader, messageType: Int, status: MessageType2, payload: ByteArray): Boolean {
        val transfer = synchronized(outgoingRequests) {
            outgoingRequests[messageType]
        }
        return if (transfer != null) {
            transfer.onResponse(status, payload)

            true
        } else {
            false
        }
    }
}
