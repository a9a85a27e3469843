/*
 * Downloads a file over HTTP into a local file and checks whether URLs answer, turning each
 * failure into a RequestFailedException that carries a DownloadError reason. downloadFile opens a
 * connection, branches on the status code and streams a 200 body to disk through copyStream.
 * isUrlReachable and existsAtPath go through checkUrlExists, which sends HEAD requests and follows
 * redirects itself. joinUrl builds the URL that existsAtPath probes, and toHttps rewrites a
 * leading http: scheme. The constructor's loggingPrefix only shapes the logger name, and the only
 * fields are the log tag and logger.
 */
package com.garmin.health

import android.content.Context
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.nio.channels.ReadableByteChannel
import java.nio.channels.WritableByteChannel

class DownloadHelper(loggingPrefix: String) {
    /**
     * The prefix is joined with no separator, so prefix "Sync" gives the logger name
     * "SyncDownloadHelper".
     */
    private val logTag = "${loggingPrefix}DownloadHelper"
    private val logger: org.slf4j.Logger = org.slf4j.LoggerFactory.getLogger(logTag)

    companion object {
        // Connect limit of 10 000 ms, used both by downloads and by HEAD checks; the read limit
        // below is set only on downloads.
        private const val CONNECT_TIMEOUT_MS = 10 * 1000
        private const val READ_TIMEOUT_MS = 15 * 1000
        // Number of 301/302 hops checkUrlExists follows before it gives up and reports false.
        private const val MAX_REDIRECTS = 5

        @JvmStatic
        fun String?.toHttps(): String? {
            return if (this != null && this.startsWith("http:")) {
                "http:".toRegex().replaceFirst(this, "https:")
            } else {
                this
            }
        }
    }

    fun isUrlReachable(sourceURL: String): Boolean {
        return checkUrlExists(sourceURL, 0);
    }

    @Throws(RequestFailedException::class)
    fun downloadFile(sourceURL: String, destFile: File?, context: Context, syncInBackground: Boolean) {
        // Argument checks run before any network work, so a bad call fails fast with no connection
        // opened.
        if (sourceURL.isEmpty()) {
            throw RequestFailedException(
                DownloadError.INVALID_SOFTWARE_UPDATE_FILE_URL,
                "Unable to get software update. Invalid URL [" + sourceURL + "]",
                sourceURL
            )
        }

        if (destFile == null) {
            throw RequestFailedException(
                DownloadError.TEMP_FILE_WRITE_FAILED,
                "Unable to get software update. Invalid destination [" + null + "]",
                sourceURL
            )
        }

        var inputStream: InputStream? = null
        try {
            // Reading responseCode below is what sends the request and waits for the status, so
            // TLS setup, timeouts and headers must all be applied before that point.
            val connection: HttpURLConnection = URL(sourceURL).openConnection() as HttpURLConnection
            Tls12Helper.configure(connection)
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            connection.readTimeout = READ_TIMEOUT_MS

            if(syncInBackground)
            {
                // Mark the request as a background sync
                connection.setRequestProperty("Sync-Type", "background")
            }

            // 204 and 404 both map to CONTENT_DOES_NOT_EXIST; every other non-200 code, including
            // redirects the connection did not follow, maps to UNEXPECTED_SERVER_RESPONSE along
            // with the code.
            when (val httpErrorCode = connection.responseCode) {
                (HttpURLConnection.HTTP_OK) -> {
                    // The stream is kept in the outer variable so the finally block can close it
                    // even if copying throws.
                    connection.inputStream.let { inputStream = it }
                    inputStream?.let { input ->
                        copyStream(input, destFile)
                    }
                }

                (HttpURLConnection.HTTP_NO_CONTENT), (HttpURLConnection.HTTP_NOT_FOUND) -> {
                    throw RequestFailedException(
                        DownloadError.CONTENT_DOES_NOT_EXIST,
                        "No content found $httpErrorCode",
                        sourceURL,
                        httpErrorCode
                    )
                }

                else -> {
                    throw RequestFailedException(
                        DownloadError.UNEXPECTED_SERVER_RESPONSE,
                        "Unable to get software update for $sourceURL. Unexpected server response [" + httpErrorCode + "]. Expected [" + HttpURLConnection.HTTP_OK + "].",
                        sourceURL,
                        httpErrorCode
                    )
                }
            }
        } catch (e: UnsupportedEncodingException) {
            logger.error("Bad URL [" + sourceURL + "].", e)
            throw RequestFailedException(
                DownloadError.INVALID_SOFTWARE_UPDATE_FILE_URL,
                "Unable to get software update. Invalid URL [" + sourceURL + "]",
                sourceURL
            )
        } catch (e: MalformedURLException) {
            logger.error("Malformed URL [" + sourceURL + "].", e)
            throw RequestFailedException(
                DownloadError.INVALID_SOFTWARE_UPDATE_FILE_URL,
                "Unable to get software update. Invalid URL [" + sourceURL + "]",
                sourceURL
            )
        } catch (ce: ConnectException) {
            // A refused connection is reclassified as NO_NETWORK_CONNECTIVITY, with a fixed
            // message, only when the device reports no network; otherwise it stays a download
            // failure with the exception's own message.
            var message: String? = ce.message
            var reason = DownloadError.SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED
            if (!NetworkUtils.isNetworkAvailable(context)) {
                reason = DownloadError.NO_NETWORK_CONNECTIVITY
                message = "Unable to get software update. Intermittent or no network connectivity."
            }

            throw RequestFailedException(reason, message, sourceURL)
        } catch (ioe: IOException) {
            throw RequestFailedException(
                DownloadError.SOFTWARE_UPDATE_FILE_DOWNLOAD_FAILED,
                ioe.message,
                sourceURL
            )
        } finally {
            // Close failures are only logged, so they never hide the result or the exception from
            // the try block.
            inputStream?.run {
                try {
                    close()
                }
                catch(e: Exception) {
                    logger.error("Exception in closing input stream ${e}")
                }
            }
        }
    }

