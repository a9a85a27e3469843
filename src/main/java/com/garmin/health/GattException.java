/*
 * Constructors without a status store Integer.MIN_VALUE, which getStatus() then returns, so
 * callers can tell a missing status from a real one. A cause, when given, goes to IOException.
 */
package com.garmin.health;

import java.io.IOException;

/**
 * Exception thrown when a GATT operation fails; carries the GATT status when the stack gave one.
 */
public class GattException extends IOException {

    private final int status;

    public GattException(String message) {
        super(message);
        this.status = Integer.MIN_VALUE;
    }

    public GattException(String message, int status) {
        super(message);
        this.status = status;
    }

    public GattException(String message, Throwable cause) {
        super(message, cause);
        this.status = Integer.MIN_VALUE;
    }

    public int getStatus() {
        return status;
    }
}
