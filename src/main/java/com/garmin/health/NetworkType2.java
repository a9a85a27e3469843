/*
 * Maps short codes 0 to 3 and 255 to network types and back; fromValue tries each constant in
 * declaration order and returns INVALID for any code it does not match.
 */
package com.garmin.health;

/**
 * Network Type Enumeration
 */
public enum NetworkType2 {
    PUBLIC((short)0),
    ANTPLUS((short)1),
    ANTFS((short)2),
    PRIVATE((short)3),
    INVALID((short)255);

    protected short value;

    NetworkType2(short value) {
        this.value = value;
    }

    public static NetworkType2 fromValue(Short value) {
        for (NetworkType2 networkType2 : NetworkType2.values()) {
            // The Short is unboxed for this test, so passing null throws instead of giving
            // INVALID.
            if (value == networkType2.value) {
                return networkType2;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(NetworkType2 networkType) {
        return networkType.name();
    }
}
