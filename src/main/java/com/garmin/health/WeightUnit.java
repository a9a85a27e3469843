package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class WeightUnit {

    /**
     * Some other unspecified unit
     */
    public static final int OTHER_UNIT = 0;

    /**
     * Kg
     */
    public static final int KILOGRAM = 1;

    /**
     * lb
     */
    public static final int POUND = 2;

    /**
     * Returned by fromName for names that are unknown or null.
     */
    public static final int DEFAULT = InvalidValues.INVALID_INT;

    private final static Map<Integer, String> UNIT_NAMES = new HashMap<>();
    static
    {
        UNIT_NAMES.put(OTHER_UNIT, "OTHER");
        UNIT_NAMES.put(KILOGRAM, "KILOGRAM");
        UNIT_NAMES.put(POUND, "POUND");
    }

    /**
     * Get string name for the WeightUnit value
     * @param unit WeightUnit value
     * @return string name for the int value, empty if the lookup fails
     */
    public static String toName(Integer unit) {
        // A null or unknown unit gives an empty string, not null.
        if (UNIT_NAMES.containsKey(unit)) {
            return UNIT_NAMES.get(unit);
        } else {
            return "";
        }
    }

    /**
     * Get WeightUnit value for the given string.
     * @param unit Name of the unit
     * @return the WeightUnit value, DEFAULT if missing or invalid value
     */
    public static Integer fromName(String unit) {
        // Names must match exactly, with case counting. The search is a linear scan over the three
        // entries.
        for (Map.Entry<Integer, String> entry : UNIT_NAMES.entrySet()) {
            if (entry.getValue().equals(unit)) {
                return entry.getKey();
            }
        }
        return DEFAULT;
    }
}
