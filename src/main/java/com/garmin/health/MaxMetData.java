package com.garmin.health;

/**
 * Holds data relevant to max aerobic capacity (max MET / VO2max)
 */

public class MaxMetData extends com.garmin.health.Message2 {
    /* ---------------------------------------------------------------------- */
    /* Fields                                                                 */
    /* ---------------------------------------------------------------------- */

    /* Field number */
    public static final int UPDATE_TIME_FIELD = 0;
    /* Field number */
    public static final int MAX_MET_FIELD = 1;
    /* Field number */
    public static final int VO2_MAX_FIELD = 2;
    /* Field number */
    public static final int FITNESS_AGE_FIELD = 3;
    /* Field number */
    public static final int FITNESS_AGE_DESC_FIELD = 4;
    /* Field number */
    public static final int SPORT_FIELD = 5;
    /* Field number */
    public static final int SUB_SPORT_FIELD = 6;
    /* Field number */
    public static final int ANALYZER_METHOD_FIELD = 7;
    /* Field number */
    public static final int MAX_MET_CATEGORY_FIELD = 8;
    /* Field number */
    public static final int CALIBRATED_DATA_FIELD = 9;
    /* Field number */
    public static final int MAXIMAL_MET_HEAT_ALTI_FIELD = 10;
    /* Field number */
    public static final int MAXIMAL_MET_UNCORRECTED_FIELD = 11;
    /* Field number */
    public static final int HR_SOURCE_FIELD = 12;
    /* Field number */
    public static final int SPEED_SOURCE_FIELD = 13;
    /* Field number */
    public static final int MAXIMAL_MET_CONFIDENCE_INTERVAL_FIELD = 14;
    /* Field number */
    public static final int CHECKSUM_FIELD = 252;
    /* Field number */
    public static final int PAD_FIELD = 251;

    /* ---------------------------------------------------------------------- */
    /* Definition                                                             */
    /* ---------------------------------------------------------------------- */

    protected static final com.garmin.health.Message2 DEFINITION = new Message2("max_met_data", 229);

    static {
        DEFINITION.addField(new FieldDefinition("update_time", UPDATE_TIME_FIELD, 0x86, 1.d, 0.d, "", false, BaseType.DATE_TIME));
        // The stored sint32 is divided by 65536. For example, a raw 2949120 reads as 45.0.
        DEFINITION.addField(new FieldDefinition("max_met", MAX_MET_FIELD, 0x85, 65536.d, 0.d, "", false, BaseType.SINT32));
        // The stored value is divided by 10 to give mL/kg/min. For example, a raw 452 reads as
        // 45.2.
        DEFINITION.addField(new FieldDefinition("vo2_max", VO2_MAX_FIELD, 0x84, 10.d, 0.d, "mL/kg/min", false, BaseType.UINT16));
        // fitness_age is signed, so the getter and setter use Byte rather than Short.
        DEFINITION.addField(new FieldDefinition("fitness_age", FITNESS_AGE_FIELD, 0x1, 1.d, 0.d, "", false, BaseType.SINT8));
        DEFINITION.addField(new FieldDefinition("fitness_age_desc", FITNESS_AGE_DESC_FIELD, 0x1, 1.d, 0.d, "", false, BaseType.SINT8));
        DEFINITION.addField(new FieldDefinition("sport", SPORT_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.SPORT));
        DEFINITION.addField(new FieldDefinition("sub_sport", SUB_SPORT_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.SUB_SPORT));
        DEFINITION.addField(new FieldDefinition("analyzer_method", ANALYZER_METHOD_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.FIRSTBEAT_ANALYZER_METHOD));
        DEFINITION.addField(new FieldDefinition("max_met_category", MAX_MET_CATEGORY_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.MAX_MET_CATEGORY));
        DEFINITION.addField(new FieldDefinition("calibrated_data", CALIBRATED_DATA_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.BOOL));
        // This uses the same 65536 divisor as max_met, so the two values compare on one scale.
        DEFINITION.addField(new FieldDefinition("maximal_met_heat_alti", MAXIMAL_MET_HEAT_ALTI_FIELD, 0x85, 65536.d, 0.d, "", false, BaseType.SINT32));
        // This also uses the 65536 divisor. For example, a raw 65536 reads as 1.0.
        DEFINITION.addField(new FieldDefinition("maximal_met_uncorrected", MAXIMAL_MET_UNCORRECTED_FIELD, 0x85, 65536.d, 0.d, "", false, BaseType.SINT32));
        DEFINITION.addField(new FieldDefinition("hr_source", HR_SOURCE_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.MAX_MET_HEART_RATE_SOURCE));
        DEFINITION.addField(new FieldDefinition("speed_source", SPEED_SOURCE_FIELD, 0x0, 1.d, 0.d, "", false, BaseType.MAX_MET_SPEED_SOURCE));
        // The stored value is divided by 1000. For example, a raw 250 reads as 0.25.
        DEFINITION.addField(new FieldDefinition("maximal_met_confidence_interval", MAXIMAL_MET_CONFIDENCE_INTERVAL_FIELD, 0x84, 1000.d, 0.d, "", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 0x2, 1.d, 0.d, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 0xD, 1.d, 0.d, "", false, BaseType.BYTE));
    }

