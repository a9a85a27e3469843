/*
 * A typed view over a generic Message2 for message number 282, "living_altitude". A static
 * definition declares four fields whose numbers match the public constants, and the getters and
 * setters read or write each field by that number at index 0 of the main field. The no-argument
 * constructor asks the registry for a fresh message, while the proxy constructor wraps one that
 * already exists.
 */
package com.garmin.health;

public class LivingAltitudeMessage extends Message2 {
	public static final int TIMESTAMP_FIELD = 253;
	public static final int ALTITUDE_FIELD = 1;
	public static final int CHECKSUM_FIELD = 252;
	public static final int PAD_FIELD = 251;

	protected static final Message2 definition = new Message2("living_altitude", 282);

	static {
		definition.addField(
			new FieldDefinition(
				"timestamp",
				253,
				134,
				1.0,
				0.0,
				"",
				false,
				BaseType.DATE_TIME
			)
		);
		definition.addField(
			new FieldDefinition(
				"altitude",
				1,
				133,
				65536.0,
				0.0,
				"",
				false,
				BaseType.SINT32
			)
		);
		definition.addField(
			new FieldDefinition(
				"checksum",
				252,
				2,
				1.0,
				0.0,
				"",
				false,
				BaseType.CHECKSUM
			)
		);
		definition.addField(
			new FieldDefinition(
				"pad",
				251,
				13,
				1.0,
				0.0,
				"",
				false,
				BaseType.BYTE
			)
		);
	}

	public LivingAltitudeMessage() {
		super(MessageRegistry.createMessage(282));
	}

	/**
	 * A null timestamp throws NullPointerException, because getSeconds is called on it.
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		// The timestamp is stored as its seconds value. getTimestamp turns the stored long back
		// into a GarminTime2.
		setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(Short checksum) {
		setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
	}

	public GarminTime2 getTimestamp() {
		return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}

	public Float getAltitude() {
		return getFieldFloatValue(ALTITUDE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public Byte getPad() {
		return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public LivingAltitudeMessage(Message2 proxy) {
		super(proxy);
	}

	public void setAltitude(Float altitude) {
		setFieldValue(ALTITUDE_FIELD, 0, altitude, FieldDefinition.MAIN_FIELD);
	}

	public void setPad(Byte pad) {
		setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
	}
}
