/*
 * Maps each device file type to its fixed short code and back; fromCode falls back to INVALID
 * (255) for any code with no exact constant.
 */
package com.garmin.health;

public enum  DeviceTypeCode {
    DEVICE((short)1),
    SETTINGS((short)2),
    SPORT((short)3),
    ACTIVITY((short)4),
    WORKOUT((short)5),
    COURSE((short)6),
    SCHEDULES((short)7),
    LOCATIONS((short)8),
    WEIGHT((short)9),
    TOTALS((short)10),
    GOALS((short)11),
    MAP((short)12),
    DEBUG((short)13),
    BLOOD_PRESSURE((short)14),
    MONITORING_A((short)15),
    BROADCAST_DEFINITIONS((short)16),
    UI_QUESTION_LIBRARY((short)17),
    UI_ACTIVE_QUESTION((short)18),
    UI_RESPONSE((short)19),
    ACTIVITY_SUMMARY((short)20),
    GLUCOSE((short)21),
    TRACKING_RECORDS((short)22),
    TRACKING_EVENTS((short)23),
    /**
     * Codes are not contiguous: 24, 26 and 27 have no constant, so fromCode returns INVALID for
     * them.
     */
    VECTOR((short)25),
    MONITORING_DAILY((short)28),
    PERSONAL_RECORDS((short)29),
    DAILY_ALERT((short)30),
    RAW_DATA((short)31),
    MONITORING_B((short)32),
    MULTISPORT((short)33),
    SEGMENT((short)34),
    SEGMENT_LIST((short)35),
    GOLF_SWING((short)36),
    GOLF_CLUB((short)37),
    GOLF_SCORECARD((short)38),
    ADJUSTMENT((short)39),
    EXD_CONFIGURATION((short)40),
    SETTINGS_CHANGE_LOG((short)41),
    IOP((short)42),
    DOG((short)43),
    BIOMETRIC_DATA((short)44),
    BAT_SWING((short)45),
    ROSTER((short)46),
    DIVE_PLAN((short)47),
    HSA_DATA((short)48),
    SLEEP_DATA((short)49),
    SOFTWARE_INVENTORY((short)50),
    CHALLENGE_RESULT((short)51),
    USER_BEHAVIOR_LOG((short)52),
    SHOT_ROUND_INFO((short)53),
    SHOT_DATA((short)54),
    SHOT_SCORECARD((short)55),
    PACE_BAND((short)56),
    SPORT_BACKUP((short)57),
    DEVICE_MONITORING((short)58),
    MUSCLE_MAP((short)59),
    RUNNING_TRACK((short)60),
    ECG((short)61),
    EXERCISE_BENCHMARK((short)62),
    POWER_GUIDANCE((short)63),
    USER_QUEUE_INFO((short)64),
    CALENDAR((short)65),
    TSB_SONAR_EVENTS((short)66),
    TSB_DIVER_CONFIG((short)67),
    HRV_STATUS((short)68),
    BEAT_TO_BEAT_INTERVALS((short)69),
    GH_PARTNER_DATA((short)70),
    COMMON_ACTIVITY((short)71),
    FBT_LHA_BACKUP((short)72),
    SKIN_TEMP((short)73),
    PRIMARY_TRAINING_BACKUP((short)74),
    GOLF_TRAINING((short)75),
    GROUP_RIDE((short)76),
    /**
     * Only the two endpoints exist as constants; fromCode matches exact values, so a code inside
     * the range such as 250 returns INVALID, not a range member.
     */
    MFG_RANGE_MIN((short)247),
    MFG_RANGE_MAX((short)254),
    INVALID((short)255);

    protected short code;

    DeviceTypeCode(short code) {
        this.code = code;
    }

    /**
     * Returns the constant's declared name, e.g. HSA_DATA for code 48.
     */
    public static String toName(DeviceTypeCode code) {
        return code.name();
    }

    /**
     * Walks values() in declaration order and compares the unboxed argument, so a null code throws
     * NullPointerException; each call copies the values array.
     */
    public static DeviceTypeCode fromCode(Short code) {
        for (DeviceTypeCode source : DeviceTypeCode.values()) {
            if (code == source.code) {
                return source;
            }
        }
        return INVALID;
    }

    /**
     * Returns the wire code, the inverse of fromCode for every constant.
     */
    public short getCode() {
        return code;
    }
}
