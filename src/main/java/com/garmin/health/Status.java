package com.garmin.health;

/**
 * Status FIT message.
 *
 * This class provides methods to read the fields of a stress_level message.
 */
public class Status extends Message2 {

    /**
     * Stress level time, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int STRESS_LEVEL_TIME = 1;

    protected static final Message2 STRESS_LEVEL = new Message2("stress_level", 227);
    static {
        STRESS_LEVEL.addField(new FieldDefinition("stress_level_time", 1, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public Status(Message2 message) {
        super(message);
    }

    public GarminTime2 getTime() {
        return timestampToDateTime(getFieldLongValue(STRESS_LEVEL_TIME, 0, 65535));
    }
}
