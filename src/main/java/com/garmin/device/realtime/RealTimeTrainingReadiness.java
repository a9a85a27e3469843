/*
 * Decodes a training readiness packet of at least four bytes into score, level, phrase and
 * validSleep, one byte each at offsets 0 to 3. It stamps the result with the time it was parsed;
 * shorter input throws IllegalArgumentException.
 */
package com.garmin.device.realtime;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Training readiness real-time data sent from device.
 * <p>
 * Contains data from the Training readiness real-time data channel.
 */

public class RealTimeTrainingReadiness
{
    private final long lastUpdated;
    private final int score;
    private final int level;
    private final int phrase;
    private final int validSleep;

    RealTimeTrainingReadiness(byte[] data)
    {
        if (data.length < 4)
        {
            throw new IllegalArgumentException("Invalid data length");
        }

        final ByteBuffer dataBuffer = ByteBuffer.wrap(data);
        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // get returns a signed byte, so raw values from 0x80 to 0xFF become negative ints; for
        // example, 0xC8 yields -56, not 200.
        score = dataBuffer.get(0);
        level = dataBuffer.get(1);
        phrase = dataBuffer.get(2);
        validSleep = dataBuffer.get(3);

        // This is the phone's clock in milliseconds at parse time, not a time sent by the device.
        lastUpdated = System.currentTimeMillis();
    }

    public long getLastUpdated()
    {
        return this.lastUpdated;
    }

    public int getLevel()
    {
        return this.level;
    }

    public int getPhrase()
    {
        return this.phrase;
    }

    public int getScore()
    {
        return this.score;
    }

    public int getValidSleep()
    {
        return this.validSleep;
    }

    @Override
    public String toString()
    {
        return String.format("status: %d, level: %d , feedback: %d validSleep: %d", score, level, phrase, validSleep);
    }
}
