package com.garmin.health;

/** Message holding body battery dynamic feedback data. */
public class BodyBatteryDynamicFeedbackMessage extends Message2 {

    /** Field number of the timestamp. */
    public static final int TIMESTAMP = 253;
    
    /** Field number of the physical activity duration. */
    public static final int PHYSICAL_ACTIVITY_DURATION = 0;
    
    /** Field number of the body battery level. */
    public static final int BODY_BATTERY_LEVEL = 1;
    
    /** Field number of the average stress level. */
    public static final int AVERAGE_STRESS_LEVEL = 2;
    
    /** Field number of whether the device was on more than 50 percent after wakeup. */
    public static final int DEVICE_ON_MORE_THAN_50_PERCENT = 3;
    
    /** Field number of whether there was RSI data 50 percent or more after wakeup. */
    public static final int RSI_DATA_50_PERCENT_OR_MORE = 4;
    
    /** Field number of the dynamic feedback type. */
    public static final int DYNAMIC_FEEDBACK_TYPE = 5;
    
    /** Field number of the checksum. */
    public static final int CHECKSUM = 252;
    
    /** Field number of the padding. */
    public static final int PAD = 251;

	/** The message schema for fbt_body_battery_dynamic_feedback_data message */
	protected static final Message2 SCHEMA = new Message2("fbt_body_battery_dynamic_feedback_data", 413);

