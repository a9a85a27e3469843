/*
 * Declares suspending calls that queue a payload under a caller-chosen UUID. The same UUID later
 * names the transfer to cancel, and the optional listener is passed along with each send.
 */
package com.garmin.health

import java.io.File
import java.util.UUID

/**
 * Sends app data to one device through its transfer queue; each send reports its progress and
 * result to the listener.
 */
interface TransferService {
    /**
     * Queues [data] and returns once the transfer has finished.
     */
    suspend fun enqueue(uuid: UUID, dataType: String, data: DataSource3, listener: ResponseListener10?): FileTransfer2

    /**
     * Queues [data]; true if the transfer started at once, false if it waits in the queue.
     */
    suspend fun enqueueAndStart(uuid: UUID, dataType: String, data: DataSource3, listener: ResponseListener10?): Boolean

    /**
     * Takes the payload as an in-memory byte array instead of a DataSource3 and, like
     * enqueueAndStart, returns a Boolean.
     */
    suspend fun enqueueBytes(uuid: UUID, dataType: String, bytes: ByteArray, listener: ResponseListener10?): Boolean

    /**
     * Takes the payload as a File instead of a DataSource3, and also returns a Boolean.
     */
    suspend fun enqueueFile(uuid: UUID, dataType: String, file: File, listener: ResponseListener10?): Boolean

    /**
     * Cancels the queued or running transfer [uuid].
     */
    suspend fun cancelTransfer(uuid: UUID)
}
