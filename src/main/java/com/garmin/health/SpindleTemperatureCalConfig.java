/*
 * Typed wrapper over a message of type 110 with four fields: flash key, option, checksum and pad.
 * A shared static definition lists each field's number and base type, with scale 1 and offset 0,
 * and the accessors read or write those fields by number on the wrapped message.
 */
package com.garmin.health;

public class SpindleTemperatureCalConfig extends Message2 {
    public static final int CHECKSUM_ID = 252;
    public static final int FLASH_KEY_ID = 0;
    public static final int OPTION_ID = 1;
    public static final int PAD_ID = 251;
    /**
     * Built once when the class loads; the static block below adds the four fields to it in order.
     */
    protected static final Message2 DEFINITION = new Message2("spindle_enter_temperature_cal_mode", 110);

    static {
        DEFINITION.addField(new FieldDefinition("flash_key", 0, 2, 1.0d, 0.0d, "", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("option", 1, 0, 1.0d, 0.0d, "", false, BaseType.SPINDLE_TEMPERATURE_CAL_OPTION));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public SpindleTemperatureCalConfig() {
        // Creates a new message through the registry, using the same type number as DEFINITION.
        super(MessageRegistry.createMessage(110));
    }

    public void setOption(LoggingMode loggingMode) {
        // Sub-field 0 and MAIN_FIELD are passed to every accessor here.
        setFieldValue(OPTION_ID, 0, Short.valueOf(loggingMode.code), FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte b) {
        setFieldValue(PAD_ID, 0, b, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short sh) {
        setFieldValue(CHECKSUM_ID, 0, sh, FieldDefinition.MAIN_FIELD);
    }

    public void setFlashKey(Short sh) {
        setFieldValue(FLASH_KEY_ID, 0, sh, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getFlashKey() {
        return getFieldShortValue(FLASH_KEY_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Converts the stored short back with LoggingMode.fromCode; an unset field yields null, and
     * fromCode is then not called.
     */
    public LoggingMode getOption() {
        Short value = getFieldShortValue(OPTION_ID, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return LoggingMode.fromCode(value);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps a message built elsewhere instead of creating a new one.
     */
    public SpindleTemperatureCalConfig(Message2 message) {
        super(message);
    }
}
