package com.garmin.health;

/**
 * The numeric values are the stored codes, so changing them changes how existing data decodes.
 */
public enum IntensityLevel2 {
    OFF((short) 0),
    LOW((short) 1),
    MEDIUM((short) 2),
    HIGH((short) 3),
    /**
     * 255 serves as the fallback returned by fromValue for any code not listed.
     */
    INVALID((short) 255);

    protected short value;

    IntensityLevel2(short value) {
        this.value = value;
    }

    /**
     * Get the {@link IntensityLevel2} enum value corresponding to the given Short.
     *
     * @param value The Short to get the enum value for
     * @return The corresponding {@link IntensityLevel2} enum value, or IntensityLevel2.INVALID if the argument is invalid
     */
    public static IntensityLevel2 fromValue(Short value) {
        // This is a linear scan over the values. It compares after unboxing the Short, so the
        // argument must not be null.
        for (IntensityLevel2 t : IntensityLevel2.values()) {
            if (value == t.value) {
                return t;
            }
        }

        // An unmatched code gives INVALID and never null.
        return IntensityLevel2.INVALID;
    }


    /**
     * Get the Short value for this {@link IntensityLevel2} enum instance.
     *
     * @return The numerical value for this {@link IntensityLevel2} enum instance.
     */
    public short getValue() {
        return this.value;
    }

    /**
     * Turn the {@link IntensityLevel2} enum value into a string identifier
     *
     * @param value The type to get the string name of
     * @return The String name for the {@link IntensityLevel2} enum value provided
     */
    public static String nameOf(IntensityLevel2 value) {
        return value.name();
    }
}
