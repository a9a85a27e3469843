package com.garmin.health;

public enum BrightnessLevel {

    NO_CHANGE((short) 0),
    OFF((short) 1),
    LOW((short) 2),
    HIGH((short) 3),
    INVALID((short) 255);


    protected short value;

    BrightnessLevel(short value) {
        this.value = value;
    }



    /**
     * This retrieves the associated {@link BrightnessLevel} enum specified by the provided `short`.
     */
    public static BrightnessLevel fromValue(final Short value) {
        for(final BrightnessLevel type : values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }

    /**
     * Retrieves the underlying `short` value that represents this enum value.
     */
    public short getValue() {
        return this.value;
    }
    /**
     * Helper method for retrieving the `.name()` of a {@link BrightnessLevel} enum.
     */
    public static String toName(final BrightnessLevel input) {
        return input.name();
    }
}
