package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

/**
 * The set of available condition flag values
 */
public class ConditionFlags {

    /**
     * Each flag is a single bit, so several can be combined in one value with OR.
     */
    public static final short CONDITION_0_FLAG = (short) (1 << 0);
    public static final short CONDITION_1_FLAG = (short) (1 << 1);
    public static final short CONDITION_2_FLAG = (short) (1 << 2);
    public static final short CONDITION_3_FLAG = (short) (1 << 3);
    public static final short CONDITION_4_FLAG = (short) (1 << 4);
    public static final short CONDITION_5_FLAG = (short) (1 << 5);
    public static final short CONDITION_6_FLAG = (short) (1 << 6);
    public static final short CONDITION_7_FLAG = (short) (1 << 7);
    public static final short DEFAULT_FLAG = InvalidValues.INVALID_SHORT;
    private static final Map<Short, String> names = new HashMap<>();

    static {
        // The names table holds only single-bit values, so getName on a value with more than one
        // bit set returns an empty string.
        names.put(CONDITION_0_FLAG, "CONDITION_0");
        names.put(CONDITION_1_FLAG, "CONDITION_1");
        names.put(CONDITION_2_FLAG, "CONDITION_2");
        names.put(CONDITION_3_FLAG, "CONDITION_3");
        names.put(CONDITION_4_FLAG, "CONDITION_4");
        names.put(CONDITION_5_FLAG, "CONDITION_5");
        names.put(CONDITION_6_FLAG, "CONDITION_6");
        names.put(CONDITION_7_FLAG, "CONDITION_7");
    }

    /**
     * Returns the name of the flag in this group based on provided flag value
     *
     * @param flag Flag to search by
     * @return String name of the provided flag
     */
    public static String getName(Short flag) {
        // A combined value or null finds no entry and gives an empty string rather than null.
        if (names.containsKey(flag)) {
            return names.get(flag);
        }
        return "";
    }

    /**
     * Returns the flag in this group based on provided string
     *
     * @param name The name of the flag, i.e. "CONDITION_1"
     * @return Value of the provided flag
     */
    public static Short getCode(String name) {
        // The name must match exactly, including case.
        for (Map.Entry<Short, String> entry : ConditionFlags.names.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }

        // An unknown name gives the invalid marker, not null, so callers must check against
        // DEFAULT_FLAG.
        return DEFAULT_FLAG;
    }
}
