/*
 * Maps short codes 0 to 3 and 255 to connection modes and back; fromValue scans each constant in
 * declaration order and falls back to INVALID for any unmatched code, for example 9.
 */
package com.garmin.health;

/**
 * Connection Mode Enumeration
 */
public enum ConnectionMode2 {
    NONE((short)0),
    ANT((short)1),
    SNS((short)2),
    SMART((short)3),
    INVALID((short)255);

    protected short value;

    ConnectionMode2(short value) {
        this.value = value;
    }

    public static ConnectionMode2 fromValue(Short value) {
        for (ConnectionMode2 connectionMode : ConnectionMode2.values()) {
            // Comparing unboxes the Short, so a null argument throws rather than returning
            // INVALID.
            if (value == connectionMode.value) {
                return connectionMode;
            }
        }

        return INVALID;
    }

    public short getValue() {
        return this.value;
    }

    public static String nameOf(ConnectionMode2 connectionMode) {
        return connectionMode.name();
    }
}
