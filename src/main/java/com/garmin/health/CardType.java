/*
 * Maps each card-type code to its constant; fromCode returns INVALID for any code that matches
 * none, such as 2, and getCode returns the stored code.
 */
package com.garmin.health;

public enum CardType {

    CREDIT_CARD((short) 0),

    TRANSIT_CARD((short) 1),

    INVALID((short) 255);

    protected short code;

    CardType(short code) {
        this.code = code;
    }


    public static CardType fromCode(Short code) {
        for (CardType item : values()) {
            if (code == item.code) {
                return item;
            }
        }
        return INVALID;
    }


    public short getCode() {
        return this.code;
    }

    public static String nameOf(CardType item) {
        return item.name();
    }
}
