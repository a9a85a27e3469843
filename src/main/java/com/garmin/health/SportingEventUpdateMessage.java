/*
 * Typed accessor over a Message2 for the sporting_event_update message, global number 359, whose
 * static PROFILE lists its five fields. Getters and setters address fields by literal numbers that
 * match the field constants. The update operation is converted between ContentChangeType and its
 * short code.
 */
package com.garmin.health;

public class SportingEventUpdateMessage extends Message2 {

    /**
     * The number of the event_id field of an sporting_event_update message.
     */
    public static final int EVENT_ID_FIELD = 0;

    /**
     * The number of the update_operation field of an sporting_event_update message.
     */
    public static final int UPDATE_OPERATION_FIELD = 1;

    /**
     * The number of the referenced_file_id field of an sporting_event_update message.
     */
    public static final int REFERENCED_FILE_ID_FIELD = 2;

    /**
     * The number of the checksum field of an sporting_event_update message.
     */
    public static final int CHECKSUM_FIELD = 252;

    /**
     * The number of the pad field of an sporting_event_update message.
     */
    public static final int PAD_FIELD = 251;

    /**
     * A raw message that contains the FIT message schema.
     */
    protected final static Message2 PROFILE;

    static {
        // The number 359 here must agree with the one the no-argument constructor passes to
        // MessageRegistry.
        PROFILE = new Message2("sporting_event_update", 359);

        // One local is reassigned before each addField to carry that field's base type.
        BaseType type = BaseType.UINT32;
        PROFILE.addField(new FieldDefinition("event_id", 0, 134, 1.0d, 0.0d, "", false, type));

        type = BaseType.SPORTING_EVENT_UPDATE_OPERATION;
        PROFILE.addField(new FieldDefinition("update_operation", 1, 0, 1.0d, 0.0d, "", false, type));

        type = BaseType.UINT32;
        PROFILE.addField(new FieldDefinition("referenced_file_id", 2, 134, 1.0d, 0.0d, "", false, type));

        type = BaseType.CHECKSUM;
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, type));

        type = BaseType.BYTE;
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, type));

    }

    public SportingEventUpdateMessage(Message2 other) {
        super(other);
    }

    public SportingEventUpdateMessage() {
        // Builds the underlying message from the registry entry for 359 rather than from PROFILE
        // directly.
        super(MessageRegistry.createMessage(359));
    }

    /**
     * Stores the enum's code boxed as a Short; a null UpdateOperation throws NullPointerException
     * before anything is set.
     */
    public void setUpdateOperation(ContentChangeType UpdateOperation) {
        setFieldValue(1, 0, Short.valueOf(UpdateOperation.code), FieldDefinition.MAIN_FIELD);
    }

    public void setEventId(Long EventId) {
        setFieldValue(0, 0, EventId, FieldDefinition.MAIN_FIELD);
    }

    public void setReferencedFileId(Long ReferencedFileId) {
        setFieldValue(2, 0, ReferencedFileId, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getEventId() {
        return getFieldLongValue(0, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getReferencedFileId() {
        return getFieldLongValue(2, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns null when the field has no value, so callers can tell an absent operation from one
     * decoded by ContentChangeType.fromCode.
     */
    public ContentChangeType getUpdateOperation() {
        Short updateOperation = getFieldShortValue(1, 0, FieldDefinition.MAIN_FIELD);
        if (updateOperation == null) {
            return null;
        }

        return ContentChangeType.fromCode(updateOperation);
    }

    public void setPad(Byte Pad) {
        setFieldValue(251, 0, Pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Checksum and pad use field numbers 252 and 251, the same as CHECKSUM_FIELD and PAD_FIELD.
     */
    public void setChecksum(Short Checksum) {
        setFieldValue(252, 0, Checksum, FieldDefinition.MAIN_FIELD);
    }
}
