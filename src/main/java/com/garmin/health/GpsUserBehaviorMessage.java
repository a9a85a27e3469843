package com.garmin.health;

/**
 * Gps_user_behavior Message
 * 
 */
public class GpsUserBehaviorMessage extends Message2 {

	/**
	 * Field 253 is the timestamp; 252 and 251 are the checksum and pad.
	 */
	public static final int FIELD_GPS_TIMESTAMP = 253;
	public static final int FIELD_CEP_DOWNLOAD_COUNT = 0;
	public static final int FIELD_DEVICE_LIFE_TIME = 1;
	public static final int FIELD_GPS_SOURCE = 2;
	public static final int FIELD_GPS_SOURCE_COUNT = 3;
	public static final int FIELD_GPS_BEHAVIOR_CHECKSUM = 252;
	public static final int FIELD_GPS_BEHAVIOR_PAD = 251;

	/**
	 * Message number 0x013C must match the number used in the default constructor.
	 */
	protected static final Message2 GPS_USER_BEHAVIOR_TYPE = new Message2("gps_user_behavior", 0x013C);

	static {
		BaseType dateTimeType = BaseType.DATE_TIME;
		BaseType uint16Type = BaseType.UINT16;
		BaseType uint32Type = BaseType.UINT32;
		BaseType gpsSourceType = BaseType.GPS_SOURCE;
		BaseType checksumType = BaseType.CHECKSUM;
		BaseType byteType = BaseType.BYTE;
		GPS_USER_BEHAVIOR_TYPE.addField(new FieldDefinition("timestamp", FIELD_GPS_TIMESTAMP,	0x86, 1.0, 0.0, "", false, dateTimeType));
		GPS_USER_BEHAVIOR_TYPE.addField(new FieldDefinition("cep_download_count", FIELD_CEP_DOWNLOAD_COUNT, 0x84, 1.0, 0.0, "", false, uint16Type));
		GPS_USER_BEHAVIOR_TYPE.addField(new FieldDefinition("device_life_time", FIELD_DEVICE_LIFE_TIME, 0x86, 1.0, 0.0, "", false, uint32Type));
		// gps_source has its own GPS_SOURCE base type but is read and written as Long.
		GPS_USER_BEHAVIOR_TYPE.addField(new FieldDefinition("gps_source", FIELD_GPS_SOURCE, 	0x8C, 1.0, 0.0, "", false, gpsSourceType));
		GPS_USER_BEHAVIOR_TYPE.addField(new FieldDefinition("gps_source_count", FIELD_GPS_SOURCE_COUNT, 	0x84, 1.0, 0.0, "", false, uint16Type));
		GPS_USER_BEHAVIOR_TYPE.addField(new FieldDefinition("checksum", FIELD_GPS_BEHAVIOR_CHECKSUM, 0x02, 1.0, 0.0, "", false, checksumType));
		GPS_USER_BEHAVIOR_TYPE.addField(new FieldDefinition("pad", FIELD_GPS_BEHAVIOR_PAD, 0x0D, 1.0, 0.0, "", false, byteType));
	}

	/**
	 *  Default constructor
	 */
	public GpsUserBehaviorMessage() {
		// Uses the registered 0x013C definition filled in by the static block.
		super(MessageRegistry.createMessage(0x013C));
	}

	/**
	 * Constructor from raw message
	 * 
	 * @param message raw message
	 */
	public GpsUserBehaviorMessage(Message2 message) {
		super(message);
	}

	/**
	 * Get timestamp field
	 * 
	 * @return timestamp
	 */
	public GarminTime2 getTimestamp() {
		Long lval = getFieldLongValue(FIELD_GPS_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
		return timestampToDateTime(lval);
	}

	/**
	 * Set timestamp field
	 * 
	 * @param timestamp timestamp
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		// Only whole seconds are stored; a null timestamp throws NullPointerException.
		setFieldValue(FIELD_GPS_TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get CEP Download Count
	 * 
	 * @return Integer
	 */
	public Integer getCepDownloadCount() {
		// Returns null when the field is absent.
		return getFieldIntegerValue(FIELD_CEP_DOWNLOAD_COUNT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set CEP Download Count
	 * 
	 * @param count field value
	 */
	public void setCepDownloadCount(Integer count) {
		setFieldValue(FIELD_CEP_DOWNLOAD_COUNT, 0, count, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get checksum
	 * 
	 * @return Short
	 */
	public Short getChecksum() {
		return getFieldShortValue(FIELD_GPS_BEHAVIOR_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set checksum
	 * 
	 * @param checksum field value
	 */
	public void setChecksum(Short checksum) {
		setFieldValue(FIELD_GPS_BEHAVIOR_CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get device life time
	 * 
	 * @return Long
	 */
	public Long getDeviceLifeTime() {
		// device_life_time is a UINT32 field, so it is carried as Long to hold values above
		// Integer.MAX_VALUE.
		return getFieldLongValue(FIELD_DEVICE_LIFE_TIME, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set device life time
	 * 
	 * @param time field value
	 */
	public void setDeviceLifeTime(Long time) {
		setFieldValue(FIELD_DEVICE_LIFE_TIME, 0, time, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get GPS source
	 * 
	 * @return Long
	 */
	public Long getGpsSource() {
		return getFieldLongValue(FIELD_GPS_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set GPS source
	 * 
	 * @param source field value
	 */
	public void setGpsSource(Long source) {
		setFieldValue(FIELD_GPS_SOURCE, 0, source, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get GPS source count
	 * 
	 * @return Integer
	 */
	public Integer getGpsSourceCount() {
		return getFieldIntegerValue(FIELD_GPS_SOURCE_COUNT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set GPS source count
	 * 
	 * @param count field value
	 */
	public void setGpsSourceCount(Integer count) {
		setFieldValue(FIELD_GPS_SOURCE_COUNT, 0, count, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get pad
	 * 
	 * @return Byte
	 */
	public Byte getPad() {
		return getFieldByteValue(FIELD_GPS_BEHAVIOR_PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set pad
	 * 
	 * @param pad field value
	 */
	public void setPad(Byte pad) {
		setFieldValue(FIELD_GPS_BEHAVIOR_PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}

}
