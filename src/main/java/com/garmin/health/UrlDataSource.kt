/*
 * Serves a file as a lazily read data source, first downloading it from a URL into a local file
 * when the file is empty or its size disagrees with the expected total. ensureDownloaded starts a
 * background download, and the compare-and-set on downloadJob keeps concurrent callers from
 * launching a second one. read waits on that job and turns unexpected errors into HttpFailure.
 * close releases the reader, deletes the local file and cancels the download scope.
 */
package com.garmin.health

import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.nio.channels.Channels
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class UrlDataSource private constructor(
    private val file: File,
    protected val metadata: FileKey,
    protected val url: String
) : LazyDataSource({ RandomAccessFileReader(file) }) {

    private val scope = CoroutineScope(CoroutineName("UrlDataSource"))
    // Null means no download has started, or the last one was dropped as corrupt or failed;
    // otherwise it holds the running or finished download.
    private val downloadJob = AtomicReference<CompletableDeferred<Unit>?>(null)

    companion object {
        private val logger: Logger = LoggerFactory.getLogger("UrlDataSource")
    }

    @Synchronized
    override fun close() {
        super.close()
        file.delete()
        scope.cancel()
    }

    constructor(
        deviceInfo: DeviceInfo,
        metadata: FileKey,
        url: String
    ) : this(
        CoreTransferUtil.sourceFile(metadata, deviceInfo),
        metadata,
        url
    ) {
    }

    // With an empty url, downloadToFile does nothing, so this source only reads a file that
    // already exists.
    constructor(file: File, metadata: FileKey) : this(
        file = file,
        metadata = metadata,
        url = ""
    )

    override fun getSize(): Long = file.length()

    // A file is corrupt only when a positive expected size is known and a non-empty file differs
    // from it. For example, totalSize 1000 with a 600-byte file is corrupt, while an empty file or
    // a totalSize of 0 never is.
    protected open fun isCorrupt(): Boolean =
        metadata.totalSize > 0 && file.length() != 0L && file.length() != metadata.totalSize

    /**
     * Starts downloading the file unless it is already there.
     * @return false if the file already exists or the download has completed, otherwise true.
     */
    fun ensureDownloaded(): Boolean {
        // Skipped while a download is running, so a file that is still being written is not
        // deleted mid-transfer.
        if (downloadJob.get()?.isActive != true && this.isCorrupt()) {
            logger.warn("Delete invalid file: Metadata(" + metadata.totalSize + "B), File(" + file.length() + ")B")
            file.delete()
            downloadJob.set(null)
        }
        if (file.length() == 0L) {
            val job = CompletableDeferred<Unit>()
            // A failed job is dropped so that a new download can start.
            downloadJob.get()?.let { if (it.isCancelled) downloadJob.compareAndSet(it, null) }
            if (downloadJob.compareAndSet(null, job)) {
                scope.launch {
                    try {
                        downloadToFile(file)
                        job.complete(Unit)
                    } catch (e: Exception) {
                        // A partial file is removed only when no expected size is known, because
                        // isCorrupt cannot detect a truncated file in that case.
                        if (metadata.totalSize <= 0 && file.length() > 0) {
                            logger.warn("Failed download ${e.message}. Remove partial file(${file.length()}B)")
                            file.delete()
                        }
                        job.completeExceptionally(e)
                    }
                }
            }
            // True while the download is still running; false once it has finished, whether it
            // succeeded or failed.
            return !(downloadJob.get()?.isCompleted ?: false)
        }
        return false
    }

    override suspend fun read() {
        try {
            ensureDownloaded()
            // A failed job rethrows its error here. If no job exists because the file was already
            // present, read returns at once.
            downloadJob.get()?.await()
        } catch (e: Exception) {
            // OperationException, including the HttpFailure that wrapException builds, and
            // cancellation pass through unchanged; only other errors are wrapped.
            when (e) {
                is OperationException -> throw e
                is CancellationException -> throw e
                else -> {
                    logger.error("Failed doDownload", e)
                    throw HttpFailure(
                        cause = e,
                        message = "Failed doDownload with unexpected exception: ${e.message}",
                        url = url
                    )
                }
            }
        }
    }

    protected open suspend fun downloadToFile(file: File) {
        if (url.isNotEmpty()) {
            try {
                Channels.newChannel(URL(url).openConnection().inputStream).use { inputChannel ->
                    FileOutputStream(file).use { output ->
                        val outputChannel = output.channel
                        outputChannel.transferFrom(inputChannel, 0, Long.MAX_VALUE)
                    }
                }
            } catch (e: Exception) {
                throw wrapException(e)
            }
        }
    }

    // Maps download errors to OperationException. Lost connectivity becomes NETWORK_UNAVAILABLE.
    // Other request failures become RESOURCE_UNAVAILABLE when the sync service is off, or else an
    // HttpFailure carrying the status code.
    protected fun wrapException(e: Exception): OperationException {
        return when (e) {
            is NetworkException -> OperationException(ErrorCode.NETWORK_UNAVAILABLE, e)
            is RequestFailedException -> when (e.failure) {
                DownloadError.NO_NETWORK_CONNECTIVITY -> OperationException(
                    ErrorCode.NETWORK_UNAVAILABLE,
                    e
                )

                else -> {
                    when {
                        !SyncResponseUtil.isSyncServiceEnabled() ->
                            OperationException(
                                ErrorCode.RESOURCE_UNAVAILABLE,
                                "SYNC Service is not available",
                                e
                            )

                        else ->
                            HttpFailure(
                                cause = e,
                                message = "Failed doDownload with ${e.failure}",
                                statusCode = e.code,
                                url = url
                            )
                    }
                }
            }

            is OperationException -> e
            else -> {
                logger.error("Failed doDownload", e)
                HttpFailure(
                    cause = e,
                    message = "Failed doDownload with unexpected exception: ${e.message}",
                    url = url
                )
            }
        }
    }
}
