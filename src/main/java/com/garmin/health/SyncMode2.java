/*
 * Maps the two sync mode codes, 0 for manual and 1 for auto, to the names "MANUAL" and "AUTO" and
 * back. Map keys are Short, which matches the parameter types. Unknown codes give an empty string,
 * and unknown names give DEFAULT_MODE.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SyncMode2 {

    public static final short MANUAL_MODE = 0;
    public static final short AUTO_MODE = 1;
    public static final short DEFAULT_MODE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> MODE_NAMES = new HashMap<>();

    static {
        MODE_NAMES.put((short) 0, "MANUAL");
        MODE_NAMES.put((short) 1, "AUTO");
    }

    public static String nameOf(Short code) {
        if (MODE_NAMES.containsKey(code)) {
            return MODE_NAMES.get(code);
        }

        return "";
    }

    public static Short codeOf(String text) {
        for (Map.Entry<Short, String> entry : MODE_NAMES.entrySet()) {
            // The comparison is exact and case-sensitive: "auto" does not match "AUTO" and returns
            // DEFAULT_MODE.
            if (entry.getValue().equals(text)) {
                return entry.getKey();
            }
        }

        return DEFAULT_MODE;
    }
}
