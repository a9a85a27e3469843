/*
 * Wraps message number 68 with typed access to a question index, a default numeric response, a
 * default text response, a checksum and a pad. A static block builds UI_MESSAGE, a Message2
 * template whose five field definitions use the public constants as field numbers. The no-argument
 * constructor instead asks MessageRegistry for message 68. Every getter and setter reads or writes
 * element 0 of the main field through the inherited Message2 methods.
 */
package com.garmin.health;

public class ActiveQuestion extends Message2 {
    public static final int QUESTION_INDEX = 0;

    public static final int RESPONSE_VALUE_DEFAULT = 1;

    public static final int RESPONSE_STRING_DEFAULT = 2;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    protected static final Message2 UI_MESSAGE;

    static {
        UI_MESSAGE = new Message2("ui_active_question", 68);
        UI_MESSAGE.addField(new FieldDefinition("question_index", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        UI_MESSAGE.addField(new FieldDefinition("response_value_default", 1, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        UI_MESSAGE.addField(new FieldDefinition("response_string_default", 2, 7, 1.0, 0.0, "", false, BaseType.STRING));
        UI_MESSAGE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        UI_MESSAGE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Starts from the registry's message 68, not from UI_MESSAGE.
     */
    public ActiveQuestion() {
        super(MessageRegistry.createMessage(68));
    }

    /**
     * A null val is passed straight to setFieldValue; the field is declared UINT16.
     */
    public void setQuestionIndex(Integer val) {
        setFieldValue(QUESTION_INDEX, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public void setResponseValueDefault(Long val) {
        setFieldValue(RESPONSE_VALUE_DEFAULT, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setResponseStringDefault(String val) {
        setFieldValue(RESPONSE_STRING_DEFAULT, 0, val, FieldDefinition.MAIN_FIELD);
    }

    public Integer getQuestionIndex() {
        return getFieldIntegerValue(QUESTION_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getResponseStringDefault() {
        return getFieldStringValue(RESPONSE_STRING_DEFAULT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The field is declared UINT32, and a Long holds its whole range, e.g. 4,000,000,000, which
     * exceeds Integer.MAX_VALUE.
     */
    public Long getResponseValueDefault() {
        return getFieldLongValue(RESPONSE_VALUE_DEFAULT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Lets an already built Message2 be read and changed through these typed accessors.
     */
    public ActiveQuestion(Message2 src) {
        super(src);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }
}
