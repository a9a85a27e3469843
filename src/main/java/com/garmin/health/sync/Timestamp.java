package com.garmin.health.sync;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

/**
 * Time range held internally as Unix epoch seconds, with helpers to convert to and from the Garmin
 * epoch. The range is half-open: begin is included, end is not.
 */
public class Timestamp implements Parcelable {
    /* Offset in seconds between the Unix epoch (Jan 1, 1970 UTC)
       and the Garmin epoch (Dec 31, 1989 UTC) */
    private static final long garminEpochOffsetSeconds = 631065600;

    @SerializedName(value = "begin_timestamp")
    private long beginTimestampSeconds;

    @SerializedName(value = "end_timestamp")
    private long endTimestampSeconds;

    public Timestamp() {}

    /**
     * Parcel size measured once by writing a sample, so estimateSize needs no marshalling; it
     * stays correct only while writeToParcel writes a fixed number of bytes.
     */
    static final long parcelSize;
    static {
        Parcel tempParcel = Parcel.obtain();
        createSample().writeToParcel(tempParcel, 0);
        parcelSize = tempParcel.dataSize();
        tempParcel.recycle();
    }

    /**
     * Values are irrelevant; only the byte count of the written sample is used.
     */
    private static Timestamp createSample() {
        return new Timestamp(1, 1);
    }

    /**
     * Converts between Garmin and Unix Epochs
     *
     * @param garminTimestamp timestamp as measured in Garmin Epoch.
     * @param inputTimeUnit   TimeUnit of inputTimestamp
     * @param outputTimeUnit  TimeUnit for returned value
     * @return timestamp as measured in Unix Epoch in outputTimeUnit
     */
    public static long convertGarminEpochToUnixEpoch(
            long garminTimestamp, TimeUnit inputTimeUnit, TimeUnit outputTimeUnit) {
        // Convert to seconds
        garminTimestamp = inputTimeUnit.toSeconds(garminTimestamp);

        // Convert epoch
        garminTimestamp += garminEpochOffsetSeconds;

        // Convert to output unit
        return outputTimeUnit.convert(garminTimestamp, TimeUnit.SECONDS);
    }

    /**
     * Converts between Unix and Garmin Epochs
     *
     * @param unixTimestamp  timestamp as measured in Unix Epoch.
     * @param inputTimeUnit  TimeUnit of inputTimestamp
     * @param outputTimeUnit TimeUnit for returned value
     * @return timestamp as measured in Garmin Epoch in outputTimeUnit
     */
    public static long convertUnixEpochToGarminEpoch(
            long unixTimestamp, TimeUnit inputTimeUnit, TimeUnit outputTimeUnit) {
        // Convert to seconds
        unixTimestamp = inputTimeUnit.toSeconds(unixTimestamp);

        // Convert epoch
        unixTimestamp -= garminEpochOffsetSeconds;

        // Convert to output unit
        return outputTimeUnit.convert(unixTimestamp, TimeUnit.SECONDS);
    }

