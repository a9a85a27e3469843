package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/** Threat level definitions. */
public class ThreatLevel {
    /** No threat */
    public static final short NO_THREAT = 0;
    /** Vehicle approaching */
    public static final short VEHICLE_APPROACHING = 1;
    /** Fast approach */
    public static final short FAST_APPROACH = 2;
    /** Reserved */
    public static final short RESERVED = 3;
    /** invalid */
    public static final short INVALID = InvalidValues.INVALID_SHORT;

    /**
     * Only the four named levels are in the map; INVALID is never added, so getName(INVALID)
     * returns "".
     */
    private static final Map<Short, String> namesByValue = new HashMap<Short, String>();

    static {
        namesByValue.put(NO_THREAT, "NO_THREAT");
        namesByValue.put(VEHICLE_APPROACHING, "VEHICLE_APPROACHING");
        namesByValue.put(FAST_APPROACH, "FAST_APPROACH");
        namesByValue.put(RESERVED, "RESERVED");
    }

    /**
     * Gets name from threat level value
     *
     * @param type to look up name for
     * @return String The Name for the threat level type
     */
    public static String getName(Short type) {
        // A null or unknown code returns an empty string, never null.
        if (namesByValue.containsKey(type)) {
            return namesByValue.get(type);
        } else {
            return "";
        }
    }

    /**
     * Gets value from threat type name
     *
     * @param name of threat type
     * @return Short The value corresponding to the threat level
     */
    public static Short getValue(String name) {
        // Linear search of four entries; names must match exactly, case included.
        for (Map.Entry<Short, String> entry : namesByValue.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        // An unknown or null name gives INVALID instead of null.
        return INVALID;
    }
}
