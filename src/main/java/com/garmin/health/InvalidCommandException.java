/*
 * Checked exception carrying the rejected command byte, printed as signed decimal.
 */
package com.garmin.health;

public final class InvalidCommandException extends Exception {
    public InvalidCommandException(byte command) {
        super("Invalid command: " + command);
    }
}
