/*
 * Tests the boot receiver. With no study stored, a boot sets no alarm and starts no service. Once
 * a study exists, a boot starts SIGMAService and sets one alarm for BackgroundSyncReceiver and one
 * for BackgroundUploadReceiver, timed from the study's interval.
 */
package org.lornevex.tech.sigma_android.receivers

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    private fun boot() {
        // as Android fires it: the manifest's receiver for BOOT_COMPLETED
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitForAlarms(count: Int) {
        // Polls for up to five seconds, idling the main looper between checks. It returns either
        // way and leaves the verdict to the caller's assertions.
        val end = System.currentTimeMillis() + 5_000
        while (alarms.scheduledAlarms.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun bootStartsTheServiceAndSetsSyncAndUploadAlarmsFromTheStoredStudyOnly() {
        boot()
        // No alarm is expected here, so this waits the full five seconds before the empty check.
        waitForAlarms(1)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertNull(shadowOf(app).peekNextStartedService())

        db.onIo { studyDao().insertStudy(Study("1234", "study-1", false, 0L, null, null, false, 0, 5, 30L, null, null, null)) }
        // Trigger times are measured from just before the boot, which is why the ranges below
        // allow 5 seconds of slack.
        val before = System.currentTimeMillis()
        boot()
        waitForAlarms(2)

        assertEquals(SIGMAService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Alarms are told apart by the receiver class their intent targets.
        val byTarget = alarms.scheduledAlarms.associateBy { shadowOf(it.operation).savedIntent.component!!.className }
        val sync = byTarget.getValue(BackgroundSyncReceiver::class.java.name).triggerAtTime - before
        val upload = byTarget.getValue(BackgroundUploadReceiver::class.java.name).triggerAtTime - before
        // sync after the study's interval, upload half an interval later
        assertTrue(sync in 30 * 60_000L..30 * 60_000L + 5_000)
        // With the 30-minute interval, sync comes at 30 minutes and upload at 30 + 15 = 45
        // minutes.
        assertTrue(upload in 45 * 60_000L..45 * 60_000L + 5_000)
    }
}
