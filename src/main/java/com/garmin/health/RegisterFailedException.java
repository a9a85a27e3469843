/*
 * Checked IOException subtype for failed registration; its four constructors forward the message
 * and cause unchanged to IOException.
 */
package com.garmin.health;

import java.io.IOException;

public class RegisterFailedException extends IOException {

    public RegisterFailedException() {
    }

    public RegisterFailedException(String message) {
        super(message);
    }

    public RegisterFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public RegisterFailedException(Throwable cause) {
        super(cause);
    }
}
