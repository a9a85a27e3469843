/*
 * Length category enum: SHORT through LONG at codes 0 to 2 and INVALID at 0xFF, with fromCode
 * mapping raw codes to constants.
 */
package com.garmin.health;

/**
 * Length category
 */
public enum LengthCategory {
    SHORT((short) 0x00),
    MEDIUM((short) 0x01),
    LONG((short) 0x02),
    INVALID((short) 0xFF);

    /* internal code representation */
    protected short code;

    LengthCategory(short code) {
        this.code = code;
    }

    /**
     * @hide
     */
    public static LengthCategory fromCode(Short code) {
        for (LengthCategory provider : values()) {
            // Unboxing a null code throws NullPointerException; any other unmatched code, such as
            // 3, returns INVALID.
            if (code.shortValue() == provider.code) {
                return provider;
            }
        }
        return INVALID;
    }

    /**
     * @hide
     */
    public short getCode() {
        return code;
    }

    /**
     * @hide
     */
    public static String toName(LengthCategory provider){
        return provider.name();
    }
}
