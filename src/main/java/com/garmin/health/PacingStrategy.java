package com.garmin.health;

/** Enumeration of pacing strategies. */
public enum PacingStrategy {
    COURSE_PACE_ELEVATION_DISTANCE((short) 0),
    COURSE_PACE_USER_DISTANCE((short) 1),
    USER_PACE_USER_DISTANCE((short) 2),
    PACE_STRATEGY_AND_TOTAL_TIME_PACE_USER_DISTANCE((short) 3),
    /**
     * The 0xff id is kept apart from the real strategies 0 to 3, so new strategies can take 4
     * onward without clashing.
     */
    INVALID((short) 0xff); // Invalid

    protected short id;

    private PacingStrategy(short id) {
        this.id = id;
    }

    /**
    * Accessor for getting Enum from an id
    * @param id
    * @return the PacingStrategy
    */
    public static PacingStrategy fromId(Short id) {
        for (PacingStrategy field : values()) {
            // The Short is unboxed here, so a null id throws NullPointerException; unmatched ids
            // return INVALID.
            if (id == field.getId()) {
                return field;
            }
        }
        return INVALID;
    }

    /**
    * Accessor for id field
    * @return the id
    */
    public short getId() {
        return id;
    }

    /**
    * Accessor for name field
    * @param field
    * @return the name
    */
    public static String toName(PacingStrategy field) {
        return field.name();
    }
}
