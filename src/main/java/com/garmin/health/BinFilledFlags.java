/*
 * Holds single-bit masks for four filled bins and a reserved bit, plus a static map that
 * translates between each mask and its name in both directions. The lookups know only the
 * individual masks listed, not combinations of them.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class BinFilledFlags {
    public static final short BIN_0_FILLED = 0x01;
    public static final short BIN_1_FILLED = 0x02;
    public static final short BIN_2_FILLED = 0x04;
    public static final short BIN_3_FILLED = 0x08;
    public static final short RESERVED = 0x80;
    public static final short defaultValue = InvalidValues.INVALID_SHORT;

    private static final Map<Short, String> namesByValue = new HashMap<>();

    static {
        namesByValue.put(BIN_0_FILLED, "BIN_0_FILLED");
        namesByValue.put(BIN_1_FILLED, "BIN_1_FILLED");
        namesByValue.put(BIN_2_FILLED, "BIN_2_FILLED");
        namesByValue.put(BIN_3_FILLED, "BIN_3_FILLED");
        namesByValue.put(RESERVED, "RESERVED");
    }

    /**
     * Returns the name for an exact mask and an empty string otherwise; a combined value such as
     * 0x03 has no map entry, so it yields the empty string.
     */
    public static String nameOf(Short value) {
        if (namesByValue.containsKey(value)) {
            return namesByValue.get(value);
        } else {
            return "";
        }
    }

    /**
     * Scans the map entries one by one for an exactly equal name, and returns defaultValue when
     * none matches, including for a null name.
     */
    public static Short valueOf(String name) {
        short value = defaultValue;
        for (Map.Entry<Short,String> entry : namesByValue.entrySet()) {
            if (entry.getValue().equals(name)) {
                value = entry.getKey();
                break;
            }
        }
        return value;
    }
}
