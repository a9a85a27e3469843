/*
 * Gives typed access to a weekly record of heart-rate and sleep statistics, global message number
 * 385, stored in the generic field store of Message2. The static block registers nine float32 data
 * fields plus message_index, timestamp, checksum and pad. Instances come from
 * MessageRegistry.createMessage(385) or wrap an existing Message2. Each accessor uses element 0
 * with MAIN_FIELD, and the timestamp is converted to and from GarminTime2 seconds.
 */
package com.garmin.health;

public class FbtLhaWeeklyDataMessage extends Message2 {
    public static final int MESSAGE_INDEX = 254;
    public static final int TIMESTAMP = 253;
    public static final int HR_MIN = 0;
    public static final int HR_MIN_RELIABILITY = 1;
    public static final int LNRMSSD_AVERAGE_SLEEP = 2;
    public static final int LNRMSSD_VARIANCE_SLEEP = 3;
    public static final int RESULT_COUNT_SLEEP = 4;
    public static final int HR_MAX_GENERIC = 5;
    public static final int HR_MAX_GENERIC_RELIABILITY = 6;
    public static final int HR_MAX_CYCLING = 7;
    public static final int HR_MAX_CYCLING_RELIABILITY = 8;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    protected static final Message2 TYPE;
    static {
        // The number 385 must equal the one the no-argument constructor passes to
        // MessageRegistry.createMessage.
        TYPE = new Message2("fbt_lha_weekly_data", 385);
        TYPE.addField(new FieldDefinition("message_index", 254, 132,
            1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        // Code 134 is FIT uint32. The raw count of seconds is read as a long and turned into a
        // GarminTime2 by getTimestamp.
        TYPE.addField(new FieldDefinition("timestamp", 253, 134,
            1.0d, 0.0d, "", false, BaseType.DATE_TIME));
        // Code 136 is FIT float32 with scale 1 and offset 0, so each data field holds the float
        // itself with no scaling.
        TYPE.addField(new FieldDefinition("hr_min", 0, 136,
            1.0d, 0.0d, "", false, BaseType.FLOAT32));
        TYPE.addField(new FieldDefinition("hr_min_reliability", 1, 136,
            1.0d, 0.0d, "", false, BaseType.FLOAT32));
        TYPE.addField(new FieldDefinition("lnrmssd_average_sleep", 2, 136,
            1.0d, 0.0d, "", false, BaseType.FLOAT32));
        TYPE.addField(new FieldDefinition("lnrmssd_variance_sleep", 3, 136,
            1.0d, 0.0d, "", false, BaseType.FLOAT32));
        // result_count_sleep is also float32, so a count comes back as a Float such as 7.0 rather
        // than an Integer.
        TYPE.addField(new FieldDefinition("result_count_sleep", 4, 136,
            1.0d, 0.0d, "", false, BaseType.FLOAT32));
        TYPE.addField(new FieldDefinition("hr_max_generic", 5, 136,
            1.0d, 0.0d, "", false, BaseType.FLOAT32));
        TYPE.addField(new FieldDefinition("hr_max_generic_reliability", 6, 136,
            1.0d, 0.0d, "", false, BaseType.FLOAT32));
        TYPE.addField(new FieldDefinition("hr_max_cycling", 7, 136,
            1.0d, 0.0d, "", false, BaseType.FLOAT32));
        TYPE.addField(new FieldDefinition("hr_max_cycling_reliability", 8, 136,
            1.0d, 0.0d, "", false, BaseType.FLOAT32));
        TYPE.addField(new FieldDefinition("checksum", 252, 2,
            1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        TYPE.addField(new FieldDefinition("pad", 251, 13,
            1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    /**
     * Takes its field store from the registry entry for number 385.
     */
    public FbtLhaWeeklyDataMessage() {
        super(MessageRegistry.createMessage(385));
    }

    /**
     * Keeps the given representation's field values; nothing here checks that its number is 385.
     */
    public FbtLhaWeeklyDataMessage(Message2 representation) {
        super(representation);
    }

    public Float getHrMin() {
        return getFieldFloatValue(HR_MIN, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setHrMin(Float value) {
        setFieldValue(HR_MIN, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getHrMinReliability() {
        return getFieldFloatValue(HR_MIN_RELIABILITY, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setHrMinReliability(Float value) {
        setFieldValue(HR_MIN_RELIABILITY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getLnrmssdAverageSleep() {
        return getFieldFloatValue(LNRMSSD_AVERAGE_SLEEP, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setLnrmssdAverageSleep(Float value) {
        setFieldValue(LNRMSSD_AVERAGE_SLEEP, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getLnrmssdVarianceSleep() {
        return getFieldFloatValue(LNRMSSD_VARIANCE_SLEEP, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setLnrmssdVarianceSleep(Float value) {
        setFieldValue(LNRMSSD_VARIANCE_SLEEP, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getResultCountSleep() {
        return getFieldFloatValue(RESULT_COUNT_SLEEP, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setResultCountSleep(Float value) {
        setFieldValue(RESULT_COUNT_SLEEP, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getHrMaxGeneric() {
        return getFieldFloatValue(HR_MAX_GENERIC, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setHrMaxGeneric(Float value) {
        setFieldValue(HR_MAX_GENERIC, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getHrMaxGenericReliability() {
        return getFieldFloatValue(HR_MAX_GENERIC_RELIABILITY, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setHrMaxGenericReliability(Float value) {
        setFieldValue(HR_MAX_GENERIC_RELIABILITY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getHrMaxCycling() {
        return getFieldFloatValue(HR_MAX_CYCLING, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setHrMaxCycling(Float value) {
        setFieldValue(HR_MAX_CYCLING, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getHrMaxCyclingReliability() {
        return getFieldFloatValue(HR_MAX_CYCLING_RELIABILITY, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setHrMaxCyclingReliability(Float value) {
        setFieldValue(HR_MAX_CYCLING_RELIABILITY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * message_index is uint16 (code 132) and is read as an Integer so that values above 32767 fit.
     */
    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer value) {
        setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads the raw uint32 seconds as a long, and timestampToDateTime then builds the GarminTime2
     * from them.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Only value.getSeconds() is stored, so a null value throws NullPointerException before
     * anything is written.
     */
    public void setTimestamp(GarminTime2 value) {
        setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Checksum is code 2 (uint8) and is read as a Short so that 0 to 255 fits.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Pad is a raw byte (code 13) read as a Byte.
     */
    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
