/*
 * Fetches a software update file for a device to a local path, reusing an existing copy when its
 * size matches. downloadSoftwareUpdate derives the server path from a DeviceMessage and delegates
 * to downloadSoftwareUpdateFile. That method converts the path to an HTTPS URL, downloads through
 * DownloadHelper when needed and reports the local file's directory, name and size. Failures
 * surface as RequestFailedException.
 */
package com.garmin.health

import android.content.Context
import com.garmin.health.DownloadHelper.Companion.toHttps
import java.io.File
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class SwDownloadStrategy(loggingPrefix: String) {

    private val tag = loggingPrefix + "SwDownloadStrategy"
    private val logger: Logger = LoggerFactory.getLogger(tag)
    private val downloadHelper = DownloadHelper(loggingPrefix)

    @Deprecated("Use GcDownloadHelper.isDeviceMessageValid")
    fun isDeviceMessageValid(softwareUpdateServerPath: String?, fileNameInServer: String?): Boolean {
        return downloadHelper.existsAtPath(softwareUpdateServerPath, fileNameInServer)
    }

    @Throws(RequestFailedException::class)
    fun downloadSoftwareUpdate(
            message: DeviceMessage,
            toLocalFile: File,
            context: Context,
            buffered: Boolean,
    ): DownloadResponse {
        // The server path joins the trimmed firmwareOrDeviceVersion as base URL with the trimmed
        // metaSerialNumber as path.
        return downloadSoftwareUpdateFile(
                deviceId = message.getDeviceId(),
                softwareUpdateServerPath = downloadHelper.joinUrl(
                        baseUrl = message.firmwareOrDeviceVersion?.trim(),
                        path = message.metaSerialNumber?.trim()
                ),
                expectedFileSize = message.metaFileSize,
                toLocalFile = toLocalFile,
                context = context,
                buffered = buffered
        )
    }

    @Throws(RequestFailedException::class)
    fun downloadSoftwareUpdateFile(
            deviceId: Long,
            softwareUpdateServerPath: String?,
            expectedFileSize: Long,
            toLocalFile: File,
            context: Context,
            buffered: Boolean,
    ): DownloadResponse {

        try {
            // construct url
            val url = softwareUpdateServerPath.toHttps()
                    ?: throw IllegalArgumentException(
                            "Invalid server path [\$ serverPath ] or " +
                                    "filename in server [\$ fileNameInServer ]"
                    )

            // download
            // if file is already downloaded -> skip
            // if file size is 0 -> download
            // if file size is different -> download
            if (toLocalFile.exists() && toLocalFile.length() > 0 && expectedFileSize == toLocalFile.length()) {
                // Reached only when the existing file is non-empty and matches expectedFileSize,
                // for example expected 2048 and local 2048; a local length of 0 or 2047 downloads
                // instead, and an expected size of 0 always downloads.
                logger.debug("Loading Software Update for deviceId=$deviceId from ${toLocalFile.absolutePath}")
            } else {
                logger.debug(
                        "Downloading Software Update for deviceId=$deviceId from $url to ${toLocalFile.absolutePath}"
                )
                downloadHelper.downloadFile(url, toLocalFile, context, buffered)
            }

            // fileSize is the length now on disk, not expectedFileSize; a file with no parent
            // directory throws here and is reported like any other failure.
            return DownloadResponse(
                    fileDir = toLocalFile.parent!!,
                    fileName = toLocalFile.name,
                    fileSize = toLocalFile.length()
            )

        } catch (ex: Exception) {
            val msg = "Unable to download Software Update for deviceId=$deviceId. ${ex.message}"
            logger.error(msg, ex)
            // Download errors keep their failure type, URL and status code and only gain this
            // method's message; any other exception, such as an invalid path, becomes
            // SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED.
            if (ex is RequestFailedException) {
                throw RequestFailedException(
                        failure = ex.failure,
                        message = msg,
                        url = ex.getUrl(),
                        statusCode = ex.getCode()
                )
            }
            throw RequestFailedException(
                    failure = DownloadError.SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED,
                    message = msg
            )
        }
    }
}
