package com.garmin.health;

/**
 * The TurnDirection enum holds the possible turn direction codes.
 */
public enum TurnDirection {
    HARD_LEFT ((short) 0),
    LEFT ((short) 1),
    CENTER ((short) 2),
    RIGHT ((short) 3),
    HARD_RIGHT ((short) 4),
    INVALID ((short) 255);

    /**
     * The protected member variable used to store the enum value's code.
     */
    protected short code;

    /**
     * A private TurnDirection constructor to initialize the code member variable of a TurnDirection enum value.
     *
     * @param code the code to set
     */
    private TurnDirection (short code) {
        this.code = code;
    }

    /**
     * Returns the corresponding TurnDirection enum value for the code passed in.
     *
     * @param code the code to match when finding the corresponding TurnDirection enum value
     *
     * @return the corresponding TurnDirection enum value
     */
    public static TurnDirection fromCode (Short code) {
        // A null code throws NullPointerException on unboxing. An unknown code yields INVALID.
        TurnDirection retVal = INVALID;
        for (TurnDirection turnDirection : TurnDirection.values()) {
            if (code == turnDirection.getCode()) {
                retVal = turnDirection;
                break;
            }
        }

        return retVal;
    }

    /**
     * A getter to return the code member variable of a TurnDirection enum value.
     *
     * @return the enum value's code
     */
    public short getCode () {
        return code;
    }

    /**
     * Returns the name of the TurnDirection that was passed in.
     *
     * @param turnDirection the TurnDirection that has its name needed
     *
     * @return the name of the TurnDirection that was passed in
     */
    public static String toName(TurnDirection turnDirection) {
        return turnDirection.name();
    }
}
