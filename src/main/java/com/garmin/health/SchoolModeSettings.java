/*
 * Typed accessors for message number 342. A static block registers six field definitions on the
 * shared SCHOOL_MODE_SETTINGS descriptor, and each getter and setter reads or writes one field
 * through the inherited Message2 field methods, keyed by the index constants. getMode returns null
 * when the mode field holds null instead of converting it.
 */
package com.garmin.health;

public class SchoolModeSettings extends Message2 {

    public static final int START_INDEX = 0;
    public static final int END_INDEX = 1;
    public static final int DAYS_INDEX = 2;
    public static final int MODE_INDEX = 3;
    /**
     * Checksum and pad use field numbers 252 and 251, outside the 0 to 3 range of the setting
     * fields. The accessors pass these numbers to the Message2 field methods.
     */
    public static final int CHECKSUM_INDEX = 252;
    public static final int PAD_INDEX = 251;


    protected static final Message2 SCHOOL_MODE_SETTINGS = new Message2("school_mode_settings", 342);

    static {
        // Field Definitions
        BaseType start_baseType = BaseType.LOCALTIME_INTO_DAY;
        BaseType end_baseType = BaseType.LOCALTIME_INTO_DAY;
        BaseType days_baseType = BaseType.DAY_OF_WEEK_BITS;
        BaseType mode_baseType = BaseType.SCHOOL_MODE;
        BaseType checksum_baseType = BaseType.CHECKSUM;
        BaseType pad_baseType = BaseType.BYTE;

        // Each definition pairs a name with its field number and base type. The index constants
        // must match the numbers used here, or the accessors address the wrong field.
        SCHOOL_MODE_SETTINGS.addField(new FieldDefinition("start", START_INDEX, 0x86, 1, 0, "", false, start_baseType));
        SCHOOL_MODE_SETTINGS.addField(new FieldDefinition("end", END_INDEX, 0x86, 1, 0, "", false, end_baseType));
        SCHOOL_MODE_SETTINGS.addField(new FieldDefinition("days", DAYS_INDEX, 0x8C, 1, 0, "", false, days_baseType));
        SCHOOL_MODE_SETTINGS.addField(new FieldDefinition("mode", MODE_INDEX, 0x0, 1, 0, "", false, mode_baseType));
        SCHOOL_MODE_SETTINGS.addField(new FieldDefinition("checksum", CHECKSUM_INDEX, 0x2, 1, 0, "", false, checksum_baseType));
        SCHOOL_MODE_SETTINGS.addField(new FieldDefinition("pad", PAD_INDEX, 0xD, 1, 0, "", false, pad_baseType));
    }

    public SchoolModeSettings() {
        // Builds the underlying message from the registry by number 342, the same number given to
        // SCHOOL_MODE_SETTINGS.
        super(MessageRegistry.createMessage(342));
    }

    public void setMode(PrivacyMode value) {
        // Stores the enum's numeric code rather than the enum, and getMode converts it back with
        // PrivacyMode.fromCode. Passing null throws NullPointerException when value.code is read.
        setFieldValue(MODE_INDEX, 0, value.code, FieldDefinition.MAIN_FIELD);
    }

    public void setDays(Long value) {
        setFieldValue(DAYS_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setEnd(Long value) {
        setFieldValue(END_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setStart(Long value) {
        setFieldValue(START_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getDays() {
        return getFieldLongValue(DAYS_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getEnd() {
        return getFieldLongValue(END_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public PrivacyMode getMode() {
        Short _value = getFieldShortValue(MODE_INDEX, 0, FieldDefinition.MAIN_FIELD);

        if (_value == null) {
            return null;
        }

        return PrivacyMode.fromCode(_value);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getStart() {
        return getFieldLongValue(START_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }


    public SchoolModeSettings(Message2 other) {
        super(other);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
