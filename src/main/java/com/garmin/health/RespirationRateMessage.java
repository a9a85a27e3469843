package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Typed accessors over message 297; constants must match the field numbers registered below.
 */
public class RespirationRateMessage extends Message2 {
	/**
	 * Constant for the timestamp field.
	 */
	public final static int FIELD_TIMESTAMP = 253;
	/**
	 * Constant for the respiration_rate field.
	 */
	public final static int FIELD_RESPIRATION_RATE = 0;
	/**
	 * Constant for the checksum field.
	 */
	public final static int FIELD_CHECKSUM = 252;
	/**
	 * Constant for the pad field.
	 */
	public final static int FIELD_PAD = 251;
	/**
	 * The profile defining the message.
	 */
	protected final static Message2 PROFILE = new Message2("respiration_rate", 297);

	static {
		PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1, 0, "", false, BaseType.DATE_TIME));
		// Signed and scaled by 100: raw 1550 reads as 15.5 breaths/min.
		PROFILE.addField(new FieldDefinition("respiration_rate", 0, 131, 100.0, 0, "breaths/min", false, BaseType.SINT16));
		PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		PROFILE.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}

	/**
	 * Creates a new RespirationRateMessage.
	 */
	public RespirationRateMessage() {
		// 297 must match PROFILE so this definition is returned.
		super(MessageRegistry.createMessage(297));
	}

	/**
	 * Gets the timestamp field.
	 * @return the value
	 */
	public GarminTime2 getTimestamp() {
		// Stored as the seconds count that setTimestamp writes, converted back to a GarminTime2.
		return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 * Gets the respiration_rate field.
	 * @return the value
	 */
	public Float getRespirationRate() {
		// Float because the stored integer is scaled by 100.
		return getFieldFloatValue(FIELD_RESPIRATION_RATE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the checksum field.
	 * @return the value
	 */
	public Short getChecksum() {
		return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the pad field.
	 * @return the value
	 */
	public Byte getPad() {
		return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Creates a new RespirationRateMessage based on the given Message.
	 * @param msg the message to copy
	 */
	public RespirationRateMessage(Message2 msg) {
		super(msg);
	}

	/**
	 * Sets the timestamp field.
	 * @param value the value
	 */
	public void setTimestamp(GarminTime2 value) {
		// value must not be null; getSeconds is called on it before storing.
		setFieldValue(FIELD_TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the respiration_rate field.
	 * @param value the value
	 */
	public void setRespirationRate(Float value) {
		setFieldValue(FIELD_RESPIRATION_RATE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the checksum field.
	 * @param value the value
	 */
	public void setChecksum(Short value) {
		setFieldValue(FIELD_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the pad field.
	 * @param value the value
	 */
	public void setPad(Byte value) {
		setFieldValue(FIELD_PAD, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
