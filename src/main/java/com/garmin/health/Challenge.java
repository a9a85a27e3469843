/*
 * Typed wrapper over a generic Message2 record numbered 270 and named "challenge". A static schema
 * lists its six fields under the numbers held in the public constants. Each setter and getter
 * writes or reads index 0 of one field's main value through the Message2 field accessors. The goal
 * type and the timestamp are stored as raw numbers and converted on the way in and out.
 */
package com.garmin.health;

public class Challenge extends Message2 {
    public static final int CHECKSUM = 252;
    public static final int DURATION = 1;
    public static final int MESSAGE_INDEX = 254;
    public static final int PAD = 251;
    public static final int TIMESTAMP = 253;
    public static final int TYPE = 0;
    /**
     * Shared by all instances and filled once in the static block; the field numbers given there
     * match the constants above, which are what the accessors pass.
     */
    protected static final Message2 SCHEMA = new Message2("challenge", 270);

    static {
        SCHEMA.addField(new FieldDefinition("message_index", 254, 132, 1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        SCHEMA.addField(new FieldDefinition("timestamp", 253, 134, 1.0d, 0.0d, "s", false, BaseType.DATE_TIME));
        SCHEMA.addField(new FieldDefinition("type", 0, 0, 1.0d, 0.0d, "", false, BaseType.GOAL));
        SCHEMA.addField(new FieldDefinition("duration", 1, 132, 1.0d, 0.0d, "s", false, BaseType.UINT16));
        SCHEMA.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        SCHEMA.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public Challenge() {
        // Asks the registry for a fresh message with the same number, 270, as SCHEMA; the other
        // constructor wraps an existing Message2 instead.
        super(MessageRegistry.createMessage(270));
    }

    public Challenge(Message2 mesg) {
        super(mesg);
    }

    public void setMessageIndex(Integer value) {
        setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setTimestamp(GarminTime2 value) {
        // Stores the seconds count taken from the GarminTime2; a null value throws
        // NullPointerException before anything is written.
        setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setType(GoalType4 value) {
        // Stores the enum's numeric value as a Short; getType maps it back with
        // GoalType4.fromValue, and a null argument throws before the write.
        setFieldValue(TYPE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public void setDuration(Integer value) {
        setFieldValue(DURATION, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public GoalType4 getType() {
        // An absent field yields null here, so fromValue is only reached with a stored number.
        Short s = getFieldShortValue(TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (s == null) {
            return null;
        }
        return GoalType4.fromValue(s);
    }

    public Integer getDuration() {
        return getFieldIntegerValue(DURATION, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }
}
