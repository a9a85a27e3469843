package com.garmin.health.customlog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Gives the current logging status of the device.
 */
public class LegacyLoggingStatus implements Parcelable {

    /**
     * An enumeration of the various logging states and errors.
     */
    public enum State implements Parcelable {
        /**
         * The device is logging.
         */
        LOGGING_ON,

        /**
         * The device is not logging.
         */
        LOGGING_OFF,

        /**
         * The logging type is unavailable.
         */
        LOGGING_TYPE_UNAVAILABLE,

        /**
         * The device is not recognized.
         */
        ERROR_DEVICE_UNKNOWN,

        /**
         * The device is disconnected.
         */
        ERROR_DEVICE_DISCONNECTED,

        /**
         * The request contained invalid parameters.
         */
        ERROR_BAD_PARAMETERS,

        /**
         * Logging is not ready because it is resetting. Try again later.
         */
        ERROR_LOGGING_NOT_READY_RESETTING,

        /**
         * The device is busy setting up. Try again later.
         */
        BUSY_SETUP,

        /**
         * The device is busy syncing. Try again later.
         */
        BUSY_SYNCING,

        /**
         * An unknown error has occurred.
         */
        ERROR_UNKNOWN,

        /**
         * An unknown error has occurred. The status carries the
         * {@link Throwable} that caused it.
         */
        ERROR_UNKNOWN_WITH_EXCEPTION,

        /**
         * Like {@link #ERROR_UNKNOWN}, but a null response was received.
         */
        ERROR_UNKNOWN_NULL_RESPONSE,

        /**
         * The service has disconnected.
         */
        ERROR_SERVICE_DISCONNECTED,

        /**
         * Device did not respond within the timeout for the operation.
         */
        ERROR_TIMEOUT;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name());
        }

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel source) {
                return State.valueOf(source.readString());
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }

    /**
     * The source, interval and exception may each be null, depending on which constructor was
     * used.
     */
    @SerializedName("source")
    private DataSource source;

    @SerializedName("state")
    private final State state;

    @SerializedName("interval")
    private Integer interval;

    @SerializedName("exception")
    private Throwable exception;

    /**
     * Only the state is set; source, interval and exception stay null.
     */
    public LegacyLoggingStatus(State state) {
        this.state = state;
    }

    public LegacyLoggingStatus(DataSource source, State state) {
        this.source = source;
        this.state = state;
        this.interval = null;
        this.exception = null;
    }

    public LegacyLoggingStatus(DataSource source, State state, int interval) {
        this(source, state);
        this.interval = interval;
    }

    /**
     * The state is always ERROR_UNKNOWN_WITH_EXCEPTION; the interval is cleared even though the
     * delegated constructor already did so.
     */
    public LegacyLoggingStatus(DataSource source, Throwable error) {
        this(source, State.ERROR_UNKNOWN_WITH_EXCEPTION);
        this.interval = null;
        this.exception = error;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * Gets the logging interval.
     *
     * @return The logging interval, or null if no interval was set.
     */
    public Integer getInterval() {
        return interval;
    }

    /**
     * Gets the logging source.
     *
     * @return The logging source.
     */
    public DataSource getSource() {
        return source;
    }

    public State getState() {
        return state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LegacyLoggingStatus status = (LegacyLoggingStatus) o;
        // Exceptions are compared by presence only: two statuses with different non-null
        // throwables are equal.
        return source == status.source &&
                state == status.state &&
                Objects.equals(interval, status.interval) &&
                ((exception != null && status.exception != null) || (exception == null && status.exception == null));
    }

    @Override
    public int hashCode() {
        // Hashes the exception's presence, not the exception itself, to stay consistent with
        // equals.
        return Objects.hash(source, state, interval, exception == null);
    }

    @Override
    public String toString() {
        return "LoggingStatus{" +
                "mSource=" + source +
                ", mState=" + state +
                ", mInterval=" + interval +
                ", mException=" + exception +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The exception is not written, so a status rebuilt from a parcel always has a null
        // exception.
        dest.writeParcelable(source, flags);
        dest.writeParcelable(state, flags);
        // A leading byte records whether an interval follows: 0 means null, 1 means an int comes
        // next.
        if (interval == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(interval);
        }
    }

    /**
     * The read order must match writeToParcel: source, state, presence byte, then optional
     * interval.
     */
    protected LegacyLoggingStatus(Parcel in) {
        source = in.readParcelable(DataSource.class.getClassLoader());
        state = in.readParcelable(State.class.getClassLoader());
        if (in.readByte() == 0) {
            interval = null;
        } else {
            interval = in.readInt();
        }
    }

    public static final Creator<LegacyLoggingStatus> CREATOR = new Creator<LegacyLoggingStatus>() {
        @Override
        public LegacyLoggingStatus createFromParcel(Parcel source) {
            return new LegacyLoggingStatus(source);
        }

        @Override
        public LegacyLoggingStatus[] newArray(int size) {
            return new LegacyLoggingStatus[size];
        }
    };
}
