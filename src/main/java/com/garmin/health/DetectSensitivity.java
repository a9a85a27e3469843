/*
 * Maps short codes to constants. INVALID, code 0xFF, is the only constant, so fromCode returns it
 * for every non-null code.
 */
package com.garmin.health;

public enum DetectSensitivity {
    INVALID((short) 0xFF);

    protected short code;

    private DetectSensitivity(short code) {
        this.code = code;
    }

    public static DetectSensitivity fromCode(Short code) {
        for (DetectSensitivity type : DetectSensitivity.values()) {
            // A null code is unboxed here and throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }
}
