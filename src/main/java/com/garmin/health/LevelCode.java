/*
 * Maps codes 0 to 14 to level constants such as _4A, and 255 to INVALID. fromShort returns INVALID
 * for any code it does not find, for example 15.
 */
package com.garmin.health;

public enum LevelCode {
    _1((short) 0), 
    _2((short) 1), 
    _3((short) 2), 
    _4A((short) 3), 
    _4B((short) 4), 
    _4C((short) 5), 
    _5A((short) 6), 
    _5B((short) 7), 
    _5C((short) 8), 
    _6A((short) 9), 
    _6B((short) 10), 
    _6C((short) 11), 
    _7A((short) 12), 
    _7B((short) 13), 
    _7C((short) 14), 
    INVALID((short) 255);

    protected short value;

    LevelCode(short value) {
        this.value = value;
    }

    public static LevelCode fromShort(Short aShort) {
        for (LevelCode value : LevelCode.values()) {
            // Unboxing aShort here means a null argument throws instead of returning INVALID.
            if (aShort == value.value) {
                return value;
            }
        }

        return INVALID;
    }

    @SuppressWarnings("unused")
    public short getValue() {
        return value;
    }
    
    @SuppressWarnings("unused")
    public static String nameOf(LevelCode x) {
        return x.name();
    }
}
