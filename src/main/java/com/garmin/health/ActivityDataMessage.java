package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Typed accessors over message 57. Each FIELD_ constant must equal the field number registered in
 * the static block below.
 */
public class ActivityDataMessage extends Message2 {
	/**
	 * Constant for the device_index field.
	 */
	public final static int FIELD_DEVICE_INDEX = 0;
	/**
	 * Constant for the position_lat field.
	 */
	public final static int FIELD_POSITION_LAT = 1;
	/**
	 * Constant for the position_long field.
	 */
	public final static int FIELD_POSITION_LONG = 2;
	/**
	 * Constant for the altitude field.
	 */
	public final static int FIELD_ALTITUDE = 3;
	/**
	 * Constant for the heart_rate field.
	 */
	public final static int FIELD_HEART_RATE = 4;
	/**
	 * Constant for the calories field.
	 */
	public final static int FIELD_CALORIES = 5;
	/**
	 * Constant for the cadence field.
	 */
	public final static int FIELD_CADENCE = 6;
	/**
	 * Constant for the cycles field.
	 */
	public final static int FIELD_CYCLES = 7;
	/**
	 * Constant for the cycle_length field.
	 */
	public final static int FIELD_CYCLE_LENGTH = 8;
	/**
	 * Constant for the speed field.
	 */
	public final static int FIELD_SPEED = 9;
	/**
	 * Constant for the distance field.
	 */
	public final static int FIELD_DISTANCE = 10;
	/**
	 * Constant for the power field.
	 */
	public final static int FIELD_POWER = 11;
	/**
	 * Constant for the grade field.
	 */
	public final static int FIELD_GRADE = 12;
	/**
	 * Constant for the resistance field.
	 */
	public final static int FIELD_RESISTANCE = 13;
	/**
	 * Constant for the temperature field.
	 */
	public final static int FIELD_TEMPERATURE = 14;
	/**
	 * Constant for the swim_stroke field.
	 */
	public final static int FIELD_SWIM_STROKE = 15;
	/**
	 * Constant for the latency field.
	 */
	public final static int FIELD_LATENCY = 16;
	/**
	 * Constant for the checksum field.
	 */
	public final static int FIELD_CHECKSUM = 252;
	/**
	 * Constant for the pad field.
	 */
	public final static int FIELD_PAD = 251;
	/**
	 * The profile defining the message.
	 */
	protected final static Message2 PROFILE = new Message2("activity_data", 57);

