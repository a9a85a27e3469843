/*
 * Converts between Garmin seconds and ISO-8601 text by adding or removing a fixed millisecond
 * epoch offset.
 */
package com.garmin.health;

import java.time.Instant;

public class TimeUtil {
    static final long GARMIN_EPOCH_OFFSET_MS = 631065600000L;

    public static String formatTimestamp(long garminTimestamp) {
        // For example, 10 seconds becomes 10000 ms plus the offset before being turned into an
        // Instant.
        long unixTimestamp = garminTimestamp * 1000L + GARMIN_EPOCH_OFFSET_MS;
        return Instant.ofEpochMilli(unixTimestamp).toString();
    }

    public static String parseTimestamp(String isoDateTime) {
        try {
            return String.valueOf(Instant.parse(isoDateTime).minusMillis(GARMIN_EPOCH_OFFSET_MS).getEpochSecond());
        } catch (Exception e) {
            // Any input that cannot be parsed is returned unchanged, not as seconds.
            return isoDateTime;
        }
    }
}
