/*
 * Enumerates the modes OFF, ON, AUTO and SYSTEM under codes 0 to 3, with INVALID at 255 as the
 * fallback.
 */
package com.garmin.health;

public enum OnOffAutoMode
{
    OFF((short)0),
    ON((short)1),
    AUTO((short)2),
    SYSTEM((short)3),
    INVALID((short)255);

    protected short value;

    OnOffAutoMode(short value) {
        this.value = value;
    }

    /**
     * A null argument cannot be unboxed; a code such as 4 yields INVALID.
     */
    public static OnOffAutoMode fromValue(Short value) {
        for (OnOffAutoMode m : values()) {
            if (value == m.value) {
                return m;
            }
        }
        return INVALID;
    }

    public short getValue() {
        return value;
    }

    public static String toName(OnOffAutoMode value) {
        return value.name();
    }
}
