/*
 * Checks what the users screen shows for each participant, and that the survey button opens the
 * survey. Three participants are stored: P-001 has a synced sensor, a reading, an upload row and a
 * survey row; P-002 has no sensor; P-003 has a sensor with a sync count of 0 and a survey row. The
 * screen must show the readings count, the study's sync and upload times, P-001's sync and upload
 * state, and a pairing button for P-002. Tapping the survey opens it with the participant's ID
 * appended, and only that participant's survey is then marked as taken today.
 */
package org.lornevex.tech.sigma_android.views

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Survey
import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs in StartTest's JVM: it starts the SDK's components, whose singletons last as long as the
 * process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class UsersViewTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    @Test
    fun usersShowTheirSensorsSyncsAndUploadsAndTheSurveyButtonOpensTheSurvey() {
        db.onIo {
            // The last two fields are the times shown in the header: sync at 10:30 and upload at
            // 10:45.
            studyDao().insertStudy(Study("4321", "study-9", true, 0L, "P-[0-9]{3}", null, false, 0, 5, 30L, "rtiaws", "10:30", "10:45"))
            // Every day of the week is listed, so the survey is available whichever day the test
            // runs.
            surveyDao().insertSurvey(Survey("surveys.example/daily?id=", "Daily survey", "monday,tuesday,wednesday,thursday,friday,saturday,sunday"))
            participantDao().insertParticipant(Participant("P-001", "study-9", "s-1"))
            // An empty sensor id gives this participant the 'Pair MicroMoment Sensor' button
            // instead of a sensor row.
            participantDao().insertParticipant(Participant("P-002", "study-9", ""))
            participantDao().insertParticipant(Participant("P-003", "study-9", "s-3"))
            // A sync count of 3 is shown as 'Synced 3x', and the absent last sync as Never.
            sensorDao().insertSensor(Sensor("s-1", "study-9", "P-001", "Garmin", "venu 2", null, null, 80, "AA:BB:CC:DD:EE:FF", true, null, 3, "Connected"))
            sensorDao().insertSensor(Sensor("s-3", "study-9", "P-003", "Garmin", "venu 2", null, null, 80, "AA:BB:CC:DD:EE:00", true, null, 0, "Connected"))
            readingDao().insertReading(Reading("s-1", "P-001", 1_000L, "72", "steps"))
            surveyInfoDao().insertSurveyInfo(SurveyInfo("P-001", "surveys.example/daily?id=", null, false))
            surveyInfoDao().insertSurveyInfo(SurveyInfo("P-003", "surveys.example/daily?id=", null, false))
            uploadInfoDao().insertUploadInfo(UploadInfo("P-001", "rtiaws", "s-1", 0, 0, null))
        }
        // AppNavHost's start screen, behind the licence check with the SDK's own components
        val activity = Start.launch(behindCheck = true)
        // Once 'Status: Connected' appears, the rows have been drawn.
        Screen.waitFor("users not shown") { "Status: Connected" in Screen.texts(activity) }
        val texts = Screen.texts(activity)
        // The sync and upload texts include their padding spaces, and the match is on exact
        // strings, padding and all.
        assertTrue(texts.containsAll(listOf("Readings saved: 1", "Sync at: 10:30        ", "        Upload at: 10:45",
            "P-001", "venu 2", "Synced 3x, last sync: Never", "Last upload to rtiaws: Never", "P-002", "Pair MicroMoment Sensor")))

        // With the default index 0, the first Daily survey button in tree order is tapped, which
        // is P-001's.
        Screen.click(activity, "Daily survey")
        Screen.waitFor("survey not opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://surveys.example/daily?id=P-001", opened.dataString)
        // each participant's row takes its own survey info
        val infos = db.onIo { surveyInfoDao().getAllSurveyInfos() }.associateBy { it.participantId }
        // Only P-001's row is marked as taken; P-003's row for the same survey stays false.
        assertEquals(mapOf("P-001" to true, "P-003" to false), infos.mapValues { it.value.takenToday })
    }
}
