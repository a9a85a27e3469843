/*
 * Typed view over message 374, which holds a timestamp and three counters named for voice
 * assistant, incoming call and outgoing call counts. The static profile defines each field's
 * number and type. An instance wraps a fresh message from MessageRegistry or an existing Message2,
 * and each accessor reaches its field through the number constants below.
 */
package com.garmin.health;

public class VoiceUserBehaviorMessage extends Message2 {

    /********************* FIELDS *************************/
    public static final int TIMESTAMP_FIELD = 253;
    /**
     * Constants must equal the field numbers in the profile, because the accessors pass only these
     * numbers.
     */
    public static final int VOICE_ASSISTANT_COUNT_FIELD = 0;
    public static final int INCOMING_BLUETOOTH_CALL_COUNT_FIELD = 1;
    public static final int OUTGOING_BLUETOOTH_CALL_COUNT_FIELD = 2;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /********************** PROFILE ******************************/
    protected static final Message2 VOICE_USER_BEHAVIOR_PROFILE = new Message2("voice_user_behavior", 374);

    static {
        VOICE_USER_BEHAVIOR_PROFILE.addField( new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // The three counters are UINT16 with scale 1.0, so their Integer accessors pass whole
        // counts.
        VOICE_USER_BEHAVIOR_PROFILE.addField( new FieldDefinition("voice_assistant_count", 0, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        VOICE_USER_BEHAVIOR_PROFILE.addField( new FieldDefinition("incoming_bluetooth_call_count", 1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        VOICE_USER_BEHAVIOR_PROFILE.addField( new FieldDefinition("outgoing_bluetooth_call_count", 2, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        VOICE_USER_BEHAVIOR_PROFILE.addField( new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        VOICE_USER_BEHAVIOR_PROFILE.addField( new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /********************** CONSTRUCTORS ******************************/
    public VoiceUserBehaviorMessage() {
        // The number 374 must stay in step with the number given to VOICE_USER_BEHAVIOR_PROFILE.
        super(MessageRegistry.createMessage(374));
    }

    public VoiceUserBehaviorMessage(Message2 m) {
        // Wraps the given message unchanged; nothing here checks its message number.
        super(m);
    }

    /********************** WRITE ACCESSORS ******************************/
    public void setTimestamp(GarminTime2 timestamp) {
        // Stores the seconds count; a null timestamp throws NullPointerException before the write.
        setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setVoiceAssistantCount(Integer voiceAssistantCount) {
        // Integer covers the full UINT16 count range, which Short would not.
        setFieldValue(VOICE_ASSISTANT_COUNT_FIELD, 0, voiceAssistantCount, FieldDefinition.MAIN_FIELD);
    }

    public void setIncomingBluetoothCallCount(Integer incomingBluetoothCallCount) {
        setFieldValue(INCOMING_BLUETOOTH_CALL_COUNT_FIELD, 0, incomingBluetoothCallCount, FieldDefinition.MAIN_FIELD);
    }

    public void setOutgoingBluetoothCallCount(Integer outgoingBluetoothCallCount) {
        setFieldValue(OUTGOING_BLUETOOTH_CALL_COUNT_FIELD, 0, outgoingBluetoothCallCount, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        // Checksum and pad have setters like any other field; nothing in this class computes the
        // checksum.
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /********************** READ ACCESSORS ******************************/
    public GarminTime2 getTimestamp() {
        // Converts the stored seconds back with timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getVoiceAssistantCount() {
        // Counters come back as Integer straight from the field read, with no conversion here.
        return getFieldIntegerValue(VOICE_ASSISTANT_COUNT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getIncomingBluetoothCallCount() {
        return getFieldIntegerValue(INCOMING_BLUETOOTH_CALL_COUNT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getOutgoingBluetoothCallCount() {
        return getFieldIntegerValue(OUTGOING_BLUETOOTH_CALL_COUNT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
