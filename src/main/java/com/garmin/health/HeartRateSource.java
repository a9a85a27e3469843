/*
 * Heart-rate source constants, each with a short code; fromValue maps a code back to its constant,
 * falling back to INVALID.
 */
package com.garmin.health;

public enum HeartRateSource {
    WHR((short)0),
    HRM((short)1),
    INVALID((short)255);

    protected short value;

    HeartRateSource(final short value) {
        this.value = value;
    }

    public static HeartRateSource fromValue(final Short value) {
        for (final HeartRateSource x : HeartRateSource.values()) {
            // Unboxes value, so a null argument throws; an unknown code such as 7 falls through to
            // INVALID.
            if (value == x.value) {
                return x;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(final HeartRateSource e) {
        return e.name();
    }
}
