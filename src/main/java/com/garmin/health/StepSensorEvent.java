/*
 * Maps step sensor event codes 0 to 2 to STRIDE, TIMEOUT and DETECT_ERROR. The code 255 and any
 * unmatched code, such as 3, are read as INVALID.
 */
package com.garmin.health;

public enum StepSensorEvent {
    STRIDE((short) 0), 
    TIMEOUT((short) 1), 
    DETECT_ERROR((short) 2), 
    INVALID((short) 255);

    protected short value;

    StepSensorEvent(short value) {
        this.value = value;
    }

    public static StepSensorEvent fromShort(Short aShort) {
        for (StepSensorEvent value : StepSensorEvent.values()) {
            // A null aShort is unboxed here and throws NullPointerException.
            if (aShort == value.value) {
                return value;
            }
        }

        return INVALID;
    }

    @SuppressWarnings("unused")
    public short getValue() {
        return value;
    }
    
    @SuppressWarnings("unused")
    public static String nameOf(StepSensorEvent x) {
        return x.name();
    }
}
