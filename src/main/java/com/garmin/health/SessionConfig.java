/*
 * Registers message 59's layout once in a static block and wraps a Message2 with getters and
 * setters for its four config fields plus checksum and pad, each at sub-index 0 and the main
 * field. The no-argument constructor starts from the registry's message 59; the other wraps a
 * message the caller already has.
 */
package com.garmin.health;

public class SessionConfig extends Message2 {
    public static final int FIELD_STOP_TIME_RESET = 0;
    public static final int FIELD_START_TIME_RESET = 1;
    public static final int FIELD_RESET_STOP_TIME = 2;
    public static final int FIELD_RESET_FACTOR = 3;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;

    /**
     * Static and shared; filled once when the class initialises, which happens before any
     * constructor runs.
     */
    protected static final Message2 SESSION_CONFIG = new Message2("session_config", 59);

    static {
        SESSION_CONFIG.addField(new FieldDefinition("stop_time_reset", 0, 2, 1.0, 0.0, "s", false, BaseType.UINT8));
        SESSION_CONFIG.addField(new FieldDefinition("start_time_reset", 1, 2, 1.0, 0.0, "s", false, BaseType.UINT8));
        // The only UINT16 field here, hence its Integer accessors; the UINT8 ones use Short so
        // values up to 255 stay positive.
        SESSION_CONFIG.addField(new FieldDefinition("reset_stop_time", 2, 132, 1.0, 0.0, "s", false, BaseType.UINT16));
        SESSION_CONFIG.addField(new FieldDefinition("reset_factor", 3, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        SESSION_CONFIG.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        SESSION_CONFIG.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public SessionConfig() {
        super(MessageRegistry.createMessage(59));
    }

    public SessionConfig(Message2 component) {
        super(component);
    }

    public Short getChecksum() {
        return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returned as a raw Short; the static block gives reset_factor no unit, unlike the time
     * fields.
     */
    public Short getResetFactor() {
        return getFieldShortValue(FIELD_RESET_FACTOR, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getResetStopTime() {
        return getFieldIntegerValue(FIELD_RESET_STOP_TIME, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getStartTimeReset() {
        return getFieldShortValue(FIELD_START_TIME_RESET, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getStopTimeReset() {
        return getFieldShortValue(FIELD_STOP_TIME_RESET, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(FIELD_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(FIELD_PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setResetFactor(Short value) {
        setFieldValue(FIELD_RESET_FACTOR, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Passes the Integer through unchanged; staying within UINT16's 0 to 65535 is up to the caller
     * or setFieldValue.
     */
    public void setResetStopTime(Integer value) {
        setFieldValue(FIELD_RESET_STOP_TIME, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setStartTimeReset(Short value) {
        setFieldValue(FIELD_START_TIME_RESET, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setStopTimeReset(Short value) {
        setFieldValue(FIELD_STOP_TIME_RESET, 0, value, FieldDefinition.MAIN_FIELD);
    }

}
