package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback cue types.
 */
public class FeedbackCue {
    /** Stim Feedback **/
    public static final short STIM                        = 0x0001;  
    /** Tone Feedback **/
    public static final short TONE                        = 0x0002; 
    /** Vibe Feedback **/
    public static final short VIBE                        = 0x0004;
    /** Cooldown Feedback **/
    public static final short COOLDOWN                    = 0x0008;
    /** Default Feedback **/
    public static final short DEFAULT                     = InvalidValues.INVALID_SHORT;

    /**
     * DEFAULT has no name in this map, so nameOf(DEFAULT) returns "".
     */
    private static final Map<Short, String> NAMES;
    static {
        // Make Map
        NAMES = new HashMap<>();

        // Feedback Types
        NAMES.put(STIM, "STIM");
        NAMES.put(TONE, "TONE");
        NAMES.put(VIBE, "VIBE");
        NAMES.put(COOLDOWN, "COOLDOWN");
    }

    /**
     * Return a string name of the feedback cue value.
     *
     * @param category
     * @return String
     */
    public static String nameOf(Short category) {
        // Returns "" for DEFAULT and for any value not in the map, including combinations of the
        // flags.
        if (NAMES.containsKey(category))
            return NAMES.get(category);
        else
            return "";
    }

    /**
     * Return a feedback cue value from the string name.
     *
     * @param name
     * @return short feedback cue value
     */
    public static Short fromName(String name) {
        // Linear search over four entries; an unknown or null name gives DEFAULT.
        for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
            String numName = entry.getValue();
            if (numName.equals(name)) {
                return entry.getKey();
            }
        }

        return DEFAULT;
    }
}
