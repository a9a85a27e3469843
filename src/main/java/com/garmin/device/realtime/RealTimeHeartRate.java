/*
 * Parses a five-byte heart rate packet into a source and four unsigned rates, maps the 0xFF marker
 * to -1, and records the local parse time. The source is looked up by its position in
 * RealTimeHeartRateSource.values(), so reordering that enum changes how existing packets decode.
 * Parceling writes the source as a Parcelable followed by the four rates and the time, and the
 * private Parcel constructor reads them back in the same order.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RealTimeHeartRate implements Parcelable {

    private final RealTimeHeartRateSource mHeartRateSource;
    private final int mCurrentHeartRate;
    private final int mCurrentRestingHeartRate;
    private final int mDailyLowHeartRate;
    private final int mDailyHighHeartRate;

    private final long mLastUpdated;

    RealTimeHeartRate(byte[] rawRealtimeData) {
        super();

        // Five bytes: source index, then current, resting, daily low and daily high.
        if (rawRealtimeData.length < 5) {
            throw new IllegalArgumentException("Invalid data length");
        }

        final ByteBuffer buffer = ByteBuffer.wrap(rawRealtimeData);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        // Masking with 0xFF reads the source as 0..255, so the bound check below covers every
        // value.
        int sourceValue = buffer.get(0) & 0xFF;
        // An index past the last constant falls back to NO_SOURCE instead of throwing.
        if (RealTimeHeartRateSource.values().length > sourceValue) {
            mHeartRateSource = RealTimeHeartRateSource.values()[sourceValue];
        } else {
            mHeartRateSource = RealTimeHeartRateSource.NO_SOURCE;
        }

        // Masks turn each signed byte into 0..255 so rates above 127 stay positive, e.g. 0xB4
        // reads as 180.
        int currentHeartRate = buffer.get(1) & 0xFF;
        int restingHeartRate = buffer.get(2) & 0xFF;
        int dailyLowHeartRate = buffer.get(3) & 0xFF;
        int dailyHighHeartRate = buffer.get(4) & 0xFF;

        // 0xFF means no value, so bytes {1, 72, 55, 48, 0xFF} give current 72, resting 55, low 48
        // and high -1.
        mCurrentHeartRate = currentHeartRate == 0xFF ? -1 : currentHeartRate;
        mCurrentRestingHeartRate = restingHeartRate == 0xFF ? -1 : restingHeartRate;
        mDailyLowHeartRate = dailyLowHeartRate == 0xFF ? -1 : dailyLowHeartRate;
        mDailyHighHeartRate = dailyHighHeartRate == 0xFF ? -1 : dailyHighHeartRate;

        mLastUpdated = System.currentTimeMillis();
    }

    public int getCurrentHeartRate() {
        return mCurrentHeartRate;
    }

    public int getCurrentRestingHeartRate() {
        return mCurrentRestingHeartRate;
    }

    public int getDailyHighHeartRate() {
        return mDailyHighHeartRate;
    }

    public int getDailyLowHeartRate() {
        return mDailyLowHeartRate;
    }

    public RealTimeHeartRateSource getHeartRateSource() {
        return mHeartRateSource;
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
        pDest.writeParcelable(mHeartRateSource, i);
        pDest.writeInt(mCurrentHeartRate);
        pDest.writeInt(mCurrentRestingHeartRate);
        pDest.writeInt(mDailyLowHeartRate);
        pDest.writeInt(mDailyHighHeartRate);
        pDest.writeLong(mLastUpdated);
    }

    public static final Creator<RealTimeHeartRate> CREATOR = new Creator<RealTimeHeartRate>() {

        @Override
        public RealTimeHeartRate createFromParcel(Parcel in) {
            return new RealTimeHeartRate(in);
        }

        @Override
        public RealTimeHeartRate[] newArray(int size) {
            return new RealTimeHeartRate[size];
        }

    };

    private RealTimeHeartRate(Parcel pIn) {
        // Uses the source type's class loader so readParcelable can find its CREATOR.
        mHeartRateSource = pIn.readParcelable(RealTimeHeartRateSource.class.getClassLoader());
        mCurrentHeartRate = pIn.readInt();
        mCurrentRestingHeartRate = pIn.readInt();
        mDailyLowHeartRate = pIn.readInt();
        mDailyHighHeartRate = pIn.readInt();
        mLastUpdated = pIn.readLong();
    }

}
