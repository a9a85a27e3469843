package com.garmin.health;

/**
 * Kind of score or metric.
 */

public enum MetricType2 {
    /** Training Readiness score. */
    TRAINING_READINESS((short)0),
    /** Workout score. */
    WORKOUT((short)1),
    /** Sleep score. */
    SLEEP((short)2),
    /** HRV status. */
    HRV_STATUS((short)3),
    /** MCT score. */
    MCT((short)4),
    /** Body Battery score. */
    BODY_BATTERY((short)5),
    /** Intensity Minutes score. */
    INTENSITY_MINUTES((short)6),
    /** Steps score. */
    STEPS((short)7),
    /** Weather score. */
    WEATHER((short)8),
    /** Calendar score. */
    CALENDAR((short)9),
    /** Primary race score. */
    PRIMARY_RACE((short)10),
    /** Floors. */
    FLOORS((short)11),
    /** Pulse Ox score. */
    PULSE_OX((short)12),
    /** Recovery advisor. */
    RECOVERY_ADVISOR((short)13),
    /** Altitude Acclimatization. */
    ALTITUDE_ACCLIMATION((short)14),
    /** Jet Lag. */
    JET_LAG((short)15),
    /** Wheelchair Pushes score. */
    WHEELCHAIR_PUSHES((short)16),
    /** Dive Readiness score. */
    DIVE_READINESS((short)17),
    /** Invalid score. */
    INVALID((short)255),
    /**
     * Codes 0 through 17 are contiguous and 255 is INVALID; codes must stay unique because
     * fromCode returns the first constant whose code matches, and a duplicate would hide the later
     * one.
     */
    ;

    protected short code;

    private MetricType2(short code) {
        this.code = code;
    }

    /**
     * Codes with no constant, such as 18, come back as INVALID, so a newer code from elsewhere
     * reads as invalid until a constant is added here; null throws NullPointerException.
     */
    public static MetricType2 fromCode(Short code) {
        for (MetricType2 v : MetricType2.values()) {
            if (code.equals(v.code)) {
                return v;
            }
        }
        return MetricType2.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String nameOf(MetricType2 e) {
        return e.name();
    }
}
