package com.garmin.health;

/**
 * Implements the nav_event message.
 */
public class NavEventMesg extends Message2 {
	/**
	 * Index for timestamp field.
	 */
	public static final int TIMESTAMP = 253;

	/**
	 * Index for nav_event field.
	 */
	public static final int NAV_EVENT = 0;

	/**
	 * Index for position_lat field.
	 */
	public static final int POSITION_LAT = 1;

	/**
	 * Index for position_long field.
	 */
	public static final int POSITION_LONG = 2;

	/**
	 * Index for data field.
	 */
	public static final int DATA = 3;

	/**
	 * Index for checksum field.
	 */
	public static final int CHECKSUM = 252;

	/**
	 * Index for pad field.
	 */
	public static final int PAD = 251;

	/**
	 * Shared definition of message number 261; it must match the number used by the no-argument
	 * constructor.
	 */
	protected static final Message2 NAV_EVENT_DEF = new Message2("nav_event", 261);

	/**
	 * Field definitions.
	 */
	static {
		FieldDefinition f;
		// Fields 252 and 251 appear in both message classes with the same base types, while the
		// field numbers 0 to 3 are specific to this message.
		f = new FieldDefinition("timestamp", 253, 134, 1, 0, "", false, BaseType.DATE_TIME);
		NAV_EVENT_DEF.addField(f);
		f = new FieldDefinition("nav_event", 0, 0, 1, 0, "", false, BaseType.NAV_EVENT);
		NAV_EVENT_DEF.addField(f);
		f = new FieldDefinition("position_lat", 1, 133, 1, 0, "", false, BaseType.SINT32);
		NAV_EVENT_DEF.addField(f);
		f = new FieldDefinition("position_long", 2, 133, 1, 0, "", false, BaseType.SINT32);
		NAV_EVENT_DEF.addField(f);
		f = new FieldDefinition("data", 3, 134, 1, 0, "", false, BaseType.UINT32);
		NAV_EVENT_DEF.addField(f);
		f = new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM);
		NAV_EVENT_DEF.addField(f);
		f = new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE);
		NAV_EVENT_DEF.addField(f);
	}

	/**
	 * Create a new NavEvent.
	 */
	public NavEventMesg() {
		// Built through the registry by number, so 261 must stay in step with NAV_EVENT_DEF.
		super(MessageRegistry.createMessage(261));
	}

	/**
	 * Set timestamp field.
	 *
	 * @param timestamp the value to set
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		// Stores only the seconds value, and a null timestamp throws NullPointerException before
		// anything is set.
		setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set position_long field.
	 *
	 * @param positionLong the value to set
	 */
	public void setPositionLong(Integer positionLong) {
		setFieldValue(POSITION_LONG, 0, positionLong, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get timestamp field.
	 *
	 * @return the field value
	 */
	public GarminTime2 getTimestamp() {
		// The stored seconds are turned back into a GarminTime2 by the same conversion that
		// setTimestamp reverses.
		return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 * Get checksum field.
	 *
	 * @return the field value
	 */
	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get data field.
	 *
	 * @return the field value
	 */
	public Long getData() {
		return getFieldLongValue(DATA, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get nav_event field.
	 *
	 * @return the field value
	 */
	public NavigationEventType getNavEvent() {
		// An absent field gives null; otherwise NavigationEventType.fromValue decides how an
		// unknown code maps.
		Short value = getFieldShortValue(NAV_EVENT, 0, FieldDefinition.MAIN_FIELD);
		return value == null ? null : NavigationEventType.fromValue(value);
	}

	/**
	 * Get pad field.
	 *
	 * @return the field value
	 */
	public Byte getPad() {
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get position_lat field.
	 *
	 * @return the field value
	 */
	public Integer getPositionLat() {
		return getFieldIntegerValue(POSITION_LAT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get position_long field.
	 *
	 * @return the field value
	 */
	public Integer getPositionLong() {
		return getFieldIntegerValue(POSITION_LONG, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Constructs a new message from an existing one.
	 *
	 * @param mesg the source message
	 */
	public NavEventMesg(Message2 mesg) {
		// Wraps a message that was already decoded, keeping its field values, so a generic message
		// can be read through these typed accessors.
		super(mesg);
	}

	/**
	 * Set nav_event field.
	 *
	 * @param navEvent the value to set
	 */
	public void setNavEvent(NavigationEventType navEvent) {
		// Writes the enum's raw code, and a null navEvent throws NullPointerException.
		setFieldValue(NAV_EVENT, 0, navEvent.value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set data field.
	 *
	 * @param data the value to set
	 */
	public void setData(Long data) {
		setFieldValue(DATA, 0, data, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set position_lat field.
	 *
	 * @param positionLat the value to set
	 */
	public void setPositionLat(Integer positionLat) {
		setFieldValue(POSITION_LAT, 0, positionLat, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set checksum field.
	 *
	 * @param checksum the value to set
	 */
	public void setChecksum(Short checksum) {
		setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set pad field.
	 *
	 * @param pad the value to set
	 */
	public void setPad(Byte pad) {
		setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}
}
