/*
 * Maps pressure units PSI, KPA and BAR to short codes 0–2 and back; fromCode returns INVALID for
 * any other code and throws on null.
 */
package com.garmin.health;

public enum  PressureUnit {
    PSI((short)0),
    KPA((short)1),
    BAR((short)2),
    INVALID((short)255);

    protected short code;

    PressureUnit(short code) {
        this.code = code;
    }

    public static String toName(PressureUnit code) {
        return code.name();
    }

    public static PressureUnit fromCode(Short code) {
        for (PressureUnit source : PressureUnit.values()) {
            if (code == source.code) {
                return source;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }
}
