/*
 * Defines short trend codes and a two-way lookup between each code and its name. An unknown code
 * gives an empty name, and an unknown name gives INVALID.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * TrendStatus - Trend values of a sensor's readings and their names.
 */
public class TrendStatus {

    public static final short NO_CHANGE             = 0x0000;
    public static final short INCREASING            = 0x0001;
    public static final short DECREASING            = 0x0002;
    public static final short NO_DATA               = 0x0003;
    public static final short INCREASING_LOW_QUALITY = 0x0004;
    public static final short DECREASING_HIGH_QUALITY = 0x0005;

    public static final short INVALID               = InvalidValues.INVALID_SHORT;

    final private static Map<Short, String> DESCRIPTIONS = new HashMap<Short, String>();

    static {
        DESCRIPTIONS.put(NO_CHANGE, "NO_CHANGE");
        DESCRIPTIONS.put(INCREASING, "INCREASING");
        DESCRIPTIONS.put(DECREASING, "DECREASING");
        DESCRIPTIONS.put(NO_DATA,   "NO_DATA");
        DESCRIPTIONS.put(INCREASING_LOW_QUALITY,   "INCREASING_LOW_QUALITY");
        DESCRIPTIONS.put(DECREASING_HIGH_QUALITY, "DECREASING_HIGH_QUALITY");
    }

    /**
     * The lookup is by boxed Short key. A null or unlisted value has no entry, so the result is
     * the empty string rather than null.
     */
    public static String getDescription(Short value) {
        if (DESCRIPTIONS.containsKey(value)) {
            return DESCRIPTIONS.get(value);
        }
        return "";
    }

    /**
     * Scans the map entries linearly and compares names case-sensitively, so "increasing" yields
     * INVALID. equals is called on the stored name, so a null argument never matches and also
     * yields INVALID.
     */
    public static Short fromDescription(String value) {
        for (Map.Entry<Short, String> entry : DESCRIPTIONS.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return INVALID;
    }

}
