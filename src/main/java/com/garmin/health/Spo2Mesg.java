/*
 * Wraps a decoded pulse-oximetry message and reads it by the field numbers above: one timestamp
 * and one interval, both at value index 0, plus a list of pulse_ox values. PROFILE is the static
 * field template, filled once when the class loads, and registers each field under the same
 * constant the getters read.
 */
package com.garmin.health;

/**
 * Spo2Mesg FIT message: pulse oximetry readings logged by the device, one every interval seconds
 * from the message's timestamp.
 * <p>
 * Its message number is the public FIT profile's hsa_spo2_data (305); its fields are numbered as
 * the profile's hsa_step_data and hsa_heart_rate_data number theirs: the processing interval 0, the
 * logged values after it.
 */
public class Spo2Mesg extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int INTERVAL = 0;

    public static final int PULSE_OX = 1;

    protected static final Message2 PROFILE =
        new Message2("hsa_spo2_data", 305);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("interval", INTERVAL, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("pulse_ox", PULSE_OX, 2, 1.0, 0.0, "%", false, BaseType.UINT8));
    }

    public Spo2Mesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Seconds between two readings; {@link Constants#INVALID_SPO2_INTERVAL} when not set.
     */
    public int getInterval() {
        Integer interval = getFieldIntegerValue(INTERVAL, 0, FieldDefinition.MAIN_FIELD);
        // A missing interval becomes a sentinel, so the int return never has to unbox a null.
        return interval == null ? Constants.INVALID_SPO2_INTERVAL : interval;
    }

    public int getNumPulseOx() {
        return getNumFieldValues(PULSE_OX, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Valid indexes run from 0 to getNumPulseOx() - 1; with interval 60, index 2 is the reading
     * taken 120 s after getTimestamp().
     */
    public Short getPulseOx(int index) {
        return getFieldShortValue(PULSE_OX, index, FieldDefinition.MAIN_FIELD);
    }
}
