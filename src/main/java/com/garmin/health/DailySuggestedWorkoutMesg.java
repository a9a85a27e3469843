/*
 * Typed view over message 341, "daily_suggested_workout_settings", whose static block declares six
 * fields; the accessors move values in and out of field index 0 through Message2. Enum-typed
 * fields are stored as numbers: setters write enabled.value, an enum's code or a time's seconds.
 * Getters read a Short and map it back with fromValue or fromCode, returning null when no value is
 * stored. The no-argument constructor asks MessageRegistry for a new message 341, and the other
 * constructor wraps an existing Message2.
 */
package com.garmin.health;

public class DailySuggestedWorkoutMesg extends Message2
{
    public static final int ENABLED = 0;

    public static final int LAST_WORKOUT_COMPLETED = 1;

    public static final int RUNNING_TARGET_TYPE = 2;

    public static final int CYCLING_TARGET_TYPE = 3;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    /**
     * Each field number given here must match the constant above, since the accessors look fields
     * up by those constants.
     */
    protected static final Message2 DAILY_SUGGESTED_WORKOUT_SETTINGS = new Message2("daily_suggested_workout_settings", 341);
    static
    {
        DAILY_SUGGESTED_WORKOUT_SETTINGS.addField(new FieldDefinition( "enabled", 0, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
        DAILY_SUGGESTED_WORKOUT_SETTINGS.addField(new FieldDefinition( "last_workout_completed", 1, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
        DAILY_SUGGESTED_WORKOUT_SETTINGS.addField(new FieldDefinition( "running_target_type", 2, 0, 1.0D, 0.0D, "", false, BaseType.DAILY_SUGGESTED_WORKOUT_RUNNING_TARGET_TYPE));
        DAILY_SUGGESTED_WORKOUT_SETTINGS.addField(new FieldDefinition( "cycling_target_type", 3, 0, 1.0D, 0.0D, "", false, BaseType.DAILY_SUGGESTED_WORKOUT_CYCLING_TARGET_TYPE));
        DAILY_SUGGESTED_WORKOUT_SETTINGS.addField(new FieldDefinition( "checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        DAILY_SUGGESTED_WORKOUT_SETTINGS.addField(new FieldDefinition( "pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    public DailySuggestedWorkoutMesg()
    {
        super(MessageRegistry.createMessage(341));
    }

    /**
     * The value is narrowed to short before it is stored; a null enabled throws
     * NullPointerException.
     */
    public void setEnabled( ToggleState enabled)
    {
        this.setFieldValue(ENABLED, 0,(short)enabled.value, FieldDefinition.MAIN_FIELD);
    }

    public void setLastWorkoutCompleted( GarminTime2 lastWorkoutCompleted)
    {
        this.setFieldValue(LAST_WORKOUT_COMPLETED, 0, lastWorkoutCompleted.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the enum's code, which getRunningTargetType maps back through
     * PaceHeartRateMode.fromCode.
     */
    public void setRunningTargetType( PaceHeartRateMode runningTargetType)
    {
        this.setFieldValue(RUNNING_TARGET_TYPE, 0, runningTargetType.code, FieldDefinition.MAIN_FIELD);
    }

    public void setCyclingTargetType( SensorType8 cyclingTargetType)
    {
        this.setFieldValue(CYCLING_TARGET_TYPE, 0, cyclingTargetType.code, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum( Short checksum)
    {
        this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad( Byte pad)
    {
        this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getLastWorkoutCompleted()
    {
        // Converts the stored seconds back with timestampToDateTime, the reverse of
        // setLastWorkoutCompleted.
        return timestampToDateTime(getFieldLongValue(LAST_WORKOUT_COMPLETED, 0, FieldDefinition.MAIN_FIELD));
    }

    public ToggleState getEnabled()
    {
        // A missing field yields null, and that null is returned instead of being mapped to an
        // enum constant.
        Short val = getFieldShortValue(ENABLED, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : ToggleState.fromValue(val);
    }

    public PaceHeartRateMode getRunningTargetType()
    {
        Short val = getFieldShortValue(RUNNING_TARGET_TYPE, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : PaceHeartRateMode.fromCode(val);
    }

    public SensorType8 getCyclingTargetType()
    {
        Short val = getFieldShortValue(CYCLING_TARGET_TYPE, 0, FieldDefinition.MAIN_FIELD);
        return val == null ? null : SensorType8.fromCode(val);
    }

    public Short getChecksum()
    {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad()
    {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public DailySuggestedWorkoutMesg(Message2 msg)
    {
        super(msg);
    }
}
