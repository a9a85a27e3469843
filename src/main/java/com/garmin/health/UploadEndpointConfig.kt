package com.garmin.health

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.text.Charsets

/**
 * Collects and caches info on where to upload data.  Upload locations are
 * fetched from the server and cached.
 *
 * @constructor Creates an UploadConfig instance
 *
 * @param loggingPrefix Instance prefix that will be used by logger
 * @param callback Interface for callbacks that get needed non-default info
 */
internal class UploadEndpointConfig(
    loggingPrefix: String, private val callback: UploadConfigCallback,
    private val appContext: Context
) {
    /** Interface for callbacks the for data that's non-default */
    interface UploadConfigCallback {
        /** Server environment for getting the endpoints */
        fun getEnvironment(): ServerEnvironment
        /** OMT endpoint override */
        fun getOverrideUrl(): String? { return null }
        /** Whether syncing in the background */
        fun isBackgroundSync(): Boolean
        /** ID that identifies the client by its own scheme */
        fun getClientId(): String
    }

    /** Exception that may be thrown when getting upload endpoint */
    class UploadConfigException(
        val type: ErrorType, message: String? = null,
        private val httpStatus: Int? = null,
        private val url: String? = null
    ) : Exception(message ?: type.name), UrlSource {
        enum class ErrorType {
            EMPTY_SERVER_RESPONSE,
            INVALID_SERVER_ENDPOINT,
            UNEXPECTED_SERVER_RESPONSE,
            NO_RESPONSE_ON_UPLOAD_CONFIG,
            OMT_EXCEPTION_MESSAGE,
            REMOTE_DEVICE_EXCEPTION,
            JSON_EXCEPTION,
            INVALID_UNIT_ID
        }
        override fun getUrl(): String? { return url }
        override fun getCode(): Int? { return httpStatus }
    }

    private val logTag = "${loggingPrefix}UploadEndpointConfig"

    private val logger: Logger = LoggerFactory.getLogger(logTag)

    /**
     * Caches of upload endpoints for data types and last errors for unit IDs
     */
    val cachedKeys = ConcurrentHashMap<Long, Set<String>>()
    /**
     * Holds the latest failure per unit; entries are only removed by a successful 200 fetch or a
     * full clearCache.
     */
    private val lastErrors
            = ConcurrentHashMap<Long, UploadConfigException?>()

    /**
     * Access to last error that occurred when trying to load upload config
     */
    fun getLastError(unitId: Long): UploadConfigException? {
        return lastErrors[unitId]
    }

    /**
     * Clear the cached endpoint responses from the server (or completely remove to cause it to be force-read).
     *
     * Removing the cache will cause the upload config call to the server be attempted
     * (though maybe not until the next call to load the endpoints from the server).
     *
     * @param unitId ID of interest for clearing its cached data.  `null` or unspecified
     * means to clear all units (including any that might be "added" later).
     */
    fun clearCache(unitId: Long?=null) {
        // Clearing all units wipes memory, errors and the whole preferences file together so no
        // stale entry can be rescanned.
        if (unitId == null) {
            cachedKeys.clear()
            lastErrors.clear()
            clearPrefs(appContext)
        } else {
            // The unit's stored entries, the keys known in memory among them, are removed by the
            // prefix scan. lastErrors for the unit is kept.
            cachedKeys.remove(unitId)
            clearPrefs(appContext, unitId)
        }
    }

    /**
     * Retrieve cached endpoints (when called off the UI thread!).
     *
     * @param unitId ID of interest
     *
     * @return cached endpoints or `null` if not cached yet
     */
    private fun loadCachedEndpoints(unitId: Long): Map<String, String>? {
        // On a memory miss the key set is rebuilt from preferences by the "<unitId>_" prefix and
        // memoised even when empty, so later calls for an uncached unit skip the preference scan
        // and return null straight away until clearCache or a server load replaces the entry.
        val ids = cachedKeys[unitId] ?: getPrefs(appContext).all.keys
                .filter { it.startsWith("${unitId}_") }.toSet().apply {
                    cachedKeys[unitId] = this
                }
        if (ids.isEmpty()) {
            return null
        }

        val endPoints = HashMap<String, String>()
        val prefs = getPrefs(appContext)
        ids.forEach { id ->
            prefs.getString(id, null)?.also { url ->
                endPoints[id.removePrefix("${unitId}_")] = url
            }
        }

        // Keys known but no values readable means memory and preferences disagree; dropping the
        // memory entry makes the next call rescan preferences instead of trusting the stale set.
        if (ids.isNotEmpty() && endPoints.isEmpty()) {
            logger.warn("cached data expected for $unitId but not found")
            cachedKeys.remove(unitId)
            return null
        }

        return endPoints
    }

    /**
     * Parse the responses from fetching the endpoints from the OMT back-end
     *
     * @property unitId ID to look-up
     * @property data Response data from the server
     *
     * @return Mapping for `dataType` plus `unitId` to endpoint URL or `null` if
     * failed to parse or no data types found.
     */
    fun parseEndpoints(unitId: Long, data: String): Map<String, String>? {
        try {
            // start the root object
            val dataTypes = JSONObject(data).getJSONArray(DATA_TYPES_KEY)

            // collect the endpoints
            val endpointDictionary = HashMap<String, String>()
            for (i in 0 until dataTypes.length()) {
                val dataTypeData = dataTypes.getJSONObject(i)
                // Only the first upload location of each data type is used; a data type with an
                // empty location array is skipped rather than failing the parse.
                val uploadLocation =
                        dataTypeData.getJSONArray(UPLOAD_LOCATIONS_KEY).optJSONObject(0)
                uploadLocation?.getString(URL_KEY)?.let { url ->
                    val env = callback.getEnvironment()
                    // Only PROD, CHINA, CHINA_TEST and TEST keep the server URL; any other
                    // environment has its own host name swapped for the TEST host, matching
                    // getBaseUrl which sends those to the staging config service.
                    val finalUrl = when (env) {
                        ServerEnvironment.PROD,
                        ServerEnvironment.CHINA,
                        ServerEnvironment.CHINA_TEST,
                        ServerEnvironment.TEST
                        -> url
                        else -> url.replace(env.hostName, ServerEnvironment.TEST.hostName) // other environments use the test host
                    }
                    // Names and URLs are trimmed so cache keys and lookups by dataType match
                    // despite stray whitespace in the response.
                    endpointDictionary[
                            dataTypeData.getString(DATA_TYPE_NAME_KEY).trim()
                    ] = finalUrl.trim()
                }
            }
            return endpointDictionary
        } catch(j: JSONException) {
            logger.debug("Invalid JSON")
            // A parse failure is recorded like a fetch failure, so fetchDataTypes can rethrow it
            // when nothing was loaded.
            lastErrors[unitId] = UploadConfigException(
                    UploadConfigException.ErrorType.JSON_EXCEPTION,
                    "Encountered JSONException (${j.message})"
            )
            return null
        }
    }

    /**
     * Reads preferences directly, so it can return a value even when cachedKeys has no entry for
     * the unit.
     */
    fun getCachedEndpoint(unitId: Long, dataType: String) : Pair<String?, UploadConfigException?> =
        getPrefs(appContext).getString(makeKey(unitId, dataType), null) to getLastError(unitId)

    /**
     * Check if dataType is for shutdown report
     */
    fun isErrorShutdownType(dataType: String) =
            dataType.equals(ERROR_SHUTDOWN_REPORTS, ignoreCase = true)

    /**
     * Determine the endpoint for upload of a data type (when called off the UI thread!).
     *
     * @param unitId ID of interest
     * @param dataType The server assigned data type
     * @param forceServerRead Whether to explicitly read data from the server or return the cache (if available)
     *
     * @return The endpoint to use, or `null` if couldn't load upload config
     */
    @Throws(UploadConfigException::class)
    suspend fun getEndpointUrl(unitId: Long, dataType: String, forceServerRead: Boolean): String? {
        // Unit IDs at or below NO_UNIT_ID (-1) and empty data types give null without any cache or
        // server access.
        if (unitId <= NO_UNIT_ID || dataType.isEmpty()) {
            return null
        }
        return loadUploadConfiguration(unitId, forceServerRead)?.get(dataType)
    }

    /**
     * Build the URL for loading the endpointUrls (based on flags)
     *
     * @param unitId Unit ID
     *
     * @return URL or `null` if invalid `unitId`
     *
     */
    fun buildConfigUrl(unitId: Long): String? {
        if (unitId <= NO_UNIT_ID) {
            return null
        }
        // An empty override counts as absent. Example: base ".../UnitUploadSettings/", unit 42,
        // client "abc" gives ".../UnitUploadSettings/42?clientId=abc".
        val baseUrl = callback.getOverrideUrl()?.takeIf { it.isNotEmpty() } ?: getBaseUrl(callback.getEnvironment())
        val sb = StringBuilder(baseUrl)
        if (!baseUrl.endsWith('/')) {
            sb.append('/')
        }
        return sb.append(unitId).append("?clientId=").append(callback.getClientId()).toString()
    }

    /**
     * The URL to access upload endpoints for upload of device data
     *
     * @param env The target environment
     *
     * @return The base URL to the configuration endpoints
     */
    private fun getBaseUrl(env: ServerEnvironment): String = when (env) {
        ServerEnvironment.PROD ->
            "https://upload-config.example/UploadConfigurationService/UnitUploadSettings/"
        ServerEnvironment.CHINA,
        ServerEnvironment.CHINA_TEST ->
            "https://upload-config-cn.example/UploadConfigurationService/UnitUploadSettings/"
        else ->
            "https://upload-config-stg.example/UploadConfigurationService/UnitUploadSettings/"
    }

    /**
     * Fetch the data types (when called off the UI thread!).  Can be used to check if any data types are expected.  Throws exception only if server and cache read attempts fail
     *
     * @param unitId ID of interest
     * @param forceServerRead Whether to explicitly read data from the server or return the cache (if available)
     *
     * @return Data types (may be empty if couldn't load upload config)
     */
    @Throws(UploadConfigException::class)
    suspend fun fetchDataTypes(unitId: Long, forceServerRead: Boolean): Set<String>? {
        // force attempt to load the data types
        if (unitId <= NO_UNIT_ID) {
            throw UploadConfigException(UploadConfigException.ErrorType.INVALID_UNIT_ID)
        }
        // The stored error is thrown only when no keys came back, so a cache hit hides an error
        // from an earlier failed fetch.
        return loadUploadConfiguration(unitId, forceServerRead)?.keys.also { keys ->
            // report the last error if no data types were loaded
            getLastError(unitId)?.also {
                // An empty key set with no recorded error returns normally, so callers must handle
                // an empty or null result.
                if (keys.isNullOrEmpty()) throw it
            }
        }
    }

    /**
     * Fetch the endpoint configuration from the back-end server (when called off the UI thread!).
     *
     * @param unitId ID of interest to request remote config from
     * @return The response body if successful, or `null` if there was a failure
     */
    suspend fun fetchEndpointFromServer(unitId: Long): String? {
        return withContext(Dispatchers.IO) {
            // build the URL
            // if invalid URL then let caller know that fetch shouldn't be attempted
            val requestUrl = buildConfigUrl(unitId) ?: return@withContext null

            // Each pass either returns, or records an error in lastErrors and waits
            // RETRY_DELAY_MS; with MAX_ATTEMPTS = 3 a failing server costs about 3 requests and 3
            // s of delay plus timeouts. A 201-299 status is retried without recording an error, so
            // an earlier attempt's error survives.
            repeat(MAX_ATTEMPTS) { attemptCount ->
                try {
                    logger.debug("Attempt#$attemptCount: $requestUrl")
                    // make the HTTPS request
                    val headers =
                        if (callback.isBackgroundSync()) mapOf("Sync-Type" to listOf("background")) else emptyMap()
                    val response = URL(requestUrl).get(headers, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS)

                    when (response.responseCode) {
                        200 -> {
                            // the request was successful, check the data
                            val data = response.body
                            // An empty 200 body is treated as a failure and retried, not as an
                            // empty configuration.
                            if (data != null && data.isNotEmpty()) {
                                // this call succeeded so clear any error for the unit
                                lastErrors.remove(unitId)

                                return@withContext String(response.body!!, Charsets.UTF_8)
                            }
                            lastErrors[unitId] = UploadConfigException(
                                UploadConfigException.ErrorType.EMPTY_SERVER_RESPONSE,
                                httpStatus = response.responseCode
                            )
                        }

                        in 201..299 -> {
                            logger.debug("Status code: ${response.responseCode}")
                        }

                        in 400..499 -> {
                            logger.error("Status code: ${response.responseCode}")
                            lastErrors[unitId] = UploadConfigException(
                                UploadConfigException.ErrorType.INVALID_SERVER_ENDPOINT,
                                httpStatus = response.responseCode
                            )
                        }

                        // A plain 500 stops the retry loop at once, while 501-599 and other codes
                        // fall through to the next attempt.
                        500 -> {
                            // not sure what exactly to do with this but it
                            // shouldn't be retried
                            logger.error("Status code: ${response.responseCode}")
                            lastErrors[unitId] = UploadConfigException(
                                UploadConfigException.ErrorType.UNEXPECTED_SERVER_RESPONSE,
                                "Unexpected server response (${response.responseCode})",
                                httpStatus = response.responseCode
                            )
                            return@withContext null
                        }

                        in 501..599 -> {
                            logger.error("Status code: ${response.responseCode}")
                            lastErrors[unitId] = UploadConfigException(
                                UploadConfigException.ErrorType.UNEXPECTED_SERVER_RESPONSE,
                                "Unexpected server response (${response.responseCode})",
                                httpStatus = response.responseCode
                            )
                        }

                        else -> {
                            logger.error("Status code: ${response.responseCode}")
                            lastErrors[unitId] = UploadConfigException(
                                UploadConfigException.ErrorType.UNEXPECTED_SERVER_RESPONSE,
                                "Unexpected server response (${response.responseCode})",
                                httpStatus = response.responseCode
                            )
                        }
                    }
                } catch (e: Exception) {
                    // the request threw some exception
                    logger.error("Exception from server in getting Upload config from server!", e)
                    lastErrors[unitId] = UploadConfigException(
                        UploadConfigException.ErrorType.NO_RESPONSE_ON_UPLOAD_CONFIG
                    )
                }

                // wait before retrying
                try {
                    // The delay also runs after the last attempt, so a fully failed fetch always
                    // ends with one extra RETRY_DELAY_MS. Catching here swallows coroutine
                    // cancellation too, so the loop keeps going after cancel.
                    delay(RETRY_DELAY_MS)
                } catch (e: Exception) {
                    // an interrupted wait still moves on to the next attempt
                }
            }
            null
        }
    }

    /**
     * Parse OMT response when couldn't load configuration for endpoints
     */
    fun parseErrorResponse(unitId: Long, data: String): UploadConfigException {
        var exception: UploadConfigException
        try {
            val errorMessage = JSONObject(data).optString(EXCEPTION_MESSAGE_KEY)
            // optString yields "" when the key is missing, which routes any JSON without
            // ExceptionMessage to REMOTE_DEVICE_EXCEPTION.
            if (errorMessage.isNotEmpty()) {
                // an expected exception from the server
                logger.debug("OMT exception: $errorMessage")
                exception = UploadConfigException(
                        UploadConfigException.ErrorType.OMT_EXCEPTION_MESSAGE, errorMessage)
            } else {
                // some other exception type that isn't an OmtException
                logger.debug("Remote device exception")
                exception = UploadConfigException(
                        UploadConfigException.ErrorType.REMOTE_DEVICE_EXCEPTION,
                        "Invalid unit ID ($unitId)")
            }
        } catch (j: JSONException) {
            logger.debug("Invalid JSON")
            exception = UploadConfigException(
                    UploadConfigException.ErrorType.JSON_EXCEPTION,
                    "Encountered JSONException (${j.message})")
        }
        //we don't have data types
        //save error and report to caller
        lastErrors[unitId] = exception
        return exception
    }

    /**
     * Get the map of data type to endpoint
     * (will load from the server on the unit ID if there is a cache failure)
     * (when called off the UI thread!)
     *
     * @param unitId ID of interest
     * @param forceServerRead Whether to explicitly read data from the server or return the cache (if available)
     * @return A map <data type, endpoint URL> or null if couldn't load upload
     * configuration
     * @throws UploadConfigException Couldn't load remote config and no pre-cached
     * data
     */
    suspend fun loadUploadConfiguration(unitId: Long, forceServerRead: Boolean)
            : Map<String, String>? {
        // disable caching and force to do a read of the cache on the server
        if (!forceServerRead) {
            // determine if there's cached data to return
            loadCachedEndpoints(unitId)?.also {
                return it
            }
        }
        // A null fetch (bad unit ID or every attempt failed) and a thrown exception both fall back
        // to the cache; only an exception with no cache at all reaches the caller.
        val data = try {
            // fetch new response and keep the endpoint for the specified data type
            fetchEndpointFromServer(unitId) ?: return loadCachedEndpoints(unitId)
        } catch (uploadConfigException: Throwable) {
            // if failed to load data types, then check if we have a cached endpoint
            return loadCachedEndpoints(unitId) ?: throw uploadConfigException
        }

        // separate logic handling for different cases here
        if (data.contains(DATA_TYPES_KEY)) {
            // this is for cases where endpointUrl is populated
            val endPoints = parseEndpoints(unitId, data) ?: return loadCachedEndpoints(unitId)
            // cache the keys
            cachedKeys[unitId] = endPoints.keys.map { makeKey(unitId, it) }.toSet()
            // The key set is replaced before the write, so an empty parse result still overwrites
            // older cached keys in memory while the previous preference values stay on disk.
            if (endPoints.isNotEmpty()) {
                getPrefs(appContext).edit().also { editor ->
                    endPoints.forEach { (dataType, endPoint) ->
                        editor.putString(makeKey(unitId, dataType), endPoint)
                    }
                }.commit()
            }
            logger.debug("loadUploadConfiguration: endpointDictionary=$endPoints")
            return endPoints
        }

        // this is for cases where endpointUrl isn't populated
        parseErrorResponse(unitId, data)
        return loadCachedEndpoints(unitId)
    }

    companion object {
        /** Marker for no unit ID on device provided */
        private const val NO_UNIT_ID = -1L

        /** Number of times to retry for each endpoint request */
        private const val MAX_ATTEMPTS = 3

        /** Delay before retrying request (in millisec) */
        private const val RETRY_DELAY_MS = 1000L

        /** Server connection timeout (in millisec) */
        private const val CONNECT_TIMEOUT_MS = 10000

        /** Server read timeout (in millisec) */
        private const val READ_TIMEOUT_MS = 15000


        /** Key in JSON for data types */
        private const val DATA_TYPES_KEY = "DataTypes"
        /** Key in JSON for data type names */
        private const val DATA_TYPE_NAME_KEY = "DataTypeName"
        /** Key in JSON for upload locations for each data type */
        private const val UPLOAD_LOCATIONS_KEY = "UploadLocations"
        /** Key in JSON for each upload location URL */
        private const val URL_KEY = "Url"
        /** Returned if no data types are available */
        private const val EXCEPTION_MESSAGE_KEY = "ExceptionMessage"
        /** Shutdown report type */
        const val ERROR_SHUTDOWN_REPORTS = "ErrorShutdownReports"


        private const val PREFS_NAME = "upload_config_cache_prefs"

        fun getPrefs(context: Context): SharedPreferences {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }

        /**
         * With a unit ID only keys starting with "<unitId>_" are removed; note "1_" never matches
         * keys of unit 12 because the separator follows the full ID.
         */
        fun clearPrefs(context: Context, unitId: Long? = null) {
            unitId?.also {
                getPrefs(context).run {
                    all.keys.filter { it.startsWith("${unitId}_") }.toSet().apply {
                        edit().also { editor ->
                            forEach { editor.remove(it) }
                        }.commit()
                    }
                }
            } ?: getPrefs(context).edit()?.clear()?.commit()
        }

        /**
         * The "<unitId>_<dataType>" format is what the prefix scans in loadCachedEndpoints and
         * clearPrefs depend on; changing it orphans stored entries.
         */
        fun makeKey(unitId: Long, dataType: String) = "${unitId}_${dataType}"

        @JvmStatic
        fun initialize() {}
    }
}
