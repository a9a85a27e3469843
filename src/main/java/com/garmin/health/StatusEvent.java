/*
 * Typed wrapper over message number 108, named bridge_cal. Its static block registers twenty
 * numbered fields, 0 to 19, plus checksum 252 and pad 251 on the shared BRIDGE_CAL prototype. Many
 * fields are accessed by index, and for those three forms coexist. A no-argument getter returns
 * how many values the field holds through getNumFieldValues. An At getter or setter addresses one
 * index, and a Values getter returns the whole array. Single-valued fields use index 0. Fields
 * whose fourth argument differs from 1.0 are handled as Float; the rest use Integer, Short or
 * Byte.
 */
package com.garmin.health;

public class StatusEvent extends Message2 {
	/**
	 * The INDEX constants equal the field numbers used in the static block; for example, 0x0013 is
	 * 19 for offset_slope and 0x00fc is 252 for checksum.
	 */
	public static final int OFFSET_SLOPE_INDEX = 0x0013;
	public static final int CHECKSUM_INDEX = 0x00fc;
	public static final int PAD_INDEX = 0x00fb;
	public static final int FORCE_INDEX = 0x0000;
	public static final int PCO_INDEX = 0x0001;
	public static final int TEMPERATURE_INDEX = 0x0002;
	public static final int TEMP_SLOPE_INDEX = 0x0003;
	public static final int HANDEDNESS_INDEX = 0x0004;
	public static final int OFFSET_INDEX = 0x0005;
	public static final int X_SENS_INDEX = 0x0006;
	public static final int GAIN_INDEX = 0x0007;
	public static final int ADB_MATRIX_INDEX = 0x0008;
	public static final int CORRECTION_INDEX = 0x0009;
	public static final int DB_SLOPE_INDEX = 0x000a;
	public static final int DB_OFFSET_INDEX = 0x000b;
	public static final int VEX_OFFSET_INDEX = 0x000c;
	public static final int G_RANGE_INDEX = 0x000d;
	public static final int XB_INDEX = 0x000e;
	public static final int XM_INDEX = 0x000f;
	public static final int PEDAL_WEIGHT_INDEX = 0x0010;
	public static final int PEDAL_PCO_INDEX = 0x0011;
	public static final int MAG_INDEX = 0x0012;
	/**
	 * Prototype named bridge_cal with number 108, the same number the no-argument constructor
	 * passes to MessageRegistry.
	 */
	protected static final Message2 BRIDGE_CAL = new Message2("bridge_cal", 108);

