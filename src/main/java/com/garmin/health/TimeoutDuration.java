/*
 * Maps five timeout lengths and an INVALID marker to short codes and back again.
 */
package com.garmin.health;

public enum TimeoutDuration {
    SHORT((short) 0),
    MEDIUM((short) 1),
    LONG((short) 2),
    VERY_LONG((short) 3),
    INFINITE((short) 4),

    INVALID((short) 0xFF); /*invalid value*/

    protected short value;

    TimeoutDuration(short value) {
        this.value = value;
    }

    /**
     * Returns the first constant with an equal code, so 2 gives LONG and 9 gives INVALID; a null
     * argument throws NullPointerException on unboxing.
     */
    public static TimeoutDuration fromValue(Short value) {
        for (TimeoutDuration timeoutDuration : values()) {
            if (value == timeoutDuration.value) {
                return timeoutDuration;
            }
        }
        return INVALID;
    }
    
    public short getValue() {
        return value;
    }

    public static String toName(TimeoutDuration timeoutDuration)  {
        return timeoutDuration.name();
    }
}
