/*
 * Typed accessors over a Message2 record for message number 58, which carries timestamped
 * distance, speed, stride, cadence, calorie and status readings plus a set of compact x_ fields.
 * The static PROFILE defines each field and gives each x_ field one or two ComponentDefinitions,
 * whose first argument is the field number its bits feed. For example, x_event_timestamp (9) feeds
 * x_event_timestamp256 (18), which feeds event_timestamp (0). Getters and setters address fields
 * only through the *_NUM constants at sub-index 0 of the main field, and the timestamp is stored
 * as seconds and rebuilt through timestampToDateTime.
 */
package com.garmin.health;

/**
 * SdmDataMessage: sdm_data message profile (#58)
 */
public class SdmDataMessage extends Message2 {
    /**
     * Listed first but numbered 18; it is the middle link that x_event_timestamp200 and
     * x_event_timestamp feed and that itself feeds event_timestamp.
     */
    public static final int X_EVENT_TIMESTAMP256_NUM = 18;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;
    public static final int TIMESTAMP_NUM = 253;
    public static final int EVENT_TIMESTAMP_NUM = 0;
    public static final int DISTANCE_NUM = 1;
    public static final int SPEED_NUM = 2;
    public static final int STRIDE_COUNT_NUM = 3;
    public static final int CADENCE_NUM = 4;
    public static final int CALORIES_NUM = 5;
    public static final int STATUS_NUM = 6;
    public static final int EVENT_LATENCY_NUM = 7;
    public static final int X_EVENT_TIMESTAMP200_NUM = 8;
    public static final int X_EVENT_TIMESTAMP_NUM = 9;
    public static final int X_DISTANCE_NUM = 10;
    public static final int X_SPEED_DIST16_NUM = 11;
    public static final int X_SPEED256_NUM = 12;
    public static final int X_STRIDE_COUNT_NUM = 13;
    public static final int X_CADENCE_NUM = 14;
    public static final int X_SPEED_CAD16_NUM = 15;
    public static final int X_CALORIES_NUM = 16;
    public static final int X_DISTANCE256_NUM = 17;

