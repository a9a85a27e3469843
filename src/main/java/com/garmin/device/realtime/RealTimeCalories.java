/*
 * Parses a raw calorie packet into a total and an optional active count, both little-endian signed
 * 32-bit integers, and records the local parse time. Resting calories are not stored but derived
 * on each call as total minus active.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class RealTimeCalories implements Parcelable {

    private final int mCurrentTotalCalories;
    private final int mCurrentActiveCalories;

    private final long mLastUpdated;

    RealTimeCalories(byte[] rawRealtimeData) {
        super();

        // Four bytes cover the total; the active count is optional.
        if (rawRealtimeData.length < 4) {
            throw new IllegalArgumentException("Invalid data length");
        }
        final ByteBuffer buffer = ByteBuffer.wrap(rawRealtimeData);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        final IntBuffer intBuffer = buffer.asIntBuffer();
        mCurrentTotalCalories = intBuffer.get(0);

        // Packets of 4 to 7 bytes carry no active count, so -1 marks it as absent; 8 or more bytes
        // read it from bytes 4-7.
        mCurrentActiveCalories = rawRealtimeData.length >= 8 ? intBuffer.get(1) : -1;

        mLastUpdated = System.currentTimeMillis();
    }

    public int getCurrentActiveCalories() {
        return mCurrentActiveCalories;
    }

    /**
     * E.g. a total of 2000 and active of 500 give 1500.
     */
    public int getCurrentRestingCalories() {
        return mCurrentTotalCalories - mCurrentActiveCalories;
    }

    public int getCurrentTotalCalories() {
        return mCurrentTotalCalories;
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
        // Order must match the Parcel constructor: total, active, then time.
        pDest.writeInt(mCurrentTotalCalories);
        pDest.writeInt(mCurrentActiveCalories);
        pDest.writeLong(mLastUpdated);
    }

    public static final Creator<RealTimeCalories> CREATOR = new Creator<RealTimeCalories>() {

        @Override
        public RealTimeCalories createFromParcel(Parcel in) {
            return new RealTimeCalories(in);
        }

        @Override
        public RealTimeCalories[] newArray(int size) {
            return new RealTimeCalories[size];
        }

    };

    private RealTimeCalories(Parcel pParcel) {
        mCurrentTotalCalories = pParcel.readInt();
        mCurrentActiveCalories = pParcel.readInt();
        mLastUpdated = pParcel.readLong();
    }

}
