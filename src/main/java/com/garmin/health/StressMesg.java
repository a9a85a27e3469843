/*
 * Wraps a decoded stress message and exposes its timestamp, sample interval and list of scores by
 * the field numbers above, reading timestamp and interval at value index 0. PROFILE is the static
 * field template, filled once when the class loads.
 */
package com.garmin.health;

/**
 * StressMesg FIT message: stress scores logged by the device, one every interval seconds from the
 * message's timestamp.
 * <p>
 * Its message number is the public FIT profile's hsa_stress_data (306); its fields are numbered as
 * the profile's hsa_step_data and hsa_heart_rate_data number theirs: the processing interval 0, the
 * logged values after it.
 */
public class StressMesg extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int INTERVAL = 0;

    public static final int STRESS = 1;

    protected static final Message2 PROFILE =
        new Message2("hsa_stress_data", 306);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("interval", INTERVAL, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("stress", STRESS, 1, 1.0, 0.0, "", false, BaseType.SINT8));
    }

    public StressMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Seconds between two scores; {@link Constants#INVALID_NUMBER} when not set.
     */
    public int getSampleInterval() {
        Integer interval = getFieldIntegerValue(INTERVAL, 0, FieldDefinition.MAIN_FIELD);
        // Uses Constants.INVALID_NUMBER, not the INVALID_SPO2_INTERVAL that Spo2Mesg uses, so the
        // two sentinels need not be equal.
        return interval == null ? Constants.INVALID_NUMBER : interval;
    }

    public int getStressCount() {
        return getNumFieldValues(STRESS, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Scores are SINT8 and read as Byte, so negative values keep their sign; valid indexes run
     * from 0 to getStressCount() - 1, and with interval 180, index 2 is 360 s after the timestamp.
     */
    public Byte getStress(int index) {
        return getFieldByteValue(STRESS, index, FieldDefinition.MAIN_FIELD);
    }
}