    /**
     * Overwrites destination with content (append is false) and turns a write failure into
     * TEMP_FILE_WRITE_FAILED, with no URL attached.
     */
    fun writeBytesToFile(content: ByteArray, destination: File, context: Context) {
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(destination, false)
            os.write(content)
        } catch (e: IOException) {
            throw RequestFailedException(DownloadError.TEMP_FILE_WRITE_FAILED, e.message)
        } finally {
            // Close errors are swallowed so that a successful write is not reported as failed.
            try {
                os?.close()
            } catch (e: IOException) {
                // no-op
            }
        }
    }

    /**
     * A null or empty part makes joinUrl return null, which gives false here without any request
     * being made.
     */
    fun existsAtPath(baseUrl: String?, path: String?): Boolean {
        val joinedUrl = joinUrl(baseUrl, path)

        return joinedUrl?.let { isUrlReachable(it) } ?: false
    }

    /**
     * Sends a HEAD request and follows 301/302 by recursion, so only 200 gives true. A 404, too
     * many hops, a missing Location header, any other status code and any IOException all give
     * false.
     */
    private fun checkUrlExists(sourceURL: String, redirectCount: Int): Boolean {
        try {
            val connection: HttpURLConnection = URL(sourceURL).openConnection() as HttpURLConnection
            Tls12Helper.configure(connection)
            connection.connectTimeout = CONNECT_TIMEOUT_MS
            // HEAD asks only for the status and headers, so no body is transferred.
            connection.requestMethod = "HEAD"
            // Automatic following is turned off so that 301/302 reach the branch below, where the
            // hop count is enforced.
            connection.instanceFollowRedirects = false
            when (val httpErrorCode = connection.responseCode) {
                (HttpURLConnection.HTTP_OK) -> {
                    return true
                }
                (HttpURLConnection.HTTP_NOT_FOUND) -> {
                    return false
                }
                (HttpURLConnection.HTTP_MOVED_TEMP),
                (HttpURLConnection.HTTP_MOVED_PERM) -> {
                    val location = connection.getHeaderField("Location")
                    // Hops are made for redirectCount 0 through 4, so at most five Location
                    // targets are tried; a sixth redirect returns false.
                    if (redirectCount < MAX_REDIRECTS) {
                        if (location != null && !location.isEmpty()) {
                            return checkUrlExists(location, redirectCount + 1)
                        }
                        return false
                    }
                    return false
                }
                else -> {
                    logger.warn("Expecting only " + HttpURLConnection.HTTP_OK +  ", " +
                            HttpURLConnection.HTTP_MOVED_PERM + ", " +
                            HttpURLConnection.HTTP_MOVED_TEMP + ", " +
                            HttpURLConnection.HTTP_NOT_FOUND + " but got " + httpErrorCode)
                    return false
                }
            }
        } catch (e: IOException) {
            logger.error("IOException [" + sourceURL + "].", e)
            return false
        }
    }

    /**
     * Copies input to destFile through a 1024-byte direct buffer, creating or truncating the file.
     * Any IOException from reading or writing becomes TEMP_FILE_WRITE_FAILED, and both channels
     * are closed before this method returns.
     */
    private fun copyStream(input: InputStream, destFile: File?) {
        val inCh: ReadableByteChannel = Channels.newChannel(input)
        var outCh: WritableByteChannel? = null
        try {
            outCh = Channels.newChannel(FileOutputStream(destFile))
            val buffer = ByteBuffer.allocateDirect(1024)
            // flip readies the buffered bytes for writing, and compact keeps any bytes the write
            // did not take so the next read appends after them.
            while (inCh.read(buffer) != -1) {
                buffer.flip()
                outCh.write(buffer)
                buffer.compact()
            }

            // After end of stream the buffer may still hold unwritten bytes, so it is drained
            // until empty.
            buffer.flip()

            while (buffer.hasRemaining()) {
                    outCh.write(buffer)
            }
        } catch (ioe: IOException) {
            throw RequestFailedException(
                DownloadError.TEMP_FILE_WRITE_FAILED,
                ioe.message
            )
        } finally {
					// Each channel is closed in its own try, so a failure closing the input side
					// still lets the output file be closed.
					try {
						inCh.close()
					} catch (e: IOException) {
						logger.error("Exception closing ReadableByteChannel.", e)
					}
					outCh?.let {
						  try {
								it.close()
							} catch (e: IOException) {
								logger.error("Exception closing WritableByteChannel.", e)
							}
					}
        }
    }

    // Joins base URL and path with a single '/' and upgrades http to https; null if either part is empty
    fun joinUrl(baseUrl: String?, path: String?): String? {
        var result:String? = null

        if (!(baseUrl.isNullOrEmpty() || path.isNullOrEmpty())){
            val joinedUrl = StringBuilder(baseUrl)
            if (!baseUrl.endsWith("/") && !path.startsWith("/")) {
                joinedUrl.append("/")
            }
            joinedUrl.append(path)
            result = joinedUrl.toString().toHttps()
        }
        return result
    }
}
