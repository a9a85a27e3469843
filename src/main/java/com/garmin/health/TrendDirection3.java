/*
 * Maps codes 0 to 3 and 255 to trend constants; fromValue returns INVALID for unlisted codes.
 */
package com.garmin.health;

public enum TrendDirection3 {
    // Public Attributes
    NO_RESULT((short)0),
    DECREASING((short)1),
    MAINTAINING((short)2),
    INCREASING((short)3),
    INVALID((short)255);

    // Protected Attributes
    protected short value;

    // Constructor
    private TrendDirection3(short value) {
        this.value = value;
    }

    public static TrendDirection3 fromValue(Short enumValue)  {
        for (TrendDirection3 enumInstance : TrendDirection3.values()) {
            // The Short argument is unboxed here, so it must not be null. For example, 2 gives
            // MAINTAINING and 4 gives INVALID.
            if (enumValue == enumInstance.value)
                return enumInstance;
        }

        return INVALID;
    }

    // Public Convenience Methods
    public short getValue() {
        return value;
    }

    public static String toName(TrendDirection3 type) {
        return type.name();
    }
}
