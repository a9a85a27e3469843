/*
 * Maps tracking mode codes 0 to 3 and 255 to constants, with fromValue as the decoder.
 */
package com.garmin.health;

public enum TrackingMode {
    AUTO((short) 0),
    POINTER((short) 1),
    TREEING((short) 2),
    PET((short) 3),
    INVALID((short) 255);

    protected short value;

    TrackingMode(short value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants: 3 gives PET, any unlisted code such as 4 gives INVALID, and
     * null throws NullPointerException.
     */
    public static TrackingMode fromValue(Short value) {
        for (TrackingMode enumType : values()) {
            if (value.shortValue() == enumType.value) {
                return enumType;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String toName(TrackingMode enumValue) {
        return enumValue.name();
    }
}
