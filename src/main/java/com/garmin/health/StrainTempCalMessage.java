package com.garmin.health;

/**
 * Strain Temp Calibration Start
 */
public class StrainTempCalMessage extends Message2 {
	public static final int VEX_START_OFFSET_FIELD = 0;
	public static final int NUM_POINTS_FIELD = 1;
	public static final int CHECKSUM_FIELD = 252;
	public static final int PAD_FIELD = 251;
	/**
	 * Message number 247, which the no-argument constructor must match.
	 */
	protected static final Message2 MESSAGE = new Message2("strain_temp_cal_start", 247);

	static {
		// Array field read by index, so the number of values can vary per message.
		MESSAGE.addField(new FieldDefinition("vex_start_offset", VEX_START_OFFSET_FIELD, 132, 1.0, 0.0, "", false, BaseType.UINT16));
		MESSAGE.addField(new FieldDefinition("num_points", NUM_POINTS_FIELD, 132, 1.0, 0.0, "", false, BaseType.UINT16));
		MESSAGE.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		MESSAGE.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	/**
	 * Constructor for StrainTempCalMessage from a defaultMesg.
	 */
	public StrainTempCalMessage() {
		// Built from the registered default for message number 247, so the number must match
		// MESSAGE.
		super(MessageRegistry.createMessage(247));
	}

	/**
	 * Constructor for StrainTempCalMessage from a base Message2.
	 *
	 * @param msg base Message2 to initialize from.
	 */
	public StrainTempCalMessage(Message2 msg) {
		super(msg);
	}

	/**
	 * Get vex_start_offset field
	 *
	 * @param subfieldIndex Array index (zero based)
	 * @return vex_start_offset
	 */
	public Integer getVexStartOffset(int subfieldIndex) {
		return getFieldIntegerValue(VEX_START_OFFSET_FIELD, subfieldIndex, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set vex_start_offset field
	 *
	 * @param subfieldIndex Array index (zero based)
	 * @param vexStartOffset vex_start_offset
	 */
	public void setVexStartOffset(int subfieldIndex, Integer vexStartOffset) {
		setFieldValue(VEX_START_OFFSET_FIELD, subfieldIndex, vexStartOffset, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get vex_start_offset field for multiple values of field
	 *
	 * @return vex_start_offset
	 */
	public Integer[] getVexStartOffsetValues() {
		return getFieldIntegerValues(VEX_START_OFFSET_FIELD,FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get number of vex_start_offset values
	 *
	 * @return vex_start_offset
	 */
	public int getVexStartOffsetValue() {
		// Returns the count of values, not a value, despite the name.
		return getNumFieldValues(VEX_START_OFFSET_FIELD,FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get num_points field
	 *
	 * @param subfieldIndex Array index (zero based)
	 * @return num_points
	 */
	public Integer getNumPointsAt(int subfieldIndex) {
		// Returns one array element, while getNumPoints() further down returns the element count.
		return getFieldIntegerValue(NUM_POINTS_FIELD, subfieldIndex, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set num_points field
	 *
	 * @param subfieldIndex Array index (zero based)
	 * @param numPoints num_points
	 */
	public void setNumPoints(int subfieldIndex, Integer numPoints) {
		setFieldValue(NUM_POINTS_FIELD, subfieldIndex, numPoints, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get num_points field for multiple values of field
	 *
	 * @return num_points
	 */
	public Integer[] getNumPointsValues() {
		return getFieldIntegerValues(NUM_POINTS_FIELD,FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get number of num_points values
	 *
	 * @return num_points
	 */
	public int getNumPoints() {
		// Returns the count of num_points values, not the value itself.
		return getNumFieldValues(NUM_POINTS_FIELD,FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get checksum field
	 *
	 * @return checksum
	 */
	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set checksum field
	 *
	 * @param checksum checksum
	 */
	public void setChecksum(Short checksum) {
		setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get pad field
	 *
	 * @return pad
	 */
	public Byte getPad() {
		return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set pad field
	 *
	 * @param pad pad
	 */
	public void setPad(Byte pad) {
		setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
	}
}
