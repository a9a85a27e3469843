package com.garmin.health

/**
 * Moves data in blocks.
 */
interface Transfer {
    /**
     * Returns the block size.
     */
    val blockSize: Int

    /**
     * Sends a block.
     *
     * @param packetSize the packet size to use
     * @param stream the stream the block data is read from
     * @param progress a lambda receiving two progress values
     */
    @Throws(WrappedException::class)
    suspend fun sendBlock(
        packetSize: Int,
        stream: ByteStream,
        progress: (Long, Long) -> Unit
    )

    /**
     * Sends the block at the given offset with the given [packetSize].
     *
     * @param packetSize packet size to use
     * @param blockOffset byte offset of the block
     * @param sink the sink the packets are sent through
     * @param progress a lambda receiving two progress values
     */
    suspend fun sendSegment(
        packetSize: Int,
        blockOffset: Long,
        sink: DataSink2,
        progress: (Long, Long) -> Unit
    )
}
