/*
 * Tracks throttling state for device transfers: the current batch priority, a waiter that
 * suspended callers block on, the time of the last check, and a delay recorded when the device
 * reports it is busy. onTransferError records the busy interval and retryable rejections, and
 * isDelayed and isRejected later read and clear them.
 */
package com.garmin.health

import org.slf4j.Logger
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

internal class TransferThrottle(
    private val helper: DeviceConfig,
    private val logger: Logger
) {
    var batch: Priority? = null
        private set
    val lock = Object()
    private val waiter = AtomicReference(createWaiter())
    private val lastCheckTime = AtomicLong(0)
    val progress = AtomicReference(0.0f)
    val delayedPriority = AtomicInteger(NO_PRIORITY)
    private val lastRejected = AtomicBoolean(false)

    private fun createWaiter() = TimedDeferred<Unit>(helper.timeoutMillis, helper.store)

    fun replaceBatch(batch: Priority) {
        // Swaps in a fresh waiter and completes the old one, which releases any caller suspended
        // in await.
        waiter.getAndSet(createWaiter()).complete(Unit)
        progress.set(0f)
        synchronized(lock) {
            this.batch = batch
        }
    }

    fun clearBatch(): Boolean {
        // Completes the current waiter without installing a new one, and returns true only if a
        // batch was set.
        waiter.get().complete(Unit)
        progress.set(0f)

        synchronized(lock) {
            if (batch != null) {
                batch = null
                return true
            }
        }
        return false
    }

    fun hasBatch(): Boolean {
        synchronized(lock) {
            return batch != null
        }
    }

    fun resetDelay() {
        delayedPriority.set(NO_PRIORITY)
        lastRejected.set(false)
    }

    fun resetCheckTime() {
        lastCheckTime.set(0L)
    }

    fun cancelWaiter() {
        waiter.get().cancel()
    }

    fun isCheckDue(): Boolean {
        cancelWaiter()
        val now = helper.store.timestamp
        // Passes at most once per helper.limit. With a limit of 60 and the last check at 100, now
        // 150 gives false, while now 160 gives true and stores 160.
        if (now - lastCheckTime.get() >= helper.limit) {
            lastCheckTime.set(now)
            return true
        }
        return false
    }

    @Throws(TimeoutException::class)
    suspend fun await() {
        waiter.get().awaitWithTimeout()
    }

    fun isDelayed(priority: Int): Boolean {
        // While a batch is set, nothing counts as delayed. Otherwise, with delayedPriority 300,
        // priority 300 is delayed, and priority 600 clears the delay and returns false.
        if (hasBatch()) {
            return false
        }
        val downloadDelayed = delayedPriority.get()
        if (downloadDelayed > NO_PRIORITY) {
            if (priority <= downloadDelayed) {
                return true
            }
            resetDelay()
        }

        return false
    }

    fun onTransferError(transferType: Priority, failure: OperationException?) {
        if (failure?.failure == ErrorCode.DEVICE_IS_BUSY) {
            val interval = transferType.intervalSeconds
            // Stores the busy transfer type's interval in seconds, so isDelayed holds back
            // priority values at or below it.
            delayedPriority.set(interval)
            logger.info("Device currently busy. Transfers at or below $transferType($interval) will be delayed")
        }
        if (failure?.failure?.isRetryable == true) {
            lastRejected.set(true)
        }
    }

    fun isRejected(priority: Int?): Boolean {
        val delayed = delayedPriority.get()
        val rejected = lastRejected.get()
        // Both values are read before the reset, so a call that clears the state still reports the
        // old state; only the next call sees it cleared.
        if (priority == null || priority < delayed) {
            resetDelay()
            logger.debug("Clearing lastRejectedPriority since $priority was lower")
        }
        return delayed > NO_PRIORITY || rejected
    }

    fun replaceIfMatches(current: Priority, next: Priority) {
        synchronized(lock) {
            batch?.let {
                // Moves the batch to current only when the batch's peers exclude current but the
                // peers of next include it.
                if (!helper.getPeerPriorities(it).contains(current) &&
                    helper.getPeerPriorities(next).contains(current)) {
                    batch = current
                }
            }
        }
    }

    /**
     * Only return the prioritized user initiated transfer batch, or nothing at all
     */
    fun getUserBatch(): Priority? {
        synchronized(lock) {
            return batch?.takeIf { it == Priority.USER_INITIATED_GENERAL }
        }
    }

    companion object {
        const val NO_PRIORITY = -1
    }
}
