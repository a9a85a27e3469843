/*
 * Typed view over a pace band message (number 310): a named goal with total time, average speed,
 * distance, split settings and several float tuning values. The static profile lists every field's
 * number, type, scale and units. An instance wraps a fresh message from MessageRegistry or an
 * existing Message2, and each accessor reaches its field through the number constants below.
 * Enum-backed fields are stored as Short codes and mapped back on read. getName is overridden to
 * return the stored name field.
 */
package com.garmin.health;

public class PaceBandMessage extends Message2 {

    /********************* FIELDS *************************/
    public static final int EVENT_TIMESTAMP_FIELD = 0;
    /**
     * Each constant must equal its field's number in the profile, because the accessors pass only
     * these numbers.
     */
    public static final int NAME_FIELD = 1;
    public static final int SEGMENTATION_TYPE_FIELD = 2;
    public static final int GOAL_TOTAL_TIME_FIELD = 3;
    public static final int GOAL_AVG_SPEED_FIELD = 4;
    public static final int GOAL_DISTANCE_FIELD = 5;
    public static final int SPLIT_COUNT_FIELD = 6;
    public static final int USER_FIXED_SPLIT_DISTANCE_FIELD = 7;
    public static final int PACING_STRATEGY_FIELD = 8;
    public static final int HILL_EFFORT_FIELD = 9;
    public static final int COURSE_SERIAL_NUMBER_FIELD = 10;
    public static final int ELEVATION_SEGMENT_TOLERANCE_FIELD = 11;
    public static final int ELEVATION_SEGMENT_MIN_LENGTH_FIELD = 12;
    public static final int PACE_FACTOR_FIELD = 13;
    public static final int CONTAINS_MANUAL_PACE_EDITS_FIELD = 14;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /********************** PROFILE ******************************/
    protected static final Message2 PACE_BAND_PROFILE = new Message2("pace_band", 310);

