package org.lornevex.tech.sigma_android

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.receivers.SIGMAService
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Waits in src/test/waiting until MainActivity is in the build; then it moves to src/test/java.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class StartTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    @Test
    fun licenceCheckRefusesTheKeyAndTheErrorScreenSaysWhy() {
        val text = Start.screenText(Start.launch(behindCheck = false))
        assertTrue(text.contains("An Error Occurred During\nSDK Initialization"))
        assertTrue(text.any { it.contains("because of invalid license: 1") })
    }

    @Test
    fun behindTheCheckNoStudyOpensLoginAndAStoredStudyTheUsersWithAlarms() {
        assertTrue(Start.screenText(Start.launch(behindCheck = true)).contains("Enter Study PIN"))

        db.onIo {
            studyDao().insertStudy(Study("1234", "study-1", false, 0L, null, null, false, 0, 5, 3L, null, null, null))
            participantDao().insertParticipant(Participant("p-1", "study-1", null))
        }
        app.getSharedPreferences(app.getString(R.string.shared_pref_name), Context.MODE_PRIVATE)
            .edit().putBoolean(app.getString(R.string.start_alarms), true).commit()
        val activity = Start.launch(behindCheck = true)
        assertTrue(Start.screenText(activity).contains("p-1"))

        // What a passed initialization goes on with
        activity.javaClass.getDeclaredMethod("continueSetup").apply { isAccessible = true }.invoke(activity)
        assertEquals(SIGMAService::class.java.name, shadowOf(app).peekNextStartedService().component!!.className)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val end = System.currentTimeMillis() + 5_000
        while (alarms.scheduledAlarms.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, alarms.scheduledAlarms.size)
    }
}
