/*
 * Tracks app-started ad hoc file transfers for one device, keyed by transfer id in a map guarded
 * by lock. send (phone to device) and startUpload (device to phone, into a DataSink2) build a
 * FileKey and a FileTransfer3 item under the lock, with an ActiveTransfer as its status receiver,
 * and then tell agent outside the lock. Each ActiveTransfer gets progress and status callbacks
 * from the item, passes them to its SendListeners through dispatch, and calls complete, which
 * drops the map entry. Retry choices go through canRetry and isRetryable, and need an xferId.
 */
package com.garmin.health

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class AdHocTransferService(
    val device: DeviceInfo,
    val agent: ListenerCallback,
    private val isSyncInProgress: () -> Priority?,
    val clock: Clock = Clock.HOLDER.getDefault(),
    private val chunkSize: Int = 96 * 1000,
    private val dispatch: (() -> Unit) -> Unit = EventNotifier.Companion::launch,
) : Transmitter {
    
    /**
     * The device name in the logger name tells apart log lines from services for different
     * devices.
     */
    val logger: Logger = LoggerFactory.getLogger("CFT#AdHocService@${device.name}")
    private val deviceId = device.name
    private val lock = Any()
    /**
     * Entries are added by send and startUpload and removed by removeTransfer, which complete,
     * failTransfer and failNonRetryable all reach; every access holds lock.
     */
    private val activeTransfers = mutableMapOf<UUID, ActiveTransfer>()

    override fun getChannelName(): String = deviceId

    /**
     * Builds one DEVICE_CONNECTION_LOST error, drops each tracked transfer for which canRetry
     * reports true with that error, and then reports each dropped id to agent.itemRemoved.
     */
    fun failNonRetryable() {
        val ex = OperationException(ErrorCode.DEVICE_CONNECTION_LOST, "Ad Hoc transfer can't retry after disconnect")
        val failAll = synchronized(lock) {
            val toRemove = mutableListOf<UUID>()
            for (id in activeTransfers.keys) {
                if (canRetry(id, ex)) {
                    toRemove.add(id)
                }
            }
            // Removal is a second pass because removing from the map while iterating its keys
            // would throw ConcurrentModificationException.
            for (id in toRemove) {
                activeTransfers.remove(id)
            }
            toRemove
        }
        // agent is called only after the lock is released, so its callbacks never run while the
        // map is locked.
        failAll.forEach { id ->
            agent.itemRemoved(channelName, id, ex)
        }
    }

    fun removeTransfer(id: UUID): Boolean {
        val wasRemoved: ActiveTransfer? = synchronized(lock) {
            activeTransfers.remove(id)
        }
        // Only the call that actually removes the entry gets true, so failTransfer reports a given
        // id to agent at most once.
        return wasRemoved != null
    }

    fun hasTransfer(id: UUID): Boolean = synchronized(lock) {
        activeTransfers[id] != null
    }

    /**
     * An unknown id is ignored; otherwise the data goes to the sink and the transfer is completed
     * as a success.
     */
    fun deliverData(id: UUID, data: ByteStream) {
        val transfer: ActiveTransfer? = synchronized(lock) {
            activeTransfers[id]
        }
        if (transfer == null) return

        transfer.writeToDataSink(data)
        transfer.complete(id, null)
    }

    /**
     * Returns true when the transfer is not tracked or its options allow a retry after [ex].
     */
    fun canRetry(id: UUID, ex: OperationException): Boolean {
        val transfer = synchronized(lock) { activeTransfers[id] } ?: return true
        return isRetryable(transfer.options, ex)
    }

    /**
     * Reuses the ActiveTransfer found by findExistingTransfer if there is one; the item's priority
     * is the requested latency clamped by the current sync priority from isSyncInProgress.
     */
    override fun send(data: ByteArray, options: AdHocOptions, listener: SendListener?): UUID {
        var txer: TransferItem?

        synchronized(lock) {
            val model = DataSource3.fromBytes(data)

            val transfer = findExistingTransfer(options, null)
            val activeTransfer = transfer ?: ActiveTransfer(listener, options)
            // A new ActiveTransfer already adds the listener in its constructor, so only a reused
            // one needs addIfAbsent.
            listener?.let { transfer?.listeners?.addIfAbsent(it) }

            val metadata = FileKey.phoneToDevice(
                options.fileId, options.tag, model.size, options.toAdHocLatencyMap()
            )
            txer = FileTransfer3.createDownload(
                metadata,
                model,
                options.latency.clampPriority(isSyncInProgress()),
                TransferSource.APP_DOWNLOAD,
                clock,
                status = activeTransfer
            )
            // The item's progress object is the ActiveTransfer passed as status, so the cast
            // recovers that same instance.
            activeTransfers[txer!!.id] = txer!!.progress as ActiveTransfer
        }
        agent.onUpdate(channelName, txer!!)
        return txer!!.id
    }

    /**
     * Unlike send, this makes a SyncSession for the device, and the ActiveTransfer keeps the sink
     * that deliverData later writes to.
     */
    fun startUpload(size: Long, options: AdHocOptions, sink: DataSink2, listener: SendListener?): UUID {
        var txer: TransferItem?
        synchronized(lock) {
            val transfer = findExistingTransfer(options, sink)
            val activeTransfer = transfer ?: ActiveTransfer(listener, options, sink)
            listener?.let { transfer?.listeners?.addIfAbsent(it) }

            val metadata = FileKey(
                fileId = options.fileId,
                dataType = options.tag,
                direction = TransferDirection2.DEVICE_TO_PHONE,
                mutableTotalSize = size,
                properties = options.toAdHocLatencyMap(),
            )
            val stream = SyncSession.createSession(device, metadata)
            txer = FileTransfer3.createUpload(
                metadata,
                stream,
                options.latency.clampPriority(isSyncInProgress()),
                TransferSource.APP_UPLOAD,
                clock,
                status = activeTransfer
            )
            activeTransfers[txer!!.id] = activeTransfer
        }
        agent.onUpdate(channelName, txer!!)
        return txer!!.id
    }

    /**
     * Rejects clashing requests: the same fileId with a different sink, the same fileId with a
     * different xferId, or the same xferId under another key where both are sends (no sink) or
     * both are uploads. For example, an entry for fileId F with sink A plus a request for F with
     * sink B throws. Otherwise returns the entry for fileId, or null.
     */
    private fun findExistingTransfer(t: AdHocOptions, cl: DataSink2?): ActiveTransfer? = synchronized(lock) {
        // check first if fileId is already in progress
        val first = activeTransfers[t.fileId]
        if (first != null) {
            if (cl != null && first.dataSink != cl) {
                throw IllegalArgumentException("Duplicate receive request with different DataSink")
            }
        }

        if (t.xferId != null) {
            if (first != null && first.options.xferId != t.xferId) {
                throw IllegalArgumentException("Duplicate request with different xferId")
            }
            for ((k, v) in activeTransfers) {
                if (k != t.fileId && v.options.xferId == t.xferId) {
                    if (cl == null && v.dataSink == null
                        || (cl != null && v.dataSink != null)
                    ) {
                        throw IllegalArgumentException("Existing xferId already queued with different fileId")
                    }
                }
            }
        }

        activeTransfers[t.fileId]
    }

    /**
     * An acknowledged id is treated as cancelled by the app and reported to agent only if it was
     * still tracked.
     */
    override fun acknowledge(id: UUID) {
        failTransfer(id, OperationException(ErrorCode.CANCELLED_BY_APP, "AdHocService cancelled item"))
    }

    private fun failTransfer(id: UUID, ex: OperationException) {
        // removeTransfer takes lock again; JVM monitors are reentrant, so the nested synchronized
        // does not block.
        val removed = synchronized(lock) { removeTransfer(id) }
        if (removed) {
            agent.itemRemoved(channelName, id, ex)
        }
    }

    /**
     * Builds text such as "Transfer failed: DEVICE_CONNECTION_LOST"; a null error gives "...:
     * null" and a plain ProcessingException. Connection and cancel codes are wrapped as
     * WrappedException2, all others as ProcessingException.
     */
    private fun toTransferError(error: OperationException?, message: String): ProcessingException {
        val name = error?.failure?.name
        val errorText = "$message: $name"
        return when (error?.failure) {
            ErrorCode.DEVICE_NOT_CONNECTED,
            ErrorCode.DEVICE_CONNECTION_LOST -> WrappedException2(errorText, error)
            ErrorCode.CANCELLED_BY_APP -> WrappedException2(errorText, error)
            else -> ProcessingException(errorText, error)
        }
    }

    companion object {
        /**
         * Whether a transfer with [options] may be retried after [ex].
         */
        fun isRetryable(options: AdHocOptions, ex: OperationException): Boolean {
            // Without an xferId nothing is retryable. Timeout and connection codes are retryable,
            // SKIPPED never is, and any other code returns the negation of its own isRetryable
            // flag.
            options.xferId ?: return false
            return when (ex.failure) {
                ErrorCode.INACTIVITY_TIMEOUT,
                ErrorCode.DEVICE_NOT_CONNECTED,
                ErrorCode.DEVICE_CONNECTION_LOST -> true

                ErrorCode.SKIPPED -> false
                else -> !ex.failure.isRetryable
            }
        }
    }

    /**
     * One per transfer, it is the item's status receiver; listeners is copy-on-write so forEach
     * stays consistent while send or startUpload add listeners from other threads.
     */
    internal inner class ActiveTransfer(
        listener: SendListener?,
        val options: AdHocOptions,
        val dataSink: DataSink2? = null,
    ) : ResponseListener10 {
        val listeners = CopyOnWriteArrayList<SendListener>()
        /**
         * complete can be reached more than once for one transfer, e.g. a REJECTED event and then
         * a result; this flag lets only the first call notify listeners.
         */
        private val done = AtomicBoolean(false)

        init {
            listener?.let { listeners.add(it) }
        }

        override fun onFileTransferProgress(evt: ProgressUpdate) {
            // Each listener call goes to dispatch instead of running inline on the callback
            // thread.
            listeners.forEach { dispatch { it.onProgress(evt.bytesTransferred, evt.bytesTotal) } }
        }

        override fun onFileTransferStatusChange(details: FileTransfer2) {
            val id = details.metadata.fileId
            val error = details.error
            // A rejected start with a retryable error is removed, reported to agent, and completed
            // with "Could not start"; the result switch below still runs after that.
            if (details.event == TaskState.REJECTED && error != null && canRetry(id, error)) {
                val e = OperationException(ErrorCode.CANCELLED_BY_APP, "AdHocService cannot process on re-connect")
                failTransfer(id, e)
                complete(id, toTransferError(error, "Could not start"))
            }
            when (details.result?.resultStatus) {
                TransferOutcome.SUCCESS,
                TransferOutcome.TREAT_AS_SUCCESS -> {
                    complete(id, null)
                }

                TransferOutcome.NO_RETRY_FAILURE -> {
                    complete(id, toTransferError(error, "Transfer failed"))
                }

                TransferOutcome.FILE_TYPE_BLOCKING_FAILURE,
                TransferOutcome.NON_BLOCKING_FAILURE -> {
                    // Retryable errors remove and complete the transfer; otherwise listeners only
                    // get onFailure, and the transfer stays tracked and not completed.
                    if (error != null && canRetry(id, error)) {
                        val err = toTransferError(error, "Transfer failed")
                        failTransfer(id, error)
                        complete(id, err)
                    } else {
                        val err = toTransferError(error, "Transfer interrupted")
                        listeners.forEach { dispatch { it.onFailure(err) } }
                    }
                }

                else -> {}
            }
        }

        /**
         * Reads in pieces of chunkSize bytes (96,000 by default); with no sink it only logs an
         * error.
         */
        fun writeToDataSink(data: ByteStream) {
            dataSink?.run {
                while (data.isEof) {
                    val chunk = data.readBytes(chunkSize)
                    write(chunk)
                }
            } ?: logger.error("writeToDataSink but no dataSink found")
        }

        /**
         * removeTransfer runs on every call, even when done was already set and no listener is
         * notified.
         */
        fun complete(id: UUID, error: ProcessingException?) {
            if (done.compareAndSet(false, true)) {
                listeners.forEach { dispatch { it.onComplete(error) } }
            }
            removeTransfer(id)
        }
    }

    init {
        // This init runs after the property initializers above it, so logger already exists.
        logger.debug("service created")
    }
}
