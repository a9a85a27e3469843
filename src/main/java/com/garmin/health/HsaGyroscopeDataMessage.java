package com.garmin.health;

/**
 * Wraps the <strong>hsa_gyroscope_data</strong> message.
 */
public class HsaGyroscopeDataMessage extends Message2 {

	public static final int TIMESTAMP = 253;

	public static final int TIMESTAMP_MS = 0;

	public static final int SAMPLING_INTERVAL = 1;

	public static final int GYRO_X = 2;

	public static final int GYRO_Y = 3;

	public static final int GYRO_Z = 4;

	public static final int TIMESTAMP_32K = 5;

	public static final int CHECKSUM = 252;

	public static final int PAD = 251;

	/**
	 * Profile registered as message number 376; the default constructor must look up the same
	 * number.
	 */
	protected static final Message2 PROFILE =
		new Message2("hsa_gyroscope_data", 376);

	static {
		// Type: timestamp
		PROFILE.addField(new FieldDefinition(
			"timestamp",
			253,
			134,
			1.0,
			0.0,
			"s",
			false,
			BaseType.DATE_TIME));

		// Type: timestamp_ms
		PROFILE.addField(new FieldDefinition(
			"timestamp_ms",
			0,
			132,
			1.0,
			0.0,
			"ms",
			false,
			BaseType.UINT16));

		// Type: sampling_interval
		PROFILE.addField(new FieldDefinition(
			"sampling_interval",
			1,
			132,
			1.0,
			0.0,
			"1/32768 s",
			false,
			BaseType.UINT16));

		// Type: gyro_x
		PROFILE.addField(new FieldDefinition(
			"gyro_x",
			2,
			131,
			28.57143,
			0.0,
			"deg/s",
			false,
			BaseType.SINT16));

		// Type: gyro_y
		PROFILE.addField(new FieldDefinition(
			"gyro_y",
			3,
			131,
			28.57143,
			0.0,
			"deg/s",
			false,
			BaseType.SINT16));

		// Type: gyro_z
		PROFILE.addField(new FieldDefinition(
			"gyro_z",
			4,
			131,
			28.57143,
			0.0,
			"deg/s",
			false,
			BaseType.SINT16));

		// Type: timestamp_32k
		PROFILE.addField(new FieldDefinition(
			"timestamp_32k",
			5,
			134,
			1.0,
			0.0,
			"1/32768 s",
			false,
			BaseType.UINT32));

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
	 * Constructs a new HsaGyroscopeDataMessage
	 */
	public HsaGyroscopeDataMessage() {
		// Must use the same message number, 376, as PROFILE.
		super(MessageRegistry.createMessage(376));
	}

	/**
	 * Constructs a new HsaGyroscopeDataMessage
	 * @param template message from which to copy values
	 */
	public HsaGyroscopeDataMessage(Message2 template) {
		super(template);
	}


	/**
	 * Set timestamp field.
	 *
	 *
	 * @param timestamp Value to set to the timestamp field.
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		// Only the seconds are kept; a null timestamp throws.
		setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the timestamp field
	 *
	 *
	 * @return timestamp field
	 *
	 * */
	public GarminTime2 getTimestamp() {
		return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 * Set the timestamp_ms field.
	 *
	 *
	 * @param timestampMs Value to set to the timestamp_ms field.
	 */
	public void setTimestampMs(Integer timestampMs) {
		// timestamp_ms is UINT16, so only 0-65535 ms fit.
		setFieldValue(TIMESTAMP_MS, 0, timestampMs, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the timestamp_ms field
	 *
	 *
	 * @return timestamp_ms field
	 *
	 * */
	public Integer getTimestampMs() {
		return getFieldIntegerValue(TIMESTAMP_MS, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the sampling_interval field.
	 *
	 *
	 * @param samplingInterval Value to set to the sampling_interval field.
	 */
	public void setSamplingInterval(Integer samplingInterval) {
		// Unit is 1/32768 s; e.g. 328 is about 10 ms between samples.
		setFieldValue(SAMPLING_INTERVAL, 0, samplingInterval, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the sampling_interval field
	 *
	 *
	 * @return sampling_interval field
	 *
	 * */
	public Integer getSamplingInterval() {
		return getFieldIntegerValue(SAMPLING_INTERVAL, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the gyro_x field.
	 * <p>
	 * Array index: i
	 * <p>
	 * Units of deg/s
	 *
	 * @param i Array index.
	 * @param gyroX Value to set to the gyro_x field.
	 */
	public void setGyroX(int i, Float gyroX) {
		// gyro axes take an index i because each message holds an array of samples per axis; the
		// value is scaled by 28.57143 into a SINT16, e.g. 10 deg/s is stored as about 286.
		setFieldValue(GYRO_X, i, gyroX, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the gyro_x field
	 * <p>
	 * Array index: i
	 * <p>
	 * Units of deg/s
	 *
	 * @param i Array index.
	 *
	 * @return gyro_x field
	 *
	 * */
	public Float getGyroX(int i) {
		return getFieldFloatValue(GYRO_X, i, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the gyro_x field
	 * <p>
	 * Units of deg/s
	 *
	 * @return array of gyro_x fields
	 */
	public Float[] getGyroX() {
		// Returns every stored gyro_x sample; its length matches getGyroXCount.
		return getFieldFloatValues(GYRO_X, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the number of gyro_x fields
	 *
	 * @return gyro_x field count
	 */
	public int getGyroXCount() {
		// Number of gyro_x entries currently stored, useful as the bound for getGyroX(int).
		return getNumFieldValues(GYRO_X, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the gyro_y field.
	 * <p>
	 * Array index: i
	 * <p>
	 * Units of deg/s
	 *
	 * @param i Array index.
	 * @param gyroY Value to set to the gyro_y field.
	 */
	public void setGyroY(int i, Float gyroY) {
		// Same per-sample index and 28.57143 scale as gyro_x.
		setFieldValue(GYRO_Y, i, gyroY, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the gyro_y field
	 * <p>
	 * Array index: i
	 * <p>
	 * Units of deg/s
	 *
	 * @param i Array index.
	 *
	 * @return gyro_y field
	 *
	 * */
	public Float getGyroY(int i) {
		return getFieldFloatValue(GYRO_Y, i, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the gyro_y field
	 * <p>
	 * Units of deg/s
	 *
	 * @return array of gyro_y fields
	 */
	public Float[] getGyroY() {
		return getFieldFloatValues(GYRO_Y, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the number of gyro_y fields
	 *
	 * @return gyro_y field count
	 */
	public int getGyroYCount() {
		return getNumFieldValues(GYRO_Y, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the gyro_z field.
	 * <p>
	 * Array index: i
	 * <p>
	 * Units of deg/s
	 *
	 * @param i Array index.
	 * @param gyroZ Value to set to the gyro_z field.
	 */
	public void setGyroZ(int i, Float gyroZ) {
		// Same per-sample index and 28.57143 scale as gyro_x.
		setFieldValue(GYRO_Z, i, gyroZ, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the gyro_z field
	 * <p>
	 * Array index: i
	 * <p>
	 * Units of deg/s
	 *
	 * @param i Array index.
	 *
	 * @return gyro_z field
	 *
	 * */
	public Float getGyroZ(int i) {
		return getFieldFloatValue(GYRO_Z, i, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the gyro_z field
	 * <p>
	 * Units of deg/s
	 *
	 * @return array of gyro_z fields
	 */
	public Float[] getGyroZ() {
		return getFieldFloatValues(GYRO_Z, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the number of gyro_z fields
	 *
	 * @return gyro_z field count
	 */
	public int getGyroZCount() {
		return getNumFieldValues(GYRO_Z, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the timestamp_32k field.
	 *
	 *
	 * @param timestamp32k Value to set to the timestamp_32k field.
	 */
	public void setTimestamp32k(Long timestamp32k) {
		// timestamp_32k is UINT32 in 1/32768 s; one second is 32768 ticks.
		setFieldValue(TIMESTAMP_32K, 0, timestamp32k, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Return the timestamp_32k field
	 *
	 *
	 * @return timestamp_32k field
	 *
	 * */
	public Long getTimestamp32k() {
		return getFieldLongValue(TIMESTAMP_32K, 0, FieldDefinition.MAIN_FIELD);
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
