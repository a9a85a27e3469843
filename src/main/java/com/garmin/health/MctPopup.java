/*
 * Lookup enum whose sole constant is INVALID (0xFF), so fromValue returns INVALID both on a match
 * and when nothing matches.
 */
package com.garmin.health;

public enum MctPopup {
    INVALID((short) 0xFF);

    protected short value;

    private MctPopup(short value) {
        this.value = value;
    }

    public static MctPopup fromValue(Short value) {
        for (MctPopup type : MctPopup.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
