package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains the numerical representation for sports you can record workouts in.
 */
public class SportType4 {
    /**
     * Record a cycling workout
     */
    public static final short CYCLING_ID = 1;
    /**
     * Record a running workout
     */
    public static final short RUNNING_ID  = 2;

    /**
     * Sport ID returned for unknown sport names
     */
    public static final short DEFAULT_SPORT = InvalidValues.INVALID_SHORT;

    /**
     * The names of the possible sports, as mapped from their numerical value.
     */
    private static final Map<Short, String> SPORT_NAMES = new HashMap<>();

    static {
        SPORT_NAMES.put(CYCLING_ID, "CYCLING");
        SPORT_NAMES.put(RUNNING_ID, "RUNNING");
    }

    /**
     * Returns the String name of the specified sport, if it exists. Otherwise, it returns an empty string.
     * @param id The short value identifying the sport.
     * @return The String name of the specified sport.
     */
    public static String getSportName(final Short id) {
        if (SPORT_NAMES.containsKey(id)) {
            return SPORT_NAMES.get(id);
        } else {
            return "";
        }
    }

    /**
     * Returns the sport ID based on the String input. If the name is not valid, return the default sport ID.
     * @param name - The String name of the sport.
     * @return The numerical representation of the specified sport
     */
    public static Short getSportId(final String name) {
        for (Map.Entry<Short, String> entry : SPORT_NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }

        return DEFAULT_SPORT;
    }
}
