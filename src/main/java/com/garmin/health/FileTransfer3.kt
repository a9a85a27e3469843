/*
 * Describes a file transfer between a data source and a data sink, with its size, priority,
 * progress, result and direction. Its companion factories build TransferItem instances: uploads
 * get only a SyncSession sink and downloads only a DataSource3 source, so the other side is always
 * null. Both stamp the creation time from the given Clock when the factory is called.
 */
package com.garmin.health

import java.util.UUID

interface FileTransfer3 : SettingsProvider {
    val id: UUID
    val totalSize: Long
    val dataSource: DataSource3?
    val dataSink: SyncSession?
    val transferType: Priority
    val source: TransferSource
    val result: AgentResult?
    val progress: ResponseListener10?
    val bytesTransferred: Long
    /**
     * Returns null by default; an implementation may report how long the transfer has been queued.
     */
    fun queuedDuration(timeSource: Clock? = null): Int? = null

    val dataType: String

    val direction: TransferDirection2

    companion object Factory {
        /**
         * dataSource is left null; the source defaults to UPLOAD_AGENT.
         */
        fun createUpload(
            metadata: FileKey,
            data: SyncSession,
            transferType: Priority,
            source: TransferSource = TransferSource.UPLOAD_AGENT,
            clock: Clock = Clock.HOLDER.getDefault(),
            result: AgentResult? = null,
            status: ResponseListener10? = null
        ): TransferItem {
            return TransferItem(
                metadata = metadata,
                dataSource = null,
                dataSink = data,
                transferType = transferType,
                source = source,
                createTime = clock.timestamp,
                result = result,
                progress = status
            )
        }

        /**
         * dataSink is left null; the source defaults to DOWNLOAD_AGENT.
         */
        fun createDownload(
            metadata: FileKey,
            data: DataSource3,
            transferType: Priority,
            source: TransferSource = TransferSource.DOWNLOAD_AGENT,
            clock: Clock = Clock.HOLDER.getDefault(),
            result: AgentResult? = null,
            status: ResponseListener10? = null
        ): TransferItem {
            return TransferItem(
                metadata = metadata,
                dataSource = data,
                dataSink = null,
                transferType = transferType,
                source = source,
                createTime = clock.timestamp,
                result = result,
                progress = status
            )
        }
    }
}
