/*
 * Maps single-bit day flags to upper-case day names and back. Monday is bit 0 and Sunday is bit 6,
 * and bit 7 marks a one-time entry. toName returns an empty string for any value that is not
 * exactly one flag, such as a combined mask like 3 (Monday|Tuesday) or null.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class DaysOfWeek {
    public static final long DEFAULT_DAYS = InvalidValues.INVALID_LONG;
    public static final long ONCE_FLAG = 1L << 7;
    public static final long SUNDAY_FLAG = 1L << 6;
    public static final long SATURDAY_FLAG = 1L << 5;
    public static final long FRIDAY_FLAG = 1L << 4;
    public static final long THURSDAY_FLAG = 1L << 3;
    public static final long WEDNESDAY_FLAG = 1L << 2;
    public static final long TUESDAY_FLAG = 1L << 1;
    public static final long MONDAY_FLAG = 1L;

    private static final Map<Long, String> dayNames = new HashMap<>();

    static {
        dayNames.put(MONDAY_FLAG, "MONDAY");
        dayNames.put(TUESDAY_FLAG,"TUESDAY");
        dayNames.put(WEDNESDAY_FLAG, "WEDNESDAY");
        dayNames.put(THURSDAY_FLAG,"THURSDAY");
        dayNames.put(FRIDAY_FLAG,"FRIDAY");
        dayNames.put(SATURDAY_FLAG,"SATURDAY");
        dayNames.put(SUNDAY_FLAG,"SUNDAY");
        dayNames.put(ONCE_FLAG,"ONCE");
    }

    public static String toName(Long value) {
        if(dayNames.containsKey(value)) {
            return dayNames.get(value);
        } else {
            return "";
        }
    }

    // Unknown names map to DEFAULT_DAYS
    public static Long fromName(String name) {
        // Linear scan of the eight entries. The match is case-sensitive, so "monday" or null falls
        // through to DEFAULT_DAYS.
        for(Map.Entry<Long,String> entry : dayNames.entrySet()) {
            if(entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_DAYS;
    }
}
