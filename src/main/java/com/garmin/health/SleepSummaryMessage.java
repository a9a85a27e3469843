/*
 * Wraps message number 411 with accessors for an overall score, five durations in minutes, a
 * captured_with_primary flag, start and end times in both UTC and local form, a message index, a
 * checksum and a pad. PROFILE lists these fourteen fields, and the public constants give the same
 * numbers, so the two must agree. UTC times pass through GarminTime2 and are cut to whole seconds
 * when set. The capture flag goes through DisplayMode. Local times and every other field are
 * stored and returned as plain boxed numbers.
 */
package com.garmin.health;

public class SleepSummaryMessage extends Message2 {
    public static final int MESSAGE_INDEX_FIELD = 254;
    /**
     * The constant is named OVERALL_SCORE_FIELD, but PROFILE registers field 0 as
     * overall_sleep_score. setOverallSleepScore and getOverallSleepScore both use it.
     */
    public static final int OVERALL_SCORE_FIELD = 0;
    public static final int DEEP_DURATION_FIELD = 1;
    public static final int LIGHT_DURATION_FIELD = 2;
    public static final int REM_DURATION_FIELD = 3;
    public static final int AWAKE_DURATION_FIELD = 4;
    public static final int UNMEASURABLE_DURATION_FIELD = 5;
    public static final int CAPTURED_WITH_PRIMARY_FIELD = 6;
    /**
     * Numbers 7 to 10 alternate between local and UTC forms. Fields 7 and 9 hold the local end and
     * start times as raw Longs. Fields 8 and 10 hold the UTC end and start times, exchanged as
     * GarminTime2.
     */
    public static final int SLEEP_END_LOCAL_TIMESTAMP_FIELD = 7;
    public static final int SLEEP_END_TIMESTAMP_FIELD = 8;
    public static final int SLEEP_START_LOCAL_TIMESTAMP_FIELD = 9;
    public static final int SLEEP_START_TIMESTAMP_FIELD = 10;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    protected static final Message2 PROFILE = new Message2("sleep_summary", 411);

