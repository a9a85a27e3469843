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

    protected static final Message2 FILE_ID = new Message2("file_id", 0);
    static {
        FILE_ID.addField(new FieldDefinition("time_created", 4, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    }

    public ErrorEvent(Message2 message) {
        super(message);
    }

    public GarminTime2 getTimeCreated() {
        return timestampToDateTime(getFieldLongValue(TIME_CREATED, 0, 65535));
    }
}
