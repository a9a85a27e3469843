package com.garmin.health;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * An {@link OutputStream} that writes to a GATT characteristic.
 */
public class GattOutputStream extends OutputStream {

    private final GattConnection gatt;
    private final UUID service;
    private final UUID characteristic;

    private byte[] buffer;

    public GattOutputStream(GattConnection gatt, UUID service, UUID characteristic) {
        super();
        if (gatt == null) {
            throw new IllegalArgumentException("gatt is null");
        }
        if (service == null) {
            throw new IllegalArgumentException("service is null");
        }
        if (characteristic == null) {
            throw new IllegalArgumentException("characteristic is null");
        }
        this.gatt = gatt;
        this.service = service;
        this.characteristic = characteristic;
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b});
    }

    @Override
    public void write(byte[] b, int offset, int len) throws IOException {
        int ptr = 0;
        while (ptr < len) {
            int mtu = gatt.getMtu();
            int chunkLen = Math.min(gatt.getMtu(), len - ptr);
            if (buffer == null || buffer.length != mtu) {
                buffer = new byte[mtu];
            }
            byte[] chunk;
            if (chunkLen == mtu) {
                chunk = buffer;
                System.arraycopy(b, offset + ptr, chunk, 0, chunkLen);
            } else {
                chunk = Arrays.copyOfRange(b, offset + ptr, offset + ptr + chunkLen);
            }
            Future<?> future = gatt.writeCharacteristic(service, characteristic, chunk);
            try {
                future.get();
                ptr += chunkLen;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new GattException("Write failed: thread interrupted", e);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof GattException) {
                    throw (GattException) cause;
                } else {
                    throw new GattException("Write failed", cause);
                }
            }
        }
    }
}
