/*
 * Stores a time as whole seconds counted from a fixed epoch offset, and converts to and from
 * java.util.Date by adding or removing that offset. A small static table maps MIN_VALUE to the
 * name "MIN" and back.
 */
package com.garmin.health;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DateTime {

    // Only values below this are shifted by addSeconds.
    public static final long MIN_VALUE = 0x10000000L;
    // This is the # of milliseconds that need to be added to a timestamp based on the Garmin epoch.
    public static final long GARMIN_EPOCH_MS = 631065600000L;

    public static final long INVALID_VALUE = InvalidValues.INVALID_LONG;

    private static final Map<Long, String> NAMES_BY_VALUE = new HashMap<Long, String>();

    static {
        NAMES_BY_VALUE.put(MIN_VALUE, "MIN");
    }

    /**
     * Returns an empty string, not null, for any value without a name.
     */
    public static String nameOf(Long key) {
        if(NAMES_BY_VALUE.containsKey(key)) {
            return NAMES_BY_VALUE.get(key);
        }
        return "";
    }

    private long seconds;

    public Long getValue() {
        return Long.valueOf(seconds);
    }

    @Override
    public String toString() {
        return toDate().toString();
    }

    /**
     * Scans the name table in order; any unknown name yields INVALID_VALUE.
     */
    public static Long valueOf(String name) {
        for (Map.Entry<Long, String> entry : NAMES_BY_VALUE.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return INVALID_VALUE;
    }

    public DateTime(long seconds) {
        this.seconds = seconds;
    }

    public DateTime(Date date) {
        // Integer division truncates toward zero. A Date 5,500 ms past the offset gives 5 seconds,
        // and toDate then returns 5,000 ms past it, so sub-second precision is lost.
        seconds = (date.getTime() - GARMIN_EPOCH_MS) / 1000;
    }

    /**
     * Does the time match?
     */
    public boolean matches(GarminTime2 other) {
        return getValue().equals(other.getSeconds());
    }

    public void addSeconds(long seconds) {
        if (this.seconds < MIN_VALUE) {
            this.seconds += seconds;
        }
    }

    public Date toDate() {
        return new Date(seconds * 1000 + GARMIN_EPOCH_MS);
    }
}
