/*
 * Maps speed-unit setting codes 0 through 3 to constants and back. fromValue returns INVALID for
 * any code that matches no other constant.
 */
package com.garmin.health;

public enum SpeedUnit {
    USE_SYSTEM((short) 0),
    MPH((short) 1),
    KMPH((short) 2),
    KNOTS((short) 3),
    INVALID((short) 255);
    
    protected short value;

    private SpeedUnit(short value) {
        this.value = value;
    }

    /**
     * For example (short) 3 gives KNOTS. A null argument throws NullPointerException at
     * shortValue.
     */
    public static SpeedUnit fromValue(Short value) {
        SpeedUnit[] values = values();
        for (SpeedUnit item : values) {
            if (value.shortValue() == item.value) {
                return item;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(SpeedUnit speedUnit) {
        return speedUnit.name();
    }
}