    /**
     * Equal when both begin and end match, consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Timestamp timestamp = (Timestamp) o;

        if (beginTimestampSeconds != timestamp.beginTimestampSeconds) return false;
        return endTimestampSeconds == timestamp.endTimestampSeconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long estimateSize() {
        return parcelSize;
    }

    /**
     * Returns the beginning timestamp in Garmin Epoch
     *
     * @return timestamp in Garmin Epoch in seconds
     */
    public long getBeginTimestampGarmin() {
        // Example: a Unix begin of 631065660 returns 60.
        return convertUnixEpochToGarminEpoch(
                beginTimestampSeconds, TimeUnit.SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Returns the beginning timestamp in seconds
     *
     * @return timestamp in seconds
     */
    public long getBeginTimestampSeconds() {
        return beginTimestampSeconds;
    }

    /**
     * Returns the duration in seconds
     *
     * @return duration is seconds
     */
    public long getDuration() {
        // Negative if end was set before begin through the setters.
        return endTimestampSeconds - beginTimestampSeconds;
    }

    /**
     * Returns the ending timestamp in Garmin Epoch
     *
     * @return timestamp in Garmin Epoch in seconds
     */
    public long getEndTimestampGarmin() {
        return convertUnixEpochToGarminEpoch(
                endTimestampSeconds, TimeUnit.SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Returns the ending timestamp in seconds
     *
     * @return timestamp in seconds
     */
    public long getEndTimestampSeconds() {
        return endTimestampSeconds;
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit long into an int the same way Long.hashCode does.
        int result = (int) (beginTimestampSeconds ^ (beginTimestampSeconds >>> 32));
        result = 31 * result + (int) (endTimestampSeconds ^ (endTimestampSeconds >>> 32));
        return result;
    }

    /**
     * Checks if a timestamp falls within the time range of this Timestamp object
     *
     * @param unixTimestampSeconds timestamp in Unix Epoch in seconds
     * @return true if timestamp is within time range of this Timestamp object.
     */
    public boolean includesTimestamp(long unixTimestampSeconds) {
        // Example: for a range of 60 to 120, 60 is included and 120 is not.
        return unixTimestampSeconds >= beginTimestampSeconds
                && unixTimestampSeconds < endTimestampSeconds;
    }

    /**
     * Checks if a timestamp falls within the time range of this Timestamp object
     *
     * @param garminTimestampSeconds timestamp in Garmin Epoch in seconds
     * @return true if timestamp is within time range of this Timestamp object.
     */
    public boolean includesTimestampGarmin(long garminTimestampSeconds) {
        long unixTimestampSeconds =
                convertGarminEpochToUnixEpoch(
                        garminTimestampSeconds, TimeUnit.SECONDS, TimeUnit.SECONDS);
        return includesTimestamp(unixTimestampSeconds);
    }

    /**
     * Takes Unix epoch seconds with no alignment or order check, unlike the Garmin-epoch
     * constructor.
     */
    public void setBeginTimestamp(long unixTimestampSeconds) {
        this.beginTimestampSeconds = unixTimestampSeconds;
    }

    public void setEndTimestamp(long unixTimestampSeconds) {
        this.endTimestampSeconds = unixTimestampSeconds;
    }

    @Override
    public String toString() {
        return "\nTimestamp {"
                + "mBeginTimestampUnixSeconds="
                + beginTimestampSeconds
                + ", mEndTimestampUnixSeconds="
                + endTimestampSeconds
                + "}\n";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.beginTimestampSeconds);
        out.writeLong(this.endTimestampSeconds);
    }

    /**
     * Creates a Timestamp object where timestamp alignments are set
     *
     * @param startGarminTimestampSeconds starting timestamp in Garmin Epoch in seconds
     * @param endGarminTimestampSeconds   ending timestamp in Garmin Epoch in seconds
     */
    public Timestamp(long startGarminTimestampSeconds, long endGarminTimestampSeconds) {
        // Begin is rounded up to a whole minute only when the range is empty or reversed;
        // otherwise begin is kept as given. Example: start 125, end 100 gives start 180 and end
        // 120.
        if (endGarminTimestampSeconds <= startGarminTimestampSeconds) {
            // align the begin timestamp up to the next full minute
            long remainder = startGarminTimestampSeconds % 60L;

            // if already aligned there is no need to calculate a new begin timestamp
            if (remainder != 0) {
                long diff = 60L - remainder;
                startGarminTimestampSeconds += diff;
            }
        }
        // if already aligned there is no need to calculate a new end timestamp
        long remainder = endGarminTimestampSeconds % 60L;
        // End is always rounded up to the next whole minute. Example: 61 becomes 120, and 120
        // stays 120.
        if (remainder != 0) {
            long diff =
                    60L
                            - (endGarminTimestampSeconds % 60L);
            endGarminTimestampSeconds += diff;
        }

        // Stored in Unix epoch seconds, so inputs are shifted by the epoch offset after alignment.
        this.beginTimestampSeconds =
                convertGarminEpochToUnixEpoch(
                        startGarminTimestampSeconds, TimeUnit.SECONDS, TimeUnit.SECONDS);
        this.endTimestampSeconds =
                convertGarminEpochToUnixEpoch(
                        endGarminTimestampSeconds, TimeUnit.SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Reads begin then end in the order writeToParcel wrote them.
     */
    protected Timestamp(Parcel in) {
        this.beginTimestampSeconds = in.readLong();
        this.endTimestampSeconds = in.readLong();
    }

    public static final Creator<Timestamp> CREATOR =
            new Creator<Timestamp>() {
                @Override
                public Timestamp createFromParcel(Parcel source) {
                    return new Timestamp(source);
                }

                @Override
                public Timestamp[] newArray(int size) {
                    return new Timestamp[size];
                }
            };
}
