/*
 * Wraps an existing Message2 through the superclass constructor and exposes its timestamp. The
 * static MONITORING_INFO definition, named monitoring_info with number 103 and holding field 253,
 * is built once when the class loads.
 */
package com.garmin.health;

/**
 * Lap FIT message.
 *
 * This class provides methods to read the fields of a monitoring_info message.
 */
public class Lap extends Message2 {

    /**
     * Timestamp, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIMESTAMP = 253;

    protected static final Message2 MONITORING_INFO = new Message2("monitoring_info", 103);
    static {
        MONITORING_INFO.addField(new FieldDefinition("timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public Lap(Message2 message) {
        super(message);
    }

    /**
     * Reads field TIMESTAMP as a long and converts it into a GarminTime2 with timestampToDateTime.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }
}
