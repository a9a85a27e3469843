package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines the reason for a device reset.
 */
public class ResetReason {
    /**
     * Only codes 1 and 2 have names. Any other code gives "" from nameFor.
     */
    public static final short USED_CODE = 1;
    public static final short FACTORY_RESET_CODE = 2;
    public static final short DEFAULT_CODE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> reasons = new HashMap<>();

    static {
        // Add known defined reasons with specific names (if any)
        reasons.put(USED_CODE, "USED");
        reasons.put(FACTORY_RESET_CODE, "FACTORY_RESET");
    }

    /**
     * Returns the string name for this reset reason.
     *
     * @param code The code
     * @return Name, or "" if no name is defined
     */
    public static String nameFor(Short code) {
        if (reasons.containsKey(code)) {
            return reasons.get(code);
        } else {
            return "";
        }
    }

    /**
     * Finds a reset reason code by name.
     *
     * @param name The reset reason name
     * @return Code, or the default code if not found.
     */
    public static Short codeFor(String name) {
        for (Map.Entry<Short, String> entry : reasons.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_CODE;
    }
}
