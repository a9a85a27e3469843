/*
 * Builds the field table for message 198 and wraps a Message2 with typed getters and setters, one
 * pair per registered field. The static block fills the shared TRUE_UP table once, at class load,
 * with 44 fields keyed by the numeric constants declared first. Each constant pairs a name, a
 * number, further numeric arguments, units and a BaseType. A new instance comes either from
 * MessageRegistry.createMessage(198) or from a Message2 the caller passes in. Every accessor then
 * hands its constant to the inherited getField...Value or setFieldValue methods, so data moves
 * only through those calls.
 */
package com.garmin.health;

/**
 * Typed view over the message with global number 198. Field numbers are the constants below, and
 * TRUE_UP describes each field's wire layout. Every accessor works on array index 0 with sub-field
 * MAIN_FIELD.
 */
public class TrueUpMesg extends com.garmin.health.Message2 {
    /**
     * Field numbers 0 through 39 form an unbroken run. The four at 251 to 254 sit apart from it,
     * and UiResponseMesg uses the same 251 for pad and 252 for checksum.
     */
    public static final int DAILY_STEP_GOAL_ACHIEVED = 17;

    public static final int DAILY_FLOORS_CLIMBED_GOAL_ACHIEVED = 18;

    public static final int CURRENT_DAILY_STEP_GOAL_STREAK = 19;

    public static final int CURRENT_DAILY_FLOORS_CLIMBED_STREAK = 20;

    public static final int BODY_BATTERY = 21;

    public static final int BODY_BATTERY_CHARGED = 22;

    public static final int BODY_BATTERY_DRAINED = 23;

    public static final int BODY_BATTERY_MAX = 24;

    public static final int BODY_BATTERY_START = 25;

    public static final int PUSHES = 26;

    public static final int CURRENT_DAILY_PUSHES_GOAL_STREAK = 27;

    public static final int DAILY_PUSHES_GOAL_ACHIEVED = 28;

    public static final int PUSHES_DISTANCE = 29;

    public static final int STRESS_LEVEL_VALUE = 30;

    public static final int AVERAGE_STRESS_INTENSITY = 31;

    public static final int STRESS_OVERALL = 32;

    public static final int STRESS_REST_DURATION_S = 33;

    public static final int STRESS_LOW_DURATION_S = 34;

    public static final int STRESS_MEDIUM_DURATION_S = 35;

    public static final int STRESS_HIGH_DURATION_S = 36;

    public static final int BODY_BATTERY_LEVEL = 37;

    public static final int BODY_BATTERY_DYNAMIC_FEEDBACK_SHORT = 38;

    public static final int BODY_BATTERY_DYNAMIC_FEEDBACK_LONG = 39;

    /**
     * These four constants are declared out of numeric order, and the static block also registers
     * 254 and 253 first. Accessors always name a field by its constant, never by position, so
     * reordering these declarations changes nothing.
     */
    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    public static final int MESSAGE_INDEX = 254;

    public static final int TIMESTAMP = 253;

    public static final int SNAPSHOT_TIME = 0;

    public static final int CALORIES = 1;

    public static final int DISTANCE = 2;

    public static final int STEPS = 3;

    public static final int ACTIVE_CALORIES = 4;

    public static final int CALORIES_IN = 5;

    public static final int ASCENT = 6;

    public static final int DESCENT = 7;

    public static final int MODERATE_ACTIVITY_MINUTES = 8;

    public static final int VIGOROUS_ACTIVITY_MINUTES = 9;

    public static final int BMR_CALORIES = 10;

    public static final int LOCAL_SNAPSHOT_TIME = 11;

    public static final int MODERATE_WEEKLY_ACTIVITY_MINUTES = 12;

    public static final int VIGOROUS_WEEKLY_ACTIVITY_MINUTES = 13;

    public static final int CURRENT_DAY_RESTING_HEART_RATE_TIMESTAMP = 14;

    public static final int RESTING_HEART_RATE = 15;

    public static final int CURRENT_DAY_RESTING_HEART_RATE = 16;

    /**
     * One table serves every instance. The reference is final and cannot be reassigned, but its
     * fields are added through addField inside the static block below.
     */
    protected static final com.garmin.health.Message2 TRUE_UP;

