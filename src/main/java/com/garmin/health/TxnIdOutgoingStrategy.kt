/*
 * Matches outgoing message tasks to incoming replies by transaction id. exchange registers a task
 * under its id, sends it and waits, then unregisters it. send is the reply path, handing status
 * and payload to the task registered under that id, and close cancels every task still waiting.
 * The connection property hands out ids from a rolling counter.
 */
package com.garmin.health

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class TxnIdOutgoingStrategy : DataTransport {
    private val pendingTransactions = mutableMapOf<RequestHeader, SendMessageTask>()
    private var sequence = 0

    private val logger: Logger = LoggerFactory.getLogger(GfdiTag.buildTag("TxnIdOutgoingStrategy", this, null))

    // Transaction ids run from 0 to 31 and then wrap around
    override val connection: RequestHeader get() = synchronized(this) {
        RequestHeader(sequence).also {
            // After 31 the counter resets, so the 33rd call yields 0 again; if an older task still
            // holds that id, registering a new task replaces it in the map.
            sequence = if (sequence == 31) 0 else sequence + 1
        }
    }

    override suspend fun exchange(sendMessageTask: SendMessageTask): ByteArray {
        check(sendMessageTask.transactionId.value != null) { "Transaction ID must have a value" }

        synchronized(pendingTransactions) {
            pendingTransactions[sendMessageTask.transactionId] = sendMessageTask
        }

        return try {
            sendMessageTask.sendAndAwait()
        } finally {
            synchronized(pendingTransactions) {
                // Removal happens only if the entry is still this task, so a newer task that took
                // the same id stays registered.
                if (pendingTransactions[sendMessageTask.transactionId] == sendMessageTask) {
                    pendingTransactions.remove(sendMessageTask.transactionId)
                }
            }
        }
    }

    override fun send(transactionId: RequestHeader, messageId: Int, status: MessageType2, payload: ByteArray): Boolean {
        val responder: SendMessageTask?
        synchronized(pendingTransactions) {
            responder = pendingTransactions[transactionId]
        }

        if (responder != null) {
            responder.onResponse(status, payload)
            return true
        }

        // No task is waiting for this id, so the reply is not delivered.
        return false
    }

    override fun close() {
        // Tasks are copied and the map cleared under the lock, then cancelled outside it, so
        // cancellation never runs while the lock is held.
        val pending = synchronized(pendingTransactions) {
            pendingTransactions.values.toList().also {
                pendingTransactions.clear()
            }
        }
        pending.forEach { it.cancel() }
    }
}
