/*
 * Converts the hardware version codes 0 through 29, and 0xff for INVALID, between their numeric
 * form and enum constants. Codes follow declaration order, one per constant, so a new constant
 * needs both a code and a case in toName. fromCode looks a code up, getCode returns it and toName
 * yields the constant's name.
 */
package com.garmin.health;

/**
 * Profile type enum.
 */
public enum DeviceHardwareVersion {
    _1((short) 0),
    _2((short) 1),
    _3((short) 2),
    _4A((short) 3),
    _4B((short) 4),
    _4C((short) 5),
    _5A((short) 6),
    _5B((short) 7),
    _5C((short) 8),
    _6A((short) 9),
    _6A_PLUS((short) 10),
    _6B((short) 11),
    _6B_PLUS((short) 12),
    _6C((short) 13),
    _6C_PLUS((short) 14),
    _7A((short) 15),
    _7A_PLUS((short) 16),
    _7B((short) 17),
    _7B_PLUS((short) 18),
    _7C((short) 19),
    _7C_PLUS((short) 20),
    _8A((short) 21),
    _8A_PLUS((short) 22),
    _8B((short) 23),
    _8B_PLUS((short) 24),
    _8C((short) 25),
    _8C_PLUS((short) 26),
    _9A((short) 27),
    _9A_PLUS((short) 28),
    _9B((short) 29),
    INVALID((short) 0xff);

    /**
     * Returns the exact constant name for every listed case; default and INVALID both return
     * "INVALID".
     */
    public static String toName(DeviceHardwareVersion e) {
        switch (e) {
            case _1:
                return "_1";
            case _2:
                return "_2";
            case _3:
                return "_3";
            case _4A:
                return "_4A";
            case _4B:
                return "_4B";
            case _4C:
                return "_4C";
            case _5A:
                return "_5A";
            case _5B:
                return "_5B";
            case _5C:
                return "_5C";
            case _6A:
                return "_6A";
            case _6A_PLUS:
                return "_6A_PLUS";
            case _6B:
                return "_6B";
            case _6B_PLUS:
                return "_6B_PLUS";
            case _6C:
                return "_6C";
            case _6C_PLUS:
                return "_6C_PLUS";
            case _7A:
                return "_7A";
            case _7A_PLUS:
                return "_7A_PLUS";
            case _7B:
                return "_7B";
            case _7B_PLUS:
                return "_7B_PLUS";
            case _7C:
                return "_7C";
            case _7C_PLUS:
                return "_7C_PLUS";
            case _8A:
                return "_8A";
            case _8A_PLUS:
                return "_8A_PLUS";
            case _8B:
                return "_8B";
            case _8B_PLUS:
                return "_8B_PLUS";
            case _8C:
                return "_8C";
            case _8C_PLUS:
                return "_8C_PLUS";
            case _9A:
                return "_9A";
            case _9A_PLUS:
                return "_9A_PLUS";
            case _9B:
                return "_9B";
            case INVALID:
            default:
                return "INVALID";
        }
    }

    /**
     * Returns the numeric code, the inverse of fromCode for every constant.
     */
    public short getCode() {
        return code;
    }

    /**
     * Scans every constant in order and returns the one with an equal code: fromCode(10) returns
     * _6A_PLUS, fromCode(30) matches nothing and returns INVALID, and fromCode(255) returns
     * INVALID by its own code. A null argument fails with NullPointerException when it is unboxed.
     */
    public static DeviceHardwareVersion fromCode(Short code) {
            for (DeviceHardwareVersion v : DeviceHardwareVersion.values()) {
                if (code == v.code) return v;
            }
            return INVALID;
        }

    /**
     * Holds the numeric code set once by the private constructor.
     */
    protected short code;

    private DeviceHardwareVersion(short value) {code = value;}
}
