package com.garmin.health;

/**
 * The round_info message describes details about the second tee box used for one round.
 */
 public class RoundInfoMessage extends Message2 {
    /**
     * Corresponds to the timestamp field
     */
    public static final int TIMESTAMP_FIELD = 253;
    /**
     * Corresponds to the message_index field
     */
    public static final int MESSAGE_INDEX_FIELD = 254;
    /**
     * Corresponds to the second_tee_box_used field
     */
    public static final int SECOND_TEE_BOX_USED_FIELD = 0;
    /**
     * Corresponds to the second_tee_box_slope field
     */
    public static final int SECOND_TEE_BOX_SLOPE_FIELD = 1;
    /**
     * Corresponds to the second_tee_box_rating field
     */
    public static final int SECOND_TEE_BOX_RATING_FIELD = 2;
    /**
     * Corresponds to the second_tee_box_type field
     */
    public static final int SECOND_TEE_BOX_TYPE_FIELD = 3;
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
    protected static final Message2 MESSAGE_DEFINITION = new Message2("round_info_2", 286);

    static {
        // Field numbers 253, 254, 252 and 251 sit beside the 0 to 3 range of the tee box fields,
        // so a new field must not reuse any of these numbers.
        MESSAGE_DEFINITION.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1.0, 0.0, "s" , false, BaseType.DATE_TIME));
        MESSAGE_DEFINITION.addField(new FieldDefinition("message_index", MESSAGE_INDEX_FIELD, 132, 1.0, 0.0, "" , false, BaseType.MESSAGE_INDEX));
        // second_tee_box_used is declared as a string, so getSecondTeeBoxUsed returns text rather
        // than a flag.
        MESSAGE_DEFINITION.addField(new FieldDefinition("second_tee_box_used", SECOND_TEE_BOX_USED_FIELD, 7, 1.0, 0.0, "" , false, BaseType.STRING));
        MESSAGE_DEFINITION.addField(new FieldDefinition("second_tee_box_slope", SECOND_TEE_BOX_SLOPE_FIELD, 2, 1.0, 0.0, "" , false, BaseType.UINT8));
        MESSAGE_DEFINITION.addField(new FieldDefinition("second_tee_box_rating", SECOND_TEE_BOX_RATING_FIELD, 136, 1.0, 0.0, "" , false, BaseType.FLOAT32));
        // The type field is registered as GOLF_TEE_BOX, yet the accessors below read and write it
        // through AgeGroup values.
        MESSAGE_DEFINITION.addField(new FieldDefinition("second_tee_box_type", SECOND_TEE_BOX_TYPE_FIELD, 0, 1.0, 0.0, "" , false, BaseType.GOLF_TEE_BOX));
        MESSAGE_DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "" , false, BaseType.CHECKSUM));
        MESSAGE_DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "" , false, BaseType.BYTE));
    }

    /**
     * Initialize a new, undefined (empty) RoundInfoMessage.
     */
    public RoundInfoMessage() {
        // Builds on the registry entry for message number 286, the same number given to
        // MESSAGE_DEFINITION above.
        super(MessageRegistry.createMessage(286));
    }

    /**
    * Creates a RoundInfoMessage backed by the given message.
    */
    public RoundInfoMessage(final Message2 internalMessage) {
        super(internalMessage);
    }

    /**
     * Retrieves the timestamp field
     * @return The timestamp field, suitable for comparison with GarminTime values.
     */
    public GarminTime2 getTimestamp() {
        // The raw seconds are read as a Long and converted to GarminTime2; every accessor here
        // passes field index 0 and MAIN_FIELD as the remaining arguments.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }
    /**
     * Sets the timestamp field.
     *
     * @param timestamp
     * </br><i>(Concrete class: {@link GarminTime2} | Format: [s] | Units: [s])</i>
     */
    public void setTimestamp(GarminTime2 timestamp) {
        // A null timestamp throws NullPointerException before anything is written.
        setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the message_index field
     * @return The message_index field
     */
    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the message_index field.
     *
     * @param messageIndex
     */
    public void setMessageIndex(Integer messageIndex) {
        setFieldValue(MESSAGE_INDEX_FIELD, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the second_tee_box_used field
     * @return The second_tee_box_used field
     */
    public String getSecondTeeBoxUsed() {
        return getFieldStringValue(SECOND_TEE_BOX_USED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the second_tee_box_used field.
     *
     * @param secondTeeBoxUsed
     */
    public void setSecondTeeBoxUsed(String secondTeeBoxUsed) {
        setFieldValue(SECOND_TEE_BOX_USED_FIELD, 0, secondTeeBoxUsed, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the second_tee_box_slope field
     * @return The second_tee_box_slope field
     */
    public Short getSecondTeeBoxSlope() {
        return getFieldShortValue(SECOND_TEE_BOX_SLOPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the second_tee_box_slope field.
     *
     * @param secondTeeBoxSlope
     */
    public void setSecondTeeBoxSlope(Short secondTeeBoxSlope) {
        setFieldValue(SECOND_TEE_BOX_SLOPE_FIELD, 0, secondTeeBoxSlope, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the second_tee_box_rating field
     * @return The second_tee_box_rating field
     */
    public Float getSecondTeeBoxRating() {
        return getFieldFloatValue(SECOND_TEE_BOX_RATING_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Sets the second_tee_box_rating field.
     *
     * @param secondTeeBoxRating
     */
    public void setSecondTeeBoxRating(Float secondTeeBoxRating) {
        setFieldValue(SECOND_TEE_BOX_RATING_FIELD, 0, secondTeeBoxRating, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Retrieves the second_tee_box_type field
     * @return The second_tee_box_type field
     */
    public AgeGroup getSecondTeeBoxType() {
        // An absent field comes back as null and is passed through as null rather than turned into
        // an enum value.
        Short value = getFieldShortValue(SECOND_TEE_BOX_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);

        if (value == null) {
          return null;
        }
        // A code with no matching constant still yields an AgeGroup, as decided by
        // AgeGroup.fromValue.
        return AgeGroup.fromValue(value);
    }
    /**
     * Sets the second_tee_box_type field.
     *
     * @param secondTeeBoxType
     */
    public void setSecondTeeBoxType(AgeGroup secondTeeBoxType) {
        // A null argument throws NullPointerException, so this setter cannot clear the field.
        setFieldValue(SECOND_TEE_BOX_TYPE_FIELD, 0, Short.valueOf(secondTeeBoxType.getValue()), FieldDefinition.MAIN_FIELD);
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
