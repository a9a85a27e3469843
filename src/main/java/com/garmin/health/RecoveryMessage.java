/*
 * Maps short codes to named recovery messages. Each constant carries a fixed code from 0 to 46,
 * plus INVALID at 255. fromCode finds the constant by scanning values in order, and any code with
 * no matching constant maps to INVALID.
 */
package com.garmin.health;

public enum RecoveryMessage {
    UNKNOWN((short) 0),
    FOCUS_ON_RECOVERY((short) 1),
    TIME_TO_SLOW_DOWN((short) 2),
    LET_YOUR_BODY_RECOVER((short) 3),
    TIME_TO_RECHARGE((short) 4),
    TAKE_IT_EASY((short) 5),
    FOCUS_ON_SLEEP_PATTERNS((short) 6),
    LISTEN_TO_YOUR_BODY((short) 7),
    HIGH_RECOVERY_NEEDS((short) 8),
    RECOVERY_IN_PROGRESS((short) 9),
    BALANCE_YOUR_TRAINING_LOAD((short) 10),
    FOCUS_ON_ENERGY_LEVELS((short) 11),
    FIND_TIME_TO_RELAX((short) 12),
    FOCUS_ON_SLEEP_QUALITY((short) 13),
    WORKING_HARD((short) 14),
    TAKE_ON_THE_DAY((short) 15),
    BOOSTED_BY_GOOD_SLEEP((short) 16),
    BOOSTED_BY_LIGHTER_TRAINING((short) 17),
    GOOD_SLEEP_HISTORY((short) 18),
    FIND_TIME_TO_RECHARGE((short) 19),
    RECOVERED_AND_READY((short) 20),
    WELL_RESTED((short) 21),
    GOOD_SLEEP_LAST_NIGHT((short) 22),
    READY_FOR_THE_DAY((short) 23),
    BALANCE_STRESS_AND_RECOVERY((short) 24),
    WELL_RECOVERED((short) 25),
    EXCELLENT_RECOVERY((short) 26),
    WELL_RESTED_AND_RECOVERED((short) 27),
    RESTED_AND_READY((short) 28),
    ENERGIZED_BY_GOOD_SLEEP((short) 29),
    LOW_RECOVERY_NEEDS((short) 30),
    GOOD_RECOVERY((short) 31),
    PRIMED_FOR_PERFORMANCE((short) 32),
    READY_FOR_ACTION((short) 33),
    READY_TO_GO((short) 34),
    PRIMED_AND_READY((short) 35),
    AT_YOUR_BEST((short) 36),
    STAY_STRONG((short) 37),
    BELIEVE_IN_YOURSELF((short) 38),
    REACH_FOR_YOUR_GOALS((short) 39),
    GO_GET_IT((short) 40),
    TIME_TO_SHINE((short) 41),
    RECOVER_FROM_JET_LAG((short) 42),
    RELAX_WHILE_TRAVELING((short) 43),
    IMPROVED_BY_NAPPING((short) 44),
    BOOSTED_BY_NAPPING((short) 45),
    ENERGIZING_NAP((short) 46),
    INVALID((short) 255);
    
    /**
     * Set by each constant's constructor argument; getCode returns it and fromCode compares
     * against it.
     */
    protected short code;

    RecoveryMessage(short s) {
        this.code = s;
    }

    /**
     * The argument is unboxed, so it must not be null. Negative codes and 47 through 254 match
     * nothing and return INVALID, as does 255 itself; for example, fromCode((short) 9) gives
     * RECOVERY_IN_PROGRESS.
     */
    public static RecoveryMessage fromCode(Short sh) {
        for (RecoveryMessage recoveryMessage : values()) {
            if (sh.shortValue() == recoveryMessage.code) {
                return recoveryMessage;
            }
        }
        return INVALID;
    }

    public short getCode() {
        return this.code;
    }

    /**
     * Returns the constant's declared name, such as WELL_RESTED, not a display string.
     */
    public static String toName(RecoveryMessage recoveryMessage) {
        return recoveryMessage.name();
    }
}
