/*
 * Fetches a device message's content through the server delegate, checks the response, writes the
 * bytes into a directory and returns a DownloadResponse describing it. downloadFileContent first
 * picks renameFile or deleteFile by whether the trimmed location starts with "http". It then
 * rejects empty, failed or wrongly typed responses by throwing RequestFailedException. Any other
 * failure except coroutine cancellation is logged and wrapped in a DEVICE_MESSAGE_DOWNLOAD_FAILED
 * error.
 */
package com.garmin.health

import android.content.Context
import com.garmin.health.DownloadError.CONTENT_DOES_NOT_EXIST
import com.garmin.health.DownloadHelper.Companion.toHttps
import com.garmin.health.DownloadError.DEVICE_MESSAGE_DOWNLOAD_FAILED
import com.garmin.health.DownloadError.EMPTY_SERVER_RESPONSE
import com.garmin.health.DownloadError.UNEXPECTED_SERVER_RESPONSE
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import org.slf4j.LoggerFactory

/**
 * Downloads the file content described by the `message` passed to [downloadFileContent]
 *
 * @param loggingPrefix Prepended to log messages to make debugging easier
 * @param serverDelegate Performs the server requests for the download
 */
internal class FitDownloadStrategy(loggingPrefix: String, private val serverDelegate: FirmwareUpdateService) {

  private val logTag = "${loggingPrefix}FitDownloadStrategy"
  private val logger = LoggerFactory.getLogger(logTag)
  private val fileSaver = DownloadHelper(loggingPrefix)

  @Suppress("ThrowsCount", "NestedBlockDepth")
  suspend fun downloadFileContent(message: DeviceMessage, directory: File, context: Context, agentInfo: String): DownloadResponse {
    val deviceId = message.getDeviceId()
    val deviceMessageId = message.getMessageId()

    try {
      val filename = message.metaModel.toHttps()!!.trim()
      val result = if (filename.startsWith("http")) {
        serverDelegate.renameFile(deviceId, filename, agentInfo)
      } else {
        // Paths without a leading slash get one prepended, so "files/a.fit" becomes
        // "/files/a.fit".
        serverDelegate.deleteFile(deviceId, "${if (!filename.startsWith("/")) "/" else ""}${message.metaModel!!.trim()}", agentInfo)
      }

      val statusCode = result.statusCode
      // Both 204 and 404 count as missing content; e.g. a 404 throws with the detail "No content
      // found (404)". This check runs before the exception check.
      if (statusCode == 204 || statusCode == 404) {
        throw RequestFailedException(
          CONTENT_DOES_NOT_EXIST,
          "No content found (${statusCode})",
          filename,
          statusCode
        )
      }

      if (result.exception != null) {
        throw RequestFailedException(
          UNEXPECTED_SERVER_RESPONSE,
          "Unexpected server response (${statusCode}).",
          filename,
          statusCode
        )
      }

      // A null body is rejected with EMPTY_SERVER_RESPONSE before the payload type is examined.
      val payload = result.data ?: throw RequestFailedException(EMPTY_SERVER_RESPONSE, "null response", filename, statusCode)
      // A string payload is only accepted for JSON or ULFConfig messages.
      val messageData = when (payload) {
        is String -> {
          // The JSON comparison ignores case, so "json" also qualifies.
          if (message.metaSerialNumber.equals("JSON", ignoreCase = true) ||
            (message.hasDeviceXmlDataType() && message.getDeviceXmlDataType()!! == "ULFConfig")
          )
            payload.encodeToByteArray()
          else // Any other string stops processing
            throw RequestFailedException(UNEXPECTED_SERVER_RESPONSE, payload, filename, statusCode)
        }
        is ByteArray -> payload
        else -> throw RequestFailedException(UNEXPECTED_SERVER_RESPONSE, "Unexpected response data type", filename, statusCode)
      }

      logger.debug(
        "Downloading file content" +
          " for deviceId=$deviceId" +
          " from deviceMessageId=$deviceMessageId" +
          " to ${directory.absolutePath}"
      )

      // Do the write
      fileSaver.writeBytesToFile(messageData, directory, context)

      // The response is built from the directory's parent path, name and length, together with the
      // server status code.
      return DownloadResponse(
        directory.parent!!,
        directory.name,
        directory.length(),
        statusCode
      )
    } catch (e: Exception) {
      // Cancellation is rethrown untouched so the coroutine still cancels instead of reporting a
      // download error.
      if (e is CancellationException) throw e
      var message_ = "Unable to download file content for" +
        " messageName=${message.metaDeviceDescription}" +
        " for messageId=${message.getMessageId()}" +
        " for deviceId=$deviceId" +
        ". ${e.message}"
      logger.error(message_, e)

      // Errors raised above keep their specific code; anything else is wrapped with the composed
      // log message.
      if (e is RequestFailedException)
        throw e
      else
        throw RequestFailedException(
          DEVICE_MESSAGE_DOWNLOAD_FAILED,
          message_
        )
    }
  }
}
