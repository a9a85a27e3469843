package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.device.realtime.util.RealTimeDateUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Pulse oximetry real-time data sent from device.
 * <p>
 * Contains the data from the Pulse Ox real-time data channel.
 */

public final class RealTimeSpo2 implements Parcelable
{
    public static final Creator<RealTimeSpo2> CREATOR = new Creator<RealTimeSpo2>()
    {
        @Override
        public RealTimeSpo2 createFromParcel(Parcel source)
        {
            return new RealTimeSpo2(source);
        }

        @Override
        public RealTimeSpo2[] newArray(int size)
        {
            return new RealTimeSpo2[size];
        }
    };

    private final long mReadingTimestamp;
    private final int mSpo2Reading;

    /**
     * Creates a new {@code RealTimeSpo2} for the specified data.
     *
     * @param data the Pulse Ox information from the device.
     */
    RealTimeSpo2(byte[] data)
    {
        // A packet made up only of 0xFF bytes throws here. processRealTimeData catches that and
        // returns null.
        checkValid(data);

        final ByteBuffer dataBuffer = ByteBuffer.wrap(data);
        dataBuffer.order(ByteOrder.LITTLE_ENDIAN);

        final byte dataByte = dataBuffer.get(0);
        // Bytes 1 to 4 hold a little-endian int in the device epoch, which is converted to the
        // Unix epoch. At least 5 bytes are needed, or getInt throws.
        mReadingTimestamp = RealTimeDateUtil.convertGarminEpochToUnixEpoch(dataBuffer.getInt(1));

        /*
         * Permissible values are 0-100; anything else is stored as -1.
         */
        mSpo2Reading = (dataByte > 100 || dataByte < 0) ? -1 : dataByte;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * An empty array also throws, because no byte is found that differs from 0xFF.
     */
    private void checkValid(byte[] data)
    {
        for (byte val : data)
        {
            if (val != (byte) 0xFF)
            {
                // there is some valid data
                return;
            }
        }

        // all data was invalid
        throw new IllegalStateException("All data was invalid, reconnect packet.");
    }

    public long getReadingTimestamp()
    {
        return mReadingTimestamp;
    }

    public int getSpo2Reading()
    {
        return mSpo2Reading;
    }

    public boolean isValid()
    {
        return mSpo2Reading >= 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order must match the Parcel constructor below.
        dest.writeInt(mSpo2Reading);
        dest.writeLong(mReadingTimestamp);
    }

    private RealTimeSpo2(Parcel source)
    {
        mSpo2Reading = source.readInt();
        mReadingTimestamp = source.readLong();
    }
}
