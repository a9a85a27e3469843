/*
 * Interface for chunked file sending: the chunk count and per-offset slice sizes describe the
 * data, and sendFileChunk, a suspending call, sends one chunk per call.
 */
package com.garmin.health

import java.io.IOException

/**
 * Transfers file data in chunks.
 */
interface FileTransfer {

    fun getChunkCount(): Int
    fun getFileInfo(): MessageChannel
    fun getTransferState(): FileData
    fun getSliceSize(sliceOffset: Int): Int

    /**
     * Sends the chunk at chunkOffset; the progress handler may be left out.
     */
    @Throws(IOException::class, FileTransferException2::class, RequestException::class)
    suspend fun sendFileChunk(
        fileIdx: Int,
        chunkOffset: Int,
        forceDeliveryConfirmation: Boolean,
        chunkProgressHandler: ((Int, Int) -> Unit)? = null,
    ): Triple<Int?, Int, Boolean>
}
