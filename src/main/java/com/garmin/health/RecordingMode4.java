/*
 * Maps codes 0, 1 and 255 to RecordingMode4 constants; fromValue does the reverse lookup.
 */
package com.garmin.health;

public enum RecordingMode4 {
    // Public Attributes
    DURING_ACTIVITY((short)0),
    ALWAYS((short)1),
    INVALID((short)255);

    // Protected Attributes
    protected short value;

    private RecordingMode4(short value) {
        this.value = value;
    }

    public static RecordingMode4 fromValue(Short enumValue)  {
        for (RecordingMode4 enumInstance : RecordingMode4.values()) {
            // enumValue is unboxed here, so null throws NullPointerException; an unlisted code
            // such as 2 returns INVALID.
            if (enumValue == enumInstance.value)
                return enumInstance;
        }

        return INVALID;
    }

    // Public Convenience Methods
    public short getValue() {
        return value;
    }

    public static String toName(RecordingMode4 type) {
        return type.name();
    }
}
