/*
 * Names the screen element kinds by codes 0 to 5. fromValue returns the constant whose code equals
 * id and INVALID (255) for any other, for example 6.
 */
package com.garmin.health;

public enum ScreenElementType {
    SELECT_ONE((short)0),
    SELECT_MULTIPLE((short)1),
    NUMBER((short)2),
    STRING((short)3),
    BAR_GRAPH((short)4),
    TEXT_PAGE((short)5),
    INVALID((short)255);

    protected short value;

    ScreenElementType(short value) {
        this.value = value;
    }

    /**
     * Convert from a short value to a ScreenElementType enum value.
     */
    public static ScreenElementType fromValue(Short id) {

        for (ScreenElementType item : values()) {
            // id is unboxed for the comparison, so null throws NullPointerException.
            if (id == item.value) {
                return item;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String describe(ScreenElementType item) {
        return item.name();
    }

}
