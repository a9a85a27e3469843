/*
 * Runs file transfers with a connected device over a MessageChannel: sending byte arrays or files,
 * reading files by index into memory, a stream or a path, deleting or archiving entries, and
 * listing the directory. configure must run before anything else, because it sets the logger, the
 * channel and the protocol level, and registers this object for message types 5004, 5054 and 5022.
 * onChunk then routes those messages to the active ReadFileTask. At most one write and one read
 * task are registered at a time, in activeWrite and activeRead under lock, and reads also pass
 * through serialQueue. disconnect cancels the coroutine scope, fails any active read and closes
 * the queue.
 */
package com.garmin.health

import com.garmin.health.FileTransferException2.ErrorCode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.supervisorScope
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Acts both as a registry entry configured per device and as the chunk callback for the incoming
 * transfer and cancel messages.
 */
internal class FileTransferManager2 : SensorRegistry, ByteChunkCallback {
    // region fields

    private val scope = CoroutineScope(CoroutineName("FileManager"))
    /**
     * Stays 0 unless configure receives a DeviceConnectionInfo, and 0 keeps compression off for
     * every write.
     */
    private var deviceLevel: Int = 0
    private lateinit var messenger: MessageChannel

    /**
     * Guards activeWrite and activeRead; it is held only briefly and never across a suspending
     * call.
     */
    private val lock = Any()
    private val serialQueue = OperationQueue()
    private var activeWrite: FileSenderTask? = null
    private var activeRead: ReadFileTask? = null
    /**
     * Set in configure; logging before configure throws UninitializedPropertyAccessException.
     */
    private lateinit var logger: Logger
    /**
     * Cache filled by getSupportedFileTypes; addAllAbsent keeps it free of duplicates.
     */
    private val filterTypes = CopyOnWriteArrayList<DeviceFileType>()

    companion object {
        const val FLAG_UNCOMPRESSED: Byte = 1
        const val FLAG_COMPRESSED: Byte = 2
        // Acknowledgement value that applyFilterType treats as success.
        private const val NO_ERROR: Int = 0

        // Minimum device protocol version for compressed writes
        private const val COMPRESSION_MIN_VERSION = 150
        // Passed to every ReadFileTask as its timeout; 60_000 ms is one minute.
        private const val TRANSFER_TIMEOUT_MS = 60_000L
        const val REPLACEMENT_CHAR = 0xFFFD
    }
    // endregion fields

    // region lifecycle events

    override fun configure(deviceInfo: DeviceInfo, messenger: MessageChannel) {
        logger = LoggerFactory.getLogger(GfdiTag.buildTag("FileManager", this, deviceInfo.name))
        this.messenger = messenger
        (deviceInfo as? DeviceConnectionInfo)?.let { info ->
            deviceLevel = info.protocolVersion
        }

        // These three types are exactly the ones onChunk handles.
        messenger.setHandler(5004, this)
        messenger.setHandler(5054, this)
        messenger.setHandler(5022, this)
    }

    override fun disconnect(connectionId: String) {
        scope.cancel("FileManager closed")
        logger.debug("FileManager closed")


        // Both slots are cleared in one locked step so that no incoming chunk can reach a task
        // being torn down. The read is failed only after the lock is released, so any code that
        // failure triggers does not run under the lock.
        val oldFileTransfer = synchronized(lock) {
            activeWrite = null
            val oldTransfer = activeRead
            activeRead = null
            oldTransfer
        }
        if (oldFileTransfer != null) {
            oldFileTransfer.failWith(FileTransferException2.ErrorCode.CONNECTION_CLOSED)
        }

        serialQueue.close()
    }

    /**
     * This manager reports no active ids.
     */
    override fun getActiveIds(): Set<Int> = emptySet()

    // endregion lifecycle events

    // region sending

    @Throws(FileTransferException2::class)
    suspend fun sendFileType(
        file: ByteArray,
        fileType: Int,
        subType: Int,
        name: String? = null,
        timestamp: Long = 0L,
        compress: Boolean = true,
        progress: ((Int, Int) -> Unit)? = null
    ) {
        // The subtype is packed into a 3-byte array whose first byte is the low 8 bits; for
        // example, 300.toByte() gives 44 and is followed by two zero bytes.
        sendFileTask(file, fileType, byteArrayOf(subType.toByte(), 0, 0), name, timestamp, compress, progress)
    }

