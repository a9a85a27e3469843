/*
 * Gives typed access to a firstbeat_profile record: the static block describes its 44 fields once,
 * and each accessor ties one field number to a Java type. Reads go through the inherited
 * getField...Value methods into boxed numbers, and the enum and time getters convert further with
 * Gender2, FitnessLevel, ToggleState or timestampToDateTime. Setters work the other way through
 * setFieldValue, unwrapping enums to their numeric field and times to seconds. Both constructors
 * delegate to Message2, passing either a fresh message from MessageRegistry for number 79 or one
 * the caller supplies.
 */
package com.garmin.health;

/**
 * Typed view over message 79. Every getter and setter reads or writes element 0 of its field and
 * passes MAIN_FIELD, and each getter returns null when the field is absent.
 */
public class FirstbeatProfileMessage extends Message2
{
	/**
	 * Field numbers 0 to 40 run without gaps in declaration order. Each one equals the second
	 * argument of the matching FieldDefinition below, and every accessor passes one of these
	 * constants to pick its field, so renumbering only one side breaks that pairing.
	 */
	public static final int MAX_MET = 0;

	public static final int AGE = 1;

	public static final int HEIGHT = 2;

	public static final int WEIGHT = 3;

	public static final int GENDER = 4;

	public static final int ACTIVITY_CLASS = 5;

	public static final int MAX_HR = 6;

	public static final int FB_STATUS = 7;

	public static final int RESOURCE_RECOVERY = 8;

	public static final int MONTHLY_LOAD = 9;

	public static final int MINIMAL_HR = 10;

	public static final int ANAEROBIC_THRESHOLD_BPM = 11;

	public static final int ANAEROBIC_THRESHOLD_WATTS = 12;

	public static final int ANAEROBIC_THRESHOLD_KMH = 13;

	public static final int MAX_BODY_STATUS = 14;

	public static final int STRESS_BALANCE = 15;

	public static final int DATE_ID = 16;

	public static final int MAXIMAL_MET_HEAT = 17;

	public static final int MAXIMAL_MET_HEAT_ALTI = 18;

	public static final int MAXIMAL_MET_UNCORRECTED = 19;

	public static final int ERROR_CODE = 20;

	public static final int AVERAGE_SLEEP_HRD = 21;

	public static final int AVERAGE_SLEEP_MAD = 22;

	public static final int TIME_ZONE_OFFSET = 23;

	public static final int ANAEROBIC_WORK_CAPACITY = 24;

	public static final int WAKE_TIME = 25;

	public static final int SLEEP_TIME = 26;

	public static final int RUNNING_ANAEROBIC_WORK_CAPACITY = 27;

	public static final int CYCLING_ANAEROBIC_WORK_CAPACITY = 28;

	public static final int RUNNING_MAXIMAL_TOLERABLE_DISTANCE = 29;

	public static final int CYCLING_MAXIMAL_TOLERABLE_DISTANCE = 30;

	public static final int LOAD_BASED_STAMINA_POTENTIAL = 31;

	public static final int DISTANCE_BASED_STAMINA_POTENTIAL = 32;

	public static final int RECOVERY_TIME_LATEST = 33;

	public static final int MAXIMAL_MET_CONFIDENCE_INTERVAL = 34;

	public static final int MAXIMAL_MET_DATE = 35;

	public static final int AVERAGE_SLEEP_MAD_MEAN_RRI = 36;

	public static final int ACCELERATION_GRADIENT_NOISE_LEVEL = 37;

	public static final int SLEEP_NEED = 38;

	public static final int PREVIOUS_WAKEUP_TIME = 39;

	public static final int WHEELCHAIR_USER = 40;

	/**
	 * CHECKSUM, PAD and TIMESTAMP sit at 252, 251 and 253, outside the 0 to 40 run, and are
	 * declared out of numeric order; only their values matter to the lookups.
	 */
	public static final int CHECKSUM = 252;

	public static final int PAD = 251;

	public static final int TIMESTAMP = 253;

	/**
	 * Built once, by the static block below, when the class initialises; it holds the message
	 * name, global number 79 and one FieldDefinition per field, in the order the fields are added.
	 */
	protected static final Message2 PROFILE_DEFINITION;

