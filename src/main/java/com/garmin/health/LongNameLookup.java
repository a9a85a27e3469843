/*
 * Two-way lookup between long keys and names held in one static map, returning fallbacks instead
 * of null when nothing matches.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class LongNameLookup {
    public static final long DEFAULT_KEY = InvalidValues.INVALID_LONG;

    private static final Map<Long, String> namesByKey = new HashMap<>();

    public static String nameOf(final Long key) {
        return namesByKey.containsKey(key) ? namesByKey.get(key) : "";
    }

    /**
     * Scans the entries for an exact name match; no match, including a null value, gives
     * DEFAULT_KEY.
     */
    public static Long keyOf(final String value) {
        for (final Map.Entry<Long, String> pair : namesByKey.entrySet()) {
            if (pair.getValue().equals(value)) {
                return pair.getKey();
            }
        }
        return DEFAULT_KEY;
    }
}
