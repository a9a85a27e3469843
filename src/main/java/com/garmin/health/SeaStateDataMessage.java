package com.garmin.health;

/**
 * SeaStateData Message
 * 
 */
public class SeaStateDataMessage extends Message2 {

	public static final int FIELD_SEA_STATE_TIMESTAMP           = 253;
	public static final int FIELD_WAVE_HEIGHT                   = 0;
	public static final int FIELD_DOMINANT_FREQ                 = 1;
	public static final int FIELD_SEA_STATE_CHECKSUM            = 252;
	public static final int FIELD_SEA_STATE_PAD                 = 251;

	/**
	 * Message number 0x01A5 must match the number used in the default constructor.
	 */
	protected static final Message2 SEA_STATE_DATA_TYPE         = new Message2("sea_state_data", 0x01A5);

	static {
		BaseType dateTimeType = BaseType.DATE_TIME;
		BaseType uint32Type = BaseType.UINT32;
		BaseType byteType = BaseType.BYTE;
		BaseType checksumType = BaseType.CHECKSUM;
		// Field 253 is the timestamp; the checksum and pad use 252 and 251, as in the other
		// messages.
		SEA_STATE_DATA_TYPE .addField(new FieldDefinition("timestamp", FIELD_SEA_STATE_TIMESTAMP, 	0x86, 1.0, 0.0, "", false, dateTimeType));
		// Wave height and dominant frequency are UINT32 values with a 1E6 scale, exposed to
		// callers as Float.
		SEA_STATE_DATA_TYPE .addField(new FieldDefinition("wave_height_ft", FIELD_WAVE_HEIGHT,    0x86, 1E6, 0.0, "ft", false, uint32Type));
		SEA_STATE_DATA_TYPE .addField(new FieldDefinition("dominant_freq_hz", FIELD_DOMINANT_FREQ,    0x86, 1E6, 0.0, "hz", false, uint32Type));
		SEA_STATE_DATA_TYPE .addField(new FieldDefinition("checksum", FIELD_SEA_STATE_CHECKSUM,    0x02, 1.0, 0.0, "", false, checksumType));
		SEA_STATE_DATA_TYPE .addField(new FieldDefinition("pad", FIELD_SEA_STATE_PAD,    0x0D, 1.0, 0.0, "", false, byteType));
	}

	/**
	 *  Default constructor
	 */
	public SeaStateDataMessage() {
		// Uses the registered 0x01A5 definition filled in by the static block.
		super(MessageRegistry.createMessage(0x01A5));
	}

	/**
	 * Constructor from raw message
	 * 
	 * @param message raw message
	 */
	public SeaStateDataMessage(Message2 message) {
		super(message);
	}

	/**
	 * Set timestamp field
	 * 
	 * @param timestamp field value
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		// Only whole seconds are kept; a null timestamp throws NullPointerException.
		setFieldValue(FIELD_SEA_STATE_TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get timestamp field
	 * 
	 * @return timestamp
	 */
	public GarminTime2 getTimestamp() {
		// When the field is absent, a null value is passed to timestampToDateTime.
		Long lval = getFieldLongValue(FIELD_SEA_STATE_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
		return timestampToDateTime(lval);
	}

	/**
	 * Get checksum field
	 *
	 * @return Short
	 */
	public Short getChecksum() {
		return getFieldShortValue(FIELD_SEA_STATE_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set checksum field
	 *
	 * @param value field value
	 */
	public void setChecksum(Short value) {
		setFieldValue(FIELD_SEA_STATE_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get dominant_freq_hz field
	 *
	 * @return Float
	 */
	public Float getDominantFreq() {
		// Conversion between the stored integer and this Float is left to the field definition's
		// scale.
		return getFieldFloatValue(FIELD_DOMINANT_FREQ, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set dominant_freq_hz field
	 *
	 * @param value field value
	 */
	public void setDominantFreq(Float value) {
		setFieldValue(FIELD_DOMINANT_FREQ, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get pad field
	 *
	 * @return Byte
	 */
	public Byte getPad() {
		return getFieldByteValue(FIELD_SEA_STATE_PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set pad field
	 *
	 * @param value field value
	 */
	public void setPad(Byte value) {
		setFieldValue(FIELD_SEA_STATE_PAD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get wave_height_ft field
	 *
	 * @return Float
	 */
	public Float getWaveHeight() {
		return getFieldFloatValue(FIELD_WAVE_HEIGHT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set wave_height_ft field
	 *
	 * @param value field value
	 */
	public void setWaveHeight(Float value) {
		setFieldValue(FIELD_WAVE_HEIGHT, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
