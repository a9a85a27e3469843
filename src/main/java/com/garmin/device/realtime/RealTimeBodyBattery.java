/*
 * Wraps a body battery level read from byte 0 of a raw packet, together with the local parse time,
 * and makes it Parcelable.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RealTimeBodyBattery implements Parcelable {

    private final int mBodyBatteryLevel;

    /**
     * Reserved level meaning no reading; isValid compares against it.
     */
    public static final int INVALID = 127;

    private final long mLastUpdated;

    RealTimeBodyBattery(byte[] rawRealtimeData) {
        super();

        final ByteBuffer buffer = ByteBuffer.wrap(rawRealtimeData);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        // Read as a signed byte, so the level is -128..127 and isValid is false only when the byte
        // is exactly 127; an empty array makes this get throw IndexOutOfBoundsException.
        mBodyBatteryLevel = buffer.get(0);

        mLastUpdated = System.currentTimeMillis();
    }

    public int getBodyBatteryLevel() {
        return mBodyBatteryLevel;
    }

    public long getLastUpdated() {
        return mLastUpdated;
    }

    public boolean isValid() {
        return mBodyBatteryLevel < INVALID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel pParcel, int i) {
        // Stored as an int; the Parcel constructor reads the int and then the long in this order.
        pParcel.writeInt(mBodyBatteryLevel);
        pParcel.writeLong(mLastUpdated);
    }

    public static final Parcelable.Creator<RealTimeBodyBattery> CREATOR = new Parcelable.Creator<RealTimeBodyBattery>() {

        @Override
        public RealTimeBodyBattery createFromParcel(Parcel pParcel) {
            return new RealTimeBodyBattery(pParcel);
        }

        @Override
        public RealTimeBodyBattery[] newArray(int size) {
            return new RealTimeBodyBattery[size];
        }

    };

    private RealTimeBodyBattery(Parcel pParcel) {
        mBodyBatteryLevel = pParcel.readInt();
        mLastUpdated = pParcel.readLong();
    }

}
