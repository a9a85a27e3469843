package com.garmin.health;

/**
 * Debug sample info message (debug_sample_info).
 */

public class DebugSampleInfo extends com.garmin.health.Message2 {
    /* ---------------------------------------------------------------------- */
    /* Fields                                                                 */
    /* ---------------------------------------------------------------------- */

    /* Field number */
    public static final int TIMESTAMP_FIELD = 253;
    /* Field number */
    public static final int STREAM_INDEX_FIELD = 0;
    /* Field number */
    public static final int TYPE_FIELD = 1;
    /* Field number */
    public static final int RATE_FIELD = 2;
    /* Field number */
    public static final int RANGE_FIELD = 3;
    /* Field number */
    public static final int SENSOR_LOCATION_FIELD = 4;
    /* Field number */
    public static final int NUM_CHANNELS_FIELD = 5;
    /* Field number */
    public static final int SCALE_FIELD = 6;
    /* Field number */
    public static final int RAW_INITIAL_FIELD = 7;
    /* Field number */
    public static final int FRACTIONAL_TIMESTAMP_FIELD = 8;
    /* Field number */
    public static final int STATUS_TYPE_FIELD = 9;
    /* Field number */
    public static final int NOMINAL_RATE_FIELD = 10;
    /* Field number */
    public static final int CHECKSUM_FIELD = 252;
    /* Field number */
    public static final int PAD_FIELD = 251;

    /* ---------------------------------------------------------------------- */
    /* Definition                                                             */
    /* ---------------------------------------------------------------------- */

    protected static final com.garmin.health.Message2 DEFINITION = new Message2("debug_sample_info", 52);

