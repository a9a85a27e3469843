/*
 * Converts between raw short surface codes and named surface types, with INVALID as the fallback.
 */
package com.garmin.health;

public enum SurfaceType2 {
    MOUNTAIN((short) 0),
    GRAVEL((short) 1),
    ROAD((short) 2),
    INVALID((short) 0xFF);

    protected short value;

    SurfaceType2(short value) {
        this.value = value;
    }

    /**
     * Scans every constant; code 3 matches none and returns INVALID, and a null argument throws on
     * unboxing.
     */
    public static SurfaceType2 fromValue(Short value) {
        for (SurfaceType2 t : SurfaceType2.values()) {
            if (value.shortValue() == t.value) {
                return t;
            }
        }

        return SurfaceType2.INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(SurfaceType2 input){
        return input.name();
    }

}
