package com.garmin.device.filetransfer.core.background

import android.content.Context
import android.text.format.DateUtils
import androidx.work.ExistingWorkPolicy
import com.garmin.health.BackgroundTransferNotification
import com.garmin.health.DeviceSyncHandler
import com.garmin.health.FileInfo
import com.garmin.health.NotificationPriority
import com.garmin.health.TransferConnection
import com.garmin.proto.generated.GDIFileAccess
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Calendar
import java.util.HashSet

/**
 * A scheduler that determines how long background file transfers should be delayed, based on
 * the time of day and on the data types and urgency of the items to transfer.
 *
 * @param neverDelayDataTypes Lambda that returns set of data types that should never be delayed
 * @param silentDataTypes Lambda that returns set of silent data types
 */
open class TransferScheduler(
    protected val neverDelayDataTypes: () -> Set<String>,
    protected val silentDataTypes: () -> Set<String>,
) {
    constructor() : this(EmptyNeverDelayTypes, EmptySilentTypes)
    constructor(helper: TransferConnection) : this(
        NeverDelayTypesFromHelper(helper),
        SilentTypesFromHelper(helper)
    )

    /**
     * This only logs the providers at startup. Any failure is swallowed so that construction never
     * fails because of them.
     */
    init {
        // Invoking the providers may throw
        try {
            LOG.info("init(neverDelayDataTypes=${neverDelayDataTypes().joinToString()}, silentDataTypes=${silentDataTypes().joinToString()})")
        } catch (t: Throwable) {
            LOG.warn("init(indeterminate - ${t.message})")
        }
    }

    /**
     * Lets subclasses plan the delay before starting a file transfer.
     *
     * @param target Timestamp in milliseconds when the transfer initiated
     * @param forItems List of file items to be transferred
     * @return Delay configuration or null to use the default delay
     */
    @Suppress("UNUSED_PARAMETER")
    open fun planDelay(target: Long, forItems: List<FileInfo>): Delay? = null

    /**
     * Calculates the delay before starting a file transfer.
     *
     * - Immediate urgency items (unless silent) and never-delay data types bypass all delays
     * - Quiet hours around midnight get a long delay
     * - Only slow or silent items get an extended delay
     * - Otherwise the delay from [planDelay] applies, else a brief or moderate delay
     *
     * @param forMillis Timestamp in milliseconds when the calculation initiated
     * @param forItems List of file items to be transferred
     * @return Delay configuration specifying minimum and maximum delay times
     */
    fun delayFor(forMillis: Long, forItems: List<FileInfo>): Delay {
        // Check for non-delay transfers
        if (forMillis <= 0) return Delay.NONE
        // A throwing provider counts as an empty set, so a delay can still be worked out.
        val neverDelayDataTypes = runCatching { this.neverDelayDataTypes() }.getOrDefault(emptySet())
        val silentDataTypes = runCatching { this.silentDataTypes() }.getOrDefault(emptySet())

        val itemDelays = forItems.map { it.delayForItem(neverDelayDataTypes, silentDataTypes) }
        // One undelayable item is enough to send the whole batch at once. This check runs before
        // quiet hours, so urgent items still go out around midnight.
        if (itemDelays.any { it == Delay.NONE }) return Delay.NONE

        if (isQuietHours(forMillis)) {
            return Delay.LONG
        }

        // EXTENDED applies only when every item is slow or silent. An empty list also qualifies,
        // because all() returns true on it.
        if (itemDelays.all { it == Delay.EXTENDED }) return Delay.EXTENDED

        planDelay(forMillis, forItems)?.apply {
            // A planned delay with maxSeconds 0 is ignored and falls through to the time-of-day
            // rules. Undelayed types have to come from neverDelayDataTypes.
            if (maxSeconds != Delay.NONE.maxSeconds) {
                return this
            } else {
                LOG.warn("NONE should be applied via neverDelayDataTypes param")
            }
        }

        // Brief delay unless within a minute of the hour boundary
        val secondsUntilHour = secondsOfDay(forMillis) % HOUR_SECONDS
        // BRIEF applies only when more than 60 s have passed since the hour and at least 60 s
        // remain before the next one. For example, 10:00:30 gets MODERATE, 10:30:00 gets BRIEF,
        // and 10:59:30 gets MODERATE.
        if (Delay.MODERATE.minSeconds < secondsUntilHour && secondsUntilHour + Delay.MODERATE.minSeconds <= HOUR_SECONDS) {
            return Delay.BRIEF
        }

        // Default moderate delay
        return Delay.MODERATE
    }

    /**
     * Represents delay configuration with minimum and maximum delay times.
     *
     * @param minSeconds Minimum delay time in seconds
     * @param maxSeconds Maximum delay time in seconds (must be >= minSeconds)
     */
    data class Delay(
        val minSeconds: Long,
        val maxSeconds: Long = minSeconds
    ) {
        init {
            // Building a Delay with max below min throws at construction, so every instance keeps
            // min <= max.
            if (maxSeconds < minSeconds) throw IllegalStateException("maxSeconds cannot be smaller than minSeconds")
        }
        /**
         * The millisecond values are computed on first access, and a seconds value of 1 becomes
         * 1000 ms.
         */
        val minMillis by lazy { minSeconds * 1000 }
        val maxMillis by lazy { maxSeconds * 1000 }

        companion object {
            // No delay
            val NONE = Delay(minSeconds = 0, maxSeconds = 0)

            // Minimal delay
            val BRIEF = Delay(minSeconds = 0, maxSeconds = 90)

            // Default delay
            val MODERATE = Delay(minSeconds = 60, maxSeconds = 420)

            // Long delay used during quiet hours
            val LONG = Delay(minSeconds = 900, maxSeconds = HOUR_SECONDS * 3)

            // Extended delay for slow or silent items
            val EXTENDED = Delay(minSeconds = TEN_MINUTES_SECONDS, maxSeconds = HOUR_SECONDS)
        }
    }

    /**
     * Schedules a background retry transfer for future execution with unique work enqueue.
     *
     * This method schedules a retry using Android's WorkManager. Existing scheduled work
     * for the same connectionId is handled according to existingWorkPolicy.
     *
     * @param context The application or activity context
     * @param initialDelayMs Delay before first retry attempt in milliseconds
     * @param connectionId Unique connection identifier for this transfer
     * @param notificationData Optional notification configuration for retry operations
     */
    open fun scheduleBackgroundRetry(
        context: Context,
        initialDelayMs: Long,
        connectionId: String,
        notificationData: BackgroundTransferNotification?,
        existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE
    ) {
        RetryTransferWorker.enqueue(context, initialDelayMs, connectionId, notificationData, existingWorkPolicy = existingWorkPolicy)
    }
    /**
     * Determines if an item should be delayed based on its data type and urgency.
     *
     * @return Delay for the item or null if no item-specific delay applies
     */
    fun FileInfo.delayForItem(
        neverDelayDataTypes: Set<String>,
        silentDataTypes: Set<String>,
    ): Delay? {
        return when {
            // The order of these branches matters. IMMEDIATE wins over never-delay, but not for
            // silent types. SLOW takes a never-delay type out of NONE, and then it falls through
            // to the silent branch or to null.
            urgency == GDIFileAccess.ItemReference.Urgency.IMMEDIATE && !silentDataTypes.contains(dataType) ->
                Delay.NONE

            //Never delay provided items unless they are explicitly slow
            neverDelayDataTypes.contains(dataType) && urgency != GDIFileAccess.ItemReference.Urgency.SLOW ->
                Delay.NONE

            //Slow items requires extended timeout, unless part of neverDelayDataTypes
            urgency == GDIFileAccess.ItemReference.Urgency.SLOW && !neverDelayDataTypes.contains(dataType) ->
                Delay.EXTENDED

            //Extended timeout for silent items, unless IMMEDIATE
            silentDataTypes.contains(dataType) && urgency != GDIFileAccess.ItemReference.Urgency.IMMEDIATE ->
                Delay.EXTENDED

            else -> null
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("CFT#TransferScheduler")
        const val DAY_SECONDS = 24 * 60 * 60L
        const val HOUR_SECONDS = 60 * 60L
        const val FIVE_MINUTES_SECONDS = 5 * 60L
        const val TEN_MINUTES_SECONDS = 10 * 60L

        /**
         * Returns the set of preferred data types from the provided agents.
         *
         * @param agents Variable number of DeviceSyncHandler instances
         * @return Set of data type strings that have PREFERRED priority
         */
        fun preferredDataTypes(vararg agents: DeviceSyncHandler): Set<String> =
            HashSet<String>().apply {
                agents.forEach { agent ->
                    addAll(agent.handlers
                        .filter { it.value == NotificationPriority.PREFERRED }
                        .map { it.key })
                }
            }

        /**
         * Returns the set of silent-only data types from the provided agents.
         *
         * @param agents Variable number of DeviceSyncHandler instances
         * @return Set of data type strings that have SILENT priority only (no higher priority)
         */
        fun silentOnlyDataTypes(vararg agents: DeviceSyncHandler): Set<String> =
            HashSet<String>().apply {
                // Collect silent candidates first
                agents.forEach { agent ->
                    addAll(
                        agent.handlers
                            .filter { it.value == NotificationPriority.SILENT }
                            .map { it.key }
                    )
                }
                // Remove items that are also non-silent (e.g PREFERRED)
                agents.forEach { agent ->
                    val nonSilent = agent.handlers
                        .filterNot { it.value == NotificationPriority.SILENT }
                        .map { it.key }
                        .toSet()
                    // A type with any non-SILENT handler in any agent is removed, even if another
                    // agent lists it as SILENT.
                    removeAll(nonSilent)
                }
            }

        /**
         * Determines if the given timestamp falls within quiet hours (the first ten minutes
         * after midnight or the last five minutes before it).
         *
         * @param forMillis Timestamp in milliseconds
         * @return True if the timestamp is during quiet hours
         */
        fun isQuietHours(forMillis: Long): Boolean {
            val secondsOfDay = secondsOfDay(forMillis)
            // The quiet window runs from 23:55:01 through 00:10:00 local time, and both boundaries
            // are inclusive of 00:10:00.
            return secondsOfDay <= TEN_MINUTES_SECONDS || (secondsOfDay + 5 * 60) > DAY_SECONDS
        }

        /**
         * Calculates the number of seconds from the beginning of the day for the given timestamp.
         *
         * @param forMillis Timestamp in milliseconds
         * @return Seconds since midnight for the given timestamp
         */
        fun secondsOfDay(forMillis: Long) =
            ((forMillis + Calendar.getInstance().timeZone.getOffset(forMillis))
                .div(DateUtils.SECOND_IN_MILLIS) % DAY_SECONDS)
    }

    /** Provides empty set of never-delay data types. */
    private object EmptyNeverDelayTypes : () -> Set<String> {
        override fun invoke(): Set<String> = emptySet()
    }

    /** Provides empty set of silent data types. */
    private object EmptySilentTypes : () -> Set<String> {
        override fun invoke(): Set<String> = emptySet()
    }

    /** Lambda implementation that extracts never-delay types from TransferConnection. */
    private class NeverDelayTypesFromHelper(
        private val helper: TransferConnection
    ) : () -> Set<String> {
        /**
         * The handlers are read again on every call, so a change in configuration shows up in the
         * next delayFor.
         */
        override fun invoke(): Set<String> =
            preferredDataTypes(*(helper.configuration.downloadSources + helper.configuration.uploadDestinations).toTypedArray())
    }

    /** Lambda implementation that extracts silent types from TransferConnection. */
    private class SilentTypesFromHelper(
        private val helper: TransferConnection
    ) : () -> Set<String> {
        override fun invoke(): Set<String> =
            silentOnlyDataTypes(*(helper.configuration.downloadSources + helper.configuration.uploadDestinations).toTypedArray())
    }
}
