/*
 * Typed view over message number 116, bridge_temp_cal, whose offset and num_samples fields both
 * hold several values. The static template defines four fields. Instances come from
 * MessageRegistry or wrap a given Message2, and each accessor passes a number constant to
 * Message2's read and write helpers for the main field.
 */
package com.garmin.health;

public class BridgeTempCalMessage extends Message2 {
    public static final int OFFSET = 0;
    public static final int NUM_SAMPLES = 1;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    protected static final Message2 BRIDGE_TEMP_CAL;

    static {
        Message2 fitMessage = new Message2("bridge_temp_cal", 116);
        BRIDGE_TEMP_CAL = fitMessage;
        // offset is stored as UINT16 but read and written through the Float helpers, so any
        // conversion between the two happens inside Message2.
        fitMessage.addField(new FieldDefinition("offset", 0, 132, 16.0d, 0.0d, "", false, BaseType.UINT16));
        BRIDGE_TEMP_CAL.addField(new FieldDefinition("num_samples", 1, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        BRIDGE_TEMP_CAL.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        BRIDGE_TEMP_CAL.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public BridgeTempCalMessage() {
        super(MessageRegistry.createMessage(116));
    }

    /**
     * Returns every num_samples value; use getNumSamplesAt for one element or getNumSamplesCount
     * for how many there are.
     */
    public Short[] getNumSamples() {
        return getFieldShortValues(NUM_SAMPLES, FieldDefinition.MAIN_FIELD);
    }

    public Short getNumSamplesAt(int index) {
        return getFieldShortValue(NUM_SAMPLES, index, FieldDefinition.MAIN_FIELD);
    }

    public int getNumSamplesCount() {
        return getNumFieldValues(NUM_SAMPLES, FieldDefinition.MAIN_FIELD);
    }

    public Float[] getOffsets() {
        return getFieldFloatValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    public Float getOffsetAt(int index) {
        return getFieldFloatValue(OFFSET, index, FieldDefinition.MAIN_FIELD);
    }

    public int getOffsetCount() {
        return getNumFieldValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setNumSamplesAt(int index, Short numSamples) {
        setFieldValue(NUM_SAMPLES, index, numSamples, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Like num_samples, offset is set one element at a time, and no setter takes a whole array.
     */
    public void setOffsetAt(int index, Float offset) {
        setFieldValue(OFFSET, index, offset, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an existing Message2 so its fields can be read and written through these typed
     * accessors.
     */
    public BridgeTempCalMessage(Message2 fitMessage) {
        super(fitMessage);
    }
}