    /* ---------------------------------------------------------------------- */
    /* Constructor                                                            */
    /* ---------------------------------------------------------------------- */

    public MaxMetData() {
        super(MessageRegistry.createMessage(229));
    }

    public MaxMetData(com.garmin.health.Message2 src) {
        super(src);
    }

    /* ---------------------------------------------------------------------- */
    /* Getters                                                                */
    /* ---------------------------------------------------------------------- */

    /**
     * @return the value stored in the @see #UPDATE_TIME_FIELD field if present,
     * or null otherwise.
     */
    public GarminTime2 getUpdateTime() {
        // update_time is stored as whole seconds. toGarminTime receives null when the field is
        // absent.
        return this.timestampToDateTime(getFieldLongValue(UPDATE_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * @return the value stored in the @see #MAX_MET_FIELD field if present,
     * or null otherwise.
     */
    public Float getMaxMet() {
        // The returned value already has the 65536 divisor applied.
        return getFieldFloatValue(MAX_MET_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #VO2_MAX_FIELD field if present,
     * or null otherwise.
     */
    public Float getVo2Max() {
        return getFieldFloatValue(VO2_MAX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #FITNESS_AGE_FIELD field if present,
     * or null otherwise.
     */
    public Byte getFitnessAge() {
        return getFieldByteValue(FITNESS_AGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #FITNESS_AGE_DESC_FIELD field if present,
     * or null otherwise.
     */
    public Byte getFitnessAgeDesc() {
        return getFieldByteValue(FITNESS_AGE_DESC_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #SPORT_FIELD field if present,
     * or null otherwise.
     */
    public Sport getSport() {
        Short fieldValue = getFieldShortValue(SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // Null is returned before fromCode is called, so only present codes are converted.
        return (fieldValue == null) ? null : Sport.fromValue(fieldValue);
    }

    /**
     * @return the value stored in the @see #SUB_SPORT_FIELD field if present,
     * or null otherwise.
     */
    public SubSport2 getSubSport() {
        Short fieldValue = getFieldShortValue(SUB_SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return (fieldValue == null) ? null : SubSport2.fromValue(fieldValue);
    }

    /**
     * @return the value stored in the @see #ANALYZER_METHOD_FIELD field if present,
     * or null otherwise.
     */
    public AnalyzerType getAnalyzerMethod() {
        Short fieldValue = getFieldShortValue(ANALYZER_METHOD_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // This is the same null guard, with the conversion done through AnalyzerType.fromValue.
        return (fieldValue == null) ? null : AnalyzerType.fromValue(fieldValue);
    }

    /**
     * @return the value stored in the @see #MAX_MET_CATEGORY_FIELD field if present,
     * or null otherwise.
     */
    public ActivityType getMaxMetCategory() {
        Short fieldValue = getFieldShortValue(MAX_MET_CATEGORY_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return (fieldValue == null) ? null : ActivityType.fromCode(fieldValue);
    }

    /**
     * @return the value stored in the @see #CALIBRATED_DATA_FIELD field if present,
     * or null otherwise.
     */
    public ToggleState getCalibratedData() {
        Short fieldValue = getFieldShortValue(CALIBRATED_DATA_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // calibrated_data is defined as BOOL and read through ToggleState.fromValue.
        return (fieldValue == null) ? null : ToggleState.fromValue(fieldValue);
    }

    /**
     * @return the value stored in the @see #MAXIMAL_MET_HEAT_ALTI_FIELD field if present,
     * or null otherwise.
     */
    public Float getMaximalMetHeatAlti() {
        return getFieldFloatValue(MAXIMAL_MET_HEAT_ALTI_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #MAXIMAL_MET_UNCORRECTED_FIELD field if present,
     * or null otherwise.
     */
    public Float getMaximalMetUncorrected() {
        return getFieldFloatValue(MAXIMAL_MET_UNCORRECTED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return the value stored in the @see #HR_SOURCE_FIELD field if present,
     * or null otherwise.
     */
    public HeartRateSource getHrSource() {
        Short fieldValue = getFieldShortValue(HR_SOURCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return (fieldValue == null) ? null : HeartRateSource.fromValue(fieldValue);
    }

    /**
     * @return the value stored in the @see #SPEED_SOURCE_FIELD field if present,
     * or null otherwise.
     */
    public SensorSource getSpeedSource() {
        Short fieldValue = getFieldShortValue(SPEED_SOURCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return (fieldValue == null) ? null : SensorSource.fromValue(fieldValue);
    }

    /**
     * @return the value stored in the @see #MAXIMAL_MET_CONFIDENCE_INTERVAL_FIELD field if present,
     * or null otherwise.
     */
    public Float getMaximalMetConfidenceInterval() {
        // The returned value already has the 1000 divisor applied.
        return getFieldFloatValue(MAXIMAL_MET_CONFIDENCE_INTERVAL_FIELD, 0, FieldDefinition.MAIN_FIELD);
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
     * Sets the value @param value of the @see #UPDATE_TIME_FIELD field.
     */
    public void setUpdateTime(GarminTime2 value) {
        // getSeconds() is called on the argument, so a null value throws.
        setFieldValue(UPDATE_TIME_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MAX_MET_FIELD field.
     */
    public void setMaxMet(Float value) {
        // Pass the scaled value. The 65536 multiplier applies on storage, so 45.0 is kept as
        // 2949120.
        setFieldValue(MAX_MET_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #VO2_MAX_FIELD field.
     */
    public void setVo2Max(Float value) {
        // Pass mL/kg/min. For example, 45.2 is stored as 452, which must fit in uint16.
        setFieldValue(VO2_MAX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #FITNESS_AGE_FIELD field.
     */
    public void setFitnessAge(Byte value) {
        setFieldValue(FITNESS_AGE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #FITNESS_AGE_DESC_FIELD field.
     */
    public void setFitnessAgeDesc(Byte value) {
        setFieldValue(FITNESS_AGE_DESC_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #SPORT_FIELD field.
     */
    public void setSport(Sport value) {
        // value.value is narrowed to short, and a null value throws here.
        setFieldValue(SPORT_FIELD, 0, (short) value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #SUB_SPORT_FIELD field.
     */
    public void setSubSport(SubSport2 value) {
        setFieldValue(SUB_SPORT_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #ANALYZER_METHOD_FIELD field.
     */
    public void setAnalyzerMethod(AnalyzerType value) {
        setFieldValue(ANALYZER_METHOD_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MAX_MET_CATEGORY_FIELD field.
     */
    public void setMaxMetCategory(ActivityType value) {
        setFieldValue(MAX_MET_CATEGORY_FIELD, 0, value.code, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #CALIBRATED_DATA_FIELD field.
     */
    public void setCalibratedData(ToggleState value) {
        // ToggleState's numeric value is written into the BOOL field.
        setFieldValue(CALIBRATED_DATA_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MAXIMAL_MET_HEAT_ALTI_FIELD field.
     */
    public void setMaximalMetHeatAlti(Float value) {
        setFieldValue(MAXIMAL_MET_HEAT_ALTI_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MAXIMAL_MET_UNCORRECTED_FIELD field.
     */
    public void setMaximalMetUncorrected(Float value) {
        setFieldValue(MAXIMAL_MET_UNCORRECTED_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #HR_SOURCE_FIELD field.
     */
    public void setHrSource(HeartRateSource value) {
        setFieldValue(HR_SOURCE_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #SPEED_SOURCE_FIELD field.
     */
    public void setSpeedSource(SensorSource value) {
        setFieldValue(SPEED_SOURCE_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value @param value of the @see #MAXIMAL_MET_CONFIDENCE_INTERVAL_FIELD field.
     */
    public void setMaximalMetConfidenceInterval(Float value) {
        // Pass the unscaled interval. For example, 0.25 is stored as 250, which must stay within
        // uint16.
        setFieldValue(MAXIMAL_MET_CONFIDENCE_INTERVAL_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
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
