package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Typed accessor over a Message2 for the incident_record message, global number 195. Every
 * accessor addresses fields by number and passes MAIN_FIELD as the final argument to the Message2 field
 * methods.
 */
public class IncidentRecordMessage extends Message2 {

    /**
     * The number of the message_index field of an incident_record message.
     */
    public static final int MESSAGE_INDEX_FIELD = 254;

    /**
     * The number of the timestamp field of an incident_record message.
     */
    public static final int TIMESTAMP_FIELD = 253;

    /**
     * The number of the position_lat field of an incident_record message.
     */
    public static final int POSITION_LAT_FIELD = 0;

    /**
     * The number of the position_long field of an incident_record message.
     */
    public static final int POSITION_LONG_FIELD = 1;

    /**
     * The number of the distance field of an incident_record message.
     */
    public static final int DISTANCE_FIELD = 2;

    /**
     * The number of the speed field of an incident_record message.
     */
    public static final int SPEED_FIELD = 3;

    /**
     * The number of the probability field of an incident_record message.
     */
    public static final int PROBABILITY_FIELD = 4;

    /**
     * The number of the detector_probability field of an incident_record message.
     */
    public static final int DETECTOR_PROBABILITY_FIELD = 5;

    /**
     * The number of the accel_mean_threshold field of an incident_record message.
     */
    public static final int ACCEL_MEAN_THRESHOLD_FIELD = 6;

    /**
     * The number of the accel_std_threshold field of an incident_record message.
     */
    public static final int ACCEL_STD_THRESHOLD_FIELD = 7;

    /**
     * The number of the accel_range_threshold field of an incident_record message.
     */
    public static final int ACCEL_RANGE_THRESHOLD_FIELD = 8;

    /**
     * The number of the vib_start_delta field of an incident_record message.
     */
    public static final int VIB_START_DELTA_FIELD = 9;

    /**
     * The number of the vib_stop_delta field of an incident_record message.
     */
    public static final int VIB_STOP_DELTA_FIELD = 10;

    /**
     * The number of the checksum field of an incident_record message.
     */
    public static final int CHECKSUM_FIELD = 252;

    /**
     * The number of the pad field of an incident_record message.
     */
    public static final int PAD_FIELD = 251;

    /**
     * A raw message that contains the incident_record message schema.
     */
    protected final static Message2 PROFILE;

