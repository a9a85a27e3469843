package com.garmin.health;

/**
 * This enum details the express card states that the watch can be in
 */
public enum ExpressCardState {
    /**
     * The express card mode is enabled and powered on
     */
    EXPRESS_ON((short) 0),

    /**
     * The express card mode is enabled but powered off
     */
    EXPRESS_OFF((short) 1),

    /**
     * NFC chip is enabled/configured as supporting Express Cards
     */
    IS_EXPRESS_CARD((short) 2),

    /**
     * NFC chip is configured as not supporting Express Cards
     */
    NOT_EXPRESS_CARD((short) 3),

    /**
     * An invalid express card state.
     */
    INVALID((short) 255);

    /**
     * The code is mutable and protected, so subclasses and classes in this package can change it.
     * fromValue reads the current value.
     */
    protected short code;

    private ExpressCardState(short code) {
        this.code = code;
    }

    /**
     * The Short is unboxed for the comparison, so a null code throws. An unknown code maps to
     * INVALID.
     */
    public static ExpressCardState fromValue(Short code) {
        for(ExpressCardState value : ExpressCardState.values()) {
            if (code == value.code) {
                return value;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return code;
    }

    public static String toName(ExpressCardState ecs) {
        return ecs.name();
    }
}
