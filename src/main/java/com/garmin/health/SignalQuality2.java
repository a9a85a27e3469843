/*
 * Maps signal quality levels to short codes 0 to 4, with INVALID at 255.
 */
package com.garmin.health;

public enum SignalQuality2 {

    UNKNOWN((short) 0),
    POOR((short) 1),
    LOW((short) 2),
    MODERATE((short) 3),
    GOOD((short) 4),
    INVALID((short) 255);

    protected short value;

    SignalQuality2(short v) {
        value = v;
    }

    public short getValue() {
        return value;
    }

    /**
     * Linear search over values(); v must be non-null since it is unboxed, and any unmatched code,
     * e.g. 9, yields INVALID.
     */
    public static SignalQuality2 fromValue(Short v) {
        SignalQuality2[] values = values();

        for (SignalQuality2 value: values) {
            if (v == value.value) {
                return value;
            }
        }
        return INVALID;
    }

    public static String toName(SignalQuality2 v) {
        return v.name();
    }
}