	// Field layout of the firstbeat_profile message (global number 79)
	static {
		(PROFILE_DEFINITION = new Message2("firstbeat_profile", 79)).addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
		// Arguments run name, field number, an int, two doubles, unit, a boolean and BaseType.
		// Across this whole table the int follows the BaseType: 132 for each UINT16, 133 for each
		// SINT32, 131 for each SINT16, 134 for each UINT32, DATE_TIME and LOCALTIME_INTO_DAY, 2
		// for each UINT8 and the CHECKSUM, 1 for SINT8, 0 for GENDER, ACTIVITY_CLASS and BOOL, and
		// 13 for BYTE. The second double is 0.0 and the boolean is false in every entry.
		PROFILE_DEFINITION.addField(new FieldDefinition("max_met", 0, 132, 1024.0D, 0.0D, "", false, BaseType.UINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("age", 1, 2, 1.0D, 0.0D, "years", false, BaseType.UINT8));
		// Where the first double is not 1.0 the accessors use Float: 1024 for max_met, 100 here,
		// 10 for weight and anaerobic_threshold_kmh, 65536 for each SINT32 field, 100 for the
		// tolerable distances and 1000 for maximal_met_confidence_interval. Every field whose
		// first double is 1.0 gets an integer, enum or time type instead.
		PROFILE_DEFINITION.addField(new FieldDefinition("height", 2, 2, 100.0D, 0.0D, "m", false, BaseType.UINT8));
		PROFILE_DEFINITION.addField(new FieldDefinition("weight", 3, 132, 10.0D, 0.0D, "kg", false, BaseType.UINT16));
		// GENDER, ACTIVITY_CLASS and the BOOL field wheelchair_user are read as Short, and their
		// getters convert them with Gender2.fromCode, FitnessLevel.fromValue and
		// ToggleState.fromValue.
		PROFILE_DEFINITION.addField(new FieldDefinition("gender", 4, 0, 1.0D, 0.0D, "", false, BaseType.GENDER));
		PROFILE_DEFINITION.addField(new FieldDefinition("activity_class", 5, 0, 1.0D, 0.0D, "", false, BaseType.ACTIVITY_CLASS));
		PROFILE_DEFINITION.addField(new FieldDefinition("max_hr", 6, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
		// fb_status is the only SINT8 field, so getFbStatus returns Byte, whose signed range of
		// -128 to 127 matches it.
		PROFILE_DEFINITION.addField(new FieldDefinition("fb_status", 7, 1, 1.0D, 0.0D, "", false, BaseType.SINT8));
		PROFILE_DEFINITION.addField(new FieldDefinition("resource_recovery", 8, 132, 1.0D, 0.0D, "minutes", false, BaseType.UINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("monthly_load", 9, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("minimal_hr", 10, 2, 1.0D, 0.0D, "bpm", false, BaseType.UINT8));
		PROFILE_DEFINITION.addField(new FieldDefinition("anaerobic_threshold_bpm", 11, 132, 1.0D, 0.0D, "bpm", false, BaseType.UINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("anaerobic_threshold_watts", 12, 132, 1.0D, 0.0D, "watts", false, BaseType.UINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("anaerobic_threshold_kmh", 13, 132, 10.0D, 0.0D, "km/h", false, BaseType.UINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("max_body_status", 14, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
		PROFILE_DEFINITION.addField(new FieldDefinition("stress_balance", 15, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
		PROFILE_DEFINITION.addField(new FieldDefinition("date_id", 16, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
		PROFILE_DEFINITION.addField(new FieldDefinition("maximal_met_heat", 17, 133, 65536.0D, 0.0D, "", false, BaseType.SINT32));
		PROFILE_DEFINITION.addField(new FieldDefinition("maximal_met_heat_alti", 18, 133, 65536.0D, 0.0D, "", false, BaseType.SINT32));
		PROFILE_DEFINITION.addField(new FieldDefinition("maximal_met_uncorrected", 19, 133, 65536.0D, 0.0D, "", false, BaseType.SINT32));
		PROFILE_DEFINITION.addField(new FieldDefinition("error_code", 20, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("average_sleep_hrd", 21, 133, 65536.0D, 0.0D, "", false, BaseType.SINT32));
		PROFILE_DEFINITION.addField(new FieldDefinition("average_sleep_mad", 22, 133, 65536.0D, 0.0D, "", false, BaseType.SINT32));
		// time_zone_offset is signed, so negative minute offsets are valid. SINT16 fits Short
		// exactly, unlike the UINT16 fields, which need Integer.
		PROFILE_DEFINITION.addField(new FieldDefinition("time_zone_offset", 23, 131, 1.0D, 0.0D, "minutes", false, BaseType.SINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("anaerobic_work_capacity", 24, 2, 1.0D, 0.0D, "percent", false, BaseType.UINT8));
		// The getters return wake_time and sleep_time as raw Long values, without converting them
		// through timestampToDateTime as they do for the DATE_TIME fields.
		PROFILE_DEFINITION.addField(new FieldDefinition("wake_time", 25, 134, 1.0D, 0.0D, "", false, BaseType.LOCALTIME_INTO_DAY));
		PROFILE_DEFINITION.addField(new FieldDefinition("sleep_time", 26, 134, 1.0D, 0.0D, "", false, BaseType.LOCALTIME_INTO_DAY));
		PROFILE_DEFINITION.addField(new FieldDefinition("running_anaerobic_work_capacity", 27, 2, 1.0D, 0.0D, "kcal", false, BaseType.UINT8));
		PROFILE_DEFINITION.addField(new FieldDefinition("cycling_anaerobic_work_capacity", 28, 2, 1.0D, 0.0D, "kcal", false, BaseType.UINT8));
		// The two tolerable-distance fields are UINT32 but carry a first double of 100, so their
		// getters return Float rather than the Long used by the other UINT32 fields.
		PROFILE_DEFINITION.addField(new FieldDefinition("running_maximal_tolerable_distance", 29, 134, 100.0D, 0.0D, "m", false, BaseType.UINT32));
		PROFILE_DEFINITION.addField(new FieldDefinition("cycling_maximal_tolerable_distance", 30, 134, 100.0D, 0.0D, "m", false, BaseType.UINT32));
		PROFILE_DEFINITION.addField(new FieldDefinition("load_based_stamina_potential", 31, 2, 1.0D, 0.0D, "%", false, BaseType.UINT8));
		PROFILE_DEFINITION.addField(new FieldDefinition("distance_based_stamina_potential", 32, 2, 1.0D, 0.0D, "%", false, BaseType.UINT8));
		PROFILE_DEFINITION.addField(new FieldDefinition("recovery_time_latest", 33, 132, 1.0D, 0.0D, "minutes", false, BaseType.UINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("maximal_met_confidence_interval", 34, 132, 1000.0D, 0.0D, "", false, BaseType.UINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("maximal_met_date", 35, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
		PROFILE_DEFINITION.addField(new FieldDefinition("average_sleep_mad_mean_rri", 36, 133, 65536.0D, 0.0D, "", false, BaseType.SINT32));
		PROFILE_DEFINITION.addField(new FieldDefinition("acceleration_gradient_noise_level", 37, 131, 1.0D, 0.0D, "", false, BaseType.SINT16));
		PROFILE_DEFINITION.addField(new FieldDefinition("sleep_need", 38, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
		// previous_wakeup_time and timestamp are the DATE_TIME fields. Their getters pass the
		// stored Long to timestampToDateTime, and their setters store GarminTime2.getSeconds().
		PROFILE_DEFINITION.addField(new FieldDefinition("previous_wakeup_time", 39, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
		// wheelchair_user is the only BOOL field and the highest number in the 0 to 40 run.
		PROFILE_DEFINITION.addField(new FieldDefinition("wheelchair_user", 40, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
		// checksum and pad have ordinary getters and setters like any other field: getChecksum
		// returns Short and getPad returns Byte.
		PROFILE_DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
		PROFILE_DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
	}

	/**
	 * Gets a new message for number 79 from MessageRegistry, the same number PROFILE_DEFINITION is
	 * built with, and hands it to the Message2 constructor that takes a message.
	 */
	public FirstbeatProfileMessage() {
		super(MessageRegistry.createMessage(79));
	}

	/**
	 * Wraps a message the caller already holds; the accessors read numbers 0 to 40 and 251 to 253
	 * from whatever message is passed.
	 */
	public FirstbeatProfileMessage(Message2 message) {
		super(message);
	}

	/**
	 * SINT8 maps to Byte; unlike the unsigned fields, it needs no wider type.
	 */
	public Byte getFbStatus() {
		return this.getFieldByteValue(FB_STATUS, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Checks for null before calling Gender2.fromCode, so the converter never receives a missing
	 * value.
	 */
	public Gender2 getGender() {
		Short value = this.getFieldShortValue(GENDER, 0, FieldDefinition.MAIN_FIELD);
		return value == null ? null : Gender2.fromCode(value);
	}

	/**
	 * Height is a UINT8 field with a first double of 100, so it comes back as Float even though
	 * the stored value is one byte.
	 */
	public Float getHeight() {
		return this.getFieldFloatValue(HEIGHT, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getLoadBasedStaminaPotential() {
		return this.getFieldShortValue(LOAD_BASED_STAMINA_POTENTIAL, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getMaxBodyStatus() {
		return this.getFieldShortValue(MAX_BODY_STATUS, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * UINT8 values reach 255, beyond Byte's maximum of 127, so the unsigned 8-bit fields are read
	 * as Short.
	 */
	public Short getMaxHr() {
		return this.getFieldShortValue(MAX_HR, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * max_met is stored as UINT16 with a first double of 1024, so it comes back as Float rather
	 * than the Integer used by the other UINT16 fields.
	 */
	public Float getMaxMet() {
		return this.getFieldFloatValue(MAX_MET, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * The same UINT16-to-Float case as getMaxMet, with a first double of 1000.
	 */
	public Float getMaximalMetConfidenceInterval() {
		return this.getFieldFloatValue(MAXIMAL_MET_CONFIDENCE_INTERVAL, 0, FieldDefinition.MAIN_FIELD);
	}

	public Long getMaximalMetDate() {
		return this.getFieldLongValue(MAXIMAL_MET_DATE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * The three maximal_met SINT32 fields and the three average_sleep SINT32 fields all carry a
	 * first double of 65536 and come back as Float.
	 */
	public Float getMaximalMetHeat() {
		return this.getFieldFloatValue(MAXIMAL_MET_HEAT, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getMaximalMetHeatAlti() {
		return this.getFieldFloatValue(MAXIMAL_MET_HEAT_ALTI, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getMaximalMetUncorrected() {
		return this.getFieldFloatValue(MAXIMAL_MET_UNCORRECTED, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getMinimalHr() {
		return this.getFieldShortValue(MINIMAL_HR, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * UINT16 values reach 65535, beyond Short's maximum of 32767, so the unsigned 16-bit fields
	 * whose first double is 1.0 come back as Integer.
	 */
	public Integer getMonthlyLoad() {
		return this.getFieldIntegerValue(MONTHLY_LOAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * PAD is the only BYTE field and is read as Byte.
	 */
	public Byte getPad() {
		return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Reads the stored seconds as Long and converts them through the inherited
	 * timestampToDateTime, the same path getTimestamp uses.
	 */
	public GarminTime2 getPreviousWakeupTime() {
		return timestampToDateTime(this.getFieldLongValue(PREVIOUS_WAKEUP_TIME, 0, FieldDefinition.MAIN_FIELD));
	}

	public Integer getRecoveryTimeLatest() {
		return this.getFieldIntegerValue(RECOVERY_TIME_LATEST, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getResourceRecovery() {
		return this.getFieldIntegerValue(RESOURCE_RECOVERY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getRunningAnaerobicWorkCapacity() {
		return this.getFieldShortValue(RUNNING_ANAEROBIC_WORK_CAPACITY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getRunningMaximalTolerableDistance() {
		return this.getFieldFloatValue(RUNNING_MAXIMAL_TOLERABLE_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getSleepNeed() {
		return this.getFieldIntegerValue(SLEEP_NEED, 0, FieldDefinition.MAIN_FIELD);
	}

	public Long getSleepTime() {
		return this.getFieldLongValue(SLEEP_TIME, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getStressBalance() {
		return this.getFieldShortValue(STRESS_BALANCE, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getTimeZoneOffset() {
		return this.getFieldShortValue(TIME_ZONE_OFFSET, 0, FieldDefinition.MAIN_FIELD);
	}

	public Long getWakeTime() {
		return this.getFieldLongValue(WAKE_TIME, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getWeight() {
		return this.getFieldFloatValue(WEIGHT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * wheelchair_user is a BOOL field, yet it is read as Short and mapped through
	 * ToggleState.fromValue rather than returned as Boolean.
	 */
	public ToggleState getWheelchairUser() {
		Short value = this.getFieldShortValue(WHEELCHAIR_USER, 0, FieldDefinition.MAIN_FIELD);
		return value == null ? null : ToggleState.fromValue(value);
	}

	/**
	 * Uses the same conversion as getPreviousWakeupTime, applied to field 253.
	 */
	public GarminTime2 getTimestamp() {
		return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	public Short getAccelerationGradientNoiseLevel() {
		return this.getFieldShortValue(ACCELERATION_GRADIENT_NOISE_LEVEL, 0, FieldDefinition.MAIN_FIELD);
	}

	public FitnessLevel getActivityClass() {
		Short value = this.getFieldShortValue(ACTIVITY_CLASS, 0, FieldDefinition.MAIN_FIELD);
		return value == null ? null : FitnessLevel.fromValue(value);
	}

	public Short getAge() {
		return this.getFieldShortValue(AGE, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getAnaerobicThresholdBpm() {
		return this.getFieldIntegerValue(ANAEROBIC_THRESHOLD_BPM, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getAnaerobicThresholdKmh() {
		return this.getFieldFloatValue(ANAEROBIC_THRESHOLD_KMH, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getAnaerobicThresholdWatts() {
		return this.getFieldIntegerValue(ANAEROBIC_THRESHOLD_WATTS, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getAnaerobicWorkCapacity() {
		return this.getFieldShortValue(ANAEROBIC_WORK_CAPACITY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getAverageSleepHrd() {
		return this.getFieldFloatValue(AVERAGE_SLEEP_HRD, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getAverageSleepMad() {
		return this.getFieldFloatValue(AVERAGE_SLEEP_MAD, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getAverageSleepMadMeanRri() {
		return this.getFieldFloatValue(AVERAGE_SLEEP_MAD_MEAN_RRI, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * CHECKSUM is declared with the same int 2 as the UINT8 fields and, like them, is read as
	 * Short.
	 */
	public Short getChecksum() {
		return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getCyclingAnaerobicWorkCapacity() {
		return this.getFieldShortValue(CYCLING_ANAEROBIC_WORK_CAPACITY, 0, FieldDefinition.MAIN_FIELD);
	}

	public Float getCyclingMaximalTolerableDistance() {
		return this.getFieldFloatValue(CYCLING_MAXIMAL_TOLERABLE_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * UINT32 values reach 4294967295, beyond Integer's maximum of 2147483647, so date_id and the
	 * other UINT32 fields whose first double is 1.0 use Long.
	 */
	public Long getDateId() {
		return this.getFieldLongValue(DATE_ID, 0, FieldDefinition.MAIN_FIELD);
	}

	public Short getDistanceBasedStaminaPotential() {
		return this.getFieldShortValue(DISTANCE_BASED_STAMINA_POTENTIAL, 0, FieldDefinition.MAIN_FIELD);
	}

	public Integer getErrorCode() {
		return this.getFieldIntegerValue(ERROR_CODE, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Each setter takes the same Java type its getter returns, so a value read from a getter can
	 * be passed back to the matching setter. The enum and time setters dereference their argument,
	 * though, so passing null to them throws NullPointerException.
	 */
	public void setAccelerationGradientNoiseLevel(Short accelerationGradientNoiseLevel) {
		this.setFieldValue(ACCELERATION_GRADIENT_NOISE_LEVEL, 0, accelerationGradientNoiseLevel, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * activityClass must be non-null, because its value field is boxed into a Short before the
	 * write.
	 */
	public void setActivityClass(FitnessLevel activityClass) {
		this.setFieldValue(ACTIVITY_CLASS, 0, Short.valueOf(activityClass.value), FieldDefinition.MAIN_FIELD);
	}

	public void setAge(Short age) {
		this.setFieldValue(AGE, 0, age, FieldDefinition.MAIN_FIELD);
	}

	public void setAnaerobicThresholdBpm(Integer anaerobicThresholdBpm) {
		this.setFieldValue(ANAEROBIC_THRESHOLD_BPM, 0, anaerobicThresholdBpm, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * The Float setters cover exactly the fields whose first double is not 1.0, matching their
	 * getters.
	 */
	public void setAnaerobicThresholdKmh(Float anaerobicThresholdKmh) {
		this.setFieldValue(ANAEROBIC_THRESHOLD_KMH, 0, anaerobicThresholdKmh, FieldDefinition.MAIN_FIELD);
	}

	public void setAnaerobicThresholdWatts(Integer anaerobicThresholdWatts) {
		this.setFieldValue(ANAEROBIC_THRESHOLD_WATTS, 0, anaerobicThresholdWatts, FieldDefinition.MAIN_FIELD);
	}

	public void setAnaerobicWorkCapacity(Short anaerobicWorkCapacity) {
		this.setFieldValue(ANAEROBIC_WORK_CAPACITY, 0, anaerobicWorkCapacity, FieldDefinition.MAIN_FIELD);
	}

	public void setAverageSleepHrd(Float averageSleepHrd) {
		this.setFieldValue(AVERAGE_SLEEP_HRD, 0, averageSleepHrd, FieldDefinition.MAIN_FIELD);
	}

	public void setAverageSleepMad(Float averageSleepMad) {
		this.setFieldValue(AVERAGE_SLEEP_MAD, 0, averageSleepMad, FieldDefinition.MAIN_FIELD);
	}

	public void setAverageSleepMadMeanRri(Float averageSleepMadMeanRri) {
		this.setFieldValue(AVERAGE_SLEEP_MAD_MEAN_RRI, 0, averageSleepMadMeanRri, FieldDefinition.MAIN_FIELD);
	}

	public void setChecksum(Short checksum) {
		this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}

	public void setCyclingAnaerobicWorkCapacity(Short cyclingAnaerobicWorkCapacity) {
		this.setFieldValue(CYCLING_ANAEROBIC_WORK_CAPACITY, 0, cyclingAnaerobicWorkCapacity, FieldDefinition.MAIN_FIELD);
	}

	public void setCyclingMaximalTolerableDistance(Float cyclingMaximalTolerableDistance) {
		this.setFieldValue(CYCLING_MAXIMAL_TOLERABLE_DISTANCE, 0, cyclingMaximalTolerableDistance, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * A Long setter for a UINT32 field, so values up to 4294967295 fit, which Integer could not
	 * hold.
	 */
	public void setDateId(Long dateId) {
		this.setFieldValue(DATE_ID, 0, dateId, FieldDefinition.MAIN_FIELD);
	}

	public void setDistanceBasedStaminaPotential(Short distanceBasedStaminaPotential) {
		this.setFieldValue(DISTANCE_BASED_STAMINA_POTENTIAL, 0, distanceBasedStaminaPotential, FieldDefinition.MAIN_FIELD);
	}

	public void setErrorCode(Integer errorCode) {
		this.setFieldValue(ERROR_CODE, 0, errorCode, FieldDefinition.MAIN_FIELD);
	}

	public void setFbStatus(Byte fbStatus) {
		this.setFieldValue(FB_STATUS, 0, fbStatus, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Writes gender.code, which getGender reads back as a Short through Gender2.fromCode.
	 */
	public void setGender(Gender2 gender) {
		this.setFieldValue(GENDER, 0, Short.valueOf(gender.code), FieldDefinition.MAIN_FIELD);
	}

	public void setHeight(Float height) {
		this.setFieldValue(HEIGHT, 0, height, FieldDefinition.MAIN_FIELD);
	}

	public void setLoadBasedStaminaPotential(Short loadBasedStaminaPotential) {
		this.setFieldValue(LOAD_BASED_STAMINA_POTENTIAL, 0, loadBasedStaminaPotential, FieldDefinition.MAIN_FIELD);
	}

	public void setMaxBodyStatus(Short maxBodyStatus) {
		this.setFieldValue(MAX_BODY_STATUS, 0, maxBodyStatus, FieldDefinition.MAIN_FIELD);
	}

	public void setMaxHr(Short maxHr) {
		this.setFieldValue(MAX_HR, 0, maxHr, FieldDefinition.MAIN_FIELD);
	}

	public void setMaxMet(Float maxMet) {
		this.setFieldValue(MAX_MET, 0, maxMet, FieldDefinition.MAIN_FIELD);
	}

	public void setMaximalMetConfidenceInterval(Float maximalMetConfidenceInterval) {
		this.setFieldValue(MAXIMAL_MET_CONFIDENCE_INTERVAL, 0, maximalMetConfidenceInterval, FieldDefinition.MAIN_FIELD);
	}

	public void setMaximalMetDate(Long maximalMetDate) {
		this.setFieldValue(MAXIMAL_MET_DATE, 0, maximalMetDate, FieldDefinition.MAIN_FIELD);
	}

	public void setMaximalMetHeat(Float maximalMetHeat) {
		this.setFieldValue(MAXIMAL_MET_HEAT, 0, maximalMetHeat, FieldDefinition.MAIN_FIELD);
	}

	public void setMaximalMetHeatAlti(Float maximalMetHeatAlti) {
		this.setFieldValue(MAXIMAL_MET_HEAT_ALTI, 0, maximalMetHeatAlti, FieldDefinition.MAIN_FIELD);
	}

	public void setMaximalMetUncorrected(Float maximalMetUncorrected) {
		this.setFieldValue(MAXIMAL_MET_UNCORRECTED, 0, maximalMetUncorrected, FieldDefinition.MAIN_FIELD);
	}

	public void setMinimalHr(Short minimalHr) {
		this.setFieldValue(MINIMAL_HR, 0, minimalHr, FieldDefinition.MAIN_FIELD);
	}

	public void setMonthlyLoad(Integer monthlyLoad) {
		this.setFieldValue(MONTHLY_LOAD, 0, monthlyLoad, FieldDefinition.MAIN_FIELD);
	}

	public void setPad(Byte pad) {
		this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Writes previousWakeupTime.getSeconds(), so a null argument throws NullPointerException;
	 * getPreviousWakeupTime reads the value back through timestampToDateTime.
	 */
	public void setPreviousWakeupTime(GarminTime2 previousWakeupTime) {
		this.setFieldValue(PREVIOUS_WAKEUP_TIME, 0, previousWakeupTime.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	public void setRecoveryTimeLatest(Integer recoveryTimeLatest) {
		this.setFieldValue(RECOVERY_TIME_LATEST, 0, recoveryTimeLatest, FieldDefinition.MAIN_FIELD);
	}

	public void setResourceRecovery(Integer resourceRecovery) {
		this.setFieldValue(RESOURCE_RECOVERY, 0, resourceRecovery, FieldDefinition.MAIN_FIELD);
	}

	public void setRunningAnaerobicWorkCapacity(Short runningAnaerobicWorkCapacity) {
		this.setFieldValue(RUNNING_ANAEROBIC_WORK_CAPACITY, 0, runningAnaerobicWorkCapacity, FieldDefinition.MAIN_FIELD);
	}

	public void setRunningMaximalTolerableDistance(Float runningMaximalTolerableDistance) {
		this.setFieldValue(RUNNING_MAXIMAL_TOLERABLE_DISTANCE, 0, runningMaximalTolerableDistance, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepNeed(Integer sleepNeed) {
		this.setFieldValue(SLEEP_NEED, 0, sleepNeed, FieldDefinition.MAIN_FIELD);
	}

	public void setSleepTime(Long sleepTime) {
		this.setFieldValue(SLEEP_TIME, 0, sleepTime, FieldDefinition.MAIN_FIELD);
	}

	public void setStressBalance(Short stressBalance) {
		this.setFieldValue(STRESS_BALANCE, 0, stressBalance, FieldDefinition.MAIN_FIELD);
	}

	public void setTimeZoneOffset(Short timeZoneOffset) {
		this.setFieldValue(TIME_ZONE_OFFSET, 0, timeZoneOffset, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Uses the same conversion as setPreviousWakeupTime, storing only the seconds of the
	 * GarminTime2.
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	public void setWakeTime(Long wakeTime) {
		this.setFieldValue(WAKE_TIME, 0, wakeTime, FieldDefinition.MAIN_FIELD);
	}

	public void setWeight(Float weight) {
		this.setFieldValue(WEIGHT, 0, weight, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Writes wheelchairUser.value as a Short into the BOOL field, and getWheelchairUser maps it
	 * back with ToggleState.fromValue.
	 */
	public void setWheelchairUser(ToggleState wheelchairUser) {
		this.setFieldValue(WHEELCHAIR_USER, 0, Short.valueOf(wheelchairUser.value), FieldDefinition.MAIN_FIELD);
	}
}