    static {

        PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        // The score is UINT8, 0 to 255 unsigned, so its accessors use Short; Java's signed byte
        // cannot hold 128 to 255.
        PROFILE.addField(new FieldDefinition("overall_sleep_score", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // The five duration fields are UINT16 minutes and are held as Integer, since Java's short
        // stops at 32767 while the field reaches 65535.
        PROFILE.addField(new FieldDefinition("deep_duration", 1, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("light_duration", 2, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("rem_duration", 3, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("awake_duration", 4, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("unmeasurable_duration", 5, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        // Declared BOOL. Its accessors translate it through DisplayMode, writing the constant's
        // value and reading it back with DisplayMode.fromValue.
        PROFILE.addField(new FieldDefinition("captured_with_primary", 6, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        PROFILE.addField(new FieldDefinition("sleep_end_timestamp_local", 7, 134, 1.0, 0.0, "", false, BaseType.LOCAL_DATE_TIME));
        PROFILE.addField(new FieldDefinition("sleep_end_timestamp_utc", 8, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("sleep_start_timestamp_local", 9, 134, 1.0, 0.0, "", false, BaseType.LOCAL_DATE_TIME));
        PROFILE.addField(new FieldDefinition("sleep_start_timestamp_utc", 10, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public SleepSummaryMessage() {
        // Uses 411, the same number PROFILE was created with.
        super(MessageRegistry.createMessage(411));
    }

    public SleepSummaryMessage(Message2 msg) {
        super(msg);
    }

    // Fields
    public void setAwakeDuration(Integer awakeDuration) {
        // The caller must keep the value within 0 to 65535, the UINT16 range, because this setter
        // passes it through without a check. The other duration setters behave the same way.
        setFieldValue(AWAKE_DURATION_FIELD, 0, awakeDuration, FieldDefinition.MAIN_FIELD);
    }

    public void setCapturedWithPrimary(DisplayMode capturedWithPrimary) {
        // Dereferences capturedWithPrimary to get its value, so a null argument throws
        // NullPointerException.
        setFieldValue(CAPTURED_WITH_PRIMARY_FIELD, 0, capturedWithPrimary.value, FieldDefinition.MAIN_FIELD);
    }

    public void setSleepEndTimestamp(GarminTime2 sleepEndTimestamp) {
		// Fractional seconds are lost; a null GarminTime2 throws.
		setFieldValue(SLEEP_END_TIMESTAMP_FIELD, 0, sleepEndTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setLightDuration(Integer lightDuration) {
        setFieldValue(LIGHT_DURATION_FIELD, 0, lightDuration, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setSleepStartLocalTimestamp(Long sleepStartLocalTimestamp) {
        // Local timestamps are written exactly as given, with none of the GarminTime2 truncation
        // the UTC setters apply.
        setFieldValue(SLEEP_START_LOCAL_TIMESTAMP_FIELD, 0, sleepStartLocalTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public void setRemDuration(Integer remDuration) {
        setFieldValue(REM_DURATION_FIELD, 0, remDuration, FieldDefinition.MAIN_FIELD);
    }

    public void setOverallSleepScore(Short overallSleepScore) {
        // The caller must keep the score within 0 to 255, the UINT8 range, because the setter
        // passes it through unchecked.
        setFieldValue(OVERALL_SCORE_FIELD, 0, overallSleepScore, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setDeepDuration(Integer deepDuration) {
        setFieldValue(DEEP_DURATION_FIELD, 0, deepDuration, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer messageIndex) {
        setFieldValue(MESSAGE_INDEX_FIELD, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setSleepStartTimestamp(GarminTime2 sleepStartTimestamp) {
		// As in setSleepEndTimestamp, only getSeconds() is stored, and a null argument throws
		// NullPointerException.
		setFieldValue(SLEEP_START_TIMESTAMP_FIELD, 0, sleepStartTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setUnmeasurableDuration(Integer unmeasurableDuration) {
        setFieldValue(UNMEASURABLE_DURATION_FIELD, 0, unmeasurableDuration, FieldDefinition.MAIN_FIELD);
    }

    public void setSleepEndLocalTimestamp(Long sleepEndLocalTimestamp) {
        setFieldValue(SLEEP_END_LOCAL_TIMESTAMP_FIELD, 0, sleepEndLocalTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public Integer getAwakeDuration() {
        return getFieldIntegerValue(AWAKE_DURATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public DisplayMode getCapturedWithPrimary() {
        Short x = getFieldShortValue(CAPTURED_WITH_PRIMARY_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // When the field read yields null, null is returned without calling DisplayMode.fromValue.
        return x == null ? null : DisplayMode.fromValue(x);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getDeepDuration() {
        return getFieldIntegerValue(DEEP_DURATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getLightDuration() {
        return getFieldIntegerValue(LIGHT_DURATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getOverallSleepScore() {
        return getFieldShortValue(OVERALL_SCORE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getRemDuration() {
        return getFieldIntegerValue(REM_DURATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getSleepEndLocalTimestamp() {
        // Returns the raw Long stored in field 7, with no conversion to GarminTime2.
        return getFieldLongValue(SLEEP_END_LOCAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getSleepEndTimestamp() {
		// Converts the stored seconds back to GarminTime2. Its local counterpart,
		// getSleepEndLocalTimestamp, returns a raw Long instead.
		return timestampToDateTime(getFieldLongValue(SLEEP_END_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}

    public Long getSleepStartLocalTimestamp() {
        return getFieldLongValue(SLEEP_START_LOCAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getSleepStartTimestamp() {
		// Applies the same conversion as getSleepEndTimestamp to field 10.
		return timestampToDateTime(getFieldLongValue(SLEEP_START_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}

    public Integer getUnmeasurableDuration() {
        return getFieldIntegerValue(UNMEASURABLE_DURATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
