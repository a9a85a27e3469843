/*
 * Builds the headers a sync request sends and reads what the sync service returns: a retry delay
 * from one response header, failure text from the JSON body, and an enabled flag from the status
 * endpoint's headers. The only mutable state is syncServiceEnabled, which checkSyncServiceStatus
 * writes and isSyncServiceEnabled reads. Every public function is @JvmStatic, so Java callers
 * reach it as a static method of SyncResponseUtil.
 */
package com.garmin.health

import android.text.TextUtils
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * Helpers for building sync requests and reading sync service responses.
 */
object SyncResponseUtil {
    private val logger = LoggerFactory.getLogger("GcResponseUtil")

    /**
     * Headers and header values used by sync requests and responses.
     */
    const val SYNC_TYPE_HEADER = "Sync-Type"
    /**
     * Of these three values, the helpers in this object only ever send SYNC_TYPE_BACKGROUND.
     */
    const val SYNC_TYPE_BACKGROUND = "background"
    const val SYNC_TYPE_FOREGROUND = "foreground"
    const val SYNC_TYPE_USER = "user"
    const val LAST_FILE_HEADER = "lastFile"
    const val LOCATION_HEADER = "Location"
    /**
     * parseRetryDelay reads this header as the wait in milliseconds before the next request.
     */
    const val LOCATION_IN_MILLISECONDS_HEADER: String = "location-in-milliseconds"
    /**
     * checkSyncServiceStatus reads this from the status endpoint's response headers.
     */
    const val ENABLED_HEADER: String = "enabled"

    /**
     * Keys that getFailureContent walks: detailedImportResult, then its failures array, each
     * element holding a messages array of objects with code and content.
     */
    private const val DETAILED_IMPORT_RESULT_KEY = "detailedImportResult"
    private const val FAILURES_KEY = "failures"
    private const val MESSAGES_KEY = "messages"
    private const val CODE_KEY = "code"
    private const val CONTENT_KEY = "content"

    /**
     * The smallest number of milliseconds to wait between consecutive requests. If the service tries to specify a
     * delay smaller than this, this constant will be used instead.
     */
    const val MIN_RETRY_DELAY_MS = 1000L

    /**
     * Starts true, so isSyncServiceEnabled reports true before any check has run; only
     * checkSyncServiceStatus changes it, and the atomic lets one thread check while others read.
     */
    private val syncServiceEnabled = AtomicBoolean(true)

    @JvmStatic
    fun setSyncTypeHeader(httpURLConnection: HttpURLConnection, isBackground: Boolean) {
        // A foreground request gets no Sync-Type header at all rather than the foreground value;
        // buildSyncHeaders follows the same rule.
        if (isBackground) {
            httpURLConnection.setRequestProperty(SyncResponseUtil.SYNC_TYPE_HEADER, SyncResponseUtil.SYNC_TYPE_BACKGROUND)
        }
    }

    @JvmStatic
    fun reset() {
    }

    private fun buildStatusUrl(environment: ServerEnvironment): String {
        // Always HTTPS, with hostName inserted as it is, so the environment must supply a bare
        // host name.
        return String.format("https://%s/status/sync", environment.hostName)
    }

    /**
     * Builds the default set of headers for a sync HTTP request.
     *
     * @param isBackground True if this request should be treated as "background" data.
     * @param isLastFile True if this request carries the last file.
     */
    @JvmStatic
    fun buildSyncHeaders(isBackground: Boolean, isLastFile: Boolean = false): List<Pair<String, String>> {
        // The order is fixed as Sync-Type, then lastFile, then Accept, so the list holds one to
        // three pairs; (true, false) gives Sync-Type and Accept. Without @JvmOverloads, Java
        // callers must pass isLastFile explicitly.
        val headers = mutableListOf<Pair<String, String>>()
        // Set sync type header, if this is "background" data.
        if (isBackground) {
            headers.add(Pair(SYNC_TYPE_HEADER, SYNC_TYPE_BACKGROUND))
        }
        if (isLastFile)
        // set lastFile Header
            headers.add(Pair(LAST_FILE_HEADER, "true"))
        // Ask the service for JSON content in response.
        headers.add(Pair("Accept", "application/json"))
        // Accept is always added, so the result is never empty.
        return headers
    }

