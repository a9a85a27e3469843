/*
 * Wraps a decoded message to read its timestamp field 253 as a GarminTime2; the static MESSAGE
 * profile describes only that field, under the name "monitoring" and number 55.
 */
package com.garmin.health;

/**
 * ActivityRecord FIT message.
 *
 * This class provides methods to read the fields of a monitoring message.
 */
public class ActivityRecord extends Message2 {

    /**
     * Timestamp, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIMESTAMP = 253;

    protected static final Message2 MESSAGE = new Message2("monitoring", 55);
    static {
        MESSAGE.addField(new FieldDefinition("timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public ActivityRecord(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }
}
