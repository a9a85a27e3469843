/*
 * Describes the power_guidance_split message, number 353, as a static Message2 listing fourteen
 * data fields plus checksum and pad. It wraps a Message2 with typed accessors that read or write
 * element 0 of each field by its constant. Fields whose fourth definition argument differs from
 * 1.0 (distance, estimated_duration, mean_grade, max_grade, elevation_change) use Float accessors;
 * the rest use Integer, Long, Short or Byte to match their declared base type.
 */
package com.garmin.health;

public class PowerGuidanceSplitMesg extends Message2 {
    /**
     * Every constant must equal the number in the matching FieldDefinition below; message_index
     * uses 254, and the data fields are numbered from 1.
     */
    public static final int MESSAGE_INDEX_FIELD = 254;
    public static final int POWER_TARGET_FIELD = 1;
    public static final int DISTANCE_FIELD = 2;
    public static final int ESTIMATED_DURATION_FIELD = 3;
    public static final int MEAN_GRADE_FIELD = 4;
    public static final int MAX_GRADE_FIELD = 5;
    public static final int START_POSITION_LAT_FIELD = 6;
    public static final int START_POSITION_LONG_FIELD = 7;
    public static final int END_POSITION_LAT_FIELD = 8;
    public static final int END_POSITION_LONG_FIELD = 9;
    public static final int ELEVATION_CHANGE_FIELD = 10;
    public static final int HEADING_FIELD = 11;
    public static final int WIND_HEADING_FIELD = 12;
    public static final int WIND_SPEED_FIELD = 13;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /**
     * Declared with 353, the number the no-argument constructor passes to
     * MessageRegistry.createMessage.
     */
    protected static final Message2 PROFILE = new Message2(
        "power_guidance_split", 353);

    static {
        PROFILE.addField(new FieldDefinition(
            "message_index", 254, 132, 1.0, 0.0, "",
            false, BaseType.MESSAGE_INDEX));

        PROFILE.addField(new FieldDefinition(
            "power_target", 1, 134, 1.0, 0.0, "%",
            false, BaseType.UINT32));

        // distance takes 100.0 as its fourth argument and estimated_duration takes 1000.0, where
        // most fields take 1.0; both still declare UINT32, yet their accessors use Float, not
        // Long.
        PROFILE.addField(new FieldDefinition(
            "distance", 2, 134, 100.0d, 0.0, "m",
            false, BaseType.UINT32));

        PROFILE.addField(new FieldDefinition(
            "estimated_duration", 3, 134, 1000.0d, 0.0, "s",
            false, BaseType.UINT32));

        // mean_grade and max_grade are signed 16-bit but exposed as Float, like the other fields
        // whose fourth argument is not 1.0.
        PROFILE.addField(new FieldDefinition(
            "mean_grade", 4, 131, 100.0d, 0.0, "%",
            false, BaseType.SINT16));

        PROFILE.addField(new FieldDefinition(
            "max_grade", 5, 131, 100.0d, 0.0, "%",
            false, BaseType.SINT16));

        // The four position fields are SINT32 values labelled semicircles and are passed through
        // as raw Integer, with no conversion to degrees.
        PROFILE.addField(new FieldDefinition(
            "start_position_lat", 6, 133, 1.0d, 0.0, "semicircles",
            false, BaseType.SINT32));

        PROFILE.addField(new FieldDefinition(
            "start_position_long", 7, 133, 1.0d, 0.0, "semicircles",
            false, BaseType.SINT32));

        PROFILE.addField(new FieldDefinition(
            "end_position_lat", 8, 133, 1.0d, 0.0, "semicircles",
            false, BaseType.SINT32));

        PROFILE.addField(new FieldDefinition(
            "end_position_long", 9, 133, 1.0d, 0.0, "semicircles",
            false, BaseType.SINT32));

        // elevation_change is the only signed 32-bit field with a fourth argument of 100.0, so
        // unlike its neighbours it uses Float.
        PROFILE.addField(new FieldDefinition(
            "elevation_change", 10, 133, 100.0d, 0.0, "m",
            false, BaseType.SINT32));

        // heading and wind_heading carry an empty label and are read as raw signed Integer values.
        PROFILE.addField(new FieldDefinition(
            "heading", 11, 133, 1.0d, 0.0, "",
            false, BaseType.SINT32));

        PROFILE.addField(new FieldDefinition(
            "wind_heading", 12, 133, 1.0d, 0.0, "",
            false, BaseType.SINT32));

        // wind_speed is UINT16, kept in Integer so values up to 65535 fit without going negative
        // as a short would.
        PROFILE.addField(new FieldDefinition(
            "wind_speed", 13, 132, 1.0d, 0.0, "",
            false, BaseType.UINT16));

        PROFILE.addField(new FieldDefinition(
            "checksum", 252, 2, 1.0, 0.0, "",
            false, BaseType.CHECKSUM));

        PROFILE.addField(new FieldDefinition(
            "pad", 251, 13, 1.0, 0.0, "",
            false, BaseType.BYTE));
    }

