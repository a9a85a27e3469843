/*
 * Wraps a decoded step-data message: getTimestamp and getInterval read value index 0 of their
 * fields, while getNumValues and getSteps walk the list of step totals. PROFILE, the static field
 * template built once at class load, uses the same constants the getters read.
 */
package com.garmin.health;

/**
 * StepLogMesg FIT message: the device's running step totals, one every interval seconds from the
 * message's timestamp; intervals of 0xFFF0 - 1 and 0xFFF0 - 2 flag a start and a single step total.
 * <p>
 * Its message and field numbers are the public FIT profile's hsa_step_data (304:
 * processing_interval 0, steps 1).
 */
public class StepLogMesg extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int INTERVAL = 0;

    public static final int STEPS = 1;

    protected static final Message2 PROFILE =
        new Message2("hsa_step_data", 304);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("interval", INTERVAL, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("steps", STEPS, 134, 1.0, 0.0, "steps", false, BaseType.UINT32));
    }

    public StepLogMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Returns the boxed Integer, so an unset interval comes back as null rather than as a
     * sentinel, unlike Spo2Mesg and StressMesg.
     */
    public Integer getInterval() {
        return getFieldIntegerValue(INTERVAL, 0, FieldDefinition.MAIN_FIELD);
    }

    public int getNumValues() {
        return getNumFieldValues(STEPS, FieldDefinition.MAIN_FIELD);
    }

    /**
     * UINT32 totals are read as Long so values above Integer.MAX_VALUE fit; with interval 60,
     * index 3 is the total 180 s after the timestamp.
     */
    public Long getSteps(int index) {
        return getFieldLongValue(STEPS, index, FieldDefinition.MAIN_FIELD);
    }
}
