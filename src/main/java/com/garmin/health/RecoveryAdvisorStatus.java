/*
 * Maps recovery advisor status codes to named constants and back. fromValue scans every constant
 * for a matching short and returns INVALID when none matches, and getValue gives the code to write
 * back.
 */
package com.garmin.health;

public enum RecoveryAdvisorStatus {
    /**
     * Codes run without gaps from 0 through 61, so every short outside that range except 255
     * decodes to INVALID.
     */
    NO_DATA((short) 0),
    NO_SLEEP_DATA((short) 1),
    GOOD_100((short) 2),
    GOOD_TRAINING_STATUS_STRAINED((short) 3),
    GOOD_TRAINING_STATUS_OVERREACHING((short) 4),
    GOOD_SLEEP_HISTORY((short) 5),
    GOOD_GENERIC((short) 6),
    /**
     * MODERATE codes occupy 7 through 24, ending with MODERATE_GENERIC.
     */
    MODERATE_ONE_SLEEP_SCORE((short) 7),
    MODERATE_ONE_RECOVERY_TIME((short) 8),
    MODERATE_ONE_JET_LAG((short) 9),
    MODERATE_ONE_BODY_BATTERY_MORNING((short) 10),
    MODERATE_ONE_BODY_BATTERY_DAY((short) 11),
    MODERATE_ONE_BODY_BATTERY_EVENING((short) 12),
    MODERATE_ONE_BODY_BATTERY_PAST_SLEEP_TIME((short) 13),
    MODERATE_TWO_SLEEP_BODY_BATTERY((short) 14),
    MODERATE_TWO_SLEEP_RECOVERY_TIME((short) 15),
    MODERATE_TWO_SLEEP_JET_LAG((short) 16),
    MODERATE_TWO_SLEEP_SLEEP_HISTORY((short) 17),
    MODERATE_TWO_BODY_BATTERY_RECOVERY_TIME((short) 18),
    MODERATE_TWO_BODY_BATTERY_JET_LAG((short) 19),
    MODERATE_TWO_BODY_BATTERY_SLEEP_HISTORY((short) 20),
    MODERATE_TWO_RECOVERY_TIME_JET_LAG((short) 21),
    MODERATE_TWO_RECOVERY_TIME_SLEEP_HISTORY((short) 22),
    MODERATE_TWO_JET_LAG_SLEEP_HISTORY((short) 23),
    MODERATE_GENERIC((short) 24),
    /**
     * LOW codes occupy 25 through 38, ending with LOW_GENERIC.
     */
    LOW_ONE_SLEEP_SCORE((short) 25),
    LOW_ONE_RECOVERY_TIME((short) 26),
    LOW_ONE_JET_LAG((short) 27),
    LOW_ONE_BODY_BATTERY_MORNING((short) 28),
    LOW_ONE_BODY_BATTERY_DAY((short) 29),
    LOW_ONE_BODY_BATTERY_EVENING((short) 30),
    LOW_ONE_BODY_BATTERY_PAST_SLEEP_TIME((short) 31),
    LOW_TWO_SLEEP_BODY_BATTERY((short) 32),
    LOW_TWO_SLEEP_RECOVERY_TIME((short) 33),
    LOW_TWO_SLEEP_JET_LAG((short) 34),
    LOW_TWO_BODY_BATTERY_RECOVERY_TIME((short) 35),
    LOW_TWO_BODY_BATTERY_JET_LAG((short) 36),
    LOW_TWO_RECOVERY_TIME_JET_LAG((short) 37),
    LOW_GENERIC((short) 38),
    /**
     * POOR codes occupy 39 through 49, ending with POOR_GENERIC.
     */
    POOR_ONE_SLEEP_SCORE((short) 39),
    POOR_ONE_RECOVERY_TIME((short) 40),
    POOR_ONE_JET_LAG((short) 41),
    POOR_ONE_BODY_BATTERY((short) 42),
    POOR_TWO_SLEEP_BODY_BATTERY((short) 43),
    POOR_TWO_SLEEP_RECOVERY_TIME((short) 44),
    POOR_TWO_SLEEP_JET_LAG((short) 45),
    POOR_TWO_BODY_BATTERY_RECOVERY_TIME((short) 46),
    POOR_TWO_BODY_BATTERY_JET_LAG((short) 47),
    POOR_TWO_RECOVERY_TIME_JET_LAG((short) 48),
    POOR_GENERIC((short) 49),
    /**
     * Codes 50 through 61 cover the DCS, deco, CNS, OTU and surface interval states.
     */
    INCREASED_DCS_RISK_RECOVERY_TIME((short) 50),
    INCREASED_DCS_RISK_VERY_RECENT_EXERCISE((short) 51),
    INCREASED_DCS_RISK_RECENT_INTENSE_EXERCISE((short) 52),
    VIOLATED_DECO_CEILING((short) 53),
    MISSED_DECO_STOP((short) 54),
    CNS_OVER_LIMIT((short) 55),
    OTU_OVER_LIMIT((short) 56),
    CNS_NEAR_LIMIT((short) 57),
    OTU_NEAR_LIMIT((short) 58),
    CNS_ELEVATED((short) 59),
    SURFACE_INTERVAL_10MIN((short) 60),
    SURFACE_INTERVAL_1HR((short) 61),
    /**
     * fromValue((short) 255) returns this constant by an ordinary match, the same result as an
     * unknown code.
     */
    INVALID((short) 255);
    
    /**
     * Wire code for each constant, set in the constructor and returned by getValue.
     */
    protected short value;

    private RecoveryAdvisorStatus(short value) {
        this.value = value;
    }

    /**
     * Scans all 63 constants in declaration order. For example (short) 45 gives
     * POOR_TWO_SLEEP_JET_LAG and (short) 62 gives INVALID, while null throws NullPointerException
     * at shortValue.
     */
    public static RecoveryAdvisorStatus fromValue(Short value) {
        RecoveryAdvisorStatus[] values = values();
        for (RecoveryAdvisorStatus item : values) {
            if (value.shortValue() == item.value) {
                return item;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    /**
     * Returns the declared constant name, for example NO_DATA for code 0. A null argument throws
     * NullPointerException.
     */
    public static String toName(RecoveryAdvisorStatus recoveryAdvisorStatus) {
        return recoveryAdvisorStatus.name();
    }
}
