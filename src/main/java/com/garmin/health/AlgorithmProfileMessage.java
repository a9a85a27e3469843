package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Typed accessors over message 355; FIELD_ constants must match the field numbers registered
 * below.
 */
public class AlgorithmProfileMessage extends Message2 {
	/**
	 * Constant for the algorithm_type field.
	 */
	public final static int FIELD_ALGORITHM_TYPE = 0;
	/**
	 * Constant for the algorithm_runs_on field.
	 */
	public final static int FIELD_ALGORITHM_RUNS_ON = 1;
	/**
	 * Constant for the software_version field.
	 */
	public final static int FIELD_SOFTWARE_VERSION = 2;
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
	protected final static Message2 PROFILE = new Message2("algorithm_profile", 355);

	static {
		// Same base code 132 as the UINT16 software_version, so these codes are read as Integer.
		PROFILE.addField(new FieldDefinition("algorithm_type", 0, 132, 1, 0, "", false, BaseType.ALGORITHM_TYPE));
		PROFILE.addField(new FieldDefinition("algorithm_runs_on", 1, 132, 1, 0, "", false, BaseType.ALGORITHM_RUNS_ON));
		// software_version is scaled by 100: raw 350 reads as 3.5, so only two decimal places
		// survive.
		PROFILE.addField(new FieldDefinition("software_version", 2, 132, 100.0, 0, "", false, BaseType.UINT16));
		PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		PROFILE.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}

	/**
	 * Creates a new AlgorithmProfileMessage.
	 */
	public AlgorithmProfileMessage() {
		// Must use 355, the same number as PROFILE, to get this definition.
		super(MessageRegistry.createMessage(355));
	}

	/**
	 * Gets the algorithm_type field.
	 * @return the value
	 */
	public Integer getAlgorithmType() {
		// Integer rather than Short keeps 16-bit values above 32767 positive.
		return getFieldIntegerValue(FIELD_ALGORITHM_TYPE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the algorithm_runs_on field.
	 * @return the value
	 */
	public Integer getAlgorithmRunsOn() {
		return getFieldIntegerValue(FIELD_ALGORITHM_RUNS_ON, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the software_version field.
	 * @return the value
	 */
	public Float getSoftwareVersion() {
		// Float because of the scale of 100.
		return getFieldFloatValue(FIELD_SOFTWARE_VERSION, 0, FieldDefinition.MAIN_FIELD);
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
	 * Creates a new AlgorithmProfileMessage based on the given Message.
	 * @param msg the message to copy
	 */
	public AlgorithmProfileMessage(Message2 msg) {
		super(msg);
	}

	/**
	 * Sets the algorithm_type field.
	 * @param value the value
	 */
	public void setAlgorithmType(Integer value) {
		setFieldValue(FIELD_ALGORITHM_TYPE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the algorithm_runs_on field.
	 * @param value the value
	 */
	public void setAlgorithmRunsOn(Integer value) {
		setFieldValue(FIELD_ALGORITHM_RUNS_ON, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the software_version field.
	 * @param value the value
	 */
	public void setSoftwareVersion(Float value) {
		setFieldValue(FIELD_SOFTWARE_VERSION, 0, value, FieldDefinition.MAIN_FIELD);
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
