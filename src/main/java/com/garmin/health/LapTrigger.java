package com.garmin.health;

/**
 * Defines how lap is triggered.
 */
public enum LapTrigger {
    /** Lap was triggered by manually pushing the lap button */
    MANUAL((short) 0),
    /** Lap was triggered at timed intervals */
    TIME((short) 1),
    /** Lap was triggered at set distances */
    DISTANCE((short) 2),
    /** Lap was set at the start of a position change */
    POSITION_START((short) 3),
    /** Lap was set for a position lap */
    POSITION_LAP((short) 4),
    /** Lap was triggered for a position waypoint */
    POSITION_WAYPOINT((short) 5),
    /** Lap was triggered for a position marked location */
    POSITION_MARKED((short) 6),
    /** Lap was set at the end of a session. */
    SESSION_END((short) 7),
    /** Lap was set for fitness equipment. */
    FITNESS_EQUIPMENT((short) 8),
    /** Lap was triggered when a certain heart rate is reached */
    HEART_RATE((short) 9),
    /** Lap was triggered when a certain power is reached */
    POWER((short) 10),
    /** Lap was triggered when a certain number of calories are burned */
    CALORIES((short) 11),
    /** Lap was triggered when a break is taken */
    PAUSE((short) 12),
    /** Lap was triggered when a downhill descent is started */
    DOWNHILL_RUN((short) 13),
    /** Lap was triggered when repetition counting is started */
    REP_COUNTING_START((short) 14),
    /** Lap was triggered when repetition counting is stopped */
    REP_COUNTING_STOP((short) 15),
    /** Lap was triggered when a step is manually restarted */
    WORKOUT_STEP_MANUAL_RESTART((short) 16),
    /** Lap was triggered while manually stopping a set */
    SET_STOP((short) 17),
    /** Lap was triggered while manually stopping a rep */
    REP_STOP((short) 18),
    /** Lap was triggered while following a polyline */
    POLYLINE((short) 19),
    /** Lap was triggered when the current repeat is exited */
    EXIT_CURRENT_REPEAT((short) 20),
    /** Lap was triggered when the previous step is entered manually */
    WORKOUT_STEP_PREVIOUS((short) 21),

    /**
     * Catch-all value for codes that match no constant.
     */
    INVALID((short) 0xFF)
    ;

    protected short code;

    /**
     * Constructs a LapTrigger with the specified code.
     *
     * @param code Target code for the LapTrigger.
     */
    LapTrigger(short code) {
        this.code = code;
    }

    /**
     * Obtain the LapTrigger with the given code.
     *
     * @param code Code of the desired LapTrigger.
     * @return The LapTrigger for the specified code.
     */
    public static LapTrigger fromCode(final Short code) {
        for (LapTrigger enumVal : LapTrigger.values()) {
            if (code == enumVal.code) {
                return enumVal;
            }
        }

        return INVALID;
    }

    /**
     * Returns the integer code for a LapTrigger.
     *
     * @return The code for the specified LapTrigger
     */
    public short getCode() {
        return this.code;
    }

    /**
     * Obtain the String name of the given LapTrigger.
     *
     * @param value A LapTrigger.
     * @return The string name for the provided LapTrigger argument.
     */
    public static String nameOf(LapTrigger value) {
        return value.name();
    }

}
