/*
 * Translates between long ids and names through a map that the static block leaves empty and no
 * code in the class fills. As a result, nameOf returns an empty string and idOf returns DEFAULT_ID
 * for every input.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class IdNameMap {
    public static final long DEFAULT_ID = InvalidValues.INVALID_LONG;
    private static final Map<Long, String> NAMES;

    static {
        NAMES = new HashMap();
    }

    public static String nameOf(Long id) {
        Map<Long, String> map = NAMES;
        return map.containsKey(id) ? map.get(id) : "";
    }

    public static Long idOf(String name) {
        for (Map.Entry<Long, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return Long.valueOf(DEFAULT_ID);
    }
}
