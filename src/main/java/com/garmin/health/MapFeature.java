/*
 * Named long constants for map features, with a static table that turns a value into its name and
 * a name back into its value.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class MapFeature {
    public static final long MAP_INTERACTION = 1;
    public static final long MAP_ROUTING = 2;

    public static final long INVALID_VALUE = InvalidValues.INVALID_LONG;

    private static final Map<Long, String> NAMES_BY_VALUE = new HashMap<Long, String>();

    static {
        NAMES_BY_VALUE.put(MAP_INTERACTION, "MAP_INTERACTION");
        NAMES_BY_VALUE.put(MAP_ROUTING, "MAP_ROUTING");
    }

    /**
     * Unknown values, including null, yield an empty string because neither is a key in the table.
     */
    public static String nameOf(Long key) {
        if(NAMES_BY_VALUE.containsKey(key)) {
            return NAMES_BY_VALUE.get(key);
        }
        return "";
    }

    /**
     * Name matching is exact and case-sensitive, and any miss returns INVALID_VALUE.
     */
    public static Long valueOf(String name) {
        for (Map.Entry<Long, String> entry : NAMES_BY_VALUE.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return INVALID_VALUE;
    }

}
