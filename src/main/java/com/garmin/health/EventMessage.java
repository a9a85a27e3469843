/*
 * Wraps a decoded Message2; the jump profile, number 285, gets no fields, and the class offers no
 * getters.
 */
package com.garmin.health;

/**
 * EventMessage FIT message.
 *
 * This class provides methods to read the fields of a jump message.
 */
public class EventMessage extends Message2 {

    protected static final Message2 JUMP = new Message2("jump", 285);
    static {
    }

    public EventMessage(Message2 message) {
        super(message);
    }
}
