package com.garmin.health;

/** Enumeration of swim accessory. */
public enum SwimAccessory {
    /**
     * NONE is a real value, id 0, distinct from INVALID; a missing accessory is not the same as an
     * unknown one.
     */
    NONE((short) 0),
    SWIM_FINS((short) 1),
    SWIM_KICKBOARD((short) 2),
    SWIM_PADDLES((short) 3),
    SWIM_PULL_BUOY((short) 4),
    SWIM_SNORKEL((short) 5),
    INVALID((short) 0xff); // Invalid field.

    protected short id;

    private SwimAccessory(short id) {
        this.id = id;
    }

    /**
    * Accessor for getting Enum from an id
    * @param id
    * @return the SwimAccessory
    */
    public static SwimAccessory fromId(Short id) {
        for (SwimAccessory field : values()) {
            // The Short is unboxed, so a null id throws NullPointerException; any other unknown id
            // maps to INVALID.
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
    public static String toName(SwimAccessory field) {
        return field.name();
    }
}
