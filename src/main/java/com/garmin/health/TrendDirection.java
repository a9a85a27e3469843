package com.garmin.health;

/**
 * An enumeration of trend directions.
 */
public enum TrendDirection {
    /**
     * No result=''0x00''
     */
    NO_RESULT((short) 0),

    /**
     * Decreasing=''0x01''
     */
    DECREASING((short) 1),

    /**
     * No change=''0x02''
     */
    NO_CHANGE((short) 2),

    /**
     * Increasing=''0x03''
     */
    INCREASING((short) 3),

    /**
     * Invalid=''0xFF''
     */
    INVALID((short) 255);
    protected short value;

    private TrendDirection(short value) {
        this.value = value;
    }

    /**
     * Returns an enum value from the respective numeric value.
     */
    static public TrendDirection fromValue(Short value) {
        for (TrendDirection type : TrendDirection.values()) {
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
    static public String toName(TrendDirection type) {
        return type.name();
    }
}
