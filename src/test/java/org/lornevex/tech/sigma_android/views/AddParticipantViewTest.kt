/*
 * Drives the Add Participant form end to end. A study with the ID pattern P-[0-9]{3} and two
 * surveys is stored, the app is launched behind the licence check, and the form is filled through
 * Screen. Two wrong submissions show that mismatched IDs and IDs outside the pattern are refused
 * before anything is written. The third submission adds the participant, returns to the users
 * screen and creates one untaken survey row for each stored survey.
 */
package org.lornevex.tech.sigma_android.views

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Survey
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs in StartTest's JVM: it starts the SDK's components, whose singletons last as long as the
 * process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class AddParticipantViewTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    @Test
    fun idTypedTwiceInTheStudysFormatAddsTheParticipantWithItsSurveys() {
        db.onIo {
            // The fifth field is the ID pattern the form checks against: P-001 fits it, and X-1
            // does not.
            studyDao().insertStudy(Study("4321", "study-9", true, 0L, "P-[0-9]{3}", null, false, 0, 5, 30L, "rtiaws", null, null))
            surveyDao().insertSurvey(Survey("surveys.example/daily?id=", "Daily", "monday"))
            surveyDao().insertSurvey(Survey("surveys.example/weekly?id=", "Weekly", "friday"))
        }
        // the users screen behind the licence check, then its Add Participant
        val activity = Start.launch(behindCheck = true)
        Screen.click(activity, "Add Participant")
        Screen.waitFor("add participant not shown") { "Scan" in Screen.texts(activity) }

        // Both fields start empty, so each is found by the empty text. The first empty field takes
        // the first ID, which leaves the second as the only empty one.
        Screen.type(activity, "", "P-001")
        Screen.type(activity, "", "P-002")
        Screen.click(activity, "Scan")
        Screen.waitFor("no mismatch error") { "Error, IDs must match" in Screen.texts(activity) }
        // Fields are now found by the text they show, so both are set to the same malformed ID.
        // That keeps the format check apart from the match check.
        Screen.type(activity, "P-001", "X-1")
        Screen.type(activity, "P-002", "X-1")
        Screen.click(activity, "Scan")
        Screen.waitFor("no format error") { "Error, bad ID format" in Screen.texts(activity) }
        // Neither refusal may have stored a participant.
        assertTrue(db.onIo { participantDao().getAllParticipants() }.isEmpty())

        // Here the first field showing X-1 is the first field; once it is replaced, the second
        // field is the only one left showing X-1.
        Screen.type(activity, "X-1", "P-001")
        Screen.type(activity, "X-1", "P-001")
        Screen.click(activity, "Scan")
        // The Scan button disappearing while P-001 is shown marks the return to the users screen.
        Screen.waitFor("the users screen does not show the participant") { "P-001" in Screen.texts(activity) && "Scan" !in Screen.texts(activity) }
        // Survey rows can be written after the screen changes, so they are polled separately: one
        // row per stored survey.
        Screen.waitFor("no survey rows") { db.onIo { surveyInfoDao().getAllSurveyInfos() }.size == 2 }
        val participant = db.onIo { participantDao().getAllParticipants() }.single()
        assertEquals("P-001", participant.participantId)
        assertEquals("study-9", participant.studyId)
        // Both surveys are attached to P-001, and each starts as not taken today.
        assertEquals(
            listOf("surveys.example/daily?id=", "surveys.example/weekly?id="),
            db.onIo { surveyInfoDao().getAllSurveyInfos() }.filter { it.participantId == "P-001" && it.takenToday == false }.map { it.surveyUrl }.sorted()
        )
    }
}
