package com.garmin.health;

/**
 * The types of WellnessAlerts available.
 */
public enum WellnessAlertType {
    /**
     * The WellnessAlert is missing, no data.
     */
    NONE((short) 0),

    /**
     * A short recovery period.
     */
    RECOVERY_SHORT((short) 1),

    /**
     * The user's body battery is increasing.
     */
    RECOVERY_BODY_BATTERY_INCREASE((short) 2),

    /**
     * The user's body battery is not increasing.
     */
    RECOVERY_BODY_BATTERY_NOT_INCREASE((short) 3),

    /**
     * During a long recovery, the user's body battery is increasing.
     */
    RECOVERY_LONG_BODY_BATTERY_INCREASE((short) 4),

    /**
     * During a long recovery, the user's body battery is not increasing.
     */
    RECOVERY_LONG_BODY_BATTERY_NOT_INCREASE((short) 5),

    /**
     * The user is recovering in the evening.
     */
    RECOVERY_EVENING((short) 6),

    /**
     * A stress warning.
     */
    STRESS_WARNING((short) 7),

    /**
     * The user has been experiencing stress for a while.
     */
    STRESS_LONG_CONTINUES_WARNING((short) 8),

    /**
     * A stress warning in the evening.
     */
    STRESS_EVENING_WARNING((short) 9),

    /**
     * The user has had continuous stress for a long time in the evening.
     */
    STRESS_LONG_EVENING_CONTINUES_WARNING((short) 10),

    /**
     * The user has experienced short periods of stress
     */
    STRESS((short) 11),

    /**
     * The user has been experiencing prolonged stress.
     */
    STRESS_LONG((short) 12),

    /**
     * The user has experienced short periods of stress in the evening.
     */
    STRESS_EVENING((short) 13),

    /**
     * The user has experienced prolonged stress in the evening.
     */
    STRESS_LONG_EVENING((short) 14),

    /**
     * The user has taken a nap and their body battery has increased.
     */
    NAP_RECOVERING_BODY_BATTERY_INCREASE((short) 15),

    /**
     * The user has taken a nap and their body battery has maintained.
     */
    NAP_RECOVERING_BODY_BATTERY_MAINTAIN((short) 16),

    /**
     * The user has taken a nap and their body battery has decreased.
     */
    NAP_RECOVERING_BODY_BATTERY_DECREASE((short) 17),

    /**
     * The user has taken a nap without recovering and their body battery has increased.
     */
    NAP_NOT_RECOVERING_BODY_BATTERY_INCREASE((short) 18),

    /**
     * The user has taken a nap without recovering and their body battery has maintained.
     */
    NAP_NOT_RECOVERING_BODY_BATTERY_MAINTAIN((short) 19),

    /**
     * The user has taken a nap without recovering and their body battery has decreased.
     */
    NAP_NOT_RECOVERING_BODY_BATTERY_DECREASE((short) 20),

    /**
     * The user has exercised with a training effect of 5.
     */
    EXERCISE_TRAINING_EFFECT_5((short) 21),

    /**
     * The user has exercised with a training effect of 5, at a late time.
     */
    EXERCISE_TRAINING_EFFECT_5_LATE((short) 22),

    /**
     * The user has exercised with a training effect of 5, at a good time.
     */
    EXERCISE_TRAINING_EFFECT_5_GOOD_TIMING((short) 23),

    /**
     * The user has exercised with a training effect of 4.
     */
    EXERCISE_TRAINING_EFFECT_4((short) 24),

    /**
     * The user has exercised with a training effect of 4, at a late time.
     */
    EXERCISE_TRAINING_EFFECT_4_LATE((short) 25),

    /**
     * The user has exercised with a training effect of 4, at a good time.
     */
    EXERCISE_TRAINING_EFFECT_4_GOOD_TIMING((short) 26),

    /**
     * The user has exercised with a training effect of 3.
     */
    EXERCISE_TRAINING_EFFECT_3((short) 27),

    /**
     * The user has exercised with a training effect of 2.
     */
    EXERCISE_TRAINING_EFFECT_2((short) 28),

    /**
     * The user has exercised with a training effect below 2.
     */
    EXERCISE_TRAINING_EFFECT_BELOW_2((short) 29),

    /**
     * The enum is invalid.
     */
    INVALID((short) 255);

    /**
     * Not final and protected, so a subclass or same-package code could reassign it, and fromCode
     * would then match the new value.
     */
    protected short code;

    /**
     * Codes are assigned by hand, not from ordinal(); they run 0 to 29 and then jump to 255 for
     * INVALID, so new constants must keep each code unique.
     */
    WellnessAlertType(short code) {
        this.code = code;
    }

    /**
     * get the enum type from its corresponding identifier.
     *
     * @param code The identifier corresponding to the enum of interest
     * @return The enum
     */
    public static WellnessAlertType fromCode(Short code) {
        // Linear scan over all 31 constants on every call; the order of declaration does not
        // matter because each code appears only once.
        for (WellnessAlertType type : values()) {
            // Comparing a Short against a short unboxes the argument, so a null code throws
            // NullPointerException rather than returning INVALID.
            if (code == type.code) {
                return type;
            }
        }
        // Any code not declared above, for example 30 or 254, maps to INVALID, which is also what
        // code 255 yields; callers cannot tell the two cases apart.
        return INVALID;
    }

    /**
     * Get the identifier associated with the enum.
     *
     * @return The identifier
     */
    public short getCode() {
        // Returns the wire identifier, which for INVALID is 255, not the ordinal 30.
        return code;
    }

    /**
     * Get the java enum name associated with our enum.
     *
     * @param t The enum of interest
     * @return The java enum name
     */
    public static String toName(WellnessAlertType t) {
        // Same as t.name(); a null argument throws NullPointerException.
        return t.name();
    }
}