    static {
        // The 198 here is the same number the no-argument constructor passes to
        // MessageRegistry.createMessage. Changing one without the other would make the table and
        // fresh instances name different message numbers.
        TRUE_UP = new Message2("true_up", 198);

        // MESSAGE_INDEX is UINT16-sized at the Java level, and getMessageIndex returns it as an
        // Integer like the other 132-argument fields.
        TRUE_UP.addField(new FieldDefinition("message_index", TrueUpMesg.MESSAGE_INDEX, 132, 1d, 0d,
                                             "", false, BaseType.MESSAGE_INDEX));

        // TIMESTAMP is one of four DATE_TIME fields. Their getters convert a Long through
        // timestampToDateTime, and their setters store getSeconds() of a GarminTime2.
        TRUE_UP.addField(new FieldDefinition("timestamp", TrueUpMesg.TIMESTAMP, 134, 1d, 0d,
                                             "s", false, BaseType.DATE_TIME));

        // Every DATE_TIME field here passes 134 as its third argument, the same number the UINT32
        // fields pass.
        TRUE_UP.addField(new FieldDefinition("snapshot_time", TrueUpMesg.SNAPSHOT_TIME, 134, 1d, 0d,
                                             "s", false, BaseType.DATE_TIME));

        TRUE_UP.addField(new FieldDefinition("calories", TrueUpMesg.CALORIES, 132, 1d, 0d,
                                             "kcal", false, BaseType.UINT16));

        // DISTANCE, PUSHES_DISTANCE, ASCENT and DESCENT are the only fields whose fourth argument
        // is not 1d. They are also the only ones read and written as Float; every other numeric
        // field uses a whole-number wrapper.
        TRUE_UP.addField(new FieldDefinition("distance", TrueUpMesg.DISTANCE, 134, 100d, 0d,
                                             "m", false, BaseType.UINT32));

        // STEPS is UINT32, so it is read back as a Long. Its largest value, 4294967295, is beyond
        // the Integer maximum of 2147483647.
        TRUE_UP.addField(new FieldDefinition("steps", TrueUpMesg.STEPS, 134, 1d, 0d,
                                             "steps", false, BaseType.UINT32));

        TRUE_UP.addField(new FieldDefinition("active_calories", TrueUpMesg.ACTIVE_CALORIES, 132, 1d, 0d,
                                             "kcal", false, BaseType.UINT16));

        TRUE_UP.addField(new FieldDefinition("calories_in", TrueUpMesg.CALORIES_IN, 132, 1d, 0d,
                                             "kcal", false, BaseType.UINT16));

        // ASCENT and DESCENT share the fourth argument 1000d, while the two distance fields use
        // 100d.
        TRUE_UP.addField(new FieldDefinition("ascent", TrueUpMesg.ASCENT, 134, 1000d, 0d,
                                             "m", false, BaseType.UINT32));

        TRUE_UP.addField(new FieldDefinition("descent", TrueUpMesg.DESCENT, 134, 1000d, 0d,
                                             "m", false, BaseType.UINT32));

        TRUE_UP.addField(new FieldDefinition("moderate_activity_minutes", TrueUpMesg.MODERATE_ACTIVITY_MINUTES, 132, 1d, 0d,
                                             "minutes", false, BaseType.UINT16));

        TRUE_UP.addField(new FieldDefinition("vigorous_activity_minutes", TrueUpMesg.VIGOROUS_ACTIVITY_MINUTES, 132, 1d, 0d,
                                             "minutes", false, BaseType.UINT16));

        TRUE_UP.addField(new FieldDefinition("bmr_calories", TrueUpMesg.BMR_CALORIES, 132, 1d, 0d,
                                             "kcal", false, BaseType.UINT16));

        // Unlike the other three DATE_TIME fields, local_snapshot_time has empty units.
        TRUE_UP.addField(new FieldDefinition("local_snapshot_time", TrueUpMesg.LOCAL_SNAPSHOT_TIME, 134, 1d, 0d,
                                             "", false, BaseType.DATE_TIME));

        TRUE_UP.addField(new FieldDefinition("moderate_weekly_activity_minutes", TrueUpMesg.MODERATE_WEEKLY_ACTIVITY_MINUTES, 132, 1d, 0d,
                                             "minutes", false, BaseType.UINT16));

        TRUE_UP.addField(new FieldDefinition("vigorous_weekly_activity_minutes", TrueUpMesg.VIGOROUS_WEEKLY_ACTIVITY_MINUTES, 132, 1d, 0d,
                                             "minutes", false, BaseType.UINT16));

        TRUE_UP.addField(new FieldDefinition("current_day_resting_heart_rate_timestamp", TrueUpMesg.CURRENT_DAY_RESTING_HEART_RATE_TIMESTAMP, 134, 1d, 0d,
                                             "s", false, BaseType.DATE_TIME));

        // UINT8 fields are read as Short because their range of 0 to 255 overflows Byte. For
        // example, a stored 200 would come back as -56 through Byte.
        TRUE_UP.addField(new FieldDefinition("resting_heart_rate", TrueUpMesg.RESTING_HEART_RATE, 2, 1d, 0d,
                                             "bpm", false, BaseType.UINT8));

        TRUE_UP.addField(new FieldDefinition("current_day_resting_heart_rate", TrueUpMesg.CURRENT_DAY_RESTING_HEART_RATE, 2, 1d, 0d,
                                             "bpm", false, BaseType.UINT8));

        // The three BOOL fields use 0 as their third argument, as does body_battery_level. Their
        // getters return DisplayMode, not Boolean.
        TRUE_UP.addField(new FieldDefinition("daily_step_goal_achieved", TrueUpMesg.DAILY_STEP_GOAL_ACHIEVED, 0, 1d, 0d,
                                             "", false, BaseType.BOOL));

        TRUE_UP.addField(new FieldDefinition("daily_floors_climbed_goal_achieved", TrueUpMesg.DAILY_FLOORS_CLIMBED_GOAL_ACHIEVED, 0, 1d, 0d,
                                             "", false, BaseType.BOOL));

        TRUE_UP.addField(new FieldDefinition("current_daily_step_goal_streak", TrueUpMesg.CURRENT_DAILY_STEP_GOAL_STREAK, 132, 1d, 0d,
                                             "", false, BaseType.UINT16));

        TRUE_UP.addField(new FieldDefinition("current_daily_floors_climbed_streak", TrueUpMesg.CURRENT_DAILY_FLOORS_CLIMBED_STREAK, 132, 1d, 0d,
                                             "", false, BaseType.UINT16));

        // The five body_battery UINT8 fields share the third argument 2 with the UINT8 heart-rate
        // fields and with checksum.
        TRUE_UP.addField(new FieldDefinition("body_battery", TrueUpMesg.BODY_BATTERY, 2, 1d, 0d,
                                             "", false, BaseType.UINT8));

        TRUE_UP.addField(new FieldDefinition("body_battery_charged", TrueUpMesg.BODY_BATTERY_CHARGED, 2, 1d, 0d,
                                             "", false, BaseType.UINT8));

        TRUE_UP.addField(new FieldDefinition("body_battery_drained", TrueUpMesg.BODY_BATTERY_DRAINED, 2, 1d, 0d,
                                             "", false, BaseType.UINT8));

        TRUE_UP.addField(new FieldDefinition("body_battery_max", TrueUpMesg.BODY_BATTERY_MAX, 2, 1d, 0d,
                                             "", false, BaseType.UINT8));

        TRUE_UP.addField(new FieldDefinition("body_battery_start", TrueUpMesg.BODY_BATTERY_START, 2, 1d, 0d,
                                             "", false, BaseType.UINT8));

        TRUE_UP.addField(new FieldDefinition("pushes", TrueUpMesg.PUSHES, 134, 1d, 0d,
                                             "", false, BaseType.UINT32));

        TRUE_UP.addField(new FieldDefinition("current_daily_pushes_goal_streak", TrueUpMesg.CURRENT_DAILY_PUSHES_GOAL_STREAK, 132, 1d, 0d,
                                             "", false, BaseType.UINT16));

        TRUE_UP.addField(new FieldDefinition("daily_pushes_goal_achieved", TrueUpMesg.DAILY_PUSHES_GOAL_ACHIEVED, 0, 1d, 0d,
                                             "", false, BaseType.BOOL));

        TRUE_UP.addField(new FieldDefinition("pushes_distance", TrueUpMesg.PUSHES_DISTANCE, 134, 100d, 0d,
                                             "m", false, BaseType.UINT32));

        // STRESS_LEVEL_VALUE and STRESS_OVERALL are the only signed 16-bit fields. Short covers
        // their full range of -32768 to 32767.
        TRUE_UP.addField(new FieldDefinition("stress_level_value", TrueUpMesg.STRESS_LEVEL_VALUE, 131, 1d, 0d,
                                             "", false, BaseType.SINT16));

        // AVERAGE_STRESS_INTENSITY is the one SINT8 field, so Byte exactly matches its range of
        // -128 to 127.
        TRUE_UP.addField(new FieldDefinition("average_stress_intensity", TrueUpMesg.AVERAGE_STRESS_INTENSITY, 1, 1d, 0d,
                                             "", false, BaseType.SINT8));

        TRUE_UP.addField(new FieldDefinition("stress_overall", TrueUpMesg.STRESS_OVERALL, 131, 1d, 0d,
                                             "", false, BaseType.SINT16));

        // The four stress duration fields are UINT32 with empty units and are read as Long.
        TRUE_UP.addField(new FieldDefinition("stress_rest_duration_s", TrueUpMesg.STRESS_REST_DURATION_S, 134, 1d, 0d,
                                             "", false, BaseType.UINT32));

        TRUE_UP.addField(new FieldDefinition("stress_low_duration_s", TrueUpMesg.STRESS_LOW_DURATION_S, 134, 1d, 0d,
                                             "", false, BaseType.UINT32));

        TRUE_UP.addField(new FieldDefinition("stress_medium_duration_s", TrueUpMesg.STRESS_MEDIUM_DURATION_S, 134, 1d, 0d,
                                             "", false, BaseType.UINT32));

        TRUE_UP.addField(new FieldDefinition("stress_high_duration_s", TrueUpMesg.STRESS_HIGH_DURATION_S, 134, 1d, 0d,
                                             "", false, BaseType.UINT32));

        // This field has a BaseType of its own and is exposed through SeverityLevel, not a number.
        TRUE_UP.addField(new FieldDefinition("body_battery_level", TrueUpMesg.BODY_BATTERY_LEVEL, 0, 1d, 0d,
                                             "", false, BaseType.BODY_BATTERY_LEVEL));

        // Both dynamic feedback fields pass 132 like the UINT16 fields, and their accessors use
        // Integer.
        TRUE_UP.addField(new FieldDefinition("body_battery_dynamic_feedback_short", TrueUpMesg.BODY_BATTERY_DYNAMIC_FEEDBACK_SHORT, 132, 1d, 0d,
                                             "", false, BaseType.BODY_BATTERY_DYNAMIC_FEEDBACK_SHORT));

        TRUE_UP.addField(new FieldDefinition("body_battery_dynamic_feedback_long", TrueUpMesg.BODY_BATTERY_DYNAMIC_FEEDBACK_LONG, 132, 1d, 0d,
                                             "", false, BaseType.BODY_BATTERY_DYNAMIC_FEEDBACK_LONG));

        // Checksum and pad are registered last. They use their own BaseTypes and are exposed as
        // Short and Byte respectively.
        TRUE_UP.addField(new FieldDefinition("checksum", TrueUpMesg.CHECKSUM, 2, 1d, 0d,
                                             "", false, BaseType.CHECKSUM));

        TRUE_UP.addField(new FieldDefinition("pad", TrueUpMesg.PAD, 13, 1d, 0d,
                                             "", false, BaseType.BYTE));
    }

