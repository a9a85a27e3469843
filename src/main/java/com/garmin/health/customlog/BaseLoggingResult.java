package com.garmin.health.customlog;

import android.os.Parcel;

/**
 * Holds the binder error flag shared by logging results; subclasses must call writeBaseToParcel
 * and readBaseFromParcel at matching positions.
 */
public abstract class BaseLoggingResult {
    private boolean binderErrorOccurred = false;

    /**
     * Determine if this batch contains data relevant to the associated log.
     * @return True if there is log data in the batch, False otherwise.
     */
    protected boolean hasData() {
        return false;
    }

    /**
     * Read the base fields from the parcel.
     * @param in The parcel being used for deserialization
     */
    protected void readBaseFromParcel(Parcel in) {
        // Any positive value counts as true; writeBaseToParcel writes only 1 or 0.
        binderErrorOccurred = in.readInt() > 0;
    }

    /**
     * Write the base fields to the parcel.
     * @param dest The parcel being used for serialization
     */
    protected void writeBaseToParcel(Parcel dest) {
        dest.writeInt(binderErrorOccurred ? 1 : 0);
    }
    
    /**
     * Once set, the flag is never cleared by this class.
     */
    public void binderError() {
        binderErrorOccurred = true;
    }

    /**
     * Return whether or not a binder error was flagged.
     *
     * @return true if a binder error was flagged, false otherwise
     */
    public boolean isBinderError() {
        return binderErrorOccurred;
    }
}
