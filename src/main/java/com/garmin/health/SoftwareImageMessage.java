/*
 * Defines message number 278, named software_image, with typed access to its nine fields. The
 * static block fills the shared SOFTWARE_IMAGE prototype once. Instances come from
 * MessageRegistry.createMessage(278) or wrap an existing Message2, and each accessor reads or
 * writes value index 0 of one field by number. The wrapper types are wider than the base types so
 * that unsigned ranges fit: UINT8 as Short, UINT16 as Integer, UINT32 as Long.
 */
package com.garmin.health;

public class SoftwareImageMessage extends Message2 {
	public static final int MESSAGE_INDEX_FIELD = 0x00fe;
	public static final int VERSION_FIELD = 0x0000;
	public static final int PART_NUMBER_FIELD = 0x0001;
	public static final int DASH_NUMBER_FIELD = 0x0002;
	public static final int ANTFS_INDEX_FIELD = 0x0003;
	public static final int HWM_RGN_FIELD = 0x0004;
	public static final int BYTE_UPDATE_RATE_FIELD = 0x0005;
	public static final int CHECKSUM_FIELD = 0x00fc;
	public static final int PAD_FIELD = 0x00fb;
	/**
	 * Prototype whose number 278 matches the registry call in the no-argument constructor.
	 */
	protected static final Message2 SOFTWARE_IMAGE = new Message2("software_image", 278);

	static {
		SOFTWARE_IMAGE.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
		// version is the only field here whose fourth argument is 100.0 rather than 1.0, and it
		// alone is read and written as Float.
		SOFTWARE_IMAGE.addField(new FieldDefinition("version", 0, 132, 100.0, 0.0, "", false, BaseType.UINT16));
		SOFTWARE_IMAGE.addField(new FieldDefinition("part_number", 1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
		SOFTWARE_IMAGE.addField(new FieldDefinition("dash_number", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		SOFTWARE_IMAGE.addField(new FieldDefinition("antfs_index", 3, 132, 1.0, 0.0, "", false, BaseType.UINT16));
		SOFTWARE_IMAGE.addField(new FieldDefinition("hwm_rgn", 4, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		SOFTWARE_IMAGE.addField(new FieldDefinition("byte_update_rate", 5, 134, 1.0, 0.0, "bytes/sec", false, BaseType.UINT32));
		SOFTWARE_IMAGE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		SOFTWARE_IMAGE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	public SoftwareImageMessage() {
		super(MessageRegistry.createMessage(278));
	}

	/**
	 * The value goes to setFieldValue as a Float, even though field 0 has base type UINT16.
	 */
	public void setVersion(Float value) {
		setFieldValue(0, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setMessageIndex(Integer value) {
		// Field 254 is message_index with base type MESSAGE_INDEX, set here as a plain Integer.
		setFieldValue(254, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setPartNumber(Integer value) {
		setFieldValue(1, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setHwmRgn(Short value) {
		setFieldValue(4, 0, value, FieldDefinition.MAIN_FIELD);
	}


	public Integer getAntfsIndex() {
		return getFieldIntegerValue(3, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * byte_update_rate is UINT32, which can exceed Integer.MAX_VALUE, hence Long.
	 */
	public Long getByteUpdateRate() {
		return getFieldLongValue(5, 0, FieldDefinition.MAIN_FIELD);
	}


	public Short getChecksum() {
		return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getDashNumber() {
		return getFieldShortValue(2, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getHwmRgn() {
		return getFieldShortValue(4, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getMessageIndex() {
		return getFieldIntegerValue(254, 0, FieldDefinition.MAIN_FIELD);
	}

	public Byte getPad() {
		return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getPartNumber() {
		return getFieldIntegerValue(1, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getVersion() {
		return getFieldFloatValue(0, 0, FieldDefinition.MAIN_FIELD);
	}
	/**
	 * Wraps an existing Message2 so its fields can be read and written through the typed
	 * accessors.
	 */
	public SoftwareImageMessage(Message2 bo) {
		super(bo);
	}

	public void setAntfsIndex(Integer value) {
		setFieldValue(3, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setByteUpdateRate(Long value) {
		setFieldValue(5, 0, value, FieldDefinition.MAIN_FIELD);
	}


	public void setDashNumber(Short value) {
		setFieldValue(2, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setPad(Byte value) {
		setFieldValue(251, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(Short value) {
		setFieldValue(252, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
