/*
 * Holds short constants for creature types and a static map from code to name, and converts in
 * both directions between a code and its constant's name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class CreatureType {

    public static final short REAL_DINO = 0;
    public static final short REAL_ELEPHANT = 1;
    public static final short REAL_OWL = 2;
    public static final short REAL_RHINO = 3;
    public static final short CARTOON_DINO = 4;
    public static final short REAL_SHARK = 5;
    public static final short BUTTERFLY = 6;
    public static final short INVALID = InvalidValues.INVALID_SHORT;

    /**
     * Filled once in the static block with the codes 0 to 6 and their names. Nothing else in this
     * class adds to it.
     */
    private static final Map<Short, String> names = new HashMap<>();

    static {
        names.put((short) 0, "REAL_DINO");
        names.put((short) 1, "REAL_ELEPHANT");
        names.put((short) 2, "REAL_OWL");
        names.put((short) 3, "REAL_RHINO");
        names.put((short) 4, "CARTOON_DINO");
        names.put((short) 5, "REAL_SHARK");
        names.put((short) 6, "BUTTERFLY");
    }

    /**
     * Codes outside 0 to 6, and null, are not keys in the HashMap, so they all return the empty
     * string.
     */
    public static String getName(Short code) {
        return names.containsKey(code) ? names.get(code) : "";
    }

    /**
     * Scans the entries in a linear pass. For example, "REAL_OWL" gives 2, while "OWL" or null
     * matches no entry and gives INVALID.
     */
    public static Short getCode(String name) {
        for (Map.Entry<Short, String> entry : names.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return INVALID;
    }

}
