/*
 * Two-way lookup between workout type ids and names; it holds only STAIR_STEPPER, under id 0.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class WorkoutTypeMap {
    public static final int DEFAULT_TYPE = InvalidValues.INVALID_INT;
    public static final int STAIR_STEPPER = 0;
    private static final Map<Integer, String> TYPE_NAMES = new HashMap();

    static {
        TYPE_NAMES.put(0, "STAIR_STEPPER");
    }

    public static String toName(Integer key) {
        // Unknown or null keys give an empty string, not null.
        return TYPE_NAMES.containsKey(key) ? TYPE_NAMES.get(key) : "";
    }

    public static Integer toId(String name) {
        // Linear scan by name: "STAIR_STEPPER" gives 0, and any other name, including null, gives
        // DEFAULT_TYPE.
        for (Map.Entry<Integer, String> entry : TYPE_NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_TYPE;
    }
}
