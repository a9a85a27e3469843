/*
 * Looks a code up by a linear scan of values(). INVALID is the only constant, so any non-null code
 * yields it, and a null code throws when unboxed.
 */
package com.garmin.health;

public enum GlucoseMarkerType {
    INVALID((short) 0xFF);

    protected short value;

    private GlucoseMarkerType(short value) {
        this.value = value;
    }

    public static GlucoseMarkerType fromValue(Short value) {
        for (GlucoseMarkerType type : GlucoseMarkerType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
