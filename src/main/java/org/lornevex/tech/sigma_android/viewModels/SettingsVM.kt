/*
 * Backs the settings screen by saving the background sync interval and the TWOSIX uploader URL to
 * the Room database, exporting the log folder as a zip into Downloads, and resetting the app.
 * Database work runs in IO coroutines, and UI work such as toasts and navigation is switched back
 * onto viewModelScope. Every outcome is published through one SettingsUiState flow, and
 * clearDialog returns it to its empty state. navController must be assigned before updateSettings
 * succeeds or resetApp finishes, because both pop the back stack.
 */
package org.lornevex.tech.sigma_android.viewModels

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garmin.health.DeviceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.sensors.managers.GarminManager
import org.lornevex.tech.sigma_android.upload.uploaders.UploadType
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class SettingsVM(application: Application): AndroidViewModel(application) {
    val app = getApplication<Application>()
    /**
     * Used only from viewModelScope blocks; if it was never assigned, those blocks throw
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    /**
     * Holds the status message and the contactPopup flag. A non-empty status means an error;
     * exportLogs sets the flag to true on success.
     */
    private val _uiState = MutableStateFlow(SettingsUiState("", false))
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    /**
     * Written from an IO coroutine started in init, so an updateSettings call that lands before
     * that lookup finishes sees false and skips all URL handling.
     */
    private var usesFauxball = false

    init {
        CoroutineScope(Dispatchers.IO).launch {
            Timber.d("init Settings VM")

            // Only the presence of a row matters; a null result leaves usesFauxball false.
            val uploader = AppDatabase.getInstance(getApplication<Application>().applicationContext).uploaderDao().getUploaderByName(UploadType.TWOSIX.value)
            if(uploader != null) usesFauxball = true
        }
        SettingsUiState("", false)
    }

    fun updateSettings(interval: String, newURL: String) {
        CoroutineScope(Dispatchers.IO).launch {
            Timber.d("Settings - update settings")

            // Reading the study and uploaders in the same coroutine keeps these queries off the
            // main thread.
            val study = AppDatabase.getInstance(app.applicationContext).studyDao().getStudy()
            val uploaders = AppDatabase.getInstance(app.applicationContext).uploaderDao().getAllUploaders()

            var errorMsg = ""
            if(study != null) {
                try {
                    if(interval.isNotBlank()) {
                        // A non-numeric value such as "10s" makes toLong throw
                        // NumberFormatException. The catch below then replaces the whole message,
                        // and neither field is saved.
                        study.syncIntervalBackground = interval.toLong()
                        AppDatabase.getInstance(app.applicationContext).studyDao().updateStudy(study)
                    } else {
                        Timber.e("Blank interval")
                        errorMsg = "Interval must have a numeric value. "
                    }

                    // A URL that is blank or exactly "z" falls into the else branch. For example,
                    // "z" with usesFauxball true adds the "URL must not be blank" message.
                    if(usesFauxball && newURL.isNotBlank() && newURL != "z") {
                        for (uploader in uploaders) {
                            // Every uploader whose name matches ignoring case gets the new URL,
                            // not just the first one.
                            if (uploader.uploaderName.equals(UploadType.TWOSIX.value, ignoreCase = true)) {
                                uploader.baseURL = newURL
                                AppDatabase.getInstance(app.applicationContext).uploaderDao().updateUploader(uploader)
                                Timber.d("Updated uploader with new URL: ${uploader.baseURL}")
                            }
                        }
                    } else if(usesFauxball) {
                        Timber.e("Blank URL for study using Fauxball.")
                        errorMsg += "URL must not be blank. If needed, cancel and enter Settings again to show the current URL."
                    }
                } catch(e: java.lang.Exception) {
                    Timber.e("Error updating settings: ${e.message}")
                    Timber.e(e.stackTraceToString())
                    // This assignment discards any interval message gathered before the exception.
                    errorMsg = "Error updating settings: ${e.message}"
                }
            }

            if(errorMsg.isNotEmpty()) {
                _uiState.value = SettingsUiState(status = errorMsg)
            } else {
                Timber.e("Settings updated successfully")
                _uiState.value = SettingsUiState()

                // viewModelScope runs on the main dispatcher, which Toast and popBackStack need;
                // calling them from the IO coroutine directly would not be on the UI thread.
                viewModelScope.launch {
                    Toast.makeText(
                        app.applicationContext,
                        "Settings updated successfully",
                        Toast.LENGTH_LONG
                    ).show()

                    navController.popBackStack()
                }
            }
        }
    }

    /**
     * Runs synchronously on the calling thread, including all zipping and copying.
     */
    fun exportLogs() {
        Timber.d("Export logs start")
        val context = app.applicationContext
        val source = File(context.filesDir, context.getString(R.string.logs))
        if(source.exists()) {
            try {
                GarminManager.exportLogs(context)
                val zip = zipFolder(source)
                if (zip != null) {
                    Timber.d("Saving ${zip.name}")
                    // From Android Q onward the zip is written through MediaStore Downloads; older
                    // versions copy it into a logs folder under the public Downloads directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveFileUsingMediaStore(context, zip, zip.name)
                    } else {
                        saveFileToExternalStorage(zip, zip.name)
                    }
                    // Delete log files
                    source.listFiles()?.forEach { file ->
                        file.delete()
                    }
                    // The true flag tells the UI the export succeeded and the contact popup should
                    // be shown.
                    _uiState.value = SettingsUiState("", true)
                } else {
                    Timber.e("zip is null")
                    _uiState.value = SettingsUiState(
                        status = "Error exporting logs, zip file null"
                    )
                }
            } catch(e: java.lang.Exception) {
                Timber.e("Caught exception ${e.message}")
                Timber.e(e.stackTraceToString())
                _uiState.value = SettingsUiState(
                    status = "Error exporting logs: ${e.message}"
                )
            }
        } else {
            Timber.e("Logs dir doesn't exist when exporting logs")
            _uiState.value = SettingsUiState(
                status = "Logs directory does not exist, try again then contact support"
            )
        }
    }

    fun clearDialog() {
        _uiState.value = SettingsUiState(
            status = "",
            contactPopup = false
        )
    }

    fun resetApp() {
        // Each Garmin device is forgotten before the tables are cleared, because the sensor list
        // comes from the database.
        CoroutineScope(Dispatchers.IO).launch {
            //Clear Garmin devices
            val sensors = AppDatabase.getInstance(app.applicationContext).sensorDao().getAllSensors()
            for(sensor in sensors) {
                if(sensor.make.equals("Garmin", ignoreCase = true)) {
                    // The .get() blocks the IO thread until the forget result arrives. A null
                    // deviceId throws here, and the coroutine then ends before any tables are
                    // cleared.
                    val forgotten = DeviceManager.getDeviceManager().forget(sensor.deviceId!!).get()
                    if(!forgotten) {
                        Timber.e("Reset app, Garmin device ${sensor.sensorId} not found, this shouldn't happen")
                    }
                }
            }

            AppDatabase.getInstance(app.applicationContext).clearAllTables()
            viewModelScope.launch {
                Timber.d("App has been reset.")
                navController.popBackStack()
            }
        }
    }

    fun zipFolder(toZipFolder: File): File? {
        // The zip goes in the parent of the logs folder, so it is neither zipped into itself nor
        // removed by the deletion loop in exportLogs. An existing zip with this name is
        // overwritten.
        val zipFile = File(toZipFolder.parent, "SIGMA_Logs.zip")
        try {
            val out = ZipOutputStream(FileOutputStream(zipFile))
            // The entries are named relative to the folder. For example, if the folder is
            // "/x/logs" (length 7), the file "/x/logs/a/b.txt" becomes "a/b.txt" via substring(8).
            zipSubFolder(out, toZipFolder, toZipFolder.path.length)
            out.close()
            return zipFile
        } catch(e: java.lang.Exception) {
            Timber.e("Error zipping logs: ${e.message}")
            Timber.e(e.stackTraceToString())
            // The exception is rethrown so that exportLogs reports it in uiState.
            throw e
        }
    }

    private fun zipSubFolder(out: ZipOutputStream, folder: File, basePathLength: Int) {
        val fileList = folder.listFiles()
        fileList?.forEach { file ->
            if (file.isDirectory) {
                // Recursion flattens nested folders into relative entry paths. Empty folders
                // produce no entry.
                zipSubFolder(out, file, basePathLength)
            } else {
                val buffer = ByteArray(2048)
                val relativePath = file.path.substring(basePathLength + 1)
                val inputStream = FileInputStream(file.path)
                val origin = BufferedInputStream(inputStream, buffer.size)
                val entry = ZipEntry(relativePath)
                // Keeping each file's own timestamp stops every entry from getting the time of the
                // zip.
                entry.time = file.lastModified() // Set modification time
                out.putNextEntry(entry)
                var count: Int
                // also stores the read count before the -1 check, so the final partial buffer is
                // written with its exact length.
                while (origin.read(buffer, 0, buffer.size).also { count = it } != -1) {
                    out.write(buffer, 0, count)
                }
                origin.close()
                out.closeEntry()
            }
        }
    }

    private fun saveFileUsingMediaStore(context: Context, file: File, fileName: String) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/zip")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }

        val contentResolver = context.contentResolver
        // If insert returns null, nothing is copied, the zip stays in filesDir, and no error is
        // raised, so exportLogs still reports success.
        val uri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            if(file.exists()) {
                file.inputStream().use { input ->
                    contentResolver.openOutputStream(it).use { output ->
                        input.copyTo(output!!, bufferSize = DEFAULT_BUFFER_SIZE)
                    }
                }
                // Delete just zip once saved
                file.delete()
            }
        }
    }

    fun saveFileToExternalStorage(file: File, fileName: String) {
        val logsDirectory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), app.applicationContext.getString(R.string.logs))
        // The logs folder under Downloads is created if missing. If it cannot be created, an
        // exception reaches exportLogs so the source logs are kept and an error is shown.
        if (logsDirectory.exists() || logsDirectory.mkdirs()) {
            // An earlier export with the same name in this folder is overwritten.
            val destinationFile = File(logsDirectory, fileName)
            if(file.exists()) {
                file.inputStream().use { input ->
                    destinationFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                // Delete just zip once saved
                file.delete()
            }
        } else {
            Timber.e("No log files directory, not sure we'll ever see this....")
            // The toast is shown on whatever thread called exportLogs, before the exception is
            // thrown.
            Toast.makeText(app.applicationContext, "No log files to export", Toast.LENGTH_LONG).show()
            throw java.io.IOException("Could not create logs directory in Downloads")
        }
    }
}
