/*
 * Assigns each weekday one bit, Monday 1 through Sunday 64, and converts between a single bit and
 * its upper-case day name through one static map.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class WeekdayBits {
    private static final Map<Long, String> DAY_NAMES = new HashMap<>();
    public static final long MONDAY = 1;
    public static final long TUESDAY = 2;
    public static final long WEDNESDAY = 4;
    public static final long THURSDAY = 8;
    public static final long FRIDAY = 16;
    public static final long SATURDAY = 32;
    public static final long SUNDAY = 64;
    public static final long NONE = InvalidValues.INVALID_LONG;

    static {
        DAY_NAMES.put(MONDAY, "MONDAY");
        DAY_NAMES.put(TUESDAY, "TUESDAY");
        DAY_NAMES.put(WEDNESDAY, "WEDNESDAY");
        DAY_NAMES.put(THURSDAY, "THURSDAY");
        DAY_NAMES.put(FRIDAY, "FRIDAY");
        DAY_NAMES.put(SATURDAY, "SATURDAY");
        DAY_NAMES.put(SUNDAY, "SUNDAY");
    }

    /**
     * Only exact single-bit keys match, so 3 (Monday plus Tuesday) or null gives an empty string.
     */
    public static String getDayName(final Long bit) {
        if (DAY_NAMES.containsKey(bit)) {
            return DAY_NAMES.get(bit);
        } else {
            return "";
        }
    }

    /**
     * Name matching is exact and case-sensitive, so "monday" returns NONE.
     */
    public static Long getDayBit(final String dayName) {
        for (Map.Entry<Long, String> entry : DAY_NAMES.entrySet()) {
            if (entry.getValue().equals(dayName)) {
                return entry.getKey();
            }
        }
        return NONE;
    }
}
