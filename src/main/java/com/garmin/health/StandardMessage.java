package com.garmin.health;

public final class StandardMessage extends DataSpecificException {
    /**
     * Instantiates a new Standard message.
     */
    public StandardMessage() {
        // Passes the fixed pair 1 and 2 to the superclass constructor.
        super(1, 2);
    }
}
