/*
 * Implements Transfer over the multi-link transport. Both send paths pass the shared communicator
 * and the file handle to MultiLinkTransport and differ only in the second TransportArgs value and
 * the kind of source.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess

internal class MultilinkFileTransfer(private val mlCommunicator: MultiLinkCommunicator) : Transfer {
    override val blockSize: Int
        get() = GDIFileAccess.TransportProtocol.MULTILINK_TRANSPORT_PIPE.ordinal

    override suspend fun sendSegment(
        fileHandle: Int,
        fileOffset: Long,
        source: DataSink2,
        onProgress: (Long, Long) -> Unit,
    ) {
        MultiLinkTransport.startPipeWithWriter(mlCommunicator, TransportArgs(fileHandle.toLong(), fileOffset), source, onProgress)
    }

    /**
     * Here the second TransportArgs value is the stream's size, whereas sendSegment passes the
     * file offset.
     */
    override suspend fun sendBlock(
        fileHandle: Int,
        source: ByteStream,
        onProgress: (Long, Long) -> Unit,
    ): Unit = MultiLinkTransport.startPipeWithSink(mlCommunicator, TransportArgs(fileHandle.toLong(), source.size), source, onProgress)
}
