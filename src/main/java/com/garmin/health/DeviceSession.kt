/*
 * Routes data-transfer service messages between a device channel and per-transfer tasks. send
 * registers a download task under a fresh request ID, then launches a coroutine that waits for the
 * transfer to end, drops the task and reports the result. accept receives device requests and
 * hands each one, by its ID, to the matching download or upload task; an unknown ID is answered
 * with INVALID_ID. receive registers an upload task and suspends until its data arrives. mergeFrom
 * must run before send, receive, accept or onConnectionClosed, because it sets the lateinit scope,
 * logger and channel; each session map is guarded by synchronizing on the map itself.
 */
package com.garmin.health

import com.garmin.proto.datatransfer.GDIDataTransferUtil
import com.garmin.proto.generated.GDIDataTransferProto
import com.garmin.proto.generated.GDISmartProto
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.BiConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.google.protobuf.ExtensionRegistryLite

/**
 * When no timeout is given, each task gets defaultTimeoutMillis, which is 30,000 ms.
 */
class DeviceSession(
    private val clock: TimeSource = TimeSource.holder.source,
    private val timeoutMillis: Long = defaultTimeoutMillis,
) : SmartMessageHandler, ByteTransport {
    /**
     * Download tasks for outgoing data, keyed by request ID; send adds an entry, and startDownload
     * removes it when the transfer ends.
     */
    private val downloadSessions = mutableMapOf<Int, DataDownloadTask>()
    /**
     * Upload tasks for incoming data, keyed by transfer ID; an entry lives only while receive is
     * suspended.
     */
    private val uploadSessions = mutableMapOf<Int, DataUploadTask>()
    /**
     * getAndIncrement returns the value before the increment, so the first send gets ID 0 and the
     * second gets 1.
     */
    private val requestIdCounter = AtomicInteger()
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var logger: Logger
    private lateinit var messenger: SmartChannel

    /**
     * Always returns an empty immutable set.
     */
    override fun getKnownIds(): Set<Int> {
        return Collections.emptySet()
    }

    /**
     * Returns at once with the request ID; completion arrives later through onComplete, after the
     * task has been removed from downloadSessions.
     */
    override fun send(data: ByteArray, onComplete: (Result<Unit>) -> Unit, onProgress: (Int, Int) -> Unit): Int {
        // Allocate a request ID for this transfer
        val requestId = requestIdCounter.getAndIncrement()

        // Initialize the session to await requests for data chunks
        val task = DataDownloadTask(requestId, data, timeoutMillis, clock, onProgress)
        // The task is registered before the coroutine starts, so a device request for this ID that
        // arrives right away finds it.
        synchronized(downloadSessions) {
            downloadSessions[requestId] = task
        }

        // Start the download operations in a coroutine
        coroutineScope.launch {
            supervisorScope {
                startDownload(task, onComplete, this@DeviceSession, requestId)
            }
        }
        return requestId
    }

    /**
     * The continuation's context holds only the dispatcher. Resuming it passes (value, null) on
     * success and (null, exception) on failure to onFinished.
     */
    override fun <R> createContinuation(onFinished: BiConsumer<R?, Throwable?>, dispatcher: CoroutineDispatcher): Continuation<R> {
        return object : Continuation<R> {
            override val context: CoroutineContext = dispatcher

            override fun resumeWith(result: Result<R>) {
                onFinished.accept(result.getOrNull(), result.exceptionOrNull())
            }
        }
    }

    @Throws(ChainedException::class)
    override suspend fun receive(transferId: Int, expectedSize: Int, onProgress: (Int, Int) -> Unit): ByteArray {
        // Initialize the session to await upload data
        val task = DataUploadTask(transferId, messenger, expectedSize, timeoutMillis, clock, onProgress)
        synchronized(uploadSessions) {
            uploadSessions[transferId] = task
        }
        // The finally block removes the entry on success, failure or cancellation alike, so a
        // later request with this ID is answered with INVALID_ID.
        return try {
            task.awaitUploadData()
        } finally {
            synchronized(uploadSessions) {
                uploadSessions.remove(transferId)
            }
        }
    }

    override fun mergeFrom(deviceInfo: DeviceInfo, messenger: SmartChannel, extensionRegistry: ExtensionRegistryLite) {
        val logName = "DT#DataTransferService [${deviceInfo.name}]"
        // The scope name and logger name both include the device name, so log lines and coroutines
        // can be traced to one device.
        coroutineScope = CoroutineScope(CoroutineName(logName))
        logger = LoggerFactory.getLogger(logName)
        this.messenger = messenger
        messenger.setListener(this)
        // Adds the data-transfer extensions to the given registry, which
        // GDIDataTransferUtil.getService can then read from a Smart message.
        GDIDataTransferUtil.registerExtensions(extensionRegistry)
    }

    override fun onConnectionClosed(connectionId: String) {
        // Take the sessions out under the lock, cancel them outside of it
        val downloads = synchronized(downloadSessions) {
            downloadSessions.values.toList().also { downloadSessions.clear() }
        }
        // Tasks are cancelled after the lock is released, so cancellation code never runs while
        // the map lock is held.
        downloads.forEach { it.cancel() }
        val uploads = synchronized(uploadSessions) {
            uploadSessions.values.toList().also { uploadSessions.clear() }
        }
        uploads.forEach { it.cancel() }
        // Cancelling the scope also stops request handlers and download waits that are still
        // running in it.
        coroutineScope.cancel("DataTransferService closed")
    }

    /**
     * Returns true only when the service payload holds a download or an upload request. A null
     * payload or any other message returns false and is left unclaimed.
     */
    override fun accept(smart: GDISmartProto.Smart, responder: SmartMessageSender): Boolean {
        val message = GDIDataTransferUtil.getService(smart)
        if (message?.hasDataDownloadRequest() == true) {
            handleDownloadRequest(message.dataDownloadRequest, responder)
            return true
        }
        if (message?.hasDataUploadRequest() == true) {
            handleUploadRequest(message.dataUploadRequest, responder)
            return true
        }
        return false
    }

    private fun handleDownloadRequest(request: GDIDataTransferProto.DataDownloadRequest, responder: SmartMessageSender) {
        coroutineScope.launch {
            supervisorScope {
                // Only the lookup runs under the lock; the task handles the request outside it.
                val task = synchronized(downloadSessions) {
                    downloadSessions[request.id]
                }
                if (task != null) {
                    task.handleRequest(request, responder)
                } else {
                    logger.warn("Received data download request with unexpected ID ${request.id}")
                    // Offset 0 is sent because no data was served for an unknown ID.
                    val response = GDIDataTransferProto.DataDownloadResponse.newBuilder()
                        .setId(request.id)
                        .setOffset(0)
                        .setStatus(GDIDataTransferProto.DataDownloadResponse.Status.INVALID_ID)
                    val smart = GDIDataTransferUtil.createSmart(
                        GDIDataTransferProto.DataTransferService.newBuilder().setDataDownloadResponse(response)
                    )
                    try {
                        responder.sendSmartMessage(smart)
                    } catch (protobufException: ProtobufException) {
                        logger.error("Failed to send protobuf response", protobufException)
                    }
                }
            }
        }
    }

    private fun handleUploadRequest(request: GDIDataTransferProto.DataUploadRequest, responder: SmartMessageSender) {
        coroutineScope.launch {
            supervisorScope {
                val task = synchronized(uploadSessions) {
                    uploadSessions[request.id]
                }
                // Unlike downloads, the upload task is asked to handle a data request and is given
                // the responder.
                if (task != null) {
                    task.handleDataRequest(request, responder)
                } else {
                    logger.warn("Received data upload request with unexpected ID ${request.id}")
                    val response = GDIDataTransferProto.DataUploadResponse.newBuilder()
                        .setId(request.id)
                        .setStatus(GDIDataTransferProto.DataUploadResponse.Status.INVALID_ID)
                    val smart = GDIDataTransferUtil.createSmart(
                        GDIDataTransferProto.DataTransferService.newBuilder().setDataUploadResponse(response)
                    )
                    try {
                        responder.sendSmartMessage(smart)
                    } catch (protobufException: ProtobufException) {
                        logger.error("Failed to send protobuf response", protobufException)
                    }
                }
            }
        }
    }

    /**
     * Waits for the download to finish, removes it from the sessions and reports the outcome.
     */
    private suspend fun startDownload(task: DataDownloadTask, onComplete: (Result<Unit>) -> Unit, session: DeviceSession, requestId: Int) {
        // Catching Exception turns any failure, including a timeout, into a failed Result, so
        // removal and onComplete still run.
        val result = try {
            task.transferWithTimeout()
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
        // send passes this@DeviceSession as session, so this is the same map that send filled.
        synchronized(session.downloadSessions) {
            session.downloadSessions.remove(requestId)
        }
        onComplete(result)
    }

    companion object {
        private const val defaultTimeoutMillis: Long = 30 * 1000
    }
}
