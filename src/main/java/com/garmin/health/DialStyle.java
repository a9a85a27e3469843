/*
 * Maps five dial style codes, 0 to 4, to their names and back through one static table. Unknown
 * input maps to "" by value or to DEFAULT_STYLE by name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/** Dial style values. */
public class DialStyle {
    public static final short DIGITAL = 0;
    public static final short CURVE = 1;
    public static final short CIRCLE = 2;
    public static final short RAINBOW = 3;
    public static final short XL_CIRCLE = 4;

    /**
     * Returned by getValue for any name not in the table.
     */
    public static final short DEFAULT_STYLE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> NAMES_BY_VALUE = new HashMap<>();
    static {
        NAMES_BY_VALUE.put(DIGITAL, "DIGITAL");
        NAMES_BY_VALUE.put(CURVE, "CURVE");
        NAMES_BY_VALUE.put(CIRCLE, "CIRCLE");
        NAMES_BY_VALUE.put(RAINBOW, "RAINBOW");
        NAMES_BY_VALUE.put(XL_CIRCLE, "XL_CIRCLE");
    }

    /**
     * A null or unlisted value returns the empty string.
     */
    public static String getName(Short value) {
        if (NAMES_BY_VALUE.containsKey(value)) {
            return NAMES_BY_VALUE.get(value);
        }
        return "";
    }

    public static Short getValue(String name) {
        // Case-sensitive search: "CIRCLE" returns 2, "circle" returns DEFAULT_STYLE.
        for (Map.Entry<Short, String> entry : NAMES_BY_VALUE.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }

        return DEFAULT_STYLE;
    }
}
