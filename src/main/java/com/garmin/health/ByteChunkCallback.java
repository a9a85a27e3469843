package com.garmin.health;

import java.io.IOException;

/**
 * Callback for processing byte chunks.
 */
public interface ByteChunkCallback {
    /**
     * Processes the used portion of the buffer.
     * @param numBytesRead Number of bytes actually read into buffer
     * @param buffer       The buffer containing bytes to process
     * @param sink         Writable sink for writing the outgoing stream.
     */
    void onChunk(int numBytesRead, byte[] buffer, ByteSink2 sink) throws IOException;
}
