package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Mode codes are plain short constants, not an enum, so values outside the label table can still
 * be passed around.
 */
public class AcclimatizationMode {
    public static final short OFF = 0x00;
    public static final short ACCLIMATION = 0x01;
    public static final short SLEEP_TRACKING = 0x02;
    public static final short RESERVED = (short) 0x80;

    /**
     * Lookups by an unknown label fall back to this invalid marker instead of returning null.
     */
    public static final short DEFAULT_MODE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> LABELS = new HashMap<>();

    static {
        LABELS.put(OFF, "OFF");
        LABELS.put(ACCLIMATION, "ACCLIMATION");
        LABELS.put(SLEEP_TRACKING, "SLEEP_TRACKING");
        LABELS.put(RESERVED, "RESERVED");
    }

    /**
     * Gets label for a mode.
     *
     * @param mode the mode
     * @return mode label, or an empty string if not found
     */
    public static String getLabel(Short mode) {
        // A null mode or an unknown code returns an empty string, never null.
        if (LABELS.containsKey(mode)) {
            return LABELS.get(mode);
        } else {
            return "";
        }
    }

    /**
     * Get mode by label.
     *
     * @param label mode label
     * @return mode value
     */
    public static Short getModeByLabel(String label) {
        // Searches the values linearly; since every label is distinct, at most one entry can
        // match. A null label matches nothing and gives DEFAULT_MODE.
        for (Map.Entry<Short, String> entry : LABELS.entrySet()) {
            if (entry.getValue().equals(label)) {
                return entry.getKey();
            }
        }

        return DEFAULT_MODE;
    }
}
