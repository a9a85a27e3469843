package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/** can be used to convert between different swing types and their string representations.
 * <p>
 * nameOf and idOf are being used to convert between representations
 */

public class SwingType {
    public static final int LATERAL_SWING = 0;
    public static final int HAMMER_SLAM = 1;
    public static final int INVALID = InvalidValues.INVALID_INT;
    private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();
    static {
        NAMES.put(LATERAL_SWING, "LATERAL_SWING");
        NAMES.put(HAMMER_SLAM, "HAMMER_SLAM");
    }

    public static String nameOf(Integer id) {
        // Unknown or null ids give an empty string rather than null, so callers can print the
        // result directly.
        if (NAMES.containsKey(id)) {
            return NAMES.get(id);
        }
        return "";
    }

    public static Integer idOf(String name) {
        // Names are unique, so the map's unordered iteration still finds at most one match. A null
        // or unknown name falls through to INVALID.
        for (Integer id : NAMES.keySet()) {
            if (NAMES.get(id).equals(name)) {
                return id;
            }
        }
        return INVALID;
    }
}
