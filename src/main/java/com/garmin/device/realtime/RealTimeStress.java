package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Class to represent one more more stress-related real time updates.
 */

public final class RealTimeStress implements Parcelable
{
    public static final Creator<RealTimeStress> CREATOR = new Creator<RealTimeStress>()
    {
        @Override
        public RealTimeStress createFromParcel(Parcel source)
        {
            return new RealTimeStress(source);
        }

        @Override
        public RealTimeStress[] newArray(int size)
        {
            return new RealTimeStress[size];
        }
    };

    private final int mStressIndex;
    private final int mStressScore;
    private final long mLastUpdated;

    RealTimeStress(byte[] data)
    {
        // reads the first 3 bytes of data
        final ByteBuffer dataBuffer = ByteBuffer.wrap(data);
        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
        mStressScore = dataBuffer.getShort(0);
        mStressIndex = dataBuffer.get(2);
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
     * @return last updated date
     */
    public long getLastUpdated()
    {
        return mLastUpdated;
    }

    /**
     * Gets the current reading for stress score.
     *
     * @return current reading for stress score
     */
    public int getStressScore()
    {
        return mStressScore;
    }

    /**
     * Returns whether the stress index is a valid value. The value may be invalid for a number of reasons,
     * such as if the user is moving causing a false reading. When this method returns {@code false}, the
     * return value for {@link #getStressScore()} is meaningless and should not be used.
     *
     * @return {@code true} if the stress index value is valid, otherwise {@code false}.
     */
    public boolean isValid()
    {
        // The index is a signed byte, so this is true only for raw bytes from 0x00 to 0x7F.
        return mStressIndex >= 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must match the Parcel constructor below.
        dest.writeInt(mStressScore);
        dest.writeInt(mStressIndex);
        dest.writeLong(mLastUpdated);
    }

    private RealTimeStress(Parcel source)
    {
        mStressScore = source.readInt();
        mStressIndex = source.readInt();
        mLastUpdated = source.readLong();
    }
}
