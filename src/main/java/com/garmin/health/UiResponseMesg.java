/*
 * Builds the field table for message 69 and wraps a Message2 with typed accessors for its five
 * fields. UI_RESPONSE is filled once at class load. Each getter or setter passes its field
 * constant, index 0 and MAIN_FIELD to the inherited Message2 methods.
 */
package com.garmin.health;

public class UiResponseMesg extends com.garmin.health.Message2 {
    public static final int QUESTION_INDEX = 0;

    public static final int RESPONSE_VALUE = 1;

    public static final int RESPONSE_STRING = 2;

    /**
     * Uses the same numbers, 252 and 251, that TrueUpMesg uses for checksum and pad.
     */
    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    protected static final com.garmin.health.Message2 UI_RESPONSE;

    static {
        // The number 69 must match MessageRegistry.createMessage(69) in the no-argument constructor. The
        // field table and new instances then describe the same type.
        UI_RESPONSE = new Message2("ui_response", 69);

        UI_RESPONSE.addField(new FieldDefinition("question_index", UiResponseMesg.QUESTION_INDEX, 132, 1d, 0d,
                                                 "", false, BaseType.UINT16));

        UI_RESPONSE.addField(new FieldDefinition("response_value", UiResponseMesg.RESPONSE_VALUE, 134, 1d, 0d,
                                                 "", false, BaseType.UINT32));

        // This is the only STRING field in either table, so getResponseString is the only getter
        // here that calls getFieldStringValue.
        UI_RESPONSE.addField(new FieldDefinition("response_string", UiResponseMesg.RESPONSE_STRING, 7, 1d, 0d,
                                                 "", false, BaseType.STRING));

        UI_RESPONSE.addField(new FieldDefinition("checksum", UiResponseMesg.CHECKSUM, 2, 1d, 0d,
                                                 "", false, BaseType.CHECKSUM));

        UI_RESPONSE.addField(new FieldDefinition("pad", UiResponseMesg.PAD, 13, 1d, 0d,
                                                 "", false, BaseType.BYTE));
    }

    public UiResponseMesg() {
        super(MessageRegistry.createMessage(69));
    }

    /**
     * Wraps an existing Message2, so the getters report whatever that message holds for fields 0,
     * 1, 2, 251 and 252.
     */
    public UiResponseMesg(com.garmin.health.Message2 mesg) {
        super(mesg);
    }

    public Short getChecksum() {
        return getFieldShortValue(UiResponseMesg.CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getResponseString() {
        return getFieldStringValue(UiResponseMesg.RESPONSE_STRING, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The UINT16 question index is read as Integer to cover 0 to 65535.
     */
    public Integer getQuestionIndex() {
        return getFieldIntegerValue(UiResponseMesg.QUESTION_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * UINT32 values are read as Long, since those above 2147483647 would not fit an Integer.
     */
    public Long getResponseValue() {
        return getFieldLongValue(UiResponseMesg.RESPONSE_VALUE, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(UiResponseMesg.CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setQuestionIndex(Integer questionIndex) {
        setFieldValue(UiResponseMesg.QUESTION_INDEX, 0, questionIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setResponseString(String responseString) {
        // Stores the string as given, at index 0 with sub-field MAIN_FIELD like every other accessor
        // here.
        setFieldValue(UiResponseMesg.RESPONSE_STRING, 0, responseString, FieldDefinition.MAIN_FIELD);
    }

    public void setResponseValue(Long responseValue) {
        setFieldValue(UiResponseMesg.RESPONSE_VALUE, 0, responseValue, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(UiResponseMesg.PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(UiResponseMesg.PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
