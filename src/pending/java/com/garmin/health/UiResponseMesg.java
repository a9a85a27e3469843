package com.garmin.health;

/**
 * Typed view over message number 69, which holds a question index plus a numeric and a string
 * response.
 */
public class UiResponseMesg extends com.garmin.health.Message2 {
    public static final int QUESTION_INDEX = 0;

    public static final int RESPONSE_VALUE = 1;

    public static final int RESPONSE_STRING = 2;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    protected static final com.garmin.health.Message2 UI_RESPONSE;

    static {
        // The number 69 must match MessageTypes.forNumber(69) in the no-argument constructor. The
        // field table and new instances then describe the same type.
        UI_RESPONSE = new Message2("ui_response", 69);

        UI_RESPONSE.addField(new FieldDefinition("question_index", UiResponseMesg.QUESTION_INDEX, 132, 1d, 0d,
                                                 "", false, BaseTypeInfo.BaseType.UINT16));

        UI_RESPONSE.addField(new FieldDefinition("response_value", UiResponseMesg.RESPONSE_VALUE, 134, 1d, 0d,
                                                 "", false, BaseTypeInfo.BaseType.UINT32));

        // response_string is the only variable-length field in this message. The others are
        // fixed-size integers.
        UI_RESPONSE.addField(new FieldDefinition("response_string", UiResponseMesg.RESPONSE_STRING, 7, 1d, 0d,
                                                 "", false, BaseTypeInfo.BaseType.STRING));

        UI_RESPONSE.addField(new FieldDefinition("checksum", UiResponseMesg.CHECKSUM, 2, 1d, 0d,
                                                 "", false, BaseTypeInfo.BaseType.CHECKSUM));

        UI_RESPONSE.addField(new FieldDefinition("pad", UiResponseMesg.PAD, 13, 1d, 0d,
                                                 "", false, BaseTypeInfo.BaseType.BYTE));
    }

    /**
     * Creates an empty message of type 69 with no fields set.
     */
    public UiResponseMesg() {
        super(com.garmin.health.MessageTypes.forNumber(69));
    }

    public UiResponseMesg(com.garmin.health.Message2 mesg) {
        super(mesg);
    }

    public Short getChecksum() {
        return getShort(UiResponseMesg.CHECKSUM, 0, 0xFFFF);
    }

    public String getResponseString() {
        return getString(UiResponseMesg.RESPONSE_STRING, 0, 0xFFFF);
    }

    public Integer getQuestionIndex() {
        return getInteger(UiResponseMesg.QUESTION_INDEX, 0, 0xFFFF);
    }

    public Long getResponseValue() {
        return getLong(UiResponseMesg.RESPONSE_VALUE, 0, 0xFFFF);
    }

    public void setChecksum(Short checksum) {
        setField(UiResponseMesg.CHECKSUM, 0, checksum, 0xFFFF);
    }

    public void setQuestionIndex(Integer questionIndex) {
        setField(UiResponseMesg.QUESTION_INDEX, 0, questionIndex, 0xFFFF);
    }

    public void setResponseString(String responseString) {
        // Stores the string as given, at index 0 with sub-field 0xFFFF like every other accessor
        // here.
        setField(UiResponseMesg.RESPONSE_STRING, 0, responseString, 0xFFFF);
    }

    public void setResponseValue(Long responseValue) {
        setField(UiResponseMesg.RESPONSE_VALUE, 0, responseValue, 0xFFFF);
    }

    public Byte getPad() {
        return getByte(UiResponseMesg.PAD, 0, 0xFFFF);
    }

    public void setPad(Byte pad) {
        setField(UiResponseMesg.PAD, 0, pad, 0xFFFF);
    }
}
