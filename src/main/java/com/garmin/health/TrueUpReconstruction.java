package com.garmin.health;

/**
 * Class to represent the true_up_reconstruction_mesg.
 *
 */
public class TrueUpReconstruction extends Message2 {
	/**
	 * Field numbers below match the numbers passed to FieldDefinition in the static block;
	 * changing one here without the other makes the accessors read or write a different field.
	 */
	public static final int BODY_BATTERY_EVENT_FEEDBACK_ID = 18;
	public static final int MOVE_IQ_ACTIVITY_TYPE_ID = 19;
	public static final int MOVE_IQ_ACTIVITY_SUBTYPE_ID = 20;
	public static final int FEEDBACK_SHORT_ID = 21;
	/**
	 * Checksum, pad and timestamp use the high numbers 251 to 253, while the message-specific
	 * fields run from 0 to 21.
	 */
	public static final int CHECKSUM_ID = 252;
	public static final int PAD_ID = 251;
	public static final int TIMESTAMP_ID = 253;
	public static final int PARENT_INDEX_ID = 0;
	public static final int SNAPSHOT_TIME_ID = 1;
	public static final int LOCAL_SNAPSHOT_TIME_ID = 2;
	public static final int STEPS_ID = 3;
	public static final int ASCENT_ID = 4;
	public static final int DESCENT_ID = 5;
	public static final int TOTAL_ACTIVITY_MINUTES_ID = 6;
	public static final int MODERATE_ACTIVITY_MINUTES_ID = 7;
	public static final int VIGOROUS_ACTIVITY_MINUTES_ID = 8;
	public static final int ACTIVE_CALORIES_ID = 9;
	public static final int BODY_BATTERY_ID = 10;
	public static final int BODY_BATTERY_STATUS_ID = 11;
	public static final int PUSHES_ID = 12;
	public static final int STRESS_LEVEL_VALUE_ID = 13;
	public static final int AVERAGE_STRESS_INTENSITY_ID = 14;
	public static final int BODY_BATTERY_EVENT_DURATION_ID = 16;
	public static final int BODY_BATTERY_EVENT_IMPACT_ID = 17;
	public static final int BODY_BATTERY_EVENT_TYPE_ID = 15;

