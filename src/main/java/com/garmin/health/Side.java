package com.garmin.health;

/**
 * Class enumerates the possible device sides for multiple component devices. These are used
 * to identify which sensor / component data came from.
 */
public enum Side {
    RIGHT((short) 0x0000),
    LEFT((short) 0x0001),
    INVALID((short) 0x00FF);

    protected short code;

    private Side(short code) {
        this.code = code;
    }

    /**
     * A null code throws NullPointerException on unboxing; an unknown code gives INVALID.
     */
    public static Side fromCode(Short code) {
        for ( Side value : values() ) {
            if ( code == value.code ) {
                return value;
            }
        }

        return INVALID;
    }

    public short getCode() {
        return code;
    }

    public static String toName(Side side) {
        return side.name();
    }
}
