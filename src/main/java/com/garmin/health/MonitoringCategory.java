/*
 * Maps six integer monitoring category codes to their names, and names back to codes, through one
 * static map.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class MonitoringCategory {

    public static final int INTENSITY_MINUTES = 0;
    public static final int STEP_COUNTER = 1;
    public static final int RESTING_HEART_RATE = 2;
    public static final int FLOORS_CLIMBED = 3;
    public static final int SLEEP = 4;
    public static final int MOVE_IQ = 5;
    /**
     * getId returns this when no name matches. It comes from InvalidValues.INVALID_INT and lies
     * outside the codes 0 to 5.
     */
    public static final int DEFAULT_TYPE = InvalidValues.INVALID_INT;

    private static final Map<Integer, String> TYPE_NAMES = new HashMap<>();

    static {
        TYPE_NAMES.put(0, "INTENSITY_MINUTES");
        TYPE_NAMES.put(1, "STEP_COUNTER");
        TYPE_NAMES.put(2, "RESTING_HEART_RATE");
        TYPE_NAMES.put(3, "FLOORS_CLIMBED");
        TYPE_NAMES.put(4, "SLEEP");
        TYPE_NAMES.put(5, "MOVE_IQ");
    }

    /**
     * An unknown code, including null, gives an empty string rather than null.
     */
    public static String getName(final Integer type) {
        if (TYPE_NAMES.containsKey(type)) {
            return TYPE_NAMES.get(type);
        } else {
            return "";
        }
    }

    /**
     * Searches the six entries one by one with a case-sensitive equals, so "sleep" or a null name
     * returns DEFAULT_TYPE.
     */
    public static Integer getId(final String name) {
        for (Map.Entry<Integer, String> entry : TYPE_NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_TYPE;
    }
}
