/*
 * Maps reset-phase codes 0 through 6 to constants; fromCode walks values() in declaration order
 * and returns INVALID, code 255, when nothing matches, so code 7 gives INVALID.
 */
package com.garmin.health;

public enum ResetPhase {

    BEFORE_WAKEUP_RESET((short)0),
    AFTER_WAKEUP_RESET((short)1),
    BEFORE_PRE_EXERCISE_RESET((short)2),
    BEFORE_POST_EXERCISE_RESET((short)3),
    AFTER_POST_EXERCISE_RESET((short)4),
    BEFORE_UPDATE_PARAMETERS_RESET((short)5),
    UPDATE_REALTIME_VARIABLES((short)6),
    INVALID((short)255);

    protected short code;

    ResetPhase(short val) {
        this.code = val;
    }

    public static ResetPhase fromCode(Short code) {
        for (ResetPhase type : values()) {
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }

    public short getCode(){
        return code;
    }

    /**
     * Returns the constant's Java name, for example AFTER_WAKEUP_RESET; a null argument throws
     * NullPointerException.
     */
    public static String nameOf(ResetPhase value){
        return value.name();
    }
}