	static {
		// Scale and offset follow the field number and base type code; a stored value is read as
		// raw / scale − offset.
		PROFILE.addField(new FieldDefinition("device_index", 0, 2, 1, 0, "", false, BaseType.DEVICE_INDEX));
		PROFILE.addField(new FieldDefinition("position_lat", 1, 133, 1, 0, "semicircles", false, BaseType.SINT32));
		PROFILE.addField(new FieldDefinition("position_long", 2, 133, 1, 0, "semicircles", false, BaseType.SINT32));
		// altitude: raw 2600 gives 2600 / 5 − 500 = 20 m, and raw 0 gives −500 m, so lower
		// altitudes cannot be stored.
		PROFILE.addField(new FieldDefinition("altitude", 3, 132, 5, 500, "m", false, BaseType.UINT16));
		PROFILE.addField(new FieldDefinition("heart_rate", 4, 2, 1, 0, "bpm", false, BaseType.UINT8));
		PROFILE.addField(new FieldDefinition("calories", 5, 2, 1, 0, "kcal", false, BaseType.UINT8));
		PROFILE.addField(new FieldDefinition("cadence", 6, 2, 1, 0, "rpm", false, BaseType.UINT8));
		PROFILE.addField(new FieldDefinition("cycles", 7, 2, 1, 0, "", false, BaseType.UINT8));
		// cycle_length is one byte scaled by 100, so it moves in 0.01 m steps.
		PROFILE.addField(new FieldDefinition("cycle_length", 8, 2, 100.0, 0, "m", false, BaseType.UINT8));
		// speed: raw 2500 reads as 2.5 m/s; the 16-bit raw value caps it near 65.5 m/s.
		PROFILE.addField(new FieldDefinition("speed", 9, 132, 1000.0, 0, "m/s", false, BaseType.UINT16));
		// distance shares the 16-bit raw range at scale 100, so it tops out near 655 m.
		PROFILE.addField(new FieldDefinition("distance", 10, 132, 100.0, 0, "m", false, BaseType.UINT16));
		PROFILE.addField(new FieldDefinition("power", 11, 132, 1, 0, "watts", false, BaseType.UINT16));
		// grade is signed, so negative raw values give downhill percentages, e.g. −250 reads as
		// −2.5 %.
		PROFILE.addField(new FieldDefinition("grade", 12, 131, 100.0, 0, "%", false, BaseType.SINT16));
		PROFILE.addField(new FieldDefinition("resistance", 13, 2, 1, 0, "", false, BaseType.UINT8));
		PROFILE.addField(new FieldDefinition("temperature", 14, 1, 1, 0, "C", false, BaseType.SINT8));
		// swim_stroke is mapped through SwimStroke in the accessors below.
		PROFILE.addField(new FieldDefinition("swim_stroke", 15, 0, 1, 0, "", false, BaseType.SWIM_STROKE));
		PROFILE.addField(new FieldDefinition("latency", 16, 132, 100.0, 0, "s", false, BaseType.UINT16));
		// checksum and pad use field numbers 252 and 251, apart from the data fields 0–16.
		PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		PROFILE.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
	}

	/**
	 * Creates a new ActivityDataMessage.
	 */
	public ActivityDataMessage() {
		// Pulls the registered definition for 57, which must be the same number given to PROFILE.
		super(MessageRegistry.createMessage(57));
	}

