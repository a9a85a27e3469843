package com.garmin.health

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Counts events and calls the callback once more than 15 events have been recorded and more than
 * 4 minutes have passed since the last reset.
 */
class GfdiWatchdog(private val clock: Clock = Clock.HOLDER.getDefault()) {
    /**
     * This callback is executed on an IO coroutine; anything it throws is ignored.
     */
    var callback: (() -> Unit)? = null

    /**
     * SupervisorJob keeps one failed callback launch from cancelling later ones.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("GfdiWatchdog"))

    private fun fireCallback() {
        // Read once so a concurrent change to callback can't make it null between check and
        // launch.
        val callback = this.callback ?: return
        scope.launch {
            try {
                callback()
            } catch (e: Throwable) {
                // Failures of the callback are ignored.
            }
        }
    }

    fun recordAndCheck() {
        // Fires on every event past the fifteenth while over four minutes have passed since the
        // last reset, so it can fire repeatedly until reset is called. The counter still
        // increments when the time test fails.
        if (counter.incrementAndGet() > MAX_EVENTS && lastResetMillis.get() + TIMEOUT_MS < clock.timestamp) {
            fireCallback()
        }
    }

    fun reset() {
        counter.set(0)
        lastResetMillis.set(clock.timestamp)
    }

    private val lastResetMillis = AtomicLong(clock.timestamp)

    val counter = AtomicInteger(0)

    companion object {
        // Four minutes expressed in milliseconds, 240000.
        const val TIMEOUT_MS = 4 * 60 * 1000L
        const val MAX_EVENTS = 15
    }
}
