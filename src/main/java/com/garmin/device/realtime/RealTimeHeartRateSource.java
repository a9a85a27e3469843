/*
 * Parcels each constant as its name and restores it with valueOf. Reordering the constants
 * therefore does not break parcels, but renaming one does, since an unknown name throws
 * IllegalArgumentException.
 */
package com.garmin.device.realtime;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a real time heart rate comes from. The payload's source byte is the constant's index, in
 * the order of the heart rate sources (wrist, then external monitor); any other index is NO_SOURCE.
 */
public enum RealTimeHeartRateSource implements Parcelable {
    WRIST,
    EXTERNAL,
    NO_SOURCE;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RealTimeHeartRateSource> CREATOR = new Parcelable.Creator<RealTimeHeartRateSource>() {

        @Override
        public RealTimeHeartRateSource createFromParcel(Parcel parcel) {
            return RealTimeHeartRateSource.valueOf(parcel.readString());
        }

        @Override
        public RealTimeHeartRateSource[] newArray(int i) {
            return new RealTimeHeartRateSource[i];
        }

    };
}
