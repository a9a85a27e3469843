/*
 * Reads a heart rate variability value from a raw packet as a little-endian signed 16-bit integer
 * and stores it with the local parse time; the Parcelable form writes the value as an int followed
 * by the time.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class RealTimeHeartRateVariability implements Parcelable {

    private final int mHeartRateVariability;
    private final long mLastUpdated;

    RealTimeHeartRateVariability(byte[] rawRealtimeData) {
        super();

        // There is no length check; with fewer than two bytes, shortBuffer.get(0) throws
        // IndexOutOfBoundsException.
        final ByteBuffer buffer = ByteBuffer.wrap(rawRealtimeData);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        final ShortBuffer shortBuffer = buffer.asShortBuffer();
        // Bytes {0x2C, 0x01} decode to 300, and a high byte of 0x80 or more gives a negative
        // value.
        mHeartRateVariability = shortBuffer.get(0);

        mLastUpdated = System.currentTimeMillis();
    }

    public int getHeartRateVariability() {
        return mHeartRateVariability;
    }

    public long getLastUpdated() {
        return mLastUpdated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel pDest, int i) {
        pDest.writeInt(mHeartRateVariability);
        pDest.writeLong(mLastUpdated);
    }

    public static final Creator<RealTimeHeartRateVariability> CREATOR = new Creator<RealTimeHeartRateVariability>() {

        @Override
        public RealTimeHeartRateVariability createFromParcel(Parcel in) {
            return new RealTimeHeartRateVariability(in);
        }

        @Override
        public RealTimeHeartRateVariability[] newArray(int size) {
            return new RealTimeHeartRateVariability[size];
        }

    };

    /**
     * Reads in the same order as writeToParcel.
     */
    private RealTimeHeartRateVariability(Parcel pParcel) {
        mHeartRateVariability = pParcel.readInt();
        mLastUpdated = pParcel.readLong();
    }

}
