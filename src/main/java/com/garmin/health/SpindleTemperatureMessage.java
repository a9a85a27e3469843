package com.garmin.health;

/**
 * Wraps message number 112. Bridge, accel and vex are array fields and have index-based accessors.
 * Temperature is accessed only at index 0.
 */
public class SpindleTemperatureMessage extends Message2 {

	public static final int BRIDGE = 0;
	public static final int ACCEL = 1;
	public static final int VEX = 2;
	public static final int TEMPERATURE = 3;
	public static final int CHECKSUM = 252;
	public static final int MESSAGE_INDEX = 254;
	public static final int PAD = 251;

	protected static final Message2 SPINDLE_TEMPERATURE_TYPE;

	static {
		SPINDLE_TEMPERATURE_TYPE = new Message2("spindle_temperature_data",
				112);

		SPINDLE_TEMPERATURE_TYPE.addField(new FieldDefinition("message_index", 254,
				132, 1.000000, 0.000000, "", false, BaseType.MESSAGE_INDEX));

		// A scale of 16 means the float read back is the raw value divided by 16, for example 160
		// → 10.0. The same applies to vex and temperature.
		SPINDLE_TEMPERATURE_TYPE.addField(new FieldDefinition("bridge", 0, 132,
				16.000000, 0.000000, "", false, BaseType.UINT16));

		// Accel uses a 32-bit base type with scale 256, so a raw 512 reads as 2.0.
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

	public Float getBridge(final int index) {
		return getFieldFloatValue(0, index, FieldDefinition.MAIN_FIELD);
	}

	public Float getVex(final int index) {
		return getFieldFloatValue(2, index, FieldDefinition.MAIN_FIELD);
	}

	public void setMessageIndex(final Integer value) {
		setFieldValue(254, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setBridge(final int index, final Float value) {
		setFieldValue(0, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setVex(final int index, final Float value) {
		setFieldValue(2, index, value, FieldDefinition.MAIN_FIELD);
	}

	public Float[] getAccel() {
		return getFieldFloatValues(1, FieldDefinition.MAIN_FIELD);
	}

	public Float[] getBridge() {
		return getFieldFloatValues(0, FieldDefinition.MAIN_FIELD);
	}

	public Short getChecksum() {
		return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getMessageIndex() {
		return getFieldIntegerValue(254, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * This is the number of stored elements, which is the valid index range for getAccel(index).
	 */
	public int getAccelCount() {
		return getNumFieldValues(1, FieldDefinition.MAIN_FIELD);
	}

	public int getBridgeCount() {
		return getNumFieldValues(0, FieldDefinition.MAIN_FIELD);
	}

	public int getVexCount() {
		return getNumFieldValues(2, FieldDefinition.MAIN_FIELD);
	}

	public Byte getPad() {
		return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getTemperature() {
		return getFieldFloatValue(3, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float[] getVex() {
		return getFieldFloatValues(2, FieldDefinition.MAIN_FIELD);
	}

	public Float getAccel(final int index) {
		return getFieldFloatValue(1, index, FieldDefinition.MAIN_FIELD);
	}

	public void setAccel(final int index, final Float value) {
		setFieldValue(1, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(final Short value) {
		setFieldValue(252, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setTemperature(final Float value) {
		setFieldValue(3, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setPad(final Byte value) {
		setFieldValue(251, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
