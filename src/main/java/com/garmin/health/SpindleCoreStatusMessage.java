package com.garmin.health;

/**
 * Spindle Core Status
 */
public class SpindleCoreStatusMessage extends Message2 {
	public static final int TIMESTAMP_FIELD = 253;
	public static final int FRACTIONAL_TIMESTAMP_FIELD = 0;
	public static final int STATE_FIELD = 1;
	public static final int STATUS_FIELD = 2;
	public static final int SS_ESN_FIELD = 3;
	public static final int DB_ESN_FIELD = 4;
	public static final int CHECKSUM_FIELD = 252;
	public static final int PAD_FIELD = 251;
	/**
	 * Static field table for message number 109, filled once by the static block below before any
	 * instance reads it.
	 */
	protected static final Message2 MESSAGE = new Message2("spindle_core_status", 109);

	static {
		// Each FieldDefinition here carries name, field number, base type, scale, offset and units, in
		// that order.
		MESSAGE.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
		// Scale 32768 means a stored raw value of 16384 reads back as 0.5 seconds.
		MESSAGE.addField(new FieldDefinition("fractional_timestamp", FRACTIONAL_TIMESTAMP_FIELD, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
		MESSAGE.addField(new FieldDefinition("state", STATE_FIELD, 0, 1.0, 0.0, "", false, BaseType.SPINDLE_CORE_STATE));
		MESSAGE.addField(new FieldDefinition("status", STATUS_FIELD, 0, 1.0, 0.0, "", false, BaseType.SPINDLE_CORE_STATUS));
		MESSAGE.addField(new FieldDefinition("ss_esn", SS_ESN_FIELD, 134, 1.0, 0.0, "", false, BaseType.UINT32));
		MESSAGE.addField(new FieldDefinition("db_esn", DB_ESN_FIELD, 134, 1.0, 0.0, "", false, BaseType.UINT32));
		MESSAGE.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
		MESSAGE.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
	}

	/**
	 * Constructor for SpindleCoreStatusMessage from a defaultMesg.
	 */
	public SpindleCoreStatusMessage() {
		// Built from the registered default for message number 109, so the number must match
		// MESSAGE.
		super(MessageRegistry.createMessage(109));
	}

	/**
	 * Constructor for SpindleCoreStatusMessage from a base Message2.
	 *
	 * @param msg base Message2 to initialize from.
	 */
	public SpindleCoreStatusMessage(Message2 msg) {
		super(msg);
	}

	/**
	 * Get timestamp field
	 * Units: s
	 *
	 * @return timestamp
	 */
	public GarminTime2 getTimestamp() {
		// A null value is passed straight to timestampToDateTime, so the handling of a missing
		// timestamp happens there.
		Long value = getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
		return timestampToDateTime(value);
	}

	/**
	 * Set timestamp field
	 * Units: s
	 *
	 * @param timestamp timestamp
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		// Throws NullPointerException on a null timestamp, so a field cannot be cleared through
		// this setter.
		setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get fractional_timestamp field
	 * Units: s
	 *
	 * @return fractional_timestamp
	 */
	public Float getFractionalTimestamp() {
		return getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set fractional_timestamp field
	 * Units: s
	 *
	 * @param fractionalTimestamp fractional_timestamp
	 */
	public void setFractionalTimestamp(Float fractionalTimestamp) {
		setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get state field
	 *
	 * @return state
	 */
	public CalibrationState getState() {
		// A null value means the field is absent, and then null is returned rather than an enum
		// constant.
		Short value = getFieldShortValue(STATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
		if (value == null) {
			return null;
		}
		return CalibrationState.fromValue(value);
	}

	/**
	 * Set state field
	 *
	 * @param state state
	 */
	public void setState(CalibrationState state) {
		// Throws NullPointerException on a null state, and the value is narrowed to short before
		// storage.
		setFieldValue(STATE_FIELD, 0, (short) state.value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get status field
	 *
	 * @return status
	 */
	public SpindleCoreStatus getStatus() {
		// A null value means the field is absent, and then null is returned before fromCode is
		// called.
		Short value = getFieldShortValue(STATUS_FIELD, 0, FieldDefinition.MAIN_FIELD);
		if (value == null) {
			return null;
		}
		return SpindleCoreStatus.fromCode(value);
	}

	/**
	 * Set status field
	 *
	 * @param status status
	 */
	public void setStatus(SpindleCoreStatus status) {
		// Throws NullPointerException on a null status, and the code is narrowed to short before
		// storage.
		setFieldValue(STATUS_FIELD, 0, (short) status.code, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get ss_esn field
	 *
	 * @return ss_esn
	 */
	public Long getSsEsn() {
		return getFieldLongValue(SS_ESN_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set ss_esn field
	 *
	 * @param ssEsn ss_esn
	 */
	public void setSsEsn(Long ssEsn) {
		setFieldValue(SS_ESN_FIELD, 0, ssEsn, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get db_esn field
	 *
	 * @return db_esn
	 */
	public Long getDbEsn() {
		return getFieldLongValue(DB_ESN_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set db_esn field
	 *
	 * @param dbEsn db_esn
	 */
	public void setDbEsn(Long dbEsn) {
		setFieldValue(DB_ESN_FIELD, 0, dbEsn, FieldDefinition.MAIN_FIELD);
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
