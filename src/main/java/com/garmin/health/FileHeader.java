/*
 * Wraps a decoded message as a developer-field description, reading each property as the first
 * value of its field, main field only. The profile is built once in the static block, one
 * FieldDefinition per field number with scale 1 and offset 0, so getters see values exactly as
 * stored. getTypeCode turns a missing value into InvalidValues.INVALID_SHORT and so never returns
 * null, while the other getters return null when the field is absent. Names and labels take an
 * index because a string field can hold several zero-separated strings.
 */
package com.garmin.health;

/**
 * FileHeader FIT message: the description of one developer field, by its number and the index of
 * the developer data it belongs to, with its base type, name, units and flags.
 * <p>
 * No file of the SDK gives this message's global number or its field numbers: the message takes a
 * number in the manufacturer-specific range ({@link ManufacturerRange}), which no profile of
 * {@link MessageRegistry} uses, and its fields are numbered in the order below.
 */
public class FileHeader extends Message2 {

    public static final int TYPE_CODE = 0;

    public static final int VERSION = 1;

    public static final int TYPE = 2;

    public static final int NAME = 3;

    public static final int SUBTYPE = 4;

    public static final int FLAGS = 5;

    public static final int PRIORITY = 6;

    public static final int LABEL = 7;

    protected static final Message2 PROFILE =
        new Message2("developer_field_description", ManufacturerRange.MFG_RANGE_MIN + 11);

    static {
        // The third argument is the base type code FieldDefinition switches on: 2 keeps values as
        // Short, 7 as zero-terminated strings and 13 as Byte, which is why the getters return
        // Short, String and Byte.
        PROFILE.addField(new FieldDefinition("type_code", TYPE_CODE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("version", VERSION, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("type", TYPE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("name", NAME, 7, 1.0, 0.0, "", false, BaseType.STRING));
        PROFILE.addField(new FieldDefinition("subtype", SUBTYPE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("flags", FLAGS, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        PROFILE.addField(new FieldDefinition("priority", PRIORITY, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("label", LABEL, 7, 1.0, 0.0, "", false, BaseType.STRING));
    }

    public FileHeader(Message2 message) {
        super(message);
    }

    /**
     * The developer field's number.
     */
    public short getTypeCode() {
        Short typeCode = getFieldShortValue(TYPE_CODE, 0, FieldDefinition.MAIN_FIELD);
        return typeCode == null ? InvalidValues.INVALID_SHORT : typeCode;
    }

    /**
     * The developer field's base type.
     */
    public Short getVersion() {
        return getFieldShortValue(VERSION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The index of the developer data the field belongs to.
     */
    public Short getType() {
        return getFieldShortValue(TYPE, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getName(int index) {
        return getFieldStringValue(NAME, index, FieldDefinition.MAIN_FIELD);
    }

    public Short getSubtype() {
        return getFieldShortValue(SUBTYPE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getFlags() {
        return getFieldByteValue(FLAGS, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getPriority() {
        return getFieldShortValue(PRIORITY, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getLabel(int index) {
        return getFieldStringValue(LABEL, index, FieldDefinition.MAIN_FIELD);
    }
}
