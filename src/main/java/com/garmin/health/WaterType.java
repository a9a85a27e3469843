/*
 * Maps water type constants to short codes and back; unknown codes resolve to INVALID, code 255.
 */
package com.garmin.health;

public enum WaterType {

    FRESH((short) 0),
    SALT((short) 1),
    EN13319((short) 2),
    CUSTOM((short) 3),
    INVALID((short) 255);
    protected short value;

    private WaterType(short value) {
        this.value = value;
    }

    /**
     * Returns the first constant in declaration order with a matching code, e.g. 2 gives EN13319
     * and 4 gives INVALID; null throws NullPointerException.
     */
    public static WaterType fromValue(Short value) {
        WaterType[] waterTypes = WaterType.values();
        int length = waterTypes.length;

        for (short i = 0; i < length; i = (short) (i + 1)) {
            WaterType waterType = waterTypes[i];
            if (value.shortValue() == waterType.value) {
                return waterType;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(WaterType value) {
        return value.name();
    }
}
