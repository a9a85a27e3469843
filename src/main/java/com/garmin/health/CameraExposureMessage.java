/*
 * Gives typed access to the camera_exposure message, number 272: a timestamp, a millisecond
 * timestamp, sample time offsets, frame times, a checksum and a pad byte. The static block
 * registers six field definitions on the CAMERA_EXPOSURE template, and each getter or setter
 * reaches its field by number through Message2's generic accessors on MAIN_FIELD. Frame time and
 * sample time offset hold several values addressed by index, with count and array getters, while
 * the other fields always use index 0.
 */
package com.garmin.health;

public class CameraExposureMessage extends Message2 {

    /**
     * These constants are the field numbers given to the FieldDefinition entries below, so each
     * accessor addresses its field by the same number; timestamp, checksum and pad use 253, 252
     * and 251, as in the other message classes here.
     */
    public static final int TIMESTAMP = 253;

    public static final int TIMESTAMP_MS = 0;

    public static final int SAMPLE_TIME_OFFSET = 1;

    public static final int FRAME_TIME = 2;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    protected static final Message2 CAMERA_EXPOSURE = new Message2("camera_exposure", 272);

    static {
        CAMERA_EXPOSURE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        CAMERA_EXPOSURE.addField(new FieldDefinition("timestamp_ms", 0, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
        CAMERA_EXPOSURE.addField(new FieldDefinition("sample_time_offset", 1, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
        CAMERA_EXPOSURE.addField(new FieldDefinition("camera_exposure_frame_time", 2, 136, 1.0, 0.0, "s", false, BaseType.FLOAT32));
        CAMERA_EXPOSURE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        CAMERA_EXPOSURE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Creates an empty message from the registry entry for number 272, the same number
     * CAMERA_EXPOSURE is registered with.
     */
    public CameraExposureMessage() {
        super(MessageRegistry.createMessage(272));
    }

    /**
     * Index i selects one of the several frame times; getFrameTimeCount gives how many are stored.
     */
    public Float getFrameTime(int i) {
        return getFieldFloatValue(FRAME_TIME, i, FieldDefinition.MAIN_FIELD);
    }

    public Integer getSampleTimeOffset(int i) {
        return getFieldIntegerValue(SAMPLE_TIME_OFFSET, i, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short setChecksum) {
        setFieldValue(CHECKSUM, 0, setChecksum, FieldDefinition.MAIN_FIELD);
    }

    public void setFrameTime(int i, Float floatVar) {
        setFieldValue(FRAME_TIME, i, floatVar, FieldDefinition.MAIN_FIELD);
    }

    public CameraExposureMessage(Message2 parsedMessage) {
        super(parsedMessage);
    }

    /**
     * A null dateTime throws NullPointerException, because its seconds are read before anything is
     * stored.
     */
    public void setTimestamp(GarminTime2 dateTime) {
        setFieldValue(TIMESTAMP, 0, dateTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setSampleTimeOffset(int i, Integer integer) {
        setFieldValue(SAMPLE_TIME_OFFSET, i, integer, FieldDefinition.MAIN_FIELD);
    }

    public void setTimestampMs(Integer getTimestampMs) {
        setFieldValue(TIMESTAMP_MS, 0, getTimestampMs, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns all frame time values at once rather than one index at a time.
     */
    public Float[] getFrameTimes() {
        return getFieldFloatValues(FRAME_TIME, FieldDefinition.MAIN_FIELD);
    }

    public Integer[] getSampleTimeOffsets() {
        return getFieldIntegerValues(SAMPLE_TIME_OFFSET, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        // The stored seconds are turned back into a GarminTime2, so a round trip through setTimestamp
        // keeps only whole seconds.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getTimestampMs() {
        return getFieldIntegerValue(TIMESTAMP_MS, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte setPad) {
        setFieldValue(PAD, 0, setPad, FieldDefinition.MAIN_FIELD);
    }

    public int getFrameTimeCount() {
        return getNumFieldValues(FRAME_TIME, FieldDefinition.MAIN_FIELD);
    }

    public int getSampleTimeOffsetCount() {
        return getNumFieldValues(SAMPLE_TIME_OFFSET, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }
}