    /**
     * Builds the instance from MessageRegistry.createMessage(198), not from TRUE_UP directly. The
     * 198 keeps the two tied to one message number.
     */
    public TrueUpMesg() {
        super(MessageRegistry.createMessage(198));
    }

    /**
     * Wraps a Message2 the caller already holds. The getters then report whatever values that
     * message carries for these field numbers.
     */
    public TrueUpMesg(com.garmin.health.Message2 mesg) {
        super(mesg);
    }

    /**
     * UINT16 fields come back as Integer, which holds their full range of 0 to 65535. Short would
     * turn 40000 into a negative number.
     */
    public Integer getCurrentDailyPushesGoalStreak() {
        return getFieldIntegerValue(TrueUpMesg.CURRENT_DAILY_PUSHES_GOAL_STREAK, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getCurrentDailyStepGoalStreak() {
        return getFieldIntegerValue(TrueUpMesg.CURRENT_DAILY_STEP_GOAL_STREAK, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the UINT8 field as Short. Callers get null-able values, so they should check for
     * null before unboxing.
     */
    public Short getCurrentDayRestingHeartRate() {
        return getFieldShortValue(TrueUpMesg.CURRENT_DAY_RESTING_HEART_RATE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Pairs with setCurrentDayRestingHeartRateTimestamp, which stores only getSeconds() of its
     * argument. A value written and read back therefore keeps whole seconds only.
     */
    public GarminTime2 getCurrentDayRestingHeartRateTimestamp() {
        // The raw value is whole seconds, and toDateTime turns it into a GarminTime2.
        return timestampToDateTime(getFieldLongValue(TrueUpMesg.CURRENT_DAY_RESTING_HEART_RATE_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Reads the raw value as Short and returns null when the field yields none, so
     * DisplayMode.fromValue is never called with null.
     */
    public DisplayMode getDailyFloorsClimbedGoalAchieved() {
        Short localNumber = getFieldShortValue(TrueUpMesg.DAILY_FLOORS_CLIMBED_GOAL_ACHIEVED, 0, FieldDefinition.MAIN_FIELD);

        if (localNumber == null) {
            return null;
        }

        return DisplayMode.fromValue(localNumber);
    }

    /**
     * Uses the same null-then-fromValue pattern as getDailyFloorsClimbedGoalAchieved, applied to
     * field 28.
     */
    public DisplayMode getDailyPushesGoalAchieved() {
        Short localNumber = getFieldShortValue(TrueUpMesg.DAILY_PUSHES_GOAL_ACHIEVED, 0, FieldDefinition.MAIN_FIELD);

        if (localNumber == null) {
            return null;
        }

        return DisplayMode.fromValue(localNumber);
    }

    /**
     * Uses the same null-then-fromValue pattern, applied to field 17.
     */
    public DisplayMode getDailyStepGoalAchieved() {
        Short localNumber = getFieldShortValue(TrueUpMesg.DAILY_STEP_GOAL_ACHIEVED, 0, FieldDefinition.MAIN_FIELD);

        if (localNumber == null) {
            return null;
        }

        return DisplayMode.fromValue(localNumber);
    }

    /**
     * Returns Float, the same type setDescent takes, so a value read here can be passed straight
     * back.
     */
    public Float getDescent() {
        return getFieldFloatValue(TrueUpMesg.DESCENT, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getDistance() {
        return getFieldFloatValue(TrueUpMesg.DISTANCE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Converts the stored Long with timestampToDateTime, the same path getTimestamp and
     * getSnapshotTime use.
     */
    public GarminTime2 getLocalSnapshotTime() {
        return timestampToDateTime(getFieldLongValue(TrueUpMesg.LOCAL_SNAPSHOT_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * MESSAGE_INDEX is field 254 and is read as Integer, like the UINT16 fields.
     */
    public Integer getMessageIndex() {
        return getFieldIntegerValue(TrueUpMesg.MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getModerateActivityMinutes() {
        return getFieldIntegerValue(TrueUpMesg.MODERATE_ACTIVITY_MINUTES, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getModerateWeeklyActivityMinutes() {
        return getFieldIntegerValue(TrueUpMesg.MODERATE_WEEKLY_ACTIVITY_MINUTES, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * PAD is the only BYTE-typed field, and Byte returns it without widening.
     */
    public Byte getPad() {
        return getFieldByteValue(TrueUpMesg.PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * UINT32 counts such as pushes are read as Long so values above 2147483647 stay positive.
     */
    public Long getPushes() {
        return getFieldLongValue(TrueUpMesg.PUSHES, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Like getDistance, this returns Float for a field registered with 100d as its fourth
     * argument.
     */
    public Float getPushesDistance() {
        return getFieldFloatValue(TrueUpMesg.PUSHES_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getRestingHeartRate() {
        return getFieldShortValue(TrueUpMesg.RESTING_HEART_RATE, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getSnapshotTime() {
        return timestampToDateTime(getFieldLongValue(TrueUpMesg.SNAPSHOT_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getSteps() {
        return getFieldLongValue(TrueUpMesg.STEPS, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getStressHighDurationS() {
        return getFieldLongValue(TrueUpMesg.STRESS_HIGH_DURATION_S, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Short is signed here, matching the SINT16 BaseType, so negative stored values come back
     * negative.
     */
    public Short getStressLevelValue() {
        return getFieldShortValue(TrueUpMesg.STRESS_LEVEL_VALUE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getStressLowDurationS() {
        return getFieldLongValue(TrueUpMesg.STRESS_LOW_DURATION_S, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getStressMediumDurationS() {
        return getFieldLongValue(TrueUpMesg.STRESS_MEDIUM_DURATION_S, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getStressOverall() {
        return getFieldShortValue(TrueUpMesg.STRESS_OVERALL, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getStressRestDurationS() {
        return getFieldLongValue(TrueUpMesg.STRESS_REST_DURATION_S, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * TIMESTAMP is field 253. Its setter keeps whole seconds only, so a round trip through
     * setTimestamp drops any finer part.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TrueUpMesg.TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getVigorousActivityMinutes() {
        return getFieldIntegerValue(TrueUpMesg.VIGOROUS_ACTIVITY_MINUTES, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getVigorousWeeklyActivityMinutes() {
        return getFieldIntegerValue(TrueUpMesg.VIGOROUS_WEEKLY_ACTIVITY_MINUTES, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Byte is signed, matching SINT8, so the full range of -128 to 127 is returned as-is.
     */
    public Byte getAverageStressIntensity() {
        return getFieldByteValue(TrueUpMesg.AVERAGE_STRESS_INTENSITY, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getActiveCalories() {
        return getFieldIntegerValue(TrueUpMesg.ACTIVE_CALORIES, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getAscent() {
        return getFieldFloatValue(TrueUpMesg.ASCENT, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getBmrCalories() {
        return getFieldIntegerValue(TrueUpMesg.BMR_CALORIES, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getBodyBattery() {
        return getFieldShortValue(TrueUpMesg.BODY_BATTERY, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getBodyBatteryCharged() {
        return getFieldShortValue(TrueUpMesg.BODY_BATTERY_CHARGED, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getBodyBatteryDrained() {
        return getFieldShortValue(TrueUpMesg.BODY_BATTERY_DRAINED, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Integer matches the 132-argument registration this field shares with the UINT16 fields.
     */
    public Integer getBodyBatteryDynamicFeedbackLong() {
        return getFieldIntegerValue(TrueUpMesg.BODY_BATTERY_DYNAMIC_FEEDBACK_LONG, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getBodyBatteryDynamicFeedbackShort() {
        return getFieldIntegerValue(TrueUpMesg.BODY_BATTERY_DYNAMIC_FEEDBACK_SHORT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Follows the enum getter pattern but maps through SeverityLevel. A missing value gives null
     * before fromValue is reached.
     */
    public SeverityLevel getBodyBatteryLevel() {
        Short localNumber = getFieldShortValue(TrueUpMesg.BODY_BATTERY_LEVEL, 0, FieldDefinition.MAIN_FIELD);

        if (localNumber == null) {
            return null;
        }

        return SeverityLevel.fromValue(localNumber);
    }

    public Short getBodyBatteryMax() {
        return getFieldShortValue(TrueUpMesg.BODY_BATTERY_MAX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getBodyBatteryStart() {
        return getFieldShortValue(TrueUpMesg.BODY_BATTERY_START, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getCalories() {
        return getFieldIntegerValue(TrueUpMesg.CALORIES, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getCaloriesIn() {
        return getFieldIntegerValue(TrueUpMesg.CALORIES_IN, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The checksum is exposed as Short, the same width used for the UINT8 fields.
     */
    public Short getChecksum() {
        return getFieldShortValue(TrueUpMesg.CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getCurrentDailyFloorsClimbedStreak() {
        return getFieldIntegerValue(TrueUpMesg.CURRENT_DAILY_FLOORS_CLIMBED_STREAK, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setTimestamp(GarminTime2 timestamp) {
        // Only whole seconds are stored, so any finer precision in the GarminTime2 is lost. A null
        // timestamp throws NullPointerException at getSeconds.
        setFieldValue(TrueUpMesg.TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Hands the Float to setFieldValue as given. This is the same type getDescent returns.
     */
    public void setDescent(Float descent) {
        setFieldValue(TrueUpMesg.DESCENT, 0, descent, FieldDefinition.MAIN_FIELD);
    }

    public void setDistance(Float distance) {
        setFieldValue(TrueUpMesg.DISTANCE, 0, distance, FieldDefinition.MAIN_FIELD);
    }

    /**
     * getSeconds is evaluated before setFieldValue runs, so a null argument throws
     * NullPointerException and leaves the stored field as it was.
     */
    public void setSnapshotTime(GarminTime2 snapshotTime) {
        setFieldValue(TrueUpMesg.SNAPSHOT_TIME, 0, snapshotTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The Integer parameter can hold values above 65535, the UINT16 ceiling, and this method does
     * not check for that.
     */
    public void setCalories(Integer calories) {
        setFieldValue(TrueUpMesg.CALORIES, 0, calories, FieldDefinition.MAIN_FIELD);
    }

    public void setCaloriesIn(Integer caloriesIn) {
        setFieldValue(TrueUpMesg.CALORIES_IN, 0, caloriesIn, FieldDefinition.MAIN_FIELD);
    }

    public void setCurrentDailyFloorsClimbedStreak(Integer currentDailyFloorsClimbedStreak) {
        setFieldValue(TrueUpMesg.CURRENT_DAILY_FLOORS_CLIMBED_STREAK, 0, currentDailyFloorsClimbedStreak, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Short can hold values outside 0 to 255, and this setter passes them on without checking.
     */
    public void setCurrentDayRestingHeartRate(Short currentDayRestingHeartRate) {
        setFieldValue(TrueUpMesg.CURRENT_DAY_RESTING_HEART_RATE, 0, currentDayRestingHeartRate, FieldDefinition.MAIN_FIELD);
    }

    public void setRestingHeartRate(Short restingHeartRate) {
        setFieldValue(TrueUpMesg.RESTING_HEART_RATE, 0, restingHeartRate, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer messageIndex) {
        setFieldValue(TrueUpMesg.MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setVigorousActivityMinutes(Integer vigorousActivityMinutes) {
        setFieldValue(TrueUpMesg.VIGOROUS_ACTIVITY_MINUTES, 0, vigorousActivityMinutes, FieldDefinition.MAIN_FIELD);
    }

    public void setActiveCalories(Integer activeCalories) {
        setFieldValue(TrueUpMesg.ACTIVE_CALORIES, 0, activeCalories, FieldDefinition.MAIN_FIELD);
    }

    public void setBmrCalories(Integer bmrCalories) {
        setFieldValue(TrueUpMesg.BMR_CALORIES, 0, bmrCalories, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Long matches getSteps, so a value read from one instance can be set on another unchanged.
     */
    public void setSteps(Long steps) {
        setFieldValue(TrueUpMesg.STEPS, 0, steps, FieldDefinition.MAIN_FIELD);
    }

    public void setBodyBatteryDrained(Short bodyBatteryDrained) {
        setFieldValue(TrueUpMesg.BODY_BATTERY_DRAINED, 0, bodyBatteryDrained, FieldDefinition.MAIN_FIELD);
    }

    public void setBodyBatteryMax(Short bodyBatteryMax) {
        setFieldValue(TrueUpMesg.BODY_BATTERY_MAX, 0, bodyBatteryMax, FieldDefinition.MAIN_FIELD);
    }

    public void setBodyBatteryStart(Short bodyBatteryStart) {
        setFieldValue(TrueUpMesg.BODY_BATTERY_START, 0, bodyBatteryStart, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The parameter name drops the _S suffix the method and constant carry. Only the value is
     * passed on.
     */
    public void setStressRestDurationS(Long stressRestDuration) {
        setFieldValue(TrueUpMesg.STRESS_REST_DURATION_S, 0, stressRestDuration, FieldDefinition.MAIN_FIELD);
    }

    public void setCurrentDailyPushesGoalStreak(Integer currentDailyPushesGoalStreak) {
        setFieldValue(TrueUpMesg.CURRENT_DAILY_PUSHES_GOAL_STREAK, 0, currentDailyPushesGoalStreak, FieldDefinition.MAIN_FIELD);
    }

    public void setCurrentDailyStepGoalStreak(Integer currentDailyStepGoalStreak) {
        setFieldValue(TrueUpMesg.CURRENT_DAILY_STEP_GOAL_STREAK, 0, currentDailyStepGoalStreak, FieldDefinition.MAIN_FIELD);
    }

    public void setStressLevelValue(Short stressLevelValue) {
        setFieldValue(TrueUpMesg.STRESS_LEVEL_VALUE, 0, stressLevelValue, FieldDefinition.MAIN_FIELD);
    }

    public void setModerateActivityMinutes(Integer moderateActivityMinutes) {
        setFieldValue(TrueUpMesg.MODERATE_ACTIVITY_MINUTES, 0, moderateActivityMinutes, FieldDefinition.MAIN_FIELD);
    }

    public void setModerateWeeklyActivityMinutes(Integer moderateWeeklyActivityMinutes) {
        setFieldValue(TrueUpMesg.MODERATE_WEEKLY_ACTIVITY_MINUTES, 0, moderateWeeklyActivityMinutes, FieldDefinition.MAIN_FIELD);
    }

    public void setVigorousWeeklyActivityMinutes(Integer vigorousWeeklyActivityMinutes) {
        setFieldValue(TrueUpMesg.VIGOROUS_WEEKLY_ACTIVITY_MINUTES, 0, vigorousWeeklyActivityMinutes, FieldDefinition.MAIN_FIELD);
    }

    public void setAscent(Float ascent) {
        setFieldValue(TrueUpMesg.ASCENT, 0, ascent, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The seconds are taken from the argument before setFieldValue is called. A null argument
     * throws NullPointerException without touching the field.
     */
    public void setCurrentDayRestingHeartRateTimestamp(GarminTime2 currentDayRestingHeartRateTimestamp) {
        setFieldValue(TrueUpMesg.CURRENT_DAY_RESTING_HEART_RATE_TIMESTAMP, 0, currentDayRestingHeartRateTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores getSeconds() just as setSnapshotTime does, so reading it back through
     * getLocalSnapshotTime yields whole seconds.
     */
    public void setLocalSnapshotTime(GarminTime2 localSnapshotTime) {
        setFieldValue(TrueUpMesg.LOCAL_SNAPSHOT_TIME, 0, localSnapshotTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setPushesDistance(Float pushesDistance) {
        setFieldValue(TrueUpMesg.PUSHES_DISTANCE, 0, pushesDistance, FieldDefinition.MAIN_FIELD);
    }

    public void setStressLowDurationS(Long stressLowDuration) {
        setFieldValue(TrueUpMesg.STRESS_LOW_DURATION_S, 0, stressLowDuration, FieldDefinition.MAIN_FIELD);
    }

    public void setStressMediumDurationS(Long stressMediumDuration) {
        setFieldValue(TrueUpMesg.STRESS_MEDIUM_DURATION_S, 0, stressMediumDuration, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the checksum field like any other value. Nothing here computes it from the other
     * fields.
     */
    public void setChecksum(Short checksum) {
        setFieldValue(TrueUpMesg.CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setStressOverall(Short stressOverall) {
        setFieldValue(TrueUpMesg.STRESS_OVERALL, 0, stressOverall, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the enum's value field, the number that getDailyFloorsClimbedGoalAchieved later
     * passes to DisplayMode.fromValue. Dereferencing value makes a null argument throw
     * NullPointerException.
     */
    public void setDailyFloorsClimbedGoalAchieved(DisplayMode dailyFloorsClimbedGoalAchieved) {
        setFieldValue(TrueUpMesg.DAILY_FLOORS_CLIMBED_GOAL_ACHIEVED, 0, dailyFloorsClimbedGoalAchieved.value, FieldDefinition.MAIN_FIELD);
    }

    public void setBodyBattery(Short bodyBattery) {
        setFieldValue(TrueUpMesg.BODY_BATTERY, 0, bodyBattery, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores dailyStepGoalAchieved.value. A null argument throws NullPointerException before
     * setFieldValue is reached.
     */
    public void setDailyStepGoalAchieved(DisplayMode dailyStepGoalAchieved) {
        setFieldValue(TrueUpMesg.DAILY_STEP_GOAL_ACHIEVED, 0, dailyStepGoalAchieved.value, FieldDefinition.MAIN_FIELD);
    }

    public void setStressHighDurationS(Long stressHighDuration) {
        setFieldValue(TrueUpMesg.STRESS_HIGH_DURATION_S, 0, stressHighDuration, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Byte keeps the signed SINT8 range, so negative values pass through as the getter will report
     * them.
     */
    public void setAverageStressIntensity(Byte averageStressIntensity) {
        setFieldValue(TrueUpMesg.AVERAGE_STRESS_INTENSITY, 0, averageStressIntensity, FieldDefinition.MAIN_FIELD);
    }

    public void setPushes(Long pushes) {
        setFieldValue(TrueUpMesg.PUSHES, 0, pushes, FieldDefinition.MAIN_FIELD);
    }

    public void setBodyBatteryCharged(Short bodyBatteryCharged) {
        setFieldValue(TrueUpMesg.BODY_BATTERY_CHARGED, 0, bodyBatteryCharged, FieldDefinition.MAIN_FIELD);
    }

    public void setBodyBatteryDynamicFeedbackShort(Integer bodyBatteryDynamicFeedbackShort) {
        setFieldValue(TrueUpMesg.BODY_BATTERY_DYNAMIC_FEEDBACK_SHORT, 0, bodyBatteryDynamicFeedbackShort, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the SeverityLevel's value, the inverse of the fromValue call in getBodyBatteryLevel.
     * A null argument fails on the dereference.
     */
    public void setBodyBatteryLevel(SeverityLevel bodyBatteryLevel) {
        setFieldValue(TrueUpMesg.BODY_BATTERY_LEVEL, 0, bodyBatteryLevel.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Same enum-to-value write as the other goal-achieved setters, applied to field 28.
     */
    public void setDailyPushesGoalAchieved(DisplayMode dailyPushesGoalAchieved) {
        setFieldValue(TrueUpMesg.DAILY_PUSHES_GOAL_ACHIEVED, 0, dailyPushesGoalAchieved.value, FieldDefinition.MAIN_FIELD);
    }

    public void setBodyBatteryDynamicFeedbackLong(Integer bodyBatteryDynamicFeedbackLong) {
        setFieldValue(TrueUpMesg.BODY_BATTERY_DYNAMIC_FEEDBACK_LONG, 0, bodyBatteryDynamicFeedbackLong, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes field 251 at index 0. getPad reads the same slot back as Byte.
     */
    public void setPad(Byte pad) {
        setFieldValue(TrueUpMesg.PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
