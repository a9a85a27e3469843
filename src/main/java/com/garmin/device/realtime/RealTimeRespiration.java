package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Respiration real-time data sent from device.
 * <p>
 * Contains the data from the respiration real-time data channel.
 */

public final class RealTimeRespiration implements Parcelable
{
    /**
     * These values are compared unsigned in isValid. Any rate from 0xFD up marks the reading as
     * invalid.
     */
    public static final int INVALID_OFF_WRIST = 0xFD;
    public static final int INVALID_LARGE_MOTION = 0xFE;
    public static final int INVALID_GENERIC = 0xFF;

    public static final Creator<RealTimeRespiration> CREATOR = new Creator<RealTimeRespiration>()
    {
        @Override
        public RealTimeRespiration createFromParcel(Parcel source)
        {
            return new RealTimeRespiration(source);
        }

        @Override
        public RealTimeRespiration[] newArray(int size)
        {
            return new RealTimeRespiration[size];
        }
    };

    private final long mLastUpdated;
    private final int mRespirationRate;

    /**
     * Creates a new {@code RealTimeRespiration} for the specified data.
     *
     * @param data the respiration information from the device.
     */
    RealTimeRespiration(byte[] data)
    {
        final ByteBuffer dataBuffer = ByteBuffer.wrap(data);
        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The rate is a single signed byte, so raw values from 0x80 to 0xFF come back negative.
        // For example, 0xFE is stored as -2.
        mRespirationRate = dataBuffer.get(0);
        mLastUpdated = System.currentTimeMillis();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Gets the last date that this record was updated.
     *
     * @return Last updated date.
     */
    public long getLastUpdated()
    {
        return mLastUpdated;
    }

    /**
     * Gets the current reading for respiration rate.
     *
     * @return Current reading for respiration rate.
     */
    public int getRespirationRate()
    {
        return mRespirationRate;
    }

    /**
     * Returns whether the respiration rate is a valid value. The value may be invalid for a number of reasons,
     * such as if the user is moving. When this method returns {@code false}, the return value for
     * {@link #getRespirationRate()} will not reflect the true value for respiration rate.
     *
     * @return {@code true} if the respiration rate value is valid, otherwise {@code false}.
     */
    public boolean isValid()
    {
        // the rate was read as a signed byte, so compare its unsigned value against the invalid markers
        return (mRespirationRate & 0xFF) < INVALID_OFF_WRIST;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must match the Parcel constructor below.
        dest.writeInt(mRespirationRate);
        dest.writeLong(mLastUpdated);
    }

    private RealTimeRespiration(Parcel source)
    {
        mRespirationRate = source.readInt();
        mLastUpdated = source.readLong();
    }
}
