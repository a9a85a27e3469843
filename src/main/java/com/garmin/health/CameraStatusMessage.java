/*
 * Defines message number 219, named camera_status, and gives typed access to its fields. The
 * static block registers six field definitions on the shared CAMERA_STATUS prototype. Each
 * instance comes either from MessageRegistry.createMessage(219) or from wrapping an existing
 * Message2. Every getter and setter addresses one field by its number at value index 0 of the main
 * field, so it reads or writes a single value per field.
 */
package com.garmin.health;

public class CameraStatusMessage extends Message2 {
	public static final int TIMESTAMP_FIELD = 0x00fd;
	public static final int CASE_STATUS_FIELD = 0x0000;
	public static final int LENS_STATUS_FIELD = 0x0001;
	public static final int TIMESTAMP_MS_FIELD = 0x0002;
	public static final int CHECKSUM_FIELD = 0x00fc;
	public static final int PAD_FIELD = 0x00fb;
	/**
	 * Shared prototype whose name and number 219 match the registry call in the no-argument
	 * constructor; the static block fills it once, when the class loads.
	 */
	protected static final Message2 CAMERA_STATUS = new Message2("camera_status", 219);

	static {
		CAMERA_STATUS.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
		CAMERA_STATUS.addField(new FieldDefinition("case_status", 0, 2, 1.0, 0.0, "", false, BaseType.CASE_STATUS));
		CAMERA_STATUS.addField(new FieldDefinition("lens_status", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
		CAMERA_STATUS.addField(new FieldDefinition("timestamp_ms", 2, 132, 1.0, 0.0, "ms", false, BaseType.UINT16));
		CAMERA_STATUS.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		CAMERA_STATUS.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	public CameraStatusMessage() {
		super(MessageRegistry.createMessage(219));
	}

	public void setTimestamp(GarminTime2 timestamp) {
		// Only the seconds from GarminTime2 are stored; getTimestamp rebuilds a GarminTime2 from
		// them with timestampToDateTime, while field 2 is set separately through setTimestampMs.
		setFieldValue(253, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	public void setCaseStatus(Short value) {
		setFieldValue(0, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(Short value) {
		setFieldValue(252, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setLensStatus(Short value) {
		setFieldValue(1, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public GarminTime2 getTimestamp() {
		return timestampToDateTime(getFieldLongValue(253, 0, FieldDefinition.MAIN_FIELD));
	}

	public Short getCaseStatus() {
		return getFieldShortValue(0, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getChecksum() {
		return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getLensStatus() {
		return getFieldShortValue(1, 0, FieldDefinition.MAIN_FIELD);
	}

	public Byte getPad() {
		return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getTimestampMs() {
		return getFieldIntegerValue(2, 0, FieldDefinition.MAIN_FIELD);
	}

	public CameraStatusMessage(Message2 bo) {
		super(bo);
	}

	public void setTimestampMs(Integer value) {
		setFieldValue(2, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setPad(Byte value) {
		setFieldValue(251, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
