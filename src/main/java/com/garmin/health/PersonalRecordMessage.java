package com.garmin.health;

public class PersonalRecordMessage extends Message2 {

    /**
     * Fields
     * (a sub-field index of MAIN_FIELD addresses the main field value)
     */
    public static final int MESSAGE_INDEX = 254;
    public static final int TIMESTAMP = 253;
    public static final int CATEGORY = 0;
    public static final int SPORT = 1;
    public static final int DURATION = 2;
    public static final int TOLERANCE_MIN = 3;
    public static final int TOLERANCE_MAX = 4;
    public static final int RESULT = 5;
    public static final int FLAGS = 6;
    public static final int RESULT_MIN = 7;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    protected static final Message2 PERSONAL_RECORD_TYPE = new Message2("personal_record", 114);

    // Sub-field components are selected through the value of field 0.
    static {
        // The fields.get indexes below follow the order of these addField calls: duration is 4,
        // tolerance_min 5, tolerance_max 6, result 7 and result_min 9. Reordering or inserting a
        // field breaks them.
        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("message_index", MESSAGE_INDEX, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));
        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("timestamp",     TIMESTAMP,     134, 1, 0, "", false, BaseType.DATE_TIME));
        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("category",      CATEGORY,      132, 1, 0, "", false, BaseType.PERSONAL_RECORD));
        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("sport",         SPORT,           0, 1, 0, "", false, BaseType.SPORT));

        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("duration",      DURATION,      134, 1, 0, "", false, BaseType.UINT32));
        // The addCondition(0, n) calls pick a sub-field when field 0, category, equals n. Distance
        // applies for category 0 and time for 1 to 3. With scale 100, a raw 12345 reads as 123.45
        // m.
        PERSONAL_RECORD_TYPE.fields.get(4).subFields.add(new ItemBase("duration_distance", 134, 100, 0, "m"));
        PERSONAL_RECORD_TYPE.fields.get(4).subFields.get(0).addCondition(0, 0L);
        // With scale 1000, a raw 90500 reads as 90.5 s.
        PERSONAL_RECORD_TYPE.fields.get(4).subFields.add(new ItemBase("duration_time", 134, 1000, 0, "s"));
        PERSONAL_RECORD_TYPE.fields.get(4).subFields.get(1).addCondition(0, 1L);
        PERSONAL_RECORD_TYPE.fields.get(4).subFields.get(1).addCondition(0, 2L);
        PERSONAL_RECORD_TYPE.fields.get(4).subFields.get(1).addCondition(0, 3L);

        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("tolerance_min", TOLERANCE_MIN, 134, 1, 0, "", false, BaseType.UINT32));
        PERSONAL_RECORD_TYPE.fields.get(5).subFields.add(new ItemBase("tolerance_min_distance", 134, 100, 0, "m"));
        PERSONAL_RECORD_TYPE.fields.get(5).subFields.get(0).addCondition(0, 0L);

        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("tolerance_max", TOLERANCE_MAX, 134, 1, 0, "", false, BaseType.UINT32));
        PERSONAL_RECORD_TYPE.fields.get(6).subFields.add(new ItemBase("tolerance_max_distance", 134, 100, 0, "m"));
        PERSONAL_RECORD_TYPE.fields.get(6).subFields.get(0).addCondition(0, 0L);

        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("result", RESULT, 134, 1, 0, "", false, BaseType.UINT32));
        // For result, the category-to-component map differs from duration: 0 is time, 1 distance,
        // 2 ascent and 3 power. The component index passed by the accessors below must match this
        // order.
        PERSONAL_RECORD_TYPE.fields.get(7).subFields.add(new ItemBase("result_time", 134, 1000, 0, "s"));
        PERSONAL_RECORD_TYPE.fields.get(7).subFields.get(0).addCondition(0, 0L);
        PERSONAL_RECORD_TYPE.fields.get(7).subFields.add(new ItemBase("result_distance", 134, 100, 0, "m"));
        PERSONAL_RECORD_TYPE.fields.get(7).subFields.get(1).addCondition(0, 1L);
        PERSONAL_RECORD_TYPE.fields.get(7).subFields.add(new ItemBase("result_ascent", 134, 1, 0, "m"));
        PERSONAL_RECORD_TYPE.fields.get(7).subFields.get(2).addCondition(0, 2L);
        PERSONAL_RECORD_TYPE.fields.get(7).subFields.add(new ItemBase("result_power", 134, 1, 0, "watts"));
        PERSONAL_RECORD_TYPE.fields.get(7).subFields.get(3).addCondition(0, 3L);

        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("flags", FLAGS, 140, 1, 0, "", false, BaseType.PR_FLAGS));

        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("result_min", RESULT_MIN, 134, 1, 0, "", false, BaseType.UINT32));
        // result_min uses the same category mapping and component order as result, so the same
        // indexes apply.
        PERSONAL_RECORD_TYPE.fields.get(9).subFields.add(new ItemBase("result_min_time", 134, 1000, 0, "s"));
        PERSONAL_RECORD_TYPE.fields.get(9).subFields.get(0).addCondition(0, 0L);
        PERSONAL_RECORD_TYPE.fields.get(9).subFields.add(new ItemBase("result_min_distance", 134, 100, 0, "m"));
        PERSONAL_RECORD_TYPE.fields.get(9).subFields.get(1).addCondition(0, 1L);
        PERSONAL_RECORD_TYPE.fields.get(9).subFields.add(new ItemBase("result_min_ascent", 134, 1, 0, "m"));
        PERSONAL_RECORD_TYPE.fields.get(9).subFields.get(2).addCondition(0, 2L);
        PERSONAL_RECORD_TYPE.fields.get(9).subFields.add(new ItemBase("result_min_power", 134, 1, 0, "watts"));
        PERSONAL_RECORD_TYPE.fields.get(9).subFields.get(3).addCondition(0, 3L);

        // Field 252 is given base type code 2 and field 251 code 13. The other fields use codes 0,
        // 132, 134 and 140.
        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1, 0, "", false, BaseType.CHECKSUM));

        PERSONAL_RECORD_TYPE.addField(new FieldDefinition("pad", PAD, 13, 1, 0, "", false, BaseType.BYTE));
    }

    public PersonalRecordMessage() {
        super(MessageRegistry.createMessage(114));
    }

    /**
     * @return the Long value for RESULT_POWER (or null)
     */
    public Long getResultPower() {
        // The last argument selects a component index from the static block, and MAIN_FIELD selects the
        // main field value. Index 3 here is result_power.
        return getFieldLongValue(RESULT, 0, 3);
    }

    /**
     * @return the Float value for RESULT_TIME (or null)
     */
    public Float getResultTime() {
        // Component 0 of RESULT is result_time. RESULT_DISTANCE is component 1.
        return getFieldFloatValue(RESULT, 0, 0);
    }

    /**
     * @return the Sport value for SPORT (or null)
     */
    public Sport getSport() {
        Short value = getFieldShortValue(SPORT, 0, FieldDefinition.MAIN_FIELD);
        return (value == null) ? null : Sport.fromValue(value);
    }

    /**
     * @return the Long value for TOLERANCE_MAX (or null)
     */
    public Long getToleranceMax() {
        return getFieldLongValue(TOLERANCE_MAX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the Float value for TOLERANCE_MAX_DISTANCE (or null)
     */
    public Float getToleranceMaxDistance() {
        // tolerance_max has only one component, distance at index 0.
        return getFieldFloatValue(TOLERANCE_MAX, 0, 0);
    }

    /**
     * @return the Long value for TOLERANCE_MIN (or null)
     */
    public Long getToleranceMin() {
        return getFieldLongValue(TOLERANCE_MIN, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the Float value for TOLERANCE_MIN_DISTANCE (or null)
     */
    public Float getToleranceMinDistance() {
        return getFieldFloatValue(TOLERANCE_MIN, 0, 0);
    }

    /**
     * Set TIMESTAMP to the given GarminTime2.
     */
    public void setTimestamp(GarminTime2 time) {
        // A null time throws here before any field is written.
        setFieldValue(TIMESTAMP, 0, time.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set MESSAGE_INDEX to the given value.
     */
    public void setMessageIndex(Integer value) {
        setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set RESULT_DISTANCE to the given Float value.
     */
    public void setResultDistance(Float value) {
        // Index 1 of RESULT is result_distance. The ascent and power setters use indexes 2 and 3.
        setFieldValue(RESULT, 0, value, 1);
    }

    /**
     * Set RESULT to the given Long value.
     */
    public void setResult(Long value) {
        setFieldValue(RESULT, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set RESULT_ASCENT to the given Long value.
     */
    public void setResultAscent(Long value) {
        setFieldValue(RESULT, 0, value, 2);
    }

    /**
     * Set CATEGORY to the given value.
     */
    public void setCategory(Integer value) {
        setFieldValue(CATEGORY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set RESULT_TIME to the given Float value.
     */
    public void setResultTime(Float value) {
        setFieldValue(RESULT, 0, value, 0);
    }

    /**
     * Set DURATION to the given Long value.
     */
    public void setDuration(Long value) {
        setFieldValue(DURATION, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set TOLERANCE_MAX_DISTANCE to the given Float value.
     */
    public void setToleranceMaxDistance(Float value) {
        setFieldValue(TOLERANCE_MAX, 0, value, 0);
    }

    /**
     * Set TOLERANCE_MIN_DISTANCE to the given Float value.
     */
    public void setToleranceMinDistance(Float value) {
        setFieldValue(TOLERANCE_MIN, 0, value, 0);
    }

    /**
     * Set RESULT_POWER to the given Long value.
     */
    public void setResultPower(Long value) {
        setFieldValue(RESULT, 0, value, 3);
    }

    /**
     * Set TOLERANCE_MAX to the given Long value.
     */
    public void setToleranceMax(Long value) {
        setFieldValue(TOLERANCE_MAX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set TOLERANCE_MIN to the given Long value.
     */
    public void setToleranceMin(Long value) {
        setFieldValue(TOLERANCE_MIN, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set DURATION_TIME to the given Float value.
     */
    public void setDurationTime(Float value) {
        // Index 1 of DURATION is duration_time and index 0 is duration_distance, matching the
        // order in the static block.
        setFieldValue(DURATION, 0, value, 1);
    }

    /**
     * Set DURATION_DISTANCE to the given Float value.
     */
    public void setDurationDistance(Float value) {
        setFieldValue(DURATION, 0, value, 0);
    }

    /**
     * Set SPORT to the given value.
     */
    public void setSport(Sport value) {
        // A null sport throws here. The enum's raw code is what gets stored.
        setFieldValue(SPORT, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set RESULT_MIN to the given Long value.
     */
    public void setResultMin(Long value) {
        setFieldValue(RESULT_MIN, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set RESULT_MIN_POWER to the given Long value.
     */
    public void setResultMinPower(Long value) {
        setFieldValue(RESULT_MIN, 0, value, 3);
    }

    /**
     * Set CHECKSUM to the given value.
     */
    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set RESULT_MIN_ASCENT to the given Long value.
     */
    public void setResultMinAscent(Long value) {
        setFieldValue(RESULT_MIN, 0, value, 2);
    }

    /**
     * Set PAD to the given value.
     */
    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set RESULT_MIN_DISTANCE to the given Float value.
     */
    public void setResultMinDistance(Float value) {
        setFieldValue(RESULT_MIN, 0, value, 1);
    }

    /**
     * Set RESULT_MIN_TIME to the given Float value.
     */
    public void setResultMinTime(Float value) {
        setFieldValue(RESULT_MIN, 0, value, 0);
    }

    /**
     * Set FLAGS to the given Long value.
     */
    public void setFlags(Long value) {
        setFieldValue(FLAGS, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the value for MESSAGE_INDEX
     */
    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the value for TIMESTAMP
     */
    public GarminTime2 getTimestamp() {
        // The stored seconds are turned back into a GarminTime2, the reverse of setTimestamp.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get the value for CATEGORY
     */
    public Integer getCategory() {
        return getFieldIntegerValue(CATEGORY, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the value for DURATION
     */
    public Long getDuration() {
        return getFieldLongValue(DURATION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the value for DURATION_DISTANCE
     */
    public Float getDurationDistance() {
        return getFieldFloatValue(DURATION, 0, 0);
    }

    /**
     * Get the value for DURATION_TIME
     */
    public Float getDurationTime() {
        return getFieldFloatValue(DURATION, 0, 1);
    }

    /**
     * Get the value for RESULT_MIN_POWER
     */
    public Long getResultMinPower() {
        return getFieldLongValue(RESULT_MIN, 0, 3);
    }

    /**
     * Get the value for CHECKSUM
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the value for RESULT_DISTANCE
     */
    public Float getResultDistance() {
        return getFieldFloatValue(RESULT, 0, 1);
    }

    /**
     * Get the value for RESULT_ASCENT
     */
    public Long getResultAscent() {
        return getFieldLongValue(RESULT, 0, 2);
    }

    /**
     * Get the value for PAD
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the value for RESULT
     */
    public Long getResult() {
        return getFieldLongValue(RESULT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the value for RESULT_MIN_DISTANCE
     */
    public Float getResultMinDistance() {
        return getFieldFloatValue(RESULT_MIN, 0, 1);
    }

    /**
     * Get the value for RESULT_MIN_TIME
     */
    public Float getResultMinTime() {
        return getFieldFloatValue(RESULT_MIN, 0, 0);
    }

    /**
     * Get the value for RESULT_MIN_ASCENT
     */
    public Long getResultMinAscent() {
        return getFieldLongValue(RESULT_MIN, 0, 2);
    }

    public PersonalRecordMessage(final Message2 other) {
        super(other);
    }

    /**
     * Get the value for RESULT_MIN
     */
    public Long getResultMin() {
        return getFieldLongValue(RESULT_MIN, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the value for FLAGS
     */
    public Long getFlags() {
        return getFieldLongValue(FLAGS, 0, FieldDefinition.MAIN_FIELD);
    }
}
