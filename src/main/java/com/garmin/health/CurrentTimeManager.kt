/*
 * Answers the device's current-time requests and starts time syncs from the phone. configure must
 * run first: it sets the logger, channel and device info and registers this object as a chunk
 * handler. sendTimeSync picks a path from the device's profiles. Either it pushes one settings
 * message, or it sends a time-updated event and waits until onChunk has answered the device's
 * request. The pendingAck deferred, guarded by lock, links that wait to onChunk, and disconnect
 * fails it. Both paths encode times by subtracting GARMIN_EPOCH_OFFSET_SECONDS from Unix seconds.
 */
package com.garmin.health

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.time.Instant
import java.util.Date
import java.util.TimeZone
import kotlin.Pair
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class CurrentTimeManager : SensorRegistry, ByteChunkCallback {
    companion object {
        private const val SYNC_FLAGS: Int = 7304 // 0x1C88
        /**
         * Seconds subtracted from Unix epoch seconds to get the device time scale used in every
         * encoded timestamp.
         */
        private const val GARMIN_EPOCH_OFFSET_SECONDS: Long = 631_065_600L
        private const val MILLIS_PER_DAY: Long = 24 * 60 * 60 * 1000L
        /**
         * Upper bound on how long sendTimeSync waits for the device's time request after sending
         * the time-updated event.
         */
        private const val SYNC_TIMEOUT_MILLIS = 5000L

        private const val EVENT_TYPE_SYSTEM_TIME: Int = 1
        private const val EVENT_TYPE_TIME_ZONE: Int = 2
        private const val EVENT_TYPE_OFFSET: Int = 3
        private const val EVENT_TYPE_LAST_DST_TRANSITION: Int = 4
        private const val EVENT_TYPE_NEXT_DST_TRANSITION: Int = 5
    }

    /**
     * These three are set only in configure, so onChunk or sendTimeSync before configure throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var logger: Logger
    private lateinit var messenger: MessageChannel
    private lateinit var deviceInfo: DeviceInfo

    /**
     * Passed to every sendResponse call and cancelled in disconnect.
     */
    private val scope = CoroutineScope(CoroutineName("CurrentTimeManager"))
    /**
     * Set by sendTimeSync before it sends the event, then taken and cleared under lock by onChunk
     * (completes it) or disconnect (fails it). The first of those two to take it settles it.
     */
    private var pendingAck : CompletableDeferred<Unit>? = null
    private val lock = Any()

    /**
     * TimeZone.getOffset returns milliseconds including DST at that instant, so 3_600_000 becomes
     * 3600 and a zone behind UTC gives a negative value.
     */
    private fun getOffsetSeconds(zone: TimeZone, millis: Long): Int = zone.getOffset(millis) / 1000

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
        logger = LoggerFactory.getLogger(GfdiTag.buildTag("CurrentTimeManager", this, deviceInfo.name))
        this.messenger = messenger
        this.deviceInfo = deviceInfo

        messenger.setHandler(5052, this)
    }

    override fun disconnect(connectionId: String) {
        // The deferred is swapped out under lock so it cannot also be completed by a concurrent
        // onChunk. It is then failed outside the lock.
        val ack = synchronized(lock) {
            pendingAck.also { pendingAck = null }
        }
        ack?.completeExceptionally(ConnectionException("Connection closed"))
        scope.cancel("CurrentTimeManager closed")
    }

    /**
     * The same value is the profile that sendTimeSync checks for in deviceInfo.supportedProfiles.
     */
    override fun getActiveIds(): Set<Int> = setOf(71)

    override fun onChunk(id: Int, payload: ByteArray, responder: ByteSink2) {
        // The first four request bytes are echoed back, so anything shorter gets LENGTH_ERROR and
        // leaves pendingAck untouched.
        if (payload.size < 4) {
            logger.warn("Invalid current time payload")
            responder.sendResponse(scope, MessageType2.LENGTH_ERROR)
            return
        }

        // One timestamp and zone snapshot feed every field, so the time, offset and transitions
        // agree with each other.
        val current = System.currentTimeMillis()
        val timezone = TimeZone.getDefault()

        // Build the response with current time data
        val output = ByteArrayOutputStream(20) // 16 bytes data + 4 bytes echo

        // Echo back the first 4 bytes of the request
        output.write(payload, 0, 4)

        // Current UTC time in Garmin epoch (4 bytes)
        output.writeUInt32Le(toGarminTime(current))

        // Zone offset in seconds (4 bytes)
        output.writeIntAsUInt32Le(getOffsetSeconds(timezone, current))

        // DST transition times (4 bytes each)
        val (lastTransition, nextTransition) = getTransitionTimes(timezone, current)
        output.writeUInt32Le(lastTransition)
        output.writeUInt32Le(nextTransition)

        val response = output.toByteArray()

        // The ACK is queued before the waiter is released, so sendTimeSync only returns after the
        // reply has been handed to the responder.
        responder.sendResponse(scope, MessageType2.ACK, response)
        val ack = synchronized(lock) {
            pendingAck.also { pendingAck = null }
        }
        ack?.complete(Unit)
    }

    suspend fun sendTimeSync() {
        // Without profile 71 the phone pushes the settings itself. With it, the device is told the
        // time changed and asks for it, and onChunk handles that request.
        if(!this.deviceInfo.supportedProfiles.contains(71)) {
            val settings = ByteArrayOutputStream()
            // Followed by five entries, each one type byte, a length byte of 4 and a four-byte
            // value: 1 + 5 × 6 = 31 bytes in all.
            settings.writeUByte(5)

            val zone = TimeZone.getDefault()
            val utc = System.currentTimeMillis()

            // SYSTEM_TIME_CODE (0x01)
            settings.writeUByte(EVENT_TYPE_SYSTEM_TIME)
            settings.writeUByte(4) // 4 bytes
            settings.writeUInt32Le(toGarminTime(utc))

            // TIME_ZONE_CODE (0x02)
            val dstSavingsSeconds = if (zone.inDaylightTime(Date(utc))) {
                zone.dstSavings / 1000
            } else {
                0
            }
            settings.writeUByte(EVENT_TYPE_TIME_ZONE)
            settings.writeUByte(4) // 4 bytes
            settings.writeIntAsUInt32Le(dstSavingsSeconds)

            // OFFSET_CODE (0x03)
            settings.writeUByte(EVENT_TYPE_OFFSET)
            settings.writeUByte(4) // 4 bytes
            settings.writeIntAsUInt32Le(getOffsetSeconds(zone, utc))

            // LAST_DST_TRANSITION_CODE (0x04)
            val (lastTransition, nextTransition) = getTransitionTimes(zone, utc)
            settings.writeUByte(EVENT_TYPE_LAST_DST_TRANSITION)
            settings.writeUByte(4) // 4 bytes
            settings.writeUInt32Le(lastTransition)

            // NEXT_DST_TRANSITION_CODE (0x05)
            settings.writeUByte(EVENT_TYPE_NEXT_DST_TRANSITION)
            settings.writeUByte(4) // 4 bytes
            settings.writeUInt32Le(nextTransition)

            try {
                messenger.exchange(5026, settings.toByteArray())
            } catch (e: IOException) {
                throw ConnectionException("Failed to send time settings", e)
            } catch (e: RequestException) {
                // A device that rejects the message as unsupported is logged and the call returns
                // normally. Every other failure becomes ConnectionException.
                if (e.status == MessageType2.UNKNOWN_OR_NOT_SUPPORTED) {
                    logger.debug("Device does not support synchronizing time.")
                } else {
                    throw ConnectionException("Failed to send time settings", e)
                }
            }
        } else {
            try {
                // Notify device that we updated the time
                val eventMessage = byteArrayOf(SystemEvent.TIME_UPDATED.code.toByte(), 0)
                val deferredAck = synchronized(lock) {
                    // An active deferred is reused, so overlapping calls wait on the same device
                    // request. A completed or failed one is replaced by a fresh one.
                    if (pendingAck == null || !pendingAck!!.isActive) {
                        pendingAck = CompletableDeferred()
                    }
                    pendingAck!!
                }
                // The deferred is installed before this exchange, so a device request that arrives
                // right away still finds it.
                messenger.exchange(5030, eventMessage)

                // wait for device to request time
                withTimeout(SYNC_TIMEOUT_MILLIS) { deferredAck.await() }
            } catch (e: IOException) {
                throw ConnectionException("Failed to send time updated system event", e)
            } catch (e: RequestException) {
                throw ConnectionException("Failed to send time updated system event", e)
            } catch (e: TimeoutCancellationException) {
                // A timeout leaves the deferred in pendingAck, still active, so a later call
                // reuses it and a late device request completes it.
                throw ConnectionException("Timed out waiting for device to request time", e)
            }
        }
    }

    /**
     * Integer division drops milliseconds first. For example, 1_000_000_000_000 ms becomes
     * 1_000_000_000 s, minus 631_065_600, giving 368_934_400.
     */
    private fun toGarminTime(timeMillis: Long): Long = timeMillis / 1000 - GARMIN_EPOCH_OFFSET_SECONDS

    /**
     * Both values start at 0 and stay 0 for a zone with no upcoming transition. In a zone that
     * alternates, lastTransition ends up with the clocks-back instant and nextTransition with the
     * clocks-forward one, whichever comes first.
     */
    private fun getTransitionTimes(zone: TimeZone, time: Long): Pair<Long, Long> {
        val zoneId = zone.toZoneId()
        val instant = Instant.ofEpochMilli(time)

        // Get DST transition rules
        var lastTransition = 0L
        var nextTransition = 0L
        val rules = zoneId.rules
        val transition = rules.nextTransition(instant)

        if (transition != null) {
            // A gap, where the local time before is earlier than after, means clocks jump forward.
            // An overlap means they fall back.
            if (transition.getDateTimeBefore().isBefore(transition.dateTimeAfter)) {
                // Clocks move forward at the upcoming transition
                nextTransition = transition.instant.getEpochSecond() - GARMIN_EPOCH_OFFSET_SECONDS

                // Find the transition after the upcoming one
                val lastTransitionInstant = rules
                    .nextTransition(transition.instant.plusSeconds(1))
                lastTransition = lastTransitionInstant?.instant?.epochSecond?.minus(GARMIN_EPOCH_OFFSET_SECONDS) ?: 0

            } else {
                // Clocks move back at the upcoming transition
                lastTransition = transition.instant.epochSecond - GARMIN_EPOCH_OFFSET_SECONDS
                // Find the transition before the upcoming one
                val nextTransitionInstant = rules.previousTransition(transition.instant)
                nextTransition = nextTransitionInstant?.instant?.epochSecond?.minus(GARMIN_EPOCH_OFFSET_SECONDS) ?: 0
            }

            // A set override (not -1) replaces the clocks-back value when not running, or the
            // clocks-forward value when running. It is read only when the zone has an upcoming
            // transition.
            if(TimeOverride.getOverrideTime() != -1L) {
                if(!TimeOverride.isRunning()) {
                    lastTransition = TimeOverride.getOverrideTime() / 1000 - GARMIN_EPOCH_OFFSET_SECONDS
                } else {
                    nextTransition = TimeOverride.getOverrideTime() / 1000 - GARMIN_EPOCH_OFFSET_SECONDS
                }
            }
        }
        // The pair is ordered (last, next), and callers destructure it in that order.
        return Pair(lastTransition, nextTransition)
    }
}
