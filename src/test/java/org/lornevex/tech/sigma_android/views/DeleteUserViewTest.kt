package org.lornevex.tech.sigma_android.views

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.viewModels.DeleteUserVM
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeleteUserViewTest {

    private val app = RuntimeEnvironment.getApplication()
    // Room refuses queries on the main thread, which is the test's thread here
    private val io = Executors.newSingleThreadExecutor()

    private fun <T> onIo(block: AppDatabase.() -> T): T =
        io.submit<T> { AppDatabase.getInstance(app).block() }.get()

    @After
    fun tearDown() {
        onIo { clearAllTables() }
        io.shutdown()
    }

    @Test
    fun deleteRemovesTheParticipantsRowsAndDeleteAnotherAndDoneDoWhatTheySay() {
        onIo {
            for (id in listOf("p-1", "p-2")) {
                participantDao().insertParticipant(Participant(id, "study-1", "s-$id"))
                // a sensor the SDK has no device for
                sensorDao().insertSensor(Sensor("s-$id", "study-1", id, "other", "band", null, null, 50, null, true, null, 0, "Paired"))
                readingDao().insertReading(Reading("s-$id", id, 1_000L, "72", "steps"))
                surveyInfoDao().insertSurveyInfo(SurveyInfo(id, "surveys.example/daily?id=", null, false))
                uploadInfoDao().insertUploadInfo(UploadInfo(id, "rtiaws", "s-$id", 0, 0, null))
            }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        // as AppNavHost routes to it, from the settings screen
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController = navController, startDestination = "settings") {
                composable(route = "settings") { Text("Settings screen") }
                composable(route = "deleteUser") { DeleteUserView().DeleteUser(navController, DeleteUserVM(app)) }
            }
        }
        Screen.texts(activity)
        navController.navigate("deleteUser")
        Screen.waitFor("participants not listed") { Screen.texts(activity).containsAll(listOf("p-1", "p-2")) }

        Screen.click(activity, "Delete", 0)
        Screen.click(activity, "Confirm")
        Screen.waitFor("no delete result") { "Delete Successful" in Screen.texts(activity) }
        assertEquals(listOf("p-2"), onIo { participantDao().getAllParticipants() }.map { it.participantId })
        assertEquals(listOf("s-p-2"), onIo { sensorDao().getAllSensors() }.map { it.sensorId })
        assertEquals(listOf("p-2"), onIo { surveyInfoDao().getAllSurveyInfos() }.map { it.participantId })
        assertEquals(listOf("p-2"), onIo { uploadInfoDao().getAllUploadInfo() }.map { it.participantId })
        assertEquals(0, onIo { readingDao().getReadingsCountForSensorAfterTime("s-p-1", 0) })
        assertEquals(1, onIo { readingDao().getReadingsCountForSensorAfterTime("s-p-2", 0) })

        Screen.click(activity, "Delete another")
        assertFalse("Delete Successful" in Screen.texts(activity))
        assertTrue("p-2" in Screen.texts(activity))
        assertFalse("p-1" in Screen.texts(activity))

        Screen.click(activity, "Delete", 0)
        Screen.click(activity, "Confirm")
        Screen.waitFor("no delete result") { "Delete Successful" in Screen.texts(activity) }
        Screen.click(activity, "Done")
        Screen.waitFor("not back") { navController.currentDestination?.route == "settings" }
        assertTrue(onIo { participantDao().getAllParticipants() }.isEmpty())
    }
}
