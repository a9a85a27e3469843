/*
 * Gives typed access to one daily sleep summary record, message number 384, whose fields are
 * stored in the inherited Message2 and found by field number. Each getter reads value index 0 of a
 * field's main definition through a typed Message2 reader, and each setter writes that same slot,
 * so the number constants are the only link between accessors and data. The static block fills
 * PROFILE once, when the class loads. The no-argument constructor gets a fresh 384 message from
 * MessageRegistry, and the other wraps a message that already exists.
 */
package com.garmin.health;

/**
 * Daily Summary of Overnight Heart rate and HRV Data
 * 
 */
public class DailySleepMessage extends com.garmin.health.Message2 {


	/**
	 * Each constant must equal the number given for the same name in the static block, because
	 * accessors look fields up only by this number. Fields 18 to 25 are declared here, ahead of
	 * fields 0 to 17.
	 */
	public static final int PHYSICAL_ACTIVITY_DURATION_FIELD = 18;

	public static final int RELAX_STRESS_CLOSE_TO_SLEEP_START_FIELD = 19;

	public static final int SLEEP_DURATION_SCORE_FIELD = 20;

	public static final int SLEEP_FEEDBACK_FIELD = 21;

	public static final int SLEEP_PRESSURE_FIELD = 22;

	public static final int SLEEP_RECOVERY_SCORE_FIELD = 23;

	public static final int SLEEP_AWAKE_DURATION_FIELD = 24;

	public static final int SLEEP_QUALITY_SCORE_FIELD = 25;



	/**
	 * Wherever the names checksum, pad, timestamp and message index appear in the other message
	 * classes here, they carry these same numbers, apart from the 0 to 25 data range.
	 */
	public static final int CHECKSUM_FIELD = 252;

	public static final int PAD_FIELD = 251;

	public static final int MESSAGE_INDEX_FIELD = 254;

	public static final int TIMESTAMP_FIELD = 253;

