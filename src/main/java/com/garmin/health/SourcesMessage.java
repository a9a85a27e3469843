/*
 * Gives typed access to message number 22, "sources". A static block builds the field definitions,
 * and each accessor reads or writes one field by number through the inherited Message2 helpers.
 * The int constants are those field numbers and match the second argument of each addField call,
 * so changing either side alone would point an accessor at a different field. Source fields are
 * exposed as raw Short values, except calorie_source, which goes through SensorType5, and
 * timestamp, which goes through GarminTime2.
 */
package com.garmin.health;

public class SourcesMessage extends Message2 {

	/**
	 * These are field numbers, not positions: 0 to 16 are the source fields, and 251 to 253 are
	 * pad, checksum and timestamp.
	 */
	public static final int SPEED_SOURCE = 0;
	public static final int DISTANCE_SOURCE = 1;
	public static final int CADENCE_SOURCE = 2;
	public static final int ALTI_SOURCE = 3;
	public static final int HR_SOURCE = 4;
	public static final int CALORIE_SOURCE = 5;
	public static final int POWER_SOURCE = 6;
	public static final int GRADE_SOURCE = 7;
	public static final int RESISTANCE_SOURCE = 8;
	public static final int CYCLE_LENGTH_SOURCE = 9;
	public static final int RESERVED1 = 10;
	public static final int RESERVED2 = 11;
	public static final int RESERVED3 = 12;
	public static final int RESERVED4 = 13;
	public static final int POSITION_SOURCE = 14;
	public static final int MO2_SOURCE = 15;
	public static final int RUN_SOURCE = 16;
	public static final int CHECKSUM = 252;
	public static final int TIMESTAMP = 253;
	public static final int PAD = 251;

	/**
	 * Built once when the class loads and shared by every instance. Its number 22 matches the
	 * number passed to MessageRegistry.createMessage in the no-argument constructor.
	 */
	protected static final Message2 SOURCES_TYPE;

