/*
 * The message is the error's string form, which is "null" when no error is given; getError returns
 * the error itself.
 */
package com.garmin.health;

/**
 * Thrown when a frame cannot be decoded; carries the {@link CodecError} that stopped it.
 */
public class DecodeException extends Exception {

    private final CodecError error;

    public DecodeException(CodecError error) {
        super(String.valueOf(error));
        this.error = error;
    }

    public CodecError getError() {
        return error;
    }
}