	static {
        // The second argument is the field number used by setters and getters, and each number
        // must match the constant declared above.
        SCHEMA.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        SCHEMA.addField(new FieldDefinition("physical_activity_duration_scaled", PHYSICAL_ACTIVITY_DURATION, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        SCHEMA.addField(new FieldDefinition("body_battery_level", BODY_BATTERY_LEVEL, 0, 1.0, 0.0, "", false, BaseType.BODY_BATTERY_LEVEL));
        SCHEMA.addField(new FieldDefinition("average_stress_level", AVERAGE_STRESS_LEVEL, 1, 1.0, 0.0, "", false, BaseType.SINT8));
        SCHEMA.addField(new FieldDefinition("device_on_more_than_50_percent_after_wakeup", DEVICE_ON_MORE_THAN_50_PERCENT, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        SCHEMA.addField(new FieldDefinition("rsi_data_50_percent_or_more_after_wakeup", RSI_DATA_50_PERCENT_OR_MORE, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        SCHEMA.addField(new FieldDefinition("dynamic_feedback_type", DYNAMIC_FEEDBACK_TYPE, 0, 1.0, 0.0, "", false, BaseType.BODY_BATTERY_DYNAMIC_FEEDBACK_TYPE));
        // The checksum and pad fields use high field numbers 252 and 251, kept apart from data
        // fields 0 to 5.
        SCHEMA.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        SCHEMA.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /** Constructs a body battery dynamic feedback message */
    public BodyBatteryDynamicFeedbackMessage() {
        // The 413 here must equal the schema's message number in SCHEMA; otherwise the registry
        // builds a different message type.
        super(MessageRegistry.createMessage(413));
    }

    /**
     * Sets the timestamp.
     *
     * @param timestamp The timestamp.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        // This dereferences timestamp, so passing null throws NullPointerException rather than
        // clearing the field.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

	/**
     * Gets the timestamp.
     *
     * @return The timestamp, or null if not set
     */
    public GarminTime2 getTimestamp() {
        // A missing field gives null from getFieldLongValue, and that null is passed straight to
        // toGarminTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Sets the physical activity duration.
     *
     * @param physicalActivityDuration The physical activity duration.
     */
    public void setPhysicalActivityDuration(Long physicalActivityDuration) {
        setFieldValue(PHYSICAL_ACTIVITY_DURATION, 0, physicalActivityDuration, FieldDefinition.MAIN_FIELD);
    }

	/**
     * Gets the physical activity duration.
     *
     * @return The physical activity duration, or null if not set
     */
    public Long getPhysicalActivityDuration() {
        return getFieldLongValue(PHYSICAL_ACTIVITY_DURATION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the body battery level.
     *
     * @param bodyBatteryLevel The body battery level.
     */
    public void setBodyBatteryLevel(SeverityLevel bodyBatteryLevel) {
        // Passing a null level throws NullPointerException because .value is read; the same holds
        // for the other enum-typed setters.
        setFieldValue(BODY_BATTERY_LEVEL, 0, bodyBatteryLevel.value, FieldDefinition.MAIN_FIELD);
    }

	/**
     * Gets the body battery level.
     *
     * @return The body battery level, or null if not set
     */
    public SeverityLevel getBodyBatteryLevel() {
        Short bodyBatteryLevel = getFieldShortValue(BODY_BATTERY_LEVEL, 0, FieldDefinition.MAIN_FIELD);
        // An unset field returns null; it is not converted to a default level.
        return bodyBatteryLevel == null ? null : SeverityLevel.fromValue(bodyBatteryLevel);
    }

    /**
     * Sets the average stress level.
     *
     * @param averageStressLevel The average stress level.
     */
    public void setAverageStressLevel(Byte averageStressLevel) {
        setFieldValue(AVERAGE_STRESS_LEVEL, 0, averageStressLevel, FieldDefinition.MAIN_FIELD);
    }

	/**
     * Gets the average stress level.
     *
     * @return The average stress level, or null if not set
     */
    public Byte getAverageStressLevel() {
        return getFieldByteValue(AVERAGE_STRESS_LEVEL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets whether the device was on more than 50 percent after wakeup.
     *
     * @param deviceOnMoreThan50Percent Whether the device was on more than 50 percent after wakeup.
     */
    public void setDeviceOnMoreThan50Percent(ToggleState deviceOnMoreThan50Percent) {
        // The field is stored through its numeric value, so the getter only gives back a
        // ToggleState that fromValue recognises.
        setFieldValue(DEVICE_ON_MORE_THAN_50_PERCENT, 0, deviceOnMoreThan50Percent.value, FieldDefinition.MAIN_FIELD);
    }

	/**
     * Gets whether the device was on more than 50 percent after wakeup.
     *
     * @return Whether the device was on more than 50 percent after wakeup, or null if not set
     */
    public ToggleState getDeviceOnMoreThan50Percent() {
        Short deviceOnMoreThan50Percent = getFieldShortValue(DEVICE_ON_MORE_THAN_50_PERCENT, 0, FieldDefinition.MAIN_FIELD);
        return deviceOnMoreThan50Percent == null ? null : ToggleState.fromValue(deviceOnMoreThan50Percent);
    }

    /**
     * Sets whether there was RSI data 50 percent or more after wakeup.
     *
     * @param rsiData50PercentOrMore Whether there was RSI data 50 percent or more after wakeup.
     */
    public void setRsiData50PercentOrMore(ToggleState rsiData50PercentOrMore) {
        setFieldValue(RSI_DATA_50_PERCENT_OR_MORE, 0, rsiData50PercentOrMore.value, FieldDefinition.MAIN_FIELD);
    }

	/**
     * Gets whether there was RSI data 50 percent or more after wakeup.
     *
     * @return Whether there was RSI data 50 percent or more after wakeup, or null if not set
     */
    public ToggleState getRsiData50PercentOrMore() {
        Short rsiData50PercentOrMore = getFieldShortValue(RSI_DATA_50_PERCENT_OR_MORE, 0, FieldDefinition.MAIN_FIELD);
        return rsiData50PercentOrMore == null ? null : ToggleState.fromValue(rsiData50PercentOrMore);
    }

    /**
     * Sets the dynamic feedback type.
     *
     * @param dynamicFeedbackType The dynamic feedback type.
     */
    public void setDynamicFeedbackType(SleepPhase dynamicFeedbackType) {
        // This stores SleepPhase.code, so getDynamicFeedbackType must decode with fromCode, the
        // matching accessor.
        setFieldValue(DYNAMIC_FEEDBACK_TYPE, 0, dynamicFeedbackType.code, FieldDefinition.MAIN_FIELD);
    }

	/**
     * Gets the dynamic feedback type.
     *
     * @return The dynamic feedback type, or null if not set
     */
    public SleepPhase getDynamicFeedbackType() {
        Short dynamicFeedbackType = getFieldShortValue(DYNAMIC_FEEDBACK_TYPE, 0, FieldDefinition.MAIN_FIELD);
        // A null check comes first because fromCode takes the unboxed code.
        return dynamicFeedbackType == null ? null : SleepPhase.fromCode(dynamicFeedbackType);
    }

    /**
     * Sets the checksum.
     *
     * @param checksum The checksum.
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

	/**
     * Gets the checksum.
     *
     * @return The checksum, or null if not set
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the padding.
     *
     * @param pad The padding.
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

	/**
     * Gets the padding.
     *
     * @return The padding, or null if not set
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /** Constructs a message from another message */
    public BodyBatteryDynamicFeedbackMessage(final Message2 dataIn) {
        // This wraps an already decoded message, for instance one from the registry, without
        // checking its message number.
        super(dataIn);
    }
}
