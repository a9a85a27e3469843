package org.lornevex.tech.sigma_android.viewModels

import android.os.Looper
import androidx.navigation.NavHostController
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Survey
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddParticipantVMTest {

    private val app = RuntimeEnvironment.getApplication()
    // Room refuses queries on the main thread, which is the test's thread here
    private val io = Executors.newSingleThreadExecutor()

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
    }

    @Test
    fun idTypedTwiceInTheStudysFormatAddsTheParticipantWithItsSurveys() {
        onIo {
            studyDao().insertStudy(Study("4321", "study-9", true, 0L, "P-[0-9]{3}", null, false, 0, 5, 30L, "rtiaws", null, null))
            surveyDao().insertSurvey(Survey("surveys.example/daily?id=", "Daily", "monday"))
            surveyDao().insertSurvey(Survey("surveys.example/weekly?id=", "Weekly", "friday"))
        }
        // as AddParticipantView sets it up
        val vm = AddParticipantVM(app)
        vm.navController = NavHostController(app)

        vm.addParticipant("P-001", "P-002")
        waitFor("no mismatch error") { vm.uiState.value.errorWithId == "Error, IDs must match" }
        vm.addParticipant("X-1", "X-1")
        waitFor("no format error") { vm.uiState.value.errorWithId == "Error, bad ID format" }
        assertTrue(onIo { participantDao().getAllParticipants() }.isEmpty())

        vm.addParticipant("P-001", "P-001")
        waitFor("error not cleared") { vm.uiState.value.errorWithId.isEmpty() }
        waitFor("no survey rows") { onIo { surveyInfoDao().getAllSurveyInfos() }.size == 2 }
        val participant = onIo { participantDao().getAllParticipants() }.single()
        assertEquals("P-001", participant.participantId)
        assertEquals("study-9", participant.studyId)
        assertEquals(
            listOf("surveys.example/daily?id=", "surveys.example/weekly?id="),
            onIo { surveyInfoDao().getAllSurveyInfos() }.filter { it.participantId == "P-001" && it.takenToday == false }.map { it.surveyUrl }.sorted()
        )
    }
}
