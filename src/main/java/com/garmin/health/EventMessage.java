package com.garmin.health;

/**
 * EventMessage FIT message.
 *
 * This class provides methods to read the fields of a spo2_data message.
 */
public class EventMessage extends Message2 {

    protected static final Message2 SPO2_DATA = new Message2("spo2_data", 269);
    static {
    }

    public EventMessage(Message2 message) {
        super(message);
    }
}
