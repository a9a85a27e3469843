package com.garmin.health;

/**
 * recorded by heart rate monitor sensor
 */
public enum HrmEventType {

    /**
     * Wire codes for heart rate monitor events; 255 is the INVALID code.
     */
    CONTACT_ON((short) 0),
    CONTACT_OFF((short) 1),
    CHANNEL_JUMP((short) 2),
    INVALID((short) 255);


    protected short value;

    HrmEventType(short value) {
        this.value = value;
    }



    /**
     * This retrieves the associated {@link HrmEventType} enum specified by the provided `short`.
     */
    public static HrmEventType fromValue(final Short value) {
        for(final HrmEventType type : values()) {
            // Unboxing here means a null argument throws NullPointerException.
            if (value == type.value) {
                return type;
            }
        }
        // An unmatched code, such as 3, maps to INVALID.
        return INVALID;
    }

    /**
     * Retrieves the underlying `short` value that represents this enum value.
     */
    public short getValue() {
        return this.value;
    }
    /**
     * Helper method for retrieving the `.name()` of a {@link HrmEventType} enum.
     */
    public static String toName(final HrmEventType input) {
        return input.name();
    }
}
