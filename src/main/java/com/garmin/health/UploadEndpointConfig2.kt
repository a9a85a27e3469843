package com.garmin.health

import android.content.Context

import com.garmin.android.lib.connectdevicesync.SyncConstants.SyncFailureReason
import com.garmin.health.UploadEndpointConfig.UploadConfigCallback
import com.garmin.health.UploadEndpointConfig.UploadConfigException

import kotlinx.coroutines.runBlocking

/**
 * Serves the upload endpoint URL for a data type of a connected device.
 *
 * @param context Context whose application context is used.
 */
class UploadEndpointConfig2 private constructor(context: Context) {
    private val appContext = context.applicationContext
    private val logger = LogManager.getLogger(TAG)

    /**
     * The client for upload endpoint configuration
     */
    private val configClient =
        UploadEndpointConfig("SYNC#", object : UploadConfigCallback {
            // Environment, override URL and background state are read from ServerClient on every
            // call, so changes there apply to later lookups.
            override fun getEnvironment(): ServerEnvironment {
                return ServerClient.dataCallback.environment
            }
            override fun getOverrideUrl(): String? {
                return ServerClient.dataCallback.getUnitName()
            }
            override fun isBackgroundSync(): Boolean {
                return ServerClient.dataCallback.isBackgroundSync()
            }
            override fun getClientId(): String {
                return "ConnectMobile"
            }
        }, appContext)

    /**
     * @param deviceId The id of the device for the endpoint in question.
     * @return The set of data types configured for the deviceId, or null on failure.
     */
    fun getUploadEndpointSet(deviceId: Long): Set<String>? {
        // Blocks the calling thread until the fetch finishes. Any exception becomes null, so
        // callers cannot tell failure from absence. getConfigError reports the cause.
        return runBlocking {
            try {
                configClient.fetchDataTypes(deviceId, true)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Returns a SyncFailureReason with the exception details of the last upload config error for the deviceId, or
     * null if there is none.
     */
    fun getConfigError(deviceId: Long): SyncFailureReason? {
        val lastError = configClient.getLastError(deviceId) ?: return null

        // ErrorType values without a listed mapping yield null, the same result as having no
        // error.
        val failureReason = when (lastError.type) {
            UploadConfigException.ErrorType.JSON_EXCEPTION -> SyncFailureReason.JSON_EXCEPTION
            UploadConfigException.ErrorType.EMPTY_SERVER_RESPONSE -> SyncFailureReason.EMPTY_SERVER_RESPONSE
            UploadConfigException.ErrorType.OMT_EXCEPTION_MESSAGE -> SyncFailureReason.OMT_EXCEPTION_MESSAGE
            UploadConfigException.ErrorType.INVALID_SERVER_ENDPOINT -> SyncFailureReason.INVALID_SERVER_ENDPOINT
            UploadConfigException.ErrorType.REMOTE_DEVICE_EXCEPTION -> SyncFailureReason.REMOTE_DEVICE_EXCEPTION
            UploadConfigException.ErrorType.UNEXPECTED_SERVER_RESPONSE -> SyncFailureReason.UNEXPECTED_SERVER_RESPONSE
            UploadConfigException.ErrorType.NO_RESPONSE_ON_UPLOAD_CONFIG -> SyncFailureReason.NO_RESPONSE_ON_UPLOAD_CONFIG
            else -> null
        }

        // The message is attached only when a mapping exists.
        failureReason?.setExceptionDetails(lastError.message)
        return failureReason
    }

    /**
     * Gets the upload endpoint for the given device, file type and file sub type.
     *
     * @param gdiProxy Used to read the device value for the file sub type.
     * @param deviceId The device identifier the value is for.
     * @param fileType The file type to get the endpoints for.
     * @param fileSubType The file sub type to get the endpoints for.
     *
     * @return An upload endpoint `String`; returns null if none is found.
     */
    fun getUploadEndpoint(
        gdiProxy: DeviceSyncHandler2,
        deviceId: Long,
        fileType: Byte,
        fileSubType: Byte
    ): String? {
        // Blocks the calling thread while the endpoint is resolved.
        return runBlocking {

            // A device id of -1 or below, and the activity type summary sub type, never get an
            // endpoint.
            if (deviceId <= NO_VALUE || fileSubType.toShort() == DeviceTypeCode.ACTIVITY_SUMMARY.code) {
                return@runBlocking null
            }

            // Obtain the device DI profiles
            val deviceProfile = DeviceManager2.getInstance(appContext).deviceRegistry.getProfilesSince(deviceId)
            var argString: String? = null
            // Uses the first profile whose MAC address yields a string for this sub type. Later
            // profiles are not consulted.
            for (deviceInfoProfile in deviceProfile) {
                argString = gdiProxy.resolveGarminDeviceFileType(deviceInfoProfile.macAddress, fileSubType)
                if (argString != null) {
                    break
                }
            }
            // An empty string is treated the same as no value.
            if (argString.isNullOrEmpty()) {
                return@runBlocking null
            }
            val endpoint = configClient.getEndpointUrl(deviceId, argString, false)

            logger.debug("getUploadEndpoint: ${endpoint} for device ID [${deviceId}], aFileType [${fileType.toInt()}], aFileSubType [${fileSubType.toInt()}]")

            endpoint
        }
    }

    /**
     * True only for the single byte pair -1 and -11.
     */
    fun isUnsupportedPair(fileType: Byte, fileSubType: Byte): Boolean {
        return fileType == (-1).toByte() &&
            fileSubType == (-11).toByte()
    }

    companion object {
        private const val TAG = "SYNC#UploadEndpointConfig"

        private const val NO_VALUE = -1L

        /**
         * Internal instance of this singleton
         */
        @Volatile
        private var instance: UploadEndpointConfig2? = null

        /**
         * Access this singleton
         *
         * @param context Application context.
         */
        @JvmStatic
        fun getInstance(context: Context): UploadEndpointConfig2 {
            // Double-checked locking on the volatile field ensures only one instance is built. The
            // first caller's context is used, and later contexts are ignored.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = UploadEndpointConfig2(context)
                    }
                }
            }

            return instance!!
        }
    }
}
