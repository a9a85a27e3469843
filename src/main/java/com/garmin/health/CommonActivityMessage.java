package com.garmin.health;

/**
 * Global message 405. It defines field numbers and base types, and the accessors use them.
 */
public class CommonActivityMessage extends Message2 {

    public static final int TIMESTAMP_FIELD = 253;
    public static final int FEATURES_FIELD = 0;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    /**
     * Profile definition of 'common_activity' message
     */
    protected static final Message2 COMMON_ACTIVITY_MESSAGE;

    static {
        // The profile is built once per class load. Accessors go through the instance's own
        // fields, looked up by field number.
        COMMON_ACTIVITY_MESSAGE = new Message2("common_activity",
                405);

        FieldDefinition timestamp = new FieldDefinition("timestamp",
                TIMESTAMP_FIELD, 134, 1.0, 0.0, "",
                false, BaseType.DATE_TIME);
        COMMON_ACTIVITY_MESSAGE.addField(timestamp);

        FieldDefinition features = new FieldDefinition("features_supported",
                FEATURES_FIELD, 140, 1.0, 0.0, "",
                false, BaseType.COMMON_ACTIVITY_FEATURES);
        COMMON_ACTIVITY_MESSAGE.addField(features);

        FieldDefinition checksum = new FieldDefinition("checksum",
                CHECKSUM_FIELD, 2, 1.0, 0.0, "",
                false, BaseType.CHECKSUM);
        COMMON_ACTIVITY_MESSAGE.addField(checksum);

        FieldDefinition pad = new FieldDefinition("pad",
                PAD_FIELD, 13, 1.0, 0.0, "",
                false, BaseType.BYTE);
        COMMON_ACTIVITY_MESSAGE.addField(pad);
    }

    public CommonActivityMessage() {
        super(MessageRegistry.createMessage(405));
    }

    /**
     * Retrieves the value of the 'pad' field
     *
     * @return (Byte) The value of the 'pad' field
     */
    public Byte getPad() {
        // MAIN_FIELD is used as the sub-field index for the main field, not a sub-field.
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'checksum' field
     *
     * @return (Short) The value of the 'checksum' field
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'features_supported' field
     *
     * @return (Long) The value of the 'features_supported' field
     */
    public Long getFeaturesSupported() {
        return getFieldLongValue(FEATURES_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'features_supported' field.
     *
     * @param internalValue The desired value of the 'features_supported' field
     */
    public void setFeaturesSupported(Long internalValue) {
        setFieldValue(FEATURES_FIELD, 0, internalValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'checksum' field.
     *
     * @param internalValue The desired value of the 'checksum' field
     */
    public void setChecksum(Short internalValue) {
        setFieldValue(CHECKSUM_FIELD, 0, internalValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the value of the 'pad' field.
     *
     * @param internalValue The desired value of the 'pad' field
     */
    public void setPad(Byte internalValue) {
        setFieldValue(PAD_FIELD, 0, internalValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Retrieves the value of the 'timestamp' field
     *
     * @return (GarminTime2) The value of the 'timestamp' field
     */
    public GarminTime2 getTimestamp() {
        // Raw seconds are converted through toDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Sets the value of the 'timestamp' field.
     *
     * @param newValue The desired value of the 'timestamp' field
     */
    public void setTimestamp(GarminTime2 newValue) {
        // Throws if newValue is null.
        setFieldValue(TIMESTAMP_FIELD, 0, newValue.getSeconds(), FieldDefinition.MAIN_FIELD);
    }


    public CommonActivityMessage(Message2 message) {
        super(message);
    }

}
