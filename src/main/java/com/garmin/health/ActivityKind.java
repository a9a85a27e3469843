package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumeration of the valid activity kinds.
 */
public class ActivityKind {

    public static final int FLOOR_CLIMB = 0x0;

    /**
     * Returned by fromName for any name other than the ones listed.
     */
    public static final int DEFAULT = InvalidValues.INVALID_INT;

    private final static Map<Integer, String> NAMES = new HashMap<>();
    static
    {
        NAMES.put(ActivityKind.FLOOR_CLIMB, "FLOOR_CLIMB");
    }

    /**
     * Get string name for the ActivityKind value
     * @param value ActivityKind value
     * @return string name for the int value, empty if the lookup fails
     */
    public static String toName(Integer value) {
        // Any value other than FLOOR_CLIMB, null included, gives an empty string.
        if (NAMES.containsKey(value)) {
            return NAMES.get(value);
        } else {
            return "";
        }
    }

    /**
     * Get ActivityKind value for the given string.
     * @param name Name of the type
     * @return the ActivityKind value, DEFAULT if missing or invalid value
     */
    public static Integer fromName(String name) {
        // The lookup needs an exact string match against the names listed above.
        for (Map.Entry<Integer, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT;
    }
}