    static {
        // The order of the addField calls fixes each field's list position. The g_scale lookup
        // below depends on that order, so insert new fields only after scale.
        DEFINITION.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 0x86, 1.d, 0.d, "s", false, BaseType.DATE_TIME));
        DEFINITION.addField(new FieldDefinition("stream_index", STREAM_INDEX_FIELD, 0x2, 1.d, 0.d, "", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("type", TYPE_FIELD, 0, 1.d, 0.d, "", false, BaseType.DEBUG_SAMPLE_TYPE));
        DEFINITION.addField(new FieldDefinition("rate", RATE_FIELD, 0x84, 1.d, 0.d, "Hz", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("range", RANGE_FIELD, 0x2, 1.d, 0.d, "bits", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("sensor_location", SENSOR_LOCATION_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.SENSOR_LOCATION));
        DEFINITION.addField(new FieldDefinition("num_channels", NUM_CHANNELS_FIELD, 0x2, 1.d, 0.d, "", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("scale", SCALE_FIELD, 0x86, 1.d, 0.d, "", false, BaseType.UINT32));
        /* g_scale belongs to the scale field (list index 7), used when type is 0 */
        DEFINITION.fields.get(7).subFields.add(new ItemBase("g_scale", 0x86, 1.d, 0.d, "counts/g"));
        // The g_scale reading applies only when the type field holds 0. For any other type, scale
        // keeps its own meaning.
        DEFINITION.fields.get(7).subFields.get(0).addCondition(TYPE_FIELD, Long.valueOf(0L));
        DEFINITION.addField(new FieldDefinition("raw_initial", RAW_INITIAL_FIELD, 0x86, 1.d, 0.d, "counts", false, BaseType.UINT32));
        // The stored count is divided by 32768 to give seconds. For example, a raw 16384 reads as
        // 0.5 s, and the uint16 maximum of 65535 gives just under 2 s.
        DEFINITION.addField(new FieldDefinition("fractional_timestamp", FRACTIONAL_TIMESTAMP_FIELD, 0x84, 32768.d, 0.d, "s", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("status_type", STATUS_TYPE_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.DEBUG_SAMPLE_STATUS_TYPE));
        DEFINITION.addField(new FieldDefinition("nominal_rate", NOMINAL_RATE_FIELD, 0x84, 1.d, 0.d, "Hz", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 0x2, 1.d, 0.d, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 0xD, 1.d, 0.d, "", false, BaseType.BYTE));
    }

    /* ---------------------------------------------------------------------- */
    /* Constructor                                                            */
    /* ---------------------------------------------------------------------- */

    public DebugSampleInfo() {
        super(MessageRegistry.createMessage(52));
    }

    public DebugSampleInfo(com.garmin.health.Message2 src) {
        super(src);
    }

    /* ---------------------------------------------------------------------- */
    /* Getters                                                                */
    /* ---------------------------------------------------------------------- */

    /**
     * @return the value stored in the @see #TIMESTAMP_FIELD field if present,
     * or null otherwise.
     */
    public GarminTime2 getTimestamp() {
        // The stored value is whole seconds. toGarminTime receives null when the field is absent.
        return this.timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * @return the value stored in the @see #STREAM_INDEX_FIELD field if present,
     * or null otherwise.
     */
    public Short getStreamIndex() {
        return getFieldShortValue(STREAM_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #TYPE_FIELD field if present,
     * or null otherwise.
     */
    public DebugSampleType getType() {
        Short fieldValue = getFieldShortValue(TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // A missing field returns null before getByValue is called. getByValue is only ever handed a
        // present value.
        return (fieldValue == null) ? null : DebugSampleType.getByValue(fieldValue);
    }

    /**
     * @return the value stored in the @see #RATE_FIELD field if present,
     * or null otherwise.
     */
    public Integer getRate() {
        return getFieldIntegerValue(RATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #RANGE_FIELD field if present,
     * or null otherwise.
     */
    public Short getRange() {
        return getFieldShortValue(RANGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #SENSOR_LOCATION_FIELD field if present,
     * or null otherwise.
     */
    public SensorLocation getSensorLocation() {
        Short fieldValue = getFieldShortValue(SENSOR_LOCATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // This follows the same null guard as getType, so an absent sensor_location never reaches
        // fromCode.
        return (fieldValue == null) ? null : SensorLocation.fromCode(fieldValue);
    }

    /**
     * @return the value stored in the @see #NUM_CHANNELS_FIELD field if present,
     * or null otherwise.
     */
    public Short getNumChannels() {
        return getFieldShortValue(NUM_CHANNELS_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #SCALE_FIELD field if present,
     * or null otherwise.
     */
    public Long getScale() {
        // This differs from getScaleRaw only in the last argument passed to getFieldLong (MAIN_FIELD
        // here, 0 there).
        return getFieldLongValue(SCALE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #SCALE_FIELD field
     */
    public Long getScaleRaw() {
        // Same field and index as getScale, but with 0 as the last argument instead of MAIN_FIELD.
        return getFieldLongValue(SCALE_FIELD, 0, 0);
    }

    /**
     * @return the value stored in the @see #RAW_INITIAL_FIELD field,
     * or null otherwise.
     */
    public Long[] getRawInitial() {
        // raw_initial can hold several values. Use the count and indexed getters below to read
        // single entries.
        return getFieldLongValues(RAW_INITIAL_FIELD, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the number of entries in the @see #RAW_INITIAL_FIELD field.
     */
    public int getRawInitialCount() {
        return getNumFieldValues(RAW_INITIAL_FIELD, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #RAW_INITIAL_FIELD field,
     * at the specified index, or null otherwise.
     */
    public Long getRawInitial(int index) {
        // The index selects one entry of raw_initial. Valid positions run from 0 to
        // getRawInitialCount() - 1.
        return getFieldLongValue(RAW_INITIAL_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #FRACTIONAL_TIMESTAMP_FIELD field if present,
     * or null otherwise.
     */
    public Float getFractionalTimestamp() {
        // The value comes back in seconds after the 32768 divisor. For example, a raw 32768 reads
        // as 1.0.
        return getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #STATUS_TYPE_FIELD field if present,
     * or null otherwise.
     */
    public WhrStatusType getStatusType() {
        Short fieldValue = getFieldShortValue(STATUS_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // Status values are mapped through WhrStatusType, although the field's base type is
        // DEBUG_SAMPLE_STATUS_TYPE.
        return (fieldValue == null) ? null : WhrStatusType.fromValue(fieldValue);
    }

    /**
     * @return the value stored in the @see #NOMINAL_RATE_FIELD field if present,
     * or null otherwise.
     */
    public Integer getNominalRate() {
        return getFieldIntegerValue(NOMINAL_RATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #CHECKSUM_FIELD field if present,
     * or null otherwise.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #PAD_FIELD field if present,
     * or null otherwise.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /* ---------------------------------------------------------------------- */
    /* Setters                                                                */
    /* ---------------------------------------------------------------------- */

    /**
     * Sets the value @param value of the @see #TIMESTAMP_FIELD field.
     */
    public void setTimestamp(GarminTime2 value) {
        // value.getSeconds() is called directly, so a null value throws before anything is stored.
        setFieldValue(TIMESTAMP_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #STREAM_INDEX_FIELD field.
     */
    public void setStreamIndex(Short value) {
        setFieldValue(STREAM_INDEX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #TYPE_FIELD field.
     */
    public void setType(DebugSampleType value) {
        // The enum's numeric value is narrowed to short, and a null value throws here.
        setFieldValue(TYPE_FIELD, 0, (short) value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #RATE_FIELD field.
     */
    public void setRate(Integer value) {
        setFieldValue(RATE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #RANGE_FIELD field.
     */
    public void setRange(Short value) {
        setFieldValue(RANGE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #SENSOR_LOCATION_FIELD field.
     */
    public void setSensorLocation(SensorLocation value) {
        setFieldValue(SENSOR_LOCATION_FIELD, 0, value.code, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #NUM_CHANNELS_FIELD field.
     */
    public void setNumChannels(Short value) {
        setFieldValue(NUM_CHANNELS_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #SCALE_FIELD field.
     */
    public void setScale(Long value) {
        setFieldValue(SCALE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setScaleRaw(Long value) {
        // This writes with 0 as the last argument, matching getScaleRaw rather than setScale.
        setFieldValue(SCALE_FIELD, 0, value, 0);
    }

    /**
     * Sets the value @param value of the @see #RAW_INITIAL_FIELD at the index @param index field.
     */
    public void setRawInitial(int index, Long value) {
        // Each call writes one position of raw_initial. Other indices are left untouched by this
        // call.
        setFieldValue(RAW_INITIAL_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #FRACTIONAL_TIMESTAMP_FIELD field.
     * Note: Units in .000030 sec (max: 2 sec)
     */
    public void setFractionalTimestamp(Float value) {
        // Pass the value in seconds. The 32768 divisor limits it to below 2 s, the uint16 ceiling.
        setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #STATUS_TYPE_FIELD field.
     */
    public void setStatusType(WhrStatusType value) {
        setFieldValue(STATUS_TYPE_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #NOMINAL_RATE_FIELD field.
     */
    public void setNominalRate(Integer value) {
        setFieldValue(NOMINAL_RATE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #CHECKSUM_FIELD field.
     */
    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #PAD_FIELD field.
     */
    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
