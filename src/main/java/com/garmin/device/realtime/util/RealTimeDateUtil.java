package com.garmin.device.realtime.util;

/**
 * Utility class for date and time specific to real time samples.
 */
public final class RealTimeDateUtil {
    // Garmin watches use a custom Epoch that starts on midnight 12/31/1989
    // while Android uses Epoch that starts at midnight 1/01/1970
    private static final long EPOCH_DIFF_SECONDS = 631065600; // diff between two Epochs in seconds


    private RealTimeDateUtil() {
        // Private constructor to prevent instantiation
    }

    /**
     * Converts time from Unix Epoch as returned by {@link System#currentTimeMillis()} to time in
     * Garmin Epoch as requested by real time data notifications
     * @param timeInUnixEpoch time as returned by {@link System#currentTimeMillis()}
     * @return long representing the time in Garmin Epoch seconds
     */
    public static long convertUnixEpochToGarminEpoch(long timeInUnixEpoch) {
        // Integer division drops the milliseconds before the epoch shift, so 631065600999 ms gives
        // 0. Times before the Garmin epoch give negative results.
        return timeInUnixEpoch/1000 - EPOCH_DIFF_SECONDS;
    }

    /**
     * Converts time from Garmin Epoch as returned by real time notifications to time in Unix Epoch
     * @param timeInGarminEpoch time in Garmin Epoch as received from real time notifications
     * @return long representing the time in Unix Epoch seconds
     */
    public static long convertGarminEpochToUnixEpoch(long timeInGarminEpoch) {
        // The result is in seconds, not milliseconds: 0 gives 631065600.
        return timeInGarminEpoch + EPOCH_DIFF_SECONDS;
    }
}
