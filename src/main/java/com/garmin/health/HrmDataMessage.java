package com.garmin.health;

/**
 * Wraps the <strong>hrm_data</strong> message.
 */
public class HrmDataMessage extends Message2 {

	public static final int TIMESTAMP = 253;

	public static final int BEAT_TIMESTAMP = 0;

	public static final int BEAT_COUNT = 1;

	public static final int FILTERED_HR = 2;

	public static final int PREVIOUS_BEAT_TIMESTAMP = 3;

	public static final int CHECKSUM = 252;

	public static final int PAD = 251;

	/**
	 * Profile registered under message number 47; the no-arg constructor looks it up by that same
	 * number, so the two must stay equal.
	 */
	protected static final Message2 PROFILE =
		new Message2("hrm_data", 47);

	static {
		// Type: timestamp
		PROFILE.addField(new FieldDefinition(
			"timestamp",
			253,
			134,
			1.0,
			0.0,
			"",
			false,
			BaseType.DATE_TIME));

		// Type: beat_timestamp
		PROFILE.addField(new FieldDefinition(
			"beat_timestamp",
			0,
			132,
			1024.0,
			0.0,
			"s",
			false,
			BaseType.UINT16));

		// Type: beat_count
		PROFILE.addField(new FieldDefinition(
			"beat_count",
			1,
			2,
			1.0,
			0.0,
			"",
			false,
			BaseType.UINT8));

		// Type: filtered_hr
		PROFILE.addField(new FieldDefinition(
			"filtered_hr",
			2,
			2,
			1.0,
			0.0,
			"bpm",
			false,
			BaseType.UINT8));

		// Type: previous_beat_timestamp
		PROFILE.addField(new FieldDefinition(
			"previous_beat_timestamp",
			3,
			132,
			1024.0,
			0.0,
			"s",
			false,
			BaseType.UINT16));

		// Type: checksum
		PROFILE.addField(new FieldDefinition(
			"checksum",
			252,
			2,
			1.0,
			0.0,
			"",
			false,
			BaseType.CHECKSUM));

		// Type: pad
		PROFILE.addField(new FieldDefinition(
			"pad",
			251,
			13,
			1.0,
			0.0,
			"",
			false,
			BaseType.BYTE));
	}

	/**
	 * Constructs a new HrmDataMessage
	 */
	public HrmDataMessage() {
		// Fetches the shared profile by message number 47, which must match the PROFILE declared
		// above.
		super(MessageRegistry.createMessage(47));
	}

	/**
	 * Constructs a new HrmDataMessage
	 * @param template message from which to copy values
	 */
	public HrmDataMessage(Message2 template) {
		super(template);
	}


	/**
	 * Set timestamp field.
	 *
	 *
	 * @param timestamp Value to set to the timestamp field.
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		// Stores only the seconds of the time at field 253, index 0; a null timestamp throws
		// before anything is written.
		setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the timestamp field
	 *
	 * @return timestamp field
	 *
	 * */
	public GarminTime2 getTimestamp() {
		// Reads field 253 back as a long and wraps it as a time value.
		return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 * Set the beat_timestamp field.
	 * <p>
	 * Array index: 0
	 *
	 * @param beatTimestamp Value to set to the beat_timestamp field.
	 */
	public void setBeatTimestamp(Float beatTimestamp) {
		// beat_timestamp has scale 1024 in the profile, so the raw UINT16 counts 1/1024 s; e.g.
		// 1.5 s is held as 1536.
		setFieldValue(BEAT_TIMESTAMP, 0, beatTimestamp, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the beat_timestamp field
	 * <p>
	 * Array index: 0
	 * <p>
	 * Units of seconds
	 *
	 * @return beat_timestamp field
	 *
	 * */
	public Float getBeatTimestamp() {
		return getFieldFloatValue(BEAT_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the beat_count field.
	 *
	 *
	 * @param beatCount Value to set to the beat_count field.
	 */
	public void setBeatCount(Short beatCount) {
		// beat_count is declared UINT8, so only 0-255 fit the field.
		setFieldValue(BEAT_COUNT, 0, beatCount, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the beat_count field
	 *
	 *
	 * @return beat_count field
	 *
	 * */
	public Short getBeatCount() {
		return getFieldShortValue(BEAT_COUNT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the filtered_hr field.
	 *
	 *
	 * @param filteredHr Value to set to the filtered_hr field.
	 */
	public void setFilteredHr(Short filteredHr) {
		// filtered_hr is a UINT8 in bpm, so values above 255 cannot be represented.
		setFieldValue(FILTERED_HR, 0, filteredHr, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the filtered_hr field
	 *
	 *
	 * @return filtered_hr field
	 *
	 * */
	public Short getFilteredHr() {
		return getFieldShortValue(FILTERED_HR, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the previous_beat_timestamp field.
	 * <p>
	 * Array index: 0
	 *
	 * @param previousBeatTimestamp Value to set to the previous_beat_timestamp field.
	 */
	public void setPreviousBeatTimestamp(Float previousBeatTimestamp) {
		// Same 1/1024 s scaling as beat_timestamp.
		setFieldValue(PREVIOUS_BEAT_TIMESTAMP, 0, previousBeatTimestamp, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the previous_beat_timestamp field
	 * <p>
	 * Array index: 0
	 * <p>
	 * Units of seconds
	 *
	 * @return previous_beat_timestamp field
	 *
	 * */
	public Float getPreviousBeatTimestamp() {
		return getFieldFloatValue(PREVIOUS_BEAT_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the checksum field.
	 *
	 *
	 * @param checksum Value to set to the checksum field.
	 */
	public void setChecksum(Short checksum) {
		setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the checksum field
	 *
	 *
	 * @return checksum field
	 *
	 * */
	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the pad field.
	 *
	 *
	 * @param pad Value to set to the pad field.
	 */
	public void setPad(Byte pad) {
		setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the pad field
	 *
	 *
	 * @return pad field
	 *
	 * */
	public Byte getPad() {
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}

}
