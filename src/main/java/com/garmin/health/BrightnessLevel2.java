/*
 * Converts between raw short brightness codes and named levels, with INVALID as the fallback.
 */
package com.garmin.health;

public enum BrightnessLevel2 {
    MINIMUM((short) 0),
    MAXIMUM((short) 100),
    AUTO((short) 254),
    INVALID((short) 255);

    protected short value;

    BrightnessLevel2(short value) {
        this.value = value;
    }

    /**
     * Scans every constant; a code such as 50 matches none and returns INVALID, and a null
     * argument throws on unboxing.
     */
    public static BrightnessLevel2 fromValue(Short value) {
        for (BrightnessLevel2 t : BrightnessLevel2.values()) {
            if (value.shortValue() == t.value) {
                return t;
            }
        }

        return BrightnessLevel2.INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(BrightnessLevel2 input){
        return input.name();
    }

}
