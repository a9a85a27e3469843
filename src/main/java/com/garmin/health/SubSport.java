/*
 * Holds int codes for two sub-sport values and a static map from code to name, used for lookups in
 * both directions.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SubSport {

    public static final int INDOOR_TRACK_RUN = 0;
    public static final int TREADMILL = 1;
    public static final int INVALID = InvalidValues.INVALID_INT;

    /**
     * Filled only in the static block below, with codes 0 and 1.
     */
    private static final Map<Integer, String> names = new HashMap<>();

    static {
        names.put(0, "INDOOR_TRACK_RUN");
        names.put(1, "TREADMILL");
    }

    /**
     * Codes other than 0 and 1, and null, are not keys, so they return the empty string.
     */
    public static String getName(Integer code) {
        return names.containsKey(code) ? names.get(code) : "";
    }

    /**
     * Scans the two entries in a linear pass. "TREADMILL" gives 1, and any other name, including
     * null, gives INVALID.
     */
    public static Integer getCode(String name) {
        for (Map.Entry<Integer, String> entry : names.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return INVALID;
    }

}
