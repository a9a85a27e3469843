/*
 * Finds a constant by short code with a linear scan. INVALID (0xFF) is the only constant and also
 * the fallback.
 */
package com.garmin.health;

public enum GestureDetectionMode {
    INVALID((short) 0xFF);

    protected short value;

    private GestureDetectionMode(short value) {
        this.value = value;
    }

    public static GestureDetectionMode getByValue(Short value) {
        for (GestureDetectionMode type : GestureDetectionMode.values()) {
            // Comparing unboxes value, so a null argument throws NullPointerException.
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
