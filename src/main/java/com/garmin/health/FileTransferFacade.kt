/*
 * Adapts a suspend-based FileTransferManager2 to the callback-style FileTransferApi. Each transfer
 * method launches a coroutine on GlobalScope, calls the matching storage operation and reports
 * progress, result or error through the listener. The supported file types are fetched once and
 * cached under cacheLock: construction starts that fetch, and the blocking lookups reuse it.
 * configure sets compression for later reads, and sendFile records its transfer id for
 * isTransferActive while an upload runs.
 */
package com.garmin.health

import com.garmin.android.gfdi.filetransfer.RemoteFile
import java.io.File
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Adapter wrapping [FileTransferManager2] behind the legacy [FileTransferApi] contract.
 */
@Deprecated("Use com.garmin.gfdi.file.FileManager directly")
internal class FileTransferFacade(
    private val fileStorage: FileTransferManager2,
    private val deviceInfo: DeviceInfo,
) : FileTransferApi {

    companion object {
        const val FILE_TYPE_ALL = 65533
        const val FILTER_NO_FILTER: Byte = 0
        const val FILTER_PENDING_UPLOADS: Byte = 3
        val defaultOptions = FileTransferApi.FileReadOptions(true)
    }

    private val cacheLock = ByteArray(0)
    private var cachedFiles: List<DeviceFileType>? = null
    /**
     * Read inside each launched coroutine when its storage call starts, so configure affects
     * transfers that have not yet reached that call.
     */
    private var options: FileTransferApi.FileReadOptions = defaultOptions
    /**
     * Set for the length of a sendFile upload and cleared in its finally block.
     */
    private var activeTransferId: String? = null

    init {
        // Warms the type cache so later blocking lookups usually skip the device call.
        GlobalScope.launch { loadFileList() }
    }

    override fun configure(options: FileTransferApi.FileReadOptions) {
        this.options = options
    }

    fun getFileTypes(): List<Byte> {
        return runBlocking {
            // Blocks the calling thread; toByte keeps the low eight bits, so a subType of 255
            // becomes -1.
            loadFileList().map { it.subType.toByte() }
        }
    }

    fun getFileName(fileType: Int): String? {
        val types = runBlocking { loadFileList() }
        val direct = types.firstOrNull { it.subType == fileType }?.garminDeviceXmlType
        // A negative fileType with no direct match retries with its low byte, e.g. -1 and 0xFF is
        // 255; non-negative types with no match yield null.
        return direct ?: if (fileType < 0) {
            types.firstOrNull { it.subType == (fileType and 0xFF) }?.garminDeviceXmlType
        } else {
            null
        }
    }

    private suspend fun loadFileList(): List<DeviceFileType> {
        // The cache is checked under the lock but the device call runs outside it, so two first
        // callers may both fetch and the later one overwrites the cache.
        synchronized(cacheLock) {
            cachedFiles?.let { return it }
        }
        return try {
            val freshList = fileStorage.getSupportedFileTypes()
            synchronized(cacheLock) { cachedFiles = freshList }
            freshList
        } catch (e: Exception) {
            listOf()
        }
    }

    fun downloadFile(
        fileType: Int,
        destFileDir: String,
        fileName: String?,
        listener: RemoteFileTransfer.FileCallback,
    ) {
        GlobalScope.launch {
            try {
                // With no caller name, unit 42 and type 7 give 42_7_<uuid>, so repeated downloads
                // get distinct names.
                val name = fileName
                    ?: "${deviceInfo.unitId}_${fileType}_${UUID.randomUUID()}"

                val outFile = File(destFileDir, name)
                fileStorage.readFileToPath(fileType, outFile, options.useCompression) { progress, _ ->
                    listener.onProgress(fileType.toString(), progress.toLong())
                }
                listener.onComplete(fileType.toString(), outFile)
            } catch (e: FileTransferException2) {
                listener.onFailure(fileType.toString(), e.message ?: "Operation failed")
            }
        }
    }

    fun fetchFileData(listener: RemoteFileTransfer.DataCallback) {
        GlobalScope.launch {
            try {
                val data = fileStorage.readFile(FILE_TYPE_ALL, options.useCompression) { transferred, total ->
                    listener.onProgress(transferred.toLong(), total.toLong())
                }
                listener.onData(data)
            } catch (e: Exception) {
                listener.onError(e.message ?: "Operation failed")
            }
        }
    }

    fun deleteFile(fileType: Int, listener: RemoteFileTransfer.TextCallback) {
        GlobalScope.launch {
            try {
                fileStorage.deleteFileInternal(fileType)
                listener.onSuccess(fileType.toString())
            } catch (e: FileTransferException2) {
                // NOT_SUPPORTED is reported as a successful delete; other errors go to onFailure.
                if (e.reason == FileTransferException2.ErrorCode.NOT_SUPPORTED) {
                    listener.onSuccess(fileType.toString())
                } else {
                    listener.onFailure(fileType.toString(), e.message ?: "Operation failed")
                }
            }
        }
    }

    fun listFiles(filter: Byte, dataTypes: ByteArray?, listener: RemoteFileTransfer.ListCallback) {
        val filterMode = when (filter) {
            FILTER_NO_FILTER -> FileFilter2.NO_FILTER
            1.toByte() -> FileFilter2.DEFAULT
            FILTER_PENDING_UPLOADS -> FileFilter2.PENDING_UPLOADS_ONLY
            else -> {
                listener.onError("Invalid filter: $filter")
                return
            }
        }

        GlobalScope.launch {
            val entries = try {
                fileStorage.listDirectoryEntries(filterMode)
            } catch (e: FileTransferException2) {
                listener.onError(e.message ?: "Operation failed")
                return@launch
            }

            // Keeps entries that have READ and lack ARCHIVE, mapping each field by field into a
            // RemoteFile.
            var remoteFiles = entries
                .filter { it.flags.contains(AccessFlags.READ) && !it.flags.contains(AccessFlags.ARCHIVE) }
                .map { entry ->
                    RemoteFile(
                        entry.minor.toByte(),
                        entry.identifier,
                        entry.major,
                        entry.attributes.toLong(),
                        entry.name
                    )
                }

            // Null or empty dataTypes means no type filtering; otherwise a file passes only if its
            // identifierFirstByte is in the set.
            if (dataTypes != null && dataTypes.isNotEmpty()) {
                val allowed = dataTypes.toSet()
                remoteFiles = remoteFiles.filter { allowed.contains(it.identifierFirstByte) }
            }
            listener.onList(remoteFiles)
        }
    }

    fun sendFile(
        id: String?,
        file: File?,
        fileType: Byte,
        subType: Byte,
        transferId: String?,
        compressed: Boolean,
        listener: FileUploader.UploadCallback?,
    ) {
        // If listener, file or id is null, nothing runs and no callback fires.
        if (listener != null && file != null && id != null) {
            GlobalScope.launch {
                try {
                    activeTransferId = transferId
                    // Three bytes: subType first, then two zeros.
                    val header = byteArrayOf(subType, 0, 0)
                    try {
                        // id must parse as a Long, since toLong converts it for the storage call.
                        fileStorage.sendFileTaskFromPath(
                            file,
                            fileType.toInt(),
                            header,
                            transferId,
                            id.toLong(),
                            compressed
                        ) { progress, _ ->
                            listener.onProgress(id, progress.toLong())
                        }
                        listener.onSuccess(id)
                    } catch (e: FileTransferException2) {
                        listener.onFailure(id, e)
                    }
                } finally {
                    // Cleared even when the upload throws.
                    activeTransferId = null
                }
            }
        }
    }

    fun isTransferActive(type: Int): Boolean {
        // True only for type 2 while an upload has set activeTransferId.
        return type == 2 && activeTransferId != null
    }
}
