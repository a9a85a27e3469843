package com.garmin.health;

/**
 * PayloadMesg FIT message.
 *
 * This class provides methods to read the fields of a hr message.
 */
public class PayloadMesg extends Message2 {

    /**
     * Timestamp, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIMESTAMP = 253;

    protected static final Message2 HR = new Message2("hr", 132);
    static {
        HR.addField(new FieldDefinition("timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public PayloadMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, 65535));
    }
}
