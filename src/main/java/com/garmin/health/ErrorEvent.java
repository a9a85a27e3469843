/*
 * Gives typed access to a Message2 with the file_id layout: the static FILE_ID profile lists
 * time_created, type and message_index under the numbers held in the constants, setters write type
 * and index, and getTimeCreated reads the creation time.
 */
package com.garmin.health;

/**
 * ErrorEvent FIT message.
 *
 * This class provides methods to read the fields of a file_id message.
 */
public class ErrorEvent extends Message2 {

    /**
     * Time created, in seconds.
     * Field type: {@link BaseType.DATE_TIME 134}
     */
    public static final int TIME_CREATED = 4;

    /**
     * Type of the file.
     * Field type: {@link BaseType.FILE 0}
     */
    public static final int TYPE = 0;

    /**
     * Message index.
     * Field type: {@link BaseType.MESSAGE_INDEX 132}
     */
    public static final int MESSAGE_INDEX = 254;

    protected static final Message2 FILE_ID = new Message2("file_id", 0);
    static {
        FILE_ID.addField(new FieldDefinition("time_created", 4, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
        FILE_ID.addField(new FieldDefinition("type", 0, 0, 1d, 0d, "", false, BaseType.FILE));
        FILE_ID.addField(new FieldDefinition("message_index", 254, 132, 1d, 0d, "", false, BaseType.MESSAGE_INDEX));
    }

    public ErrorEvent() {
        // Only FILE_ID's number reaches the registry, so the new message takes whatever definition
        // the registry holds for that number.
        super(MessageRegistry.createMessage(FILE_ID.getNum()));
    }

    public ErrorEvent(Message2 message) {
        super(message);
    }

    public void setType(DeviceTypeCode type) {
        // Writes the code of the type, not the enum constant, at index 0; a null type throws
        // NullPointerException.
        setFieldValue(TYPE, 0, type.getCode(), FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer messageIndex) {
        setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimeCreated() {
        // Converts the stored seconds value with timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(TIME_CREATED, 0, FieldDefinition.MAIN_FIELD));
    }
}
