package com.garmin.health;

/**
 * Implements the menu_group message.
 */
public class MenuGroupMesg extends Message2 {
	/**
	 * Index for message_index field.
	 */
	public static final int MESSAGE_INDEX = 254;

	/**
	 * Index for parent_index field.
	 */
	public static final int PARENT_INDEX = 0;

	/**
	 * Index for checksum field.
	 */
	public static final int CHECKSUM = 252;

	/**
	 * Index for pad field.
	 */
	public static final int PAD = 251;

	/**
	 * Shared definition of message number 183; the static block fills in its fields once when the
	 * class loads, before any instance can read them.
	 */
	protected static final Message2 MENU_GROUP_DEF = new Message2("menu_group", 183);

	/**
	 * Field definitions.
	 */
	static {
		FieldDefinition f;
		// Field numbers here must match the public index constants above, or the getters and
		// setters would address a field with no definition.
		f = new FieldDefinition("message_index", 254, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX);
		MENU_GROUP_DEF.addField(f);
		f = new FieldDefinition("parent_index", 0, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX);
		MENU_GROUP_DEF.addField(f);
		f = new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM);
		MENU_GROUP_DEF.addField(f);
		f = new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE);
		MENU_GROUP_DEF.addField(f);
	}

	/**
	 * Create a new MenuGroup.
	 */
	public MenuGroupMesg() {
		// Builds through the registry by message number, so 183 must stay in step with the number
		// given to MENU_GROUP_DEF.
		super(MessageRegistry.createMessage(183));
	}

	/**
	 * Set message_index field.
	 *
	 * @param messageIndex the value to set
	 */
	public void setMessageIndex(Integer messageIndex) {
		// Field index 0 is the first value of the field; MAIN_FIELD is passed the same way to every
		// accessor in this class.
		setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set parent_index field.
	 *
	 * @param parentIndex the value to set
	 */
	public void setParentIndex(Integer parentIndex) {
		setFieldValue(PARENT_INDEX, 0, parentIndex, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get checksum field.
	 *
	 * @return the field value
	 */
	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get message_index field.
	 *
	 * @return the field value
	 */
	public Integer getMessageIndex() {
		return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get pad field.
	 *
	 * @return the field value
	 */
	public Byte getPad() {
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get parent_index field.
	 *
	 * @return the field value
	 */
	public Integer getParentIndex() {
		return getFieldIntegerValue(PARENT_INDEX, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Constructs a new message from an existing one.
	 *
	 * @param mesg the source message
	 */
	public MenuGroupMesg(Message2 mesg) {
		// Wraps a message that was already decoded, keeping its field values, so a generic message
		// can be read through these typed accessors.
		super(mesg);
	}

	/**
	 * Set pad field.
	 *
	 * @param pad the value to set
	 */
	public void setPad(Byte pad) {
		setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set checksum field.
	 *
	 * @param checksum the value to set
	 */
	public void setChecksum(Short checksum) {
		setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}
}
