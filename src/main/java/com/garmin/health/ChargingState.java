/*
 * Names charging-state codes, each a distinct single bit (1, 2, 4, 8, 16, 32 and 32768), and
 * converts between a code and its name through the STATE_NAMES map filled in the static block.
 * toName and fromName are inverse lookups over that one map, so a new state needs both a constant
 * and a put call there.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class ChargingState {

    public static final int CHARGING = 1;

    public static final int NOT_CHARGING_TOO_HOT = 2;

    public static final int NOT_CHARGING_TOO_COLD = 4;

    public static final int NOT_CHARGING_BATTERY_FULL = 1 << 3;

    public static final int NOT_CHARGING_EXTERNAL_POWER = 1 << 4;

    public static final int NOT_CHARGING_USER_DISABLED = 1 << 5;

    public static final int NOT_CHARGING_OTHER = 1 << 15;

    public static final int UNKNOWN = InvalidValues.INVALID_INT;


    // return an empty string if unknown
    public static String toName(Integer type) {
        // Only exact single-flag keys match; a combined value such as 3, CHARGING plus
        // NOT_CHARGING_TOO_HOT, is not a key and yields the empty string.
        if (STATE_NAMES.containsKey(type)) {
            return STATE_NAMES.get(type);
        }
        return "";
    }

    // return UNKNOWN if invalid
    public static Integer fromName(String name) {
        // The names in the map are all distinct, so the HashMap's iteration order cannot change
        // which key comes back; a null name equals no entry and gives UNKNOWN.
        for (Map.Entry<Integer, String> entry : STATE_NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return UNKNOWN;
    }

    private static final Map<Integer, String> STATE_NAMES;

    static {
        STATE_NAMES = new HashMap<>();
        STATE_NAMES.put(CHARGING, "CHARGING");
        STATE_NAMES.put(NOT_CHARGING_TOO_HOT, "NOT_CHARGING_TOO_HOT");
        STATE_NAMES.put(NOT_CHARGING_TOO_COLD, "NOT_CHARGING_TOO_COLD");
        STATE_NAMES.put(NOT_CHARGING_BATTERY_FULL, "NOT_CHARGING_BATTERY_FULL");
        STATE_NAMES.put(NOT_CHARGING_EXTERNAL_POWER, "NOT_CHARGING_EXTERNAL_POWER");
        STATE_NAMES.put(NOT_CHARGING_USER_DISABLED, "NOT_CHARGING_USER_DISABLED");
        STATE_NAMES.put(NOT_CHARGING_OTHER, "NOT_CHARGING_OTHER");
    }
}
