/*
 * Base for sync data records holding a sync id, a local date and time packed as integers, and a
 * time zone ID, parcelled in a fixed order that subclasses extend. setTimestamp converts an
 * instant into the packed date and time using the stored zone, so setTimezone must be called
 * first.
 */
package com.garmin.health.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.concurrent.TimeUnit;

/**
 * Abstract base class for sync data types.
 */
public abstract class AbstractSyncData implements Parcelable {
    @SerializedName("syncId")
    private long fileId;
    @SerializedName("localDate")
    private int localDate;
    @SerializedName("localTime")
    private int localTime;
    @SerializedName("timezone")
    private String timezone;

    protected AbstractSyncData() {
        // no-op
    }

    protected AbstractSyncData(Parcel in) {
        fileId = in.readLong();
        localDate = in.readInt();
        localTime = in.readInt();
        timezone = in.readString();
    }

    /**
     * Writes placeholder values of the same types, in the same order, as writeToParcel writes for
     * the base fields.
     */
    protected static void writeSizeProbe(Parcel parcel) {
        parcel.writeLong(1L);
        parcel.writeInt(1);
        parcel.writeInt(1);
        parcel.writeString("SHORT_STRING_FOR_SIZE");
    }

    public long getFileId() {
        return this.fileId;
    }

    public int getLocalDate() {
        return this.localDate;
    }

    public int getLocalTime() {
        return this.localTime;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    /**
     * Converts the timestamp to milliseconds, then to wall-clock time in the stored zone;
     * ZoneId.of throws for a null or unknown zone ID. Packs as yyyymmdd and hhmmss: 0 seconds in
     * "UTC" gives localDate 19700101 and localTime 0, and a time of 14:05:09 gives localTime
     * 140509.
     */
    public void setTimestamp(long timestamp, TimeUnit timeUnit) {
        Instant instant = Instant.ofEpochMilli(timeUnit.toMillis(timestamp));
        ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneId.of(this.timezone));

        localDate =
                 zonedDateTime.getYear() * 10000 +
                        zonedDateTime.getMonthValue() * 100 +
                        zonedDateTime.getDayOfMonth();
        localTime =
                zonedDateTime.getHour() * 10000 +
                        zonedDateTime.getMinute() * 100 +
                        zonedDateTime.getSecond();
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.fileId);
        dest.writeInt(this.localDate);
        dest.writeInt(this.localTime);
        dest.writeString(this.timezone);
    }
}