    static {
        // The schema lists each field's number, base type code, scale, offset and units. For
        // example, distance has scale 100, so a stored 12345 reads as 123.45 m. Speed, probability
        // and detector_probability have scale 1000, so a stored 2500 reads as 2.5.
        PROFILE = new Message2("incident_record", 195);

        PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));

        PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0d, 0.0d, "s", false, BaseType.DATE_TIME));

        PROFILE.addField(new FieldDefinition("position_lat", 0, 133, 1.0d, 0.0d, "semicircles", false, BaseType.SINT32));

        PROFILE.addField(new FieldDefinition("position_long", 1, 133, 1.0d, 0.0d, "semicircles", false, BaseType.SINT32));

        PROFILE.addField(new FieldDefinition("distance", 2, 134, 100.0d, 0.0d, "m", false, BaseType.UINT32));

        PROFILE.addField(new FieldDefinition("speed", 3, 132, 1000.0d, 0.0d, "m/s", false, BaseType.UINT16));

        PROFILE.addField(new FieldDefinition("probability", 4, 132, 1000.0d, 0.0d, "", false, BaseType.UINT16));

        PROFILE.addField(new FieldDefinition("detector_probability", 5, 132, 1000.0d, 0.0d, "", false, BaseType.UINT16));

        PROFILE.addField(new FieldDefinition("accel_mean_threshold", 6, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));

        PROFILE.addField(new FieldDefinition("accel_std_threshold", 7, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));

        PROFILE.addField(new FieldDefinition("accel_range_threshold", 8, 132, 1.0d, 0.0d, "", false, BaseType.UINT16));

        PROFILE.addField(new FieldDefinition("vib_start_delta", 9, 132, 1.0d, 0.0d, "ms", false, BaseType.UINT16));

        PROFILE.addField(new FieldDefinition("vib_stop_delta", 10, 132, 1.0d, 0.0d, "ms", false, BaseType.UINT16));

        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));

        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));

    }

    public IncidentRecordMessage(Message2 other) {
        super(other);
    }

    public IncidentRecordMessage() {
        // Copies the message definition registered under 195, which must match the number used for
        // PROFILE.
        super(MessageRegistry.createMessage(195));
    }

    public void setTimestamp(GarminTime2 dateTime) {
        // Stores whole seconds from the GarminTime2. A null dateTime throws before anything is set.
        setFieldValue(TIMESTAMP_FIELD, 0, dateTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setProbability(Float Probability) {
        setFieldValue(PROBABILITY_FIELD, 0, Probability, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeed(Float Speed) {
        setFieldValue(SPEED_FIELD, 0, Speed, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer MessageIndex) {
        setFieldValue(MESSAGE_INDEX_FIELD, 0, MessageIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setPositionLat(Integer PositionLat) {
        setFieldValue(POSITION_LAT_FIELD, 0, PositionLat, FieldDefinition.MAIN_FIELD);
    }

    public void setPositionLong(Integer PositionLong) {
        setFieldValue(POSITION_LONG_FIELD, 0, PositionLong, FieldDefinition.MAIN_FIELD);
    }

    public void setVibStartDelta(Integer VibStartDelta) {
        setFieldValue(VIB_START_DELTA_FIELD, 0, VibStartDelta, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setVibStopDelta(Integer VibStopDelta) {
        setFieldValue(VIB_STOP_DELTA_FIELD, 0, VibStopDelta, FieldDefinition.MAIN_FIELD);
    }

    public Integer getAccelMeanThreshold() {
        return getFieldIntegerValue(ACCEL_MEAN_THRESHOLD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getAccelRangeThreshold() {
        return getFieldIntegerValue(ACCEL_RANGE_THRESHOLD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getAccelStdThreshold() {
        return getFieldIntegerValue(ACCEL_STD_THRESHOLD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * detector_probability is an array field: use the count and indexed accessors to reach entries
     * other than 0.
     */
    public Float[] getDetectorProbabilities() {
        return getFieldFloatValues(DETECTOR_PROBABILITY_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public Float getDistance() {
        return getFieldFloatValue(DISTANCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public int getDetectorProbabilityCount() {
        return getNumFieldValues(DETECTOR_PROBABILITY_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getPositionLat() {
        return getFieldIntegerValue(POSITION_LAT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getPositionLong() {
        return getFieldIntegerValue(POSITION_LONG_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getProbability() {
        return getFieldFloatValue(PROBABILITY_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSpeed() {
        return getFieldFloatValue(SPEED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getVibStartDelta() {
        return getFieldIntegerValue(VIB_START_DELTA_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getVibStopDelta() {
        return getFieldIntegerValue(VIB_STOP_DELTA_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getDetectorProbability(int arrayIndex) {
        return getFieldFloatValue(DETECTOR_PROBABILITY_FIELD, arrayIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setDistance(Float Distance) {
        setFieldValue(DISTANCE_FIELD, 0, Distance, FieldDefinition.MAIN_FIELD);
    }

    public void setAccelRangeThreshold(Integer AccelRangeThreshold) {
        setFieldValue(ACCEL_RANGE_THRESHOLD_FIELD, 0, AccelRangeThreshold, FieldDefinition.MAIN_FIELD);
    }

    public void setAccelStdThreshold(Integer AccelStdThreshold) {
        setFieldValue(ACCEL_STD_THRESHOLD_FIELD, 0, AccelStdThreshold, FieldDefinition.MAIN_FIELD);
    }

    public void setDetectorProbability(int arrayIndex, Float DetectorProbability) {
        setFieldValue(DETECTOR_PROBABILITY_FIELD, arrayIndex, DetectorProbability, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short Checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, Checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setAccelMeanThreshold(Integer AccelMeanThreshold) {
        setFieldValue(ACCEL_MEAN_THRESHOLD_FIELD, 0, AccelMeanThreshold, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte Pad) {
        setFieldValue(PAD_FIELD, 0, Pad, FieldDefinition.MAIN_FIELD);
    }
}
