/*
 * Gives typed access to message number 112, "spindle_temperature_data". Its bridge, accel and vex
 * fields hold several values each, while temperature, message_index, checksum and pad are accessed
 * as single values. A static block builds the field definitions, and the accessors use the
 * inherited Message2 helpers by field number: per-element get and set, whole-array reads, and
 * element counts.
 */
package com.garmin.health;

public class SpindleTemperatureMessage extends Message2 {

	public static final int BRIDGE = 0;
	public static final int ACCEL = 1;
	public static final int VEX = 2;
	public static final int TEMPERATURE = 3;
	public static final int CHECKSUM = 252;
	public static final int MESSAGE_INDEX = 254;
	public static final int PAD = 251;

	/**
	 * Built once at class load. Number 112 matches the one passed to MessageRegistry.createMessage
	 * in the no-argument constructor.
	 */
	protected static final Message2 SPINDLE_TEMPERATURE_TYPE;

	static {
		SPINDLE_TEMPERATURE_TYPE = new Message2("spindle_temperature_data",
				112);

		SPINDLE_TEMPERATURE_TYPE.addField(new FieldDefinition("message_index", 254,
				132, 1.000000, 0.000000, "", false, BaseType.MESSAGE_INDEX));

		// bridge, vex and temperature are declared with third argument 132 and fourth argument 16,
		// and accel with 134 and 256, where message_index, checksum and pad use 1. All four are
		// read and written as Float.
		SPINDLE_TEMPERATURE_TYPE.addField(new FieldDefinition("bridge", 0, 132,
				16.000000, 0.000000, "", false, BaseType.UINT16));

		SPINDLE_TEMPERATURE_TYPE.addField(new FieldDefinition("accel", 1, 134,
				256.000000, 0.000000, "", false, BaseType.UINT32));

		SPINDLE_TEMPERATURE_TYPE.addField(new FieldDefinition("vex", 2, 132,
				16.000000, 0.000000, "", false, BaseType.UINT16));

		SPINDLE_TEMPERATURE_TYPE.addField(new FieldDefinition("temperature", 3, 132,
				16.000000, 0.000000, "", false, BaseType.UINT16));

		SPINDLE_TEMPERATURE_TYPE.addField(new FieldDefinition("checksum", 252, 2,
				1.000000, 0.000000, "", false, BaseType.CHECKSUM));

		SPINDLE_TEMPERATURE_TYPE.addField(new FieldDefinition("pad", 251, 13,
				1.000000, 0.000000, "", false, BaseType.BYTE));

	}

	public SpindleTemperatureMessage() {
		super(MessageRegistry.createMessage(112));
	}

	public SpindleTemperatureMessage(final Message2 dev) {
		super(dev);
	}

	/**
	 * index selects one element of the multi-value field, counted from 0; getBridgeCount gives how
	 * many elements exist.
	 */
	public Float getBridge(final int index) {
		return getFieldFloatValue(BRIDGE, index, FieldDefinition.MAIN_FIELD);
	}

	public Float getVex(final int index) {
		return getFieldFloatValue(VEX, index, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * message_index is handled as Integer, unlike the Float sensor fields.
	 */
	public void setMessageIndex(final Integer value) {
		setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setBridge(final int index, final Float value) {
		setFieldValue(BRIDGE, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setVex(final int index, final Float value) {
		setFieldValue(VEX, index, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Returns all elements of accel at once, whereas getAccel(int) returns one.
	 */
	public Float[] getAccel() {
		return getFieldFloatValues(ACCEL, FieldDefinition.MAIN_FIELD);
	}

	public Float[] getBridge() {
		return getFieldFloatValues(BRIDGE, FieldDefinition.MAIN_FIELD);
	}

	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getMessageIndex() {
		return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Counts pair with the indexed getters: loop from 0 to getAccelCount() - 1 to read each accel
	 * element.
	 */
	public int getAccelCount() {
		return getNumFieldValues(ACCEL, FieldDefinition.MAIN_FIELD);
	}

	public int getBridgeCount() {
		return getNumFieldValues(BRIDGE, FieldDefinition.MAIN_FIELD);
	}

	public int getVexCount() {
		return getNumFieldValues(VEX, FieldDefinition.MAIN_FIELD);
	}

	public Byte getPad() {
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * temperature is only accessed at element 0, though it is declared like bridge and vex.
	 */
	public Float getTemperature() {
		return getFieldFloatValue(TEMPERATURE, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float[] getVex() {
		return getFieldFloatValues(VEX, FieldDefinition.MAIN_FIELD);
	}

	public Float getAccel(final int index) {
		return getFieldFloatValue(ACCEL, index, FieldDefinition.MAIN_FIELD);
	}

	public void setAccel(final int index, final Float value) {
		setFieldValue(ACCEL, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(final Short value) {
		setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setTemperature(final Float value) {
		setFieldValue(TEMPERATURE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setPad(final Byte value) {
		setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
