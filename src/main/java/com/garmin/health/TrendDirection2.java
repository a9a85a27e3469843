/*
 * Maps short codes to trend directions, with 255 reserved for INVALID.
 */
package com.garmin.health;

public enum TrendDirection2 {
    DEFAULT((short) 0),
    ASCENT((short) 1),
    DESCENT((short) 2),
    INVALID((short) 255);

    protected short value;

    private TrendDirection2(short value) {
        this.value = value;
    }

    /**
     * Unboxes the Short for each comparison, so null throws NullPointerException; unmatched codes
     * such as 7 fall through to INVALID.
     */
    public static TrendDirection2 fromValue(Short value) {
        for (TrendDirection2 type : TrendDirection2.values()) {
            if (value == type.value) {
                return type;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(TrendDirection2 object) {
        return object.name();
    }
}