    public PowerGuidanceSplitMesg() {
        super(MessageRegistry.createMessage(353));
    }

    /**
     * Wraps an existing Message2 rather than requesting a new 353 message from the registry.
     */
    public PowerGuidanceSplitMesg(Message2 mesg) {
        super(mesg);
    }

    /**
     * Stores the value at element 0 of field 254; getMessageIndex reads it back through
     * getFieldIntegerValue.
     */
    public void setMessageIndex(Integer messageIndex) {
        this.setFieldValue(MESSAGE_INDEX_FIELD, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return this.getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * power_target is UINT32 and uses Long, so values above 2147483647 still fit.
     */
    public void setPowerTarget(Long powerTarget) {
        this.setFieldValue(POWER_TARGET_FIELD, 0, powerTarget, FieldDefinition.MAIN_FIELD);
    }

    public Long getPowerTarget() {
        return this.getFieldLongValue(POWER_TARGET_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The Float is passed as given; this class does no multiplying or rounding itself.
     */
    public void setDistance(Float distance) {
        this.setFieldValue(DISTANCE_FIELD, 0, distance, FieldDefinition.MAIN_FIELD);
    }

    public Float getDistance() {
        return this.getFieldFloatValue(DISTANCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setEstimatedDuration(Float estimatedDuration) {
        this.setFieldValue(ESTIMATED_DURATION_FIELD, 0, estimatedDuration, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns Float like the setter, so callers read back the same representation they wrote,
     * unlike the Long used for power_target.
     */
    public Float getEstimatedDuration() {
        return this.getFieldFloatValue(ESTIMATED_DURATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMeanGrade(Float meanGrade) {
        this.setFieldValue(MEAN_GRADE_FIELD, 0, meanGrade, FieldDefinition.MAIN_FIELD);
    }

    public Float getMeanGrade() {
        return this.getFieldFloatValue(MEAN_GRADE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMaxGrade(Float maxGrade) {
        this.setFieldValue(MAX_GRADE_FIELD, 0, maxGrade, FieldDefinition.MAIN_FIELD);
    }

    public Float getMaxGrade() {
        return this.getFieldFloatValue(MAX_GRADE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setStartPositionLat(Integer startPositionLat) {
        this.setFieldValue(START_POSITION_LAT_FIELD, 0, startPositionLat, FieldDefinition.MAIN_FIELD);
    }

    public Integer getStartPositionLat() {
        return this.getFieldIntegerValue(START_POSITION_LAT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setStartPositionLong(Integer startPositionLong) {
        this.setFieldValue(START_POSITION_LONG_FIELD, 0, startPositionLong, FieldDefinition.MAIN_FIELD);
    }

    public Integer getStartPositionLong() {
        return this.getFieldIntegerValue(START_POSITION_LONG_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setEndPositionLat(Integer endPositionLat) {
        this.setFieldValue(END_POSITION_LAT_FIELD, 0, endPositionLat, FieldDefinition.MAIN_FIELD);
    }

    public Integer getEndPositionLat() {
        return this.getFieldIntegerValue(END_POSITION_LAT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setEndPositionLong(Integer endPositionLong) {
        this.setFieldValue(END_POSITION_LONG_FIELD, 0, endPositionLong, FieldDefinition.MAIN_FIELD);
    }

    public Integer getEndPositionLong() {
        return this.getFieldIntegerValue(END_POSITION_LONG_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setElevationChange(Float elevationChange) {
        this.setFieldValue(ELEVATION_CHANGE_FIELD, 0, elevationChange, FieldDefinition.MAIN_FIELD);
    }

    public Float getElevationChange() {
        return this.getFieldFloatValue(ELEVATION_CHANGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setHeading(Integer heading) {
        this.setFieldValue(HEADING_FIELD, 0, heading, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Read back as Integer; the field's empty label gives no unit, so none is assumed here.
     */
    public Integer getHeading() {
        return this.getFieldIntegerValue(HEADING_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setWindHeading(Integer windHeading) {
        this.setFieldValue(WIND_HEADING_FIELD, 0, windHeading, FieldDefinition.MAIN_FIELD);
    }

    public Integer getWindHeading() {
        return this.getFieldIntegerValue(WIND_HEADING_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setWindSpeed(Integer windSpeed) {
        this.setFieldValue(WIND_SPEED_FIELD, 0, windSpeed, FieldDefinition.MAIN_FIELD);
    }

    public Integer getWindSpeed() {
        return this.getFieldIntegerValue(WIND_SPEED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * checksum and pad come last, as in the other message types, and are exposed as Short and Byte
     * at element 0.
     */
    public void setChecksum(Short checksum) {
        this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
