/*
 * Maps numeric manufacturer codes to display names and back. The constants and the map use the
 * same numbers (0x000B is 11, through 0x000F which is 15). nameOf returns an empty string for any
 * code not in the map. idOf scans the entries for an exact, case-sensitive name match and falls
 * back to DEFAULT_ID.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class ManufacturerIds {

    public static final int GARMIN = 0;
    public static final int SKTA = 11;
    public static final int HEALTH_POINTS = 12;
    public static final int FIT_NOW = 13;
    public static final int PLUS_3_NETWORK = 14;
    public static final int TELEFONICA = 15;
    public static final int DEFAULT_ID = InvalidValues.INVALID_INT;

    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        NAMES.put(0x0000, "GARMIN");
        NAMES.put(0x000B, "SKTA");
        NAMES.put(0x000C, "HEALTH_POINTS");
        NAMES.put(0x000D, "FIT_NOW");
        NAMES.put(0x000E, "PLUS_3_NETWORK");
        NAMES.put(0x000F, "TELEFONICA");
    }

    public static String nameOf(Integer code) {
        // A null or unknown code is not a HashMap key, so it falls through to the empty string.
        if (NAMES.containsKey(code)) {
            return NAMES.get(code);
        }

        return "";
    }

    public static Integer idOf(String text) {
        for (Map.Entry<Integer, String> entry : NAMES.entrySet()) {
            // Names are unique, so HashMap iteration order cannot change which key is found. A
            // null text never matches and gives DEFAULT_ID.
            if (entry.getValue().equals(text)) {
                return entry.getKey();
            }
        }

        return DEFAULT_ID;
    }
}
