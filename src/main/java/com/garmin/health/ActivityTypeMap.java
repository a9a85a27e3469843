/*
 * Two-way lookup between integer activity codes and names, backed by one static map whose only
 * entry is the elliptical code 0.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps activity type codes to their names.
 */
public class ActivityTypeMap {
    private static final Map<Integer, String> names;
    public static final int ELLIPTICAL_TYPE = 0;
    public static final int UNKNOWN_TYPE = InvalidValues.INVALID_INT;

    static {
        names = new HashMap<>();
        names.put(ELLIPTICAL_TYPE, "ELLIPTICAL");
    }

    /**
     * Unknown codes, including null, yield an empty string rather than null.
     */
    public static String getActivityName(Integer activityType) {
        if (names.containsKey(activityType)) {
            return names.get(activityType);
        }
        return "";
    }

    /**
     * Linear scan of the map values; a null or unmatched name yields UNKNOWN_TYPE.
     */
    public static Integer getActivityType(String activityName) {
        for (Map.Entry<Integer, String> e : names.entrySet()) {
            if (e.getValue().equals(activityName)) {
                return e.getKey();
            }
        }
        return UNKNOWN_TYPE;
    }
}
