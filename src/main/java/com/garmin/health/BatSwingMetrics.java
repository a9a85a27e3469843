/*
 * Registers the bat swing message layout once, in a static block, and wraps a Message2 so callers
 * read and write its fields as Float, Integer, Short, Byte or GarminTime2 values. One constructor
 * starts from a fresh registry message, the other wraps a message the caller already holds, such
 * as a decoded record. The timestamp is the one field converted on the way in and out, between
 * GarminTime2 and its stored seconds.
 */
package com.garmin.health;

/**
 * Typed view of FIT message 237; each accessor reads or writes one field by number, always at
 * sub-index 0, and MAIN_FIELD is passed as the sub-field selector on every call.
 */
public class BatSwingMetrics extends Message2 {
    /**
     * Field numbers, matching the second argument of each FieldDefinition below, so timestamp is
     * 253 even though it is registered first.
     */
    public static final int FIELD_TIMESTAMP = 253;
    public static final int FIELD_BAT_SPEED = 1;
    public static final int FIELD_HAND_SPEED = 2;
    public static final int FIELD_TIME_TO_IMPACT = 3;
    public static final int FIELD_ATTACK_ANGLE = 4;
    public static final int FIELD_ELEVATION_ANGLE = 5;
    public static final int FIELD_SAMPLING_INTERVAL = 6;
    public static final int FIELD_COACHING_TIP_INDEX = 7;
    public static final int FIELD_NUM_BAT_SWING_PATH_RECORDS = 8;
    public static final int FIELD_SWING_START_TIME = 9;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;

    /**
     * Static layout shared by the whole class, filled once by the block below when the class
     * initialises, not per instance.
     */
    protected static final Message2 BAT_SWING_METRICS = new Message2("bat_swing_metrics", 237);

    static {
        // Each entry's second argument is the field number the FIELD_ constants repeat; keep the
        // two in step when adding or renumbering a field.
        BAT_SWING_METRICS.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        BAT_SWING_METRICS.addField(new FieldDefinition("bat_speed", 1, 136, 1.0, 0.0, "kph", false, BaseType.FLOAT32));
        BAT_SWING_METRICS.addField(new FieldDefinition("hand_speed", 2, 136, 1.0, 0.0, "kph", false, BaseType.FLOAT32));
        BAT_SWING_METRICS.addField(new FieldDefinition("time_to_impact", 3, 136, 1.0, 0.0, "s", false, BaseType.FLOAT32));
        BAT_SWING_METRICS.addField(new FieldDefinition("attack_angle", 4, 136, 1.0, 0.0, "degrees", false, BaseType.FLOAT32));
        BAT_SWING_METRICS.addField(new FieldDefinition("elevation_angle", 5, 136, 1.0, 0.0, "degrees", false, BaseType.FLOAT32));
        BAT_SWING_METRICS.addField(new FieldDefinition("sampling_interval", 6, 136, 1.0, 0.0, "s", false, BaseType.FLOAT32));
        BAT_SWING_METRICS.addField(new FieldDefinition("coaching_tip_index", 7, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        BAT_SWING_METRICS.addField(new FieldDefinition("num_bat_swing_path_records", 8, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        BAT_SWING_METRICS.addField(new FieldDefinition("swing_start_time", 9, 136, 1.0, 0.0, "s", false, BaseType.FLOAT32));
        BAT_SWING_METRICS.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        BAT_SWING_METRICS.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public BatSwingMetrics() {
        // Asks the registry for number 237, the same number BAT_SWING_METRICS is declared with.
        super(MessageRegistry.createMessage(237));
    }

    public BatSwingMetrics(Message2 component) {
        super(component);
    }

    public Float getAttackAngle() {
        return getFieldFloatValue(FIELD_ATTACK_ANGLE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getBatSpeed() {
        return getFieldFloatValue(FIELD_BAT_SPEED, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Checksum and pad are read and written like any other field; nothing in this class computes
     * or checks the checksum.
     */
    public Short getChecksum() {
        return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Integer because coaching_tip_index is UINT16, whose values up to 65535 exceed Short's
     * maximum of 32767.
     */
    public Integer getCoachingTipIndex() {
        return getFieldIntegerValue(FIELD_COACHING_TIP_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getElevationAngle() {
        return getFieldFloatValue(FIELD_ELEVATION_ANGLE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getHandSpeed() {
        return getFieldFloatValue(FIELD_HAND_SPEED, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getNumBatSwingPathRecords() {
        return getFieldIntegerValue(FIELD_NUM_BAT_SWING_PATH_RECORDS, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSamplingInterval() {
        return getFieldFloatValue(FIELD_SAMPLING_INTERVAL, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSwingStartTime() {
        return getFieldFloatValue(FIELD_SWING_START_TIME, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getTimeToImpact() {
        return getFieldFloatValue(FIELD_TIME_TO_IMPACT, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        // The field stores whole seconds; toDateTime turns that raw count back into a GarminTime2.
        return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Setters pass the boxed argument through unchanged with no range check here, so any
     * validation rests with setFieldValue.
     */
    public void setAttackAngle(Float value) {
        setFieldValue(FIELD_ATTACK_ANGLE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setBatSpeed(Float value) {
        setFieldValue(FIELD_BAT_SPEED, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(FIELD_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setCoachingTipIndex(Integer value) {
        setFieldValue(FIELD_COACHING_TIP_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setElevationAngle(Float value) {
        setFieldValue(FIELD_ELEVATION_ANGLE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setHandSpeed(Float value) {
        setFieldValue(FIELD_HAND_SPEED, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setNumBatSwingPathRecords(Integer value) {
        setFieldValue(FIELD_NUM_BAT_SWING_PATH_RECORDS, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(FIELD_PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSamplingInterval(Float value) {
        setFieldValue(FIELD_SAMPLING_INTERVAL, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSwingStartTime(Float value) {
        setFieldValue(FIELD_SWING_START_TIME, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setTimeToImpact(Float value) {
        setFieldValue(FIELD_TIME_TO_IMPACT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Unlike the Float setters, this dereferences value for its seconds, so null throws
     * NullPointerException before anything is written.
     */
    public void setTimestamp(GarminTime2 value) {
        setFieldValue(FIELD_TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

}
