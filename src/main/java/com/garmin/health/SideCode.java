/*
 * Keeps side codes as short constants, with a code-to-name table used for lookups in both
 * directions.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SideCode {

    public static final short NO_SIDE = 0;
    public static final short RIGHT = 1;
    public static final short LEFT = 2;
    public static final short RESERVED = 3;
    public static final short DEFAULT_SIDE = InvalidValues.INVALID_SHORT;

    /**
     * The static block fills this table once; it lists the four named sides but not DEFAULT_SIDE.
     */
    private static final Map<Short, String> namesByCode = new HashMap<>();

    static {
        namesByCode.put(NO_SIDE, "NO_SIDE");
        namesByCode.put(RIGHT, "RIGHT");
        namesByCode.put(LEFT, "LEFT");
        namesByCode.put(RESERVED, "RESERVED");
    }

    public static String nameOf(Short code) {
        // An unknown or null code gives an empty string.
        return namesByCode.containsKey(code) ? namesByCode.get(code) : "";
    }

    public static Short codeOf(String name) {
        for (Map.Entry<Short, String> entry : namesByCode.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        // An unmatched or null name falls back to DEFAULT_SIDE.
        return DEFAULT_SIDE;
    }
}
