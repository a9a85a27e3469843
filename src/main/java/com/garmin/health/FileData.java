/*
 * Interface for a file's bytes, read in sequence or in chunks; getSize gives the total and close
 * ends the reading.
 */
package com.garmin.health;

import java.io.IOException;

/**
 * File contents read for sending to the device: byte by byte or in chunks, from a position set
 * by seek.
 */
public interface FileData {

    /**
     * The next byte as 0..255, or -1 at the end.
     */
    int read() throws IOException;

    void close();

    int getSize();

    /**
     * Copies up to length bytes into destination at offset and returns how many were copied.
     */
    int readFully(byte[] destination, int offset, int length);

    void seek(int position);
}
