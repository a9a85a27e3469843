/*
 * Sends one message through a MessageWriter and suspends until onResponse settles the pending
 * deferred. It sends again after a timeout or a retryable reply, and stops once its attempt budget
 * runs out. sendAndAwait runs this loop in a supervisor scope and records the loop's Job, so
 * cancel can stop it. onResponse takes the one published deferred and completes it with the
 * payload, with null to ask for another attempt, or with a RequestException. The optional watchdog
 * is reset on success and checked when the attempts are used up.
 */
package com.garmin.health

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SendMessageTask(
    private val writer: MessageWriter,
    val transactionId: RequestHeader,
    val messageType: Int,
    private val messagePayload: ByteArray,
    private val config: ChannelOptions,
    private val callback: GfdiWatchdog? = null,
) {
    private val log: Logger = LoggerFactory.getLogger(GfdiTag.buildTag("SendMessageTask", this, null))
    /**
     * Counts sends, not retries: maxRetries of 2 allows 3 sends. With getAndDecrement the passes
     * see 3, 2 and 1, and the fourth pass sees 0 and throws.
     */
    private val retriesLeft = AtomicInteger(config.maxRetries + 1)
    private val job = AtomicReference<Job?>(null)
    private val pendingResponse = AtomicReference<CompletableDeferred<ByteArray?>?>(null)

    fun cancel() {
        job.get()?.cancel("SendMessageTask canceled")
    }

    suspend fun sendAndAwait() = supervisorScope {
        awaitResponse()
    }

    private suspend fun CoroutineScope.awaitResponse(): ByteArray {
        job.set(coroutineContext[Job])
        var description = MessageTypes.getDescription(messageType)
        // For type 5030 the first payload byte indexes SystemEvent only to extend the log text; an
        // empty payload or an out-of-range byte is ignored.
        if (messageType == 5030) {
            try {
                description += " " + SystemEvent.values()[messagePayload[0].toInt()]
            } catch (ignore: Exception) {
            }
        }

        var deferred: CompletableDeferred<ByteArray?>? = null
        // A timeout or a retryable (null) response leads to another attempt until the retries run out.
        while (true) {
            if (retriesLeft.getAndDecrement() <= 0) {
                callback?.recordAndCheck()
                log.error("Exhausted attempts trying to send $description")
                throw IOException("Exhausted attempts trying to send $description")
            }
            log.info("Queuing $description (retry countdown: $retriesLeft)")

            // A deferred that is still active after a timed-out attempt is reused, so a late reply
            // still reaches this loop. Otherwise a new one is created with the task's Job as
            // parent and published for onResponse.
            val current = deferred?.takeIf { it.isActive }
                ?: CompletableDeferred<ByteArray?>(job.get()).also {
                    pendingResponse.set(it)
                }
            deferred = current

            writer.sendMessage(transactionId, messageType, messagePayload)
            // A timeout becomes null so the loop sends again, and a timeoutMs of zero or less
            // waits with no limit. An exceptional completion from onResponse propagates out of
            // await.
            val response = try {
                if (config.timeoutMs > 0) {
                    withTimeout(config.timeoutMs) {
                        current.await()
                    }
                } else {
                    current.await()
                }
            } catch (ex: TimeoutCancellationException) {
                null
            }

            if (response != null) {
                callback?.reset()
                return response
            }
        }
    }

    fun onResponse(status: MessageType2, payload: ByteArray) {
        // getAndSet empties the slot, so each deferred is settled at most once; a reply that
        // arrives before the next deferred is published is logged and dropped.
        val pending = pendingResponse.getAndSet(null)
        if (pending == null) {
            log.error("Received a response while not ready.")
            return
        }

        if (status == MessageType2.ACK) {
            pending.complete(payload)
            return
        }

        // A null result asks the sending loop to try again.
        if (retriesLeft.get() == 0 || status == MessageType2.NAK || status == MessageType2.UNKNOWN_OR_NOT_SUPPORTED) {
            // NAK and unsupported replies always fail. Any other non-ACK status fails only when
            // retriesLeft is 0, meaning no attempt is left.
            pending.completeExceptionally(RequestException(status, payload))
        } else {
            pending.complete(null)
        }
    }
}
