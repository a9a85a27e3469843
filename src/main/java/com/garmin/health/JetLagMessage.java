/*
 * Maps the jet-lag record onto Message2 field storage. The static block fills JET_LAG_PROFILE with
 * fourteen field definitions keyed by the *_ID constants, and the accessors below address those
 * same IDs. Time fields cross the API as GarminTime2: they are stored as the getSeconds() value
 * and turned back by timestampToDateTime when read. Offsets, checksum and pad pass through as
 * Short or Byte. An instance either wraps an existing Message2 or, through the no-argument
 * constructor, gets a fresh message from the registry.
 */
package com.garmin.health;

/**
 * Typed view over a generic message whose profile is global message number 390; each accessor
 * reads or writes element 0 of one field, passing MAIN_FIELD as the last argument.
 */
public class JetLagMessage extends Message2 {

    /**
     * Field numbers within the message: 0 to 10 are the data fields, while 251, 252 and 253 sit
     * apart for pad, checksum and timestamp. Changing one moves both the profile entry and every
     * accessor that uses the constant.
     */
    public static final int TIMESTAMP_ID = 253;
    public static final int LAST_CALL_TIME_ID = 0;
    public static final int LAST_BODY_CLOCK_DIFFERENCE_ID = 1;
    public static final int LAST_TIME_ZONE_OFFSET_ID = 2;
    public static final int LAST_RECOMMENDED_SLEEP_TIME_START_UTC_ID = 3;
    public static final int LAST_RECOMMENDED_SLEEP_TIME_START_TZ_OFST_ID = 4;
    public static final int LAST_RECOMMENDED_SLEEP_TIME_END_UTC_ID = 5;
    public static final int LAST_RECOMMENDED_SLEEP_TIME_END_TZ_OFST_ID = 6;
    public static final int LAST_LAST_RECOMMENDED_SLEEP_TIME_START_UTC_ID = 7;
    public static final int LAST_LAST_RECOMMENDED_SLEEP_TIME_START_TZ_OFST_ID = 8;
    public static final int LAST_LAST_RECOMMENDED_SLEEP_TIME_END_UTC_ID = 9;
    public static final int LAST_LAST_RECOMMENDED_SLEEP_TIME_END_TZ_OFST_ID = 10;
    public static final int CHECKSUM_ID = 252;
    public static final int PAD_ID = 251;

    /**
     * Shared profile for message number 390. Java runs the static block below during class
     * initialization, so code that reaches this field through the class sees all fourteen
     * definitions already added.
     */
    protected static final Message2 JET_LAG_PROFILE = new Message2("fbt_lha_jet_lag", 390);

