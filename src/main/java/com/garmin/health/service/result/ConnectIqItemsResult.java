/*
 * Lets a list of installed apps cross processes in a Parcel. writeToParcel writes each item
 * through its own writeToParcel, and the Parcel constructor rebuilds the items through
 * ConnectIqItem.CREATOR, keeping their order.
 */
package com.garmin.health.service.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.settings.ConnectIqItem;

import java.util.List;

/**
 * The Connect IQ apps of a device, as the health service hands them to a client's callback.
 */
public class ConnectIqItemsResult implements Parcelable {

    private final List<ConnectIqItem> items;

    public ConnectIqItemsResult(List<ConnectIqItem> items) {
        this.items = items;
    }

    protected ConnectIqItemsResult(Parcel in) {
        // Returns null when a null list was written, so a null list survives the round trip.
        items = in.createTypedArrayList(ConnectIqItem.CREATOR);
    }

    public List<ConnectIqItem> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reading side must use the same item creator, since the items are written without
        // their class name.
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConnectIqItemsResult> CREATOR = new Creator<ConnectIqItemsResult>() {
        @Override
        public ConnectIqItemsResult createFromParcel(Parcel in) {
            return new ConnectIqItemsResult(in);
        }

        @Override
        public ConnectIqItemsResult[] newArray(int size) {
            return new ConnectIqItemsResult[size];
        }
    };
}
