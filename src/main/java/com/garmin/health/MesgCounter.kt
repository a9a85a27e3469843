/*
 * Base class that counts received messages by name and tracks the smallest and largest timestamp
 * seen across them. Subclasses call countMesg for each message and later call reportAndReset,
 * which logs every count at debug level and clears the counts and both timestamps for the next
 * run.
 */
package com.garmin.health

import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min

abstract class MesgCounter<T> {
    private val mesgCounts = HashMap<String, AtomicInteger>()
    val maxTimestamp = AtomicReference<Long?>(null)
    val minTimestamp = AtomicReference<Long?>(null)
    val logger = GarminLogger.forClass(this::class.java)

    abstract val mesgs: List<T>

    protected fun countMesg(mesg: Message2, timestamp: Long? = null) {
        // A message with a null name is skipped entirely, so its timestamp is not tracked either.
        val name = mesg.name ?: return
        mesgCounts.computeIfAbsent(name) { AtomicInteger() }.incrementAndGet()
        if (timestamp != null) {
            maxTimestamp.set(max(timestamp, maxTimestamp.get() ?: Long.MIN_VALUE))
            minTimestamp.set(min(timestamp, minTimestamp.get() ?: Long.MAX_VALUE))
        }
    }

    open fun reportAndReset() {
        logger.debug("Processing complete, listing wellness mesg callbacks received by listener...")
        mesgCounts.forEach { (name, count) -> logger.debug("Received ${count.get()} $name mesgs", true) }
        mesgCounts.clear()
        maxTimestamp.set(null)
        minTimestamp.set(null)
    }
}
