package com.garmin.health;

/**
 * Implements the MenuItem profile message.
 */
public class MenuItemMessage extends Message2 {

    public static final int MESSAGE_INDEX = 254;
    public static final int MESSAGE_NUMBER = 0;
    public static final int FIELD_NUMBER = 1;
    public static final int PARENT_INDEX = 2;
    public static final int APPLICABILITY = 3;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * Profile metadata for message number 182; each field below is registered with its field
     * number, base type code, scale 1.0 and offset 0.0, so stored and reported values are the
     * same.
     */
    protected static final Message2 MESG_PROFILE = new Message2("menu_item", 182);

    static {
        // Field number 254 matches the MESSAGE_INDEX constant; the field numbers here must stay in
        // step with the int constants above.
        MESG_PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        MESG_PROFILE.addField(new FieldDefinition("message_number", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        MESG_PROFILE.addField(new FieldDefinition("field_number", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        MESG_PROFILE.addField(new FieldDefinition("parent_index", 2, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        MESG_PROFILE.addField(new FieldDefinition("applicability", 3, 10, 1.0, 0.0, "", false, BaseType.FIELD_CONFIG_APPLICABILITY));
        MESG_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        MESG_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Constructor
     */
    public MenuItemMessage() {
        // The message number 182 must match MESG_PROFILE, or this instance is built from a
        // different profile.
        super(MessageRegistry.createMessage(182));
    }

    /**
     * Set message_index field
     *
     * @param messageIndex
     */
    public void setMessageIndex(Integer messageIndex) {
        // Every accessor in this class passes MAIN_FIELD as the sub-field argument and 0 as the field
        // array index.
        setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set message_number field
     *
     * @param messageNumber
     */
    public void setMessageNumber(Integer messageNumber) {
        setFieldValue(MESSAGE_NUMBER, 0, messageNumber, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set parent_index field
     *
     * @param parentIndex
     */
    public void setParentIndex(Integer parentIndex) {
        setFieldValue(PARENT_INDEX, 0, parentIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set field_number field
     *
     * @param fieldNumber
     */
    public void setFieldNumber(Short fieldNumber) {
        // fieldNumber is boxed as a Short because the field's profile base type is UINT8, which
        // needs more than a signed byte to hold.
        setFieldValue(FIELD_NUMBER, 0, fieldNumber, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get applicability field
     *
     * @return Short
     */
    public Short getApplicability() {
        return getFieldShortValue(APPLICABILITY, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum field
     *
     * @return Short
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get field_number field
     *
     * @return Short
     */
    public Short getFieldNumber() {
        return getFieldShortValue(FIELD_NUMBER, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get message_index field
     *
     * @return Integer
     */
    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get message_number field
     *
     * @return Integer
     */
    public Integer getMessageNumber() {
        return getFieldIntegerValue(MESSAGE_NUMBER, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad field
     *
     * @return Byte
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get parent_index field
     *
     * @return Integer
     */
    public Integer getParentIndex() {
        return getFieldIntegerValue(PARENT_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Constructor
     *
     * @param mesg Existing instance of the MenuItem profile message.
     */
    public MenuItemMessage(Message2 mesg) {
        // Wraps an existing message as is; the message number is not checked against 182 here.
        super(mesg);
    }

    /**
     * Set pad field
     *
     * @param pad
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set applicability field
     *
     * @param applicability
     */
    public void setApplicability(Short applicability) {
        setFieldValue(APPLICABILITY, 0, applicability, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     *
     * @param checksum
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }
}
