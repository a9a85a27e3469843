/*
 * Maps the two calibration codes to and from their names through a static lookup table, with
 * INVALID as the fallback code.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class CalibrationState3 {
    public static final short UNCALIBRATED   = 0;
    public static final short CALIBRATED     = 1;
    public static final short INVALID        = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> names = new HashMap<>();

    static {
        names.put(UNCALIBRATED, "UNCALIBRATED");
        names.put(CALIBRATED, "CALIBRATED");
    }

    /**
     * Unknown codes, INVALID and null all give an empty string, since none of them is a key in
     * names.
     */
    public static String toName(Short value) {
        if (names.containsKey(value)) {
            return names.get(value);
        }
        return "";
    }

    /**
     * Searches the table by value, so fromName("CALIBRATED") returns 1; a null or unknown name
     * returns INVALID.
     */
    public static Short fromName(String name) {
        for (Map.Entry<Short, String> entry : names.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return INVALID;
    }
}
