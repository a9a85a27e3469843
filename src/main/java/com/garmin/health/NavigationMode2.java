/*
 * Maps raw short codes to map orientation modes, and fromCode returns INVALID for codes that no
 * constant carries.
 */
package com.garmin.health;

public enum NavigationMode2 {
    NORTH_UP((short)0),
    TRACK_UP((short)1),
    TRACK_UP_3D((short)2),

    /**
     * Invalid placeholder / catch-all option.
     */
    INVALID((short)255);

    /**
     * Raw value backing this constant.
     */
    protected short code;

    NavigationMode2(short code) {
        this.code = code;
    }

    public static NavigationMode2 fromCode(Short code) {
        for (NavigationMode2 value : NavigationMode2.values()) {
            // A null code throws NullPointerException on unboxing, and a code such as 3 falls
            // through to INVALID.
            if (code == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String nameOf(NavigationMode2 value) {
        return value.name();
    }
}
