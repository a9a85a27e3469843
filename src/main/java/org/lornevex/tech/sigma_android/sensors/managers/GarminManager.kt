/*
 * Singleton sensor manager that starts or restarts the Garmin health SDK. It copies the SDK's own
 * log stream into a timestamped file under the app's files directory. initialize always exports
 * the current SDK logs first, then either initializes with the key from resources or restarts an
 * SDK that is already running.
 */
package org.lornevex.tech.sigma_android.sensors.managers

import android.content.Context
import com.garmin.health.GarminHealth
import com.garmin.health.GarminHealthInitializationException
import com.garmin.health.HealthSDKLogging
import com.garmin.health.LoggingLevel
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import org.lornevex.tech.sigma_android.R
import timber.log.Timber

object GarminManager : SensorManager() {

    /**
     * Initializes the Garmin SDK if it has not already been initialized, otherwise restarts it.
     * @param context
     * @return ListenableFuture<Boolean>
     */
    @Throws(GarminHealthInitializationException::class)
    override fun initialize(context: Context): ListenableFuture<Boolean> {
        exportLogs(context)
        val key = context.getString(R.string.garmin_sdk_key)
        // Verbose SDK logging is set only on first initialization; the restart branch does not
        // change the logging level here.
        if (!GarminHealth.isInitialized()) {
            HealthSDKLogging.setLoggingLevel(LoggingLevel.VERBOSE)
            return GarminHealth.initialize(context, key)
        } else {
            return GarminHealth.restart(context)
        }
    }

    /**
     * Exports Garmin SDK logs to a file in the app's files directory
     * @param context
     * @return Boolean - true if logs exported successfully, false otherwise
     */
    override fun exportLogs(context: Context): Boolean {
        var exportSuccessful = true
        // When the SDK offers no log stream, nothing is written and the method still returns true.
        // Only an IOException from the copy turns the result false.
        HealthSDKLogging.getSDKLogStream(context)?.let { healthSDKLogs ->
            val fileName = "%s%d.txt".format("logs_ending_", System.currentTimeMillis())
            try {
                writeFileOnExternalStorage(context, fileName, healthSDKLogs)
            } catch (e: IOException) {
                Timber.e("Garmin Manager - Failed to write SDK Logs to file.")
                Timber.e(e.message)
                Timber.e(e.stackTraceToString())
                exportSuccessful = false
            }
        }
        return exportSuccessful
    }

    @Throws(IOException::class)
    fun writeFileOnExternalStorage(context: Context, fileName: String, inputStream: InputStream) {
        val logsDir = File(context.filesDir, context.getString(R.string.logs))
        // mkdir creates a single level, which is enough because filesDir is its parent.
        if (!logsDir.exists()) {
            logsDir.mkdir()
        }
        val logFile = File(logsDir, fileName)
        // Both streams are closed after the copy, so the log stream passed in is consumed.
        inputStream.use { sourceStream ->
            FileOutputStream(logFile).use { targetStream -> sourceStream.copyTo(targetStream) }
        }
    }
}
