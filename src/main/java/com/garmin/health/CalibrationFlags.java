/*
 * Names the three calibration flag values and converts each value to its name and each name back
 * to its value.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class CalibrationFlags {
    public static final long CAL_START = 1;
    public static final long MOVE_HAND = 2;
    public static final long CAL_COMPLETE = 4;
    public static final long DEFAULT_FLAG = InvalidValues.INVALID_LONG;

    private static final Map<Long, String> flagNames = new HashMap<>();

    static {
        flagNames.put(CAL_START, "CAL_START");
        flagNames.put(MOVE_HAND, "MOVE_HAND");
        flagNames.put(CAL_COMPLETE, "CAL_COMPLETE");
    }

    public static String nameOf(Long flag) {
        // Only the exact single values 1, 2 and 4 are keys, so a combined value such as 3 yields
        // an empty string.
        if (!flagNames.containsKey(flag)) {
            return "";
        }
        return flagNames.get(flag);
    }

    public static Long flagOf(String flagName) {
        for (Map.Entry<Long, String> entry: flagNames.entrySet()) {
            if (entry.getValue().equals(flagName)) {
                return entry.getKey();
            }
        }

        // An unknown or null name falls through to DEFAULT_FLAG, because equals returns false for
        // every entry.
        return DEFAULT_FLAG;
    }
}
