package com.garmin.health;

/**
 * Time of day specific glucose alert settings.
 */
public class GlucoseTodAlertMessage extends Message2
{
    /**
     * Field numbers 0 to 4 and 251 to 252 must match the numbers given to addField in the static
     * block below.
     */
    public static final int ALERT_TIME_ID = 0;
    public static final int RISING_ALERT_ID = 1;
    public static final int FALLING_ALERT_ID = 2;
    public static final int LOW_LEVEL_ID = 3;
    public static final int HIGH_LEVEL_ID = 4;
    public static final int CHECKSUM_ID = 252;
    public static final int PAD_ID = 251;

    // Static message field definitions for the message.
    protected static final Message2 TOD_ALERT_PROFILE = new Message2(
            "glucose_tod_alert", 130);

    // Static field definitions for each field of the message.
    static
    {
        BaseType baseType;

        // The UTC value of the time of day specific alert.
        baseType = BaseType.TIME_INTO_DAY;
        // Every field is registered with scale 1.0 and offset 0.0, so stored values are the same
        // as raw values.
        TOD_ALERT_PROFILE.addField(new FieldDefinition(
                "alert_time", 0, 134, 1.0, 0.0, "s", false, baseType));

        // The alert if the glucose value is rising at this rate.
        baseType = BaseType.GLUCOSE_RISING_ALERT;
        TOD_ALERT_PROFILE.addField(new FieldDefinition(
                "rising_alert", 1, 0, 1.0, 0.0, "", false, baseType));

        // The alert if the glucose value is falling at this rate
        baseType = BaseType.GLUCOSE_FALLING_ALERT;
        TOD_ALERT_PROFILE.addField(new FieldDefinition(
                "falling_alert", 2, 0, 1.0, 0.0, "", false, baseType));

        // If the current glucose value is below this level a low glucose alert would occur.
        baseType = BaseType.UINT16;
        TOD_ALERT_PROFILE.addField(new FieldDefinition(
                "low_alert_level", 3, 132, 1.0, 0.0, "mg/dL", false, baseType));

        // If the current glucose value is above this level a high glucose alert would occur.
        baseType = BaseType.UINT16;
        TOD_ALERT_PROFILE.addField(new FieldDefinition(
                "high_alert_level", 4, 132, 1.0, 0.0, "mg/dL", false, baseType));

        // The CRC for this message object.
        baseType = BaseType.CHECKSUM;
        // Field 252 holds the message checksum and uses the CHECKSUM base type.
        TOD_ALERT_PROFILE.addField(new FieldDefinition(
                "checksum", 252, 2, 1.0, 0.0, "", false, baseType));

        // Pad out the struct to ensure alignment/padding in an array.
        baseType = BaseType.BYTE;
        // Field 251 pads the struct so it stays aligned when stored in an array.
        TOD_ALERT_PROFILE.addField(new FieldDefinition(
                "pad", 251, 13, 1.0, 0.0, "", false, baseType));
    }
    
    /**
     * Creates a GlucoseTodAlertMessage.
     */
    public GlucoseTodAlertMessage()
    {
        // Builds the message from the type registry using the same number, 130, as the profile.
        super(MessageRegistry.createMessage(130));
    }
    
    /**
     * Wraps a base Message2 in a GlucoseTodAlertMessage.
     * 
     * @param message The base message to wrap.
     */
    public GlucoseTodAlertMessage(Message2 message)
    {
        super(message);
    }

    /**
     * Set checksum field.
     * <p>
     * @param checksum
     */
    public void setChecksum(Short checksum)
    {
        setFieldValue(CHECKSUM_ID, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets checksum field.
     *
     * @return checksum
     */
    public Short getChecksum()
    {
        return getFieldShortValue(CHECKSUM_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the UTC value of the time of day specific alert.
     *
     * @param alertTime
     */
    public void setAlertTime(Long alertTime)
    {
        setFieldValue(ALERT_TIME_ID, 0, alertTime, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets the UTC value of the time of day specific alert.
     *
     * @return alert_time
     */
    public Long getAlertTime()
    {
        return getFieldLongValue(ALERT_TIME_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the alert if the glucose value is rising at this rate.
     *
     * @param alertRate
     */
    public void setRisingAlert(AlertRateSetting alertRate)
    {
        // Throws NullPointerException when alertRate is null, because getValue is called on it
        // with no check.
        setFieldValue(RISING_ALERT_ID, 0, alertRate.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets the alert if the glucose value is rising at this rate.
     *
     * @return rising_alert
     */
    public AlertRateSetting getRisingAlert()
    {
        Short value = getFieldShortValue(RISING_ALERT_ID, 0, FieldDefinition.MAIN_FIELD);
        // An unset field gives null here rather than an INVALID constant.
        return value == null ? null : AlertRateSetting.fromValue(value);
    }

    /**
     * Sets the alert if the glucose value is falling at this rate.
     *
     * @param alertRate
     */
    public void setFallingAlert(SensorRate2 alertRate)
    {
        // Takes a SensorRate2 value, while the rising alert uses AlertRateSetting.
        setFieldValue(FALLING_ALERT_ID, 0, alertRate.getValue(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets the alert if the glucose value is falling at this rate.
     *
     * @return falling_alert
     */
    public SensorRate2 getFallingAlert()
    {
        Short value = getFieldShortValue(FALLING_ALERT_ID, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : SensorRate2.fromValue(value);
    }

    /**
     * Sets If the current glucose value is below this level a low glucose alert would occur.
     *
     * @param lowAlertLevel
     */
    public void setLowAlertLevel(Integer lowAlertLevel)
    {
        setFieldValue(LOW_LEVEL_ID, 0, lowAlertLevel, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets If the current glucose value is below this level a low glucose alert would occur.
     *
     * @return low_alert_level
     */
    public Integer getLowAlertLevel()
    {
        return getFieldIntegerValue(LOW_LEVEL_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets If the current glucose value is above this level a high glucose alert would occur.
     *
     * @param highAlertLevel
     */
    public void setHighAlertLevel(Integer highAlertLevel)
    {
        setFieldValue(HIGH_LEVEL_ID, 0, highAlertLevel, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets If the current glucose value is above this level a high glucose alert would occur.
     *
     * @return high_alert_level
     */
    public Integer getHighAlertLevel()
    {
        return getFieldIntegerValue(HIGH_LEVEL_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets Pad out the struct to ensure alignment/padding in an array.
     *
     * @param pad
     */
    public void setPad(Byte pad)
    {
        setFieldValue(PAD_ID, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets Pad out the struct to ensure alignment/padding in an array.
     *
     * @return pad
     */
    public Byte getPad()
    {
        return getFieldByteValue(PAD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

}
