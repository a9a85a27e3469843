/*
 * Wraps a message for reading its timestamp and merging later records into it; the no-argument
 * constructor starts from MessageRegistry.createMessage(20), the same number the RECORD profile
 * uses.
 */
package com.garmin.health;

/**
 * BaseMessage FIT message.
 *
 * This class provides methods to read the fields of a record message.
 */
public class BaseMessage extends Message2 {

    /**
     * Timestamp, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIMESTAMP = 253;

    protected static final Message2 RECORD = new Message2("record", 20);
    static {
        RECORD.addField(new FieldDefinition("timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public BaseMessage() {
        super(MessageRegistry.createMessage(20));
    }

    public BaseMessage(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Takes over every field of the message, so this record holds the latest value of each field.
     */
    public void update(BaseMessage message) {
        // Nothing is removed, so a field the given message lacks keeps the value this record
        // already held.
        for (FieldDefinition field : message.getFields()) {
            addField(field);
        }
    }
}
