package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Locale;

/**
 * Represents one or more real time intensity minutes updates.
 */

public final class RealTimeIntensityMinutes implements Parcelable
{
    public static final Parcelable.Creator<RealTimeIntensityMinutes> CREATOR = new Parcelable.Creator<RealTimeIntensityMinutes>()
    {
        public RealTimeIntensityMinutes createFromParcel(Parcel source)
        {
            return new RealTimeIntensityMinutes(source);
        }

        public RealTimeIntensityMinutes[] newArray(int size)
        {
            return new RealTimeIntensityMinutes[size];
        }
    };

    private final int mDailyModerateMinutes;
    private final int mDailyVigorousMinutes;
    private final long mLastUpdated;
    private final int mTotalDailyMinutes;
    private final int mTotalWeeklyMinutes;
    private final int mWeeklyGoal;

    /**
     * Constructs an instance of {@code RealTimeIntensityMinutes} with the specified data.
     *
     * @param data the intensity information from the device.
     */
    RealTimeIntensityMinutes(byte[] data)
    {
        // Packets shorter than 14 bytes are rejected: 6 bytes hold three daily shorts and 8 bytes
        // hold two weekly ints. Any bytes past 14 are ignored.
        if (data.length < 14)
        {
            throw new IllegalArgumentException("Invalid data length");
        }

        final byte[] dailyBuffer = new byte[6];
        final byte[] weeklyBuffer = new byte[8];

        // The daily section takes bytes 0 to 5 and the weekly section bytes 6 to 13, so the two
        // views line up on their own element boundaries.
        System.arraycopy(data, 0, dailyBuffer, 0, 6);
        System.arraycopy(data, 6, weeklyBuffer, 0, 8);

        // Wrap the daily bytes in a buffer and a short view
        final ByteBuffer dailyByteBuffer = ByteBuffer.wrap(dailyBuffer);
        // The order must be set before asShortBuffer, because the view takes the byte order the
        // buffer has at that moment.
        dailyByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        final ShortBuffer dailyView = dailyByteBuffer.asShortBuffer();

        // Wrap the weekly bytes in a buffer and a int view
        final ByteBuffer weeklyByteBuffer = ByteBuffer.wrap(weeklyBuffer);
        // As with the daily view, little-endian must be set before asIntBuffer is created.
        weeklyByteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        final IntBuffer weeklyView = weeklyByteBuffer.asIntBuffer();

        // Each short is sign-extended into an int, so a raw value above 32767 reads back negative.
        // For example, bytes 0x10 0x00 give 16.
        mTotalDailyMinutes = dailyView.get(0);
        mDailyModerateMinutes = dailyView.get(1);
        mDailyVigorousMinutes = dailyView.get(2);
        mTotalWeeklyMinutes = weeklyView.get(0);
        mWeeklyGoal = weeklyView.get(1);
        // This is the time the packet was parsed on this side, not a time sent by the device.
        mLastUpdated = System.currentTimeMillis();
    }

    /**
     * Gets the daily moderate intensity minutes.
     *
     * @return Daily moderate intensity minutes.
     */
    public int getDailyModerateMinutes()
    {
        return mDailyModerateMinutes;
    }

    /**
     * Gets the daily vigorous intensity minutes.
     *
     * @return Daily vigorous intensity minutes.
     */
    public int getDailyVigorousMinutes()
    {
        return mDailyVigorousMinutes;
    }

    public long getLastUpdated()
    {
        return mLastUpdated;
    }

    /**
     * Gets the total daily intensity minutes.
     *
     * @return Total daily intensity minutes.
     */
    public int getTotalDailyMinutes()
    {
        return mTotalDailyMinutes;
    }

    /**
     * Gets the total weekly intensity minutes.
     *
     * @return Get the total weekly intensity miutes.
     */
    public int getTotalWeeklyMinutes()
    {
        return mTotalWeeklyMinutes;
    }

    /**
     * Gets the weekly intensity minutes goal.
     *
     * @return Weekly intensity minutes goal.
     */
    public int getWeeklyGoal()
    {
        return mWeeklyGoal;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public String toString()
    {
        // Only the daily vigorous and moderate values are printed. Locale.US keeps the digits
        // ASCII whatever the default locale is.
        return String.format(Locale.US, "Vigorous: %d, Moderate: %d", mDailyVigorousMinutes, mDailyModerateMinutes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The order of these writes must match the order of reads in the Parcel constructor
        // exactly. Changing one without the other shifts every later field.
        dest.writeInt(mTotalDailyMinutes);
        dest.writeInt(mDailyModerateMinutes);
        dest.writeInt(mDailyVigorousMinutes);
        dest.writeInt(mTotalWeeklyMinutes);
        dest.writeInt(mWeeklyGoal);
        dest.writeLong(mLastUpdated);
    }

    private RealTimeIntensityMinutes(Parcel source)
    {
        mTotalDailyMinutes = source.readInt();
        mDailyModerateMinutes = source.readInt();
        mDailyVigorousMinutes = source.readInt();
        mTotalWeeklyMinutes = source.readInt();
        mWeeklyGoal = source.readInt();
        mLastUpdated = source.readLong();
    }
}
