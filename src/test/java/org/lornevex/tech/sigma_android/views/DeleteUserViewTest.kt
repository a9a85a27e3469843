/*
 * Deletes participants through Settings, then Delete User Account, and checks how far the deletion
 * reaches. Two participants each get a sensor, a reading, a survey row and an upload row. Deleting
 * the first must remove its rows from every table and leave the second's intact. Then 'Delete
 * another' must reopen the list without the deleted participant, and 'Done' after the last
 * deletion must return to the settings screen.
 */
package org.lornevex.tech.sigma_android.views

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs in StartTest's JVM: it starts the SDK's components, whose singletons last as long as the
 * process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class DeleteUserViewTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    @Test
    fun deleteRemovesTheParticipantsRowsAndDeleteAnotherAndDoneDoWhatTheySay() {
        db.onIo {
            studyDao().insertStudy(Study("1234", "study-1", true, 0L, null, null, false, 0, 5, 30L, null, null, null))
            // Keys are built from the participant, so sensor s-p-1 belongs to p-1 and s-p-2 to
            // p-2, and one participant's rows never share a key with the other's.
            for (id in listOf("p-1", "p-2")) {
                participantDao().insertParticipant(Participant(id, "study-1", "s-$id"))
                // a sensor the SDK has no device for
                sensorDao().insertSensor(Sensor("s-$id", "study-1", id, "other", "band", null, null, 50, null, true, null, 0, "Paired"))
                // One reading per sensor at time 1000, so a count after time 0 is 1 before
                // deletion.
                readingDao().insertReading(Reading("s-$id", id, 1_000L, "72", "steps"))
                surveyInfoDao().insertSurveyInfo(SurveyInfo(id, "surveys.example/daily?id=", null, false))
                uploadInfoDao().insertUploadInfo(UploadInfo(id, "rtiaws", "s-$id", 0, 0, null))
            }
        }
        // reached as the user reaches it: the users screen behind the licence check, its Settings,
        // then Delete User Account
        val activity = Start.launch(behindCheck = true)
        Screen.click(activity, "Settings")
        Screen.waitFor("settings not shown") { "Delete User Account" in Screen.texts(activity) }
        Screen.click(activity, "Delete User Account")
        // Both participants must be listed before Delete is pressed, since the index picks among
        // every clickable Delete.
        Screen.waitFor("participants not listed") { Screen.texts(activity).containsAll(listOf("p-1", "p-2")) }

        // Index 0 is the first Delete button in semantics tree order, which is p-1's row as the
        // checks below expect.
        Screen.click(activity, "Delete", 0)
        // Confirm sits in the dialog; Screen also reads the nodes of the latest dialog while it
        // shows.
        Screen.click(activity, "Confirm")
        Screen.waitFor("no delete result") { "Delete Successful" in Screen.texts(activity) }
        assertEquals(listOf("p-2"), db.onIo { participantDao().getAllParticipants() }.map { it.participantId })
        assertEquals(listOf("s-p-2"), db.onIo { sensorDao().getAllSensors() }.map { it.sensorId })
        assertEquals(listOf("p-2"), db.onIo { surveyInfoDao().getAllSurveyInfos() }.map { it.participantId })
        assertEquals(listOf("p-2"), db.onIo { uploadInfoDao().getAllUploadInfo() }.map { it.participantId })
        // Readings are counted per sensor: p-1's sensor drops to 0 and p-2's keeps its 1.
        assertEquals(0, db.onIo { readingDao().getReadingsCountForSensorAfterTime("s-p-1", 0) })
        assertEquals(1, db.onIo { readingDao().getReadingsCountForSensorAfterTime("s-p-2", 0) })

        Screen.click(activity, "Delete another")
        // No wait is needed here, because Screen.click idles the main looper after tapping, so the
        // list is already back.
        assertFalse("Delete Successful" in Screen.texts(activity))
        assertTrue("p-2" in Screen.texts(activity))
        assertFalse("p-1" in Screen.texts(activity))

        // Only p-2 is left, so index 0 is now its Delete.
        Screen.click(activity, "Delete", 0)
        Screen.click(activity, "Confirm")
        Screen.waitFor("no delete result") { "Delete Successful" in Screen.texts(activity) }
        Screen.click(activity, "Done")
        // Reset App is the text these tests use to recognise the settings screen.
        Screen.waitFor("not back") { "Reset App" in Screen.texts(activity) }
        assertTrue(db.onIo { participantDao().getAllParticipants() }.isEmpty())
    }
}
