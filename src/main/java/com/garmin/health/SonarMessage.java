/*
 * Typed wrapper over a Message2 record numbered 363 and named "sonar_message_event", with the
 * thirteen fields listed in its static schema. Each setter writes index 0 of one field, storing an
 * enum argument as its numeric value in a Short and a GarminTime2 as seconds. Each getter reads
 * index 0 back and, for enum-valued fields, returns null when the field is absent and otherwise
 * converts the number to the enum. Strings, Shorts and the Long source id pass through unchanged
 * in both directions.
 */
package com.garmin.health;

public class SonarMessage extends Message2 {
    public static final int ACK_TYPE = 9;
    public static final int BROADCAST = 8;
    public static final int CHECKSUM = 252;
    public static final int DISPLAYED_MESSAGE = 0;
    public static final int FORMATTED_MESSAGE_DATA = 5;
    public static final int MESSAGE_DATA = 4;
    public static final int MESSAGE_ID = 3;
    public static final int MESSAGE_TYPE = 6;
    public static final int MESSAGE_UNKNOWN = 1;
    public static final int PAD = 251;
    public static final int SONAR_PACKET_ID = 2;
    public static final int SOURCE_ANT_ID = 7;
    public static final int TIMESTAMP = 253;
    /**
     * Shared by all instances and filled once in the static block; the constants above hold the
     * field numbers it uses, 0 to 9 plus 251 to 253.
     */
    protected static final Message2 SCHEMA = new Message2("sonar_message_event", 363);

    static {
        // The locals only name base types, and several are shared: message_unknown and broadcast
        // both use BOOL, message_id and message_data use UINT8, and the two message text fields
        // use STRING.
        BaseType baseType = BaseType.DATE_TIME;
        BaseType baseType2 = BaseType.STRING;
        BaseType baseType3 = BaseType.BOOL;
        BaseType baseType4 = BaseType.SONAR_PACKET_ID;
        BaseType baseType5 = BaseType.UINT8;
        BaseType baseType6 = BaseType.SONAR_MESSAGE_TYPE;
        BaseType baseType7 = BaseType.ANT_CHANNEL_ID;
        BaseType baseType8 = BaseType.SONAR_ACK_TYPE;
        BaseType baseType9 = BaseType.CHECKSUM;
        BaseType baseType10 = BaseType.BYTE;
        SCHEMA.addField(new FieldDefinition("timestamp", 253, 134, 1.0d, 0.0d, "s", false, baseType));
        SCHEMA.addField(new FieldDefinition("displayed_message", 0, 7, 1.0d, 0.0d, "", false, baseType2));
        SCHEMA.addField(new FieldDefinition("message_unknown", 1, 0, 1.0d, 0.0d, "", false, baseType3));
        SCHEMA.addField(new FieldDefinition("sonar_packet_id", 2, 0, 1.0d, 0.0d, "", false, baseType4));
        SCHEMA.addField(new FieldDefinition("message_id", 3, 2, 1.0d, 0.0d, "", false, baseType5));
        SCHEMA.addField(new FieldDefinition("message_data", 4, 2, 1.0d, 0.0d, "", false, baseType5));
        SCHEMA.addField(new FieldDefinition("formatted_message_data", 5, 7, 1.0d, 0.0d, "", false, baseType2));
        SCHEMA.addField(new FieldDefinition("message_type", 6, 0, 1.0d, 0.0d, "", false, baseType6));
        SCHEMA.addField(new FieldDefinition("source_ant_id", 7, 140, 1.0d, 0.0d, "", false, baseType7));
        SCHEMA.addField(new FieldDefinition("broadcast", 8, 0, 1.0d, 0.0d, "", false, baseType3));
        SCHEMA.addField(new FieldDefinition("ack_type", 9, 0, 1.0d, 0.0d, "", false, baseType8));
        SCHEMA.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, baseType9));
        SCHEMA.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, baseType10));
    }

    public SonarMessage() {
        super(MessageRegistry.createMessage(363));
    }

    public SonarMessage(Message2 mesg) {
        super(mesg);
    }

    public void setTimestamp(GarminTime2 value) {
        // A null value throws NullPointerException before the field is touched; the same holds for
        // every enum setter below, since each reads value.value.
        setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setDisplayedMessage(String value) {
        setFieldValue(DISPLAYED_MESSAGE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageUnknown(DisplayMode value) {
        // Stores the DisplayMode's numeric value in a field whose schema base type is BOOL;
        // setBroadcast does the same for the broadcast field.
        setFieldValue(MESSAGE_UNKNOWN, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public void setSonarPacketId(RelayMessageType value) {
        // Stores the RelayMessageType's value; getSonarPacketId maps it back with fromCode rather
        // than fromValue.
        setFieldValue(SONAR_PACKET_ID, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public void setMessageId(Short value) {
        // The Short is stored as given, while the schema types both message_id and message_data as
        // UINT8.
        setFieldValue(MESSAGE_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageData(Short value) {
        setFieldValue(MESSAGE_DATA, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setFormattedMessageData(String value) {
        setFieldValue(FORMATTED_MESSAGE_DATA, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageType(CannedMessageType value) {
        setFieldValue(MESSAGE_TYPE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public void setSourceAntId(Long value) {
        // The Long is stored unchanged; the schema types source_ant_id as ANT_CHANNEL_ID.
        setFieldValue(SOURCE_ANT_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setBroadcast(DisplayMode value) {
        setFieldValue(BROADCAST, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public void setAckType(SessionTriggerType value) {
        // Stores the SessionTriggerType's value for ack_type; getAckType reverses it with
        // SessionTriggerType.fromValue.
        setFieldValue(ACK_TYPE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        // Reads the raw seconds and converts them back to a GarminTime2.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public String getDisplayedMessage() {
        return getFieldStringValue(DISPLAYED_MESSAGE, 0, FieldDefinition.MAIN_FIELD);
    }

    public DisplayMode getMessageUnknown() {
        // A missing field gives null before fromValue is reached; each enum getter below follows
        // the same pattern.
        Short s = getFieldShortValue(MESSAGE_UNKNOWN, 0, FieldDefinition.MAIN_FIELD);
        if (s == null) {
            return null;
        }
        return DisplayMode.fromValue(s);
    }

    public RelayMessageType getSonarPacketId() {
        Short s = getFieldShortValue(SONAR_PACKET_ID, 0, FieldDefinition.MAIN_FIELD);
        if (s == null) {
            return null;
        }
        return RelayMessageType.fromCode(s);
    }

    public Short getMessageId() {
        return getFieldShortValue(MESSAGE_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getMessageData() {
        return getFieldShortValue(MESSAGE_DATA, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getFormattedMessageData() {
        return getFieldStringValue(FORMATTED_MESSAGE_DATA, 0, FieldDefinition.MAIN_FIELD);
    }

    public CannedMessageType getMessageType() {
        Short s = getFieldShortValue(MESSAGE_TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (s == null) {
            return null;
        }
        return CannedMessageType.fromValue(s);
    }

    public Long getSourceAntId() {
        return getFieldLongValue(SOURCE_ANT_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public DisplayMode getBroadcast() {
        Short s = getFieldShortValue(BROADCAST, 0, FieldDefinition.MAIN_FIELD);
        if (s == null) {
            return null;
        }
        return DisplayMode.fromValue(s);
    }

    public SessionTriggerType getAckType() {
        Short s = getFieldShortValue(ACK_TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (s == null) {
            return null;
        }
        return SessionTriggerType.fromValue(s);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }
}
