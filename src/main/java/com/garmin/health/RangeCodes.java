/*
 * Two-way lookup between range codes 1 and 2 and their labels; an unknown code gives an empty
 * label, and an unknown label gives DEFAULT_RANGE.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class RangeCodes {
    public static final short DEFAULT_RANGE = InvalidValues.INVALID_SHORT;
    private static final Map<Short, String> LABELS = new HashMap<>();
    public static final short RANGE_FIVE_TO_EIGHT = 2;
    public static final short RANGE_ONE_TO_FOUR = 1;

    static {
        LABELS.put((short) 1, "ONE_TO_FOUR");
        LABELS.put((short) 2, "FIVE_TO_EIGHT");
    }

    public static String labelOf(Short value) {
        if (LABELS.containsKey(value)) {
            return LABELS.get(value);
        }
        return "";
    }

    /**
     * Scans the two entries linearly: "ONE_TO_FOUR" returns 1, and any other unlisted label
     * returns DEFAULT_RANGE.
     */
    public static Short codeOf(String label) {
        for (Map.Entry<Short, String> entry : LABELS.entrySet()) {
            if (entry.getValue().equals(label)) {
                return entry.getKey();
            }
        }
        return Short.valueOf(DEFAULT_RANGE);
    }
}
