/*
 * Checks what the phone sends a newly paired watch without being asked: system events, device
 * settings, and an answer to its time request. The wait on the event list comes first, because the
 * second HANDSHAKE_COMPLETE only appears after the reconnection. After that, the order and
 * contents of the events, the settings map and the time answer can all be checked at once.
 */
package com.garmin.health

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Pairing
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.watch.StandInWatch

/**
 * Time and settings on the paired stand-in watch, behind the licence check: the handlers the SDK
 * gives every watch (SystemEventSender, SetDeviceSettingsManager, CurrentTimeManager) tell it the
 * pairing's and the handshake's events, send it the device settings and answer its time requests.
 * Its own JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class WatchTimeAndSettingsTest {
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * Pairing tells the watch its start and completion; after the handshake of the pairing and of
     * the reconnection the watch has the settings and the handshake's completion; the time it asks
     * for is the phone's.
     */
    @Test
    fun thePhoneSendsThePairedWatchItsEventsSettingsAndTime() {
        val watch = StandInWatch()
        Pairing.pair(db, watch)
        val events = watch.settings.events
        // Two HANDSHAKE_COMPLETE events are needed, one for the pairing and one for the
        // reconnection; counting any fewer would let the checks below run too early.
        Screen.waitFor("the reconnection's handshake was not told", Duration.ofMillis(100)) {
            events.count { it == SystemEvent.HANDSHAKE_COMPLETE } == 2
        }
        // PAIR_START must come before every other event, including both handshake completions.
        assertEquals(SystemEvent.PAIR_START, events.first())
        assertTrue(events.contains(SystemEvent.PAIR_COMPLETE))
        // auto upload and weather conditions on, weather alerts off (SessionOptions)
        assertEquals(mapOf(6 to listOf<Byte>(1), 7 to listOf<Byte>(1), 8 to listOf<Byte>(0)),
            watch.settings.settings.mapValues { it.value.toList() })

        // now is read before the request, and the same moment is used for both the seconds check
        // and the zone-offset check.
        val now = System.currentTimeMillis()
        val answer = ByteBuffer.wrap(runBlocking { watch.settings.requestTime() }).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(1, answer.getInt(0))
        // Read as unsigned 32-bit, so that a count above Int.MAX_VALUE does not turn negative.
        val garminSeconds = answer.getInt(4).toUInt().toLong()
        // 631_065_600 is the gap between the Unix count and the device's count (1_631_065_600 −
        // 1_000_000_000, as in WristStatusRecorderTest); 5 s of slack covers the time the request
        // takes.
        assertTrue(Math.abs(garminSeconds - (now / 1000 - 631_065_600L)) <= 5)
        // The third field is the default zone's offset at now, in seconds; for example, a zone one
        // hour ahead gives 3600.
        assertEquals(TimeZone.getDefault().getOffset(now) / 1000, answer.getInt(8))
    }
}
