/*
 * Typed view over a copied message that reads field 253 and converts its seconds through
 * timestampToDateTime. SESSION is a static profile of message 18 declaring only that field.
 */
package com.garmin.health;

/**
 * MessageEvent2 FIT message.
 *
 * This class provides methods to read the fields of a session message.
 */
public class MessageEvent2 extends Message2 {

    /**
     * Timestamp, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIMESTAMP = 253;

    protected static final Message2 SESSION = new Message2("session", 18);
    static {
        SESSION.addField(new FieldDefinition("timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public MessageEvent2(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        // A message without field 253 yields null rather than throwing.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }
}
