/*
 * Wraps a copy of any message and exposes field 253 as a time through timestampToDateTime.
 * BLOOD_PRESSURE is a static profile of message 51 holding only that timestamp field, base type
 * 134, in seconds.
 */
package com.garmin.health;

/**
 * PayloadMesg FIT message.
 *
 * This class provides methods to read the fields of a blood_pressure message.
 */
public class PayloadMesg extends Message2 {

    /**
     * Timestamp, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIMESTAMP = 253;

    protected static final Message2 BLOOD_PRESSURE = new Message2("blood_pressure", 51);
    static {
        BLOOD_PRESSURE.addField(new FieldDefinition("timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public PayloadMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        // An absent timestamp passes through as null.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }
}
