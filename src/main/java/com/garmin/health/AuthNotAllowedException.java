/*
 * SessionException with a fixed message, the number 2 and null remaining arguments.
 */
package com.garmin.health;

public final class AuthNotAllowedException extends SessionException {
    public AuthNotAllowedException() {
        super("Device initiated Acme Auth when not allowed", null, 2, null);
    }
}
