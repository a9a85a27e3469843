/*
 * Maps the color codes 0 to 2, and 0xff for INVALID, to enum constants; fromCode returns INVALID
 * for any other code, such as 3, and throws NullPointerException for a null code.
 */
package com.garmin.health;

/**
 * Profile type enum.
 */
public enum IndicatorColor {
    RED((short) 0),
    GREEN((short) 1),
    ORANGE((short) 2),
    INVALID((short) 0xff);

    public static String toName(IndicatorColor e) {
        switch (e) {
            case RED:
                return "RED";
            case GREEN:
                return "GREEN";
            case ORANGE:
                return "ORANGE";
            case INVALID:
            default:
                return "INVALID";
        }
    }

    public short getCode() {
        return code;
    }

    public static IndicatorColor fromCode(Short code) {
            for (IndicatorColor v : IndicatorColor.values()) {
                if (code == v.code) return v;
            }
            return INVALID;
        }

    /**
     * Numeric code set once by the constructor.
     */
    protected short code;

    private IndicatorColor(short value) {code = value;}
}
