/*
 * Maps each calibration state code, stored as a short, to a named constant and back. fromCode
 * scans the constants in declaration order and falls back to INVALID when no code matches. getCode
 * returns the stored code, and toName returns the constant's name.
 */
package com.garmin.health;

/**
 * The CalibrationState2 enum holds the possible calibration state codes.
 */
public enum CalibrationState2 {
    /**
     * Codes run 0 to 6, then 20 to 27, then 99 to 139, then 192 to 203, and INVALID is 255. No two
     * constants share a code, so a lookup has at most one match.
     */
    IDLE ((short) 0),
    COLLECTING_ACCEL_CAL_DATA ((short) 1),
    COLLECTING_BRIDGE_CAL_DATA ((short) 2),
    PROCESSING_ACCEL_CALIBRATION ((short) 3),
    PROCESSING_BRIDGE_CALIBRATION ((short) 4),
    PROCESSING_FINAL_CALIBRATION ((short) 5),
    CALCULATING_FORCE ((short) 6),
    TEMPERATURE_WAIT_INIT ((short) 20),
    TEMPERATURE_WAIT_MIN_DWELL ((short) 21),
    TEMPERATURE_CAL_RAMP ((short) 22),
    TEMPERATURE_WAIT_MAX_DWELL ((short) 23),
    TEMPERATURE_WAIT_CONV ((short) 24),
    TEMPERATURE_DO_CONV ((short) 25),
    TEMPERATURE_END_CAL ((short) 26),
    TEMPERATURE_FINISH ((short) 27),
    ERROR_START ((short) 99),
    SCRATCH_ERASE_FAILED ((short) 100),
    INTER_CAL_ERASE_FAILED ((short) 101),
    FINAL_CAL_ERASE_FAILED ((short) 102),
    TEMP_DELTA_FAILED ((short) 103),
    ACCEL_DELTA_FAILED ((short) 104),
    ACCEL_VAR_FAILED ((short) 105),
    BRIDGE_DELTA_FAILED ((short) 106),
    BRIDGE_VAR_FAILED ((short) 107),
    SPIN_PCO_DELTA_FAILED ((short) 108),
    SPIN_TEMP_DELTA_FAILED ((short) 109),
    SPIN_MASS_DELTA_FAILED ((short) 110),
    FILE_EXISTS ((short) 111),
    FILE_OUT_OF_RANGE ((short) 112),
    SPINDLE_NOT_READY ((short) 113),
    NO_LOAD_TEST_REQUIRED ((short) 114),
    BRIDGE_OFFSET_DELTA_FAILED ((short) 115),
    BRIDGE_OFFSET_VAR_FAILED ((short) 116),
    BRIDGE_OFFSET_HIGH ((short) 117),
    BRIDGE_OFFSET_LOW ((short) 118),
    ACCEL_OFFSET_DELTA_FAILED ((short) 119),
    ACCEL_OFFSET_VAR_FAILED ((short) 120),
    ACCEL_OFFSET_HIGH ((short) 121),
    ACCEL_OFFSET_LOW ((short) 122),
    ACCEL_GAIN_HIGH ((short) 123),
    ACCEL_GAIN_LOW ((short) 124),
    TABLE_DENSITY_FAILURE ((short) 125),
    FILTER_NOT_READY ((short) 126),
    CHANNEL_DELTA_ERROR ((short) 127),
    MAG_DELTA_EXCEEDED ((short) 128),
    MAG_VAR_EXCEEDED ((short) 129),
    AVERAGE_MAG_ERROR_HIGH ((short) 130),
    AVERAGE_MAG_ERROR_LOW ((short) 131),
    FILE_INVALID ((short) 132),
    FLASH_WRITE_ERROR ((short) 133),
    MANUFACTURING_SEQUENCE_ERROR ((short) 134),
    ACCEL_G_RANGE_INVALID ((short) 135),
    ACCEL_G_RANGE_SET_FAILED ((short) 136),
    VEX_DELTA_FAILED ((short) 137),
    BIAS_DELTA_FAILED ((short) 138),
    SPIN_MASS_TOO_LIGHT ((short) 139),
    MIN_DWELL_POS_TIMEOUT ((short) 192),
    MIN_DWELL_NEG_TIMEOUT ((short) 193),
    CAL_RAMP_NEG_TIMEOUT ((short) 194),
    MAX_DWELL_POS_TIMEOUT ((short) 195),
    MAX_DWELL_NEG_TIMEOUT ((short) 196),
    WAIT_CONV_POS_TIMEOUT ((short) 197),
    BRIDGE_TEMP_CAL_FILE_EXCEEDED ((short) 198),
    ACCEL_TEMP_CAL_FILE_EXCEEEDED ((short) 199),
    CONVERGENCE_NOT_WITHIN_FILE_LOW ((short) 200),
    CONVERGENCE_NOT_WITHIN_FILE_HIGH ((short) 201),
    CONVERGENCE_POINTS_LOW ((short) 202),
    CAL_RAMP_ZERO_TIMEOUT ((short) 203),
    INVALID ((short) 255);

    /**
     * Set once by the constructor; nothing in this enum writes it afterwards.
     */
    protected short code;

    private CalibrationState2 (short s) {
        this.code = s;
    }

    /**
     * Linear search over values(): fromCode(21) returns TEMPERATURE_WAIT_MIN_DWELL, while
     * fromCode(7), a gap in the numbering, returns INVALID. A null argument throws
     * NullPointerException when it is unboxed for the comparison.
     */
    public static CalibrationState2 fromCode (Short s) {
        for (CalibrationState2 enumTypeVal : CalibrationState2.values()) {
            if (s == enumTypeVal.getCode()) {
                return enumTypeVal;
            }
        }

        // Code 255 also resolves to INVALID, but through the loop rather than this fallback.
        return INVALID;
    }

    /**
     * Returns the code given to the constructor, which is the value fromCode compares against.
     */
    public short getCode () {
        return code;
    }

    /**
     * Same as type.name(); a null type throws NullPointerException.
     */
    public static String toName( CalibrationState2 type ) {
        return type.name();
    }
}
