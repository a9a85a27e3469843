package org.lornevex.tech.sigma_android.viewModels

import android.os.Looper
import androidx.navigation.NavHostController
import java.io.File
import java.util.concurrent.Executors
import java.util.zip.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsVMTest {

    private val app = RuntimeEnvironment.getApplication()
    // Room refuses queries on the main thread, which is the test's thread here
    private val io = Executors.newSingleThreadExecutor()

    private fun <T> onIo(block: AppDatabase.() -> T): T =
        io.submit<T> { AppDatabase.getInstance(app).block() }.get()

    @After
    fun clear() {
        onIo { clearAllTables() }
        io.shutdown()
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!check()) {
            assertTrue(what, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun settings() = SettingsVM(app).apply { navController = NavHostController(app) }

    @Test
    fun theSyncIntervalIsSavedAndAWrongOneShowsWhyAndResetClearsTheTables() {
        onIo {
            studyDao().insertStudy(Study("1234", "study-1", false, 0L, null, null, false, 0, 5, 30L, null, null, null))
            participantDao().insertParticipant(Participant("p-1", "study-1", null))
        }
        val vm = settings()

        vm.updateSettings("15", "")
        waitFor("interval not saved") { onIo { studyDao().getStudy()!!.syncIntervalBackground } == 15L }
        assertEquals("", vm.uiState.value.status)

        vm.updateSettings("", "")
        waitFor("blank interval not refused") { vm.uiState.value.status.isNotEmpty() }
        assertEquals("Interval must have a numeric value. ", vm.uiState.value.status)

        vm.resetApp()
        waitFor("tables not cleared") { onIo { studyDao().getStudyCount() == 0 && participantDao().getAllParticipants().isEmpty() } }
    }

    @Test
    fun theServerUrlIsSavedForTheTwoSixUploaderAndExportLogsZipsTheLogsAndOffersMail() {
        onIo {
            studyDao().insertStudy(Study("1234", "study-1", false, 0L, null, null, false, 0, 5, 30L, null, null, null))
            uploaderDao().insertUploader(Uploader("twosix", "http://localhost:1/", "data", "register", "k", 10, false, null, null))
        }
        val vm = settings()
        // the VM learns on its own IO thread that the study uses the server; until then the URL is not saved
        waitFor("server URL not saved") {
            vm.updateSettings("15", "http://127.0.0.1:8080/")
            Thread.sleep(50)
            onIo { uploaderDao().getUploaderByName("twosix")!!.baseURL } == "http://127.0.0.1:8080/"
        }

        val logs = File(app.filesDir, "logs").apply { File(this, "sub").mkdirs() }
        File(logs, "a.txt").writeText("a")
        File(logs, "sub/b.txt").writeText("b")
        ZipFile(vm.zipFolder(logs)).use { zip ->
            assertEquals(setOf("a.txt", "sub/b.txt"), zip.entries().toList().map { it.name }.toSet())
        }
        vm.exportLogs()
        assertEquals("", vm.uiState.value.status)
        assertTrue("mail offer not shown", vm.uiState.value.contactPopup)
        assertTrue("log files kept", File(logs, "a.txt").exists().not())
    }
}
