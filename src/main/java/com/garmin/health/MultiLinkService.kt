/*
 * Carries data both ways for one multi-link service handle. Incoming bytes wait in a bounded list
 * until a DataSink listener attaches, then go to that listener in order on one executor thread.
 * Outgoing streams run one at a time through taskQueue. Each stream goes out as handle-prefixed
 * packets through the writer, or as blobs through the reliable helper, with progress reported as
 * (bytesDone, totalSize). The lock guards callback, pendingChunks and the executor shutdown.
 * notifyClosed stops writes, drops the listener and shuts the executor.
 */
package com.garmin.health

import com.garmin.device.multilink.reliable.MLRConnectionHelper
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asDeferred
import kotlinx.coroutines.guava.asListenableFuture
import kotlinx.coroutines.guava.await
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * When chunks is null, pendingChunks starts as an empty list, so data still buffers before a
 * listener attaches.
 */
internal class MultiLinkService(connectionId: String, override val info: MultiLinkServiceInfo, private val communicator: MultiLinkCommunicator, private val writer: MultiLinkWriter, private val reliableHelper: MLRConnectionHelper?, chunks: List<ByteArray>?) : FileTransfer4 {
    companion object {
        private const val BUFFER_SIZE = 4096
    }

    private val logger: Logger = LoggerFactory.getLogger(GfdiTag.buildTag("MultiLinkService", this, connectionId))
    private val taskQueue = OperationQueue2()

    private var unreliableWriteJob: Deferred<Void?>? = null
    private var reliableWriteJob: Deferred<Void?>? = null

    private val lock = Any()
    private var callback: DataSink? = null
    /**
     * Stays non-null only until addListener runs. After that it is null, and onDataReceived hands
     * new data straight to the listener.
     */
    private var pendingChunks: MutableList<ByteArray>? = chunks?.toMutableList() ?: mutableListOf()
    /**
     * A single thread keeps writeBytes calls in the order they were submitted.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()

    override suspend fun flush() {
        // Stops queued writes and drops the listener before the close request. A failed close is
        // logged, not thrown.
        notifyClosed()

        try {
            communicator.closeHandleAsync(info.serviceId(), info.handle()).await()
        } catch (e: Exception) {
            logger.error("Failure closing service ${info.serviceId()}", e)
        }
    }

    override fun addListener(callback: DataSink) {
        synchronized (lock) {
            // The buffered chunks are taken and the listener is set under the same lock. Because
            // this delivery task is queued first, buffered data reaches the listener before any
            // later chunk.
            val waiting = pendingChunks
            pendingChunks = null
            this.callback = callback
            executor.submit {
                waiting?.forEach { callback.writeBytes(info.serviceId(), it) }
            }
        }
    }

    fun notifyClosed() {
        taskQueue.close()
        unreliableWriteJob?.cancel()
        reliableWriteJob?.cancel()

        reliableHelper?.onCloseHandle(info.handle())
        // The listener is cleared under the lock, but writeCount is called on it after the lock is
        // released.
        synchronized(lock) {
            val job = callback
            callback = null
            executor.shutdown()
            job
        }?.writeCount(info.serviceId())
    }

    /**
     * Runs writeFile in GlobalScope. The returned future completes with null once the write
     * finishes or fails.
     */
    fun send(data : ByteStream): ListenableFuture<Void?> = GlobalScope.async<Void?> {
        writeFile(data)
        null
    }.asListenableFuture()

    fun onDataReceived(data: ByteArray) {
        synchronized(lock) {
            // With no listener, data is buffered. For example, chunks of 600 and 600 bytes total
            // 1200, so the older one is dropped, leaving 600. A single 2000-byte chunk is kept on
            // its own.
            val localCallback = callback ?: run {
                if (pendingChunks == null) {
                    pendingChunks = mutableListOf(data)
                } else {
                    pendingChunks!!.add(data)
                }
                // Keep at most 1024 buffered bytes, always retaining the newest chunk
                pendingChunks?.let {
                    while (it.size > 1 && it.sumOf { chunk -> chunk.size } > 1024) {
                        logger.warn("Dropping ${it.removeFirstOrNull()?.size ?: 0} bytes from service ID ${info.serviceId()}")
                    }
                }
                return
            }
            executor.submit {
                localCallback.writeBytes(info.serviceId(), data)
            }
        }
    }

    override suspend fun writeFileWithProgress(dataSource : ByteStream, callback :  ((Long, Long) -> Unit)?) {
        // A size of zero or less returns without queuing anything.
        if(dataSource.size <= 0) return
        taskQueue.run {
            if (info.isReliable())
                writeReliableChunks(dataSource, callback)
            else
                writeUnreliableChunks(dataSource, callback)
        }
    }

