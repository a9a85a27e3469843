/*
 * Reads a beat-to-beat interval message: the timestamp plus getTimeOffset place the first beat,
 * getBbiCount and getBbi walk the intervals, and getTimeDeltas gives the spacing of later beats.
 * With timestamp T, offset 250 and deltas 800 and 790, beats fall at T+250 ms, T+1050 ms and
 * T+1840 ms.
 */
package com.garmin.health;

/**
 * BbiMessage FIT message: beat-to-beat intervals logged by the device, the first beat at the
 * message's timestamp plus its offset, each later one its time delta after the one before; a zero
 * interval is no beat.
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class BbiMessage extends Message2 {

    public static final int TIMESTAMP = 253;

    public static final int TIME_OFFSET = 0;

    public static final int BBI = 1;

    public static final int TIME_DELTA = 2;

    /**
     * The profile numbers its fields with the constants above, the same numbers the getters read;
     * all but the timestamp are UINT16 values in milliseconds.
     */
    protected static final Message2 PROFILE =
        new Message2("bbi", ManufacturerRange.MFG_RANGE_MIN + 14);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("time_offset", TIME_OFFSET, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("bbi", BBI, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("time_delta", TIME_DELTA, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
    }

    public BbiMessage(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Milliseconds from the timestamp to the first beat; 0 when not set.
     */
    public Integer getTimeOffset() {
        Integer offset = getFieldIntegerValue(TIME_OFFSET, 0, FieldDefinition.MAIN_FIELD);
        // The 0 default spares callers a null check: a missing offset puts the first beat at the
        // timestamp.
        return offset == null ? 0 : offset;
    }

    public int getBbiCount() {
        return getNumFieldValues(BBI, FieldDefinition.MAIN_FIELD);
    }

    public Integer getBbi(int index) {
        return getFieldIntegerValue(BBI, index, FieldDefinition.MAIN_FIELD);
    }

    public Integer[] getTimeDeltas() {
        return getFieldIntegerValues(TIME_DELTA, FieldDefinition.MAIN_FIELD);
    }
}
