package org.lornevex.tech.sigma_android.viewModels

import android.content.Context
import android.os.Looper
import androidx.navigation.NavHostController
import com.google.gson.JsonParser
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.StudyServer

@RunWith(RobolectricTestRunner::class)
class LoginVMTest {

    private val app = RuntimeEnvironment.getApplication()
    // Room refuses queries on the main thread, which is the test's thread here
    private val io = Executors.newSingleThreadExecutor()
    private val studyServer = StudyServer(0)

    private fun <T> onIo(block: AppDatabase.() -> T): T =
        io.submit<T> { AppDatabase.getInstance(app).block() }.get()

    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.nanoTime() + 20_000_000_000L
        while (!done()) {
            assertTrue(what, System.nanoTime() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @After
    fun tearDown() {
        onIo { clearAllTables() }
        io.shutdown()
        studyServer.close()
    }

    @Test
    fun pinGetsTheStudyAndAnUnknownPinShowsTheError() {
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
        app.getSharedPreferences(app.getString(R.string.shared_pref_name), Context.MODE_PRIVATE)
            .edit().putString(LoginVM.STUDY_SERVER_URL, studyServer.baseUrl()).commit()
        // as LoginView sets it up
        val vm = LoginVM(app)
        vm.navController = NavHostController(app)

        vm.login("1111")
        waitFor("no error shown") { vm.uiState.value.error.isNotEmpty() }
        assertEquals("No study found for this PIN", vm.uiState.value.error)
        assertNull(onIo { studyDao().getStudy() })

        vm.login("4321")
        waitFor("no study stored") { onIo { studyDao().getStudy() } != null }
        waitFor("error not cleared") { vm.uiState.value.error.isEmpty() }
        val study = onIo { studyDao().getStudy() }!!
        assertEquals("study-9", study.studyId)
        assertEquals(30L, study.syncIntervalBackground)
        assertEquals("rtiaws,dtect", study.uploaders)
        assertEquals(listOf("dtect", "rtiaws"), onIo { uploaderDao().getAllUploaders() }.map { it.uploaderName }.sorted())
        assertTrue(onIo { uploaderDao().getUploaderByName("dtect") }!!.isQRNeeded)
        assertEquals(listOf("Daily"), onIo { surveyDao().getAllSurveys() }.map { it.surveyTitle })
    }
}
