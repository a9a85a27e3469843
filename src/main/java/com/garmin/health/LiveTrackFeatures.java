package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains the flag values related to the different features of LiveTrack functionality.
 */
public class LiveTrackFeatures {
    /**
     * Enable turn-by-turn navigation
     */
    public static final long TURN_BY_TURN_FLAG = 0x00000001;
    /**
     * Enable segments
     */
    public static final long SEGMENTS_FLAG = 0x00000002;
    /**
     * Enable laps
     */
    public static final long LAP_FLAG = 0x00000004;
    /**
     * Enable activity alerts
     */
    public static final long ACTIVITY_ALERTS_FLAG = 0x00000008;
    /**
     * Enable text messages
     */
    public static final long TEXT_MESSAGES_FLAG = 0x00000010;
    /**
     * Enable phone calls
     */
    public static final long PHONE_CALLS_FLAG = 0x00000020;
    /**
     * Enable voice mail
     */
    public static final long VOICE_MAIL_FLAG = 0x00000040;
    /**
     * Enable system messages
     */
    public static final long SYSTEM_FLAG = 0x00000080;
    /**
     * Enable off-course warning.
     */
    public static final long OFF_COURSE_FLAG = 0x00000100;
    /**
     * Enable live group tracking messages
     */
    public static final long LIVETRACK_MESSAGES_FLAG = 0x00000200;

    /**
     * Default LiveTrack features, returned for unknown flag names.
     */
    public static final long DEFAULT_FEATURES = HealthConstants.DEFAULT_LIVE_TRACK_FEATURES;

    /**
     * Maps each single-bit flag to its name; combined masks such as 0x3 have no entry.
     */
    private static final Map<Long, String> FLAG_NAMES = new HashMap<>();

    static {
        FLAG_NAMES.put(TURN_BY_TURN_FLAG, "TURN_BY_TURN");
        FLAG_NAMES.put(SEGMENTS_FLAG, "SEGMENTS");
        FLAG_NAMES.put(LAP_FLAG, "LAP");
        FLAG_NAMES.put(ACTIVITY_ALERTS_FLAG, "ACTIVITY_ALERTS");
        FLAG_NAMES.put(TEXT_MESSAGES_FLAG, "TEXT_MESSAGES");
        FLAG_NAMES.put(PHONE_CALLS_FLAG, "PHONE_CALLS");
        FLAG_NAMES.put(VOICE_MAIL_FLAG, "VOICE_MAIL");
        FLAG_NAMES.put(SYSTEM_FLAG, "SYSTEM");
        FLAG_NAMES.put(OFF_COURSE_FLAG, "OFF_COURSE");
        FLAG_NAMES.put(LIVETRACK_MESSAGES_FLAG, "LIVETRACK_MESSAGES");
    }

    /**
     * Returns the String name of the specified flag, if it exists. Otherwise, it returns an empty string.
     * @param flagValue The flag (represented as a long).
     * @return The String name of the specified flag
     */
    public static String getFlagName(final Long flagValue) {
        // A combined mask or a null argument finds no key and gets "".
        if (FLAG_NAMES.containsKey(flagValue)) {
            return FLAG_NAMES.get(flagValue);
        } else {
            return "";
        }
    }

    /**
     * Returns the numerical representation of the specified flag (in the form of a Long), if it exists in
     * the map of flag names and numerical representations.
     * Otherwise, it returns the default value.
     *
     * @param flagName The String name of the flag.
     * @return The numerical representation of the specified flag
     */
    public static Long getFlagValue(final String flagName) {
        for (Map.Entry<Long, String> entry : FLAG_NAMES.entrySet()) {
            // Lookup is exact and case sensitive, so "lap" does not match "LAP".
            if (entry.getValue().equals(flagName)) {
                return entry.getKey();
            }
        }

        // An unknown or null name returns DEFAULT_FEATURES rather than null, so the result cannot
        // tell a miss from a real value.
        return DEFAULT_FEATURES;
    }
}
