/*
 * Converts a short code to a display orientation; INVALID is the only constant, so any code maps
 * to it, and a null argument fails unboxing with NullPointerException.
 */
package com.garmin.health;

public enum DisplayOrientation {
    INVALID((short) 0xFF);

    protected short value;

    private DisplayOrientation(short value) {
        this.value = value;
    }

    public static DisplayOrientation getByValue(Short value) {
        for (DisplayOrientation type : DisplayOrientation.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
