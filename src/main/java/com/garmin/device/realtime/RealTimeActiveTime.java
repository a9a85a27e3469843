/*
 * Reads the first four bytes of a raw packet as a little-endian signed 32-bit count of active
 * seconds and records the local clock at parse time; fewer than four bytes throw
 * IllegalArgumentException.
 */
package com.garmin.device.realtime;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class RealTimeActiveTime {
    private final int currentActiveSeconds;
    private final long lastUpdated;

    RealTimeActiveTime(byte[] rawRealtimeData) {
        if (rawRealtimeData.length < 4) {
            throw new IllegalArgumentException("Invalid data length");
        }
        final ByteBuffer buffer = ByteBuffer.wrap(rawRealtimeData);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        final IntBuffer intBuffer = buffer.asIntBuffer();
        currentActiveSeconds = intBuffer.get(0);
        lastUpdated = System.currentTimeMillis();
    }

    public int getCurrentActiveSeconds() {
        return currentActiveSeconds;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }
}
