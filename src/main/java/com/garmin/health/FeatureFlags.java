/*
 * Holds single-bit long masks for four features, with a static map that translates each mask to
 * its upper-case name and back. The lookups know only the individual masks listed.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class FeatureFlags {
    public static final long roadRoughness = 0x01;
    public static final long radar = 0x02;
    public static final long triAad = 0x04;
    public static final long trackRun = 0x08;
    public static final long defaultValue = InvalidValues.INVALID_LONG;

    private static final Map<Long, String> namesByValue = new HashMap<>();

    static {
        namesByValue.put(roadRoughness, "ROAD_ROUGHNESS");
        namesByValue.put(radar, "RADAR");
        namesByValue.put(triAad, "TRI_AAD");
        namesByValue.put(trackRun, "TRACK_RUN");
    }

    /**
     * Returns an empty string for any value that is not stored as an exact key, such as 0x03L, the
     * combination of the first two masks.
     */
    public static String nameOf(Long value) {
        if (namesByValue.containsKey(value)) {
            return namesByValue.get(value);
        } else {
            return "";
        }
    }

    /**
     * Scans the entries by name; an unknown or null name returns defaultValue.
     */
    public static Long valueOf(String name) {
        long value = defaultValue;
        for (Map.Entry<Long,String> entry : namesByValue.entrySet()) {
            if (entry.getValue().equals(name)) {
                value = entry.getKey();
                break;
            }
        }
        return value;
    }
}
