/*
 * Maps tick styles to consecutive short codes 0 to 19 plus INVALID at 255; fromValue scans all
 * constants linearly to decode a code.
 */
package com.garmin.health;

public enum TickStyle {
    NONE((short) 0),
    DIGITS((short) 1),
    ONE_TICK((short) 2),
    ONE_TICK_INVERTED((short) 3),
    THREE_TICKS((short) 4),
    THREE_TICKS_INVERTED((short) 5),
    FILL_EMPTY((short) 6),
    MINUTES_NONE((short) 7),
    MINUTES_ONE_TICK((short) 8),
    RANDOM((short) 9),
    GENERIC_1((short) 10),
    GENERIC_2((short) 11),
    GENERIC_3((short) 12),
    GENERIC_4((short) 13),
    GENERIC_5((short) 14),
    GENERIC_6((short) 15),
    GENERIC_7((short) 16),
    GENERIC_8((short) 17),
    GENERIC_9((short) 18),
    GENERIC_10((short) 19),
    INVALID((short) 255),;

    protected short value;

    TickStyle(short value) {
        this.value = value;
    }

    public static TickStyle fromValue(Short value) {
        for (TickStyle item : TickStyle.values()) {
            // Null throws NullPointerException on unboxing; 9 returns RANDOM, while any gap code
            // from 20 to 254 returns INVALID.
            if (value == item.value) {
                return item;
            }
        }
        return INVALID;
    }

    /**
     * get original value
     *
     * @return original value
     */
    public short getValue() {
        // Returns the code assigned in the constructor, for example 4 for THREE_TICKS.
        return value;
    }

    public static String nameOf(TickStyle type) {
        return type.name();
    }
}
