/*
 * Maps the codes 0 through 9 to shotgun discipline constants and back; fromCode checks each
 * constant in turn and returns INVALID, code 255, for anything else, such as 10.
 */
package com.garmin.health;

public enum ShotgunDiscipline {

    CYLINDER((short)0),
    SKEET((short)1),
    IMPROVED_CYLINDER((short)2),
    LIGHT_MODIFIED((short)3),
    MODIFIED((short)4),
    IMPROVED_MODIFIED((short)5),
    LIGHT_FULL((short)6),
    FULL((short)7),
    EXTRA_FULL((short)8),
    SUPER_FULL((short)9),
    INVALID((short)255);

    protected short code;

    ShotgunDiscipline(short val) {
        this.code = val;
    }

    public static ShotgunDiscipline fromCode(Short code) {
        for (ShotgunDiscipline type : values()) {
            // Comparing a null Short here throws NullPointerException.
            if (code == type.code) {
                return type;
            }
        }
        return INVALID;
    }

    public short getCode(){
        return code;
    }

    public static String nameOf(ShotgunDiscipline value){
        return value.name();
    }
}
