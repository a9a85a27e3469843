/*
 * Two-way lookup between the single flip mode code, FLIP = 0, and its name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class FlipMode {

    public static final int FLIP_VALUE = 0;
    public static final int INVALID_VALUE = InvalidValues.INVALID_INT;

    private static final Map<Integer, String> VALUE_NAMES = new HashMap<>();

    static {
        VALUE_NAMES.put(FLIP_VALUE, "FLIP");
    }

    /**
     * An unknown or null value yields an empty string.
     */
    public static String nameOf(Integer value) {
        return VALUE_NAMES.containsKey(value) ? VALUE_NAMES.get(value) : "";
    }

    /**
     * Reverse lookup by scanning the map entries. An unknown or null name yields INVALID_VALUE.
     */
    public static Integer codeOf(String name) {
        for (Map.Entry<Integer, String> entry : VALUE_NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return INVALID_VALUE;
    }
}
