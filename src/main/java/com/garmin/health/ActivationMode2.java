package com.garmin.health;

/**
 * Wire codes for an activation setting; 255 is the INVALID code.
 */
public enum ActivationMode2 {

    OFF((short) 0),
    ALWAYS((short) 1),
    IN_ACTIVITY((short) 2),
    WATCH_MODE((short) 3),
    INVALID((short) 255);


    protected short value;

    ActivationMode2(short value) {
        this.value = value;
    }



    /**
     * This retrieves the associated {@link ActivationMode2} enum specified by the provided `short`.
     */
    public static ActivationMode2 fromValue(final Short value) {
        for(final ActivationMode2 type : values()) {
            // The Short is unboxed for this comparison, so a null argument throws
            // NullPointerException.
            if (value == type.value) {
                return type;
            }
        }
        // Any code without a matching constant, such as 4, maps to INVALID instead of failing.
        return INVALID;
    }

    /**
     * Retrieves the underlying `short` value that represents this enum value.
     */
    public short getValue() {
        return this.value;
    }
    /**
     * Helper method for retrieving the `.name()` of a {@link ActivationMode2} enum.
     */
    public static String toName(final ActivationMode2 input) {
        return input.name();
    }
}
