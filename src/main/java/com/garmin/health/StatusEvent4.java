/*
 * Wraps a decoded message to read its timestamp, field 253 at value index 0, converted by
 * timestampToDateTime. The static LAP template, numbered 19, registers that field under the
 * literal 253, which has to stay equal to TIMESTAMP.
 */
package com.garmin.health;

/**
 * StatusEvent4 FIT message.
 *
 * This class provides methods to read the fields of a lap message.
 */
public class StatusEvent4 extends Message2 {

    /**
     * Timestamp, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIMESTAMP = 253;

    protected static final Message2 LAP = new Message2("lap", 19);
    static {
        LAP.addField(new FieldDefinition("timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public StatusEvent4(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }
}
