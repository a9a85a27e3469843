/*
 * Maps raw value 0 to GENERIC and everything else, including 0xFF, to INVALID; a null argument
 * throws when the Short is unboxed for comparison.
 */
package com.garmin.health;

public enum SubSport2 {
    GENERIC((short) 0),
    INVALID((short) 0xFF);

    protected short value;

    private SubSport2(short value) {
        this.value = value;
    }

    public static SubSport2 fromValue(Short value) {
        for (SubSport2 type : SubSport2.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
