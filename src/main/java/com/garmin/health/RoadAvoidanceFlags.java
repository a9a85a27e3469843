/*
 * Names the road avoidance bit flags and converts between a single flag and its name. Each flag is
 * a distinct power of two, so several can be combined with bitwise OR, while the lookup map holds
 * only the single-bit values.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class RoadAvoidanceFlags {
    public static final int U_TURN = 1;
    public static final int TOLL = 2;
    public static final int HIGHWAY = 4;
    public static final int UNPAVED = 8;
    public static final int CARPOOL = 16;
    public static final int INTERSTATES = 32;
    public static final int FERRIES = 64;
    public static final int NARROW_TRAILS = 128;
    public static final int CLIMBING_PATHS = 256;
    public static final int HIGH_TRAFFIC = 512;
    /**
     * Returned by flagOf when no name matches.
     */
    public static final int DEFAULT_FLAG = InvalidValues.INVALID_INT;

    private static final Map<Integer, String> NAMES_BY_FLAG;
    static {
        NAMES_BY_FLAG = new HashMap<Integer, String>();
        NAMES_BY_FLAG.put(U_TURN, "U_TURN");
        NAMES_BY_FLAG.put(TOLL, "TOLL");
        NAMES_BY_FLAG.put(HIGHWAY, "HIGHWAY");
        NAMES_BY_FLAG.put(UNPAVED, "UNPAVED");
        NAMES_BY_FLAG.put(CARPOOL, "CARPOOL");
        NAMES_BY_FLAG.put(INTERSTATES, "INTERSTATES");
        NAMES_BY_FLAG.put(FERRIES, "FERRIES");
        NAMES_BY_FLAG.put(NARROW_TRAILS, "NARROW_TRAILS");
        NAMES_BY_FLAG.put(CLIMBING_PATHS, "CLIMBING_PATHS");
        NAMES_BY_FLAG.put(HIGH_TRAFFIC, "HIGH_TRAFFIC");
    }

    /**
     * Only single flags have names: nameOf(2) gives "TOLL", but nameOf(66), which is TOLL |
     * FERRIES, and nameOf(null) both give the empty string.
     */
    public static String nameOf(Integer flag) {
        if (NAMES_BY_FLAG.containsKey(flag)) {
            return NAMES_BY_FLAG.get(flag);
        } else {
            return "";
        }
    }

    public static Integer flagOf(String name) {
        // Linear scan over the ten entries; a null or unmatched name falls through to
        // DEFAULT_FLAG.
        for (Map.Entry<Integer, String> entry : NAMES_BY_FLAG.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_FLAG;
    }
}
