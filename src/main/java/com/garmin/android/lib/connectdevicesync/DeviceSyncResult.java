/*
 * Carries one sync outcome across process boundaries. Setters fill it, writeToParcel writes the
 * four fields in a fixed order, and the private Parcel constructor, reached through CREATOR, reads
 * them back in that same order. A failure reason is kept only as its enum name, so
 * setFailureReason and setFailureName write the same field.
 */
package com.garmin.android.lib.connectdevicesync;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of one finished sync session: success, finish time and, on failure, its reason.
 */
public final class DeviceSyncResult implements Parcelable {
    private boolean successful = false;
    /**
     * Stays -1 until a finish time is set.
     */
    private long finishTime = -1;
    private String failureName = null;
    private String executionWarning = null;

    public DeviceSyncResult() {
    }

    private DeviceSyncResult(Parcel in) {
        // Reads must follow writeToParcel's order exactly: byte, long, string, string.
        successful = in.readByte() != 0;
        finishTime = in.readLong();
        failureName = in.readString();
        executionWarning = in.readString();
    }

    public void setSuccessful(boolean successful) { this.successful = successful; }
    public void setFinishTime(long finishTime) { this.finishTime = finishTime; }
    /**
     * Stores only the enum's name, so passing null clears any reason set earlier.
     */
    public void setFailureReason(SyncConstants.SyncFailureReason failureReason) { this.failureName = (failureReason == null) ? null : failureReason.name(); }
    public void setFailureName(String failureName) { this.failureName = failureName; }
    public void setExecutionWarning(String executionWarning) { this.executionWarning = executionWarning; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (successful ? 1 : 0));
        dest.writeLong(finishTime);
        dest.writeString(failureName);
        dest.writeString(executionWarning);
    }

    public static final Creator<DeviceSyncResult> CREATOR = new Creator<DeviceSyncResult>() {
        @Override
        public DeviceSyncResult createFromParcel(Parcel in) {
            return new DeviceSyncResult(in);
        }

        @Override
        public DeviceSyncResult[] newArray(int size) {
            return new DeviceSyncResult[size];
        }
    };
}
