/*
 * Lets the failure outcomes below travel through an Android Parcel: writeToParcel stores only the
 * constant's name, and CREATOR maps that name back to the same constant with valueOf.
 */
package com.garmin.health.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

public enum FailureCode implements Parcelable {
    BLE_CONNECTION_STATE_FAILURE, BLE_DISCOVER_SERVICE_FAILURE, BLE_NULL_GATT_HANDLE,
    AUTHENTICATION_EXCEPTION, BLE_CONNECTION_TIMEOUT, BLE_NOT_AVAILABLE, MULTI_LINK_INITIALIZATION_FAILURE,
    NO_FAILURE, RECONNECT_STRATEGY_FAILED, UPDATE_SETTINGS_FAILED;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name());
    }

    public static final Creator<FailureCode> CREATOR = new Creator<FailureCode>() {
        @Override
        public FailureCode createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and
            // NullPointerException if the string read is null.
            return FailureCode.valueOf(source.readString());
        }

        @Override
        public FailureCode[] newArray(int size) {
            return new FailureCode[size];
        }
    };
}
