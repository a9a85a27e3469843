/*
 * Two-way lookup between the five channel code constants and their names, backed by one static map
 * filled when the class loads.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class ChannelCodes {
    public static final short CH_MASK_CODE = 15;

    public static final short CH_REF_CODE = 0;

    public static final short CH_A_CODE = 1;

    public static final short CH_B_CODE = 2;

    public static final short RISING_CODE = 128;

    public static final short DEFAULT_CODE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> NAMES_BY_CODE = new HashMap<>();

    static {
        NAMES_BY_CODE.put(Short.valueOf((short)15), "CH_MASK");
        NAMES_BY_CODE.put(Short.valueOf((short)0), "CH_REF");
        NAMES_BY_CODE.put(Short.valueOf((short)1), "CH_A");
        NAMES_BY_CODE.put(Short.valueOf((short)2), "CH_B");
        NAMES_BY_CODE.put(Short.valueOf((short)128), "RISING");
    }

    /**
     * Returns an empty string for a code not in the map, such as 3; a null code also misses.
     */
    public static String getNameForCode(Short code) {
        return NAMES_BY_CODE.containsKey(code) ? NAMES_BY_CODE.get(code) : "";
    }

    /**
     * Scans entries linearly; a null or unknown name returns DEFAULT_CODE.
     */
    public static Short getCodeForName(String name) {
        for (Map.Entry e : NAMES_BY_CODE.entrySet()) {
            if (((String)e.getValue()).equals(name))
                return (Short)e.getKey();
        }
        return DEFAULT_CODE;
    }
}
