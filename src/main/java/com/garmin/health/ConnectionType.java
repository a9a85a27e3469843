/*
 * fromValue maps 0 to PAIRING and 1 to PERSISTENT; any other code, 0xFF included, gives INVALID,
 * and a null code fails on unboxing.
 */
package com.garmin.health;

public enum ConnectionType {
    PAIRING((short) 0),
    PERSISTENT((short) 1),
    INVALID((short) 0xFF);

    protected short value;

    private ConnectionType(short value) {
        this.value = value;
    }

    public static ConnectionType fromValue(Short value) {
        for (ConnectionType type : ConnectionType.values()) {
            if (value == type.value) {
                return type;
            }
        }
        return INVALID;
    }
}