	/**
	 * Gets the device_index field.
	 * @return the value
	 */
	public Short getDeviceIndex() {
		// Unsigned 8-bit fields come back as Short so values 128–255 stay positive.
		return getFieldShortValue(FIELD_DEVICE_INDEX, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the position_lat field.
	 * @return the value
	 */
	public Integer getPositionLat() {
		// Signed 32-bit semicircles fit Integer directly.
		return getFieldIntegerValue(FIELD_POSITION_LAT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the position_long field.
	 * @return the value
	 */
	public Integer getPositionLong() {
		return getFieldIntegerValue(FIELD_POSITION_LONG, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the altitude field.
	 * @return the value
	 */
	public Float getAltitude() {
		// Float because the stored integer is scaled and offset on read.
		return getFieldFloatValue(FIELD_ALTITUDE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the heart_rate field.
	 * @return the value
	 */
	public Short getHeartRate() {
		return getFieldShortValue(FIELD_HEART_RATE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the calories field.
	 * @return the value
	 */
	public Short getCalories() {
		return getFieldShortValue(FIELD_CALORIES, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the cadence field.
	 * @return the value
	 */
	public Short getCadence() {
		return getFieldShortValue(FIELD_CADENCE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the cycles field.
	 * @return the value
	 */
	public Short getCycles() {
		return getFieldShortValue(FIELD_CYCLES, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the cycle_length field.
	 * @return the value
	 */
	public Float getCycleLength() {
		return getFieldFloatValue(FIELD_CYCLE_LENGTH, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the speed field.
	 * @return the value
	 */
	public Float getSpeed() {
		return getFieldFloatValue(FIELD_SPEED, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the distance field.
	 * @return the value
	 */
	public Float getDistance() {
		return getFieldFloatValue(FIELD_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the power field.
	 * @return the value
	 */
	public Integer getPower() {
		// power is UINT16; Integer holds up to 65535 where Short would turn negative.
		return getFieldIntegerValue(FIELD_POWER, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the grade field.
	 * @return the value
	 */
	public Float getGrade() {
		return getFieldFloatValue(FIELD_GRADE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the resistance field.
	 * @return the value
	 */
	public Short getResistance() {
		return getFieldShortValue(FIELD_RESISTANCE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the temperature field.
	 * @return the value
	 */
	public Byte getTemperature() {
		// temperature is the only signed 8-bit data field, so Byte covers its full range.
		return getFieldByteValue(FIELD_TEMPERATURE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the swim_stroke field.
	 * @return the value
	 */
	public SwimStroke getSwimStroke() {
		// A null raw value is passed through as null instead of going to fromValue.
		Short val = getFieldShortValue(FIELD_SWIM_STROKE, 0, FieldDefinition.MAIN_FIELD);
		return val == null ? null : SwimStroke.fromValue(val);
	}

	/**
	 * Gets the latency field.
	 * @return the value
	 */
	public Float getLatency() {
		return getFieldFloatValue(FIELD_LATENCY, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the checksum field.
	 * @return the value
	 */
	public Short getChecksum() {
		return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Gets the pad field.
	 * @return the value
	 */
	public Byte getPad() {
		return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Creates a new ActivityDataMessage based on the given Message.
	 * @param msg the message to copy
	 */
	public ActivityDataMessage(Message2 msg) {
		// Gives typed access to the fields of an existing Message2.
		super(msg);
	}

	/**
	 * Sets the device_index field.
	 * @param value the value
	 */
	public void setDeviceIndex(Short value) {
		setFieldValue(FIELD_DEVICE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the position_lat field.
	 * @param value the value
	 */
	public void setPositionLat(Integer value) {
		setFieldValue(FIELD_POSITION_LAT, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the position_long field.
	 * @param value the value
	 */
	public void setPositionLong(Integer value) {
		setFieldValue(FIELD_POSITION_LONG, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the altitude field.
	 * @param value the value
	 */
	public void setAltitude(Float value) {
		setFieldValue(FIELD_ALTITUDE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the heart_rate field.
	 * @param value the value
	 */
	public void setHeartRate(Short value) {
		setFieldValue(FIELD_HEART_RATE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the calories field.
	 * @param value the value
	 */
	public void setCalories(Short value) {
		setFieldValue(FIELD_CALORIES, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the cadence field.
	 * @param value the value
	 */
	public void setCadence(Short value) {
		setFieldValue(FIELD_CADENCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the cycles field.
	 * @param value the value
	 */
	public void setCycles(Short value) {
		setFieldValue(FIELD_CYCLES, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the cycle_length field.
	 * @param value the value
	 */
	public void setCycleLength(Float value) {
		setFieldValue(FIELD_CYCLE_LENGTH, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the speed field.
	 * @param value the value
	 */
	public void setSpeed(Float value) {
		setFieldValue(FIELD_SPEED, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the distance field.
	 * @param value the value
	 */
	public void setDistance(Float value) {
		setFieldValue(FIELD_DISTANCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the power field.
	 * @param value the value
	 */
	public void setPower(Integer value) {
		setFieldValue(FIELD_POWER, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the grade field.
	 * @param value the value
	 */
	public void setGrade(Float value) {
		setFieldValue(FIELD_GRADE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the resistance field.
	 * @param value the value
	 */
	public void setResistance(Short value) {
		setFieldValue(FIELD_RESISTANCE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the temperature field.
	 * @param value the value
	 */
	public void setTemperature(Byte value) {
		setFieldValue(FIELD_TEMPERATURE, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the swim_stroke field.
	 * @param value the value
	 */
	public void setSwimStroke(SwimStroke value) {
		// value must not be null: value.value is read before the call, so null throws
		// NullPointerException.
		setFieldValue(FIELD_SWIM_STROKE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the latency field.
	 * @param value the value
	 */
	public void setLatency(Float value) {
		setFieldValue(FIELD_LATENCY, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the checksum field.
	 * @param value the value
	 */
	public void setChecksum(Short value) {
		setFieldValue(FIELD_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Sets the pad field.
	 * @param value the value
	 */
	public void setPad(Byte value) {
		setFieldValue(FIELD_PAD, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
