/*
 * Maps three integer gait constants to their upper-case names and back, using one static map
 * filled once when the class loads.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Integer constants for the move types and their names.
 */
public class GaitType {
    public static final int STATIONARY = 0;
    public static final int STRIDING = 1;
    public static final int CYCLICAL = 2;
    /** Value returned when no name matches. */
    public static final int DEFAULT_TYPE = InvalidValues.INVALID_INT;
    private static final Map<Integer, String> namesByValue = new HashMap<>();

    static {
        namesByValue.put(STATIONARY, "STATIONARY");
        namesByValue.put(STRIDING, "STRIDING");
        namesByValue.put(CYCLICAL, "CYCLICAL");
    }

    /**
     * An unknown or null key yields an empty string rather than null; for example, nameOf(5)
     * returns "".
     */
    public static String nameOf(final Integer key) {
        return namesByValue.containsKey(key) ? namesByValue.get(key) : "";
    }

    /**
     * Scans the map for an exact, case-sensitive name match, so valueOf("striding") finds nothing
     * and returns DEFAULT_TYPE.
     */
    public static Integer valueOf(final String key) {
        for (final Map.Entry<Integer, String> pair : namesByValue.entrySet()) {
            if (pair.getValue().equals(key)) {
                return pair.getKey();
            }
        }
        return DEFAULT_TYPE;
    }
}
