package com.garmin.health;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A class for writing framed packets to an {@link OutputStream}.  After each frame, the stream is
 * flushed.
 *
 */
public class FrameWriter implements Closeable {

    private final OutputStream out;
    private final CobsEncoder encoder = new CobsEncoder();

    /**
     * Creates a new frame writer.
     *
     * @param output the underlying stream to write to
     */
    public FrameWriter(OutputStream output) {
        if (output == null) {
            throw new IllegalArgumentException("output is null");
        }
        // Buffered, so that each frame is written with a single flush.
        out = new BufferedOutputStream(output);
    }

    /**
     * Writes a packet as its own frame.
     *
     * @param data   the data array to write from
     * @param offset the zero-based offset in {@code data} where the first byte is read
     * @param length the number of bytes to write
     * @throws IOException if an error occurs while writing to the underlying stream
     */
    public void writeFrame(byte[] data, int offset, int length) throws IOException {
        byte[] encodedPacket = encoder.encode(data, offset, length);
        // Each COBS-encoded packet is put between two zero bytes. A frame of length n is therefore
        // written as 0, enc(n), 0.
        out.write(0);
        out.write(encodedPacket);
        out.write(0);
        // Flushes after every frame, so each frame reaches the underlying stream before the method
        // returns.
        out.flush();
    }

    @Override
    public void close() throws IOException {
        // Closing the buffered stream also closes the stream passed to the constructor.
        out.close();
    }
}
