/*
 * Maps the sweat loss method codes 0 to 2 to constants and back, with 255 standing for INVALID.
 */
package com.garmin.health;

public enum SweatLossMethod {
    PRESSURE_SAC((short) 0),
    VOLUME_SAC((short) 1),
    RMV((short) 2),
    INVALID((short) 255);

    protected short value;

    private SweatLossMethod(short value) {
        this.value = value;
    }

    /**
     * Unmatched codes such as 3 give INVALID; a null Short throws NullPointerException.
     */
    public static SweatLossMethod fromValue(final Short value) {
        for (final SweatLossMethod v : values()) {
            if (value == v.value) return v;
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String nameOf(SweatLossMethod type) {
        return type.name();
    }
}
