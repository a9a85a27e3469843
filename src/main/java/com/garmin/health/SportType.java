/*
 * Translates single-bit sport flags, held as shorts, to their names and back through one static
 * map filled once at class load; the flags can be combined, but only single bits have names.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SportType {

    public static final short RUNNING = 1 << 0;
    public static final short CYCLING = 1 << 1;
    public static final short SWIMMING = 1 << 2;
    public static final short RESERVED_3 = 1 << 3;
    public static final short RESERVED_4 = 1 << 4;
    public static final short RESERVED_5 = 1 << 5;
    public static final short MFTR_SPECIFIC_6 = 1 << 6;
    /**
     * 1 << 7 is 128, which still fits a short, so the constant narrows without a cast.
     */
    public static final short MFTR_SPECIFIC_7 = 1 << 7;
    public static final short DEFAULT_VALUE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> NAMES = new HashMap<Short, String>();
    static {
        NAMES.put(RUNNING, "RUNNING");
        NAMES.put(CYCLING, "CYCLING");
        NAMES.put(SWIMMING, "SWIMMING");
        NAMES.put(RESERVED_3, "RESERVED_3");
        NAMES.put(RESERVED_4, "RESERVED_4");
        NAMES.put(RESERVED_5, "RESERVED_5");
        NAMES.put(MFTR_SPECIFIC_6, "MFTR_SPECIFIC_6");
        NAMES.put(MFTR_SPECIFIC_7, "MFTR_SPECIFIC_7");
    }

    /**
     * A combined mask such as RUNNING | CYCLING, which is 3, is not a key and gets the empty
     * string.
     */
    public static String toName(Short sport) {
        if (NAMES.containsKey(sport)) {
            return NAMES.get(sport);
        } else {
            return "";
        }
    }

    /**
     * Matching is exact and case-sensitive, so "running" falls through to DEFAULT_VALUE.
     */
    public static Short fromName(String sport) {
        for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(sport)) {
                return entry.getKey();
            }
        }
        return DEFAULT_VALUE;
    }
}
