package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to map state names to state codes
 */
public class ActivityStateMap {
    /** Inactive state */
    public static final short REST_STATE = 0x00;
    /** Activity has started */
    public static final short ACTIVE_STATE = 0x01;
    /** Returned for unknown state names */
    public static final short DEFAULT_STATE = InvalidValues.INVALID_SHORT;

    /**
     * Known state names by code.
     */
    private static final Map<Short, String> NAMES = new HashMap<>();

    static {
        NAMES.put(REST_STATE, "REST");
        NAMES.put(ACTIVE_STATE, "ACTIVE");
    }

    /**
     * Returns a state name for state code.
     *
     * @param code state code
     * @return state name
     */
    public static String getStateName(Short code) {
        // A null or unknown code returns an empty string, not null.
        if (NAMES.containsKey(code)) {
            return NAMES.get(code);
        }
        return "";
    }

    /**
     * Returns a state code for state name.
     *
     * @param name state name
     * @return state code
     */
    public static Short getStateCode(String name) {
        // Scans every entry; a null name never matches and gives DEFAULT_STATE. Names are
        // case-sensitive, so "rest" also gives DEFAULT_STATE.
        for (Map.Entry<Short, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_STATE;
    }
}
