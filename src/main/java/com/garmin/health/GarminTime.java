package com.garmin.health;

/**
 * Utility class for converting between standard time and Garmin time.
 */
public class GarminTime {

    /**
     * Offset in seconds between the Unix epoch and the Garmin epoch.
     */
    public static final long GARMIN_EPOCH_OFFSET = 631065600L;


    /**
     * Converts standard time in milliseconds to Garmin seconds since Garmin Epoch.
     * @param stdTime Standard time in milliseconds since the standard Unix epoch
     * @return Seconds since the Garmin Epoch
     */
    public static long toGarminTime(long stdTime) {
        // Integer division truncates, so milliseconds are dropped. For example, 631065600999 ms
        // becomes 0. Times before the Garmin epoch give negative results.
        return stdTime / 1000L - GARMIN_EPOCH_OFFSET;
    }

    /**
     * Converts from Garmin seconds since Garmin Epoch to standard time in milliseconds
     * @param garminTime Time in Garmin seconds since the Garmin Epoch
     * @return Standard time in milliseconds since the standard Unix Epoch
     */
    public static long fromGarminTime(long garminTime) {
        // This is the exact inverse only for whole seconds. For example, 0 gives 631065600000 ms.
        return (garminTime + GARMIN_EPOCH_OFFSET) * 1000L;
    }
}
