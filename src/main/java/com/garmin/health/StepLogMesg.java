package com.garmin.health;

/**
 * StepLogMesg FIT message: the device's running step totals, one every interval seconds from the
 * message's timestamp; intervals of 0xFFF0 - 1 and 0xFFF0 - 2 flag a start and a single step total.
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class StepLogMesg extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int INTERVAL = 0;

    public static final int STEPS = 1;

    protected static final Message2 PROFILE =
        new Message2("step_log", ManufacturerRange.MFG_RANGE_MIN + 3);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("interval", INTERVAL, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("steps", STEPS, 134, 1.0, 0.0, "steps", false, BaseType.UINT32));
    }

    public StepLogMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, 65535));
    }

    public Integer getInterval() {
        return getFieldIntegerValue(INTERVAL, 0, 65535);
    }

    public int getNumValues() {
        return getNumFieldValues(STEPS, 65535);
    }

    public Long getSteps(int index) {
        return getFieldLongValue(STEPS, index, 65535);
    }
}
