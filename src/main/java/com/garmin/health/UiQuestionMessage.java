/*
 * Typed wrapper around a Message2 for message number 66, holding question text, type, min and max
 * bounds, units, decimals and two response group references. A static block builds the shared
 * DEFINITION once, and every accessor reads or writes index 0 of the main field by the number
 * constants, with getters returning null when the field holds nothing. The no-argument constructor
 * asks MessageRegistry for a new message 66, and the other wraps a given Message2.
 */
package com.garmin.health;

public class UiQuestionMessage extends Message2 {

    /**
     * Numbers the accessors use; each must equal the number in the matching FieldDefinition, and
     * 254, 252 and 251 sit apart from the 0 to 7 data fields.
     */
    public static final int FIELD_MESSAGE_INDEX = 254;
    public static final int FIELD_TEXT = 0;
    public static final int FIELD_TYPE = 1;
    public static final int FIELD_MIN = 2;
    public static final int FIELD_MAX = 3;
    public static final int FIELD_UNITS = 4;
    public static final int FIELD_DECIMALS = 5;
    public static final int FIELD_RESPONSE_OPTION_GROUP = 6;
    public static final int FIELD_RESPONSE_BAR_GRAPH_GROUP = 7;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;

    protected static final Message2 DEFINITION = new Message2("ui_question", 66);

    static {
        // message_index carries the MESSAGE_INDEX base type and is read and written as an Integer.
        DEFINITION.addField(new FieldDefinition("message_index", 254, 132, 1.0D, 0.0D, "", false,
                BaseType.MESSAGE_INDEX));
        // text and units are both STRING fields, set and read as Java strings.
        DEFINITION.addField(new FieldDefinition("text", 0, 7, 1.0D, 0.0D, "", false,
                BaseType.STRING));
        DEFINITION.addField(new FieldDefinition("type", 1, 0, 1.0D, 0.0D, "", false,
                BaseType.QUESTION));
        // min and max are UINT32 with a scale of 1.0, so the accessors use Long to hold the full
        // unsigned range.
        DEFINITION.addField(new FieldDefinition("min", 2, 134, 1.0D, 0.0D, "", false,
                BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("max", 3, 134, 1.0D, 0.0D, "", false,
                BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("units", 4, 7, 1.0D, 0.0D, "", false,
                BaseType.STRING));
        // decimals is a UINT8 exposed as Short, since a Java byte cannot hold values above 127.
        DEFINITION.addField(new FieldDefinition("decimals", 5, 2, 1.0D, 0.0D, "", false,
                BaseType.UINT8));
        // The two response group fields are UINT16 and are exposed as Integer for the same reason.
        DEFINITION.addField(new FieldDefinition("response_option_group", 6, 132, 1.0D, 0.0D, "",
                false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("response_bar_graph_group", 7, 132, 1.0D, 0.0D, "",
                false, BaseType.UINT16));
        // checksum and pad use field numbers 252 and 251 and have public accessors just like the
        // data fields.
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false,
                BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false,
                BaseType.BYTE));
    }


    public UiQuestionMessage() {
        // Uses number 66, the same number given to DEFINITION above.
        super(MessageRegistry.createMessage(66));
    }

    /**
     * Wraps an existing Message2 so its fields can be read through these typed accessors.
     */
    public UiQuestionMessage(Message2 mesg) {
        super(mesg);
    }

    public void setMessageIndex(Integer messageIndex) {
        setFieldValue(FIELD_MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setMax(Long max) {
        setFieldValue(FIELD_MAX, 0, max, FieldDefinition.MAIN_FIELD);
    }

    public void setMin(Long min) {
        setFieldValue(FIELD_MIN, 0, min, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setText(String text) {
        setFieldValue(FIELD_TEXT, 0, text, FieldDefinition.MAIN_FIELD);

    }

    public Long getMax() {
        return getFieldLongValue(FIELD_MAX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(FIELD_MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getMin() {
        return getFieldLongValue(FIELD_MIN, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getResponseBarGraphGroup() {
        return getFieldIntegerValue(FIELD_RESPONSE_BAR_GRAPH_GROUP, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getResponseOptionGroup() {
        return getFieldIntegerValue(FIELD_RESPONSE_OPTION_GROUP, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getText() {
        return getFieldStringValue(FIELD_TEXT, 0, FieldDefinition.MAIN_FIELD);
    }

    public ScreenElementType getType() {
        // Null when the type field holds nothing; otherwise mapped through
        // ScreenElementType.fromValue.
        Short value = getFieldShortValue(FIELD_TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (null == value) {
            return null;
        }
        return ScreenElementType.fromValue(value);
    }

    public void setType(ScreenElementType type) {
        // type must be non-null; its value is read before storing.
        setFieldValue(FIELD_TYPE, 0, Short.valueOf(type.value), FieldDefinition.MAIN_FIELD);
    }

    public void setResponseBarGraphGroup(Integer responseBarGraphGroup) {
        setFieldValue(FIELD_RESPONSE_BAR_GRAPH_GROUP, 0, responseBarGraphGroup, FieldDefinition.MAIN_FIELD);
    }

    public void setDecimals(Short decimals) {
        setFieldValue(FIELD_DECIMALS, 0, decimals, FieldDefinition.MAIN_FIELD);
    }

    public Short getDecimals() {
        return getFieldShortValue(FIELD_DECIMALS, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getUnits() {
        return getFieldStringValue(FIELD_UNITS, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setUnits(String units) {
        setFieldValue(FIELD_UNITS, 0, units, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(FIELD_PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(FIELD_CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setResponseOptionGroup(Integer responseOptionGroup) {
        setFieldValue(FIELD_RESPONSE_OPTION_GROUP, 0, responseOptionGroup, FieldDefinition.MAIN_FIELD);
    }
}
