/*
 * Maps codes 0 to 50 to status constants, and 255 to INVALID; getValue converts back the other
 * way. fromShort scans the constants in declaration order. An unknown code such as 51 therefore
 * costs a full pass before the method falls back to INVALID.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public enum TrainingStatus3 {          
    NONE((short) 0), 
    BODY_BATTERY_RECHARGE((short) 1), 
    RESTFUL_PERIOD((short) 2), 
    LONG_RESTFUL_PERIOD((short) 3), 
    STRESSFUL_PERIOD((short) 4), 
    NEED_A_LITTLE_BREAK((short) 5), 
    TRY_TO_RELAX((short) 6), 
    RESTFUL_NAP((short) 7), 
    NAP((short) 8), 
    EASY_AEROBIC((short) 9), 
    MAINTAINING_AEROBIC((short) 10), 
    IMPROVING_AEROBIC((short) 11), 
    HIGHLY_IMPROVING_AEROBIC((short) 12), 
    OVERREACHING_AEROBIC((short) 13), 
    EASY_RECOVERY((short) 14), 
    EASY_AEROBIC_BASE((short) 15), 
    MAINTAINING_AEROBIC_BASE((short) 16), 
    IMPROVING_AEROBIC_BASE((short) 17), 
    IMPROVING_AEROBIC_ENDURANCE((short) 18), 
    HIGHLY_IMPROVING_AEROBIC_ENDURANCE((short) 19), 
    OVERREACHING_AEROBIC_ENDURANCE((short) 20), 
    IMPROVING_LACTATE_THRESHOLD((short) 21), 
    HIGHLY_IMPROVING_LACTATE_THRESHOLD((short) 22), 
    OVERREACHING_LACTATE_THRESHOLD((short) 23), 
    IMPROVING_VO2MAX((short) 24), 
    HIGHLY_IMPROVING_VO2MAX((short) 25), 
    OVERREACHING_VO2MAX((short) 26), 
    NO_AEROBIC_EFFECT((short) 27), 
    MAINTAINING_LACTATE_THRESHOLD((short) 28), 
    MAINTAINING_VO2MAX((short) 29), 
    MAINTAINING_TEMPO((short) 30), 
    IMPROVING_TEMPO((short) 31), 
    HIGHLY_IMPROVING_TEMPO((short) 32), 
    OVERREACHING_TEMPO((short) 33), 
    NO_ANAEROBIC_EFFECT((short) 34), 
    MAINTAINING_ANAEROBIC_FITNESS((short) 35), 
    IMPROVING_ANAEROBIC_FITNESS((short) 36), 
    HIGHLY_IMPROVING_ANAEROBIC_FITNESS((short) 37), 
    OVERREACHING((short) 38), 
    EASY_SPEED((short) 39), 
    MAINTAINING_SPEED((short) 40), 
    MAINTAINING_ANAEROBIC_POWER((short) 41), 
    IMPROVING_ANAEROBIC_POWER_AND_CAPACITY((short) 42), 
    VERY_EASY_SPEED((short) 43), 
    MAINTAINING_ANAEROBIC_BASE_AND_ECONOMY((short) 44), 
    IMPROVING_ANAEROBIC_BASE_AND_ECONOMY((short) 45), 
    IMPROVING_ANAEROBIC_CAPACITY_AND_SPEED((short) 46), 
    HIGHLY_IMPROVING_ANAEROBIC_CAPACITY_AND_SPEED((short) 47), 
    HIGHLY_IMPROVING_ANAEROBIC_BASE_AND_ECONOMY((short) 48), 
    MINOR_ANAEROBIC_EFFECT((short) 49), 
    OVERREACHING_SPEED((short) 50), 
    /**
     * fromShort also returns INVALID on a miss, so a caller cannot tell a stored 255 from an
     * unknown code by the result alone.
     */
    INVALID((short) 255);

    protected short value;

    TrainingStatus3(short value) {
        this.value = value;
    }

    public static TrainingStatus3 fromShort(Short aShort) {
        // values() returns a new array on each call, so each lookup allocates and checks up to 52
        // constants.
        for (TrainingStatus3 value : TrainingStatus3.values()) {
            // Comparing with the boxed aShort unboxes it, so null throws NullPointerException
            // instead of returning INVALID.
            if (aShort == value.value) {
                return value;
            }
        }

        return INVALID;
    }

    @SuppressWarnings("unused")
    public short getValue() {
        return value;
    }
    
    @SuppressWarnings("unused")
    public static String nameOf(TrainingStatus3 x) {
        // Returns the constant's declared name, for example OVERREACHING_SPEED for code 50. A null
        // x throws NullPointerException.
        return x.name();
    }
}
