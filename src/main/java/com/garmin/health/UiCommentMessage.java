package com.garmin.health;

/**
 * UI Comment Message Type.
 */

public class UiCommentMessage extends Message2 {

    /**
     * The field number for the UiCommentMessage messageIndex field.
     */
    public static final int MESSAGE_INDEX_FIELD = 254;

    /**
     * The field number for the UiCommentMessage text field.
     */
    public static final int TEXT_FIELD = 0;
    /**
     * The field number for the UiCommentMessage checksum field.
     */
    public static final int CHECKSUM_FIELD = 252;
    /**
     * The field number for the UiCommentMessage pad field.
     */
    public static final int PAD_FIELD = 251;

    /**
     * Definition of the UiCommentMessage.
     */
    protected static final Message2 DEFINITION = new Message2("ui_comment", 75);

    static {
        // Base type codes follow the FIT profile: 132 is uint16, 7 string, 2 uint8, 13 byte.
        DEFINITION.addField(new FieldDefinition("message_index", MESSAGE_INDEX_FIELD, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        DEFINITION.addField(new FieldDefinition("text", TEXT_FIELD, 7, 1.0, 0.0, "", false, BaseType.STRING));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }


    public UiCommentMessage() {
        // Takes its definition from the registry for global message number 75, the same number as
        // DEFINITION.
        super(MessageRegistry.createMessage(75));
    }


    /**
     * Set messageIndex field.
     *
     * @param messageIndex the messageIndex field.
     */
    public void setMessageIndex(final Integer messageIndex) {
        // Field index 0 since this field holds one value; MAIN_FIELD is passed as the subfield argument
        // on every accessor here.
        setFieldValue(MESSAGE_INDEX_FIELD, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Set checksum field.
     *
     * @param checksum the checksum field.
     */
    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get checksum field.
     *
     * @return the value for checksum field.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get messageIndex field.
     *
     * @return the value for messageIndex field.
     */
    public Integer getTimestampValue() {
        // Despite its name, this reads the message_index field, 254.
        return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get pad field.
     *
     * @return the value for pad field.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get text field.
     *
     * @return the value for text field.
     */
    public String getText() {
        return getFieldStringValue(TEXT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Instantiates a new message from an existing instance.
     *
     * @param m the message instance from which to copy
     */
    public UiCommentMessage(final Message2 m) {
        super(m);
    }


    /**
     * Set pad field.
     *
     * @param pad the pad field.
     */
    public void setPad(final Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Set text field.
     *
     * @param text the text field.
     */
    public void setText(final String text) {
        setFieldValue(TEXT_FIELD, 0, text, FieldDefinition.MAIN_FIELD);
    }

}
