package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity profile identifiers.
 */
public class ActivityProfileType {

    /**
     * All activity profiles
     */
    public static final short ALL_PROFILES = 254;

    /**
     * Returned by fromName when the name is not in NAMES.
     */
    public static final short DEFAULT = InvalidValues.INVALID_SHORT;

    private final static Map<Short, String> NAMES = new HashMap<>();
    static
    {
        NAMES.put(ActivityProfileType.ALL_PROFILES, "ALL_ACTIVITY_PROFILES");
    }

    /**
     * Get string name for the ActivityProfileType value
     * @param value ActivityProfileType value
     * @return string name for the short value, empty if the lookup fails
     */
    public static String toName(Short value) {
        // A value not in NAMES, including DEFAULT and null, maps to an empty string.
        if (NAMES.containsKey(value)) {
            return NAMES.get(value);
        } else {
            return "";
        }
    }

    /**
     * Get ActivityProfileType value for the given string.
     * @param name Name of the type
     * @return the ActivityProfileType value, DEFAULT if missing or invalid value
     */
    public static Short fromName(String name) {
        // ALL_PROFILES is the only entry, so only "ALL_ACTIVITY_PROFILES" gives back a value other
        // than DEFAULT.
        for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT;
    }

}
