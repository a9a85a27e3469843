/*
 * Wraps an already-decoded Message2 and reads its fields by number. Single-valued fields come from
 * value index 0 of the main field, while heart rates are a multi-valued field read one index at a
 * time. PROFILE is one static layout shared by all instances, and the static block fills it once
 * when the class loads. Getters and layout use the same number constants, which keeps them in
 * step.
 */
package com.garmin.health;

/**
 * HeartRateMesg FIT message: heart rates logged by the device, one every interval seconds from the
 * message's timestamp.
 * <p>
 * Its message and field numbers are the public FIT profile's hsa_heart_rate_data (308:
 * processing_interval 0, status 1, heart_rate 2).
 */
public class HeartRateMesg extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int INTERVAL = 0;

    public static final int STATUS = 1;

    public static final int HEART_RATE = 2;

    protected static final Message2 PROFILE =
        new Message2("hsa_heart_rate_data", 308);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("interval", INTERVAL, 2, 1.0, 0.0, "s", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("status", STATUS, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("heart_rate", HEART_RATE, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
    }

    public HeartRateMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        // The raw value is read as a long and handed to timestampToDateTime, which turns it into
        // the returned GarminTime2.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Seconds between two heart rates of the message.
     */
    public Short getInterval() {
        return getFieldShortValue(INTERVAL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * 1 when the heart rate was locked, any other value while searching.
     */
    public Short getStatus() {
        return getFieldShortValue(STATUS, 0, FieldDefinition.MAIN_FIELD);
    }

    public int getCount() {
        return getNumFieldValues(HEART_RATE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Valid indexes run from 0 to getCount() - 1. For example, a count of 4 allows heartRateAt(0)
     * through heartRateAt(3).
     */
    public Short heartRateAt(int index) {
        return getFieldShortValue(HEART_RATE, index, FieldDefinition.MAIN_FIELD);
    }
}
