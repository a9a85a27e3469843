/*
 * HRM event message, number 48, holding a timestamp and an event type. Accessors read or write
 * value index 0 of the main field named by the *_NUM constants.
 */
package com.garmin.health;

/**
 * HRM event.
 *
 */
public class HrmEventMessage extends Message2 {

    public static final int TIMESTAMP_NUM = 253;
    public static final int TYPE_NUM = 0;
    public static final int CHECKSUM_NUM = 252;
    public static final int PAD_NUM = 251;

    protected static final Message2 DEFINITION = new Message2("hrm_event", 48);

    static {
        DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // The type field uses the HRM_EVENT_TYPE base type, which getType and setType convert to
        // and from HrmEventType.
        DEFINITION.addField(new FieldDefinition("type", 0, 0, 1.0, 0.0, "", false, BaseType.HRM_EVENT_TYPE));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }


    /**
     * @hide
     */
    public HrmEventMessage() {
        // 0x30 is 48, the number given to DEFINITION.
        super(MessageRegistry.createMessage(0x30));
    }

    /**
     * @hide
     */
    public HrmEventMessage(Message2 mesg) {
        super(mesg);
    }

    /**
     * The timestamp of this logged event.
     *
     * <pre>
     * Accurate: 1.0
     * </pre>
     */
    public GarminTime2 getTimestamp() {
        // The stored seconds count becomes a GarminTime2; setTimestamp writes back
        // value.getSeconds(), so a null argument there throws NullPointerException.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setTimestamp(GarminTime2 value) {
        setFieldValue(TIMESTAMP_NUM, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }



    /**
     * <pre>
     * Accurate: 1.0
     * </pre>
     */
    public HrmEventType getType() {
        Short code = getFieldShortValue(TYPE_NUM, 0, FieldDefinition.MAIN_FIELD);
        // An absent type field returns null instead of calling fromValue.
        return code == null ? null : HrmEventType.fromValue(code);
    }

    public void setType(HrmEventType type) {
        // type.value is boxed to Short before it is stored; a null type throws
        // NullPointerException.
        setFieldValue(TYPE_NUM, 0, Short.valueOf(type.value), FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_NUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

}
