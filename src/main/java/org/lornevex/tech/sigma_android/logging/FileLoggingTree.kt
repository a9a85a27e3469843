/*
 * A Timber debug tree that also appends each log line to a per-day text file in a logs folder
 * under the app's internal files directory. Each call formats timestamps, resolves the file, opens
 * a writer in append mode, writes one line and closes it. Any failure is reported only to logcat.
 */
package org.lornevex.tech.sigma_android.logging

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.lornevex.tech.sigma_android.R
import timber.log.Timber

class FileLoggingTree constructor(private val context: Context) : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            // In SimpleDateFormat, DD is the day of the year, so each day gets its own file name.
            val date = SimpleDateFormat("DD-yyyy", Locale.getDefault()).format(Date())
            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
            val logFile = generateFile("SIGMA_${date}.txt")

            logFile?.let {
                // Append mode keeps earlier lines, and a writer is opened and closed for every
                // message.
                val fileWriter = FileWriter(it, true)

                fileWriter.run {
                    append(dateTimeFormat)
                    append(" - ")
                    // A null tag is written as the text "null". Priority and the throwable are not
                    // written.
                    append(tag).append(" - ")
                    append(message).append("\n")

                    flush()
                    close()
                }
            }

        } catch (e: Exception) {
            // This logs straight to logcat rather than through Timber, so it never re-enters
            // this tree.
            Log.e("FileLoggingTree", "Error while logging into file : ${e.message}")
            Log.e("FileLoggingTree", e.stackTraceToString())
        }
    }

    override fun createStackElementTag(element: StackTraceElement): String? {
        // Tags carry the calling method's name and source line after the class tag, for example
        // ".onCreate - 42".
        return "${super.createStackElementTag(element)}.${element.methodName} - ${element.lineNumber}"
    }

    private fun generateFile(fileName: String): File? {
        var file: File? = null
        // The method returns null, which drops the message, unless external storage reports
        // mounted and the folder exists or can be created.
        if (isExternalStorageAvailable()) {
            val folder =
                File(context.filesDir, context.getString(R.string.logs))

            var success = true
            if (!folder.exists()) {
                success = folder.mkdirs()
            }
            if (success) {
                file = File(folder, fileName)
            }
        }
        return file
    }

    private fun isExternalStorageAvailable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}
