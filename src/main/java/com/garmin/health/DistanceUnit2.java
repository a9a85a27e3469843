package com.garmin.health;

/**
 * An enumeration of distance unit settings.
 */
public enum DistanceUnit2 {
    /**
     * Use system settings=''0x00''
     */
    USE_SYSTEM((short) 0),

    /**
     * Miles=''0x01''
     */
    MILES((short) 1),

    /**
     * Kilometers=''0x02''
     */
    KILOMETERS((short) 2),

    /**
     * Nautical miles=''0x03''
     */
    NAUTICAL_MILES((short) 3),

    /**
     * Invalid=''0xFF''
     */
    INVALID((short) 255);
    protected short value;

    private DistanceUnit2(short value) {
        this.value = value;
    }

    /**
     * Returns an enum value from the respective numeric value.
     */
    static public DistanceUnit2 fromValue(Short value) {
        for (DistanceUnit2 type : DistanceUnit2.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }

    /**
     * Returns the numeric value for this enum.
     */
    public short getValue() {
        return value;
    }

    /**
     * Returns the name of the enum value as a string.
     */
    static public String toName(DistanceUnit2 type) {
        return type.name();
    }
}
