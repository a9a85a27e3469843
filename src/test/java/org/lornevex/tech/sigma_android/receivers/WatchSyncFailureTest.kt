/*
 * Runs one sync alarm against a watch whose link drops during the download. The test checks that
 * the SDK reports exactly one failure to a listener, that the watch's logging file is still
 * unsynced, and that no readings were stored. runAlarm also requires the receiver to set its next
 * alarm.
 */
package org.lornevex.tech.sigma_android.receivers

import com.garmin.health.Device
import com.garmin.health.DeviceManager
import com.garmin.health.sync.SyncException
import com.garmin.health.sync.SyncListener
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A sync whose watch leaves the phone's range during the download (WatchSync starts the app and
 * pairs the watch).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class WatchSyncFailureTest {
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * The link drops after the first chunk of the watch's logging file: the sync fails through
     * onSyncFailed, nothing is read into Readings, the file stays on the watch for the next sync,
     * and the next sync alarm is set.
     */
    @Test
    fun aSyncWhoseWatchLeavesRangeMidDownloadFailsAndTheNextAlarmIsSet() {
        // No upload alarm is fired in this test, so the uploader URL is never used.
        val log = WatchSync.start(db, "http://127.0.0.1:1/")
        // Two minutes of logged data, starting on a whole minute an hour ago.
        log.log(Instant.now().minus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.MINUTES), 2,
            steps = 30, stress = 25, spo2 = 97, respiration = 14.5f, beatMs = 1000)
        // A CopyOnWriteArrayList, because onSyncFailed may run on a thread other than the test's.
        val failures = CopyOnWriteArrayList<SyncException>()
        DeviceManager.getDeviceManager().addSyncListener(object : SyncListener {
            override fun onSyncStarted(device: Device) {}
            override fun onSyncComplete(device: Device) {}
            override fun onSyncFailed(device: Device, exception: SyncException) { failures += exception }
        })
        // Set after the data is logged and before the alarm, so the drop falls in this sync's
        // download.
        log.leaveRangeAfter = 256

        WatchSync.runAlarm(BackgroundSyncReceiver())

        assertEquals(1, failures.size)
        assertFalse(log.files.single().synced)
        // Reads by the watch's unit id, the sensor id that pairing stored.
        assertEquals(emptyList<Any>(), db.onIo { readingDao().getReadingsForSensorWithLimitAfterId(Start.watch!!.unitId.toString(), 100, 0) })
    }
}
