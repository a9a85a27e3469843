/*
 * Enumerates training status codes and converts a short code back to its constant, falling back to
 * INVALID. The codes follow a grid of eight status groups with ten entries each. The groups run
 * NO_STATUS, DETRAINING, RECOVERY, MAINTAINING, PRODUCTIVE, PEAKING, OVERREACHING, UNPRODUCTIVE.
 * Within each group the same ten suffixes run from NO_RESULT to ABOVE_TARGETS, so code = group
 * index * 10 + suffix index.
 */
package com.garmin.health;

public enum TrainingStatus2 {
    /**
     * For example, PEAKING is group 5 and BALANCED is suffix 5, giving 5 * 10 + 5 = 55; codes run
     * from 0 to 79 with no gaps.
     */
    NO_STATUS_NO_RESULT((short) 0),
    NO_STATUS_BELOW_TARGETS((short) 1),
    NO_STATUS_AER_LOW_SHORT((short) 2),
    NO_STATUS_AER_HIGH_SHORT((short) 3),
    NO_STATUS_ANAER_SHORT((short) 4),
    NO_STATUS_BALANCED((short) 5),
    NO_STATUS_AER_LOW_FOCUS((short) 6),
    NO_STATUS_AER_HIGH_FOCUS((short) 7),
    NO_STATUS_ANAER_FOCUS((short) 8),
    NO_STATUS_ABOVE_TARGETS((short) 9),
    DETRAINING_NO_RESULT((short) 10),
    DETRAINING_BELOW_TARGETS((short) 11),
    DETRAINING_AER_LOW_SHORT((short) 12),
    DETRAINING_AER_HIGH_SHORT((short) 13),
    DETRAINING_ANAER_SHORT((short) 14),
    DETRAINING_BALANCED((short) 15),
    DETRAINING_AER_LOW_FOCUS((short) 16),
    DETRAINING_AER_HIGH_FOCUS((short) 17),
    DETRAINING_ANAER_FOCUS((short) 18),
    DETRAINING_ABOVE_TARGETS((short) 19),
    RECOVERY_NO_RESULT((short) 20),
    RECOVERY_BELOW_TARGETS((short) 21),
    RECOVERY_AER_LOW_SHORT((short) 22),
    RECOVERY_AER_HIGH_SHORT((short) 23),
    RECOVERY_ANAER_SHORT((short) 24),
    RECOVERY_BALANCED((short) 25),
    RECOVERY_AER_LOW_FOCUS((short) 26),
    RECOVERY_AER_HIGH_FOCUS((short) 27),
    RECOVERY_ANAER_FOCUS((short) 28),
    RECOVERY_ABOVE_TARGETS((short) 29),
    MAINTAINING_NO_RESULT((short) 30),
    MAINTAINING_BELOW_TARGETS((short) 31),
    MAINTAINING_AER_LOW_SHORT((short) 32),
    MAINTAINING_AER_HIGH_SHORT((short) 33),
    MAINTAINING_ANAER_SHORT((short) 34),
    MAINTAINING_BALANCED((short) 35),
    MAINTAINING_AER_LOW_FOCUS((short) 36),
    MAINTAINING_AER_HIGH_FOCUS((short) 37),
    MAINTAINING_ANAER_FOCUS((short) 38),
    MAINTAINING_ABOVE_TARGETS((short) 39),
    PRODUCTIVE_NO_RESULT((short) 40),
    PRODUCTIVE_BELOW_TARGETS((short) 41),
    PRODUCTIVE_AER_LOW_SHORT((short) 42),
    PRODUCTIVE_AER_HIGH_SHORT((short) 43),
    PRODUCTIVE_ANAER_SHORT((short) 44),
    PRODUCTIVE_BALANCED((short) 45),
    PRODUCTIVE_AER_LOW_FOCUS((short) 46),
    PRODUCTIVE_AER_HIGH_FOCUS((short) 47),
    PRODUCTIVE_ANAER_FOCUS((short) 48),
    PRODUCTIVE_ABOVE_TARGETS((short) 49),
    PEAKING_NO_RESULT((short) 50),
    PEAKING_BELOW_TARGETS((short) 51),
    PEAKING_AER_LOW_SHORT((short) 52),
    PEAKING_AER_HIGH_SHORT((short) 53),
    PEAKING_ANAER_SHORT((short) 54),
    PEAKING_BALANCED((short) 55),
    PEAKING_AER_LOW_FOCUS((short) 56),
    PEAKING_AER_HIGH_FOCUS((short) 57),
    PEAKING_ANAER_FOCUS((short) 58),
    PEAKING_ABOVE_TARGETS((short) 59),
    OVERREACHING_NO_RESULT((short) 60),
    OVERREACHING_BELOW_TARGETS((short) 61),
    OVERREACHING_AER_LOW_SHORT((short) 62),
    OVERREACHING_AER_HIGH_SHORT((short) 63),
    OVERREACHING_ANAER_SHORT((short) 64),
    OVERREACHING_BALANCED((short) 65),
    OVERREACHING_AER_LOW_FOCUS((short) 66),
    OVERREACHING_AER_HIGH_FOCUS((short) 67),
    OVERREACHING_ANAER_FOCUS((short) 68),
    OVERREACHING_ABOVE_TARGETS((short) 69),
    UNPRODUCTIVE_NO_RESULT((short) 70),
    UNPRODUCTIVE_BELOW_TARGETS((short) 71),
    UNPRODUCTIVE_AER_LOW_SHORT((short) 72),
    UNPRODUCTIVE_AER_HIGH_SHORT((short) 73),
    UNPRODUCTIVE_ANAER_SHORT((short) 74),
    UNPRODUCTIVE_BALANCED((short) 75),
    UNPRODUCTIVE_AER_LOW_FOCUS((short) 76),
    UNPRODUCTIVE_AER_HIGH_FOCUS((short) 77),
    UNPRODUCTIVE_ANAER_FOCUS((short) 78),
    UNPRODUCTIVE_ABOVE_TARGETS((short) 79),
    /**
     * 0xFF is 255, outside the 0 to 79 grid, so INVALID cannot collide with a real status.
     */
    INVALID((short) 0xFF);

    /**
     * fromCode and getCode read this; each constant's code is distinct.
     */
    protected short code;

    TrainingStatus2(short code) {
        this.code = code;
        return;
    }

    /**
     * Scans values() in declaration order: fromCode(45) returns PRODUCTIVE_BALANCED, a code such
     * as 80 or 254 returns INVALID, and 255 matches INVALID itself. A null code throws
     * NullPointerException, because it is unboxed for ==.
     */
    public static TrainingStatus2 fromCode(Short code) {
        for (TrainingStatus2 value : values()) {
            if (code == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return code;
    }

    /**
     * Returns the declared constant name, e.g. RECOVERY_BALANCED; a null value throws
     * NullPointerException.
     */
    public static String nameOf(TrainingStatus2 value) {
        return value.name();
    }
}
