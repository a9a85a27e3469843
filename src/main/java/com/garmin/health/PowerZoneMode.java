/*
 * INVALID, with 255, is the one constant; fromValue returns it for 255 through the match and for
 * every other value through the fallback.
 */
package com.garmin.health;

public enum PowerZoneMode {
    INVALID((short) 0xFF);

    protected short value;

    private PowerZoneMode(short value) {
        this.value = value;
    }

    public static PowerZoneMode fromValue(Short value) {
        for (PowerZoneMode type : PowerZoneMode.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
