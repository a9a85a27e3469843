/*
 * Converts month numbers 1 to 12 into upper-case English month names and back through one static
 * lookup table, returning UNKNOWN_MONTH for a name the table lacks.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class MonthCodes {
    public static final short APRIL = 4;
    public static final short AUGUST = 8;
    public static final short DECEMBER = 12;
    public static final short FEBRUARY = 2;
    public static final short JANUARY = 1;
    public static final short JULY = 7;
    public static final short JUNE = 6;
    public static final short MARCH = 3;
    public static final short MAY = 5;
    /**
     * Built once in an initializer block; toName and fromName only read it.
     */
    private static final Map<Short, String> MONTH_NAMES = new HashMap<Short, String>() {
        {
            put((short) 1, "JANUARY");
            put((short) 2, "FEBRUARY");
            put((short) 3, "MARCH");
            put((short) 4, "APRIL");
            put((short) 5, "MAY");
            put((short) 6, "JUNE");
            put((short) 7, "JULY");
            put((short) 8, "AUGUST");
            put((short) 9, "SEPTEMBER");
            put((short) 10, "OCTOBER");
            put((short) 11, "NOVEMBER");
            put((short) 12, "DECEMBER");
        }
    };
    public static final short NOVEMBER = 11;
    public static final short OCTOBER = 10;
    public static final short SEPTEMBER = 9;
    /**
     * Fallback returned by fromName; its value comes from InvalidValues, not from the table.
     */
    public static final short UNKNOWN_MONTH = InvalidValues.INVALID_SHORT;

    /**
     * Unknown numbers and null both give an empty string, for example toName((short) 13) returns
     * ""; Short keys compare by value, so any boxed 4 finds "APRIL".
     */
    public static String toName(Short num) {
        if (MONTH_NAMES.containsKey(num)) {
            return MONTH_NAMES.get(num);
        }
        return "";
    }

    /**
     * Linear, case-sensitive search over the twelve entries: "MARCH" gives 3, while "March", null
     * or any other text gives UNKNOWN_MONTH.
     */
    public static Short fromName(String str) {
        for (Map.Entry<Short, String> entry : MONTH_NAMES.entrySet()) {
            if (entry.getValue().equals(str)) {
                return entry.getKey();
            }
        }
        return UNKNOWN_MONTH;
    }
}
