/*
 * Two-way lookup between the single id 100 and its name "BPM_OFFSET": an unknown id yields an
 * empty string and an unknown or null name yields DEFAULT_ID.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class BpmOffsetCodes {
    public static final long BPM_OFFSET_ID = 100L;

    public static final long DEFAULT_ID = InvalidValues.INVALID_LONG;

    private static final Map<Long, String> NAMES_BY_ID = new HashMap<>();

    static {
        NAMES_BY_ID.put(100L, "BPM_OFFSET");
    }

    public static String getNameForId(Long id) {
        return NAMES_BY_ID.containsKey(id) ? NAMES_BY_ID.get(id) : "";
    }

    public static Long getIdForName(String name) {
        // Linear scan over the one-entry map.
        for (Map.Entry e : NAMES_BY_ID.entrySet()) {
            if (((String)e.getValue()).equals(name))
                return (Long)e.getKey();
        }
        return DEFAULT_ID;
    }
}
