package com.garmin.health;

/**
 * ScheduleResult Message
 * 
 */
public class ScheduleResultMessage extends Message2 {

	public static final int FIELD_ACTIVITY_ID           = 0;
	public static final int FIELD_GRADE                 = 1;
	public static final int FIELD_TRAINING_PLAN_INDEX   = 2;
	public static final int FIELD_SCHEDULE_CHECKSUM     = 252;
	public static final int FIELD_SCHEDULE_PAD          = 251;

	/**
	 * Message number 0x10B must match the number passed to MessageRegistry in the default
	 * constructor.
	 */
	protected static final Message2 SCHEDULE_RESULT_TYPE        = new Message2("schedule_result", 0x10B);

	static {
		SCHEDULE_RESULT_TYPE .addField(new FieldDefinition("activity_id", FIELD_ACTIVITY_ID, 0x86, 1.0, 0.0, "", false, 
													BaseType.DATE_TIME));
		SCHEDULE_RESULT_TYPE .addField(new FieldDefinition("grade", FIELD_GRADE, 0x01, 1.0, 0.0, "", false, 
													BaseType.SINT8));
		SCHEDULE_RESULT_TYPE .addField(new FieldDefinition("training_plan_index", FIELD_TRAINING_PLAN_INDEX, 0x84, 1.0, 0.0, "", false, 
													BaseType.MESSAGE_INDEX));
		SCHEDULE_RESULT_TYPE .addField(new FieldDefinition("checksum", FIELD_SCHEDULE_CHECKSUM, 0x02, 1.0, 0.0, "", false, 
													BaseType.CHECKSUM));
		SCHEDULE_RESULT_TYPE .addField(new FieldDefinition("pad", FIELD_SCHEDULE_PAD, 0x0D, 1.0, 0.0, "", false, 
													BaseType.BYTE));
	}

	/**
	 *  Default constructor
	 */
	public ScheduleResultMessage() {
		// Builds from the registered 0x10B definition, which the static block above fills in.
		super(MessageRegistry.createMessage(0x10B));
	}

	/**
	 * Constructor from raw message
	 * 
	 * @param message raw message
	 */
	public ScheduleResultMessage(Message2 message) {
		super(message);
	}

	/**
	 * Set activity_id field
	 * 
	 * @param timestamp field value
	 */
	public void setActivityId(GarminTime2 timestamp) {
		// Stores only whole seconds from the GarminTime2; a null timestamp throws before anything is
		// written.
		setFieldValue(FIELD_ACTIVITY_ID, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get activity_id field
	 * 
	 * @return activity id as timestamp
	 */
	public GarminTime2 getActivityId() {
		// A missing field reaches timestampToDateTime as null.
		Long lval = getFieldLongValue(FIELD_ACTIVITY_ID, 0, FieldDefinition.MAIN_FIELD);
		return timestampToDateTime(lval);
	}


	/**
	 * Get checksum field
	 *
	 * @return Short
	 */
	public Short getChecksum() {
		// Field 252 is the checksum and 251 is the pad, matching the FIELD_ constants above.
		return getFieldShortValue(FIELD_SCHEDULE_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set checksum field
	 *
	 * @param value field value
	 */
	public void setChecksum(Short value) {
		setFieldValue(FIELD_SCHEDULE_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
     * Get grade field
     *
     * @return Byte
     */
    public Byte getGrade() {
        return getFieldByteValue(FIELD_GRADE, 0, FieldDefinition.MAIN_FIELD);
    }
       
    /**
     * Set grade field
     *
     * @param value field value
     */
    public void setGrade(Byte value) {
        setFieldValue(FIELD_GRADE, 0, value, FieldDefinition.MAIN_FIELD);
    }

	/**
	 * Get pad field
	 *
	 * @return Byte
	 */
	public Byte getPad() {
		return getFieldByteValue(FIELD_SCHEDULE_PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set pad field
	 *
	 * @param value field value
	 */
	public void setPad(Byte value) {
		setFieldValue(FIELD_SCHEDULE_PAD, 0, value, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get training_plan_index field
	 *
	 * @return Integer
	 */
	public Integer getTrainingPlanIndex() {
		return getFieldIntegerValue(FIELD_TRAINING_PLAN_INDEX, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set training_plan_index field
	 *
	 * @param value field value
	 */
	public void setTrainingPlanIndex(Integer value) {
		setFieldValue(FIELD_TRAINING_PLAN_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
	}
}