    @Throws(FileTransferException2::class)
    suspend fun sendFileTypeToPath(
        file: File,
        fileType: Int,
        subType: Int,
        name: String? = null,
        timestamp: Long = 0L,
        compress: Boolean = true,
        progress: ((Int, Int) -> Unit)? = null
    ) {
        sendFileTaskFromPath(file, fileType, byteArrayOf(subType.toByte(), 0, 0), name, timestamp, compress, progress)
    }

    @Throws(FileTransferException2::class)
    suspend fun sendFileTask(
        file: ByteArray,
        fileType: Int,
        fileSubtype: ByteArray,
        name: String? = null,
        timestamp: Long = 0L,
        compress: Boolean = true,
        progress: ((Int, Int) -> Unit)? = null
    ) {
        sendFileInternal(ByteArrayReader(file), fileType, fileSubtype, name, timestamp, compress, progress)
    }

    @Throws(FileTransferException2::class)
    suspend fun sendFileTaskFromPath(
        file: File,
        fileType: Int,
        fileSubtype: ByteArray,
        name: String? = null,
        timestamp: Long = 0L,
        compress: Boolean = true,
        progress: ((Int, Int) -> Unit)? = null
    ) {
        sendFileInternal(FileByteSource(file), fileType, fileSubtype, name, timestamp, compress, progress)
    }

    @Throws(FileTransferException2::class)
    suspend fun sendFile(
        file: ByteArray,
        fileType: Int,
        fileSubtype: ByteArray,
        name: String? = null,
        timestamp: Long = 0L,
        compress: Boolean = true,
        progress: ((Int, Int) -> Unit)? = null
    ): TransferResult {
        // Same path as sendFileTask, but the TransferResult is returned instead of discarded.
        return sendFileInternal(ByteArrayReader(file), fileType, fileSubtype, name, timestamp, compress, progress)
    }

    @Throws(FileTransferException2::class)
    suspend fun sendFilePath(
        file: File,
        fileType: Int,
        fileSubtype: ByteArray,
        name: String? = null,
        timestamp: Long = 0L,
        compress: Boolean = true,
        progress: ((Int, Int) -> Unit)? = null
    ): TransferResult {
        return sendFileInternal(FileByteSource(file), fileType, fileSubtype, name, timestamp, compress, progress)
    }

    @Throws(FileTransferException2::class)
    private suspend fun sendFileInternal(
        source: FileData,
        fileType: Int,
        fileSubtype: ByteArray,
        name: String? = null,
        timestamp: Long = 0L,
        compress: Boolean = true,
        progress: ((Int, Int) -> Unit)? = null
    ): TransferResult {
        // Compression needs both the caller's request and a protocol level of at least 150. For
        // example, compress = true with deviceLevel 140 gives false here and logs the trace below.
        val canCompress = compress && deviceLevel >= COMPRESSION_MIN_VERSION
        if (compress && !canCompress) {
            logger.trace("Disabling write compression")
        }

        // Only one write may be registered. A second caller fails at once with
        // TRANSFER_IN_PROGRESS instead of waiting, and its source is closed here because no task
        // will take it over.
        val task = synchronized(lock) {
            val existing = activeWrite
            if (existing != null) {
                logger.warn("Unable to send file to device - Transfer in progress")
                source.close()
                throw FileTransferException2(
                    FileTransferException2.ErrorCode.TRANSFER_IN_PROGRESS,
                    "${FileTransferException2.ErrorCode.TRANSFER_IN_PROGRESS} - existing write type ${existing.fileType}"
                )
            } else {
                FileSenderTask(
                    messenger,
                    source,
                    fileType,
                    fileSubtype,
                    name,
                    timestamp,
                    canCompress,
                    progress
                ).also {
                    activeWrite = it
                }
            }
        }

        try {
            return task.sendFile()
        } catch (e: FileTransferException2) {
            logger.error("Failed sendFile($canCompress): ${e.reason}", e)
            throw e
        } finally {
            synchronized(lock) {
                // The slot is cleared only if it still holds this task, so the finally block never
                // removes a different writer's registration.
                if (activeWrite == task) activeWrite = null
            }
        }
    }


