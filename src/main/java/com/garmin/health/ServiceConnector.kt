/*
 * Sends the device service's HTTP calls through a Retrofit interface built on first use, runs each
 * call blocking on the IO dispatcher and wraps Retrofit's answer as an HttpResponse. The factory
 * supplies the environment that gives the host, an optional override URL and the OkHttp client.
 * Only checkDeviceFirmwareUpdate reads the answer itself and turns it into a parsed object or an
 * exception; the other methods return the HttpResponse for the caller to read.
 */
package com.garmin.health

import android.content.Context
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Client of the device service. Each request goes through [DeviceMessageService] on the API host of
 * the factory's environment, or on its override URL when one is set, and comes back as an
 * [HttpResponse].
 */
open class ServiceConnector(
    tag: String,
    val config: ServiceFactory,
) : FirmwareUpdateService {

    /**
     * Supplies what the connector needs to reach the device service.
     */
    interface ServiceFactory {
        /**
         * Its hostName forms the base URL when overrideUrl is null, and it is what sessionProvider
         * returns.
         */
        val environment: ServerEnvironment
        val context: Context?

        /**
         * Base URL used instead of the environment's API host; none by default.
         */
        val overrideUrl: String?
            get() = null

        /**
         * The client requests are sent with, or null to use a plain one.
         */
        fun getHttpClient(tag: String?): OkHttpClient?
    }

    companion object {
        /**
         * Server answers after which the same request may succeed later.
         */
        val retryCodes: Collection<Int> = setOf(408, 429, 500, 502, 503, 504)
    }

    /**
     * The logger name is the tag followed by ServiceConnector; for tag "Fw" it is
     * "FwServiceConnector", so connectors with different tags log separately.
     */
    private val logger: Logger = LoggerFactory.getLogger("${tag}ServiceConnector")

    /**
     * Built once, on the first request, under Kotlin's default synchronized lazy; later changes to
     * the factory's URL or client are not seen. Trailing slashes are trimmed and exactly one is
     * added back, so an override ending in two slashes ends in one.
     */
    private val service: DeviceMessageService by lazy {
        // Retrofit requires a base URL that ends with a slash.
        val baseUrl = (config.overrideUrl ?: "https://${config.environment.hostName}").trimEnd('/') + "/"
        // A null client from the factory falls back to a new default OkHttpClient.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(config.getHttpClient(tag) ?: OkHttpClient())
            .build()
            .create(DeviceMessageService::class.java)
    }

    /**
     * Read from the factory on every access rather than cached.
     */
    override val sessionProvider: ServerEnvironment
        get() = config.environment

    /**
     * The call is created inside withContext, so both its creation and the blocking execute run on
     * the IO dispatcher, off the caller's thread.
     */
    private suspend fun execute(call: () -> Call<ResponseBody>): HttpResponse = withContext(Dispatchers.IO) {
        val request = call()
        logger.debug("${request.request().method} ${request.request().url}")
        // execute() blocks until the response arrives; a network failure throws out of this method
        // instead of becoming an HttpResponse.
        HttpResponseWrapper.create(request.execute())
    }

    /**
     * Sets the status of the device message [fileId].
     */
    override suspend fun downloadFileRequest(
        deviceId: Long,
        fileId: Long,
        environmentName: String,
        softwareVersion: String?
    ): HttpResponse = execute { service.ackDeviceMessage(fileId, environmentName, softwareVersion) }

    /**
     * Posts [dataSource] as the file part [environmentName] to the URL [fileName], with [headers].
     */
    override suspend fun uploadFile(
        deviceId: Long,
        environmentName: String,
        dataSource: ByteStream,
        fileName: String,
        headers: List<Pair<String, String>>,
        failIfExists: Boolean,
        fileNameInEnvironment: String?
    ): HttpResponse {
        // The whole stream is read into memory on the IO dispatcher, using its size as the number
        // of bytes to read.
        val bytes = withContext(Dispatchers.IO) { dataSource.readBytes(dataSource.size.toInt()) }
        // The form field is always named "file", and environmentName becomes the part's file name.
        val part = MultipartBody.Part.createFormData(
            "file",
            environmentName,
            bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        // With duplicate header names in the list, toMap keeps the last pair.
        val allHeaders = headers.toMap().toMutableMap()
        // When given, fileNameInEnvironment goes in the LIBRARY_VERSION_HEADER header and replaces
        // any pair with that name.
        fileNameInEnvironment?.let { allHeaders[DeviceMessageService.LIBRARY_VERSION_HEADER] = it }
        return execute { service.uploadFile(fileName, part, allHeaders) }
    }

    /**
     * Reads the device message at the path [environmentName] of the service.
     */
    override suspend fun deleteFile(deviceId: Long, environmentName: String, deviceRegistrationId: String?): HttpResponse =
        execute { service.getFitDeviceMessage(environmentName, deviceRegistrationId) }

    /**
     * Lists the messages waiting for the device [deviceId].
     */
    override suspend fun getFileInfo(deviceId: Long, environmentName: String?): HttpResponse =
        execute { service.getDeviceMessages(deviceId, environmentName) }

    /**
     * Asks the service for software updates of the device described by [firmwareArray].
     */
    @Throws(SoftwareUpdateCheckException::class)
    override suspend fun checkDeviceFirmwareUpdate(
        deviceId: Long,
        firmwareArray: ByteArray,
        isOperator: Boolean,
        forceCheck: Boolean,
        softwareVersion: String?
    ): DeviceSoftwareUpdateResponse {
        // Any failure while building or sending the request is wrapped in
        // SoftwareUpdateCheckException with no status code.
        val response = try {
            execute {
                // The second argument is the negation of isOperator and both flags go as strings,
                // so isOperator true with forceCheck false sends "false" and "false".
                service.checkSoftwareUpdate(
                    firmwareArray.toRequestBody("application/xml".toMediaTypeOrNull()),
                    (!isOperator).toString(),
                    forceCheck.toString(),
                    softwareVersion
                )
            }
        } catch (e: Exception) {
            throw SoftwareUpdateCheckException(e)
        }
        // An answer that carries an exception fails with its status code as well.
        response.exception?.let { throw SoftwareUpdateCheckException(it, response.statusCode) }
        // Null or non-string data parses as "{}", giving an object with default fields instead of
        // failing.
        return Gson().fromJson(response.data as? String ?: "{}", DeviceSoftwareUpdateResponse::class.java)
    }

    /**
     * Reads the file at the absolute URL [environmentName].
     */
    override suspend fun renameFile(deviceId: Long, environmentName: String, oldName: String?): HttpResponse =
        execute { service.getBinaryFile(environmentName, oldName) }

    /**
     * Reads the status of an upload at the URL [environmentName].
     */
    override suspend fun moveFile(deviceId: Long, environmentName: String, deviceRegistrationId: String?): HttpResponse =
        execute { service.getUploadStatus(environmentName, deviceRegistrationId) }
}
