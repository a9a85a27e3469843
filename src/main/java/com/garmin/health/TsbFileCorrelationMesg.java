package com.garmin.health;

/**
 * Field definitions for FIT message number 362. Both constructors share this message type.
 */
public class TsbFileCorrelationMesg extends Message2 {
    /**
     * field ID constant
     */
    public static final int TIMESTAMP = 253;
    /**
     * field ID constant
     */
    public static final int ACTIVITY_FILE_CREATOR_SERIAL = 0;
    /**
     * field ID constant
     */
    public static final int ACTIVITY_START_TIMESTAMP = 1;
    /**
     * field ID constant
     */
    public static final int CHECKSUM = 252;
    /**
     * field ID constant
     */
    public static final int PAD = 251;
    protected static final Message2 MESG_INFO;

    static {
        // Every field added below describes one slot of message 362. The first argument of each
        // FieldDefinition is the name the field is looked up by.
        MESG_INFO = new Message2("tsb_file_correlation", 362);
        MESG_INFO.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        MESG_INFO.addField(new FieldDefinition("activity_file_creator_serial", ACTIVITY_FILE_CREATOR_SERIAL, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
        MESG_INFO.addField(new FieldDefinition("activity_start_timestamp", ACTIVITY_START_TIMESTAMP, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        MESG_INFO.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        MESG_INFO.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public TsbFileCorrelationMesg() {
        super(MessageRegistry.createMessage(362));
    }

    public TsbFileCorrelationMesg(final Message2 fitMessage) {
        super(fitMessage);
    }

    /**
     * Get checksum field
     *
     * @return Field value, null if field does not exist
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     *
     * @param checksum new field value
     */
    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad field
     *
     * @return Field value, null if field does not exist
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad field
     *
     * @param pad new field value
     */
    public void setPad(final Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get timestamp field
     *
     * @return Field value, null if field does not exist<br>
     * Units: s
     */
    public GarminTime2 getTimestamp() {
        // Returns the stored value in seconds, wrapped by toDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Set timestamp field
     *
     * @param timestamp<br>
     * Units: s
     */
    public void setTimestamp(final GarminTime2 timestamp) {
        // A null timestamp throws NullPointerException here, because getTimestamp is called on it
        // before anything is stored.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get activity_file_creator_serial field
     *
     * @return Field value, null if field does not exist
     */
    public Long getActivityFileCreatorSerial() {
        return getFieldLongValue(ACTIVITY_FILE_CREATOR_SERIAL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set activity_file_creator_serial field
     *
     * @param activityFileCreatorSerial new field value
     */
    public void setActivityFileCreatorSerial(final Long activityFileCreatorSerial) {
        setFieldValue(ACTIVITY_FILE_CREATOR_SERIAL, 0, activityFileCreatorSerial, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get activity_start_timestamp field
     *
     * @return Field value, null if field does not exist
     */
    public GarminTime2 getActivityStartTimestamp() {
        return timestampToDateTime(getFieldLongValue(ACTIVITY_START_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Set activity_start_timestamp field
     *
     * @param activityStartTimestamp new field value
     */
    public void setActivityStartTimestamp(final GarminTime2 activityStartTimestamp) {
        // A null argument throws NullPointerException before the field is set.
        setFieldValue(ACTIVITY_START_TIMESTAMP, 0, activityStartTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }
}
