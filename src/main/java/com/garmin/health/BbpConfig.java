/*
 * Wraps a generic message of type 360 and exposes typed getters and setters for its fields. The
 * static DEFINITION lists each field's number, name, scale, offset, units and base type. Every
 * accessor reads or writes element 0 of the main field, using the field numbers held in the
 * constants below. Getters pass through whatever the underlying message returns, and the enabled
 * state is converted to and from ToggleState on the way.
 */
package com.garmin.health;

public class BbpConfig extends Message2 {
    public static final int ENABLED = 0;
    public static final int MODE = 1;
    public static final int MAX_TIME_TO_BREAK = 2;
    public static final int MIN_BREAK_DURATION = 3;
    public static final int MAX_DAILY_DRIVE = 4;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * Shared schema for this message type, filled once in the static block when the class loads;
     * its message number matches the one used by the no-argument constructor.
     */
    protected static final Message2 DEFINITION = new Message2("bbp_config", 360);
    static {
        DEFINITION.addField(new FieldDefinition("enabled", ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("mode", MODE, 2, 1.0, 0.0, "", false, BaseType.BBP_MODE));
        DEFINITION.addField(new FieldDefinition("max_time_to_break", MAX_TIME_TO_BREAK, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("min_break_duration", MIN_BREAK_DURATION, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("max_daily_drive", MAX_DAILY_DRIVE, 132, 1.0, 0.0, "minutes", false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public BbpConfig() {
        // Starts from a fresh message built by the registry for the same message number, so a new
        // instance carries no field values until setters run.
        super(MessageRegistry.createMessage(360));
    }

    public void setEnabledState(ToggleState value) {
        // Stores the toggle's numeric value as a Short, so a null ToggleState fails on the field
        // access before anything is written.
        setFieldValue(ENABLED, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    }

    public void setMaxTimeToBreak(Integer value) {
        setFieldValue(MAX_TIME_TO_BREAK, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMode(Short value) {
        setFieldValue(MODE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getEnabledState() {
        Short bvalue = getFieldShortValue(ENABLED, 0, FieldDefinition.MAIN_FIELD);
        // An unset field yields null here instead of being passed to ToggleState.fromValue.
        if (bvalue == null) return null;
        return ToggleState.fromValue(bvalue);
    }

    public Integer getMaxDailyDrive() {
        return getFieldIntegerValue(MAX_DAILY_DRIVE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMaxTimeToBreak() {
        return getFieldIntegerValue(MAX_TIME_TO_BREAK, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMinBreakDuration() {
        return getFieldIntegerValue(MIN_BREAK_DURATION, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getMode() {
        return getFieldShortValue(MODE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public BbpConfig(Message2 message) {
        // Wraps an already decoded message and keeps its existing field values.
        super(message);
    }

    public void setMaxDailyDrive(Integer value) {
        setFieldValue(MAX_DAILY_DRIVE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMinBreakDuration(Integer value) {
        setFieldValue(MIN_BREAK_DURATION, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

}
