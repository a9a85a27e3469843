package com.garmin.health;

/**
 * StressMesg FIT message: stress scores logged by the device, one every interval seconds from the
 * message's timestamp.
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class StressMesg extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int INTERVAL = 0;

    public static final int STRESS = 1;

    protected static final Message2 PROFILE =
        new Message2("stress_log", ManufacturerRange.MFG_RANGE_MIN + 6);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("interval", INTERVAL, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("stress", STRESS, 1, 1.0, 0.0, "", false, BaseType.SINT8));
    }

    public StressMesg(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, 65535));
    }

    /**
     * Seconds between two scores; {@link Constants#INVALID_NUMBER} when not set.
     */
    public int getSampleInterval() {
        Integer interval = getFieldIntegerValue(INTERVAL, 0, 65535);
        return interval == null ? Constants.INVALID_NUMBER : interval;
    }

    public int getStressCount() {
        return getNumFieldValues(STRESS, 65535);
    }

    public Byte getStress(int index) {
        return getFieldByteValue(STRESS, index, 65535);
    }
}