    static {
        // Each definition gives the field name, its ID constant and its base type. Every DATE_TIME
        // field carries 134 and every SINT16 field carries 131 as the third argument, and all
        // entries pass 1.0d, 0, an empty string and false for the rest. A field added here still
        // needs its own getter and setter, since each accessor is written for a single ID.
        JET_LAG_PROFILE.addField(new FieldDefinition("timestamp", TIMESTAMP_ID, 134, 1.0d, 0, "", false, BaseType.DATE_TIME));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_call_time", LAST_CALL_TIME_ID, 134, 1.0d, 0, "", false, BaseType.DATE_TIME));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_body_clock_difference", LAST_BODY_CLOCK_DIFFERENCE_ID, 131, 1.0d, 0, "", false, BaseType.SINT16));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_time_zone_offset", LAST_TIME_ZONE_OFFSET_ID, 131, 1.0d, 0, "", false, BaseType.SINT16));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_recommended_sleep_time_start_utc", LAST_RECOMMENDED_SLEEP_TIME_START_UTC_ID, 134, 1.0d, 0, "", false, BaseType.DATE_TIME));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_recommended_sleep_time_start_tz_ofst", LAST_RECOMMENDED_SLEEP_TIME_START_TZ_OFST_ID, 131, 1.0d, 0, "", false, BaseType.SINT16));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_recommended_sleep_time_end_utc", LAST_RECOMMENDED_SLEEP_TIME_END_UTC_ID, 134, 1.0d, 0, "", false, BaseType.DATE_TIME));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_recommended_sleep_time_end_tz_ofst", LAST_RECOMMENDED_SLEEP_TIME_END_TZ_OFST_ID, 131, 1.0d, 0, "", false, BaseType.SINT16));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_last_recommended_sleep_time_start_utc", LAST_LAST_RECOMMENDED_SLEEP_TIME_START_UTC_ID, 134, 1.0d, 0, "", false, BaseType.DATE_TIME));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_last_recommended_sleep_time_start_tz_ofst", LAST_LAST_RECOMMENDED_SLEEP_TIME_START_TZ_OFST_ID, 131, 1.0d, 0, "", false, BaseType.SINT16));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_last_recommended_sleep_time_end_utc", LAST_LAST_RECOMMENDED_SLEEP_TIME_END_UTC_ID, 134, 1.0d, 0, "", false, BaseType.DATE_TIME));
        JET_LAG_PROFILE.addField(new FieldDefinition("last_last_recommended_sleep_time_end_tz_ofst", LAST_LAST_RECOMMENDED_SLEEP_TIME_END_TZ_OFST_ID, 131, 1.0d, 0, "", false, BaseType.SINT16));
        // Checksum and pad have their own base types, with 2 and 13 as the third argument.
        JET_LAG_PROFILE.addField(new FieldDefinition("checksum", CHECKSUM_ID, 2, 1.0d, 0, "", false, BaseType.CHECKSUM));
        JET_LAG_PROFILE.addField(new FieldDefinition("pad", PAD_ID, 13, 1.0d, 0, "", false, BaseType.BYTE));
    }

    /**
     * Wraps an existing Message2 as given; this constructor does not look at its message number.
     */
    public JetLagMessage(Message2 _message) {
        super(_message);
    }

    /**
     * Asks MessageRegistry for a new message with number 390, the same number that JET_LAG_PROFILE
     * declares.
     */
    public JetLagMessage() {
        super(MessageRegistry.createMessage(390));
    }

    /**
     * Time setters store usTimestamp.getSeconds(), so a null argument throws NullPointerException
     * before the field changes. The matching getter converts the stored long back through
     * timestampToDateTime.
     */
    public void setTimestamp(GarminTime2 usTimestamp) {
                setFieldValue(TIMESTAMP_ID, 0, usTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setLastCallTime(GarminTime2 usTimestamp) {
                setFieldValue(LAST_CALL_TIME_ID, 0, usTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Short and Byte setters pass the boxed value straight to setFieldValue, so what happens with
     * null depends on Message2.
     */
    public void setLastBodyClockDifference(Short value) {
                setFieldValue(LAST_BODY_CLOCK_DIFFERENCE_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setLastLastRecommendedSleepTimeStartUtc(GarminTime2 usTimestamp) {
                setFieldValue(LAST_LAST_RECOMMENDED_SLEEP_TIME_START_UTC_ID, 0, usTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setLastRecommendedSleepTimeEndUtc(GarminTime2 usTimestamp) {
                setFieldValue(LAST_RECOMMENDED_SLEEP_TIME_END_UTC_ID, 0, usTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setLastRecommendedSleepTimeStartUtc(GarminTime2 usTimestamp) {
                setFieldValue(LAST_RECOMMENDED_SLEEP_TIME_START_UTC_ID, 0, usTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setLastRecommendedSleepTimeStartTzOfst(Short value) {
                setFieldValue(LAST_RECOMMENDED_SLEEP_TIME_START_TZ_OFST_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads element 0 as a long and converts it to GarminTime2. A value written with
     * setTimestamp(t) comes back from the same seconds count, t.getSeconds().
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_ID, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setLastTimeZoneOffset(Short value) {
                setFieldValue(LAST_TIME_ZONE_OFFSET_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The checksum field has base type CHECKSUM but is read as a Short, the same type that
     * setChecksum accepts.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getLastBodyClockDifference() {
        return getFieldShortValue(LAST_BODY_CLOCK_DIFFERENCE_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getLastCallTime() {
        return timestampToDateTime(getFieldLongValue(LAST_CALL_TIME_ID, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getLastLastRecommendedSleepTimeEndTzOfst() {
        return getFieldShortValue(LAST_LAST_RECOMMENDED_SLEEP_TIME_END_TZ_OFST_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getLastLastRecommendedSleepTimeEndUtc() {
        return timestampToDateTime(getFieldLongValue(LAST_LAST_RECOMMENDED_SLEEP_TIME_END_UTC_ID, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getLastLastRecommendedSleepTimeStartTzOfst() {
        return getFieldShortValue(LAST_LAST_RECOMMENDED_SLEEP_TIME_START_TZ_OFST_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getLastLastRecommendedSleepTimeStartUtc() {
        return timestampToDateTime(getFieldLongValue(LAST_LAST_RECOMMENDED_SLEEP_TIME_START_UTC_ID, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getLastRecommendedSleepTimeEndTzOfst() {
        return getFieldShortValue(LAST_RECOMMENDED_SLEEP_TIME_END_TZ_OFST_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getLastRecommendedSleepTimeEndUtc() {
        return timestampToDateTime(getFieldLongValue(LAST_RECOMMENDED_SLEEP_TIME_END_UTC_ID, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getLastRecommendedSleepTimeStartTzOfst() {
        return getFieldShortValue(LAST_RECOMMENDED_SLEEP_TIME_START_TZ_OFST_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getLastRecommendedSleepTimeStartUtc() {
        return timestampToDateTime(getFieldLongValue(LAST_RECOMMENDED_SLEEP_TIME_START_UTC_ID, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getLastTimeZoneOffset() {
        return getFieldShortValue(LAST_TIME_ZONE_OFFSET_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Pad is exposed as a single Byte at element 0, matching its BYTE base type.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
                setFieldValue(PAD_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
                setFieldValue(CHECKSUM_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setLastLastRecommendedSleepTimeEndUtc(GarminTime2 usTimestamp) {
                setFieldValue(LAST_LAST_RECOMMENDED_SLEEP_TIME_END_UTC_ID, 0, usTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setLastLastRecommendedSleepTimeEndTzOfst(Short value) {
                setFieldValue(LAST_LAST_RECOMMENDED_SLEEP_TIME_END_TZ_OFST_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setLastLastRecommendedSleepTimeStartTzOfst(Short value) {
                setFieldValue(LAST_LAST_RECOMMENDED_SLEEP_TIME_START_TZ_OFST_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setLastRecommendedSleepTimeEndTzOfst(Short value) {
                setFieldValue(LAST_RECOMMENDED_SLEEP_TIME_END_TZ_OFST_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
