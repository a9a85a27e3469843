/*
 * Checks SettingsVM on its own, with no screen around it. Each test builds a fresh view model on
 * the Robolectric application, backed by the database that AppDatabaseRule provides. One test
 * sends blank input to updateSettings and reads the refusal from uiState. The other two call
 * zipFolder and saveFileToExternalStorage on files the test writes under the app's files folder,
 * then read back what those calls produced.
 */
package org.lornevex.tech.sigma_android.viewModels

import android.os.Environment
import androidx.navigation.NavHostController
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.views.Screen.waitFor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsVMTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * Every call gives a new SettingsVM with its navController already set, so no state carries
     * between tests through the view model.
     */
    private fun settings() = SettingsVM(app).apply { navController = NavHostController(app) }

    // Saving, Export logs' mail offer and Reset through the screen: SettingsViewTest

    @Test
    fun aBlankIntervalIsRefusedWithItsMessage() {
        // The stored background interval of 30 is the value that a refused update must leave
        // untouched.
        db.onIo { studyDao().insertStudy(Study("1234", "study-1", false, 0L, null, null, false, 0, 5, 30L, null, null, null)) }
        val vm = settings()

        vm.updateSettings("", "")
        // The result comes back asynchronously, so the status is polled; an empty status means no
        // answer yet.
        waitFor("blank interval not refused") { vm.uiState.value.status.isNotEmpty() }
        assertEquals("Interval must have a numeric value. ", vm.uiState.value.status)
        // A refused update keeps the stored 30, where a save would have replaced it.
        assertEquals(30L, db.onIo { studyDao().getStudy()!!.syncIntervalBackground })
    }

    @Test
    fun theLogsZipKeepsSubfoldersRelativeToTheLogsFolder() {
        // The layout is logs/a.txt plus logs/sub/b.txt: one file at the top and one a folder
        // below.
        val logs = File(app.filesDir, "logs").apply { File(this, "sub").mkdirs() }
        File(logs, "a.txt").writeText("a")
        File(logs, "sub/b.txt").writeText("b")
        // Entry names must be relative to logs itself, so 'sub/b.txt' rather than a path naming
        // logs or the files folder. Because the expected set holds only two names, folders add no
        // entries of their own.
        ZipFile(settings().zipFolder(logs)).use { zip ->
            assertEquals(setOf("a.txt", "sub/b.txt"), zip.entries().toList().map { it.name }.toSet())
        }
    }

    @Test
    fun beforeQTheZipIsSavedIntoANewLogsFolderUnderDownloads() {
        val zip = File(app.filesDir, "SIGMA_Logs.zip").apply { writeText("zip") }
        settings().saveFileToExternalStorage(zip, zip.name)
        // On the pre-Q path the zip goes into a new logs folder under the public Downloads
        // directory, and the file read back there must hold the same text.
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals("zip", File(downloads, "logs/SIGMA_Logs.zip").readText())
    }
}