    // region receiving

    @Throws(FileTransferException2::class)
    suspend fun readFile(
        fileId: Int,
        checkCrc: Boolean = true,
        progress: ((Int, Int) -> Unit)?
    ): ByteArray = readFileInternal(fileId, checkCrc, progress).first

    @Throws(FileTransferException2::class)
    suspend fun readFileToPath(
        fileId: Int,
        file: File,
        checkCrc: Boolean = true,
        progress: ((Int, Int) -> Unit)?
    ): TransferResult =
        supervisorScope {
            try {
                // FileOutputStream truncates the file, and use closes it before a retry reopens
                // and truncates it again.
                FileOutputStream(file).use { stream ->
                    readFileToStream(fileId, stream, checkCrc, progress)
                }
            } catch (e: FileNotFoundException) {
                throw FileTransferException2(e)
            } catch (e: SecurityException) {
                throw FileTransferException2(e)
            } catch (e: FileTransferException2) {
                // A device cancel during a CRC-checked read leads to exactly one retry with
                // checkCrc = false. That retry cannot recurse again because its checkCrc is
                // already false.
                if (checkCrc && e.reason == ErrorCode.CANCELLED_BY_DEVICE) {
                    return@supervisorScope readFileToPath(fileId, file, checkCrc = false, progress = progress)
                }
                throw e
            }
        }

    @Throws(FileTransferException2::class)
    private suspend fun readFileToStream(
        fileId: Int,
        stream: OutputStream,
        checkCrc: Boolean = true,
        progress: ((Int, Int) -> Unit)?
    ): TransferResult =
        serialQueue.execute {
            val task = synchronized(lock) {
                val existing = activeRead
                if (existing != null) {
                    logger.warn("Unable to receive file from device - Transfer in progress")
                    throw FileTransferException2(
                        FileTransferException2.ErrorCode.TRANSFER_IN_PROGRESS,
                        "${FileTransferException2.ErrorCode.TRANSFER_IN_PROGRESS} - existing read index ${existing.getFileIndex()}"
                    )
                }
                ReadFileTask(messenger, fileId, TRANSFER_TIMEOUT_MS, checkCrc, progress).also {
                    activeRead = it
                }
            }

            return@execute try {
                supervisorScope {
                    task.download(stream)
                }
            } finally {
                // Clearing happens on success, failure and cancellation alike, which frees the
                // slot for the next queued read.
                synchronized(lock) { activeRead = null }
            }
        }

    @Throws(FileTransferException2::class)
    suspend fun readFileInternal(
        fileId: Int,
        checkCrc: Boolean = true,
        progress: ((Int, Int) -> Unit)?
    ): Pair<ByteArray, TransferResult> =
        supervisorScope {
            // A fresh buffer is created on each call, so a retry does not append to the partial
            // bytes of a failed attempt.
            val stream = ByteArrayOutputStream()
            try {
                val result = readFileToStream(fileId, stream, checkCrc, progress)
                 Pair(stream.toByteArray(), result)
            } catch (e: FileTransferException2) {
                logger.error("Failed readFile($checkCrc): ${e.reason}", e)
                // retry without compression
                if (checkCrc && e.reason == ErrorCode.CANCELLED_BY_DEVICE) {
                    logger.debug("Retry readFile as uncompressed")
                    readFileInternal(fileId, checkCrc=false, progress)
                } else {
                    throw e
                }
            }
        }

    @Throws(FileTransferException2::class)
    suspend fun deleteFile(fileId: Int) {
        // A 2-byte request holding only the file index.
        val payload = ByteArray(2)
        payload.writeUInt16LeAt(0, fileId)
        val response = try {
            messenger.exchange(5006, payload)
        } catch (e: IOException) {
            throw FileTransferException2(e)
        } catch (e: RequestException) {
            throw FileTransferException2(e)
        }
        val resultByte = response.firstOrNull()
            ?: throw FileTransferException2(
                ErrorCode.MALFORMED_GFDI_MESSAGE,
                "Delete file response too short"
            )

        // Status 0 returns normally and 1 to 4 map to exceptions; any other value also returns
        // without an exception.
        when (resultByte.toInt()) {
            0 -> { /* success */ }
            1 -> throw FileTransferException2(ErrorCode.FILE_INDEX_DOES_NOT_EXIST)
            2 -> throw FileTransferException2(ErrorCode.FILE_INDEX_NOT_WRITABLE)
            3 -> throw FileTransferException2(ErrorCode.NOT_READY)
            4 -> throw FileTransferException2(
                ErrorCode.MALFORMED_GFDI_MESSAGE,
                "Invalid delete status: $resultByte"
            )
        }
    }

