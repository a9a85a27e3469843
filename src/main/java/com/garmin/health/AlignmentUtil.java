package com.garmin.health;

/**
 * Helpers for snapping timestamps to period boundaries.
 */
public class AlignmentUtil {

    /**
     * Align a given timestamp down to a multiple of the period length, measured in the time domain
     * shifted by the given offset.
     *
     * @param timestamp timestamp to align
     * @param timestampZoneOff offset added to the timestamp before aligning
     * @param alignmentPeriod period length
     * @return the aligned timestamp, in the time domain of the given timestamp
     */
    public static long alignDown(long timestamp, long timestampZoneOff, int alignmentPeriod) {
        // Shifts into the offset domain so the boundaries fall on multiples of the period there.
        // Example: timestamp 1000, offset 30, period 60 gives 1030, then 1020, then a result of
        // 990.
        timestamp += timestampZoneOff;
        // A period of zero throws ArithmeticException.
        timestamp -= timestamp % alignmentPeriod;
        timestamp -= timestampZoneOff;
        return timestamp;
    }
}