	static {
		SOURCES_TYPE = new Message2("sources", 22);

		// Base type 134 with unit "s" holds the timestamp as seconds. setTimestamp and
		// getTimestamp convert through GarminTime2 seconds.
		SOURCES_TYPE.addField(new FieldDefinition("timestamp", 253, 134, 1.000000,
				0.000000, "s", false, BaseType.DATE_TIME));

		// Each source field except calorie_source is declared with third argument 2 and
		// BaseType.DEVICE_INDEX, and reads back through getFieldShortValue.
		SOURCES_TYPE.addField(new FieldDefinition("speed_source", 0, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("distance_source", 1, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("cadence_source", 2, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("alti_source", 3, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("hr_source", 4, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		// calorie_source is declared unlike the other sources, with third argument 0 and
		// BaseType.CALORIE_SOURCE. Its accessors convert through SensorType5 instead of returning
		// a raw Short.
		SOURCES_TYPE.addField(new FieldDefinition("calorie_source", 5, 0, 1.000000,
				0.000000, "", false, BaseType.CALORIE_SOURCE));

		SOURCES_TYPE.addField(new FieldDefinition("power_source", 6, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("grade_source", 7, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("resistance_source", 8, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("cycle_length_source", 9, 2,
				1.000000, 0.000000, "", false, BaseType.DEVICE_INDEX));

		// The four reserved fields share the device-index declaration of the named sources and
		// have their own getters and setters.
		SOURCES_TYPE.addField(new FieldDefinition("reserved1_jira601", 10, 2,
				1.000000, 0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("reserved2_jira601", 11, 2,
				1.000000, 0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("reserved3_jira601", 12, 2,
				1.000000, 0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("reserved4_jira601", 13, 2,
				1.000000, 0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("position_source", 14, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("mo2_source", 15, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		SOURCES_TYPE.addField(new FieldDefinition("run_source", 16, 2, 1.000000,
				0.000000, "", false, BaseType.DEVICE_INDEX));

		// checksum and pad are declared last but carry field numbers 252 and 251. pad uses third
		// argument 13 and BaseType.BYTE, and its accessors use Byte.
		SOURCES_TYPE.addField(new FieldDefinition("checksum", 252, 2, 1.000000,
				0.000000, "", false, BaseType.CHECKSUM));

		SOURCES_TYPE.addField(new FieldDefinition("pad", 251, 13, 1.000000, 0.000000,
				"", false, BaseType.BYTE));

	}

	/**
	 * Starts from the message that MessageRegistry.createMessage returns for number 22 rather than
	 * from SOURCES_TYPE directly.
	 */
	public SourcesMessage() {
		super(MessageRegistry.createMessage(22));
	}

	/**
	 * Wraps an existing Message2; the constructor does not check that the argument is message
	 * number 22.
	 */
	public SourcesMessage(final Message2 dev) {
		super(dev);
	}

	public Short getResistanceSource() {
		// Every accessor in this class passes sub-field MAIN_FIELD and element index 0, so each field
		// is handled as a single value.
		return getFieldShortValue(RESISTANCE_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getRunSource() {
		return getFieldShortValue(RUN_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getSpeedSource() {
		return getFieldShortValue(SPEED_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setTimestamp(final GarminTime2 value) {
		// Throws NullPointerException on a null GarminTime2, because getSeconds is called first.
		setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Setters take boxed Short values and write element 0 of the main field, the same slot the
	 * matching getter reads.
	 */
	public void setAltiSource(final Short value) {
		setFieldValue(ALTI_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setCadenceSource(final Short value) {
		setFieldValue(CADENCE_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Writes the checksum field as given; nothing in this class computes it from the other fields.
	 */
	public void setChecksum(final Short value) {
		setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setCycleLengthSource(final Short value) {
		setFieldValue(CYCLE_LENGTH_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setDistanceSource(final Short value) {
		setFieldValue(DISTANCE_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setGradeSource(final Short value) {
		setFieldValue(GRADE_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Reads field 253 as a long and hands it to timestampToDateTime to rebuild a GarminTime2.
	 */
	public GarminTime2 getTimestamp() {
		return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	public void setHrSource(final Short value) {
		setFieldValue(HR_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setMo2Source(final Short value) {
		setFieldValue(MO2_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public void setPositionSource(final Short value) {
		setFieldValue(POSITION_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Short getAltiSource() {
		return getFieldShortValue(ALTI_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setPowerSource(final Short value) {
		setFieldValue(POWER_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Short getCadenceSource() {
		return getFieldShortValue(CADENCE_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Reserved setters write fields 10 to 13 the same way as the named sources.
	 */
	public void setReserved1(final Short value) {
		setFieldValue(RESERVED1, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public SensorType5 getCalorieSource() {
		final Short value = getFieldShortValue(CALORIE_SOURCE, 0, FieldDefinition.MAIN_FIELD);
		// A missing field gives null, while a present code with no SensorType5 constant, such as
		// 1, gives INVALID rather than null.
		if (value == null) {
			return null;
		} else {
			return SensorType5.fromCode(value);
		}
	}

	public void setReserved2(final Short value) {
		setFieldValue(RESERVED2, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setReserved3(final Short value) {
		setFieldValue(RESERVED3, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Short getCycleLengthSource() {
		return getFieldShortValue(CYCLE_LENGTH_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setReserved4(final Short value) {
		setFieldValue(RESERVED4, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Short getDistanceSource() {
		return getFieldShortValue(DISTANCE_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setResistanceSource(final Short value) {
		setFieldValue(RESISTANCE_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Short getGradeSource() {
		return getFieldShortValue(GRADE_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setRunSource(final Short value) {
		setFieldValue(RUN_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Short getHrSource() {
		return getFieldShortValue(HR_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setSpeedSource(final Short value) {
		setFieldValue(SPEED_SOURCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Short getMo2Source() {
		return getFieldShortValue(MO2_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Returns the pad field through the Byte helper, matching its BaseType.BYTE declaration.
	 */
	public Byte getPad() {
		return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getPositionSource() {
		return getFieldShortValue(POSITION_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getPowerSource() {
		return getFieldShortValue(POWER_SOURCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getReserved1() {
		return getFieldShortValue(RESERVED1, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getReserved2() {
		return getFieldShortValue(RESERVED2, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getReserved3() {
		return getFieldShortValue(RESERVED3, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getReserved4() {
		return getFieldShortValue(RESERVED4, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Stores the enum's short code; for example, HEART_RATE writes 6. A null value throws
	 * NullPointerException at getCode.
	 */
	public void setCalorieSource(final SensorType5 value) {
		setFieldValue(CALORIE_SOURCE, 0, value.getCode(), FieldDefinition.MAIN_FIELD);
	}

	public void setPad(final Byte value) {
		setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
