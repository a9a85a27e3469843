/*
 * Holds one three-axis accelerometer reading with its timestamps and carries it across Android
 * process boundaries as a Parcelable. RealTimeAccelerometer builds three of these per raw packet
 * with either constructor; only the six-argument form also fills the millisecond timestamp.
 * writeToParcel and the private Parcel constructor must keep the same field order, or every field
 * after the first mismatch reads back wrong.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Locale;

public final class AccelerometerSample implements Parcelable {

    /**
     * Axis values as already scaled by the packet parser; package-private, so code in this package
     * can read them without the getters.
     */
    final int mX;
    final int mY;
    final int mZ;

    private final long mTimestamp;
    private final short mTimestamp13;
    /**
     * Not final because only the six-argument constructor sets it; samples built with the
     * five-argument constructor report 0.
     */
    private long mMillisecondTimestamp;

    public AccelerometerSample(final int x, final int y, final int z, final short timestamp13, final long timestamp) {
        mX = x;
        mY = y;
        mZ = z;

        mTimestamp13 = timestamp13;
        mTimestamp = timestamp;
    }

    /**
     * Uses the default time zone, the 12-hour clock field and no zero padding, so 3:07:05.042 PM
     * prints as 3:7:5:42.
     */
    private String timestampFormat(final long timestamp) {
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return String.format(Locale.getDefault(), "%d:%d:%d:%d", cal.get(Calendar.HOUR), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), cal.get(Calendar.MILLISECOND));
    }

    public long getMillisecondTimestamp() {
        return mMillisecondTimestamp;
    }

    @Deprecated
    public long getTimestamp() {
        return mTimestamp;
    }

    @Deprecated
    public short getTimestamp13() {
        return mTimestamp13;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getZ() {
        return mZ;
    }

    @Override
    public String toString() {
        return "{" + "timestamp=" + timestampFormat(mTimestamp) + "   " + mTimestamp13 + ", x=" + mX + ", y=" + mY + ", z=" + mZ + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel pParcel, final int i) {
        pParcel.writeLong(mTimestamp);
        pParcel.writeLong(mMillisecondTimestamp);
        // The short is widened to an int here and narrowed back by the cast in the Parcel
        // constructor, which restores the same value.
        pParcel.writeInt(mTimestamp13);
        pParcel.writeInt(mX);
        pParcel.writeInt(mY);
        pParcel.writeInt(mZ);
    }

    public static final Parcelable.Creator<AccelerometerSample> CREATOR = new Parcelable.Creator<AccelerometerSample>() {

        @Override
        public AccelerometerSample createFromParcel(final Parcel parcel) {
            return new AccelerometerSample(parcel);
        }

        @Override
        public AccelerometerSample[] newArray(final int i) {
            return new AccelerometerSample[i];
        }

    };

    public AccelerometerSample(final int x, final int y, final int z, final short timestamp13, final long timestamp, final long millisecondTimestamp) {
        mX = x;
        mY = y;
        mZ = z;

        mTimestamp13 = timestamp13;
        mTimestamp = timestamp;
        mMillisecondTimestamp = millisecondTimestamp;
    }

    private AccelerometerSample(final Parcel pParcel) {
        mTimestamp = pParcel.readLong();
        mMillisecondTimestamp = pParcel.readLong();
        mTimestamp13 = (short) pParcel.readInt();
        mX = pParcel.readInt();
        mY = pParcel.readInt();
        mZ = pParcel.readInt();
    }

}
