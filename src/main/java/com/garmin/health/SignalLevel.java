/*
 * Maps short codes 0 to 4 to signal levels. fromValue falls back to INVALID (255) when no constant
 * matches the code.
 */
package com.garmin.health;

public enum SignalLevel {
    NONE((short) 0),
    LOW((short) 1),
    OPTIMAL((short) 2),
    HIGH((short) 3),
    VERY_HIGH((short) 4),
    INVALID((short) 255);

    protected short value;

    SignalLevel(short value) {
        this.value = value;
    }

    public static SignalLevel fromValue(Short value) {
        for (SignalLevel e : SignalLevel.values()) {
            // The Short is unboxed for the comparison, so passing null throws
            // NullPointerException.
            if (value == e.value) return e;
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(SignalLevel obj) {
        return obj.name();
    }
}
