package com.garmin.health;

/**
 * Glucose sensor configuration data.
 */
 public class GlucoseConfigMessage extends Message2 {
    /**
     * Corresponds to the measurement_type field
     */
    public static final int MEASUREMENT_TYPE_FIELD = 0;
    /**
     * Corresponds to the strip_code field
     */
    public static final int STRIP_CODE_FIELD = 1;
    /**
     * Corresponds to the tester field
     */
    public static final int TESTER_FIELD = 2;
    /**
     * Corresponds to the sample_location field
     */
    public static final int SAMPLE_LOCATION_FIELD = 3;
    /**
     * Corresponds to the checksum field
     */
    public static final int CHECKSUM_FIELD = 252;
    /**
     * Corresponds to the pad field
     */
    public static final int PAD_FIELD = 251;

    /**
    * The {@link Message2} definition, including its {@link FieldDefinition}s.
    */
    protected static final Message2 MESSAGE_DEFINITION = new Message2("glucose_config", 64);

    static {
        // Three fields are stored as enum base types and exposed below as BloodSampleType,
        // UserType and SensorSite.
        MESSAGE_DEFINITION.addField(new FieldDefinition("measurement_type", MEASUREMENT_TYPE_FIELD, 0, 1.0, 0.0, "" , false, BaseType.GLUCOSE_MEASUREMENT_TYPE));
        MESSAGE_DEFINITION.addField(new FieldDefinition("strip_code", STRIP_CODE_FIELD, 132, 1.0, 0.0, "" , false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("tester", TESTER_FIELD, 0, 1.0, 0.0, "" , false, BaseType.GLUCOSE_TESTER));
        MESSAGE_DEFINITION.addField(new FieldDefinition("sample_location", SAMPLE_LOCATION_FIELD, 0, 1.0, 0.0, "" , false, BaseType.GLUCOSE_SAMPLE_LOCATION));
        MESSAGE_DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "" , false, BaseType.CHECKSUM));
        MESSAGE_DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "" , false, BaseType.BYTE));
    }

    /**
     * Initialize a new, undefined (empty) GlucoseConfigMessage.
     */
    public GlucoseConfigMessage() {
        // Builds on the registry entry for message number 64, matching MESSAGE_DEFINITION.
        super(MessageRegistry.createMessage(64));
    }

    /**
    * Creates a GlucoseConfigMessage backed by the given message.
    */
    public GlucoseConfigMessage(final Message2 internalMessage) {
        super(internalMessage);
    }

    /**
     * Retrieves the measurement_type field
     * @return The measurement_type field
     */
    public BloodSampleType getMeasurementType() {
        // An absent field returns null, and a present code is mapped by BloodSampleType.fromCode.
        Short value = getFieldShortValue(MEASUREMENT_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);

        if (value == null) {
          return null;
        }
        return BloodSampleType.fromCode(value);
    }
    /**
     * Sets the measurement_type field.
     *
     * @param measurementType
     */
    public void setMeasurementType(BloodSampleType measurementType) {
        // A null measurementType throws NullPointerException, because getValue is called before
        // the write.
        setFieldValue(MEASUREMENT_TYPE_FIELD, 0, Short.valueOf(measurementType.getCode()), FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the strip_code field
     * @return The strip_code field
     */
    public Integer getStripCode() {
        // strip_code is UINT16, so it is exposed as Integer to hold values up to 65535.
        return getFieldIntegerValue(STRIP_CODE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the strip_code field.
     *
     * @param stripCode
     */
    public void setStripCode(Integer stripCode) {
        setFieldValue(STRIP_CODE_FIELD, 0, stripCode, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the tester field
     * @return The tester field
     */
    public UserType getTester() {
        // An absent tester field returns null rather than an enum value.
        Short value = getFieldShortValue(TESTER_FIELD, 0, FieldDefinition.MAIN_FIELD);

        if (value == null) {
          return null;
        }
        return UserType.fromCode(value);
    }
    /**
     * Sets the tester field.
     *
     * @param tester
     */
    public void setTester(UserType tester) {
        // A null tester throws NullPointerException, so this setter cannot clear the field.
        setFieldValue(TESTER_FIELD, 0, Short.valueOf(tester.getCode()), FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the sample_location field
     * @return The sample_location field
     */
    public SensorSite getSampleLocation() {
        // An absent sample_location returns null; a present code is mapped by SensorSite.fromCode.
        Short value = getFieldShortValue(SAMPLE_LOCATION_FIELD, 0, FieldDefinition.MAIN_FIELD);

        if (value == null) {
          return null;
        }
        return SensorSite.fromCode(value);
    }
    /**
     * Sets the sample_location field.
     *
     * @param sampleLocation
     */
    public void setSampleLocation(SensorSite sampleLocation) {
        // A null sampleLocation throws NullPointerException.
        setFieldValue(SAMPLE_LOCATION_FIELD, 0, Short.valueOf(sampleLocation.getCode()), FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the checksum field
     * @return The checksum field
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the checksum field.
     *
     * @param checksum
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the pad field
     * @return The pad field
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the pad field.
     *
     * @param pad
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
 }
