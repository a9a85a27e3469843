/*
 * Maps watch face kinds to short codes; fromValue decodes a code and nameOf returns the constant's
 * name.
 */
package com.garmin.health;

public enum WatchFaceType {
    DIGITAL((short) 0),
    ANALOG((short) 1),
    CONNECT_IQ((short) 2),
    DISABLED((short) 3),
    INVALID((short) 255),;

    protected short value;

    WatchFaceType(short value) {
        this.value = value;
    }

    public static WatchFaceType fromValue(Short value) {
        for (WatchFaceType item : WatchFaceType.values()) {
            // The Short is unboxed, so null throws NullPointerException; code 4 returns INVALID.
            if (value == item.value) {
                return item;
            }
        }
        return INVALID;
    }

    /**
     * get original value
     *
     * @return original value
     */
    public short getValue() {
        // Returns the constructor's code, for example 2 for CONNECT_IQ.
        return value;
    }

    public static String nameOf(WatchFaceType type) {
        return type.name();
    }
}
