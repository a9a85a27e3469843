package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public class TrainingLoadChange {
    public static final short NO_CHANGE = 0;
    public static final short TODAYS_LOAD_AND_CHRONIC = 1;
    public static final short HIGH_ACWR_AND_CHRONIC = 2;
    public static final short LOW_ACWR_BUT_CHRONIC = 3;
    public static final short DAILY_ACTIVITY_AND_CHRONIC = 4;
    public static final short DAILY_ACTIVITY_AND_TODAYS_LOAD = 5;
    public static final short DAILY_ACTIVITY_AND_HIGH_ACWR = 6;
    public static final short TODAYS_LOAD = 7;
    public static final short HIGH_ACWR = 8;
    public static final short CHRONIC = 9;
    public static final short DAILY_ACTIVITY = 10;
    public static final short UNKNOWN = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> NAMES = new HashMap<>();

    static {
        NAMES.put(NO_CHANGE, "NO_CHANGE");
        NAMES.put(TODAYS_LOAD_AND_CHRONIC, "TODAYS_LOAD_AND_CHRONIC");
        NAMES.put(HIGH_ACWR_AND_CHRONIC, "HIGH_ACWR_AND_CHRONIC");
        NAMES.put(LOW_ACWR_BUT_CHRONIC, "LOW_ACWR_BUT_CHRONIC");
        NAMES.put(DAILY_ACTIVITY_AND_CHRONIC, "DAILY_ACTIVITY_AND_CHRONIC");
        NAMES.put(DAILY_ACTIVITY_AND_TODAYS_LOAD, "DAILY_ACTIVITY_AND_TODAYS_LOAD");
        NAMES.put(DAILY_ACTIVITY_AND_HIGH_ACWR, "DAILY_ACTIVITY_AND_HIGH_ACWR");
        NAMES.put(TODAYS_LOAD, "TODAYS_LOAD");
        NAMES.put(HIGH_ACWR, "HIGH_ACWR");
        NAMES.put(CHRONIC, "CHRONIC");
        NAMES.put(DAILY_ACTIVITY, "DAILY_ACTIVITY");
    }

    public static String getName(Short value) {
        if (NAMES.containsKey(value)) {
            return NAMES.get(value);
        }

        return "";
    }

    public static Short fromName(String name) {
        for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }

        return UNKNOWN;
    }
}
