/*
 * Adapts a CoreTransferManager to the SyncService2 interface, turning its callback-based sync and
 * transfer requests into suspend functions and sending listener events through EventNotifier. Sync
 * requests pass a SyncPlan to manager.requestSync and wrap each reported status in a
 * BatchTransfer. Phone-to-device transfers are built as TransferItems and handed to
 * manager.queueOrSendItem, and wrapper listeners resume the suspended caller. Device XML reads go
 * through a DeviceXmlReadAgent, which compares the device's file listing with a cached copy and
 * falls back to that cache when listing or reading fails. Continuations are wrapped by once(), so
 * a listener that fires repeatedly resumes its caller only one time.
 */
package com.garmin.health

import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class FileTransferHandler(private val manager: CoreTransferManager) : SyncService2 {
    /**
     * Both getters read the manager again on every access, so they always reflect what the manager
     * currently holds.
     */
    private val logger get() = manager.logger
    val context get() = manager.device

    override fun getActiveRequest(): Priority? = manager.activeRequest
    override fun checkDownloadQueue() {
        manager.checkDownloadQueue()
    }

    override fun getTransferStatus(fileId: UUID) = manager.getTransferStatus(fileId)

    /**
     * Forces both the download-source check and the device file list check, flushes device files,
     * then suspends like startSync until the first reported status.
     */
    override suspend fun fetchSyncStatus(): BatchTransfer = startSync(
        SyncPlan.create(checkDownloadSources = SyncPlan.CheckMode.FORCED, checkDeviceFileList = SyncPlan.CheckMode.FORCED, doFlushDeviceFiles = true)
    )

    /**
     * The continuation is resumed from the first callback. Later callbacks from the same request
     * are ignored.
     */
    override suspend fun startSync(plan: SyncPlan?): BatchTransfer = suspendCoroutine { c ->
        val continuation = c.once()
        // If requestUserSync throws synchronously, the caller gets that exception, and the once()
        // guard drops any callback that arrives afterwards.
        try {
            // A null plan is replaced by a default SyncPlan.
            requestUserSync(plan ?: SyncPlan()) {
                continuation.resume(it)
            }
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }

    override fun requestUserSync(options: SyncPlan, callback: ((BatchTransfer) -> Unit)?) {
        // A plan naming specific download or upload data types runs at the manager's preferred
        // priority, so a plan with only downloadDataTypes set gets preferredPriorityOf. Every
        // other plan is a general user-initiated sync.
        val basePriority = if (options.downloadDataTypes != null || options.uploadDataTypes != null) {
            CoreTransferManager.preferredPriorityOf
        } else {
            Priority.USER_INITIATED_GENERAL
        }
        logger.info("requestUserSync($basePriority)")
        manager.requestSync(options.withTransferType(basePriority)) { status, error ->
            // A started sync reports the manager's active priority
            val priority = if (status == TransferStatus.STARTED) {
                // A STARTED report carries the manager's active request, which can differ from
                // basePriority. AUTOMATIC_ALLOWED is used when nothing is active.
                this@FileTransferHandler.activeRequest ?: Priority.AUTOMATIC_ALLOWED
            } else {
                basePriority
            }
            // The resolved priority is logged only when it differs from the requested one.
            if (basePriority == priority) {
                logger.info("requestUserSync($basePriority) - $status - $error")
            } else {
                logger.info("requestUserSync($basePriority) - $priority - $status - $error")
            }
            // The callback runs on EventNotifier rather than inside the manager's callback.
            EventNotifier.launch {
                callback?.invoke(BatchTransfer(context, priority, status, error))
            }
        }
    }

    override fun observeSyncResult(
        options: SyncPlan,
        function: ((TransferStatus, OperationException?) -> Unit)?
    ) {
        // Unlike requestUserSync, the options go to the manager unchanged with no priority
        // applied, and the raw status and error are forwarded.
        manager.requestSync(options) { event, ex ->
            function?.let {
                EventNotifier.launch {
                    function(event, ex)
                }
            }
        }
    }

    override suspend fun removeFlags(uuid: UUID, collection: Collection<UUID>) {
        logger.debug("removeFlags for $uuid [${collection.joinToString()}]")
        // An empty collection skips the lookup. When no property exists for the device's name,
        // nothing is deleted.
        if (collection.isNotEmpty()) {
            manager.helper.getProperty(context.name)?.deleteFiles(uuid, collection)
        }
    }

    override suspend fun cancelTransfer(uuid: UUID) {
        manager.cancelTransfer(uuid, OperationException(ErrorCode.CANCELLED_BY_APP, "Cancelled by app manager"))
    }

    @Throws(OperationException::class)
    override suspend fun requestDeviceXml(
        preferCache: Boolean,
        listener: ResponseListener10?
    ) = supervisorScope {
        readDeviceXmlInternal(preferCache, listener)
    }

    /**
     * @return Pair<ByteArray?, UUID?> XML Byte array + the id of the read xml file (and therefore the loaded xml)
     */
    @Throws(OperationException::class)
    private suspend fun readDeviceXmlInternal(
        preferCache: Boolean,
        listener: ResponseListener10?
    ): Pair<ByteArray?, UUID?> {
        // The agent must be registered among the upload destinations, and the first
        // DeviceXmlReadAgent found is used. If there is none, the call throws and does not fall
        // back to the cache.
        val deviceAgent = manager.helper.deviceInfo.uploadDestinations
            .filterIsInstance(DeviceXmlReadAgent::class.java)
            .firstOrNull()
            ?:
            throw OperationException(
                ErrorCode.AGENT_INTERNAL_ERROR,
                "DeviceXmlReadAgent required to read device xml through TransferManager"
            )
        deviceAgent.handleDevice(context)
        // Returns the locally stored XML and its file id, and either of them may be null.
        val xmlWithId = deviceAgent.loadXmlBlocking(context)
        val (cached, cachedId) = xmlWithId
        // With preferCache set, a non-empty cache is returned without contacting the device. An
        // empty array counts as no cache.
        if (preferCache && cached?.isNotEmpty() == true) {
            return xmlWithId
        }
        // A device with no file lister is treated as not connected: the cache is returned if
        // present, otherwise DeviceNotConnectedException is thrown.
        val fileLister = manager.helper.getProperty(context.name)
            ?: return fallbackToCache(DeviceNotConnectedException(), cached, cachedId)

        val files = try {
            fileLister.listFiles(deviceAgent.storage)
        } catch (ex: Exception) {
            logger.warn("listFiles failed: ${ex.message} CacheAvailable:${cached != null}")
            // When the filtered listing fails, a non-empty cache wins at once. Otherwise the
            // listing is retried with an empty filter set.
            if (cached?.isNotEmpty() == true) {
                return xmlWithId
            }

            try {
                fileLister.listFiles(FilterOptions(emptySet()))
            } catch (ex2: Exception) {
                // Both listings failed, so the only possible result is the cache.
                return fallbackToCache(OperationException(
                    ErrorCode.DEVICE_LIST_FILES_FAILED,
                    "Unable to lookup Device XML id: ${ex2.message}",
                    ex2
                ), cached, cachedId)
            }
        }
        // Only the first entry of type "GDXml" is considered.
        val xmlEntry = files.files.find { it.dataType == "GDXml" }
        if (xmlEntry != null) {
            val foundXml = xmlEntry.toMetadata()
            // The cache counts as current only when the ids match and its byte count equals
            // totalSize. With the same id, a 2048-byte cache and a totalSize of 2048 skip the
            // read, while a 2000-byte cache forces a new one.
            if (foundXml.fileId == cachedId && cached?.isNotEmpty() == true && cached.size.toLong() == foundXml.totalSize) {
                logger.debug("Skipping xmlRead, $cachedId is already cached locally")
                return Pair(cached, cachedId)
            }
            // The read item gets the manager's current status for that file id along with the
            // listener. It is then queued or sent, and fetchXmlOrWait supplies the result.
            val item = deviceAgent.enqueueXmlRead(
                foundXml,
                context,
                manager.getTransferStatus(foundXml.fileId),
                listener
            )
            manager.queueOrSendItem(item)
            try {
                return deviceAgent.fetchXmlOrWait(context)
            } catch (ex: Exception) {
                return fallbackToCache(ex, cached, cachedId)
            }
        }
        // The listing succeeded but held no XML entry.
        return fallbackToCache(OperationException(ErrorCode.DEVICE_LIST_FILES_FAILED, "XML file not in listing"), cached, cachedId)
    }

    private fun fallbackToCache(ex: Exception, cached: ByteArray?, cachedId: UUID?): Pair<ByteArray?, UUID?> {
        logger.warn("${ex.message} CacheAvailable:${cached != null}")
        // An empty or null cache cannot stand in for the result, so the original exception is
        // rethrown.
        if (cached == null || cached.isEmpty()) {
            throw ex
        }
        return Pair(cached, cachedId)
    }

    /**
     * The wrapper shares the original context, and compareAndSet lets only the first resumeWith
     * through, whether it carries a value or an exception. Every later resume is silently
     * discarded.
     */
    private fun <T> Continuation<T>.once(): Continuation<T> {
        val done = AtomicBoolean(false)
        return Continuation(this.context) { result ->
            if (done.compareAndSet(false, true)) this@once.resumeWith(result)
        }
    }

    override suspend fun enqueueAndStart(
        uuid: UUID,
        dataType: String,
        data: DataSource3,
        listener: ResponseListener10?
    ): Boolean = suspendCoroutine { c ->
        val continuation = c.once()
        try {
            // The first status event decides the Boolean result. An exception from building or
            // queueing the transfer is thrown to the caller instead.
            val transfer = buildTransfer(uuid, dataType, data, StartedDetailsListener(
                listener, continuation)
            )
            manager.queueOrSendItem(transfer)
        } catch (ex: Exception) {
            continuation.resumeWithException(ex)
        }
    }

    override suspend fun enqueue(
        uuid: UUID,
        dataType: String,
        data: DataSource3,
        listener: ResponseListener10?
    ): FileTransfer2 = suspendCoroutine { c ->
        val continuation = c.once()
        // enqueueAndStart must run in a coroutine, so it is launched in the manager's scope. Its
        // listener resumes this same once()-guarded continuation on a terminal event.
        manager.scope.launch {
            try {
                val started = enqueueAndStart(uuid, dataType, data, CompletedDetailsListener(
                    listener, continuation
                ))
                // Consider a first event of FAILED. CompletedDetailsListener resumes the caller
                // with those terminal details, enqueueAndStart returns false, and the QUEUED
                // resume below is dropped by once().
                if (!started) {
                    manager.getItem(uuid)?.let {
                        continuation.resume(FileTransfer2(context, it, TaskState.QUEUED))
                    } ?: continuation.resumeWithException(
                        OperationException(ErrorCode.INTERNAL_ERROR, "Item $uuid not found")
                    )
                }
            } catch (ex: Exception) {
                continuation.resumeWithException(ex)
            }

        }
    }

    /**
     * Both wrappers return whether the transfer's first event was STARTED.
     */
    override suspend fun enqueueBytes(
        uuid: UUID,
        dataType: String,
        bytes: ByteArray,
        listener: ResponseListener10?
    ) = enqueueAndStart(uuid, dataType, DataSource3.fromBytes(bytes), listener)


    override suspend fun enqueueFile(
        uuid: UUID,
        dataType: String,
        file: File,
        listener: ResponseListener10?
    ) = enqueueAndStart(uuid, dataType, DataSource3.fromFile(file), listener)

    internal fun buildTransfer(
        fileId: UUID,
        dataType: String,
        data: DataSource3,
        listener: ResponseListener10? = null
    ): TransferItem {
        // The transfer's metadata size is taken from the data source.
        val metadata = FileKey.phoneToDevice(
            fileId = fileId,
            dataType = dataType,
            size = data.size
        )
        // With no listener, the transfer gets no status forwarder.
        val forwarder = listener?.let(::ProgressForwarder)
        // Transfers built here always use the highest priority, the APP_DOWNLOAD source and the
        // manager's policy.
        return FileTransfer3.createDownload(
            metadata,
            data,
            transferType = CoreTransferManager.highestPriorityOf,
            TransferSource.APP_DOWNLOAD,
            manager.policy,
            status = forwarder
        )
    }

    /**
     * Resumes the caller on the first event: true only when that event is STARTED, false for any
     * other state such as QUEUED or a terminal one. Every event, including later ones,
     * still reaches the wrapped listener.
     */
    private class StartedDetailsListener(listener: ResponseListener10?, private val continuation: Continuation<Boolean>): ListenerBroadcaster(listener) {
        /**
         * The continuation is resumed on every event, but it comes from once(), so only the first
         * event counts. Later events reach just the wrapped listener.
         */
        override fun onFileTransferStatusChange(details: FileTransfer2) {
            continuation.resume(details.event == TaskState.STARTED)
            super.onFileTransferStatusChange(details)
        }
    }


    /**
     * Resumes the caller only on a terminal event, while every event, terminal or not, is still
     * broadcast to the wrapped listener.
     */
    private class CompletedDetailsListener(listener: ResponseListener10?, private val continuation: Continuation<FileTransfer2>): ListenerBroadcaster(listener) {
        override fun onFileTransferStatusChange(details: FileTransfer2) {
            if (details.event.isTerminal) {
                continuation.resume(details)
            }
            super.onFileTransferStatusChange(details)
        }
    }

    private class ProgressForwarder(private val listener: ResponseListener10): ResponseListener10 {
        /**
         * Each event is launched separately on EventNotifier, so the listener runs apart from the
         * code that reported it.
         */
        override fun onFileTransferStatusChange(details: FileTransfer2) = EventNotifier.launch {
            listener.onFileTransferStatusChange(details)
        }

        override fun onFileTransferProgress(progress: ProgressUpdate) = EventNotifier.launch {
            listener.onFileTransferProgress(progress)
        }
    }
}
