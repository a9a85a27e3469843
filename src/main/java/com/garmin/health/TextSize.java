/*
 * Converts short codes to text-size constants, defaulting to INVALID.
 */
package com.garmin.health;

public enum TextSize {
    INVALID((short) 0xFF);

    protected short value;

    private TextSize(short value) {
        this.value = value;
    }

    public static TextSize fromValue(Short value) {
        for (TextSize type : TextSize.values()) {
            // Any non-null value, matched or not, returns INVALID, the only constant; null fails
            // unboxing.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
