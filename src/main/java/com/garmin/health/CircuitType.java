package com.garmin.health;

/**
 * Implements the CircuitType type.
 */
public enum CircuitType {
    OPEN_CIRCUIT((short) 0),
    CLOSED_CIRCUIT_DILUENT((short) 1),
    INVALID((short) 255);
    protected short value;

    /**
     * Constructor.
     */
    CircuitType(short value) {
        this.value = value;
    }

    /**
     * @param value
     * @return Enumerated value corresponding to value.
     */
    public static CircuitType fromValue(Short value) {
        // The Short is unboxed for the comparison, so a null value throws NullPointerException.
        for (CircuitType type : CircuitType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        // Unknown codes map to INVALID (255) instead of failing.
        return CircuitType.INVALID;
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
     * @param circuitType
     * @return String representation of the enumerated value.
     */
    public static String nameOf(CircuitType circuitType) {
        // Returns the constant name, such as "OPEN_CIRCUIT", not the numeric code.
        return circuitType.name();
    }
}
