/*
 * Parses a raw ascent packet into floors climbed, floors descended and a floors-climbed goal,
 * derives metre equivalents at three metres per floor, and stamps the parse time from the local
 * clock. The parceled form carries the derived metre values as stored fields, so the read order in
 * the Parcel constructor must match writeToParcel exactly.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class RealTimeAscent implements Parcelable {

    private final int mCurrentFloorsClimbed;
    private final int mCurrentFloorsDescended;
    private final int mFloorsClimbedGoal;
    private final int mCurrentMetersClimbed;
    private final int mCurrentMetersDescended;
    private final int mMetersClimbedGoal;

    /**
     * Local wall-clock milliseconds at parse time, not a time sent in the packet.
     */
    private final long mLastUpdated;
    /**
     * Fixed factor applied only at parse time.
     */
    private static final int FLOORS_TO_METERS_CONVERSION = 3;

    RealTimeAscent(byte[] rawRealtimeData) {
        super();

        // Three 16-bit fields need six bytes; shorter input throws before any read.
        if (rawRealtimeData.length < 6) {
            throw new IllegalArgumentException("Invalid data length");
        }
        final ByteBuffer buffer = ByteBuffer.wrap(rawRealtimeData);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        final ShortBuffer shortBuffer = buffer.asShortBuffer();
        // Values are little-endian signed shorts at bytes 0-1, 2-3 and 4-5, so 0xFFFF reads as -1
        // rather than 65535.
        mCurrentFloorsClimbed = shortBuffer.get(0);
        mCurrentFloorsDescended = shortBuffer.get(1);
        mFloorsClimbedGoal = shortBuffer.get(2);

        // E.g. 12 floors climbed give 36 metres; this is computed once here, and the getters
        // return the stored results.
        mCurrentMetersClimbed = mCurrentFloorsClimbed * FLOORS_TO_METERS_CONVERSION;
        mCurrentMetersDescended = mCurrentFloorsDescended * FLOORS_TO_METERS_CONVERSION;
        mMetersClimbedGoal = mFloorsClimbedGoal * FLOORS_TO_METERS_CONVERSION;

        mLastUpdated = System.currentTimeMillis();
    }

    public int getCurrentFloorsClimbed() {
        return mCurrentFloorsClimbed;
    }

    public int getCurrentFloorsDescended() {
        return mCurrentFloorsDescended;
    }

    public int getCurrentMetersClimbed() {
        return mCurrentMetersClimbed;
    }

    public int getCurrentMetersDescended() {
        return mCurrentMetersDescended;
    }

    public int getFloorsClimbedGoal() {
        return mFloorsClimbedGoal;
    }

    public long getLastUpdated() {
        return mLastUpdated;
    }

    public int getMetersClimbedGoal() {
        return mMetersClimbedGoal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel pDest, int i) {
        pDest.writeInt(mCurrentFloorsClimbed);
        pDest.writeInt(mCurrentFloorsDescended);
        pDest.writeInt(mFloorsClimbedGoal);
        pDest.writeInt(mCurrentMetersClimbed);
        pDest.writeInt(mCurrentMetersDescended);
        pDest.writeInt(mMetersClimbedGoal);
        pDest.writeLong(mLastUpdated);
    }

    public static final Creator<RealTimeAscent> CREATOR = new Creator<RealTimeAscent>() {

        @Override
        public RealTimeAscent createFromParcel(Parcel in) {
            return new RealTimeAscent(in);
        }

        @Override
        public RealTimeAscent[] newArray(int size) {
            return new RealTimeAscent[size];
        }

    };

    private RealTimeAscent(Parcel pParcel) {
        mCurrentFloorsClimbed = pParcel.readInt();
        mCurrentFloorsDescended = pParcel.readInt();
        mFloorsClimbedGoal = pParcel.readInt();

        // Metre values are read from the parcel rather than recomputed, so they stay whatever the
        // writer stored.
        mCurrentMetersClimbed = pParcel.readInt();
        mCurrentMetersDescended = pParcel.readInt();
        mMetersClimbedGoal = pParcel.readInt();

        mLastUpdated = pParcel.readLong();
    }

}
