/*
 * Translates between activity ids and names through one static map that holds a single entry,
 * treadmill id 0 to "TREADMILL". An unknown id gives an empty string, and an unknown name gives
 * DEFAULT_ACTIVITY_TYPE.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class ActivityTypes {
    public static final int ACTIVITY_TREADMILL = 0;

    public static final int DEFAULT_ACTIVITY_TYPE = InvalidValues.INVALID_SHORT;

    private static final Map<Integer, String> ACTIVITY_NAMES = new HashMap<Integer, String>();

    static {
        ACTIVITY_NAMES.put(ACTIVITY_TREADMILL, "TREADMILL");
    }

    public static String getActivityName(Integer aActivityId) {
        if (ACTIVITY_NAMES.containsKey(aActivityId)) {
            return ACTIVITY_NAMES.get(aActivityId);
        } else
            return "";
    }

    public static Integer getActivityType(String activityName) {
        // The reverse lookup scans entries by value, so with one entry it matches only the exact,
        // case-sensitive "TREADMILL".
        for (Map.Entry<Integer, String> entry : ACTIVITY_NAMES.entrySet()) {
            if (entry.getValue().equals(activityName)) {
                return entry.getKey();
            }
        }
        return DEFAULT_ACTIVITY_TYPE;
    }
}
