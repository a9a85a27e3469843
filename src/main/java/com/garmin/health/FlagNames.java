/*
 * Holds three int flag constants and a static table that translates between each constant and its
 * name, in both directions.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class FlagNames {
    /**
     * The three constants use separate bits: SELECTED is bit 15, RESERVED bits 12 to 14, MASK bits
     * 0 to 11; for example 0x8005 & MASK gives 5.
     */
    public static final int SELECTED = 0x8000;
    public static final int RESERVED = 0x7000;
    public static final int MASK = 0x0FFF;

    public static final int DEFAULT_VALUE = InvalidValues.INVALID_INT;

    private static final Map<Integer, String> NAMES;
    static {
        NAMES = new HashMap<>();
        NAMES.put(SELECTED, "SELECTED");
        NAMES.put(RESERVED, "RESERVED");
        NAMES.put(MASK, "MASK");
    }

    public static String nameOf(Integer value) {
       // An unknown value, including null, gives an empty string rather than null.
       return NAMES.containsKey(value) ? NAMES.get(value) : "";
    }

    public static Integer valueOf(String name) {
        // Scans all entries in turn; a name that matches none, including null, falls through to
        // DEFAULT_VALUE.
        for (Map.Entry<Integer, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_VALUE;
    }
}
