/*
 * Gives typed access to a subwave_diver_message_event message, number 424, whose DEFINITION lists
 * thirteen fields. Each accessor reads or writes value index 0 of one field's MAIN_FIELD through
 * Message2. Coded fields are stored as shorts and decoded with MessageDirection.fromCode,
 * CanMessageType.fromCode, SubwaveMessageDataType.fromValue or ToggleState.fromValue, and those
 * getters return null when the raw value is null.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class SubwaveDiverMessage extends Message2 {
    /**
     * Field numbers 0 through 9 belong to this message, while 251, 252 and 253 carry pad, checksum
     * and timestamp.
     */
    public static final int BROADCAST_FIELD = 8;
    public static final int CHECKSUM_FIELD = 252;
    public static final int MESSAGE_BODY_TEXT_FIELD = 2;
    public static final int MESSAGE_DATA_FIELD = 4;
    public static final int MESSAGE_DATA_TEXT_FIELD = 3;
    public static final int MESSAGE_DATA_TYPE_FIELD = 5;
    public static final int MSG_ABOUT_ME_FIELD = 9;
    public static final int MSG_DIRECTION_FIELD = 0;
    public static final int PAD_FIELD = 251;
    public static final int SRC_DEST_ANT_ID_FIELD = 7;
    public static final int SRC_DEST_TEXT_FIELD = 6;
    public static final int SUBWAVE_MSG_ID_FIELD = 1;
    public static final int TIMESTAMP_FIELD = 253;
    /**
     * The same number, 424, goes to MessageRegistry.createMessage in the no-argument constructor.
     */
    protected static final Message2 DEFINITION = new Message2("subwave_diver_message_event", 424);

    static {
        // The timestamp is stored as seconds with base type 134. getTimestamp and setTimestamp
        // convert through GarminTime2.
        DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 1.0d, 0.0d, "s", false, BaseType.DATE_TIME));
        // msg_direction and subwave_msg_id hold short codes, which their getters decode with
        // fromCode and their setters write from the code field.
        DEFINITION.addField(new FieldDefinition("msg_direction", 0, 0, 1.0d, 0.0d, "", false, BaseType.SUBWAVE_MSG_DIRECTION));
        DEFINITION.addField(new FieldDefinition("subwave_msg_id", 1, 0, 1.0d, 0.0d, "", false, BaseType.SUBWAVE_MSG_ID));
        // The three text fields share base type 7 with BaseType.STRING and are exchanged as
        // String.
        DEFINITION.addField(new FieldDefinition("message_body_text", 2, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        DEFINITION.addField(new FieldDefinition("message_data_text", 3, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        // message_data is declared UINT8 and carries the unit string "s" in its definition.
        DEFINITION.addField(new FieldDefinition("message_data", 4, 2, 1.0d, 0.0d, "s", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("message_data_type", 5, 0, 1.0d, 0.0d, "", false, BaseType.SUBWAVE_MESSAGE_DATA_TYPE));
        DEFINITION.addField(new FieldDefinition("src_dest_text", 6, 7, 1.0d, 0.0d, "", false, BaseType.STRING));
        // src_dest_ant_id is exchanged as a Long.
        DEFINITION.addField(new FieldDefinition("src_dest_ant_id", 7, 140, 1.0d, 0.0d, "", false, BaseType.ANT_CHANNEL_ID));
        DEFINITION.addField(new FieldDefinition("broadcast", 8, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("msg_about_me", 9, 0, 1.0d, 0.0d, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public SubwaveDiverMessage() {
        // Starts from the message that MessageRegistry creates for number 424.
        super(MessageRegistry.createMessage(424));
    }

    public SubwaveDiverMessage(Message2 other) {
        super(other);
    }

    public GarminTime2 getTimestamp() {
        // Reads the stored seconds as a Long and converts them with the inherited
        // timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setTimestamp(GarminTime2 value) {
        // Stores value.getSeconds() as the field value. A null value throws NullPointerException.
        setFieldValue(TIMESTAMP_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public MessageDirection getMsgDirection() {
        // A null raw value means the field holds nothing and yields null instead of a
        // MessageDirection.
        Short rawValue = getFieldShortValue(MSG_DIRECTION_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (rawValue == null) {
            return null;
        }
        return MessageDirection.fromCode(rawValue);
    }

    public void setMsgDirection(MessageDirection value) {
        // Writes the direction's code, the counterpart of fromCode in the getter. A null value
        // throws NullPointerException.
        setFieldValue(MSG_DIRECTION_FIELD, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Decodes the subwave_msg_id field as a CanMessageType through fromCode, and returns null when
     * the raw value is null.
     */
    public CanMessageType getSubwaveMsgId() {
        Short rawValue = getFieldShortValue(SUBWAVE_MSG_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (rawValue == null) {
            return null;
        }
        return CanMessageType.fromCode(rawValue);
    }

    public void setSubwaveMsgId(CanMessageType value) {
        // Writes the CanMessageType's code field. A null value throws NullPointerException.
        setFieldValue(SUBWAVE_MSG_ID_FIELD, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    }

    public String getMessageBodyText() {
        return getFieldStringValue(MESSAGE_BODY_TEXT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageBodyText(String value) {
        setFieldValue(MESSAGE_BODY_TEXT_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public String getMessageDataText() {
        return getFieldStringValue(MESSAGE_DATA_TEXT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageDataText(String value) {
        setFieldValue(MESSAGE_DATA_TEXT_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returned as Short, so any UINT8 value up to 255 fits without turning negative.
     */
    public Short getMessageData() {
        return getFieldShortValue(MESSAGE_DATA_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageData(Short value) {
        setFieldValue(MESSAGE_DATA_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Uses fromValue on SubwaveMessageDataType, unlike the fromCode lookups that the direction and
     * message id use.
     */
    public SubwaveMessageDataType getMessageDataType() {
        Short rawValue = getFieldShortValue(MESSAGE_DATA_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (rawValue == null) {
            return null;
        }
        return SubwaveMessageDataType.fromValue(rawValue);
    }

    public void setMessageDataType(SubwaveMessageDataType value) {
        // Writes the constant's value field. A null argument throws NullPointerException.
        setFieldValue(MESSAGE_DATA_TYPE_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public String getSrcDestText() {
        return getFieldStringValue(SRC_DEST_TEXT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setSrcDestText(String value) {
        setFieldValue(SRC_DEST_TEXT_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Long getSrcDestAntId() {
        return getFieldLongValue(SRC_DEST_ANT_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setSrcDestAntId(Long value) {
        setFieldValue(SRC_DEST_ANT_ID_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The field is declared BOOL, and its raw value is decoded through ToggleState.fromValue.
     */
    public ToggleState getBroadcast() {
        // A null raw value gives null instead of a ToggleState.
        Short rawValue = getFieldShortValue(BROADCAST_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (rawValue == null) {
            return null;
        }
        return ToggleState.fromValue(rawValue);
    }

    public void setBroadcast(ToggleState value) {
        // Writes ToggleState's raw code into the BOOL field.
        setFieldValue(BROADCAST_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Decodes msg_about_me the same way getBroadcast decodes broadcast.
     */
    public ToggleState getMsgAboutMe() {
        Short rawValue = getFieldShortValue(MSG_ABOUT_ME_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (rawValue == null) {
            return null;
        }
        return ToggleState.fromValue(rawValue);
    }

    public void setMsgAboutMe(ToggleState value) {
        // Writes ToggleState.value into the BOOL field. A null argument throws
        // NullPointerException.
        setFieldValue(MSG_ABOUT_ME_FIELD, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * checksum is declared with BaseType.CHECKSUM and read back as a Short.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * pad is read back as a Byte through getFieldByteValue.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
