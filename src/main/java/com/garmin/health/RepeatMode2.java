/*
 * Maps short wire codes 0 to 5 to repeat modes. fromValue scans every constant and falls back to
 * INVALID (255) for any unmatched code.
 */
package com.garmin.health;

public enum RepeatMode2 {
    OFF((short) 0),
    ONCE((short) 1),
    DAILY((short) 2),
    WEEKDAYS((short) 3),
    WEEKENDS((short) 4),
    ON((short) 5),
    INVALID((short) 255);

    protected short value;

    RepeatMode2(short value) {
        this.value = value;
    }

    public static RepeatMode2 fromValue(Short value) {
        for (RepeatMode2 e : RepeatMode2.values()) {
            // Unboxing the Short means a null argument throws NullPointerException here.
            if (value == e.value) return e;
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(RepeatMode2 obj) {
        return obj.name();
    }
}
