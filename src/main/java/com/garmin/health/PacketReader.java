package com.garmin.health;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A facility for converting a stream of bytes received from a Device into a set of device Packets.
 *
 * Calls to readPacket() may block until the desired number of bytes are available.
 *
 */
public final class PacketReader implements Closeable {
    /**
     * Default maximum packet size in bytes.
     */
    public static final int DEFAULT_MAX_PACKET_SIZE = 16 * 1024;

    private final Logger log = LoggerFactory.getLogger(PacketReader.class);

    /**
     * Our frame decoder
     */
    private final CobsDecoder decoder = new CobsDecoder();

    /**
     * Maximum packet size we are allowed to read
     */
    private int maxPacketSize;

    /**
     * Our input source
     */
    private final InputStream input;

    /**
     * Our backing buffer
     */
    private byte[] buffer;

    /**
     * Indicates that the decoder reported a buffer overrun, so the next read
     * does not look for a framing byte first
     */
    private boolean resyncNeeded;

    /**
     * Convenience constructor that calls {@link #PacketReader(InputStream, int)} with
     * default value {@link #DEFAULT_MAX_PACKET_SIZE}
     *
     * @param input Source of input bytes
     */
    public PacketReader(InputStream input) {
        this(input, DEFAULT_MAX_PACKET_SIZE);
    }

    /**
     * Creates a new PacketReader that will read and decode input data.
     *
     * @param input Source of input bytes
     * @param maxPacketSize Set the maximum allowable input packet size.
     */
    public PacketReader(InputStream input, int maxPacketSize) {
        if (input == null) throw new IllegalArgumentException("input is null");
        this.input = input;
        setMaxPacketSize(maxPacketSize);
    }

    /**
     * Sets the maximum input packet size (positive only)
     * @param maxPacketSize the maximum input packet size
     */
    public void setMaxPacketSize(int maxPacketSize) {
        if (maxPacketSize <= 0) throw new IllegalArgumentException("maxPacketSize must be positive");
        this.maxPacketSize = maxPacketSize;
    }

    /**
     * Shutdown the PacketReader by closing the underlying InputStream
     * @throws IOException if closing the underlying stream fails
     */
    @Override
    public void close() throws IOException {
        input.close();
    }

    /**
     * Read some data and return a decoded packet. This method will not return until a complete frame
     * has been read.
     * @return byte[] containing a packet
     * @throws IOException if our input stream generates an error
     * @throws DecodeException if our input data is corrupt such that no packet can be successfully decoded
     */
    public byte[] readPacket() throws IOException, DecodeException {
        // The buffer is reallocated only when maxPacketSize differs from its length, so changing
        // the limit takes effect on the next call.
        byte[] localBuf = buffer;
        // If we've changed the packet size or this is our first read, allocate a new input buffer
        int packetSize = maxPacketSize;
        if (localBuf == null || localBuf.length != packetSize) {
            buffer = new byte[packetSize];
            localBuf = buffer;
        }

        // Read a single frame from our InputStream, filling up the input buffer
        int encodedLength = readFrame(localBuf);
        try {
            // Decode the frame
            return decoder.decode(localBuf, 0, encodedLength);
        } catch (DecodeException ex) {
            // An overrun means the next read continues without looking for a framing byte first
            if (ex.getError() == CodecError.ENCODE_BUFFER_OVERRUN) {
                resyncNeeded = true;
            }

            // Rethrow to the caller
            throw ex;
        }
    }

    /**
     * Reads a complete frame of encoded data into the input buffer. If the frame does not fit,
     * the method returns as soon as the buffer is full and logs an error.
     *
     * @return the number of bytes stored in localBuf
     */
    private int readFrame(byte[] localBuf) throws IOException {

        // Frames are delimited by zero bytes; the payload between them never contains a zero.
        int bytesRead = 0;

        // If we're not in the middle of a sync process after an overrun, read until the framing byte
        if (!resyncNeeded) {
            while (true) {
                int b = input.read();
                if (b == 0) {
                    // Found the framing byte
                    break;
                } else if (b == -1) {
                    // There's nothing left to do
                    throw new EOFException();
                }
                String message = String.format("Found non-zero byte looking for framing byte: %x", b);
                log.warn(message);
            }
        }

        resyncNeeded = false;

        int data;
        // Flush out extraneous 0s
        while (true) {
            // Now keep grabbing until we don't find a zero
            data = input.read();
            if (data != 0) {
                // We found a non-zero byte we can do stuff with, so get out of here
                break;
            }

            log.warn("Found zero byte looking for data byte");
        }

        // Store bytes until the next framing byte or until the buffer is full
        while (data != -1) {
            // Add read byte to buffer
            localBuf[bytesRead++] = (byte) data;

            // Read next byte
            data = input.read();

            // We haven't read the framing byte and we still have room so do another pass
            if (data != 0 && bytesRead < localBuf.length) {
                continue;
            }

            // A buffer of 4 bytes that receives 6 data bytes returns 4; the remaining 2 are left
            // in the stream for the following call.
            if (data != 0) {
                log.error("overran input buffer before end of frame marker found.");
            }

            // Number of bytes read into localBuf by this call
            return bytesRead;
        }

        // Stream ended before the frame was complete
        throw new EOFException();
    }
}
