package com.garmin.health;

/**
 * Class to represent the ui_response_option_mesg.
 *
 */
public class UiResponseOption extends Message2 {
	public static final int MESSAGE_INDEX_ID = 254;
	public static final int GROUP_ID = 0;
	public static final int TEXT_ID = 1;
	public static final int CHECKSUM_ID = 252;
	public static final int PAD_ID = 251;

	protected static final Message2 DEFINITION;
	static {
		// Schema for message number 67; the no-argument constructor looks up the same number in
		// the registry.
		DEFINITION = new Message2("ui_response_option", 67);
		DEFINITION.addField(new FieldDefinition("message_index", 254, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));
		DEFINITION.addField(new FieldDefinition("group", 0, 132, 1, 0, "", false, BaseType.UINT16));
		// Text is a STRING field with type code 7, read and written through getString and
		// setField.
		DEFINITION.addField(new FieldDefinition("text", 1, 7, 1, 0, "", false, BaseType.STRING));
		DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));

	}

	/**
	 * Constructs an empty instance
	 *
	 */
	public UiResponseOption() {
		// Must use the same message number, 67, as DEFINITION above.
		super(MessageRegistry.createMessage(67));
	}

	/**
	 * Set the group field
	 *
	 * @param value The group to set
	 */
	public void setGroup(Integer value) {
		setFieldValue(GROUP_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the message_index field
	 *
	 * @param value The message_index to set
	 */
	public void setMessageIndex(Integer value) {
		setFieldValue(MESSAGE_INDEX_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the checksum field
	 *
	 *	@returns The checksum field
	 */
	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the group field
	 *
	 *	@returns The group field
	 */
	public Integer getGroup() {
		return getFieldIntegerValue(GROUP_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the message_index field
	 *
	 *	@returns The message_index field
	 */
	public Integer getMessageIndex() {
		return getFieldIntegerValue(MESSAGE_INDEX_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the pad field
	 *
	 *	@returns The pad field
	 */
	public Byte getPad() {
		return getFieldByteValue(PAD_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Creates a UiResponseOption from a DEFINITION message
	 *
	 */
	public UiResponseOption(Message2 msg) {
		super(msg);
	}

	/**
	 *	Get the text field
	 *
	 *	@returns The text field
	 */
	public String getText() {
		// Reads element 0 of the string field; MAIN_FIELD is passed as the last argument, as in every
		// accessor in this class.
		return getFieldStringValue(TEXT_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the pad field
	 *
	 * @param value The pad to set
	 */
	public void setPad(Byte value) {
		setFieldValue(PAD_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the checksum field
	 *
	 * @param value The checksum to set
	 */
	public void setChecksum(Short value) {
		setFieldValue(CHECKSUM_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the text field
	 *
	 * @param value The text to set
	 */
	public void setText(String value) {
		setFieldValue(TEXT_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
