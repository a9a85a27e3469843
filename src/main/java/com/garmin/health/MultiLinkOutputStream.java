/*
 * Adapts OutputStream to MultiLinkService.send, blocking on the returned future for every write.
 */
package com.garmin.health;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

/**
 * Writes to one registered Multi-Link service: each write is sent to the device as one payload
 * and returns once the send has completed.
 */
final class MultiLinkOutputStream extends OutputStream {
    private final MultiLinkService service;

    MultiLinkOutputStream(MultiLinkService service) {
        this.service = service;
    }

    @Override
    public void write(int b) throws IOException {
        // A lone byte becomes its own one-byte send, so byte-at-a-time writing costs one blocking
        // send per byte.
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        try {
            // The slice is copied before sending, so the caller may reuse its buffer once write
            // returns.
            service.send(new ByteArraySource(Arrays.copyOfRange(b, off, off + len))).get();
        } catch (ExecutionException e) {
            throw new IOException(e.getCause());
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which throwing InterruptedException cleared, before
            // reporting the interruption.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
    }
}
