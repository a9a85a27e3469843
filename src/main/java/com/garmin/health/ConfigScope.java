/*
 * Maps three scope codes (1, 2, 4) to their names and back through one static table. Unknown input
 * maps to "" by value or to DEFAULT_SCOPE by name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
  * Scope values: none, local or global.
 */
public class ConfigScope {
    public static final short NONE = 1;
    public static final short LOCAL = 2;
    public static final short GLOBAL = 4;

    /**
     * Returned by getValue for any name not in the table.
     */
    public static final short DEFAULT_SCOPE = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> NAMES_BY_VALUE = new HashMap<>();
    static {
        NAMES_BY_VALUE.put(NONE, "NONE");
        NAMES_BY_VALUE.put(LOCAL, "LOCAL");
        NAMES_BY_VALUE.put(GLOBAL, "GLOBAL");
    }

    /**
     * A null or unlisted value returns the empty string.
     */
    public static String getName(Short value) {
        if (NAMES_BY_VALUE.containsKey(value)) {
            return NAMES_BY_VALUE.get(value);
        }
        return "";
    }

    public static Short getValue(String name) {
        // Linear, case-sensitive search; a null name never matches.
        for (Map.Entry<Short, String> entry : NAMES_BY_VALUE.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }

        return DEFAULT_SCOPE;
    }
}
