package com.garmin.health;

/**
 * Message implementation for FIT TotalsMesg.
 */
public class TotalsMesg extends Message2 {
    public static final int MESSAGE_INDEX_NUM = 254;
    public static final int TIMESTAMP_NUM = 253;
    public static final int TIMER_TIME_NUM = 0;
    public static final int DISTANCE_NUM = 1;
    public static final int CALORIES_NUM = 2;
    public static final int SPORT_NUM = 3;
    public static final int ELAPSED_TIME_NUM = 4;
    public static final int SESSIONS_NUM = 5;
    public static final int ACTIVE_TIME_NUM = 6;
    public static final int SPORT_PROFILE_INDEX_NUM = 7;
    public static final int CYCLES_NUM = 8;
    public static final int SPORT_INDEX_NUM = 9;
    public static final int SPORT_PROFILE_NAME_NUM = 10;
    public static final int LAST_RESET_TIME_NUM = 11;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;
    /**
     * The totals message is number 33; its field table is built once at class load.
     */
    protected static final Message2 TOTALS_PROFILE = new Message2("totals", 33);
    static {
        // Argument order is name, field number, base type code, scale, offset, units, then the
        // base type; scale is 1 and offset 0 everywhere except cycles.
        TOTALS_PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1L, 0L, "", false, BaseType.MESSAGE_INDEX));
        TOTALS_PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1L, 0L, "s", false, BaseType.DATE_TIME));
        TOTALS_PROFILE.addField(new FieldDefinition("timer_time", 0, 134, 1L, 0L, "s", false, BaseType.UINT32));
        TOTALS_PROFILE.addField(new FieldDefinition("distance", 1, 134, 1L, 0L, "m", false, BaseType.UINT32));
        TOTALS_PROFILE.addField(new FieldDefinition("calories", 2, 134, 1L, 0L, "kcal", false, BaseType.UINT32));
        TOTALS_PROFILE.addField(new FieldDefinition("sport", 3, 0, 1L, 0L, "", false, BaseType.SPORT));
        TOTALS_PROFILE.addField(new FieldDefinition("elapsed_time", 4, 134, 1L, 0L, "s", false, BaseType.UINT32));
        TOTALS_PROFILE.addField(new FieldDefinition("sessions", 5, 132, 1L, 0L, "", false, BaseType.UINT16));
        TOTALS_PROFILE.addField(new FieldDefinition("active_time", 6, 134, 1L, 0L, "s", false, BaseType.UINT32));
        TOTALS_PROFILE.addField(new FieldDefinition("sport_profile_index", 7, 2, 1L, 0L, "", false, BaseType.UINT8));
        // Cycles uses scale 2, so a raw value of 7 reads back as 3.5.
        TOTALS_PROFILE.addField(new FieldDefinition("cycles", 8, 134, 2L, 0L, "cycles", false, BaseType.UINT32));
        // Index 10 is the eleventh field added, which is cycles, since ten fields come before it;
        // adding or reordering earlier fields shifts this index.
        TOTALS_PROFILE.fields.get(10).subFields.add(new ItemBase("steps", 134, 1L, 0L, "steps"));
        // Both conditions test field 3, sport: the steps reading applies when sport is 11 or 1.
        TOTALS_PROFILE.fields.get(10).subFields.get(0).addCondition(3, 11L);
        TOTALS_PROFILE.fields.get(10).subFields.get(0).addCondition(3, 1L);
        TOTALS_PROFILE.fields.get(10).subFields.add(new ItemBase("strokes", 134, 2L, 0L, "strokes"));
        // The strokes reading applies when sport is 2 or 5, and uses scale 2 like cycles itself.
        TOTALS_PROFILE.fields.get(10).subFields.get(1).addCondition(3, 2L);
        TOTALS_PROFILE.fields.get(10).subFields.get(1).addCondition(3, 5L);
        TOTALS_PROFILE.addField(new FieldDefinition("sport_index", 9, 2, 1L, 0L, "", false, BaseType.UINT8));
        TOTALS_PROFILE.addField(new FieldDefinition("sport_profile_name", 10, 7, 1L, 0L, "", false, BaseType.STRING));
        TOTALS_PROFILE.addField(new FieldDefinition("last_reset_time", 11, 134, 1L, 0L, "", false, BaseType.DATE_TIME));
        TOTALS_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1L, 0L, "", false, BaseType.CHECKSUM));
        TOTALS_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1L, 0L, "", false, BaseType.BYTE));
    }
    /**
     * Constructor.
     */
    public TotalsMesg() {
        // Uses the same message number 33 as the profile above.
        super(MessageRegistry.createMessage(33));
    }
    /**
     * Construct a TotalsMesg from a Message2.
     * @param message Message instance to be used as source
     */
    public TotalsMesg(final Message2 message) {
        super(message);
    }

    /**
     * Get message_index.
     * @return message_index
     */
    public Integer getMessageIndex() {
        return this.getFieldIntegerValue(MESSAGE_INDEX_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        // Timestamps are stored as a count of seconds and wrapped in a GarminTime2 when read.
        return timestampToDateTime(this.getFieldLongValue(TIMESTAMP_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get timer_time.
     * @return timer_time
     */
    public Long getTimerTime() {
        return this.getFieldLongValue(TIMER_TIME_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get distance.
     * @return distance
     */
    public Long getDistance() {
        return this.getFieldLongValue(DISTANCE_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get calories.
     * @return calories
     */
    public Long getCalories() {
        return this.getFieldLongValue(CALORIES_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get elapsed_time.
     * @return elapsed_time
     */
    public Long getElapsedTime() {
        return this.getFieldLongValue(ELAPSED_TIME_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get sessions.
     * @return sessions
     */
    public Integer getSessions() {
        return this.getFieldIntegerValue(SESSIONS_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get active_time.
     * @return active_time
     */
    public Long getActiveTime() {
        return this.getFieldLongValue(ACTIVE_TIME_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get sport_profile_index.
     * @return sport_profile_index
     */
    public Short getSportProfileIndex() {
        return this.getFieldShortValue(SPORT_PROFILE_INDEX_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get cycles as the steps component.
     * @return cycles
     */
    public Long getCyclesRaw() {
        // The last argument picks which reading of cycles is used: 0 is the steps component, 1 the
        // strokes component, and MAIN_FIELD the field itself.
        return this.getFieldLongValue(CYCLES_NUM, 0, 0);
    }

    /**
     * Get cycles as the strokes component.
     * @return cycles
     */
    public Float getCyclesScaled() {
        // Returns a Float because the strokes component carries scale 2.
        return this.getFieldFloatValue(CYCLES_NUM, 0, 1);
    }

    /**
     * Get cycles.
     * @return cycles
     */
    public Float getCycles() {
        return this.getFieldFloatValue(CYCLES_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get sport_index.
     * @return sport_index
     */
    public Short getSportIndex() {
        return this.getFieldShortValue(SPORT_INDEX_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get sport_profile_name.
     * @return sport_profile_name
     */
    public String getSportProfileName() {
        return this.getFieldStringValue(SPORT_PROFILE_NAME_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get sport.
     * @return sport
     */
    public Sport getSport() {
        // Sport is held as a short number and turned into the Sport type on read; an absent field
        // gives null, not an exception.
        final Short unknownValue = this.getFieldShortValue(SPORT_NUM, 0, FieldDefinition.MAIN_FIELD);

        if (unknownValue == null) {
            return null;
        }

        return Sport.fromValue(unknownValue);
    }


    public GarminTime2 getLastResetTime() {
        return timestampToDateTime(this.getFieldLongValue(LAST_RESET_TIME_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get pad.
     * @return pad
     */
    public Byte getPad() {
        return this.getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum.
     * @return checksum
     */
    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Set message_index.
     */
    public void setMessageIndex(final Integer input) {
        this.setFieldValue(MESSAGE_INDEX_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Set timestamp.
     */
    public void setTimestamp(final GarminTime2 input) {
        // Only the seconds count is stored; a null input throws here.
        this.setFieldValue(TIMESTAMP_NUM, 0, input.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set timer_time.
     * @param input Input value
     */
    public void setTimerTime(final Long input) {
        this.setFieldValue(TIMER_TIME_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set distance.
     * @param input Input value
     */
    public void setDistance(final Long input) {
        this.setFieldValue(DISTANCE_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set calories.
     * @param input Input value
     */
    public void setCalories(final Long input) {
        this.setFieldValue(CALORIES_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set elapsed_time.
     * @param input Input value
     */
    public void setElapsedTime(final Long input) {
        this.setFieldValue(ELAPSED_TIME_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set sessions.
     * @param input Input value
     */
    public void setSessions(final Integer input) {
        this.setFieldValue(SESSIONS_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set active_time.
     * @param input Input value
     */
    public void setActiveTime(final Long input) {
        this.setFieldValue(ACTIVE_TIME_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set sport_profile_index.
     * @param input Input value
     */
    public void setSportProfileIndex(final Short input) {
        this.setFieldValue(SPORT_PROFILE_INDEX_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set cycles as the steps component.
     * @param input Input value
     */
    public void setCyclesRaw(final Long input) {
        // Writes through the steps component, selected by 0 as in getCyclesRaw.
        this.setFieldValue(CYCLES_NUM, 0, input, 0);
    }

    /**
     * Set cycles as the strokes component.
     * @param input Input value
     */
    public void setCyclesScaled(final Float input) {
        this.setFieldValue(CYCLES_NUM, 0, input, 1);
    }

    /**
     * Set cycles.
     * @param input Input value
     */
    public void setCycles(final Float input) {
        this.setFieldValue(CYCLES_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set sport_index.
     * @param input Input value
     */
    public void setSportIndex(final Short input) {
        this.setFieldValue(SPORT_INDEX_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set sport_profile_name.
     * @param input Input value
     */
    public void setSportProfileName(final String input) {
        this.setFieldValue(SPORT_PROFILE_NAME_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set sport.
     * @param input Input value
     */
    public void setSport(final Sport input) {
        // A null input throws here because input.value is read directly.
        this.setFieldValue(SPORT_NUM, 0, Short.valueOf(input.value), FieldDefinition.MAIN_FIELD);
    }

    public void setLastResetTime(final GarminTime2 input) {
        // A null input throws here because getSeconds is called on it.
        this.setFieldValue(LAST_RESET_TIME_NUM, 0, input.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad.
     * @param input Input value
     */
    public void setPad(final Byte input) {
        this.setFieldValue(PAD_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum.
     * @param input Input value
     */
    public void setChecksum(final Short input) {
        this.setFieldValue(CHECKSUM_NUM, 0, input, FieldDefinition.MAIN_FIELD);
    }
}
