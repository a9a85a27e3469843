/*
 * Gives typed access to a power curve record, message number 280, stored in the inherited
 * Message2. Type and exclude are single values mapped to enums. Duration and power each hold
 * several values, readable as a whole array, as a count, or one index at a time. PROFILE, filled
 * once by the static block, lists the fields with their names, units and base types.
 */
package com.garmin.health;

/**
 * Power Curve Data
 * 
 */
public class PowerCurveMessage extends com.garmin.health.Message2 {


	public static final int TIMESTAMP_FIELD = 253;

	public static final int MESSAGE_INDEX_FIELD = 254;

	public static final int TYPE_FIELD = 0;

	public static final int DURATION_FIELD = 1;

	public static final int POWER_FIELD = 2;

	public static final int EXCLUDE_FIELD = 3;

	public static final int CHECKSUM_FIELD = 252;

	public static final int PAD_FIELD = 251;

	protected static final com.garmin.health.Message2 PROFILE = new com.garmin.health.Message2("power_curve", 280);


	static {

		PROFILE.addField(new com.garmin.health.FieldDefinition("timestamp", 253, 134, 1d, 0d, "", false, BaseType.DATE_TIME));
		PROFILE.addField(new com.garmin.health.FieldDefinition("message_index", 254, 132, 1d, 0d, "", false, BaseType.MESSAGE_INDEX));
		// The type field is declared with the POWER_CURVE base type and is read back through
		// ActivityRange.
		BaseType typebt = BaseType.POWER_CURVE;
		PROFILE.addField(new com.garmin.health.FieldDefinition("type", 0, 0, 1d, 0d, "", false, typebt));
		PROFILE.addField(new com.garmin.health.FieldDefinition("duration", 1, 132, 1d, 0d, "s", false, BaseType.UINT16));
		PROFILE.addField(new com.garmin.health.FieldDefinition("power", 2, 132, 1d, 0d, "watts", false, BaseType.UINT16));
		PROFILE.addField(new com.garmin.health.FieldDefinition("exclude", 3, 0, 1d, 0d, "", false, BaseType.BOOL));
		PROFILE.addField(new com.garmin.health.FieldDefinition("checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));
		PROFILE.addField(new com.garmin.health.FieldDefinition("pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
	}
	public PowerCurveMessage() {
		super(MessageRegistry.createMessage(280));
	}

	public PowerCurveMessage(com.garmin.health.Message2 msg) {
		super(msg);
	}


	public GarminTime2 getTimestamp() {
		return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}
	public void setTimestamp(GarminTime2 timestamp) {
		setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	public Integer getMessageIndex() {
		return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setMessageIndex(java.lang.Integer value) {
		setFieldValue(MESSAGE_INDEX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	
	/**
	 * Absent values return null rather than being passed to ActivityRange.fromCode.
	 */
	public ActivityRange getType() {
		Short value = getFieldShortValue(TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
		if (value == null) {
			return null;
		}
		return ActivityRange.fromCode(value);
	}
	/**
	 * Requires a non-null ActivityRange, since its code is read directly.
	 */
	public void setType(ActivityRange value) {
		setFieldValue(TYPE_FIELD, 0, value.code, FieldDefinition.MAIN_FIELD);
	}


	public Integer[] getDurations() {
		// Returns every stored value of field 1 in index order, rather than only index 0 as the
		// single-value getters do.
		return getFieldIntegerValues(DURATION_FIELD, FieldDefinition.MAIN_FIELD);
	}
	/**
	 * Writes one slot by index, so a curve is filled by calling this once per point.
	 */
	public void setDuration(int index, java.lang.Integer value) {
		setFieldValue(DURATION_FIELD, index, value, FieldDefinition.MAIN_FIELD);
	}
	/**
	 * Returns how many values field 1 holds, not a duration; with durations 5, 60 and 300 stored,
	 * it returns 3.
	 */
	public int getDuration(){return getNumFieldValues(DURATION_FIELD, FieldDefinition.MAIN_FIELD);}
	public Integer getDurationAt(int index){return getFieldIntegerValue(DURATION_FIELD, index, FieldDefinition.MAIN_FIELD);}

	/**
	 * Durations and powers are read and written independently. Nothing in this class keeps their
	 * counts equal or ties index i of one to index i of the other.
	 */
	public Integer[] getPowers() {
		return getFieldIntegerValues(POWER_FIELD, FieldDefinition.MAIN_FIELD);
	}
	public void setPower(int index, java.lang.Integer value) {
		setFieldValue(POWER_FIELD, index, value, FieldDefinition.MAIN_FIELD);
	}
	/**
	 * A count of field 2's values, in the same way getDuration counts durations.
	 */
	public int getPower(){return getNumFieldValues(POWER_FIELD, FieldDefinition.MAIN_FIELD);}
	public Integer getPowerAt(int index){return getFieldIntegerValue(POWER_FIELD, index, FieldDefinition.MAIN_FIELD);}

	/**
	 * The BOOL value is mapped through ToggleState.fromValue, and absent values return null.
	 */
	public ToggleState getExclude() {
		Short value = getFieldShortValue(EXCLUDE_FIELD, 0, FieldDefinition.MAIN_FIELD);
		if (value == null) {
			return null;
		}
		return ToggleState.fromValue(value);
	}
	public void setExclude(ToggleState value) {
		// Requires a non-null ToggleState, since its value is read directly.
		setFieldValue(EXCLUDE_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
	}


	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setChecksum(java.lang.Short value) {
		setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}


	public Byte getPad() {
		return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setPad(java.lang.Byte value) {
		setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
