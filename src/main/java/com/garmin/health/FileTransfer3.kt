package com.garmin.health

import java.util.UUID

interface FileTransfer3 : SettingsProvider {
    val id: UUID
    val totalSize: Long
    val downloadData: DataSource3
    val uploadData: SyncSession
    val transferType: Priority
    val source: TransferSource
    val result: AgentResult
    val status: ResponseListener10
    val bytesTransferred: Long
    /**
     * Default reports no queued duration; implementations may compute it from the given time
     * source.
     */
    fun queuedDuration(timeSource: Clock? = null): Int? = null

    val dataType: String

    val direction: TransferDirection2

    companion object Factory {
        /**
         * Builds an upload item with no download data; queuedAt is read from the clock at
         * creation, not when the transfer starts.
         */
        fun createUpload(
            metadata: FileKey,
            data: SyncSession,
            transferType: Priority,
            source: TransferSource = TransferSource.UPLOAD_AGENT,
            clock: Clock = Clock.HOLDER.getDefault(),
            result: AgentResult? = null,
            status: ResponseListener10? = null
        ): FileTransfer3 {
            return TransferItem(
                settings = metadata,
                downloadData = null,
                uploadData = data,
                transferType = transferType,
                source = source,
                queuedAt = clock.timestamp,
                result = result,
                status = status
            )
        }

        fun createDownload(
            metadata: FileKey,
            data: DataSource3,
            transferType: Priority,
            source: TransferSource = TransferSource.DOWNLOAD_AGENT,
            clock: Clock = Clock.HOLDER.getDefault(),
            result: AgentResult? = null,
            status: ResponseListener10? = null
        ): FileTransfer3 {
            // Mirror of createUpload with download data set and upload data null, so exactly one
            // side is present.
            return TransferItem(
                settings = metadata,
                downloadData = data,
                uploadData = null,
                transferType = transferType,
                source = source,
                queuedAt = clock.timestamp,
                result = result,
                status = status
            )
        }
    }
}
