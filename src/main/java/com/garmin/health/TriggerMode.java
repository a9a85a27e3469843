/*
 * Maps short codes 0 to 2 onto AUTOMATIC, MANUAL_DEVICE and MANUAL_GC; fromCode returns INVALID
 * for any other value and getCode gives back the stored code.
 */
package com.garmin.health;

public enum TriggerMode {
    AUTOMATIC((short) 0),
    MANUAL_DEVICE((short) 1),
    MANUAL_GC((short) 2),

    /** Invalid */
    INVALID((short) 0xFF);

    protected short code;

    private TriggerMode(short code) {
        this.code = code;
    }

    public static TriggerMode fromCode(Short code) {
        for (TriggerMode v : values()) {
            if (code.shortValue() == v.code) {
                return v;
            }
        }

        return INVALID;
    }
    
    public short getCode() {
        return code;
    }

    /**
     * t must be non-null.
     */
    public static String nameOf(TriggerMode t) {
        return t.name();
    }
}
