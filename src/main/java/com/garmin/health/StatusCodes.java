/*
 * Maps integer status codes to names and back through a static two-entry map, where 0x0000 is
 * UNINITIALIZED and 0x0fff is NOT_SUPPORTED.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class StatusCodes {
    public static final int UNINITIALIZED_CODE = 0x0000;

    public static final int NOT_SUPPORTED_CODE = 0x0fff;

    public static final int DEFAULT_CODE = InvalidValues.INVALID_INT;

    private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();

    static {
        NAMES.put(Integer.valueOf(UNINITIALIZED_CODE), "UNINITIALIZED");
        NAMES.put(Integer.valueOf(NOT_SUPPORTED_CODE), "NOT_SUPPORTED");
    }

    /**
     * Returns the empty string for null or any other code; nameOf(0x0fff) returns "NOT_SUPPORTED".
     */
    public static String nameOf(Integer typeCode) {
        String name = "";
        if (NAMES.containsKey(typeCode)) {
            name = NAMES.get(typeCode);
        }
        return name;
    }

    /**
     * Looks for an exact, case-sensitive name match, so codeOf("UNINITIALIZED") returns 0 and any
     * other input returns DEFAULT_CODE.
     */
    public static Integer codeOf(String type) {
        Integer typeCode = DEFAULT_CODE;
        for (Map.Entry<Integer, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(type)) {
                typeCode = entry.getKey();
                break;
            }
        }
        return typeCode;
    }
}
