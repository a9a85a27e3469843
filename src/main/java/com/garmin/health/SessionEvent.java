/*
 * Reads messages of type "event", number 21, whose only described field is the timestamp, field
 * 253, in seconds.
 */
package com.garmin.health;

/**
 * SessionEvent FIT message.
 *
 * This class provides methods to read the fields of a event message.
 */
public class SessionEvent extends Message2 {

    /**
     * Timestamp, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIMESTAMP = 253;

    /**
     * Shared definition of the message, filled by the static block below; each instance wraps a
     * decoded Message2 instead.
     */
    protected static final Message2 EVENT = new Message2("event", 21);
    static {
        EVENT.addField(new FieldDefinition("timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public SessionEvent(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        // Reads the main value at index 0 of field 253 and converts it with timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }
}
