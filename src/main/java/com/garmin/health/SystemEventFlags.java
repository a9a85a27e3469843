/*
 * Named bit flags for system events, each a distinct power of two from 1 to 4096, plus
 * PRODUCT_MASK. A static table maps each single value to its name and back, so combinations have
 * no name.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SystemEventFlags {
    public static final long ERROR = 1;
    public static final long WARNING = 2;
    public static final long INTERRUPT_OVERRUN = 4;
    public static final long TRAP_OVERRUN = 8;
    public static final long MAIN_OVERRUN = 16;
    public static final long LOW_BATTERY = 32;
    public static final long FS_OVERRUN = 64;
    public static final long ANT_EVENT_OVERRUN = 128;
    public static final long SERIAL_OVERRUN = 256;
    public static final long STACK_WARNING = 512;
    public static final long STACK_ERROR = 1024;
    public static final long BIST_WARNING = 2048;
    public static final long BIST_ERROR = 4096;
    /**
     * As a long, -16777216 has bit 24 and every higher bit set, so masking with it drops the low
     * 24 bits.
     */
    public static final long PRODUCT_MASK = -16777216L;

    public static final long INVALID_VALUE = InvalidValues.INVALID_LONG;

    private static final Map<Long, String> NAMES_BY_VALUE = new HashMap<Long, String>();

    static {
        NAMES_BY_VALUE.put(ERROR, "ERROR");
        NAMES_BY_VALUE.put(WARNING, "WARNING");
        NAMES_BY_VALUE.put(INTERRUPT_OVERRUN, "INTERRUPT_OVERRUN");
        NAMES_BY_VALUE.put(TRAP_OVERRUN, "TRAP_OVERRUN");
        NAMES_BY_VALUE.put(MAIN_OVERRUN, "MAIN_OVERRUN");
        NAMES_BY_VALUE.put(LOW_BATTERY, "LOW_BATTERY");
        NAMES_BY_VALUE.put(FS_OVERRUN, "FS_OVERRUN");
        NAMES_BY_VALUE.put(ANT_EVENT_OVERRUN, "ANT_EVENT_OVERRUN");
        NAMES_BY_VALUE.put(SERIAL_OVERRUN, "SERIAL_OVERRUN");
        NAMES_BY_VALUE.put(STACK_WARNING, "STACK_WARNING");
        NAMES_BY_VALUE.put(STACK_ERROR, "STACK_ERROR");
        NAMES_BY_VALUE.put(BIST_WARNING, "BIST_WARNING");
        NAMES_BY_VALUE.put(BIST_ERROR, "BIST_ERROR");
        NAMES_BY_VALUE.put(PRODUCT_MASK, "PRODUCT_MASK");
    }

    /**
     * Only exact table values have names. A combined value such as 3, ERROR and WARNING together,
     * is not a key and returns an empty string.
     */
    public static String nameOf(Long key) {
        if(NAMES_BY_VALUE.containsKey(key)) {
            return NAMES_BY_VALUE.get(key);
        }
        return "";
    }

    /**
     * Returns the value for an exact name, so "LOW_BATTERY" gives 32, and returns INVALID_VALUE
     * for any other string.
     */
    public static Long valueOf(String name) {
        for (Map.Entry<Long, String> entry : NAMES_BY_VALUE.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return INVALID_VALUE;
    }

}
