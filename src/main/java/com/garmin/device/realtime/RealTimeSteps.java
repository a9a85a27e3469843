package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Class to represent one more more step-related real time updates.
 */

public final class RealTimeSteps implements Parcelable
{
    public static final Creator<RealTimeSteps> CREATOR = new Creator<RealTimeSteps>()
    {
        @Override
        public RealTimeSteps createFromParcel(Parcel source)
        {
            return new RealTimeSteps(source);
        }

        @Override
        public RealTimeSteps[] newArray(int size)
        {
            return new RealTimeSteps[size];
        }
    };

    private final int currentStepCount;
    private final int currentStepGoal;
    private final long lastUpdated;

    /**
     * Creates a new steps real time update from the given {@code byte[]} representation of the data.
     */
    RealTimeSteps(byte[] data)
    {
        // At least one int is needed for the step count.
        if (data.length < 4)
        {
            throw new IllegalArgumentException("Invalid data length");
        }

        final ByteBuffer dataBuffer = ByteBuffer.wrap(data);
        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
        final IntBuffer intDataBuffer = dataBuffer.asIntBuffer();
        currentStepCount = intDataBuffer.get(0);
        // The goal is present only when the packet has 8 or more bytes. A 4 to 7 byte packet
        // yields -1, as documented on getCurrentStepGoal.
        currentStepGoal = data.length >= 8 ? intDataBuffer.get(1) : -1;
        lastUpdated = System.currentTimeMillis();
    }

    /**
     * Returns the current step count of the user.
     *
     * @return Current step count of the user.
     */
    public int getCurrentStepCount()
    {
        return currentStepCount;
    }

    /**
     * Returns the step goal for the user.
     * <b>Note:</b> Not all devices report a step goal. In these cases, this will return -1.
     *
     * @return User step goal if reported by the device. Else -1.
     */
    public int getCurrentStepGoal()
    {
        return currentStepGoal;
    }

    public long getLastUpdated()
    {
        return lastUpdated;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must match the Parcel constructor below.
        dest.writeInt(currentStepCount);
        dest.writeInt(currentStepGoal);
        dest.writeLong(lastUpdated);
    }

    private RealTimeSteps(Parcel source)
    {
        currentStepCount = source.readInt();
        currentStepGoal = source.readInt();
        lastUpdated = source.readLong();
    }
}
