package com.garmin.health;

/**
 * The training effect status of a workout.
 */

public enum TrainingEffectStatus {
    /** Status is not provided */
    NO_RESULT((short)0),
    /** Below targets */
    BELOW_TARGETS((short)1),
    /** Low aerobic shortage */
    AEROBIC_LOW_SHORTAGE((short)2),
    /** High aerobic shortage */
    AEROBIC_HIGH_SHORTAGE((short)3),
    /** Anaerobic shortage */
    ANAEROBIC_SHORTAGE((short)4),
    /** Balanced aerobic and anaerobic training */
    BALANCED((short)5),
    /** Low aerobic focus */
    AEROBIC_LOW_FOCUS((short)6),
    /** High aerobic focus */
    AEROBIC_HIGH_FOCUS((short)7),
    /** Anaerobic focus */
    ANAEROBIC_FOCUS((short)8),
    /** Above targets */
    ABOVE_TARGETS((short)9),
    /** On target */
    ON_TARGET((short)10),
    /** Low aerobic overage */
    LOW_AEROBIC_OVERAGE((short)11),
    /** High aerobic overage */
    HIGH_AEROBIC_OVERAGE((short)12),
    /** Anaerobic overage */
    ANAEROBIC_OVERAGE((short)13),
    /** Training status is invalid */
    INVALID((short)255),
    /**
     * Codes 0 through 13 are contiguous and 255 is reserved for INVALID; fromCode compares codes,
     * not ordinals, so constants may be reordered but codes must stay unique.
     */
    ;

    protected short code;

    private TrainingEffectStatus(short code) {
        this.code = code;
    }

    /**
     * Linear scan over values(); a code such as 14 returns INVALID instead of throwing, while a
     * null code throws NullPointerException when equals is called on it.
     */
    public static TrainingEffectStatus fromCode(Short code) {
        for (TrainingEffectStatus v : TrainingEffectStatus.values()) {
            if (code.equals(v.code)) {
                return v;
            }
        }
        return TrainingEffectStatus.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String nameOf(TrainingEffectStatus e) {
        return e.name();
    }
}
