/*
 * Holds ride-state codes as short constants with a name lookup each way: unknown codes map to an
 * empty string, unknown names to INVALID.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class RideState {

    public static final short DRIVING = (short) 0;

    public static final short RESTING = (short) 1;

    public static final short PAUSED = (short) 2;

    public static final short INVALID = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> NAMES_BY_CODE;

    static {
        NAMES_BY_CODE = new HashMap<Short, String>();
        NAMES_BY_CODE.put(DRIVING, "DRIVING");
        NAMES_BY_CODE.put(RESTING, "RESTING");
        NAMES_BY_CODE.put(PAUSED, "PAUSED");
    }

    public static String getName(Short code) {
        if (NAMES_BY_CODE.containsKey(code)) {
            return NAMES_BY_CODE.get(code);
        } else {
            return "";
        }
    }

    public static Short getCode(String name) {
        // Linear scan over the three entries; equals is called on the stored name, so a null name
        // matches nothing and returns INVALID.
        for (Map.Entry<Short, String> entry : NAMES_BY_CODE.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }

        return INVALID;
    }
}
