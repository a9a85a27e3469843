package com.garmin.health

/**
 * Requests to the server that keeps the device's files.
 */
interface FirmwareUpdateService {
    val sessionProvider: ServerEnvironment

    suspend fun downloadFileRequest(
        deviceId: Long,
        fileId: Long,
        environmentName: String,
        softwareVersion: String
    ): HttpResponse

    suspend fun uploadFile(
        deviceId: Long,
        environmentName: String,
        dataSource: ByteStream,
        fileName: String,
        headers: List<Pair<String, String>>,
        failIfExists: Boolean,
        fileNameInEnvironment: String
    ): HttpResponse

    suspend fun deleteFile(deviceId: Long, environmentName: String, deviceRegistrationId: String): HttpResponse

    suspend fun getFileInfo(deviceId: Long, environmentName: String): HttpResponse

    /**
     * Without the optional arguments the check is neither an operator's nor forced, with no
     * software version.
     */
    @Throws(SoftwareUpdateCheckException::class)
    suspend fun checkDeviceFirmwareUpdate(
        deviceId: Long,
        firmwareArray: ByteArray,
        isOperator: Boolean = false,
        forceCheck: Boolean = false,
        softwareVersion: String? = null
    ): DeviceSoftwareUpdateResponse

    suspend fun renameFile(deviceId: Long, environmentName: String, oldName: String): HttpResponse

    suspend fun moveFile(deviceId: Long, environmentName: String, deviceRegistrationId: String): HttpResponse
}
