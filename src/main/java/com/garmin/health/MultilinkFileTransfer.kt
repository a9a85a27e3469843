package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess

/**
 * Sends file segments over the multilink pipe through MultiLinkTransport; this class holds no
 * transfer state of its own.
 */
internal class MultilinkFileTransfer(private val mlCommunicator: MultiLinkCommunicator) : Transfer {
    override val transportProtocol: Int
        get() = GDIFileAccess.TransportProtocol.MULTILINK_TRANSPORT_PIPE.ordinal

    override suspend fun sendSegment(
        fileHandle: Int,
        fileOffset: Long,
        source: ByteStream,
        onProgress: (Long, Long) -> Unit,
    ) {
        MultiLinkTransport.sendSegment(mlCommunicator, TransportArgs(fileHandle, fileOffset), source, onProgress)
    }

    /**
     * A block is sent as one segment whose second transport argument is the source size instead of
     * a file offset.
     */
    override suspend fun sendBlock(
        fileHandle: Int,
        source: SizedDataSource,
        onProgress: (Long, Long) -> Unit,
    ): Unit = MultiLinkTransport.sendSegment(mlCommunicator, TransportArgs(fileHandle, source.size), source, onProgress)
}
