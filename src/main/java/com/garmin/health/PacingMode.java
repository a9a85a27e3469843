/*
 * Maps the pacing-mode long constants to and from their names through one static table. Unknown
 * values give an empty name, and unknown names give DEFAULT_VALUE.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class PacingMode {
    public static final long DEFAULT_VALUE = InvalidValues.INVALID_LONG;
    public static final long NONE = 0L;
    private static final Map<Long, String> NAMES_BY_VALUE;
    /**
     * The int literal 0x80000000 is negative, so it widens to -2147483648, the same key put in the
     * table below.
     */
    public static final long RESERVED = 0x80000000;
    public static final long TARGET_SPEED = 2L;
    public static final long TIME = 1L;

    static {
        NAMES_BY_VALUE = new HashMap<>();
        PacingMode.NAMES_BY_VALUE.put(0L, "NONE");
        PacingMode.NAMES_BY_VALUE.put(1L, "TIME");
        PacingMode.NAMES_BY_VALUE.put(2L, "TARGET_SPEED");
        PacingMode.NAMES_BY_VALUE.put(-2147483648L, "RESERVED");
    }

    /**
     * Linear search over the table. For example, "TIME" returns 1. A null or unmatched name never
     * equals a stored name, so it returns DEFAULT_VALUE.
     */
    public static Long fromName(String name) {
        for(Map.Entry<Long, String> entry : PacingMode.NAMES_BY_VALUE.entrySet()) {
            if(entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }

        return Long.valueOf(DEFAULT_VALUE);
    }

    /**
     * For example, 2 returns "TARGET_SPEED", and 5 or null returns "".
     */
    public static String toName(Long value) {
        return PacingMode.NAMES_BY_VALUE.containsKey(value) ? PacingMode.NAMES_BY_VALUE.get(value) : "";
    }
}
