/*
 * Maps tracking-mode codes 0 and 1 to STANDARD and FLAT_24_HOURS. fromValue returns INVALID, code
 * 255, for any other code.
 */
package com.garmin.health;

public enum DailyTrackingMode {
    STANDARD(((short)0)), FLAT_24_HOURS(((short)1)), INVALID(((short)255));

    protected short value;

    private DailyTrackingMode(short value) {
        this.value = value;
    }

    /**
     * Linear scan over values(). A null argument throws when it is unboxed.
     */
    public static DailyTrackingMode fromValue(Short aValue) {
        for(DailyTrackingMode type: DailyTrackingMode.values()) {
            if(aValue.shortValue() == type.value) {
                return type;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String getName(DailyTrackingMode aType) {
        return aType.name();
    }
}
