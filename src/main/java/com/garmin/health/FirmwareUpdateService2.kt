/*
 * Asks a remote device-software endpoint which firmware updates suit a device and turns the reply
 * into FirmwareUpdate objects. fetchUpdates runs the chain: requestJson posts the device XML and
 * the delta flag and returns the JSON reply, requestUpdates takes its "updates" array, and
 * generateFirmwareDownload parses each entry, pairing it with definition data read from that same
 * XML. The host comes from the service factory's server environment. createRetrofit takes the
 * factory's HTTP client and adds a connectivity retry interceptor when a context exists. Entries
 * that fail to parse are dropped rather than failing the call.
 */
package com.garmin.health

import android.os.Build
import com.garmin.android.lib.networking.connectivity.NetworkConnectivityMonitor
import com.garmin.sync.omt.FirmwareUpdate
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Simple service that extracts update info from Omt API, returning
 * a list of device firmware updates [FirmwareUpdate]
 */
public open class FirmwareUpdateService2(
        protected val serviceFactory: ServiceConnector.ServiceFactory,
        protected val omtClientName: String,
        protected val appVersion: String? = null,
        protected val debugLogging: Boolean = false
) {

    public companion object {
        /**
         * Shared by every instance; parse problems are logged only with debugLogging on, while
         * HTTP failures in requestJson are always logged.
         */
        protected val LOGGER: Logger = LoggerFactory.getLogger("OmtFirmwareRequest")
        public const val UPDATES_KEY: String = "updates"
        public const val DEVICE_SOFTWARE_PATH: String = "/api/device-software/"
    }

    /**
     * Work here runs on the IO dispatcher, and the SupervisorJob keeps one failed child from
     * cancelling its siblings.
     */
    public val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("OmtFirmwareRequest"))

    /**
     * PROD and both China environments have their own hosts, and any other value falls back to the
     * test host; the result has no trailing slash because DEVICE_SOFTWARE_PATH starts with one.
     */
    public open fun getBaseUrl(): String {
        val environment = serviceFactory.environment
        val defaultHost = "https://omttest.vendor.example"
        return when (environment) {
             ServerEnvironment.PROD -> "https://omt.vendor.example"
             ServerEnvironment.CHINA, ServerEnvironment.CHINA_TEST -> "https://omt.vendor-cn.example"
             else -> defaultHost
         }
    }

    /**
     * Fetches all available device firmware updates.
     *
     * @param request containing all required request data
     *
     * @return List of device firmware updates that are available
     */
    public open suspend fun fetchUpdates(request: FirmwareUpdateRequest): List<FirmwareUpdate> {
        // The device XML is used twice: sent in the request and then parsed for each returned
        // entry's definition info.
        return generateFirmwareDownload(requestUpdates(request), request.garminDeviceXml)
    }
    /**
     * Uses json response to parse available [FirmwareUpdate] objects.
     *
     * @param responseJson json array to parse to a list
     *
     * @param deviceXml a xml definition to be used when parsing the responded objects
     *
     * @param throwOnError whether a failure to parse the xml definition is rethrown
     * instead of being ignored
     *
     * @return List of [FirmwareUpdate] objects
     */
    @JvmOverloads
    public fun generateFirmwareDownload(responseJson: JSONArray, deviceXml: ByteArray?, throwOnError: Boolean = false): List<FirmwareUpdate> {
        val updates = ArrayList<FirmwareUpdate>()

        for (i in 0 until responseJson.length()) {
            val item = responseJson.getJSONObject(i)
            // A missing partNumber becomes an empty string, which is still passed to the
            // definition parser.
            val partNumber = item.optString("partNumber", "")

            // With a null deviceXml no parsing is tried and firmwareInfo stays null; a parse
            // failure also gives null unless throwOnError is set, when the exception escapes and
            // the updates gathered so far are lost.
            var firmwareInfo = deviceXml?.let {
                try {
                    DefinitionParser.parse(it, partNumber)
                } catch (e: Exception) {
                    if (debugLogging) {
                        LOGGER.warn("Failed to parse definition from XML for $partNumber: ${e.message}")
                    }
                    if (throwOnError) throw e
                    null
                }
            }

            // A null from parseUpdate skips the entry, so three entries with one malformed give a
            // list of two.
            val update = parseUpdate(item, firmwareInfo)
            if (update != null) {
                updates.add(update)
            }
        }

        return updates
    }

    /**
     * Subclasses may override this; any exception while building the FirmwareUpdate becomes null,
     * which the caller skips.
     */
    protected open fun parseUpdate(json: JSONObject, firmwareInfo: FirmwareInfo?): FirmwareUpdate? {
        var update: FirmwareUpdate?
        try {
            update = FirmwareUpdate(json, firmwareInfo)

        } catch (e: Exception) {
            if (debugLogging) LOGGER.error("Failed to parse FirmwareUpdate", e)
            update = null
        }
        return update
    }


    /**
     * Fetches available updates as raw JSON.
     *
     * @return the "updates" array from the response
     */
    public suspend fun requestUpdates(request: FirmwareUpdateRequest): JSONArray {

        val responseJson = requestJson(request)

        if (debugLogging) {
            LOGGER.debug("$responseJson")
        }

        // A reply with no updates key counts as no updates, giving an empty array instead of an
        // error.
        return if (responseJson.has(UPDATES_KEY)) {
            responseJson.getJSONArray(UPDATES_KEY)
        } else {
            JSONArray()
        }
    }

    /**
     * Fetches firmware update info from Omt and returns raw response as JSON
     */
    public suspend fun requestJson(request: FirmwareUpdateRequest): JSONObject  {
        // An explicit appVersion wins; otherwise the app's own versionName is read, and a missing
        // context, null versionName or failed lookup all give an empty string.
        val version = appVersion ?: try {
            serviceFactory.context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""
        } catch (e: Exception) {
            ""
        }

        val omtPayload = JSONObject().apply {
            // The XML bytes are decoded as UTF-8 before going into the payload.
            put("garminDeviceXml", String(request.garminDeviceXml))
            put("enableDeltas", request.enableDeltas)
        }

        val requestBody = omtPayload.toString().toRequestBody("application/json-patch+json".toMediaTypeOrNull())
        // It holds either the parsed JSON or the failure; execute() blocks until the reply
        // arrives, so it is already complete when awaited, and await rethrows any stored
        // exception.
        val deviceDescriptor = CompletableDeferred<JSONObject>()
        // A new Retrofit instance and OmtApi proxy are built on every call.
        createRetrofit(baseUrl = "${getBaseUrl()}$DEVICE_SOFTWARE_PATH")
                .create(OmtApi::class.java)
                .postDeviceSoftware(
                        "application/json",
                        omtClientName,
                        version,
                        "Android",
                        Build.VERSION.SDK_INT.toString(),
                        Build.VERSION.INCREMENTAL,
                        requestBody
                ).execute().let { result ->
                    try {
                        if (result.isSuccessful) {
                            // Bodies typed as octet-stream are read as bytes and decoded, other
                            // bodies as text; a null body on the bytes path becomes an empty
                            // string, which JSONObject rejects.
                            val response = if (result.body()?.contentType()?.subtype == "octet-stream") {
                                val rawBytes = result.body()?.bytes()
                                val blob = rawBytes ?: byteArrayOf()
                                String(blob)
                            } else {
                                result.body()?.string()
                            }

                            // A null body on the text path makes the !! throw, and the catch below
                            // turns that, like malformed JSON, into a failed deferred.
                            deviceDescriptor.complete(JSONObject(response!!))
                        } else {
                            // A non-2xx reply becomes an HttpException that wraps the response, so
                            // the caller sees the status through await.
                            val error = HttpException(result)
                            LOGGER.error("Failed fetchUpdates", error)
                            deviceDescriptor.completeExceptionally(error)
                        }
                    } catch (e: Throwable) {
                        LOGGER.error("Failed fetchUpdates", e)
                        deviceDescriptor.completeExceptionally(e)
                    }
                }

        return deviceDescriptor.await()
    }

    private fun createRetrofit(baseUrl: String): Retrofit {
        val ogClient = serviceFactory.getHttpClient(null)
        var usingClient = ogClient ?: OkHttpClient.Builder().apply {
            val context = serviceFactory.context
            if (context != null) {
                addInterceptor(ConnectivityRetryInterceptor(NetworkConnectivityMonitor(context))).build()
            }
        }.build()

        // The retry interceptor is added only when none is present, so a client that already has
        // one is not given a second; without a context the client is used as it is.
        val currentInterceptors = usingClient.interceptors
        if (currentInterceptors.none { it is ConnectivityRetryInterceptor }) {
            val context = serviceFactory.context
            if (context != null) usingClient = usingClient
                    .newBuilder()
                    .addInterceptor(ConnectivityRetryInterceptor(NetworkConnectivityMonitor(context)))
                    .build()
        }

        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(usingClient)
                .build()
    }
}
