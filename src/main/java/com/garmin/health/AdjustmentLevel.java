package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Adjustment level values and their names.
 *
 */
public class AdjustmentLevel {
    /**
    * Field values
    */

    public static final short NONE = 0;

    public static final short HIGHLY_INCREASED = 1;

    public static final short INCREASED = 2;

    public static final short NO_CHANGE_NO_ADJUSTMENTS = 3;

    public static final short NO_CHANGE_BALANCED = 4;

    public static final short DECREASED = 5;
    
    public static final short DEFAULT_VALUE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> NAMES = new HashMap<>();

    static {
        NAMES.put(NONE, "NONE");
        NAMES.put(HIGHLY_INCREASED, "HIGHLY_INCREASED");
        NAMES.put(INCREASED, "INCREASED");
        NAMES.put(NO_CHANGE_NO_ADJUSTMENTS, "NO_CHANGE_NO_ADJUSTMENTS");
        NAMES.put(NO_CHANGE_BALANCED, "NO_CHANGE_BALANCED");
        NAMES.put(DECREASED, "DECREASED");
    }

    /**
     * Returns the associated name for the provided {@code Short} value.
     * @return the associated name or empty string if the value does not exist.
     */
    public static String nameOf(Short value) {
        // Returns an empty string, never null, when the value is unknown.
        return NAMES.containsKey(value) ? NAMES.get(value) : "";
    }

    /**
     * Returns the associated value of the provided name.
     * @return the associated value or {@code DEFAULT_VALUE} if the name does not exist.
     */
    public static Short valueOf(final String name) {
        // Scans the entries in order and compares each name with equals, so the match is
        // case-sensitive. A name that matches no entry gets DEFAULT_VALUE rather than null.
        for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_VALUE;
    }
}