	/**
	 * Schema for message number 368, built once when the class loads; both constructors depend on
	 * the registry returning a schema for that number.
	 */
	protected static final Message2 DEFINITION;
	static {
		DEFINITION = new Message2("true_up_reconstruction", 368);
		// Arguments after the name are field number, a type code, scale, offset and units; the
		// type codes match the base types, for example 134 with UINT32 or DATE_TIME and 132 with
		// UINT16.
		DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));
		DEFINITION.addField(new FieldDefinition("parent_index", 0, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));
		DEFINITION.addField(new FieldDefinition("snapshot_time", 1, 134, 1, 0, "s", false, BaseType.DATE_TIME));
		DEFINITION.addField(new FieldDefinition("local_snapshot_time", 2, 134, 1, 0, "s", false, BaseType.DATE_TIME));
		DEFINITION.addField(new FieldDefinition("steps", 3, 134, 1, 0, "steps", false, BaseType.UINT32));
		// Scale 1000 means the stored integer is a thousandth of a metre, so a raw 2500 becomes an
		// ascent of 2.5 m when read through getAscent.
		DEFINITION.addField(new FieldDefinition("ascent", 4, 134, 1000, 0, "m", false, BaseType.UINT32));
		// Same scale as ascent: a raw 1000 becomes 1.0 m of descent.
		DEFINITION.addField(new FieldDefinition("descent", 5, 134, 1000, 0, "m", false, BaseType.UINT32));
		DEFINITION.addField(new FieldDefinition("total_activity_minutes", 6, 132, 1, 0, "minutes", false, BaseType.UINT16));
		DEFINITION.addField(new FieldDefinition("moderate_activity_minutes", 7, 132, 1, 0, "minutes", false, BaseType.UINT16));
		DEFINITION.addField(new FieldDefinition("vigorous_activity_minutes", 8, 132, 1, 0, "minutes", false, BaseType.UINT16));
		DEFINITION.addField(new FieldDefinition("active_calories", 9, 132, 1, 0, "kcal", false, BaseType.UINT16));
		// Body battery is declared as UINT8 but read and written as Short, so values from 128 to
		// 255 still fit without sign problems.
		DEFINITION.addField(new FieldDefinition("body_battery", 10, 2, 1, 0, "", false, BaseType.UINT8));
		DEFINITION.addField(new FieldDefinition("body_battery_status", 11, 1, 1, 0, "", false, BaseType.BODY_BATTERY_STATUS));
		DEFINITION.addField(new FieldDefinition("pushes", 12, 134, 1, 0, "", false, BaseType.UINT32));
		// Stress level is signed 16-bit, so negative values are allowed by the field type.
		DEFINITION.addField(new FieldDefinition("stress_level_value", 13, 131, 1, 0, "", false, BaseType.SINT16));
		DEFINITION.addField(new FieldDefinition("average_stress_intensity", 14, 1, 1, 0, "", false, BaseType.SINT8));
		DEFINITION.addField(new FieldDefinition("body_battery_event_type", 15, 0, 1, 0, "", false, BaseType.BODY_BATTERY_EVENT_TYPE));
		DEFINITION.addField(new FieldDefinition("body_battery_event_duration_minutes", 16, 132, 1, 0, "", false, BaseType.UINT16));
		DEFINITION.addField(new FieldDefinition("body_battery_event_impact", 17, 1, 1, 0, "", false, BaseType.SINT8));
		DEFINITION.addField(new FieldDefinition("body_battery_event_feedback", 18, 0, 1, 0, "", false, BaseType.BODY_BATTERY_EVENT_FEEDBACK));
		DEFINITION.addField(new FieldDefinition("body_battery_event_data_move_iq_activity_type", 19, 0, 1, 0, "", false, BaseType.ACTIVITY_TYPE));
		DEFINITION.addField(new FieldDefinition("body_battery_event_data_move_iq_activity_subtype", 20, 0, 1, 0, "", false, BaseType.ACTIVITY_SUBTYPE));
		DEFINITION.addField(new FieldDefinition("body_battery_event_feedback_short", 21, 0, 1, 0, "", false, BaseType.BODY_BATTERY_EVENT_FEEDBACK_SHORT));
		// Checksum is declared with type code 2 and CHECKSUM base type but is read as a Short.
		DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
		// Pad uses type code 13 with BYTE base type, just as it does in UiResponseOption.
		DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));

	}

	/**
	 * Constructs an empty instance
	 *
	 */
	public TrueUpReconstruction() {
		// Schema comes from the registry by number 368, which must match the number used in
		// DEFINITION.
		super(MessageRegistry.createMessage(368));
	}

	/**
	 *	Get the pad field
	 *
	 *	@returns The pad field
	 */
	public Byte getPad() {
		// Every accessor reads element 0 of the field; MAIN_FIELD is passed as the last argument in
		// every call in this class.
		return getFieldByteValue(PAD_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the parent_index field
	 *
	 *	@returns The parent_index field
	 */
	public Integer getParentIndex() {
		return getFieldIntegerValue(PARENT_INDEX_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the pushes field
	 *
	 *	@returns The pushes field
	 */
	public Long getPushes() {
		return getFieldLongValue(PUSHES_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the snapshot_time field
	 *
	 *	@returns The snapshot_time field
	 */
	public GarminTime2 getSnapshotTime() {
		// Time fields are stored as raw seconds and wrapped as GarminTime2 when read; setters
		// write value.getSeconds(), so a null argument throws.
		return timestampToDateTime(getFieldLongValue(SNAPSHOT_TIME_ID, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 *	Get the steps field
	 *
	 *	@returns The steps field
	 */
	public Long getSteps() {
		return getFieldLongValue(STEPS_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the stress_level_value field
	 *
	 *	@returns The stress_level_value field
	 */
	public Short getStressLevelValue() {
		return getFieldShortValue(STRESS_LEVEL_VALUE_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the total_activity_minutes field
	 *
	 *	@returns The total_activity_minutes field
	 */
	public Integer getTotalActivityMinutes() {
		return getFieldIntegerValue(TOTAL_ACTIVITY_MINUTES_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the vigorous_activity_minutes field
	 *
	 *	@returns The vigorous_activity_minutes field
	 */
	public Integer getVigorousActivityMinutes() {
		return getFieldIntegerValue(VIGOROUS_ACTIVITY_MINUTES_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the timestamp field
	 *
	 * @param value The timestamp to set
	 */
	public void setTimestamp(GarminTime2 value) {
		// value must be non-null because getSeconds is called on it directly.
		setFieldValue(TIMESTAMP_ID, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the local_snapshot_time field
	 *
	 * @param value The local_snapshot_time to set
	 */
	public void setLocalSnapshotTime(GarminTime2 value) {
		setFieldValue(LOCAL_SNAPSHOT_TIME_ID, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the snapshot_time field
	 *
	 * @param value The snapshot_time to set
	 */
	public void setSnapshotTime(GarminTime2 value) {
		setFieldValue(SNAPSHOT_TIME_ID, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the parent_index field
	 *
	 * @param value The parent_index to set
	 */
	public void setParentIndex(Integer value) {
		setFieldValue(PARENT_INDEX_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the total_activity_minutes field
	 *
	 * @param value The total_activity_minutes to set
	 */
	public void setTotalActivityMinutes(Integer value) {
		setFieldValue(TOTAL_ACTIVITY_MINUTES_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the vigorous_activity_minutes field
	 *
	 * @param value The vigorous_activity_minutes to set
	 */
	public void setVigorousActivityMinutes(Integer value) {
		setFieldValue(VIGOROUS_ACTIVITY_MINUTES_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Creates a TrueUpReconstruction from a DEFINITION message
	 *
	 */
	public TrueUpReconstruction(Message2 msg) {
		// Wraps an existing message, for example one that has already been decoded, instead of
		// building an empty one.
		super(msg);
	}

	/**
	 *	Get the timestamp field
	 *
	 *	@returns The timestamp field
	 */
	public GarminTime2 getTimestamp() {
		return timestampToDateTime(getFieldLongValue(TIMESTAMP_ID, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 *	Get the active_calories field
	 *
	 *	@returns The active_calories field
	 */
	public Integer getActiveCalories() {
		return getFieldIntegerValue(ACTIVE_CALORIES_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the ascent field
	 *
	 *	@returns The ascent field
	 */
	public Float getAscent() {
		// Returned as Float because the field carries a scale of 1000.
		return getFieldFloatValue(ASCENT_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the average_stress_intensity field
	 *
	 *	@returns The average_stress_intensity field
	 */
	public Byte getAverageStressIntensity() {
		return getFieldByteValue(AVERAGE_STRESS_INTENSITY_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the body_battery field
	 *
	 *	@returns The body_battery field
	 */
	public Short getBodyBattery() {
		return getFieldShortValue(BODY_BATTERY_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the body_battery_event_data_move_iq_activity_subtype field
	 *
	 *	@returns The body_battery_event_data_move_iq_activity_subtype field
	 */
	public BodyBatteryActivitySubtype getBodyBatteryEventDataMoveIqActivitySubtype() {
		// Field 20 is named after the Move IQ subtype and is read as a Short so that the enum
		// lookup can take it.
		Short val = getFieldShortValue(MOVE_IQ_ACTIVITY_SUBTYPE_ID, 0, FieldDefinition.MAIN_FIELD);
		// A field that is missing gives null rather than an enum constant.
		return (val == null) ? null : BodyBatteryActivitySubtype.fromValue(val);
	}

	/**
	 *	Get the body_battery_event_data_move_iq_activity_type field
	 *
	 *	@returns The body_battery_event_data_move_iq_activity_type field
	 */
	public ActivityType2 getBodyBatteryEventDataMoveIqActivityType() {
		Short val = getFieldShortValue(MOVE_IQ_ACTIVITY_TYPE_ID, 0, FieldDefinition.MAIN_FIELD);
		return (val == null) ? null : ActivityType2.fromValue(val);
	}

	/**
	 *	Get the body_battery_event_duration_minutes field
	 *
	 *	@returns The body_battery_event_duration_minutes field
	 */
	public Integer getBodyBatteryEventDurationMinutes() {
		return getFieldIntegerValue(BODY_BATTERY_EVENT_DURATION_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the body_battery_event_feedback field
	 *
	 *	@returns The body_battery_event_feedback field
	 */
	public WellnessAlertType getBodyBatteryEventFeedback() {
		Short val = getFieldShortValue(BODY_BATTERY_EVENT_FEEDBACK_ID, 0, FieldDefinition.MAIN_FIELD);
		// Feedback is looked up with fromCode, not fromValue, so the setter has to write
		// value.code to keep the round trip consistent.
		return (val == null) ? null : WellnessAlertType.fromCode(val);
	}

	/**
	 *	Get the body_battery_event_feedback_short field
	 *
	 *	@returns The body_battery_event_feedback_short field
	 */
	public TrainingStatus3 getBodyBatteryEventFeedbackShort() {
		Short val = getFieldShortValue(FEEDBACK_SHORT_ID, 0, FieldDefinition.MAIN_FIELD);
		// Short feedback is mapped through TrainingStatus3.fromShort.
		return (val == null) ? null : TrainingStatus3.fromShort(val);
	}

	/**
	 *	Get the body_battery_event_impact field
	 *
	 *	@returns The body_battery_event_impact field
	 */
	public Byte getBodyBatteryEventImpact() {
		return getFieldByteValue(BODY_BATTERY_EVENT_IMPACT_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the body_battery_event_type field
	 *
	 *	@returns The body_battery_event_type field
	 */
	public ActivityType5 getBodyBatteryEventType() {
		Short val = getFieldShortValue(BODY_BATTERY_EVENT_TYPE_ID, 0, FieldDefinition.MAIN_FIELD);
		return (val == null) ? null : ActivityType5.fromValue(val);
	}

	/**
	 *	Get the body_battery_status field
	 *
	 *	@returns The body_battery_status field
	 */
	public Byte getBodyBatteryStatus() {
		return getFieldByteValue(BODY_BATTERY_STATUS_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the checksum field
	 *
	 *	@returns The checksum field
	 */
	public Short getChecksum() {
		return getFieldShortValue(CHECKSUM_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the descent field
	 *
	 *	@returns The descent field
	 */
	public Float getDescent() {
		return getFieldFloatValue(DESCENT_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 *	Get the local_snapshot_time field
	 *
	 *	@returns The local_snapshot_time field
	 */
	public GarminTime2 getLocalSnapshotTime() {
		return timestampToDateTime(getFieldLongValue(LOCAL_SNAPSHOT_TIME_ID, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 *	Get the moderate_activity_minutes field
	 *
	 *	@returns The moderate_activity_minutes field
	 */
	public Integer getModerateActivityMinutes() {
		return getFieldIntegerValue(MODERATE_ACTIVITY_MINUTES_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the ascent field
	 *
	 * @param value The ascent to set
	 */
	public void setAscent(Float value) {
		// Ascent is passed as a Float and is expected to be scaled by 1000 when it is stored,
		// since the getter returns a Float.
		setFieldValue(ASCENT_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the descent field
	 *
	 * @param value The descent to set
	 */
	public void setDescent(Float value) {
		setFieldValue(DESCENT_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the steps field
	 *
	 * @param value The steps to set
	 */
	public void setSteps(Long value) {
		setFieldValue(STEPS_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the stress_level_value field
	 *
	 * @param value The stress_level_value to set
	 */
	public void setStressLevelValue(Short value) {
		setFieldValue(STRESS_LEVEL_VALUE_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the active_calories field
	 *
	 * @param value The active_calories to set
	 */
	public void setActiveCalories(Integer value) {
		setFieldValue(ACTIVE_CALORIES_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the body_battery field
	 *
	 * @param value The body_battery to set
	 */
	public void setBodyBattery(Short value) {
		setFieldValue(BODY_BATTERY_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the moderate_activity_minutes field
	 *
	 * @param value The moderate_activity_minutes to set
	 */
	public void setModerateActivityMinutes(Integer value) {
		setFieldValue(MODERATE_ACTIVITY_MINUTES_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the pad field
	 *
	 * @param value The pad to set
	 */
	public void setPad(Byte value) {
		setFieldValue(PAD_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the average_stress_intensity field
	 *
	 * @param value The average_stress_intensity to set
	 */
	public void setAverageStressIntensity(Byte value) {
		setFieldValue(AVERAGE_STRESS_INTENSITY_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the pushes field
	 *
	 * @param value The pushes to set
	 */
	public void setPushes(Long value) {
		setFieldValue(PUSHES_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the body_battery_status field
	 *
	 * @param value The body_battery_status to set
	 */
	public void setBodyBatteryStatus(Byte value) {
		setFieldValue(BODY_BATTERY_STATUS_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the body_battery_event_type field
	 *
	 * @param value The body_battery_event_type to set
	 */
	public void setBodyBatteryEventType(ActivityType5 value) {
		// Enum setters write the enum's numeric value and throw on a null argument.
		setFieldValue(BODY_BATTERY_EVENT_TYPE_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the body_battery_event_duration_minutes field
	 *
	 * @param value The body_battery_event_duration_minutes to set
	 */
	public void setBodyBatteryEventDurationMinutes(Integer value) {
		setFieldValue(BODY_BATTERY_EVENT_DURATION_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the checksum field
	 *
	 * @param value The checksum to set
	 */
	public void setChecksum(Short value) {
		setFieldValue(CHECKSUM_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the body_battery_event_feedback field
	 *
	 * @param value The body_battery_event_feedback to set
	 */
	public void setBodyBatteryEventFeedback(WellnessAlertType value) {
		// Writes code to match the fromCode lookup in the getter.
		setFieldValue(BODY_BATTERY_EVENT_FEEDBACK_ID, 0, value.code, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the body_battery_event_impact field
	 *
	 * @param value The body_battery_event_impact to set
	 */
	public void setBodyBatteryEventImpact(Byte value) {
		setFieldValue(BODY_BATTERY_EVENT_IMPACT_ID, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the body_battery_event_data_move_iq_activity_type field
	 *
	 * @param value The body_battery_event_data_move_iq_activity_type to set
	 */
	public void setBodyBatteryEventMoveIqActivityType(ActivityType2 value) {
		// Setter names leave out "Data", unlike the matching getter names.
		setFieldValue(MOVE_IQ_ACTIVITY_TYPE_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the body_battery_event_data_move_iq_activity_subtype field
	 *
	 * @param value The body_battery_event_data_move_iq_activity_subtype to set
	 */
	public void setBodyBatteryEventMoveIqActivitySubtype(BodyBatteryActivitySubtype value) {
		setFieldValue(MOVE_IQ_ACTIVITY_SUBTYPE_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the body_battery_event_feedback_short field
	 *
	 * @param value The body_battery_event_feedback_short to set
	 */
	public void setBodyBatteryEventFeedbackShort(TrainingStatus3 value) {
		setFieldValue(FEEDBACK_SHORT_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
	}
}
