/*
 * Translates between two flag values and their names. nameOf looks a value up in a two-entry map,
 * and idOf scans the entries for an equal name, falling back to DEFAULT_FLAG.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class FlagNameMap {
    public static final int DEFAULT_FLAG = InvalidValues.INVALID_INT;
    public static final int MASK_FLAG = 16383;
    private static final Map<Integer, String> NAMES;
    public static final int RIGHT_FLAG = 32768;

    static {
        HashMap hashMap = new HashMap();
        NAMES = hashMap;
        // These literal keys equal MASK_FLAG and RIGHT_FLAG.
        hashMap.put(16383, "MASK");
        hashMap.put(32768, "RIGHT");
    }

    /**
     * An unknown or null id gives an empty string; for example 32768 gives "RIGHT".
     */
    public static String nameOf(Integer id) {
        Map<Integer, String> map = NAMES;
        return map.containsKey(id) ? map.get(id) : "";
    }

    public static Integer idOf(String name) {
        for (Map.Entry<Integer, String> entry : NAMES.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        // Reached for any unknown name, and for null, because equals never matches null.
        return Integer.valueOf(DEFAULT_FLAG);
    }
}
