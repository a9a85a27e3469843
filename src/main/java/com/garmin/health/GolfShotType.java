/*
 * fromValue returns the constant whose value equals the code, or INVALID otherwise. With INVALID
 * alone defined, non-null input always gets INVALID, and null throws on unboxing.
 */
package com.garmin.health;

public enum GolfShotType {
    INVALID((short) 0xFF);

    protected short value;

    private GolfShotType(short value) {
        this.value = value;
    }

    public static GolfShotType fromValue(Short value) {
        for (GolfShotType type : GolfShotType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
