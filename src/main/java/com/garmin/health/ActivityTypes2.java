/*
 * Translates between activity-type codes and names through one static map holding a single entry,
 * code 1 to "SHOOTING". Neither lookup throws; each falls back to a default.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps <code>Short</code> codes to activity type strings.
 */
public class ActivityTypes2 {
    public static final short SHOOTING_CODE = 1;

    public static final short DEFAULT_CODE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> NAMES = new HashMap<Short, String>();

    static {
        NAMES.put(Short.valueOf(SHOOTING_CODE), "SHOOTING");
    }

    /**
     * Returns the empty string for null or any unmapped code, so nameOf(1) gives "SHOOTING" and
     * nameOf(2) gives "".
     */
    public static String nameOf(Short typeCode) {
        String name = "";
        if (NAMES.containsKey(typeCode)) {
            name = NAMES.get(typeCode);
        }
        return name;
    }

    /**
     * A name with no exact match, including null, leaves DEFAULT_CODE as the result.
     */
    public static Short codeOf(String type) {
        Short typeCode = DEFAULT_CODE;
        for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(type)) {
                typeCode = entry.getKey();
                break;
            }
        }
        return typeCode;
    }
}
