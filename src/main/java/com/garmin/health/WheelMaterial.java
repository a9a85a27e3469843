/*
 * Maps wheel material codes 0 to 3 to enum constants and back; fromCode returns INVALID for 255 or
 * for any unmatched code such as 4.
 */
package com.garmin.health;

public enum WheelMaterial {
    ALUMINUM((short) 0),
    WOOD((short) 1),
    COMPOSITE((short) 2),
    ALLOY((short) 3),
    INVALID((short) 255);

    protected short code;

    WheelMaterial(final short value) {
        this.code = value;
    }

    public static WheelMaterial fromCode(final Short code) {
        for (WheelMaterial type : values()) {
            // Unboxing the Short means a null code throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return WheelMaterial.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String toName(WheelMaterial type) {
        return type.name();
    }
}
