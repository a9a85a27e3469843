package com.garmin.health;

/**
 * Implements the GoalType type.
 */
public enum GoalType6 {
    TIME((short) 0),
    DISTANCE((short) 1),
    INVALID((short) 255);
    protected short value;

    /**
     * Constructor.
     */
    GoalType6(short value) {
        this.value = value;
    }

    /**
     * @param value
     * @return Enumerated value corresponding to value.
     */
    public static GoalType6 fromValue(Short value) {
        // The Short is unboxed, so a null value throws NullPointerException.
        for (GoalType6 type : GoalType6.values()) {
            if (value == type.value) {
                return type;
            }
        }
        // Any code other than 0 or 1 gives INVALID.
        return GoalType6.INVALID;
    }

    /**
     * @return short value of the enum.
     */
    public short getValue() {
        return value;
    }

    /**
     * Return a string name of the enumerated value.
     *
     * @param goalType
     * @return String representation of the enumerated value.
     */
    public static String nameOf(GoalType6 goalType) {
        // Returns the constant name; a null goalType throws.
        return goalType.name();
    }
}
