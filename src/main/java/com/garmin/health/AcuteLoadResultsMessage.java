/*
 * Wraps a Message2 as the acute load results message, number 378, and gives typed getters and
 * setters for its nine fields. A static PROFILE records each field's name, number and base type,
 * and the no-argument constructor builds a blank message through MessageRegistry with the same
 * number 378. Every accessor reads or writes element 0 of the field's main value, found by the
 * matching *_FIELD_ID constant. Those constants and the numbers given to PROFILE must therefore
 * stay in step.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class AcuteLoadResultsMessage extends Message2 {
    public static final int TIMESTAMP_FIELD_ID = 253;
    public static final int ACWR_PERCENT_FIELD_ID = 0;
    public static final int STATUS_FIELD_ID = 1;
    public static final int STATUS_FEEDBACK_FIELD_ID = 2;
    public static final int ACUTE_LOAD_FIELD_ID = 3;
    public static final int CHRONIC_LOAD_FIELD_ID = 4;
    public static final int DAILY_RATIO_FIELD_ID = 5;
    public static final int CHECKSUM_FIELD_ID = 252;
    public static final int PAD_FIELD_ID = 251;
    /**
     * Describes the message layout once for the whole class; the static block below adds one
     * FieldDefinition for each field ID constant.
     */
    protected static final Message2 PROFILE = new Message2("acute_load_results", 378);
    
    static {
        
        PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("acwr_percent", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("status", 1, 0, 1.0, 0.0, "", false, BaseType.ACWR_STATUS));
        PROFILE.addField(new FieldDefinition("status_feedback", 2, 0, 1.0, 0.0, "", false, BaseType.ACWR_STATUS_FEEDBACK));
        PROFILE.addField(new FieldDefinition("daily_training_load_acute", 3, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("daily_training_load_chronic", 4, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // The only field given 10.0 where every other field has 1.0, and it is read and written
        // through Float accessors rather than integer ones.
        PROFILE.addField(new FieldDefinition("daily_acute_chronic_workload_ratio", 5, 2, 10.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public AcuteLoadResultsMessage() {
        super(MessageRegistry.createMessage(378));
    }

    /**
     * Wraps an existing message, such as one already decoded, instead of creating a fresh one from
     * the registry.
     */
    public AcuteLoadResultsMessage(Message2 message) {
        super(message);
    }

    public void setTimestamp(GarminTime2 value) {
        // Stores the time as its raw seconds count; a null value throws NullPointerException
        // before anything is written.
        this.setFieldValue(TIMESTAMP_FIELD_ID, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        // Turns the stored seconds back into a GarminTime2 through the inherited
        // timestampToDateTime.
        return this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP_FIELD_ID, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setAcwrPercent(Short value) {
        this.setFieldValue(ACWR_PERCENT_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getAcwrPercent() {
        return this.getFieldShortValue(ACWR_PERCENT_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setStatus(SignalLevel value) {
        // Writes the enum's numeric value, so a null argument throws NullPointerException.
        this.setFieldValue(STATUS_FIELD_ID, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public SignalLevel getStatus() {
        Short code = this.getFieldShortValue(STATUS_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
        // A missing field yields null here instead of being passed to SignalLevel.fromValue.
        if (code == null) {
            return null;
        }
        return SignalLevel.fromValue(code);
    }

    public void setStatusFeedback(FeedbackLevel value) {
        this.setFieldValue(STATUS_FEEDBACK_FIELD_ID, 0, value.code, FieldDefinition.MAIN_FIELD);
    }

    public FeedbackLevel getStatusFeedback() {
        Short code = this.getFieldShortValue(STATUS_FEEDBACK_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
        // Same null handling as getStatus: an absent field returns null rather than a
        // FeedbackLevel.
        if (code == null) {
            return null;
        }
        return FeedbackLevel.fromCode(code);
    }

    public void setAcuteLoad(Integer value) {
        this.setFieldValue(ACUTE_LOAD_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getAcuteLoad() {
        return this.getFieldIntegerValue(ACUTE_LOAD_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChronicLoad(Integer value) {
        this.setFieldValue(CHRONIC_LOAD_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getChronicLoad() {
        return this.getFieldIntegerValue(CHRONIC_LOAD_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setDailyRatio(Float value) {
        this.setFieldValue(DAILY_RATIO_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getDailyRatio() {
        return this.getFieldFloatValue(DAILY_RATIO_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        this.setFieldValue(CHECKSUM_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        this.setFieldValue(PAD_FIELD_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_FIELD_ID, 0, FieldDefinition.MAIN_FIELD);
    }
}
