/*
 * Typed wrapper for message number 330, named next_workout_input. It holds a source, a timestamp,
 * a signed byte value and a local timestamp, plus checksum and pad. A static prototype declares
 * the fields, and each accessor addresses sub-index 0 of one field through the inherited methods
 * with MAIN_FIELD. The source field is stored as ProviderType's code and decoded with
 * ProviderType.fromCode.
 */
package com.garmin.health;

public class NextWorkoutInputMessage extends Message2 {

    public static final int SOURCE_FIELD = 0;
    public static final int TIMESTAMP_FIELD = 1;
    public static final int VALUE_FIELD = 2;
    public static final int LOCAL_TIMESTAMP_FIELD = 3;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    protected static final Message2 NEXT_WORKOUT_INPUT_PROTOTYPE;

    static {
        NEXT_WORKOUT_INPUT_PROTOTYPE = new Message2("next_workout_input", 330);
        // Source is declared with its own base type, yet the accessors translate it through
        // ProviderType's code field.
        NEXT_WORKOUT_INPUT_PROTOTYPE.addField(new FieldDefinition("source", SOURCE_FIELD, 0, 1.0d, 0.0d, "", false, BaseType.NEXT_WORKOUT_INPUT_SRC));
        NEXT_WORKOUT_INPUT_PROTOTYPE.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1.0d, 0.0d, "", false, BaseType.UINT32));
        // The Byte accessors match this signed field; a Java Byte ranges from -128 to 127.
        NEXT_WORKOUT_INPUT_PROTOTYPE.addField(new FieldDefinition("value", VALUE_FIELD, 1, 1.0d, 0.0d, "", false, BaseType.SINT8));
        // Both timestamps use Long in their accessors, but only timestamp is declared UINT32;
        // local_timestamp uses LOCAL_DATE_TIME.
        NEXT_WORKOUT_INPUT_PROTOTYPE.addField(new FieldDefinition("local_timestamp", LOCAL_TIMESTAMP_FIELD, 134, 1.0d, 0.0d, "", false, BaseType.LOCAL_DATE_TIME));
        NEXT_WORKOUT_INPUT_PROTOTYPE.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        NEXT_WORKOUT_INPUT_PROTOTYPE.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public NextWorkoutInputMessage() {
        // Requests number 330 from MessageRegistry, matching the prototype's number.
        super(MessageRegistry.createMessage(330));
    }

    public NextWorkoutInputMessage(Message2 mesg) {
        super(mesg);
    }

    /**
     * Reads value.code before calling the base class, so a null ProviderType throws
     * NullPointerException.
     */
    public void setSource(ProviderType value) {
        setFieldValue(SOURCE_FIELD, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    }

    public void setValue(Byte value) {
        setFieldValue(VALUE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setTimestamp(Long value) {
        setFieldValue(TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getLocalTimestamp() {
        return getFieldLongValue(LOCAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Null from the base getter stays null; any other stored code is mapped by
     * ProviderType.fromCode.
     */
    public ProviderType getSource() {
        Short retrieved = getFieldShortValue(SOURCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return retrieved != null ? ProviderType.fromCode(retrieved) : null;
    }

    public Long getTimestamp() {
        return getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getValue() {
        return getFieldByteValue(VALUE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setLocalTimestamp(Long value) {
        setFieldValue(LOCAL_TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
