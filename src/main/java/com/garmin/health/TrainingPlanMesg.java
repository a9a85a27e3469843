/*
 * Represents one training-plan record as a typed wrapper around a generic Message2 whose fields
 * are addressed by number. A static profile lists each field's name, number and BaseType. The
 * no-argument constructor obtains a message from MessageRegistry using the same number 137 the
 * profile uses, while the copy constructor wraps an existing Message2. Every setter and getter
 * then goes through setFieldValue or a getField...Value call with the matching field constant,
 * converting enums and times to and from their stored short or long form.
 */
package com.garmin.health;

public class TrainingPlanMesg extends Message2 {

    /**
     * Each field number here must equal the number given to the matching FieldDefinition in the
     * static block, because the accessors look fields up only by these constants. 254, 252 and 251
     * sit apart from the 0 to 11 run used by the plan's own fields.
     */
    public static final int MESSAGE_INDEX_FIELD = 254;
    public static final int NAME_FIELD = 0;
    public static final int START_DATE_FIELD = 1;
    public static final int END_DATE_FIELD = 2;
    public static final int LAST_WORKOUT_DATE_FIELD = 3;
    public static final int TRAINING_PLAN_TYPE_FIELD = 4;
    public static final int TRAINING_PLAN_DIFFICULTY_FIELD = 5;
    public static final int TRAINING_PLAN_METHOD_FIELD = 6;
    public static final int WEEKS_FIELD = 7;
    public static final int WORKOUT_COUNT_FIELD = 8;
    public static final int GOAL_DESCRIPTION_FIELD = 9;
    public static final int GOAL_CAPABILITY_FIELD = 10;
    public static final int TIME_CREATED_FIELD = 11;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /**
     * Filled once when the class loads, before any instance exists. It holds fifteen field
     * definitions for record number 137, in the order they are added below.
     */
    protected static final Message2 TRAINING_PLAN_PROFILE;

