package com.garmin.health;

/**
 * Defines the different profile types used publicly.
 *
 */
public enum ProfileType {
    /**
     * ********************** PRIMARY *************************.
     */
    PRIMARY((short) 0),

    /**
     * *********************** TRAINING ***********************.
     */
    TRAINING((short) 1),

    /**
     * *********************** CALENDAR ***********************.
     */
    CALENDAR((short) 2),

    /**
     * ********************** UNKNOWN *************************.
     */
    INVALID((short) 0xff),
    /**
     * 0xff is the sentinel code for INVALID. The other codes are 0 to 2.
     */
    ;

    /**
     * *********************** For converting primitive value. ***********************
     */

    protected short value;

    /**
     * get primitive value.
     * @return short primitive value
     */
    public short getValue() {
        return this.value;
    }

    ProfileType(short value) {
        this.value = value;
    }

    /**
     * A null argument fails when it is unboxed. A value that matches no constant returns INVALID.
     */
    public static ProfileType fromValue(Short val) {
        for (ProfileType e : values()) {
            if ((val == e.value)) {
                return e;
            }
        }
        return ProfileType.INVALID;
    }

    /**
     * Returns the string representation of this value.
     * @param inst Instance for which a string representation is desired.
     * @return the string representation of this value.
     */
    public static String nameOf(ProfileType inst) {
        return inst.name();
    }
}
