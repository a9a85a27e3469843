package com.garmin.health;

import java.io.IOException;

/**
 * An abstract stream of bytes.
 */
public interface ByteStream {

    /**
     * Read the next byte.
     *
     * @return the byte read, or null at the end of the stream.
     * @throws IOException if reading fails.
     */
    Byte readByte() throws IOException;

    /**
     * Read an array of bytes.
     *
     * @param count the maximum number of bytes to read.
     * @return the bytes read from the stream.
     */
    byte[] readBytes(int count);

    /**
     * Moves the read position to the given byte offset.
     */
    void seek2(long position);

    /**
     * Determine whether bytes remain to be read before the end of 'file'.
     *
     * @return true while the contents of the stream are not exhausted.
     */
    boolean isEof();

    /**
     * Get the size of this stream, in bytes.
     *
     * @return The size of this stream.
     */
    long getSize();

    /**
     * Reads up to count bytes into buffer starting at buffer index position.
     */
    int read2(byte[] buffer, int position, int count);

    /**
     * Releases the stream; no further reads should follow.
     */
    void close();

}
