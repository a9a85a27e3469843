package com.garmin.health;

/**
 * Training Balance Results
 */
public class TrainingBalanceResults extends com.garmin.health.Message2 {
    /* ---------------------------------------------------------------------- */
    /* Fields                                                                 */
    /* ---------------------------------------------------------------------- */

    /* Field number */
    public static final int TIMESTAMP_FIELD = 253;
    /* Field number */
    public static final int MONTHLY_LOAD_AEROBIC_LOW_FIELD = 0;
    /* Field number */
    public static final int MONTHLY_LOAD_AEROBIC_HIGH_FIELD = 1;
    /* Field number */
    public static final int MONTHLY_LOAD_ANAEROBIC_FIELD = 2;
    /* Field number */
    public static final int MONTHLY_LOAD_AEROBIC_LOW_TARGET_MIN_FIELD = 3;
    /* Field number */
    public static final int MONTHLY_LOAD_AEROBIC_LOW_TARGET_MAX_FIELD = 4;
    /* Field number */
    public static final int MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MIN_FIELD = 5;
    /* Field number */
    public static final int MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MAX_FIELD = 6;
    /* Field number */
    public static final int MONTHLY_LOAD_ANAEROBIC_TARGET_MIN_FIELD = 7;
    /* Field number */
    public static final int MONTHLY_LOAD_ANAEROBIC_TARGET_MAX_FIELD = 8;
    /* Field number */
    public static final int TRAINING_BALANCE_FEEDBACK_PHRASE_FIELD = 9;
    /* Field number */
    public static final int CHECKSUM_FIELD = 252;
    /* Field number */
    public static final int PAD_FIELD = 251;

    /* ---------------------------------------------------------------------- */
    /* Definition                                                             */
    /* ---------------------------------------------------------------------- */

    protected static final com.garmin.health.Message2 DEFINITION = new Message2("training_balance_results", 294);

