/*
 * Typed wrapper for message number 391, registered as fbt_lha_sleep_median, with eight fields: an
 * index, two date-time fields, three signed 16-bit values, a checksum and a pad. A static template
 * records each field, and getters and setters reach the fields by number. Date-time fields cross
 * the API as GarminTime2. Setters store its seconds, and getters turn the stored long back through
 * timestampToDateTime.
 */
package com.garmin.health;

public class SleepMedianMesg extends Message2 {
	/**
	 * The data fields are numbered up from 0, while the index, timestamp, checksum and pad fields
	 * use the high numbers 251 to 254.
	 */
	public static final int MESSAGE_INDEX		= 254;
	public static final int TIMESTAMP			= 253;
	public static final int DEPARTURE_TIME		= 0;
	public static final int START_TIME			= 1;
	public static final int END_TIME			= 2;
	public static final int DURATION			= 3;
	public static final int CHECKSUM			= 252;
	public static final int PAD		= 251;

	protected static final Message2 SLEEP_MEDIAN_MESG = new Message2( "fbt_lha_sleep_median", 391 );

	static {
		SLEEP_MEDIAN_MESG.addField(new FieldDefinition("message_index", MESSAGE_INDEX, 132, 1.0, 0, "", false, BaseType.MESSAGE_INDEX));
		// Both date-time fields are declared as BaseType.DATE_TIME, matching the GarminTime2
		// conversion in their accessors.
		SLEEP_MEDIAN_MESG.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0, "", false, BaseType.DATE_TIME));
		SLEEP_MEDIAN_MESG.addField(new FieldDefinition("departure_time", DEPARTURE_TIME, 134, 1.0, 0, "", false, BaseType.DATE_TIME));
		// The three SINT16 fields are exposed as Short in both directions.
		SLEEP_MEDIAN_MESG.addField(new FieldDefinition("start_time", START_TIME, 131, 1.0, 0, "", false, BaseType.SINT16));
		SLEEP_MEDIAN_MESG.addField(new FieldDefinition("end_time", END_TIME, 131, 1.0, 0, "", false, BaseType.SINT16));
		SLEEP_MEDIAN_MESG.addField(new FieldDefinition("duration", DURATION, 131, 1.0, 0, "", false, BaseType.SINT16));
		SLEEP_MEDIAN_MESG.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0, "", false, BaseType.CHECKSUM));
		SLEEP_MEDIAN_MESG.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0, "", false, BaseType.BYTE));
	}
	
	public SleepMedianMesg() {
		super(MessageRegistry.createMessage(391));
	}

	/**
	 * Index 0 and subfield MAIN_FIELD are used by every accessor; MAIN_FIELD selects the main field, not a
	 * subfield.
	 */
	public void setMessageIndex(Integer message_index) {
		setFieldValue(MESSAGE_INDEX, 0, message_index, FieldDefinition.MAIN_FIELD);
	}
	public void setDepartureTime(GarminTime2 departure_time) {
		// Only the seconds of the GarminTime2 are stored. A null argument throws
		// NullPointerException at getSeconds, before the message is changed.
		setFieldValue(DEPARTURE_TIME, 0, departure_time.getSeconds(), FieldDefinition.MAIN_FIELD);
	}
	public void setDuration(Short duration) {
		setFieldValue(DURATION, 0, duration, FieldDefinition.MAIN_FIELD);
	}
	public void setEndTime(Short end_time) {
		setFieldValue(END_TIME, 0, end_time, FieldDefinition.MAIN_FIELD);
	}
	public void setStartTime(Short start_time) {
		setFieldValue(START_TIME, 0, start_time, FieldDefinition.MAIN_FIELD);
	}

	public GarminTime2 getTimestamp() {
		// Reads the stored seconds as a Long and converts them back to GarminTime2 with
		// timestampToDateTime.
		return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	public Short getChecksum(){
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	public GarminTime2 getDepartureTime() {
		return timestampToDateTime(getFieldLongValue(DEPARTURE_TIME, 0, FieldDefinition.MAIN_FIELD));
	}
	public Short getDuration() {
		return getFieldShortValue(DURATION, 0, FieldDefinition.MAIN_FIELD);
	}
	public Short getEndTime() {
		return getFieldShortValue(END_TIME, 0, FieldDefinition.MAIN_FIELD);
	}
	public Integer getMessageIndex() {
		return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
	}
	public Byte getPad() {
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}
	public Short getStartTime() {
		return getFieldShortValue(START_TIME, 0, FieldDefinition.MAIN_FIELD);
	}
	/**
	 * Wraps an existing Message2 so its fields can be read through these typed accessors.
	 */
	public SleepMedianMesg(Message2 mesg) {
		super(mesg);
	}
	public void setTimestamp(GarminTime2 timestamp) {
		setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(Short checksum) {
		setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}
	public void setPad(Byte pad) {
		setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}
}
