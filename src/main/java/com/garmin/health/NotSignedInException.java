package com.garmin.health;

/**
 * An exception that is thrown when the user is not signed in and there is no environment
 * passed to the analytics configuration
 */
public final class NotSignedInException extends Exception {
    /**
     * Fixed message; no cause or detail can be attached.
     */
    public NotSignedInException() {
        super("User not signed in and no environment available");
    }
}