    protected static final Message2 PROFILE;
    static {
        PROFILE = new Message2("sdm_data", 58);
        // timestamp takes list position 0, so x_event_timestamp200, the tenth field added, sits at
        // position 9; inserting a field anywhere above the component lines shifts every later
        // fields.get index.
        PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1, 0, "", false, BaseType.DATE_TIME));
        // The true flag here and on distance, stride_count and calories matches the true flag in
        // the ComponentDefinitions that feed these four fields; every field fed with false
        // declares false.
        PROFILE.addField(new FieldDefinition("event_timestamp", 0, 134, 256, 0, "s", true, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("distance", 1, 134, 256, 0, "m", true, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("speed", 2, 132, 256, 0, "m/s", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("stride_count", 3, 134, 1, 0, "strides", true, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("cadence", 4, 132, 256, 0, "strides/min", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("calories", 5, 134, 1, 0, "kcal", true, BaseType.UINT32));
        PROFILE.addField(new FieldDefinition("status", 6, 2, 1, 0, "", false, BaseType.SDM_STATUS));
        PROFILE.addField(new FieldDefinition("event_latency", 7, 2, 32, 0, "s", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("x_event_timestamp200", 8, 2, 200, 0, "s", false, BaseType.UINT8));
        // components attach to the field just added, addressed by list position
        PROFILE.fields.get(9).components.add(new ComponentDefinition(18, false, 8, 200, 0));
        PROFILE.addField(new FieldDefinition("x_event_timestamp", 9, 2, 1, 0, "s", false, BaseType.UINT8));
        // Also targets field 18, so both byte-sized timestamp forms resolve to the 16-bit
        // x_event_timestamp256 before reaching event_timestamp.
        PROFILE.fields.get(10).components.add(new ComponentDefinition(18, false, 8, 1, 0));
        PROFILE.addField(new FieldDefinition("x_distance", 10, 2, 1, 0, "m", false, BaseType.UINT8));
        // x_distance feeds x_distance256 (17), not distance directly; field 17's own component
        // then carries the value on to distance (1).
        PROFILE.fields.get(11).components.add(new ComponentDefinition(17, false, 8, 1, 0));
        PROFILE.addField(new FieldDefinition("x_speed_dist16", 11, 2, 1, 0, "", false, BaseType.UINT8));
        // Splits this UINT8 into two 4-bit components, 4 + 4 = 8 bits: speed (2) at scale 1 and
        // x_distance256 (17) at scale 16; changing either bit count breaks that sum.
        PROFILE.fields.get(12).components.add(new ComponentDefinition(2, false, 4, 1, 0));
        PROFILE.fields.get(12).components.add(new ComponentDefinition(17, false, 4, 16, 0));
        PROFILE.addField(new FieldDefinition("x_speed256", 12, 2, 256, 0, "m/s", false, BaseType.UINT8));
        // The whole byte goes to speed (2) at scale 256, the same 256 that speed declares; speed
        // can also arrive through x_speed_dist16 and x_speed_cad16.
        PROFILE.fields.get(13).components.add(new ComponentDefinition(2, false, 8, 256, 0));
        PROFILE.addField(new FieldDefinition("x_stride_count", 13, 2, 1, 0, "strides", false, BaseType.UINT8));
        // Only stride_count (3), calories (5), distance (1) and event_timestamp (0) receive
        // components with this flag set to true.
        PROFILE.fields.get(14).components.add(new ComponentDefinition(3, true, 8, 1, 0));
        PROFILE.addField(new FieldDefinition("x_cadence", 14, 10, 1, 0, "strides/min", false, BaseType.UINT8Z));
        // Cadence (4) can come from this whole byte at scale 1 or from the four cadence bits of
        // x_speed_cad16 at scale 16.
        PROFILE.fields.get(15).components.add(new ComponentDefinition(4, false, 8, 1, 0));
        PROFILE.addField(new FieldDefinition("x_speed_cad16", 15, 10, 1, 0, "", false, BaseType.UINT8Z));
        // Speed takes four bits at scale 1 and cadence the other four bits at scale 16.
        PROFILE.fields.get(16).components.add(new ComponentDefinition(2, false, 4, 1, 0));
        PROFILE.fields.get(16).components.add(new ComponentDefinition(4, false, 4, 16, 0));
        PROFILE.addField(new FieldDefinition("x_calories", 16, 2, 1, 0, "kcal", false, BaseType.UINT8));
        // Calories (5) is fed only from here, all 8 bits of x_calories.
        PROFILE.fields.get(17).components.add(new ComponentDefinition(5, true, 8, 1, 0));
        PROFILE.addField(new FieldDefinition("x_distance256", 17, 132, 256, 0, "m", false, BaseType.UINT16));
        // The 16-bit component fills this UINT16 exactly and forwards to distance (1) at scale
        // 256, matching distance's own 256; x_distance and x_speed_dist16 reach distance only by
        // way of this field.
        PROFILE.fields.get(18).components.add(new ComponentDefinition(1, true, 16, 256, 0));
        PROFILE.addField(new FieldDefinition("x_event_timestamp256", 18, 132, 256, 0, "s", false, BaseType.UINT16));
        // Last link of the timestamp chain: 16 bits at scale 256 into event_timestamp (0), which
        // also declares 256.
        PROFILE.fields.get(19).components.add(new ComponentDefinition(0, true, 16, 256, 0));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
    }

    /**
     * Creates a blank message 58 from the registry, the same number PROFILE uses.
     */
    public SdmDataMessage() {
        super(MessageRegistry.createMessage(58));
    }

    public SdmDataMessage(Message2 message) {
        super(message);
    }

    public Float getCadence() {
        return getFieldFloatValue(CADENCE_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getCalories() {
        return getFieldLongValue(CALORIES_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getDistance() {
        return getFieldFloatValue(DISTANCE_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getEventLatency() {
        return getFieldFloatValue(EVENT_LATENCY_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getEventTimestamp() {
        return getFieldFloatValue(EVENT_TIMESTAMP_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSpeed() {
        return getFieldFloatValue(SPEED_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getStatus() {
        return getFieldShortValue(STATUS_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getStrideCount() {
        return getFieldLongValue(STRIDE_COUNT_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Converts the stored seconds into a GarminTime2; setTimestamp stores getSeconds(), so the
     * pair round-trips through the same count.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Returns the raw x_cadence byte as a Short, unlike getCadence, which returns the Float
     * cadence field that this byte feeds.
     */
    public Short getXCadence() {
        return getFieldShortValue(X_CADENCE_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getXCalories() {
        return getFieldShortValue(X_CALORIES_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getXDistance256() {
        return getFieldFloatValue(X_DISTANCE256_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getXDistance() {
        return getFieldShortValue(X_DISTANCE_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getXEventTimestamp256() {
        return getFieldFloatValue(X_EVENT_TIMESTAMP256_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getXEventTimestamp() {
        return getFieldShortValue(X_EVENT_TIMESTAMP_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getXEventTimestamp200() {
        return getFieldFloatValue(X_EVENT_TIMESTAMP200_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getXSpeed256() {
        return getFieldFloatValue(X_SPEED256_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getXSpeedDist16() {
        return getFieldShortValue(X_SPEED_DIST16_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the packed byte whole; nothing in this class splits it into its speed and cadence
     * parts.
     */
    public Short getXSpeedCad16() {
        return getFieldShortValue(X_SPEED_CAD16_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getXStrideCount() {
        return getFieldShortValue(X_STRIDE_COUNT_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setCadence(Float cadence) {
        setFieldValue(CADENCE_NUM, 0, cadence, FieldDefinition.MAIN_FIELD);
    }

    public void setCalories(Long calories) {
        setFieldValue(CALORIES_NUM, 0, calories, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setDistance(Float distance) {
        setFieldValue(DISTANCE_NUM, 0, distance, FieldDefinition.MAIN_FIELD);
    }

    public void setEventLatency(Float eventLatency) {
        setFieldValue(EVENT_LATENCY_NUM, 0, eventLatency, FieldDefinition.MAIN_FIELD);
    }

    public void setEventTimestamp(Float eventTimestamp) {
        setFieldValue(EVENT_TIMESTAMP_NUM, 0, eventTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeed(Float speed) {
        setFieldValue(SPEED_NUM, 0, speed, FieldDefinition.MAIN_FIELD);
    }

    public void setStatus(Short status) {
        setFieldValue(STATUS_NUM, 0, status, FieldDefinition.MAIN_FIELD);
    }

    public void setStrideCount(Long strideCount) {
        setFieldValue(STRIDE_COUNT_NUM, 0, strideCount, FieldDefinition.MAIN_FIELD);
    }

    /**
     * timestamp must be non-null, because getSeconds() is called on it directly.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        setFieldValue(TIMESTAMP_NUM, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes only the x_cadence field; this setter does not itself update cadence.
     */
    public void setXCadence(Short xCadence) {
        setFieldValue(X_CADENCE_NUM, 0, xCadence, FieldDefinition.MAIN_FIELD);
    }

    public void setXCalories(Short xCalories) {
        setFieldValue(X_CALORIES_NUM, 0, xCalories, FieldDefinition.MAIN_FIELD);
    }

    public void setXDistance256(Float xDistance256) {
        setFieldValue(X_DISTANCE256_NUM, 0, xDistance256, FieldDefinition.MAIN_FIELD);
    }

    public void setXDistance(Short xDistance) {
        setFieldValue(X_DISTANCE_NUM, 0, xDistance, FieldDefinition.MAIN_FIELD);
    }

    public void setXEventTimestamp256(Float xEventTimestamp256) {
        setFieldValue(X_EVENT_TIMESTAMP256_NUM, 0, xEventTimestamp256, FieldDefinition.MAIN_FIELD);
    }

    public void setXEventTimestamp(Short xEventTimestamp) {
        setFieldValue(X_EVENT_TIMESTAMP_NUM, 0, xEventTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public void setXEventTimestamp200(Float xEventTimestamp200) {
        setFieldValue(X_EVENT_TIMESTAMP200_NUM, 0, xEventTimestamp200, FieldDefinition.MAIN_FIELD);
    }

    public void setXSpeed256(Float xSpeed256) {
        setFieldValue(X_SPEED256_NUM, 0, xSpeed256, FieldDefinition.MAIN_FIELD);
    }

    public void setXSpeedDist16(Short xSpeedDist16) {
        setFieldValue(X_SPEED_DIST16_NUM, 0, xSpeedDist16, FieldDefinition.MAIN_FIELD);
    }

    public void setXSpeedCad16(Short xSpeedCad16) {
        setFieldValue(X_SPEED_CAD16_NUM, 0, xSpeedCad16, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Like the other x_ setters, stores the raw byte only; stride_count keeps whatever
     * setStrideCount last wrote.
     */
    public void setXStrideCount(Short xStrideCount) {
        setFieldValue(X_STRIDE_COUNT_NUM, 0, xStrideCount, FieldDefinition.MAIN_FIELD);
    }
}
