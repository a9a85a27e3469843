/*
 * Describes message 83, "activity_monitor_profile", which holds a logging interval in minutes, a
 * checksum and a pad byte, and wraps a Message2 with typed accessors for them. The static PROFILE
 * definition is built once when the class loads. Instances either come fresh from
 * MessageRegistry.createMessage(83) or wrap an existing Message2. Each accessor reads or writes
 * element 0 of the main field, keyed by the field-number constants.
 */
package com.garmin.health;

public class ActivityMonitorProfile extends Message2 {

    /**
     * These are the field numbers that PROFILE registers and that every accessor uses as its key.
     */
    public static final int     LOGGING_INTERVAL = 0; /* uint16, mins */
    public static final int     CHECKSUM = 252; /* checksum */
    public static final int     PAD = 251; /* byte */

    protected static final Message2 PROFILE;

    static {
        PROFILE = new Message2("activity_monitor_profile", 83);
        PROFILE.addField(new FieldDefinition("logging_interval", LOGGING_INTERVAL, 132, 1, 0, "mins", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1, 0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", PAD, 13, 1, 0, "", false, BaseType.BYTE));
    }

    public ActivityMonitorProfile() {
        super(MessageRegistry.createMessage(83));
    }

    public void setLoggingInterval(Integer value) {
        setFieldValue(LOGGING_INTERVAL, 0, value, FieldDefinition.MAIN_FIELD);
    }
    
    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getLoggingInterval() {
        return getFieldIntegerValue(LOGGING_INTERVAL, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public ActivityMonitorProfile(Message2 msg) {
        super(msg);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
