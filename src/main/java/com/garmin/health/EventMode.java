package com.garmin.health;

/** Mode relative to an event. */
public enum EventMode {
    /** Not activated. */
    OFF((short) 0),

    /** During the event. */
    DURING_EVENT((short) 1),

    /** After the event. */
    AFTER_EVENT((short) 2),

    /** Invalid value. */
    INVALID((short) 0xFF);

    /** Raw value of the mode. */
    protected short value;

    /**
     * Constructor for Event Mode.
     *
     * @param val The raw value to be assigned
     */
    EventMode(final short val) {
        this.value = val;
    }

    /**
     * Looks up the mode for a raw value.
     *
     * @param val Raw value of the enum
     * @return Enum value, or INVALID if no mode matches
     */
    public static EventMode fromValue(final Short val) {
        // Linear scan over all constants. A null val throws NullPointerException on unboxing.
        for (EventMode e : EventMode.values()) {
            if (val.shortValue() == e.value) {
                return e;
            }
        }
        // Any raw value that matches no mode, including unknown ones, maps to INVALID (0xFF).
        return INVALID;
    }

    /**
     * Gets the raw value of the mode.
     *
     * @return short value of the mode
     */
    public short getValue() {
        return value;
    }

    /**
     * Describes the mode as a String.
     *
     * @param mode The mode to describe
     * @return Name of the mode
     */
    public static String describe(final EventMode mode) {
        // Returns the constant name, for example "DURING_EVENT". A null mode throws.
        return mode.name();
    }
}