	static {
		BRIDGE_CAL.addField(new FieldDefinition("force", 0, 134, 16.0, 0.0, "", false, BaseType.UINT32));
		BRIDGE_CAL.addField(new FieldDefinition("pco", 1, 131, 16.0, 0.0, "", false, BaseType.SINT16));
		BRIDGE_CAL.addField(new FieldDefinition("temperature", 2, 132, 1.0, 0.0, "", false, BaseType.UINT16));
		BRIDGE_CAL.addField(new FieldDefinition("temp_slope", 3, 131, 1.0, 0.0, "", false, BaseType.SINT16));
		// handedness uses base type SIDE and is stored as a Short code that getHandedness and
		// setHandedness convert through Side.
		BRIDGE_CAL.addField(new FieldDefinition("handedness", 4, 0, 1.0, 0.0, "", false, BaseType.SIDE));
		BRIDGE_CAL.addField(new FieldDefinition("offset", 5, 132, 16.0, 0.0, "", false, BaseType.UINT16));
		BRIDGE_CAL.addField(new FieldDefinition("x_sens", 6, 131, 16384.0, 0.0, "", false, BaseType.SINT16));
		BRIDGE_CAL.addField(new FieldDefinition("gain", 7, 131, 16384.0, 0.0, "", false, BaseType.SINT16));
		BRIDGE_CAL.addField(new FieldDefinition("adb_matrix", 8, 131, 32768.0, 0.0, "", false, BaseType.SINT16));
		BRIDGE_CAL.addField(new FieldDefinition("correction", 9, 131, 16384.0, 0.0, "", false, BaseType.SINT16));
		BRIDGE_CAL.addField(new FieldDefinition("db_slope", 10, 132, 4096.0, 0.0, "", false, BaseType.UINT16));
		BRIDGE_CAL.addField(new FieldDefinition("db_offset", 11, 132, 16.0, 0.0, "", false, BaseType.UINT16));
		BRIDGE_CAL.addField(new FieldDefinition("vex_offset", 12, 132, 16.0, 0.0, "", false, BaseType.UINT16));
		// g_range is UINT8 with 1.0 as its fourth argument and is accessed as a single Short,
		// which holds the full 0 to 255 range.
		BRIDGE_CAL.addField(new FieldDefinition("g_range", 13, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		BRIDGE_CAL.addField(new FieldDefinition("xb", 14, 131, 16384.0, 0.0, "", false, BaseType.SINT16));
		BRIDGE_CAL.addField(new FieldDefinition("xm", 15, 131, 16777216.0, 0.0, "", false, BaseType.SINT16));
		BRIDGE_CAL.addField(new FieldDefinition("pedal_weight", 16, 132, 16.0, 0.0, "", false, BaseType.UINT16));
		BRIDGE_CAL.addField(new FieldDefinition("pedal_pco", 17, 131, 16.0, 0.0, "", false, BaseType.SINT16));
		BRIDGE_CAL.addField(new FieldDefinition("mag", 18, 132, 16.0, 0.0, "", false, BaseType.UINT16));
		BRIDGE_CAL.addField(new FieldDefinition("offset_slope", 19, 131, 16384.0, 0.0, "", false, BaseType.SINT16));
		BRIDGE_CAL.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		BRIDGE_CAL.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	/**
	 * Starts from a fresh message 108 obtained from MessageRegistry.
	 */
	public StatusEvent() {
		super(MessageRegistry.createMessage(108));
	}

	/**
	 * Despite the name, this returns the number of values held in field 5, not an offset; read the
	 * values with getOffsetAt or getOffsetValues.
	 */
	public int getOffset() {
		return getNumFieldValues(5, FieldDefinition.MAIN_FIELD);
	}

	public Float getDbOffsetAt(int index) {
		return getFieldFloatValue(11, index, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Count of values in field 1, used to bound the index passed to getPcoAt.
	 */
	public int getPco() {
		return getNumFieldValues(1, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Count for temp_slope, field 3, whose elements are Short because its fourth argument is 1.0.
	 */
	public int getTempSlope() {
		return getNumFieldValues(3, FieldDefinition.MAIN_FIELD);
	}

	public int getVexOffset() {
		return getNumFieldValues(12, FieldDefinition.MAIN_FIELD);
	}

	public Float getOffsetAt(int index) {
		return getFieldFloatValue(5, index, FieldDefinition.MAIN_FIELD);
	}

	public int getXb() {
		return getNumFieldValues(14, FieldDefinition.MAIN_FIELD);
	}

	public Float getPcoAt(int index) {
		return getFieldFloatValue(1, index, FieldDefinition.MAIN_FIELD);
	}

	public Short getTempSlopeAt(int index) {
		return getFieldShortValue(3, index, FieldDefinition.MAIN_FIELD);
	}

	public Float getVexOffsetAt(int index) {
		return getFieldFloatValue(12, index, FieldDefinition.MAIN_FIELD);
	}

	public Float getXSensAt(int index) {
		return getFieldFloatValue(6, index, FieldDefinition.MAIN_FIELD);
	}

		
	/**
	 * Returns every value of field 1 at once, the array counterpart of getPcoAt.
	 */
	public Float[] getPcoValues() {
		return getFieldFloatValues(1, FieldDefinition.MAIN_FIELD);
	}

	public Float getXmAt(int index) {
		return getFieldFloatValue(15, index, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * pedal_pco and pedal_weight are read and written only at index 0, unlike pco.
	 */
	public Float getPedalPco() {
		return getFieldFloatValue(17, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getPedalWeight() {
		return getFieldFloatValue(16, 0, FieldDefinition.MAIN_FIELD);
	}


	/**
	 * Short array for field 3, matching the Short type used by getTempSlopeAt and setTempSlope.
	 */
	public Short[] getTempSlopeValues() {
		return getFieldShortValues(3, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * temperature is UINT16 with 1.0 as its fourth argument, read as Integer because 65535 does
	 * not fit in a Short.
	 */
	public Integer getTemperature() {
		return getFieldIntegerValue(2, 0, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getVexOffsetValues() {
		return getFieldFloatValues(12, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getXSensValues() {
		return getFieldFloatValues(6, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getXbValues() {
		return getFieldFloatValues(14, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getXmValues() {
		return getFieldFloatValues(15, FieldDefinition.MAIN_FIELD);
	}

		
	/**
	 * force is written only at index 0; getForce reads the same slot.
	 */
	public void setForce(Float value) {
		setFieldValue(0, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Writes one element of field 9 at the given index; which indexes are accepted is up to
	 * setFieldValue.
	 */
	public void setCorrectionAt(int index, Float value) {
		setFieldValue(9, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setDbOffsetAt(int index, Float value) {
		setFieldValue(11, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setDbSlopeAt(int index, Float value) {
		setFieldValue(10, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setGainAt(int index, Float value) {
		setFieldValue(7, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setMagAt(int index, Float value) {
		setFieldValue(18, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setOffsetAt(int index, Float value) {
		setFieldValue(5, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setOffsetSlopeAt(int index, Float value) {
		setFieldValue(19, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setPcoAt(int index, Float value) {
		setFieldValue(1, index, value, FieldDefinition.MAIN_FIELD);
	}

		
	public void setVexOffsetAt(int index, Float value) {
		setFieldValue(12, index, value, FieldDefinition.MAIN_FIELD);
	}

		
	public void setXSensAt(int index, Float value) {
		setFieldValue(6, index, value, FieldDefinition.MAIN_FIELD);
	}

		
	public void setXbAt(int index, Float value) {
		setFieldValue(14, index, value, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getCorrectionValues() {
		return getFieldFloatValues(9, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getDbOffsetValues() {
		return getFieldFloatValues(11, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getDbSlopeValues() {
		return getFieldFloatValues(10, FieldDefinition.MAIN_FIELD);
	}

		
	public Float getForce() {
		return getFieldFloatValue(0, 0, FieldDefinition.MAIN_FIELD);
	}

		
	public Short getGRange() {
		return getFieldShortValue(13, 0, FieldDefinition.MAIN_FIELD);
	}

		
	/**
	 * Whole gain array for field 7, the Values form under a different name.
	 */
	public Float[] getGainArray() {
		return getFieldFloatValues(7, FieldDefinition.MAIN_FIELD);
	}

		
	/**
	 * Returns null when field 4 has no value at index 0; otherwise Side.fromCode maps the stored
	 * code.
	 */
	public Side getHandedness() {
		Short code = getFieldShortValue(4, 0, FieldDefinition.MAIN_FIELD);
		if (code == null) {
			return null;
		}
		return Side.fromCode(code);
	}

		
	public Float[] getMagValues() {
		return getFieldFloatValues(18, FieldDefinition.MAIN_FIELD);
	}


	/**
	 * Count of adb_matrix values in field 8, used to bound getAdbMatrixAt and setAdbMatrixAt.
	 */
	public int getAdbMatrix() {
		return getNumFieldValues(8, FieldDefinition.MAIN_FIELD);
	}

	public int getCorrection() {
		return getNumFieldValues(9, FieldDefinition.MAIN_FIELD);
	}

	public int getDbOffset() {
		return getNumFieldValues(11, FieldDefinition.MAIN_FIELD);
	}

	public int getDbSlope() {
		return getNumFieldValues(10, FieldDefinition.MAIN_FIELD);
	}

	public int getGain() {
		return getNumFieldValues(7, FieldDefinition.MAIN_FIELD);
	}

	public Float getAdbMatrixAt(int index) {
		return getFieldFloatValue(8, index, FieldDefinition.MAIN_FIELD);
	}
	/**
	 * Wraps an existing Message2 so these accessors can read and write its fields.
	 */
	public StatusEvent(Message2 bo) {
		super(bo);
	}

	public Float getCorrectionAt(int index) {
		return getFieldFloatValue(9, index, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Count for offset_slope, field 19; its elements are Float.
	 */
	public int getOffsetSlope() {
		return getNumFieldValues(19, FieldDefinition.MAIN_FIELD);
	}

	public Float getDbSlopeAt(int index) {
		return getFieldFloatValue(10, index, FieldDefinition.MAIN_FIELD);
	}

	public Float getGainAt(int index) {
		return getFieldFloatValue(7, index, FieldDefinition.MAIN_FIELD);
	}

	public Float getMagAt(int index) {
		return getFieldFloatValue(18, index, FieldDefinition.MAIN_FIELD);
	}

	public int getXSens() {
		return getNumFieldValues(6, FieldDefinition.MAIN_FIELD);
	}

	public Float getOffsetSlopeAt(int index) {
		return getFieldFloatValue(19, index, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Count for xm, field 15, whose fourth argument, 16777216.0, is the largest in this message.
	 */
	public int getXm() {
		return getNumFieldValues(15, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getOffsetValues() {
		return getFieldFloatValues(5, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getOffsetSlopeValues() {
		return getFieldFloatValues(19, FieldDefinition.MAIN_FIELD);
	}

		
	public Byte getPad() {
		return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getXbAt(int index) {
		return getFieldFloatValue(14, index, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * temperature is set as an Integer at index 0, mirroring getTemperature.
	 */
	public void setTemperature(Integer value) {
		setFieldValue(2, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setPedalPco(Float value) {
		setFieldValue(17, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * g_range is set as a single Short at index 0.
	 */
	public void setGRange(Short value) {
		setFieldValue(13, 0, value, FieldDefinition.MAIN_FIELD);
	}

		
	public Float[] getAdbMatrixValues() {
		return getFieldFloatValues(8, FieldDefinition.MAIN_FIELD);
	}


	/**
	 * checksum, field 252, has base type CHECKSUM and is handled as a Short.
	 */
	public Short getChecksum() {
		return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setXmAt(int index, Float value) {
		setFieldValue(15, index, value, FieldDefinition.MAIN_FIELD);
	}

	public int getMag() {
		return getNumFieldValues(18, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Takes an index despite lacking the At suffix, and a Short rather than a Float, because
	 * temp_slope is the Short-typed array field.
	 */
	public void setTempSlope(int index, Short value) {
		setFieldValue(3, index, value, FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(Short value) {
		setFieldValue(252, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setPedalWeight(Float value) {
		setFieldValue(16, 0, value, FieldDefinition.MAIN_FIELD);
	}



	/**
	 * A null side throws NullPointerException at getCode before anything is written.
	 */
	public void setHandedness(Side side) {
		setFieldValue(4, 0, Short.valueOf(side.getCode()), FieldDefinition.MAIN_FIELD);
	}

	public void setAdbMatrixAt(int index, Float value) {
		setFieldValue(8, index, value, FieldDefinition.MAIN_FIELD);
	}


	/**
	 * pad, field 251, is a single Byte at index 0.
	 */
	public void setPad(Byte value) {
		setFieldValue(251, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