    static {
        // The timestamp is stored as whole seconds.
        DEFINITION.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 0x86, 1.d, 0.d, "", false, BaseType.DATE_TIME));
        // The three monthly loads are sint32 values divided by 65536. For example, a raw 6553600
        // reads as 100.0.
        DEFINITION.addField(new FieldDefinition("monthly_load_aerobic_low", MONTHLY_LOAD_AEROBIC_LOW_FIELD, 0x85, 65536.d, 0.d, "", false, BaseType.SINT32));
        DEFINITION.addField(new FieldDefinition("monthly_load_aerobic_high", MONTHLY_LOAD_AEROBIC_HIGH_FIELD, 0x85, 65536.d, 0.d, "", false, BaseType.SINT32));
        DEFINITION.addField(new FieldDefinition("monthly_load_anaerobic", MONTHLY_LOAD_ANAEROBIC_FIELD, 0x85, 65536.d, 0.d, "", false, BaseType.SINT32));
        // Target bounds are unscaled uint16 values, so they are whole numbers from 0 to 65535.
        DEFINITION.addField(new FieldDefinition("monthly_load_aerobic_low_target_min", MONTHLY_LOAD_AEROBIC_LOW_TARGET_MIN_FIELD, 0x84, 1.d, 0.d, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("monthly_load_aerobic_low_target_max", MONTHLY_LOAD_AEROBIC_LOW_TARGET_MAX_FIELD, 0x84, 1.d, 0.d, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("monthly_load_aerobic_high_target_min", MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MIN_FIELD, 0x84, 1.d, 0.d, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("monthly_load_aerobic_high_target_max", MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MAX_FIELD, 0x84, 1.d, 0.d, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("monthly_load_anaerobic_target_min", MONTHLY_LOAD_ANAEROBIC_TARGET_MIN_FIELD, 0x84, 1.d, 0.d, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("monthly_load_anaerobic_target_max", MONTHLY_LOAD_ANAEROBIC_TARGET_MAX_FIELD, 0x84, 1.d, 0.d, "", false, BaseType.UINT16));
        // The feedback phrase code is converted through TrainingEffectStatus in the getter and
        // setter.
        DEFINITION.addField(new FieldDefinition("training_balance_feedback_phrase", TRAINING_BALANCE_FEEDBACK_PHRASE_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.TRAINING_BALANCE_FEEDBACK_PHRASE));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 0x2, 1.d, 0.d, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 0xD, 1.d, 0.d, "", false, BaseType.BYTE));
    }

    /* ---------------------------------------------------------------------- */
    /* Constructor                                                            */
    /* ---------------------------------------------------------------------- */

    public TrainingBalanceResults() {
        super(MessageRegistry.createMessage(294));
    }

    public TrainingBalanceResults(com.garmin.health.Message2 src) {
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
        // toGarminTime receives null when the timestamp is absent.
        return this.timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * @return the value stored in the @see #MONTHLY_LOAD_AEROBIC_LOW_FIELD field if present,
     * or null otherwise.
     */
    public Float getMonthlyLoadAerobicLow() {
        // The 65536 divisor is already applied, so the value can be compared directly with the
        // integer targets.
        return getFieldFloatValue(MONTHLY_LOAD_AEROBIC_LOW_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #MONTHLY_LOAD_AEROBIC_HIGH_FIELD field if present,
     * or null otherwise.
     */
    public Float getMonthlyLoadAerobicHigh() {
        return getFieldFloatValue(MONTHLY_LOAD_AEROBIC_HIGH_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #MONTHLY_LOAD_ANAEROBIC_FIELD field if present,
     * or null otherwise.
     */
    public Float getMonthlyLoadAnaerobic() {
        return getFieldFloatValue(MONTHLY_LOAD_ANAEROBIC_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #MONTHLY_LOAD_AEROBIC_LOW_TARGET_MIN_FIELD field if present,
     * or null otherwise.
     */
    public Integer getMonthlyLoadAerobicLowTargetMin() {
        // Target values are returned as-is, with no divisor.
        return getFieldIntegerValue(MONTHLY_LOAD_AEROBIC_LOW_TARGET_MIN_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #MONTHLY_LOAD_AEROBIC_LOW_TARGET_MAX_FIELD field if present,
     * or null otherwise.
     */
    public Integer getMonthlyLoadAerobicLowTargetMax() {
        return getFieldIntegerValue(MONTHLY_LOAD_AEROBIC_LOW_TARGET_MAX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MIN_FIELD field if present,
     * or null otherwise.
     */
    public Integer getMonthlyLoadAerobicHighTargetMin() {
        return getFieldIntegerValue(MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MIN_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MAX_FIELD field if present,
     * or null otherwise.
     */
    public Integer getMonthlyLoadAerobicHighTargetMax() {
        return getFieldIntegerValue(MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MAX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #MONTHLY_LOAD_ANAEROBIC_TARGET_MIN_FIELD field if present,
     * or null otherwise.
     */
    public Integer getMonthlyLoadAnaerobicTargetMin() {
        return getFieldIntegerValue(MONTHLY_LOAD_ANAEROBIC_TARGET_MIN_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #MONTHLY_LOAD_ANAEROBIC_TARGET_MAX_FIELD field if present,
     * or null otherwise.
     */
    public Integer getMonthlyLoadAnaerobicTargetMax() {
        return getFieldIntegerValue(MONTHLY_LOAD_ANAEROBIC_TARGET_MAX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #TRAINING_BALANCE_FEEDBACK_PHRASE_FIELD field if present,
     * or null otherwise.
     */
    public TrainingEffectStatus getTrainingBalanceFeedbackPhrase() {
        Short fieldValue = getFieldShortValue(TRAINING_BALANCE_FEEDBACK_PHRASE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // A missing field returns null and skips fromCode.
        return (fieldValue == null) ? null : TrainingEffectStatus.fromCode(fieldValue);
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
        // getSeconds() is called on the argument, so a null value throws.
        setFieldValue(TIMESTAMP_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MONTHLY_LOAD_AEROBIC_LOW_FIELD field.
     */
    public void setMonthlyLoadAerobicLow(Float value) {
        // The value is multiplied by 65536 on storage. For example, 100.0 is stored as 6553600.
        setFieldValue(MONTHLY_LOAD_AEROBIC_LOW_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MONTHLY_LOAD_AEROBIC_HIGH_FIELD field.
     */
    public void setMonthlyLoadAerobicHigh(Float value) {
        setFieldValue(MONTHLY_LOAD_AEROBIC_HIGH_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MONTHLY_LOAD_ANAEROBIC_FIELD field.
     */
    public void setMonthlyLoadAnaerobic(Float value) {
        setFieldValue(MONTHLY_LOAD_ANAEROBIC_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MONTHLY_LOAD_AEROBIC_LOW_TARGET_MIN_FIELD field.
     */
    public void setMonthlyLoadAerobicLowTargetMin(Integer value) {
        // Pass a whole number from 0 to 65535, because the field has no scaling.
        setFieldValue(MONTHLY_LOAD_AEROBIC_LOW_TARGET_MIN_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MONTHLY_LOAD_AEROBIC_LOW_TARGET_MAX_FIELD field.
     */
    public void setMonthlyLoadAerobicLowTargetMax(Integer value) {
        setFieldValue(MONTHLY_LOAD_AEROBIC_LOW_TARGET_MAX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MIN_FIELD field.
     */
    public void setMonthlyLoadAerobicHighTargetMin(Integer value) {
        setFieldValue(MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MIN_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MAX_FIELD field.
     */
    public void setMonthlyLoadAerobicHighTargetMax(Integer value) {
        setFieldValue(MONTHLY_LOAD_AEROBIC_HIGH_TARGET_MAX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MONTHLY_LOAD_ANAEROBIC_TARGET_MIN_FIELD field.
     */
    public void setMonthlyLoadAnaerobicTargetMin(Integer value) {
        setFieldValue(MONTHLY_LOAD_ANAEROBIC_TARGET_MIN_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MONTHLY_LOAD_ANAEROBIC_TARGET_MAX_FIELD field.
     */
    public void setMonthlyLoadAnaerobicTargetMax(Integer value) {
        setFieldValue(MONTHLY_LOAD_ANAEROBIC_TARGET_MAX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #TRAINING_BALANCE_FEEDBACK_PHRASE_FIELD field.
     */
    public void setTrainingBalanceFeedbackPhrase(TrainingEffectStatus value) {
        // value.value is narrowed to short, and a null value throws here.
        setFieldValue(TRAINING_BALANCE_FEEDBACK_PHRASE_FIELD, 0, (short) value.code, FieldDefinition.MAIN_FIELD);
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
