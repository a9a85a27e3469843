/*
 * Downloads a device message's file through a FitDownloadStrategy built from the shared
 * CoreTransferHelper configuration, then checks the result before returning. downloadToFile needs
 * that configuration to be a TransferSyncService. It writes into the given file and throws on an
 * empty response, a missing file, a zero-length file or content that fails validation. Any
 * exception raised inside the try, including those checks, passes through wrapException before
 * leaving.
 */
package com.garmin.health

import java.io.File

internal class ConnectFileDownloader(
    deviceInfo: DeviceInfo,
    private val deviceMessageDto: DeviceMessage,
    metadata: FileKey,
) : UrlDataSource(deviceInfo, metadata, deviceMessageDto.metaModel!!) {
    override suspend fun downloadToFile(file: File) {
        // The nullable cast turns a null configuration into the IllegalArgumentException below,
        // while a non-null configuration of another type throws ClassCastException from the cast
        // itself; both happen outside the try, so neither is wrapped.
        val config =
            CoreTransferHelper.getInstance().configuration as TransferSyncService?
                ?: throw IllegalArgumentException("Associated config must be ConnectTransferConfiguration or subclass")

        try {
            val downloadStrategy =
                FitDownloadStrategy(
                    "GCFT#",
                    config.serverDelegate,
                )

            val fdud = deviceMessageDto

            // This gets our file
            // check responses
            val response =
                downloadStrategy.downloadFileContent(fdud, file, config.getAppContext(), "Health-Sdk")!!

            // A zero size is classified by HTTP code: 204 gives RequestFailedException with
            // CONTENT_DOES_NOT_EXIST and the code, while 404 or a null code gives a generic
            // HttpFailure.
            if (response.fileSize == 0L) {
                throw response.httpCode?.let {
                    if (it in 200..299) {
                        RequestFailedException(
                            DownloadError.CONTENT_DOES_NOT_EXIST,
                            "Successful (${response.httpCode}) but empty response",
                            url,
                            response.httpCode,
                        )
                    } else {
                        HttpFailure(
                            null,
                            "Failed GC doDownload with empty response size",
                            null,
                            url,
                        )
                    }
                } ?: HttpFailure(null, "Failed GC doDownload with empty response size", null, url)
            } else if (!File(response.fileDir, response.fileName).exists()) {
                // Existence and length are checked at response.fileDir/response.fileName, not at
                // the file argument.
                throw HttpFailure(null, "GC File ${response.fileName} does not exist", null, url)
            } else if (File(response.fileDir, response.fileName).length() == 0L) {
                throw HttpFailure(null, "GC File ${response.fileName} does not contain data", null, url)
            } else if (fdud.metaSerialNumber == "FIT" &&
                !FileChecker.isValidFile(
                    response.fileDir,
                    response.fileName,
                )
            ) {
                // FIT validation runs only when metaSerialNumber equals "FIT".
                throw HttpFailure(
                    null,
                    "FIT File ${response.fileName} could not be validated",
                    null,
                    url,
                )
            } else if (!FileChecker.isFileContentValid(file)) {
                // Check that the downloaded file content is valid.
                throw HttpFailure(
                    null,
                    "GC File ${response.fileName} could not be validated",
                    null,
                    url,
                )
            } else {
                // Reached only after every check passes.
                return
            }
        } catch (e: Exception) {
            // Rethrows all failures, including the HttpFailure and RequestFailedException thrown
            // above, in wrapped form.
            throw wrapException(e)
        }
    }
}
