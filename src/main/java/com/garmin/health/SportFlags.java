package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Flags describing what went into creating a record of activity.
 */
public class SportFlags {
    /** A value representing an unknown flag value. */
    public static final short UNKNOWN = InvalidValues.INVALID_SHORT;

    /** A flag specifying floor climbing. */
    public static final short FLOOR_CLIMBING = 0x1;
    /** A flag specifying baseball. */
    public static final short BASEBALL = 0x2;
    /** A flag specifying fast pitch softball. */
    public static final short SOFTBALL_FAST_PITCH = 0x4;
    /** A flag specifying slow pitch softball. */
    public static final short SOFTBALL_SLOW_PITCH = 0x8;
    /** A flag specifying a stopwatch activity. */
    public static final short STOPWATCH = 0x10;
    /** A flag specifying that diving data recorded. */
    public static final short DIVING = 0x20;
    /** A flag specifying that assistance was requested in recording the activity */
    public static final short ASSISTANCE = 0x40;
    /** A flag specifying that an incident was detected during recording the activity. */
    public static final short INCIDENT_DETECTED = 0x80;

    /**
     * This maps single flags only; combined bit values are absent, so nameOf returns the empty
     * string for them.
     */
    private static final Map<Short, String> FLAG_NAMES;
    static {
        FLAG_NAMES = new HashMap<>();
        FLAG_NAMES.put(FLOOR_CLIMBING, "FLOOR_CLIMBING");
        FLAG_NAMES.put(BASEBALL, "BASEBALL");
        FLAG_NAMES.put(SOFTBALL_FAST_PITCH, "SOFTBALL_FAST_PITCH");
        FLAG_NAMES.put(SOFTBALL_SLOW_PITCH, "SOFTBALL_SLOW_PITCH");
        FLAG_NAMES.put(STOPWATCH, "STOPWATCH");
        FLAG_NAMES.put(DIVING, "DIVING");
        FLAG_NAMES.put(ASSISTANCE, "ASSISTANCE");
        FLAG_NAMES.put(INCIDENT_DETECTED, "INCIDENT_DETECTED");
    }

    /**
     * Gets the name of the given flag
     *
     * @param ordinal a flag
     *
     * @return the name of the flag or the empty string if unknown
     */
    public static String nameOf(Short ordinal) {
        // A null argument returns the empty string. UNKNOWN is not a key, so it also maps to the
        // empty string.
        return FLAG_NAMES.containsKey(ordinal) ? FLAG_NAMES.get(ordinal) : "";
    }

    /**
     * Gets the flag whose name is given or {@link #UNKNOWN} if unknown
     *
     * @param name a name
     *
     * @return the flag, or {@link #UNKNOWN} if unknown
     */
    public static Short flagOf(String name) {
        // A linear scan is used because the map is keyed by flag. A null name never matches and
        // yields UNKNOWN.
        for(Map.Entry<Short,String> entry : FLAG_NAMES.entrySet()) {
            if(entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return UNKNOWN;
    }


}
