/*
 * Lists the kinds of real-time data, each with the numeric multiLinkId it carries; values are
 * parceled by constant name, so reading depends on names rather than declaration order.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

public enum RealTimeDataType implements Parcelable {
    STEPS(7),
    HEART_RATE_VARIABILITY(12),
    CALORIES(8),
    ASCENT(9),
    INTENSITY_MINUTES(10),
    HEART_RATE(6),
    STRESS(13),
    ACCELEROMETER(16),

    SPO2(19),
    RESPIRATION(21),
    BODY_BATTERY(20),

    ;

    public final int multiLinkId;

    RealTimeDataType(int multiLinkId) {
        this.multiLinkId = multiLinkId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RealTimeDataType> CREATOR = new Parcelable.Creator<RealTimeDataType>() {

        @Override
        public RealTimeDataType createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException for a name with no matching constant, so
            // renaming a constant breaks reading parcels written with the old name.
            return RealTimeDataType.valueOf(parcel.readString());
        }

        @Override
        public RealTimeDataType[] newArray(int i) {
            return new RealTimeDataType[i];
        }

    };
}