    @Throws(FileTransferException2::class)
    suspend fun deleteFileInternal(fileId: Int) {
        val message = ByteArray(3)
        message.writeUInt16LeAt(0, fileId)
        // The third byte carries the ARCHIVE access-flag mask, and messenger.exchange sends it
        // with request type 5008.
        message[2] = AccessFlags.ARCHIVE.mask.toByte()
        try {
            messenger.exchange(5008, message)
        } catch (e: IOException) {
            throw FileTransferException2(e)
        } catch (e: RequestException) {
            // A NAK or an unsupported status means the device rejects the request, so it is
            // reported as NOT_SUPPORTED. Other statuses are wrapped as they are.
            when (e.status) {
                MessageType2.NAK,
                MessageType2.UNKNOWN_OR_NOT_SUPPORTED ->
                    throw FileTransferException2(FileTransferException2.ErrorCode.NOT_SUPPORTED, e)

                else -> throw FileTransferException2(e)
            }
        }
    }

    /**
     * Retrieves a list of entries from the File Index using the given filter type.
     */
    @Throws(FileTransferException2::class)
    suspend fun listDirectoryEntries(filter: FileFilter2): List<EntryHeader> {
        // The filter's acknowledgement is only logged, so listing continues even when the device
        // does not support the filter.
        applyFilterType(filter)
        val validFileTypes = getSupportedFileTypes()
        val buffer =
            ByteBuffer.wrap(readFile(0, checkCrc = true, progress = { _, _ -> }))
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        // Skips a 16-byte header before the entries.
        buffer.position(16)

        val entries = mutableListOf<EntryHeader>()
        // Each iteration consumes one 16-byte entry: 2 + 1 + 3 + 1 + 1 + 4 + 4 bytes. A trailing
        // fragment shorter than 16 bytes is ignored.
        while (buffer.remaining() >= 16) {
            val fileIndex = buffer.readUnsignedShort()
            val dataType = buffer.readUnsignedByte()
            val idBuffer = ByteArray(3)
            buffer.get(idBuffer)
            val fileId = idBuffer[0]
            // This byte is read and discarded to keep the entry aligned.
            buffer.readUnsignedByte()

            val flags = AccessFlags.flagsFromMask(buffer.readUnsignedByte())
            val size = buffer.readUnsignedInt().toInt()
            val created = buffer.readUnsignedInt()

            // The name is filled only when the device reports a type with the same data type and
            // subtype; otherwise it is null.
            val fileType =
                validFileTypes.find { it.dataType == dataType && it.subType == fileId.toInt() }

            entries.add(
                EntryHeader(
                    major = fileIndex,
                    minor = dataType,
                    identifier = idBuffer,
                    flags = flags,
                    attributes = size,
                    timestamp = created,
                    name = fileType?.garminDeviceXmlType
                )
            )
        }
        return entries
    }
    // endregion receiving

    // region filters

    @Throws(FileTransferException2::class)
    private suspend fun applyFilterType(filter: FileFilter2) {
        val response = try {
            messenger.exchange(5007, ByteArray(1) { filter.code })
        } catch (e: Exception) {
            logger.error("Failed to apply directory filter", e)
            throw FileTransferException2(e)
        }
        val ack = response.firstOrNull()
            ?: throw FileTransferException2(
                ErrorCode.MALFORMED_GFDI_MESSAGE,
                "Apply filter response is too short"
            )
        // A non-zero acknowledgement is not an error here; it only changes the log message.
        if (ack.toInt() == NO_ERROR) {
            logger.info("Device supports ${filter.name}")
        } else {
            logger.info("Device does not support ${filter.name}")
        }
    }