	public static final int MINIMAL_HR_DAILY_ESTIMATE_FIELD = 0;
	/**
	 * The boxed result can be null, which is the case getBodyBatteryLevel checks for. A UINT8
	 * field can reach 255, past Byte's maximum of 127, so it is read as Short.
	 */
	public Short getMinimalHrDailyEstimate() {
		return getFieldShortValue(MINIMAL_HR_DAILY_ESTIMATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setMinimalHrDailyEstimate(java.lang.Short value) {
		setFieldValue(MINIMAL_HR_DAILY_ESTIMATE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}
	
	/**
	 * Uses a constant that is declared only further down. This compiles because the value is a
	 * static final compile-time constant.
	 */
	public void setMinimalHrDailyEstimateReliability(java.lang.Short value) {
		setFieldValue(MINIMAL_HR_DAILY_ESTIMATE_RELIABILITY_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}
	
	public static final int MINIMAL_HR_DAILY_ESTIMATE_RELIABILITY_FIELD = 1;
	public Short getMinimalHrDailyEstimateReliability() {
		return getFieldShortValue(MINIMAL_HR_DAILY_ESTIMATE_RELIABILITY_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public static final int SLEEP_SCORE_FIELD = 2;
	public Short getSleepScore() {
		return getFieldShortValue(SLEEP_SCORE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setSleepScore(java.lang.Short value) {
		setFieldValue(SLEEP_SCORE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}


	public static final int AWAKE_DURATION_FIELD = 3;
	/**
	 * UINT16 values reach 65535, more than a Short holds, so the getter returns Integer; the
	 * profile gives the unit as minutes.
	 */
	public Integer getAwakeDuration() {
		return getFieldIntegerValue(AWAKE_DURATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setAwakeDuration(java.lang.Integer value) {
		setFieldValue(AWAKE_DURATION_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}
	
	public static final int RELAX_STRESS_INTENSITY_AVERAGE_AWAKE_FIELD = 4;
	/**
	 * The profile types this as SINT8, whose range of -128 to 127 fits a Byte exactly.
	 */
	public Byte getRelaxStressIntensityAverageAwake() {
		return getFieldByteValue(RELAX_STRESS_INTENSITY_AVERAGE_AWAKE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setRelaxStressIntensityAverageAwake(java.lang.Byte value) {
		setFieldValue(RELAX_STRESS_INTENSITY_AVERAGE_AWAKE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public static final int STATE_RECOVERY_DURATION_AWAKE_FIELD = 5;
	/**
	 * Fields 5, 6 and 7 are SINT32 with 65536 as the fourth profile argument, where every other
	 * field has 1. They are read and written as Float rather than Integer.
	 */
	public Float getStateRecoveryDurationAwake() {
		return getFieldFloatValue(STATE_RECOVERY_DURATION_AWAKE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setStateRecoveryDurationAwake(java.lang.Float value) {
		setFieldValue(STATE_RECOVERY_DURATION_AWAKE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public static final int STATE_STRESS_DURATION_AWAKE_FIELD = 6;
	public Float getStateStressDurationAwake() {
		return getFieldFloatValue(STATE_STRESS_DURATION_AWAKE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void  setStateStressDurationAwake(java.lang.Float value) {
		setFieldValue(STATE_STRESS_DURATION_AWAKE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public static final int RMSSD_AVERAGE_SLEEP_FIELD = 7;
	public Float getRmssdAverageSleep() {
		return getFieldFloatValue(RMSSD_AVERAGE_SLEEP_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setRmssdAverageSleep (java.lang.Float value) {
		setFieldValue(RMSSD_AVERAGE_SLEEP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public static final int LOCAL_TIMESTAMP_FIELD = 8;
	/**
	 * Field 8 holds a LOCAL_DATE_TIME, not a UTC one, so it is returned as a plain Long and is not
	 * turned into a GarminTime2.
	 */
	public Long getLocalTimestamp() {
		return getFieldLongValue(LOCAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setLocalTimestamp(java.lang.Long value) {
		setFieldValue(LOCAL_TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}





	/**
	 * Sleep begin and end each come as a pair: a UTC date-time in 9 or 11, and an SINT16 offset in
	 * minutes in 10 or 12.
	 */
	public static final int SLEEP_BEGIN_TIME_UTC_FIELD = 9;

	public static final int SLEEP_BEGIN_TIME_TIMEZONE_OFFSET_FIELD = 10;

	public static final int SLEEP_END_TIME_UTC_FIELD = 11;

	public static final int SLEEP_END_TIME_TIMEZONE_OFFSET_FIELD = 12;

	/**
	 * The code is kept as a raw number. Callers map it with Acclimatization.fromValue, which
	 * returns INVALID for any code it does not list.
	 */
	public static final int ACCLIMATIZATION_TYPE_FIELD = 13;
	
	public static final int BODY_BATTERY_BEFORE_SLEEP_FIELD = 14;

	public static final int BODY_BATTERY_AFTER_SLEEP_YESTERDAY_FIELD = 15;
	/**
	 * Same pattern as the other UINT8 accessors, only written on single lines.
	 */
	public Short getBodyBatteryAfterSleepYesterday() { return getFieldShortValue(BODY_BATTERY_AFTER_SLEEP_YESTERDAY_FIELD, 0, FieldDefinition.MAIN_FIELD); }
	public void setBodyBatteryAfterSleepYesterday(java.lang.Short value) { setFieldValue(BODY_BATTERY_AFTER_SLEEP_YESTERDAY_FIELD, 0, value, FieldDefinition.MAIN_FIELD); }

	public static final int BODY_BATTERY_AFTER_SLEEP_TODAY_FIELD = 16;
	public Short getBodyBatteryAfterSleepToday() {
		return getFieldShortValue(BODY_BATTERY_AFTER_SLEEP_TODAY_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setBodyBatteryAfterSleepToday(java.lang.Short value) {
		setFieldValue(BODY_BATTERY_AFTER_SLEEP_TODAY_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public static final int BODY_BATTERY_LEVEL_FIELD = 17;

	/**
	 * The stored number is converted to a SeverityLevel only when present. An absent field gives
	 * null instead of being passed to fromValue.
	 */
	public SeverityLevel getBodyBatteryLevel() {
		Short value = getFieldShortValue(BODY_BATTERY_LEVEL_FIELD, 0, FieldDefinition.MAIN_FIELD);
		if (value == null) {
			return null;
		}
		return SeverityLevel.fromValue(value);
	}
	/**
	 * The argument must be non-null, since its value field is read directly; a null argument
	 * throws NullPointerException rather than clearing the field.
	 */
	public void setBodyBatteryLevel(SeverityLevel value) {
		setFieldValue(BODY_BATTERY_LEVEL_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
	}
	

	public Short getBodyBatteryBeforeSleep() {
		return getFieldShortValue(BODY_BATTERY_BEFORE_SLEEP_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setBodyBatteryBeforeSleep(java.lang.Short value) {
		setFieldValue(BODY_BATTERY_BEFORE_SLEEP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}
	


	/**
	 * Returns the raw UINT8 code, not an Acclimatization constant, so the caller chooses when and
	 * whether to map it.
	 */
	public Short getAcclimatizationType() {
		return getFieldShortValue(ACCLIMATIZATION_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setAcclimatizationType(java.lang.Short value) {
		setFieldValue(ACCLIMATIZATION_TYPE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public GarminTime2 getSleepBeginTimeUtc() {
		// The stored number is in seconds, which timestampToDateTime wraps as a GarminTime2; the
		// setter below writes back getSeconds().
		return timestampToDateTime(getFieldLongValue(SLEEP_BEGIN_TIME_UTC_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}


	/**
	 * Needs a non-null GarminTime2, because getSeconds() is called on it before anything is
	 * stored.
	 */
	public void setSleepBeginTimeUtc(GarminTime2 timestamp) {
		setFieldValue(SLEEP_BEGIN_TIME_UTC_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * The profile unit is minutes, so a stored 120 means an offset of two hours; negative values
	 * fit because the type is SINT16.
	 */
	public Short getSleepBeginTimezoneOffset() {
		return getFieldShortValue(SLEEP_BEGIN_TIME_TIMEZONE_OFFSET_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepBeginTimezoneOffset(java.lang.Short value) {
		setFieldValue(SLEEP_BEGIN_TIME_TIMEZONE_OFFSET_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public GarminTime2 getSleepEndTimeUtc() {
		return timestampToDateTime(getFieldLongValue(SLEEP_END_TIME_UTC_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}


	public void setSleepEndTimeUtc(GarminTime2 timestamp) {
		setFieldValue(SLEEP_END_TIME_UTC_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	public Short getSleepEndTimezoneOffset() {
		return getFieldShortValue(SLEEP_END_TIME_TIMEZONE_OFFSET_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepEndTimezoneOffset(java.lang.Short value) {
		setFieldValue(SLEEP_END_TIME_TIMEZONE_OFFSET_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * UINT32 values reach 4294967295, above Integer's maximum, so the value is carried as Long.
	 */
	public Long getPhysicalActivityDurationScaled() {
		return getFieldLongValue(PHYSICAL_ACTIVITY_DURATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setPhysicalActivityDurationScaled(java.lang.Long value) {
		setFieldValue(PHYSICAL_ACTIVITY_DURATION_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * SINT8 field 19, read as Byte like the other signed one-byte scores.
	 */
	public Byte getRelaxStressIntensityAverageCloseToSleepStart() {
		return getFieldByteValue(RELAX_STRESS_CLOSE_TO_SLEEP_START_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setRelaxStressIntensityAverageCloseToSleepStart(java.lang.Byte value) {
		setFieldValue(RELAX_STRESS_CLOSE_TO_SLEEP_START_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Byte getSleepDurationScore() {
		return getFieldByteValue(SLEEP_DURATION_SCORE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepDurationScore(java.lang.Byte value) {
		setFieldValue(SLEEP_DURATION_SCORE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}


	public Short getSleepFeedback() {
		return getFieldShortValue(SLEEP_FEEDBACK_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepFeedback(java.lang.Short value) {
		setFieldValue(SLEEP_FEEDBACK_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * SINT16 covers -32768 to 32767, which matches Short exactly, so no wider type is needed.
	 */
	public Short getSleepPressure() {
		return getFieldShortValue(SLEEP_PRESSURE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepPressure(java.lang.Short value) {
		setFieldValue(SLEEP_PRESSURE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Byte getSleepRecoveryScore() {
		return getFieldByteValue(SLEEP_RECOVERY_SCORE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepRecoveryScore(java.lang.Byte value) {
		setFieldValue(SLEEP_RECOVERY_SCORE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Field 24 is separate from awake_duration (field 3), although both are UINT16 minutes; each
	 * accessor pair touches only its own number.
	 */
	public Integer getSleepAwakeDuration() {
		return getFieldIntegerValue(SLEEP_AWAKE_DURATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepAwakeDuration(java.lang.Integer value) {
		setFieldValue(SLEEP_AWAKE_DURATION_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public Byte getSleepQualityScore() {
		return getFieldByteValue(SLEEP_QUALITY_SCORE_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepQualityScore(java.lang.Byte value) {
		setFieldValue(SLEEP_QUALITY_SCORE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}




	/**
	 * Checksum and pad are read and written like any data field. Nothing in this class computes or
	 * verifies them.
	 */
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


	/**
	 * MESSAGE_INDEX is read as Integer, matching the two-byte width the other UINT16 fields use.
	 */
	public Integer getMessageIndex() {
		return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
	}
	public void setMessageIndex(java.lang.Integer value) {
		setFieldValue(MESSAGE_INDEX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	public GarminTime2 getTimestamp() {
		// Same conversion as the sleep begin and end times: seconds are stored, and GarminTime2 is
		// returned.
		return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}
	public void setTimestamp(GarminTime2 timestamp) {
		setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}	

	/**
	 * The name and number 384 given here must agree with the number the no-argument constructor
	 * passes to MessageRegistry.createMessage.
	 */
	protected static final com.garmin.health.Message2 PROFILE = new com.garmin.health.Message2("fbt_lha_daily_data", 384);


	static {

		// Runs once at class initialisation. Each entry gives name, field number, a type code, two
		// numeric arguments, units, a flag and a BaseType.
		PROFILE.addField(new com.garmin.health.FieldDefinition("message_index", 254, 132, 1d, 0d, "", false, BaseType.MESSAGE_INDEX));
		PROFILE.addField(new com.garmin.health.FieldDefinition("timestamp", 253, 134, 1d, 0d, "", false, BaseType.DATE_TIME));
		PROFILE.addField(new com.garmin.health.FieldDefinition("minimal_hr_daily_estimate", 0, 2, 1d, 0d, "bpm", false, BaseType.UINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("minimal_hr_daily_estimate_reliability", 1, 2, 1d, 0d, "%", false, BaseType.UINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_score", 2, 2, 1d, 0d, "", false, BaseType.UINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("awake_duration", 3, 132, 1d, 0d, "minutes", false, BaseType.UINT16));
		PROFILE.addField(new com.garmin.health.FieldDefinition("relax_stress_intensity_average_awake", 4, 1, 1d, 0d, "", false, BaseType.SINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("state_recovery_duration_awake", 5, 133, 65536d, 0d, "", false, BaseType.SINT32));
		PROFILE.addField(new com.garmin.health.FieldDefinition("state_stress_duration_awake", 6, 133, 65536d, 0d, "", false, BaseType.SINT32));
		PROFILE.addField(new com.garmin.health.FieldDefinition("rmssd_average_sleep", 7, 133, 65536d, 0d, "", false, BaseType.SINT32));
		PROFILE.addField(new com.garmin.health.FieldDefinition("local_timestamp", 8, 134, 1d, 0d, "", false, BaseType.LOCAL_DATE_TIME));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_begin_time_utc", 9, 134, 1d, 0d, "", false, BaseType.DATE_TIME));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_begin_time_timezone_offset", 10, 131, 1d, 0d, "minutes", false, BaseType.SINT16));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_end_time_utc", 11, 134, 1d, 0d, "", false, BaseType.DATE_TIME));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_end_time_timezone_offset", 12, 131, 1d, 0d, "minutes", false, BaseType.SINT16));	
		PROFILE.addField(new com.garmin.health.FieldDefinition("acclimatization_type", 13, 2, 1d, 0d, "", false, BaseType.UINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("body_battery_before_sleep", 14, 2, 1d, 0d, "", false, BaseType.UINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("body_battery_after_sleep_yesterday", 15, 2, 1d, 0d, "", false, BaseType.UINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("body_battery_after_sleep_today", 16, 2, 1d, 0d, "", false, BaseType.UINT8));
		// This field uses its own BODY_BATTERY_LEVEL base type; its accessors convert through
		// SeverityLevel.
		PROFILE.addField(new com.garmin.health.FieldDefinition("body_battery_level", 17, 0, 1d, 0d, "", false, BaseType.BODY_BATTERY_LEVEL));
		PROFILE.addField(new com.garmin.health.FieldDefinition("physical_activity_duration_scaled", 18, 134, 1d, 0d, "", false, BaseType.UINT32));
		PROFILE.addField(new com.garmin.health.FieldDefinition("relax_stress_intensity_average_close_to_sleep_start", 19, 1, 1d, 0d, "", false, BaseType.SINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_duration_score", 20, 1, 1d, 0d, "", false, BaseType.SINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_feedback", 21, 2, 1d, 0d, "", false, BaseType.UINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_pressure", 22, 131, 1d, 0d, "", false, BaseType.SINT16));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_recovery_score", 23, 1, 1d, 0d, "", false, BaseType.SINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_awake_duration", 24, 132, 1d, 0d, "minutes", false, BaseType.UINT16));
		PROFILE.addField(new com.garmin.health.FieldDefinition("sleep_quality_score", 25, 1, 1d, 0d, "", false, BaseType.SINT8));
		PROFILE.addField(new com.garmin.health.FieldDefinition("checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));
		PROFILE.addField(new com.garmin.health.FieldDefinition("pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
	}
	public DailySleepMessage() {
		// The message comes from MessageRegistry by number rather than from PROFILE directly.
		super(MessageRegistry.createMessage(384));
	}

	public DailySleepMessage(com.garmin.health.Message2 msg) {
		// Wraps an existing message so the typed accessors can read fields that were already
		// stored.
		super(msg);
	}

}
