package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * The config code definitions.
 */
public class ConfigCodes {

    /**
     * Codes map to names for display; the two lookups below go in opposite directions.
     */
    public static final short AFE_CONFIG = 0;
    public static final short MONITORING_CYCLE_STATUS = 1;
    public static final short DEFAULT_CODE = InvalidValues.INVALID_SHORT;
    private static final Map<Short, String> names = new HashMap<>();

    static {
        names.put(AFE_CONFIG, "AFE_CONFIG");
        names.put(MONITORING_CYCLE_STATUS, "MONITORING_CYCLE_STATUS");
    }

    /**
     * Returns the name of the configuration code
     *
     * @param code Configuration code
     * @return Name of the configuration code, or an empty string if unknown
     */
    public static String getName(Short code) {
        // An unknown or null code returns an empty string, never null.
        if (names.containsKey(code)) {
            return names.get(code);
        }
        return "";
    }

    /**
     * Returns the code of the configuration with the provided name
     *
     * @param name The name of the configuration, i.e. "AFE_CONFIG"
     * @return Code of the provided configuration
     */
    public static Short getCode(String name) {
        // A linear scan is enough for so few entries; the name must match exactly, including case.
        for (Map.Entry<Short, String> entry : ConfigCodes.names.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }

        // An unknown name gives the invalid marker, not null, so callers must compare against
        // DEFAULT_CODE.
        return DEFAULT_CODE;
    }
}
