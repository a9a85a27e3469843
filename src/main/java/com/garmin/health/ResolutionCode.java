/*
 * Converts the resolution codes 0 to 7, plus 0xff for INVALID, between numbers and constants;
 * toName returns each constant's own name.
 */
package com.garmin.health;

/**
 * Profile type enum.
 */
public enum ResolutionCode {
    _410((short) 0),
    _32((short) 1),
    _28((short) 2),
    _24((short) 3),
    _20((short) 4),
    _16((short) 5),
    _12((short) 6),
    _10((short) 7),
    INVALID((short) 0xff);

    public static String toName(ResolutionCode e) {
        switch (e) {
            case _410:
                return "_410";
            case _32:
                return "_32";
            case _28:
                return "_28";
            case _24:
                return "_24";
            case _20:
                return "_20";
            case _16:
                return "_16";
            case _12:
                return "_12";
            case _10:
                return "_10";
            case INVALID:
            default:
                return "INVALID";
        }
    }

    public short getCode() {
        return code;
    }

    /**
     * Linear scan: fromCode(3) returns _24 and fromCode(8) returns INVALID; a null code is unboxed
     * and throws NullPointerException.
     */
    public static ResolutionCode fromCode(Short code) {
            for (ResolutionCode v : ResolutionCode.values()) {
                if (code == v.code) return v;
            }
            return INVALID;
        }

    /**
     * Numeric code given to the private constructor; each constant's code is distinct.
     */
    protected short code;

    private ResolutionCode(short value) {code = value;}
}
