package com.garmin.health;

/**
 * An enumeration of activation modes.
 */
public enum ActivationMode3 {
    /**
     * Manual=''0x00''
     */
    MANUAL((short) 0),

    /**
     * Auto=''0x01''
     */
    AUTO((short) 1),

    /**
     * Safety=''0x02''
     */
    SAFETY((short) 2),

    /**
     * Invalid=''0xFF''
     */
    INVALID((short) 255);
    protected short value;

    private ActivationMode3(short value) {
        this.value = value;
    }

    /**
     * Returns an enum value from the respective numeric value.
     */
    static public ActivationMode3 fromValue(Short value) {
        for (ActivationMode3 type : ActivationMode3.values()) {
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
    static public String toName(ActivationMode3 type) {
        return type.name();
    }
}
