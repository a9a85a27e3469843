/*
 * Converts workout intensity codes 0 through 7 to constants; fromCode returns INVALID, code 255,
 * when no constant carries the code, so 8 maps to INVALID.
 */
package com.garmin.health;

public enum WorkoutIntensity {

    ACTIVE((short)0),
    REST((short)1),
    WARMUP((short)2),
    COOLDOWN((short)3),
    RECOVERY((short)4),
    INTERVAL((short)5),
    OTHER((short)6),
    MAIN((short)7),
    INVALID((short)255);

    protected short code;

    WorkoutIntensity(short val) {
        this.code = val;
    }

    public static WorkoutIntensity fromCode(Short code) {
        for (WorkoutIntensity type : values()) {
            // The Short is unboxed for this comparison, so null input throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }

    public short getCode(){
        return code;
    }

    public static String nameOf(WorkoutIntensity value){
        return value.name();
    }
}
