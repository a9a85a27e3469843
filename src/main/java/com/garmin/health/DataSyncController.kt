package com.garmin.health

import android.content.Context
import android.net.ConnectivityManager

/**
 * Implementation of the network data sync controller to coordinate file requests and uploads
 *
 * @param uploadConfigSettings The environment provider for the endpoint configuration
 * @param config The config provider lambda for the data sync controller
 *
 */
internal class DataSyncController(private val uploadConfigSettings: ConnectUploadAgent.EnvironmentProvider, private val config: () -> TransferSyncService): RemoteSyncApi {

    /**
     * Implementations can use this method to indicate if the backing client
     * supports remote sync (i.e. has network connection or is otherwise able to)
     *
     * @return true if the client supports remote sync, false otherwise
     */
    override fun isSupported() : Boolean {
        // With no ConnectivityManager or no active network, sync is reported as unsupported.
        val cm = config().getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected ?: false
    }

    /**
     * Client to use for API requests
     */
    private val client: UploadEndpointConfig by lazy {
        // Created on first use so the context from config is not read until a request needs the
        // client.
        UploadEndpointConfig("GCFT#", uploadConfigSettings, config().getContext())
    }

    /**
     * Method used to retrieve a list of data types remotely available on the server.
     *
     * @param device The device for which to fetch data types
     * @param forceRefresh True if the endpoints should be retrieved from remote
     *
     * @return a list of the supported data types
     */
    override suspend fun listFiles(device: DeviceInfo, forceRefresh: Boolean): Collection<String> {
        return try {
            // A null result is turned into an exception so it goes through the same error mapping
            // below.
            client.fetchDataTypes(device.getUnitId(), forceRefresh) ?: throw IllegalStateException("No data types found")
        } catch(t : Throwable) {
            // Failures are reclassified in order: no network first, then an unavailable sync
            // service; only when both look fine is the original error rethrown.
            if(!isSupported()) {
                throw NetworkException()
            } else if(!SyncResponseUtil.checkSyncServiceStatus(uploadConfigSettings.getEnvironment())) {
                throw OperationException(ErrorCode.RESOURCE_UNAVAILABLE, "SYNC Service is not available")
            } else {
                throw t
            }
        }
    }

    /**
     * Updates the configuration timeout for the client
     *
     * @param value The new timeout
     */
    override fun setTimeout(value: Long) {
        // The timeout is applied by clearing the client's cache with the new value.
        client.clearCache(value)
    }

    /**
     * Build a URL to use for download requests
     *
     * @param device The device for which to build a url
     * @param metadata The file metadata key containing the data type used to select the url
     *
     * @return The URL to use (may be blank)
     */
    override fun buildUrl(device: DeviceInfo, metadata: FileKey): String? {
        val (uploadSite, failureCause) = client.getCachedEndpoint(device.getUnitId(), metadata.getDataType())
        // A missing endpoint is only logged when a cause was recorded; the possibly empty value is
        // still returned.
        if (uploadSite.isNullOrEmpty() && failureCause != null) {
            ConnectUploadAgent.logger.warn("No endpoint cached for ${device.getUnitId()} ${metadata.getDataType()}: ${failureCause.message}")
        }
        return uploadSite
    }

    /**
     * Method to upload user data remotely
     *
     * Callers are expected to handle retry discrimination logic consumed by this method.
     *
     * @param device The device from which the data was derived
     * @param settingsProvider Returns connection settings for the upload operation
     * @param dataSource The data source wrapping the data to be uploaded
     * @param filename The filename to use for the upload
     * @param metadata The metadata provided as form data, if supported by the client
     *
     * @return Retry type representing the result of the upload operation
     */
    override suspend fun uploadData(device: DeviceInfo, settingsProvider: SettingsProvider, dataSource: ByteStream, filename: String, metadata: List<Pair<String, String>>): ResponseResult {
        return config().getServerDelegate().uploadFile(
            device.getUnitId(), settingsProvider.getSettings().getId().toString(),
            dataSource, filename, metadata,
            client.isErrorShutdownType(settingsProvider.getSettings().getDataType()),
            "Health-Sdk"
        )
    }

    /**
     * Request file move operation
     *
     * @param expectedSize The expected file size
     * @param sourceUrl The source URL for the data
     * @return The retry type for the move request
     */
    override suspend fun requestToken(expectedSize: Long, sourceUrl: String): ResponseResult {
        return config().getServerDelegate().moveFile(expectedSize, sourceUrl, "Health-Sdk")
    }

    override fun isActive(): Boolean {
        return SyncResponseUtil.isSyncServiceEnabled()
    }


}