    @Throws(FileTransferException2::class)
    suspend fun getSupportedFileTypes(): List<DeviceFileType> {
        // After one successful fetch the cached list is returned and no request is sent.
        if (filterTypes.isNotEmpty()) {
            return filterTypes
        }
        val response = try {
            messenger.exchange(5031, ByteArray(0))
        } catch (e: RequestException) {
            // On an unsupported request, two default FIT types (data type 128, subtypes 4 and 36)
            // are returned and not cached, so the request is tried again on the next call. Other
            // RequestExceptions are rethrown unwrapped, because the following catch clause does
            // not see exceptions thrown from this one.
            if (e.status == MessageType2.UNKNOWN_OR_NOT_SUPPORTED) {
                // Request not supported: fall back to the default FIT file types
                return listOf(
                    DeviceFileType(128, 4, "FIT_TYPE_4"),
                    DeviceFileType(128, 36, "FIT_TYPE_36")
                )
            } else {
                throw e
            }
        } catch (e: Exception) {
            throw FileTransferException2(e)
        }

        val count = response.firstOrNull()
            ?: throw FileTransferException2(
                ErrorCode.MALFORMED_GFDI_MESSAGE,
                "Get support file types response is too short"
            )
        val fileTypes = ArrayList<DeviceFileType>()
        // The view starts after the leading count byte.
        val buffer = ByteBuffer.wrap(response, 1, response.size - 1)

        // Each record is a data type byte, a subtype byte, a name length byte and then that many
        // name bytes. NUL characters are trimmed from both ends of the name.
        for (i in 0 until count) {
            val dataType = buffer.readUnsignedByte()
            val subType = buffer.readUnsignedByte()
            val anvsNameLen = buffer.readUnsignedByte()
            val name = buffer.readString(anvsNameLen).trim { it.code == 0 }
            fileTypes.add(DeviceFileType(dataType, subType, name))
        }
        filterTypes.addAllAbsent(fileTypes)
        return fileTypes
    }

    // endregion filters

    // region incoming messages

    override fun onChunk(messageType: Int, payload: ByteArray, responder: ByteSink2) {
        // Other message types are ignored.
        when (messageType) {
            5022 -> handleCancelTransfer(responder)
            5004,
            5054 ->
                dispatchTransferRequest(messageType, payload, responder)
        }
    }

    private fun dispatchTransferRequest(messageType: Int, payload: ByteArray, responder: ByteSink2) {
        // The task is read under the lock but called outside it, so its handler does not run while
        // the lock is held.
        val task = synchronized(lock) { activeRead }

        if (task != null) {
            if (messageType == 5004 || messageType == 5054) {
                task.onResponse(messageType, payload, responder)
            }
        } else {
            // No active read task: answer the request directly
            logger.warn("Received file transfer request with no receiver task")
            scope.launchSupervised {
                // With no receiver, a 5004 request is answered with [2]. A 5054 request is
                // answered by echoing its first payload byte (0 if the payload is empty) followed
                // by 1.
                val response = if (messageType == 5004) {
                    byteArrayOf(2)
                } else {
                    byteArrayOf(payload.firstOrNull() ?: 0, 1)
                }

                try {
                    responder.write(MessageType2.ACK, response)
                } catch (e: IOException) {
                    logger.warn("Failed to send file transfer response", e)
                }
            }
        }
    }

    private fun handleCancelTransfer(responder: ByteSink2) {
        val task = synchronized(lock) { activeRead }

        if (task != null) {
            logger.info("Received cancel transfer request")
            // When a task is active, the cancel is passed to it and no reply is written here. The
            // failure it raises drives the CRC-free retries in readFileInternal and
            // readFileToPath.
            task.failWith(FileTransferException2.ErrorCode.CANCELLED_BY_DEVICE)
        } else {
            logger.warn("Received cancel transfer request with no receiver task")
            // Without a task, the cancel is simply acknowledged. A failed send is only logged.
            scope.launchSupervised {
                try {
                    responder.write(MessageType2.ACK)
                } catch (e: IOException) {
                    logger.warn("Failed to send cancel transfer response", e)
                }
            }
        }
    }

    // endregion incoming messages
}