    static {
        // The profile is filled once at class load; field numbers 0 to 14 run in order, followed
        // by checksum 252 and pad 251.
        PACE_BAND_PROFILE.addField( new FieldDefinition("event_timestamp", 0, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        PACE_BAND_PROFILE.addField( new FieldDefinition("name", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
        PACE_BAND_PROFILE.addField( new FieldDefinition("segmentation_type", 2, 0, 1.0, 0.0, "", false, BaseType.PACE_BAND_SPLIT_SEGMENTATION));
        // goal_total_time (scale 1000.0, s), goal_avg_speed (1000.0, m/s), and goal_distance and
        // user_fixed_split_distance (100.0, m) are all declared as integer types, but they are
        // reached through Float accessors.
        PACE_BAND_PROFILE.addField( new FieldDefinition("goal_total_time", 3, 134, 1000.0, 0.0, "s", false, BaseType.UINT32));
        PACE_BAND_PROFILE.addField( new FieldDefinition("goal_avg_speed", 4, 132, 1000.0, 0.0, "m/s", false, BaseType.UINT16));
        PACE_BAND_PROFILE.addField( new FieldDefinition("goal_distance", 5, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        PACE_BAND_PROFILE.addField( new FieldDefinition("split_count", 6, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        PACE_BAND_PROFILE.addField( new FieldDefinition("user_fixed_split_distance", 7, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
        PACE_BAND_PROFILE.addField( new FieldDefinition("pacing_strategy", 8, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        PACE_BAND_PROFILE.addField( new FieldDefinition("hill_effort", 9, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        // course_serial_number is declared UINT32Z and exposed as Long, which holds values above
        // Integer.MAX_VALUE.
        PACE_BAND_PROFILE.addField( new FieldDefinition("course_serial_number", 10, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        PACE_BAND_PROFILE.addField( new FieldDefinition("elevation_segment_tolerance", 11, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        PACE_BAND_PROFILE.addField( new FieldDefinition("elevation_segment_min_length", 12, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        PACE_BAND_PROFILE.addField( new FieldDefinition("pace_factor", 13, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        // contains_manual_pace_edits is the only BOOL field in this profile; its accessors use
        // ToggleState rather than Boolean.
        PACE_BAND_PROFILE.addField( new FieldDefinition("contains_manual_pace_edits", 14, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        PACE_BAND_PROFILE.addField( new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        PACE_BAND_PROFILE.addField( new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /********************** CONSTRUCTORS ******************************/
    public PaceBandMessage() {
        // The number 310 must stay in step with the number given to PACE_BAND_PROFILE.
        super(MessageRegistry.createMessage(310));
    }

    public PaceBandMessage(Message2 m) {
        // Wraps the given message as it is; nothing here checks that it is a pace band message.
        super(m);
    }

    /********************** WRITE ACCESSORS ******************************/
    public void setEventTimestamp(GarminTime2 eventTimestamp) {
        // Stores the timestamp's seconds count; a null argument throws NullPointerException before
        // the write.
        setFieldValue(EVENT_TIMESTAMP_FIELD, 0, eventTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setName(String name) {
        setFieldValue(NAME_FIELD, 0, name, FieldDefinition.MAIN_FIELD);
    }

    public void setSegmentationType(PacingStrategy segmentationType) {
        // Segmentation type is exchanged as a PacingStrategy through its id, unlike the separate
        // float field set by setPacingStrategy; a null argument throws NullPointerException.
        setFieldValue(SEGMENTATION_TYPE_FIELD, 0, Short.valueOf(segmentationType.id), FieldDefinition.MAIN_FIELD);
    }

    public void setGoalTotalTime(Float goalTotalTime) {
        setFieldValue(GOAL_TOTAL_TIME_FIELD, 0, goalTotalTime, FieldDefinition.MAIN_FIELD);
    }

    public void setGoalAvgSpeed(Float goalAvgSpeed) {
        setFieldValue(GOAL_AVG_SPEED_FIELD, 0, goalAvgSpeed, FieldDefinition.MAIN_FIELD);
    }

    public void setGoalDistance(Float goalDistance) {
        setFieldValue(GOAL_DISTANCE_FIELD, 0, goalDistance, FieldDefinition.MAIN_FIELD);
    }

    public void setSplitCount(Integer splitCount) {
        // Integer is used for the UINT16 split count so the whole unsigned range fits.
        setFieldValue(SPLIT_COUNT_FIELD, 0, splitCount, FieldDefinition.MAIN_FIELD);
    }

    public void setUserFixedSplitDistance(Float userFixedSplitDistance) {
        setFieldValue(USER_FIXED_SPLIT_DISTANCE_FIELD, 0, userFixedSplitDistance, FieldDefinition.MAIN_FIELD);
    }

    public void setPacingStrategy(Float pacingStrategy) {
        // Plain float field with scale 1.0, separate from the PacingStrategy enum used for
        // segmentation type.
        setFieldValue(PACING_STRATEGY_FIELD, 0, pacingStrategy, FieldDefinition.MAIN_FIELD);
    }

    public void setHillEffort(Float hillEffort) {
        setFieldValue(HILL_EFFORT_FIELD, 0, hillEffort, FieldDefinition.MAIN_FIELD);
    }

    public void setCourseSerialNumber(Long courseSerialNumber) {
        setFieldValue(COURSE_SERIAL_NUMBER_FIELD, 0, courseSerialNumber, FieldDefinition.MAIN_FIELD);
    }

    public void setElevationSegmentTolerance(Float elevationSegmentTolerance) {
        setFieldValue(ELEVATION_SEGMENT_TOLERANCE_FIELD, 0, elevationSegmentTolerance, FieldDefinition.MAIN_FIELD);
    }

    public void setElevationSegmentMinLength(Float elevationSegmentMinLength) {
        setFieldValue(ELEVATION_SEGMENT_MIN_LENGTH_FIELD, 0, elevationSegmentMinLength, FieldDefinition.MAIN_FIELD);
    }

    public void setPaceFactor(Float paceFactor) {
        setFieldValue(PACE_FACTOR_FIELD, 0, paceFactor, FieldDefinition.MAIN_FIELD);
    }

    public void setContainsManualPaceEdits(ToggleState containsManualPaceEdits) {
        // The ToggleState's value is stored as a Short code in a field the profile declares BOOL.
        setFieldValue(CONTAINS_MANUAL_PACE_EDITS_FIELD, 0, Short.valueOf(containsManualPaceEdits.value), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /********************** READ ACCESSORS ******************************/
    public GarminTime2 getEventTimestamp() {
        // Reads the stored seconds as a long and converts them with timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(EVENT_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Overrides Message2.getName, so any caller holding this object as a Message2 gets the stored
     * name field, not the inherited result. An unset name yields whatever getFieldStringValue
     * returns for that field.
     */
    @Override
    public String getName() {
        return getFieldStringValue(NAME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public PacingStrategy getSegmentationType() {
        Short value = getFieldShortValue(SEGMENTATION_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // Returns null when the field read gives null, so PacingStrategy.fromId only receives a
        // real code.
        if (value == (null)) {
            return (null);
        }
        return PacingStrategy.fromId(value);
    }

    public Float getGoalTotalTime() {
        return getFieldFloatValue(GOAL_TOTAL_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getGoalAvgSpeed() {
        return getFieldFloatValue(GOAL_AVG_SPEED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getGoalDistance() {
        return getFieldFloatValue(GOAL_DISTANCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getSplitCount() {
        return getFieldIntegerValue(SPLIT_COUNT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getUserFixedSplitDistance() {
        return getFieldFloatValue(USER_FIXED_SPLIT_DISTANCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getPacingStrategy() {
        return getFieldFloatValue(PACING_STRATEGY_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getHillEffort() {
        return getFieldFloatValue(HILL_EFFORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getCourseSerialNumber() {
        // Read as Long to match the setter and the UINT32Z declaration.
        return getFieldLongValue(COURSE_SERIAL_NUMBER_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getElevationSegmentTolerance() {
        return getFieldFloatValue(ELEVATION_SEGMENT_TOLERANCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getElevationSegmentMinLength() {
        return getFieldFloatValue(ELEVATION_SEGMENT_MIN_LENGTH_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getPaceFactor() {
        return getFieldFloatValue(PACE_FACTOR_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getContainsManualPaceEdits() {
        Short value = getFieldShortValue(CONTAINS_MANUAL_PACE_EDITS_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // Same null guard as the other enum getters: ToggleState.fromValue is only reached with a
        // real code.
        if (value == (null)) {
            return (null);
        }
        return ToggleState.fromValue(value);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
