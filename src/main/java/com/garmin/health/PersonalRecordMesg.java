/*
 * Describes message number 113, registered as pr_event, and gives typed access to a record's
 * category, sport, duration, result and times. Duration and result are each a UINT32 main field
 * with subfields whose meaning is tied to the value stored in category. This lets one stored field
 * be written or read either as a plain Long or through a named view such as duration_time or
 * result_power. The view accessors pass that subfield's position in the list built in the static
 * block, while the plain forms pass MAIN_FIELD. Sport and new_record are stored as Short codes and
 * are mapped to and from enums by their accessors.
 */
package com.garmin.health;

public class PersonalRecordMesg extends Message2
{
	
    public static final int TIMESTAMP = 253;
    public static final int CATEGORY = 0;
    public static final int SPORT = 1;
    public static final int DURATION = 2;
    public static final int RESULT = 3;
    public static final int START_TIME = 4;
    public static final int NEW_RECORD = 5;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * The name pr_event and number 113 match the number the no-argument constructor asks
     * MessageRegistry for.
     */
    protected static final Message2 PR_EVENT_MESG = new Message2("pr_event", 113);

    static {
        // The order of these addField calls matters, because the fields.get(n) lines below reach
        // fields by their position in the order they were added.
        PR_EVENT_MESG.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
        // category is field number 0, the number that the subfield conditions below refer to.
        PR_EVENT_MESG.addField(new FieldDefinition("category", 0, 132, 1.0D, 0.0D, "", false, BaseType.PERSONAL_RECORD));
        PR_EVENT_MESG.addField(new FieldDefinition("sport", 1, 0, 1.0D, 0.0D, "", false, BaseType.SPORT));
        PR_EVENT_MESG.addField(new FieldDefinition("duration", 2, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
        // Duration is the fourth field added, so fields.get(3) reaches it. Its subfields have to
        // be attached after duration is added and before result is added. duration_distance
        // becomes subfield 0.
        PR_EVENT_MESG.fields.get(3).subFields.add(new ItemBase("duration_distance", 134, 100.0D, 0.0D, "m"));
        // The first argument, 0, is the CATEGORY field number, and it ties duration_distance to
        // category value 0.
        PR_EVENT_MESG.fields.get(3).subFields.get(0).addCondition(0, 0L);
        // duration_time becomes subfield 1, which is the index used by setDurationTime and
        // getDurationTime.
        PR_EVENT_MESG.fields.get(3).subFields.add(new ItemBase("duration_time", 134, 1000.0D, 0.0D, "s"));
        // duration_time is tied to three category values, 1, 2 and 3, one condition each.
        PR_EVENT_MESG.fields.get(3).subFields.get(1).addCondition(0, 1L);
        PR_EVENT_MESG.fields.get(3).subFields.get(1).addCondition(0, 2L);
        PR_EVENT_MESG.fields.get(3).subFields.get(1).addCondition(0, 3L);
        // Result is the fifth field added, so fields.get(4) reaches it. Its subfields are
        // result_time 0, result_distance 1, result_ascent 2 and result_power 3.
        PR_EVENT_MESG.addField(new FieldDefinition("result", 3, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
        // The time views use scale 1000 with unit s and the distance views use 100 with unit m,
        // unlike the main fields' scale of 1.
        PR_EVENT_MESG.fields.get(4).subFields.add(new ItemBase("result_time", 134, 1000.0D, 0.0D, "s"));
        PR_EVENT_MESG.fields.get(4).subFields.get(0).addCondition(0, 0L);
        PR_EVENT_MESG.fields.get(4).subFields.add(new ItemBase("result_distance", 134, 100.0D, 0.0D, "m"));
        PR_EVENT_MESG.fields.get(4).subFields.get(1).addCondition(0, 1L);
        // result_ascent and result_power keep scale 1, so their accessors take and return Long
        // rather than Float.
        PR_EVENT_MESG.fields.get(4).subFields.add(new ItemBase("result_ascent", 134, 1.0D, 0.0D, "m"));
        PR_EVENT_MESG.fields.get(4).subFields.get(2).addCondition(0, 2L);
        PR_EVENT_MESG.fields.get(4).subFields.add(new ItemBase("result_power", 134, 1.0D, 0.0D, "watts"));
        PR_EVENT_MESG.fields.get(4).subFields.get(3).addCondition(0, 3L);
        // result_power is tied to two category values, 3 and 4.
        PR_EVENT_MESG.fields.get(4).subFields.get(3).addCondition(0, 4L);
        PR_EVENT_MESG.addField(new FieldDefinition("start_time", 4, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
        // new_record is stored as a BOOL, and its accessors convert through DisplayMode's value
        // and fromValue.
        PR_EVENT_MESG.addField(new FieldDefinition("new_record", 5, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
        PR_EVENT_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        PR_EVENT_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    /**
     * Creates a new message of type 113 through the registry.
     */
    public PersonalRecordMesg() {
        super(MessageRegistry.createMessage(113));
    }

    public PersonalRecordMesg(Message2 mesg) {
        super(mesg);
    }

    /**
     * The last argument MAIN_FIELD addresses the main field, not one of its subfields.
     */
    public void setCategory(Integer category) {
        setFieldValue(CATEGORY, 0, category, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Subfield 1 is duration_time, so the value is written through that view as a Float, not as
     * the raw Long taken by setDuration.
     */
    public void setDurationTime(Float value) {
        setFieldValue(DURATION, 0, value, 1);
    }

    public void setResultDistance(Float value) {
        setFieldValue(RESULT, 0, value, 1);
    }

    /**
     * Subfield 2 is result_ascent.
     */
    public void setResultAscent(Long value) {
        setFieldValue(RESULT, 0, value, 2);
    }

    /**
     * Stores the enum's numeric value boxed as a Short, so a null sport fails when its value is
     * read.
     */
    public void setSport(Sport sport) {
        setFieldValue(SPORT, 0, Short.valueOf(sport.value), FieldDefinition.MAIN_FIELD);
    }

    public void setStartTime(GarminTime2 startTime) {
        setFieldValue(START_TIME, 0, startTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Subfield 0 of duration is duration_distance.
     */
    public void setDurationDistance(Float value) {
        setFieldValue(DURATION, 0, value, 0);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the enum's value as a Short, and a null argument fails before anything is set.
     */
    public void setNewRecord(DisplayMode newRecord) {
        setFieldValue(NEW_RECORD, 0, Short.valueOf(newRecord.value), FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setTimestamp(GarminTime2 timestamp) {
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the raw main duration field without going through either subfield view.
     */
    public void setDuration(Long duration) {
        setFieldValue(DURATION, 0, duration, FieldDefinition.MAIN_FIELD);
    }

    public void setResult(Long result) {
        setFieldValue(RESULT, 0, result, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Subfield 0 of result is result_time, which is written as a Float.
     */
    public void setResultTime(Float result) {
        setFieldValue(RESULT, 0, result, 0);
    }

    /**
     * Subfield 3 is result_power.
     */
    public void setResultPower(Long result) {
        setFieldValue(RESULT, 0, result, 3);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getCategory() {
        return getFieldIntegerValue(CATEGORY, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getDuration() {
        return getFieldLongValue(DURATION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads duration through subfield 0, duration_distance, while getDurationTime uses subfield 1.
     */
    public Float getDurationDistance() {
        return getFieldFloatValue(DURATION, 0, 0);
    }

    public Float getDurationTime() {
        return getFieldFloatValue(DURATION, 0, 1);
    }

    /**
     * An absent value returns null here instead of being passed on to DisplayMode.fromValue.
     */
    public DisplayMode getNewRecord() {
        Short value = getFieldShortValue(NEW_RECORD, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DisplayMode.fromValue(value);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getResult() {
        return getFieldLongValue(RESULT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads through result_ascent, subfield 2, while getResultPower uses subfield 3.
     */
    public Long getResultAscent() {
        return getFieldLongValue(RESULT, 0, 2);
    }

    public Float getResultDistance() {
        return getFieldFloatValue(RESULT, 0, 1);
    }

    public Long getResultPower() {
        return getFieldLongValue(RESULT, 0, 3);
    }

    public Float getResultTime() {
        return getFieldFloatValue(RESULT, 0, 0);
    }

    /**
     * Uses the same null guard as getNewRecord, so an absent sport code returns null before
     * Sport.fromValue is called.
     */
    public Sport getSport() {
        Short value = getFieldShortValue(SPORT, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return Sport.fromValue(value);
    }

    /**
     * start_time is stored as seconds, like timestamp, and is converted back in the same way.
     */
    public GarminTime2 getStartTime() {
        return timestampToDateTime(getFieldLongValue(START_TIME, 0, FieldDefinition.MAIN_FIELD));
    }
}
