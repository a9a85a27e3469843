package com.garmin.health.customlog;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.Retained;

import java.util.EnumSet;
import java.util.concurrent.TimeUnit;

/**
 * An enumeration of known data sources.
 */
@Deprecated
public enum DataSource implements Parcelable {

    /**
     * HRV data source.
     */
    HEART_RATE_VARIABILITY(1),

    /**
     * Zero-crossing data source.
     */
    ZERO_CROSSING(30),

    /**
     * Heart Rate data source.
     */
    HEART_RATE(30),

    /**
     * Step data source.
     */
    STEPS(1),

    /**
     * Stress data source.
     */
    STRESS(10),

    /**
     * Pulse Ox data source.
     */
    PULSE_OX(30),

    /**
     * Respiration data source.
     */
    RESPIRATION(10),

    /**
     * Raw accelerometer data source.
     */
    RAW_ACCELEROMETER(1),

    /**
     * Raw gyroscope data source.
     */
    RAW_GYROSCOPE(1),

    RAW_PPG(1),

    /**
     * First actigraphy data source.
     */
    ACTIGRAPHY_1(30),

    /**
     * Second actigraphy data source.
     */
    ACTIGRAPHY_2(30),

    /**
     * Third actigraphy data source.
     */
    ACTIGRAPHY_3(30),


    /**
     * Enhanced BBI data source.
     */
    ENHANCED_BBI(1),

    /**
     * Wrist status data source.
     */
    WRIST_EVENTS(1);

    /**
     * Helper list of data sources that have a meaningful interval setting.
     */
    public static final EnumSet<DataSource> INTERVAL_SOURCES = EnumSet.of(
            ZERO_CROSSING,
            HEART_RATE,
            STRESS,
            PULSE_OX,
            RESPIRATION,
            ACTIGRAPHY_1,
            ACTIGRAPHY_2,
            ACTIGRAPHY_3
    );

    /**
     * Every source not in INTERVAL_SOURCES: HEART_RATE_VARIABILITY, STEPS, RAW_ACCELEROMETER,
     * RAW_GYROSCOPE, RAW_PPG, ENHANCED_BBI and WRIST_EVENTS.
     */
    public static final EnumSet<DataSource> NO_INTERVAL_SOURCES = EnumSet.complementOf(INTERVAL_SOURCES);

    @Retained
    private final int defaultIntervalValue;

    /**
     * A default of 1 marks a source with no meaningful default; defaultInterval() reports it as
     * null.
     */
    DataSource(int defaultInterval) {
        defaultIntervalValue = defaultInterval;
    }

    /**
     * Validates whether or not an interval is valid for a data source.
     *
     * @param dataSource The {@link DataSource}
     * @param interval   The interval to check
     * @return The boolean result of the validity check.
     */
    public static boolean isValidInterval(DataSource dataSource, int interval) {
        // Zero-crossing intervals must be multiples of 30, so 45 fails and 90 passes; 0 also
        // passes this check.
        if (dataSource == ZERO_CROSSING && interval % 30 != 0) {
            return false;
        }

        // The one-hour cap is 3600 seconds, so 3600 passes and 3601 fails for the sources checked
        // here.
        if (dataSource == ZERO_CROSSING && interval > TimeUnit.HOURS.toSeconds(1)) {
            return false;
        }

        if (dataSource == HEART_RATE && interval > TimeUnit.HOURS.toSeconds(1)) {
            return false;
        }

        if (dataSource == PULSE_OX && interval > TimeUnit.HOURS.toSeconds(1)) {
            return false;
        }

        if (dataSource == STRESS && interval > TimeUnit.HOURS.toSeconds(1)) {
            return false;
        }

        if (dataSource == RESPIRATION && interval > TimeUnit.HOURS.toSeconds(1)) {
            return false;
        }

        // Negative intervals fail for every source, including those without an upper bound.
        if (interval < 0) {
            return false;
        }

        // Zero is accepted for every source, even those otherwise limited to 1.
        if (interval == 0) {
            return true;
        }

        // STEPS, HEART_RATE_VARIABILITY and ENHANCED_BBI accept only 1 (or the 0 above); any other
        // positive interval is accepted for the rest, with no upper bound for the raw sensors,
        // actigraphy or wrist events.
        return (dataSource != STEPS && dataSource != HEART_RATE_VARIABILITY && dataSource != ENHANCED_BBI) || interval == 1;
    }

    /**
     * Gets the default output rate for this data source.
     *
     * @return The default output rate, or null if the rate is not specified.
     */
    public Integer defaultInterval() {
        // Sources declared with 1 return null, so STEPS gives null while STRESS gives 10.
        return defaultIntervalValue == 1 ? null : defaultIntervalValue;
    }

    @Override
    public String toString() {
        // Turns the constant name into title case, e.g. PULSE_OX becomes "Pulse Ox" and
        // ACTIGRAPHY_1 becomes "Actigraphy 1".
        char[] cha = name().replace('_', ' ').toCharArray();

        for (int i = 1; i < cha.length; i++) {
            if (cha[i-1] != ' ') {
                cha[i] = Character.toLowerCase(cha[i]);
            }
        }

        return new String(cha);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written by name, so it survives reordering of constants but renaming a constant breaks
        // reading older parcels.
        dest.writeString(name());
    }

    public static final Creator<DataSource> CREATOR = new Creator<DataSource>() {
        @Override
        public DataSource createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name that is not a constant here.
            return DataSource.valueOf(source.readString());
        }

        @Override
        public DataSource[] newArray(int size) {
            return new DataSource[size];
        }
    };
}
