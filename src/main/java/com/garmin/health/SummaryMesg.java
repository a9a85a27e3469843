/*
 * Wraps a decoded message to read its timestamp, field 253 at value index 0, through
 * timestampToDateTime. The static SEGMENT_LAP template, numbered 142, registers that field under
 * the literal 253, which has to stay equal to TIMESTAMP.
 */
package com.garmin.health;

/**
 * SummaryMesg FIT message.
 *
 * This class provides methods to read the fields of a segment_lap message.
 */
public class SummaryMesg extends Message2 {

    /**
     * Timestamp, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIMESTAMP = 253;

    protected static final Message2 SEGMENT_LAP = new Message2("segment_lap", 142);
    static {
        SEGMENT_LAP.addField(new FieldDefinition("timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public SummaryMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }
}
