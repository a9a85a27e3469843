/*
 * Maps each device capability code to its name and back through one static table, filled once when
 * the class loads. nameOf and idOf only read that table.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/** can be used to convert between different DeviceCapability values and their string representations.
 * <p>
 * nameOf and idOf are being used to convert between representations
 */

public class DeviceCapability {
    public static final int NONE = 0;
    public static final int SPEED = 1;
    public static final int NEW_LEAF = 4;
    public static final int FIRSTBEAT = 8;
    public static final int FITNESS_EQUIPMENT = 16;
    public static final int POWER = 32;
    public static final int HEART_RATE = 64;
    public static final int INVALID = InvalidValues.INVALID_INT;
    private static final Map<Integer, String> NAMES = new HashMap<Integer, String>();
    static {
        NAMES.put(NONE, "NONE");
        NAMES.put(SPEED, "SPEED");
        NAMES.put(NEW_LEAF, "NEW_LEAF");
        NAMES.put(FIRSTBEAT, "FIRSTBEAT");
        NAMES.put(FITNESS_EQUIPMENT, "FITNESS_EQUIPMENT");
        NAMES.put(POWER, "POWER");
        NAMES.put(HEART_RATE, "HEART_RATE");
    }

    /**
     * Only exact keys match, so a combined value such as 5 is not in the table and returns the
     * empty string, as does null.
     */
    public static String nameOf(Integer id) {
        if (NAMES.containsKey(id)) {
            return NAMES.get(id);
        }
        return "";
    }

    /**
     * Checks each key's name with a case-sensitive equals. An unknown or null name falls through
     * to INVALID.
     */
    public static Integer idOf(String name) {
        for (Integer id : NAMES.keySet()) {
            if (NAMES.get(id).equals(name)) {
                return id;
            }
        }
        return INVALID;
    }
}
