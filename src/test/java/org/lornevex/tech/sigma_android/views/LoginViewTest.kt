/*
 * Logs in with a study PIN against a local StudyServer. The server is given one study under PIN
 * 4321, with two uploaders and a survey. Its URL is stored in the shared preferences under
 * LoginVM.STUDY_SERVER_URL before launch. An unknown PIN must show an error and store nothing. The
 * right PIN must store the study, both uploaders and the survey, then open the users screen.
 */
package org.lornevex.tech.sigma_android.views

import android.content.Context
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.lornevex.tech.sigma_android.viewModels.LoginVM
import org.robolectric.annotation.Config
import stubs.servers.StudyServer

/**
 * Runs in StartTest's JVM: it starts the SDK's components, whose singletons last as long as the
 * process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class LoginViewTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()
    /**
     * Closed in tearDown after each test.
     */
    private val studyServer = StudyServer(0)

    @After
    fun tearDown() {
        studyServer.close()
    }

    @Test
    fun pinGetsTheStudyAndAnUnknownPinShowsTheError() {
        // The study's uploaders field names both uploaders in one comma-separated text, and the
        // check below expects it stored exactly as sent.
        studyServer.putStudy("4321", JsonParser.parseString("""
            {"study": {"studyPIN": "4321", "studyId": "study-9", "isMultiSensor": true, "syncStartOffsetInDays": 0,
                       "participantIdPattern": "P-[0-9]{3}", "syncIntervalForeground": 5,
                       "syncIntervalBackground": 30, "uploaders": "rtiaws,dtect"},
             "uploaders": [{"uploaderName": "rtiaws", "baseURL": "http://127.0.0.1:1/", "dataEndpoint": "upload",
                            "key": "k", "readingsPerUpload": 500, "isQRNeeded": false, "trackBy": "id"},
                           {"uploaderName": "dtect", "baseURL": "http://127.0.0.1:2/", "dataEndpoint": "sigma/stream/v1",
                            "readingsPerUpload": 1000, "isQRNeeded": true, "trackBy": "time"}],
             "surveys": [{"surveyURL": "surveys.example/daily?id=", "surveyTitle": "Daily", "whenAvailable": "monday,friday"}]}
        """).asJsonObject)
        // commit() returns once the value is written, so the URL is in place before the activity
        // starts.
        app.getSharedPreferences(app.getString(R.string.shared_pref_name), Context.MODE_PRIVATE)
            .edit().putString(LoginVM.STUDY_SERVER_URL, studyServer.baseUrl()).commit()
        // with no study stored, the users screen behind the licence check routes to the login screen
        val activity = Start.launch(behindCheck = true)
        Screen.waitFor("login not shown") { "Login" in Screen.texts(activity) }

        // The PIN field starts empty and is found by that empty text.
        Screen.type(activity, "", "1111")
        Screen.click(activity, "Login")
        Screen.waitFor("no error shown") { "No study found for this PIN" in Screen.texts(activity) }
        // A refused PIN stores no study.
        assertNull(db.onIo { studyDao().getStudy() })

        // The field still shows the rejected 1111, so it is found by that text and replaced.
        Screen.type(activity, "1111", "4321")
        Screen.click(activity, "Login")
        Screen.waitFor("the users screen does not show the study") { "Add Participant" in Screen.texts(activity) }
        val study = db.onIo { studyDao().getStudy() }!!
        assertEquals("study-9", study.studyId)
        // The JSON's syncIntervalBackground of 30 is stored as a Long.
        assertEquals(30L, study.syncIntervalBackground)
        assertEquals("rtiaws,dtect", study.uploaders)
        // The list is sorted because the stored order of uploaders is not part of the check.
        assertEquals(listOf("dtect", "rtiaws"), db.onIo { uploaderDao().getAllUploaders() }.map { it.uploaderName }.sorted())
        // isQRNeeded is carried per uploader, and it is true for dtect in the JSON.
        assertTrue(db.onIo { uploaderDao().getUploaderByName("dtect") }!!.isQRNeeded)
        assertEquals(listOf("Daily"), db.onIo { surveyDao().getAllSurveys() }.map { it.surveyTitle })
    }
}
