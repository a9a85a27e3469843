/*
 * Typed view over message number 382, sleep_restless_moments, which holds a sleep time, a count
 * and a list of delta_minutes values, plus checksum and pad. Instances come fresh from
 * MessageRegistry or wrap an existing Message2. Each accessor passes its number constant to the
 * Message2 helpers on the main field.
 */
package com.garmin.health;

public class SleepRestlessMomentsMessage extends Message2 {
    public static final int SLEEP_TIME = 0;
    public static final int COUNT = 1;
    public static final int DELTA_MINUTES = 2;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    protected static final Message2 SLEEP_RESTLESS_MOMENTS;

    static {
        Message2 fitMessage = new Message2("sleep_restless_moments", 382);
        SLEEP_RESTLESS_MOMENTS = fitMessage;
        // count and delta_minutes share the UINT8 base type, while sleep_time uses
        // LOCALTIME_INTO_DAY.
        BaseType baseType = BaseType.UINT8;
        fitMessage.addField(new FieldDefinition("sleep_time", 0, 134, 1.0d, 0.0d, "", false, BaseType.LOCALTIME_INTO_DAY));
        SLEEP_RESTLESS_MOMENTS.addField(new FieldDefinition("count", 1, 2, 1.0d, 0.0d, "", false, baseType));
        SLEEP_RESTLESS_MOMENTS.addField(new FieldDefinition("delta_minutes", 2, 2, 1.0d, 0.0d, "", false, baseType));
        SLEEP_RESTLESS_MOMENTS.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        SLEEP_RESTLESS_MOMENTS.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public SleepRestlessMomentsMessage() {
        super(MessageRegistry.createMessage(382));
    }

    public Long getSleepTime() {
        // Returns the raw long value of sleep_time without converting it into a time object.
        return getFieldLongValue(SLEEP_TIME, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getCount() {
        // count is a separate single field, and this class never compares it with
        // getDeltaMinutesCount, which counts the values actually stored.
        return getFieldShortValue(COUNT, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short[] getDeltaMinutes() {
        return getFieldShortValues(DELTA_MINUTES, FieldDefinition.MAIN_FIELD);
    }

    public Short getDeltaMinutesAt(int index) {
        return getFieldShortValue(DELTA_MINUTES, index, FieldDefinition.MAIN_FIELD);
    }

    public int getDeltaMinutesCount() {
        return getNumFieldValues(DELTA_MINUTES, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setSleepTime(Long sleepTime) {
        setFieldValue(SLEEP_TIME, 0, sleepTime, FieldDefinition.MAIN_FIELD);
    }

    public void setCount(Short count) {
        // This class does not link count to the delta_minutes values, so callers must keep the two
        // consistent themselves.
        setFieldValue(COUNT, 0, count, FieldDefinition.MAIN_FIELD);
    }

    public void setDeltaMinutesAt(int index, Short deltaMinutes) {
        // Writes one delta_minutes element by position, so each element is set separately.
        setFieldValue(DELTA_MINUTES, index, deltaMinutes, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public SleepRestlessMomentsMessage(Message2 fitMessage) {
        // Wraps an existing Message2 for typed access to its fields.
        super(fitMessage);
    }
}
