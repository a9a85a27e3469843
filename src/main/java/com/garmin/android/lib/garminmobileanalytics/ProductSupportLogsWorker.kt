/*
 * Runs as a WorkManager job that reads upload parameters from its input data, checks them, and
 * sends one product-support log file to the OMT server. doWork requires the URL, reference code
 * and file name and falls back to a default client name. It also parses ClientInfo from JSON, and
 * any missing required value ends the job with failure. The file is read from gcm_folder in the
 * app's external files directory, and each byte is widened to an unsigned Int before being wrapped
 * in LogsInfo and passed to LogsUploader. The job reports success only for a successful HTTP
 * response and never asks WorkManager to retry.
 */
package com.garmin.android.lib.garminmobileanalytics

import android.content.Context
import android.text.TextUtils
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.garmin.android.lib.garminmobileanalytics.dto.ClientInfo
import com.garmin.android.lib.garminmobileanalytics.dto.LogsInfo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Worker for uploading product-support logs file
 * The logs file is in binary format and should be uploaded as array of IntArray
 */
class ProductSupportLogsWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        val logger: Logger = LoggerFactory.getLogger("OMT#ProductSupportLogsWorker")

        /**
         * Subfolder of the app's external files directory that holds log files; the KEY constants
         * name the entries the enqueuing code must place in the worker's input data.
         */
        const val FOLDER_NAME = "gcm_folder"
        const val OMT_URL_KEY = "key_omt_url"
        const val CLIENT_NAME_KEY = "key_client_name"
        const val CLIENT_INFO_KEY = "key_client_info"
        const val REFERENCE_CODE_KEY = "key_reference_code"
        const val LOGS_FILE_NAME_KEY = "key_logs_file_name"

        private const val NO_LOGS_MESSAGE = "No logs available"
        private const val DEFAULT_CLIENT_NAME = "ConnectMobile"
    }

    override fun doWork(): Result {
        val omtServerUrl = inputData.getString(OMT_URL_KEY)
        var clientName = inputData.getString(CLIENT_NAME_KEY)
        val referenceCode = inputData.getString(REFERENCE_CODE_KEY)
        val logsFileName = inputData.getString(LOGS_FILE_NAME_KEY)

        if (TextUtils.isEmpty(omtServerUrl)) {
            logger.error("ProductSupportLogsWorker - OMT server URL is NULL!")
            return Result.failure()
        }

        // A missing client name is not an error; DEFAULT_CLIENT_NAME is sent in the header
        // instead.
        if (TextUtils.isEmpty(clientName)) {
            clientName = DEFAULT_CLIENT_NAME
        }

        if (TextUtils.isEmpty(referenceCode)) {
            logger.error("ProductSupportLogsWorker - referenceCode is empty!")
            return Result.failure()
        }

        if (TextUtils.isEmpty(logsFileName)) {
            logger.error("ProductSupportLogsWorker - logsFileName is empty!")
            return Result.failure()
        }

        // Malformed JSON is logged and treated like an absent value, and a missing CLIENT_INFO_KEY
        // also leaves clientInfo null, so both cases end in failure below.
        var clientInfo: ClientInfo? = null
        try {
            clientInfo = Gson().fromJson(inputData.getString(CLIENT_INFO_KEY), ClientInfo::class.java)
        } catch (e: JsonSyntaxException) {
            logger.error("ProductSupportLogsWorker - Error parsing clientInfo: $e")
        }

        if (clientInfo == null) {
            logger.error("ProductSupportLogsWorker - NULL clientInfo")
            return Result.failure()
        }

        val data = File(applicationContext.getExternalFilesDir(null), FOLDER_NAME)
        val file = File(data, logsFileName)

        // A missing file is not a failure: the bytes of NO_LOGS_MESSAGE are uploaded in its place.
        // readFileAsInts returns null on a read error, and LogsInfo then receives that null.
        val logsIntArray = if (file.exists()) readFileAsInts(file) else NO_LOGS_MESSAGE.toByteArray().map { it.toUnsigned() }.toIntArray()
        // The isEmpty checks above already reject nulls, but TextUtils gives Kotlin no smart cast,
        // so this check is what lets the values be passed as non-null String.
        if (omtServerUrl != null && clientName != null && referenceCode != null) {
            val call = LogsUploader.upload(omtServerUrl, referenceCode, LogsInfo(logsIntArray), clientName, clientInfo, applicationContext)

            // execute blocks the worker's background thread until the response arrives; a non-2xx
            // status and an IOException both end in failure.
            return try {
                val response = call.execute()
                if (response.isSuccessful) {
                    logger.info("ProductSupportLogsWorker - Analytics file uploaded successfully")
                    Result.success()
                } else {
                    logger.error("ProductSupportLogsWorker - Analytics upload failed: ${response.code()}")
                    Result.failure()
                }
            } catch (e: IOException) {
                logger.error("ProductSupportLogsWorker - Analytics upload failed: ", e)
                Result.failure()
            }
        }

        logger.error("ProductSupportLogsWorker - Analytics missing parameters: ")
        return Result.failure()
    }

    /**
     * Reads the whole file into memory in 4 KB chunks and returns one Int per byte; any
     * IOException during reading makes it return null, and both streams are closed in finally
     * either way.
     */
    private fun readFileAsInts(srcFile: File): IntArray? {
        var iis: FileInputStream? = null
        var bos: ByteArrayOutputStream? = null
        var byteArray: ByteArray? = null
        try {
            iis = FileInputStream(srcFile)
            bos = ByteArrayOutputStream()
            val buf = ByteArray(4096)
            var len = iis.read(buf)
            while (len != -1) {
                bos.write(buf, 0, len)
                len = iis.read(buf)
            }
            bos.flush()
            byteArray = bos.toByteArray()
        } catch (e: IOException) {
            logger.error("ProductSupportLogsWorker - $e")
        } finally {
            try {
                iis?.close()
            } catch (ignore: IOException) {
            }
            try {
                bos?.close()
            } catch (e: IOException) {
                logger.error("ProductSupportLogsWorker - $e")
            }
        }

        return byteArray?.let {
            // toUnsigned masks with 0xFF, so the byte -1 becomes 255 and 127 stays 127, giving
            // values in 0..255.
            IntArray(it.size) { pos -> it[pos].toUnsigned() }
        }
    }

    // Extension on Byte to return an value as positive number
    private fun Byte.toUnsigned(): Int = toInt() and 0xFF

}
