/*
 * Wraps a decoded message to read one time field: getTime takes field 9 at value index 0 and
 * converts it with timestampToDateTime. The static WEATHER_CONDITIONS template, numbered 128,
 * registers that field under the literal 9, which has to stay equal to OBSERVED_AT_TIME.
 */
package com.garmin.health;

/**
 * Status FIT message.
 *
 * This class provides methods to read the fields of a weather_conditions message.
 */
public class Status extends Message2 {

    /**
     * Observed at time, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int OBSERVED_AT_TIME = 9;

    protected static final Message2 WEATHER_CONDITIONS = new Message2("weather_conditions", 128);
    static {
        WEATHER_CONDITIONS.addField(new FieldDefinition("observed_at_time", 9, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public Status(Message2 message) {
        super(message);
    }

    public GarminTime2 getTime() {
        return timestampToDateTime(getFieldLongValue(OBSERVED_AT_TIME, 0, FieldDefinition.MAIN_FIELD));
    }
}