    private suspend fun writeUnreliableChunks(dataSource : ByteStream, callback : ((Long, Long) -> Unit)?) {
        // The count of available unreliable handles sets the payload size of each packet.
        val chunkCount = communicator.getAvailableHandleCount(false )
        // First byte of every packet carries the handle
        val chunk = ByteArray(chunkCount + 1)
        chunk[0] = info.handle().toByte()
        var offset = 0L
        while (dataSource.isEof()) {
            val read = dataSource.read2(chunk, 1, chunkCount)
            // A full read sends the reused buffer itself. A short read sends a copy trimmed to the
            // handle byte plus the bytes read. For example, with a count of 20 and a read of 7,
            // the packet is 8 bytes.
            val packet = if(read == chunkCount) chunk else chunk.copyOf( read + 1)
            try {
                writer.enqueueWrite(info.handle(), packet).await()
                offset += read
                callback?.invoke(offset, dataSource.size)
            } catch (e: Exception) {
                // Other errors are wrapped, so callers only see RegisterFailedException.
                throw if (e is RegisterFailedException) e else RegisterFailedException("Failed write", e)
            }
        }
    }

    private suspend fun writeReliableChunks(dataSource : ByteStream, callback : ((Long, Long) -> Unit)?) {
        // Without a helper, the reliable service falls back to the packet path.
        if (reliableHelper == null) {
            logger.warn("Service is reliable, but reliable helper is null. Switching to unreliable write")
            writeUnreliableChunks(dataSource, callback)
            return
        }

        // Two blobs alternate so one can be in flight while the next is being sent
        val blobSize = getChunkSize()
        var offset = 0L
        while (dataSource.isEof()) {
            // Each slot waits for its previous blob to finish before it sends the next one.
            unreliableWriteJob?.await()
            unreliableWriteJob = sendReliableBlob(dataSource, blobSize, offset, callback)
            offset += blobSize
            if (dataSource.isEof()) {
                reliableWriteJob?.await()
                reliableWriteJob = sendReliableBlob(dataSource, blobSize, offset, callback)
                offset += blobSize
            } else {
                break
            }
        }

        // Both outstanding blobs must complete before the transfer counts as finished.
        unreliableWriteJob?.await()
        reliableWriteJob?.await()
    }

    private fun sendReliableBlob(dataSource : ByteStream, byteBlobSize : Int, bytesWritten : Long, callback : ((Long, Long) -> Unit)?) : Deferred<Void?> {
        var chunk = ByteArray(byteBlobSize)
        val readSize = dataSource.read2(chunk, 0, byteBlobSize)
        // Trims the last, shorter blob to the bytes actually read.
        if (readSize != byteBlobSize) {
            chunk = chunk.copyOf(readSize)
        }

        try {
            val future = reliableHelper!!.sendDataBlob(
                info.handle(),
                chunk
            )
            // Progress is reported from the future's own completing thread, because it uses the
            // direct executor.
            Futures.addCallback(
                future,
                ReliableWriteCallback(callback, bytesWritten, readSize, dataSource, this),
                MoreExecutors.directExecutor()
            )
            return future.asDeferred()
        } catch (e: Exception) {
            // Only exceptions thrown while starting the send are wrapped here. A failure of the
            // future itself reaches onFailure and whoever awaits the Deferred.
            throw if (e is RegisterFailedException) { e } else { RegisterFailedException("Failed reliable write", e) }
        }
    }

    private fun getChunkSize(): Int {
        val handleCount = communicator.getAvailableHandleCount(true)
        // The blob size is the largest multiple of handleCount not above 4096, and at least one
        // handleCount. For example, 100 gives 4000, and 5000 gives a multiplier of 0, raised to 1,
        // so the blob is 5000.
        var multiplier = BUFFER_SIZE / handleCount
        if (multiplier == 0 || multiplier == 1) {
            multiplier = 1
        }
        return handleCount * multiplier
    }

    /**
     * On success, it reports the end offset of this blob as progress. On failure, it only logs,
     * and a ConnectionException is logged with its message and no stack trace.
     */
    private class ReliableWriteCallback(private val function : ((Long, Long) -> Unit)?, private val offset: Long, private val length: Int, private val source : ByteStream, private val service : MultiLinkService) : FutureCallback<Void?> {
        override fun onSuccess(v: Void?) {
            function?.invoke(offset + length, source.size)
        }

        override fun onFailure(t: Throwable) {
            if (t is ConnectionException) {
                service.logger.error("Reliable Write failed " + t.message)
            } else {
                service.logger.error("Reliable Write failed ", t)
            }
        }
    }
}
