package com.garmin.health;

/**
 * The current state of calibration.
 *
 */
public enum CalibrationState {
    /**
     * ************************ INIT ************************.
     */
    INIT((short) 0),

    /**
     * ************************ NORMAL **********************.
     */
    NORMAL((short) 1),

    /**
     * **************** CALIBRATION ROTATION ****************.
     */
    CALIBRATION_ROTATION((short) 2),

    /**
     * ************** CALIBRATION TEMPERATURE ***************.
     */
    CALIBRATION_TEMPERATURE((short) 3),

    /**
     * ********************** UNKNOWN ***********************.
     */
    INVALID((short) 0xff),
    /**
     * Each constant carries its own short code. 0xff is kept for INVALID, the fallback returned by
     * fromValue.
     */
    ;

    /**
     * *********************** For converting primitive value. ***********************
     */

    protected short value;

    /**
     * get primitive value.
     * @return short primitive value
     */
    public short getValue() {
        return this.value;
    }

    CalibrationState(short value) {
        this.value = value;
    }

    /**
     * val is unboxed by ==, so a null argument throws a NullPointerException. A value that matches
     * no constant maps to INVALID.
     */
    public static CalibrationState fromValue(Short val) {
        for (CalibrationState e : values()) {
            if ((val == e.value)) {
                return e;
            }
        }
        return CalibrationState.INVALID;
    }

    /**
     * Returns the string representation of this value.
     * @param inst Instance for which a string representation is desired.
     * @return the string representation of this value.
     */
    public static String nameOf(CalibrationState inst) {
        return inst.name();
    }
}
