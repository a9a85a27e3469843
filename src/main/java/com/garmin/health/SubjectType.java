/*
 * Maps codes 0, 1 and 255 to HUMAN, DOG and INVALID, with fromValue for the reverse lookup.
 */
package com.garmin.health;

public enum SubjectType {
    // Public Attributes
    HUMAN((short)0),
    DOG((short)1),
    INVALID((short)255);

    // Protected Attributes
    protected short value;

    // Constructor
    private SubjectType(short value) {
        this.value = value;
    }

    public static SubjectType fromValue(Short enumValue)  {
        // Compares each constant's code with the unboxed argument, so null throws; any unknown
        // code, such as 5, gives INVALID.
        for (SubjectType enumInstance : SubjectType.values()) {
            if (enumValue == enumInstance.value)
                return enumInstance;
        }

        return INVALID;
    }

    // Public Convenience Methods
    public short getValue() {
        return value;
    }

    public static String toName(SubjectType type) {
        return type.name();
    }
}
