package com.garmin.health

import com.garmin.sync.omt.FirmwareUpdate
import java.io.File

/**
 * Can download from a remote source to local file
 */
open class FirmwareDownloadTask private constructor(
    protected val deviceInfo: DeviceInfo,
    protected val deviceMessageDto: DeviceMessage?,
    protected val firmwareUpdate: FirmwareUpdate?,
    metadata: FileKey,
    url: String,
    protected val logPrefix: String = "CFT#"
): UrlDataSource(deviceInfo, metadata, url) {
    protected open val retryPolicy
        get() = ServiceLocator.getInstance().getEnvironment()

    constructor(
        deviceInfo: DeviceInfo,
        deviceMessageDto: DeviceMessage,
        metadata: FileKey,
        logPrefix: String
    ) : this(
        deviceInfo = deviceInfo,
        deviceMessageDto = deviceMessageDto,
        firmwareUpdate =  null,
        metadata = metadata,
        url = deviceMessageDto.firmwareOrDeviceVersion!!,
        logPrefix = logPrefix
    )

    constructor(
        deviceInfo: DeviceInfo,
        firmwareUpdate: FirmwareUpdate,
        metadata: FileKey
    ) : this(
        deviceInfo = deviceInfo,
        deviceMessageDto = null,
        firmwareUpdate = firmwareUpdate,
        metadata = metadata,
        url = firmwareUpdate.remoteUrl.toString()
    )

    override suspend fun downloadToFile(targetFile: File) {
        try {
            val downloadStrategy = SwDownloadStrategy(logPrefix)

            // A device message takes priority; the firmware update path runs only when no message
            // was given, with a missing file size passed as 0.
            val result = deviceMessageDto?.let {
                downloadStrategy.downloadSoftwareUpdate(it, targetFile, retryPolicy.appContext, retryPolicy.isAppVisible)
            } ?: downloadStrategy.downloadSoftwareUpdateFile(
                deviceInfo.unitId,
                firmwareUpdate?.remoteUrl?.toString(),
                firmwareUpdate?.fileSize ?: 0,
                targetFile,
                retryPolicy.appContext,
                retryPolicy.isAppVisible
            )

            // A non-positive expected size skips the size check, so only files with a known total
            // size are compared against the downloaded byte count.
            val expectedSize = metadata.totalSize
            val fileSize = result.fileSize
            if (expectedSize > 0 && expectedSize != fileSize) {
                // The partial or wrong-sized file is removed before failing, so a later attempt
                // never finds it and treats it as complete.
                targetFile.delete()
                throw createMismatchException(metadata, url, fileSize)
            }

            // Existence is checked on the path the strategy reports, which can differ from
            // targetFile.
            val f = File(result.directory, result.fileName)
            if (!f.exists()) {
                throw DownloadException(null, "SW File " + result.fileName + " does not exist", url = url)
            }

            // Catches a server error or login page saved in place of the binary; the file is
            // deleted so it is never flashed.
            if (!FileChecker.isFileContentValid(targetFile)) {
                targetFile.delete()
                throw DownloadException(null, "SW File " + result.fileName + " contents contain HTML instead of valid content", url = url)
            }

        } catch (e: Exception) {
            // Every failure, including the DownloadExceptions thrown above, goes through
            // wrapException before leaving this method.
            throw wrapException(e)
        }
    }

    companion object {
        fun createMismatchException(metadata: FileKey, url: String, downloadSize: Long): DownloadException {
            return DownloadException(
                IllegalStateException("mismatch between expected size ${metadata.totalSize} and downloaded size $downloadSize"),
                "Failed SW doDownload mismatch between expected size", url = url
            )
        }
    }
}