    @JvmStatic
    fun parseRetryDelay(response: HttpResponse): Long {
        // A missing header keeps the minimum delay; a value that does not parse as a number is
        // ignored the same way.
        val locationHeaderValue = response.getHeader(LOCATION_IN_MILLISECONDS_HEADER)
        var retryDelayMs = MIN_RETRY_DELAY_MS
        if (locationHeaderValue != null) {
            try {
                // Service-supplied delays below the minimum are raised to it, so "250" yields 1000
                // and "5000" stays 5000.
                retryDelayMs =
                    Math.max(locationHeaderValue.toLong(), MIN_RETRY_DELAY_MS)
            } catch (ignore: NumberFormatException) {
            }
        }
        // The result is never below MIN_RETRY_DELAY_MS: -3000 becomes 1000, and because toLong
        // does not trim, a value with a leading space such as " 2000" also yields 1000.
        return retryDelayMs
    }

    @JvmStatic
    fun getFailureContent(
        responseBody: String,
        code: Int
    ): String? {
        // Stays null when the body is empty, is not JSON, lacks the expected structure, or has no
        // message with the requested code.
        var failureContent: String? = null
        if (!TextUtils.isEmpty(responseBody)) {
            try {
                // Expects a body like
                // {"detailedImportResult":{"failures":[{"messages":[{"code":42,"content":"text"}]}]}};
                // for code 42 that returns "text".
                val responseObject = JSONObject(responseBody)
                val failures = responseObject.getJSONObject(DETAILED_IMPORT_RESULT_KEY)
                    .getJSONArray(FAILURES_KEY)
                // A failure without a messages array, or an element that is not an object, throws
                // JSONException and ends the whole search with null, even if a later failure would
                // have matched.
                for (failure in 0 until failures.length()) {
                    val messages = failures.getJSONObject(failure).getJSONArray(MESSAGES_KEY)
                    for (message in 0 until messages.length()) {
                        val failureObject = messages.getJSONObject(message)
                        // optInt returns 0 for a missing code, so a request for code 0 also
                        // matches messages without a code.
                        if (failureObject.optInt(CODE_KEY) == code) {
                            // When the matching message has no content, the code itself is
                            // returned as text, e.g. "42".
                            failureContent = failureObject.optString(
                                CONTENT_KEY, code.toString()
                            )
                            // Leaves only the inner loop; the null check after it ends the outer
                            // one.
                            break
                        }
                    }
                    // Stops at the first match across all failures, so later messages with the
                    // same code are never read.
                    if (failureContent != null) {
                        break
                    }
                }
            } catch (e: JSONException) { // Nothing to do here; an unparsable response has no failure content.
            }
        }
        return failureContent
    }

    @JvmStatic
    fun isSyncServiceEnabled(): Boolean {
        // Reports the flag that the last checkSyncServiceStatus call left, not that call's return
        // value; before any call it is true.
        return syncServiceEnabled.get()
    }

    @JvmStatic
    fun checkSyncServiceStatus(environment: ServerEnvironment): Boolean {
        // Stays false on any exception, so a false return alone cannot tell a disabled service
        // from a failed check; the catch block also sets syncServiceEnabled to false, which
        // isSyncServiceEnabled then reports.
        var isSyncEnabled = false
        logger.info("Checking Sync service Status")
        try {
            // Only the response headers are read; the body is never consumed.
            val url = URL(buildStatusUrl(environment))
            // Reading a header field makes the connection connect and wait for the response, so
            // this method blocks the calling thread on network I/O.
            val urlConnection = url.openConnection() as HttpURLConnection
            val syncEnabledProperty =
                urlConnection.getHeaderField(ENABLED_HEADER)
            urlConnection.disconnect()
            // Only the exact value "1" counts as enabled; a missing header or any other value
            // gives false.
            isSyncEnabled = syncEnabledProperty != null && syncEnabledProperty == "1"
            // This flag records whether the status check reached the service, not whether sync is
            // enabled, so it can be true while the method returns false.
            syncServiceEnabled.set(true)
        } catch (exception: Exception) {
            // Any failure, including a malformed URL or network error, marks the service as
            // unreachable and returns false.
            syncServiceEnabled.set(false)
            logger.error("Exception in checking SyncServiceStatus ", exception)
        }
        // Also logged after a failure, and then it reports false.
        logger.info("Sync service is enabled :$isSyncEnabled")
        return isSyncEnabled;
    }
}
