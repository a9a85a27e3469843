/*
 * Checks that real-time data from the watch reaches a listener only for types the licence grants,
 * and stops once a type is turned off. The watch offers heart rate and steps, but the licence
 * given to Pairing.pair grants only heart rate. The listener is registered for both types, and
 * both are turned on. The queue then shows that only the heart-rate result arrives, and that once
 * heart rate is off the watch no longer sends it.
 */
package com.garmin.health

import com.garmin.device.realtime.RealTimeDataType
import com.garmin.device.realtime.RealTimeResult
import com.garmin.device.realtime.listeners.RealTimeDataListener
import com.garmin.health.licensing.LicenseProto
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import stubs.watch.WatchRealTime

/**
 * Real-time data of the paired stand-in watch, behind the licence check (with the real-time
 * features a licence grants): DeviceManager turns the watch's real-time characteristics on through
 * RealTimeSubscriber, and what the watch sends reaches the listeners. Its own JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class WatchRealTimeTest {
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * Heart rate and steps turned on: the watch's heart rate reaches the listener parsed, its steps
     * (not licensed) do not; heart rate turned off, the watch sends it no more.
     */
    @Test
    fun theWatchsRealTimeDataReachesTheListenersForTheLicensedTypesUntilTurnedOff() {
        val watch = StandInWatch()
        // WatchRealTime offers both types on the watch side; its enabled set records what the
        // phone has turned on, and send reports whether the watch actually sent a frame.
        val realTime = WatchRealTime(watch, setOf(RealTimeDataType.HEART_RATE, RealTimeDataType.STEPS))
        // Only REAL_TIME_HEART_RATE is licensed, so steps are the unlicensed case.
        Pairing.pair(db, watch, listOf(LicenseProto.RealTimeFeature.REAL_TIME_HEART_RATE))
        val manager = DeviceManager.getDeviceManager()
        val received = LinkedBlockingQueue<RealTimeResult>()
        // The listener pushes every result onto the queue, so a single queue shows both what
        // arrived and in what order.
        val listener = RealTimeDataListener { _, _, result -> received.add(result) }
        val types = setOf(RealTimeDataType.HEART_RATE, RealTimeDataType.STEPS)
        manager.addRealTimeDataListener(listener, types)

        manager.enableRealTimeData(watch.address, types)
        // The phone turns on both types at the watch, the unlicensed steps included; the filtering
        // happens on the phone side, not the watch side.
        Screen.waitFor("the phone did not turn the watch's types on", Duration.ofMillis(100)) { realTime.enabled == types }
        // steps: today's and the goal; heart rate: source, current, resting, daily low, daily high (0xFF: none)
        assertTrue(realTime.send(RealTimeDataType.STEPS, byteArrayOf(1, 0, 0, 0, 2, 0, 0, 0)))
        assertTrue(realTime.send(RealTimeDataType.HEART_RATE, byteArrayOf(0, 72, 60, 55, 0xFF.toByte())))
        val heartRate = Pairing.next(received, "the heart rate did not reach the listener")
        assertEquals(RealTimeDataType.HEART_RATE, heartRate.dataType)
        // 72 is the second byte of the heart-rate frame, parsed into currentHeartRate.
        assertEquals(72, heartRate.heartRate.currentHeartRate)

        manager.disableRealTimeData(watch.address, setOf(RealTimeDataType.HEART_RATE))
        Screen.waitFor("the phone did not turn heart rate off", Duration.ofMillis(100)) { RealTimeDataType.HEART_RATE !in realTime.enabled }
        // With heart rate off, send returns false: the watch no longer sends it.
        assertFalse(realTime.send(RealTimeDataType.HEART_RATE, byteArrayOf(0, 80, 60, 55, 0xFF.toByte())))
        // The empty queue confirms that neither the earlier steps frame nor anything else arrived
        // after the heart-rate result.
        assertNull(received.poll())
    }
}