    static {
        // TRAINING_PLAN_PROFILE Fields
        TRAINING_PLAN_PROFILE = new Message2("training_plan", 137);
        // Each FieldDefinition receives the field name, its number (which matches a constant
        // above) and, last, the BaseType for its value. The third argument is 134 for all four
        // date fields, 7 for both string fields, 2 for the three UINT8 fields and checksum, 0 for
        // the three enum fields, 132 for message_index and 13 for pad.
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1.0,
                                0.0, "", false, BaseType.MESSAGE_INDEX));
        TRAINING_PLAN_PROFILE.addField(
                new FieldDefinition("name", 0, 7, 1.0, 0.0, "", false, BaseType.STRING));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("start_date", 1, 134, 1.0, 0.0, "",
                false, BaseType.LOCAL_DATE_TIME));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("end_date", 2, 134, 1.0, 0.0, "",
                false, BaseType.LOCAL_DATE_TIME));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("last_workout_date", 3, 134, 1.0, 0.0,
                "", false, BaseType.LOCAL_DATE_TIME));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("training_plan_type", 4, 0, 1.0, 0.0,
                "", false, BaseType.TRAINING_PLAN_TYPE));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("training_plan_difficulty", 5, 0, 1.0,
                0.0, "", false, BaseType.TRAINING_PLAN_DIFFICULTY));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("training_plan_method", 6, 0, 1.0, 0.0,
                "", false, BaseType.TRAINING_PLAN_METHOD));
        TRAINING_PLAN_PROFILE.addField(
                new FieldDefinition("weeks", 7, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("workout_count", 8, 2, 1.0, 0.0, "",
                false, BaseType.UINT8));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("goal_description", 9, 7, 1.0, 0.0, "",
                false, BaseType.STRING));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("goal_capability", 10, 2, 1.0, 0.0, "",
                false, BaseType.UINT8));
        // time_created uses BaseType.DATE_TIME, whereas start_date, end_date and last_workout_date
        // use LOCAL_DATE_TIME. Only time_created is converted to a GarminTime2 by its getter; the
        // other three stay raw Long values.
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("time_created", 11, 134, 1.0, 0.0, "",
                false, BaseType.DATE_TIME));
        TRAINING_PLAN_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
                BaseType.CHECKSUM));
        TRAINING_PLAN_PROFILE.addField(
                new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public TrainingPlanMesg() {
        // Uses the same number 137 as TRAINING_PLAN_PROFILE, and the two must be changed together
        // so that the profile and new instances describe the same record.
        super(MessageRegistry.createMessage(137));
    }

    public void setMessageIndex(Integer val) {
        setFieldValue(MESSAGE_INDEX_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public void setEndDate(Long val) {
        setFieldValue(END_DATE_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public void setLastWorkoutDate(Long val) {
        setFieldValue(LAST_WORKOUT_DATE_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public void setStartDate(Long val) {
        setFieldValue(START_DATE_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public void setWorkoutCount(Short val) {
        setFieldValue(WORKOUT_COUNT_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Lets any Message2 be read and written through these typed accessors. Nothing in this
     * constructor checks that it is a training-plan record.
     */
    public TrainingPlanMesg(Message2 other) {
        super(other);
    }

    public void setTrainingPlanType(SportType3 val) {
        // val.code is read before storing, so a null val throws NullPointerException. The enum is
        // kept as its short code, which getTrainingPlanType maps back through SportType3.fromCode.
        setFieldValue(TRAINING_PLAN_TYPE_FIELD, 0, Short.valueOf(val.code), FieldDefinition.MAIN_FIELD);
    }

    public void setTimeCreated(GarminTime2 val) {
        // Stores the long seconds value from getSeconds, the same form that getTimeCreated reads
        // and passes to timestampToDateTime. A null val throws NullPointerException.
        setFieldValue(TIME_CREATED_FIELD, 0, val.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setGoalCapability(Short val) {
        setFieldValue(GOAL_CAPABILITY_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public void setWeeks(Short val) {
        setFieldValue(WEEKS_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public void setGoalDescription(String val) {
        setFieldValue(GOAL_DESCRIPTION_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public Short getGoalCapability() {
        return getFieldShortValue(GOAL_CAPABILITY_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setTrainingPlanDifficulty(TrainingPlanDifficulty val) {
        // As with setTrainingPlanType, only the enum's code is stored, and a null val throws
        // before setFieldValue is reached.
        setFieldValue(TRAINING_PLAN_DIFFICULTY_FIELD, 0, Short.valueOf(val.code), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short val) {
        setFieldValue(CHECKSUM_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public void setTrainingPlanMethod(TrainingPlanMethod val) {
        setFieldValue(TRAINING_PLAN_METHOD_FIELD, 0, Short.valueOf(val.code), FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte val) {
        setFieldValue(PAD_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    @Override
    public String getName() {
        return getFieldStringValue(NAME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getEndDate() {
        return getFieldLongValue(END_DATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setName(String val) {
        setFieldValue(NAME_FIELD, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public String getGoalDescription() {
        return getFieldStringValue(GOAL_DESCRIPTION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getLastWorkoutDate() {
        return getFieldLongValue(LAST_WORKOUT_DATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getStartDate() {
        return getFieldLongValue(START_DATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimeCreated() {
        // Reads the raw seconds written by setTimeCreated and converts them back into a
        // GarminTime2.
        return timestampToDateTime(getFieldLongValue(TIME_CREATED_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public TrainingPlanDifficulty getTrainingPlanDifficulty() {
        Short rawValue = getFieldShortValue(TRAINING_PLAN_DIFFICULTY_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // An unset field gives a null raw value, which is returned as null instead of being passed
        // to fromCode.
        if (rawValue == null) {
            return null;
        }
        return TrainingPlanDifficulty.fromCode(rawValue);
    }

    public TrainingPlanMethod getTrainingPlanMethod() {
        Short rawValue = getFieldShortValue(TRAINING_PLAN_METHOD_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // Same null guard as getTrainingPlanDifficulty, so an unset method field reads back as
        // null.
        if (rawValue == null) {
            return null;
        }
        return TrainingPlanMethod.fromCode(rawValue);
    }

    public SportType3 getTrainingPlanType() {
        Short rawValue = getFieldShortValue(TRAINING_PLAN_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // Same null guard again; a stored code is converted to its SportType3 only when present.
        if (rawValue == null) {
            return null;
        }
        return SportType3.fromCode(rawValue);
    }

    public Short getWeeks() {
        return getFieldShortValue(WEEKS_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returned as a Short because the field's BaseType is UINT8, the same type used by weeks and
     * goal_capability.
     */
    public Short getWorkoutCount() {
        return getFieldShortValue(WORKOUT_COUNT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
