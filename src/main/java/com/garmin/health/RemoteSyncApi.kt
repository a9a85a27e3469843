/*
 * Contract with the upload server: listing a device's files, building URLs, fetching tokens and
 * uploading data, with the network calls declared as suspend functions.
 */
package com.garmin.health

/**
 * Remote side of the upload agent: the data types and endpoints the server takes, and the uploads
 * themselves.
 */
interface RemoteSyncApi {
    /**
     * Makes these checked exceptions visible to Java callers; in a coroutine they surface from the
     * suspending call itself.
     */
    @Throws(UploadEndpointConfig.UploadConfigException::class, OperationException::class, NetworkException::class)
    suspend fun listFiles(dataSource: DeviceInfo, countOnly: Boolean): Collection<String>

    fun buildUrl(dataSource: DeviceInfo, callback: FileKey): String?

    suspend fun requestToken(id: Long, value: String): HttpResponse

    fun setTimeout(milliseconds: Long)

    suspend fun uploadData(dataSource: DeviceInfo, settings: SettingsProvider, callback: ByteStream, tokenProvider: String, path: List<Pair<String, String>>): HttpResponse

    val isActive: Boolean

    val isSupported: Boolean

    /**
     * Both defaults return true no matter which api is asked.
     */
    fun canRetry(): Boolean = true

    fun canCancel(): Boolean = true
}
