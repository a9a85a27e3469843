/*
 * Gives typed access to a file description record, global message number 138, with manufacturer,
 * directory, name, flags and a purpose code. The static block adds the fields, then attaches a
 * sub-field, garmin_file_purpose, to purpose, guarded by three conditions on field 0. The raw
 * purpose is reached through MAIN_FIELD. getPurpose and setPurpose go through sub-field 0 and map
 * it to AssistType.
 */
package com.garmin.health;

public class FileDescriptionMessage extends Message2 {
    public static final int MESSAGE_INDEX = 254;
    public static final int MANUFACTURER = 0;
    public static final int DIRECTORY = 1;
    public static final int NAME = 2;
    public static final int FLAGS = 3;
    public static final int PURPOSE = 4;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    protected static final Message2 TYPE;
    static {
        // The number 138 must equal the one the no-argument constructor passes to
        // MessageRegistry.createMessage.
        TYPE = new Message2("file_description", 138);
        TYPE.addField(new FieldDefinition("message_index", 254, 132,
            1.0d, 0.0d, "", false, BaseType.MESSAGE_INDEX));
        TYPE.addField(new FieldDefinition("manufacturer", 0, 132,
            1.0d, 0.0d, "", false, BaseType.MANUFACTURER));
        // Code 7 is FIT string, read and written as a Java String.
        TYPE.addField(new FieldDefinition("directory", 1, 7,
            1.0d, 0.0d, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("name", 2, 7,
            1.0d, 0.0d, "", false, BaseType.STRING));
        // Code 10 is FIT uint8z, read as a Short by getFlags.
        TYPE.addField(new FieldDefinition("flags", 3, 10,
            1.0d, 0.0d, "", false, BaseType.FILE_FLAGS));
        TYPE.addField(new FieldDefinition("purpose", 4, 2,
            1.0d, 0.0d, "", false, BaseType.UINT8));
        // fields.get(5) is the sixth field added (message_index, manufacturer, directory, name,
        // flags, purpose), which is purpose. This block must therefore stay right after the
        // purpose addField, and the fields above must keep their order.
        TYPE.fields.get(5).subFields.add(new ItemBase("garmin_file_purpose", 0, 1.0d, 0.0d, ""));
        // These are three conditions on field 0, manufacturer, with the values 1, 15 and 13.
        TYPE.fields.get(5).subFields.get(0).addCondition(0, 1L);
        TYPE.fields.get(5).subFields.get(0).addCondition(0, 15L);
        TYPE.fields.get(5).subFields.get(0).addCondition(0, 13L);
        TYPE.addField(new FieldDefinition("checksum", 252, 2,
            1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        TYPE.addField(new FieldDefinition("pad", 251, 13,
            1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public FileDescriptionMessage() {
        super(MessageRegistry.createMessage(138));
    }

    public FileDescriptionMessage(Message2 representation) {
        super(representation);
    }

    public Integer getManufacturer() {
        return getFieldIntegerValue(MANUFACTURER, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setManufacturer(Integer value) {
        setFieldValue(MANUFACTURER, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Overrides Message2.getName, so calling getName on this object returns the stored file-name
     * field.
     */
    @Override
    public String getName() {
        return getFieldStringValue(NAME, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setName(String value) {
        setFieldValue(NAME, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer value) {
        setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public String getDirectory() {
        return getFieldStringValue(DIRECTORY, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setDirectory(String value) {
        setFieldValue(DIRECTORY, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getFlags() {
        return getFieldShortValue(FLAGS, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setFlags(Short value) {
        setFieldValue(FLAGS, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Raw purpose code, read with sub-field key MAIN_FIELD.
     */
    public Short getPurposeValue() {
        return getFieldShortValue(PURPOSE, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPurposeValue(Short value) {
        setFieldValue(PURPOSE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads through sub-field key 0, garmin_file_purpose, instead of MAIN_FIELD. A null read
     * returns null before AssistType.fromCode is reached.
     */
    public AssistType getPurpose() {
        Short value = getFieldShortValue(PURPOSE, 0, 0);
        if (value == null) {
            return null;
        }

        return AssistType.fromCode(value);
    }

    /**
     * Writes value.code through sub-field key 0; a null value throws NullPointerException.
     */
    public void setPurpose(AssistType value) {
        setFieldValue(PURPOSE, 0, value.code, 0);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
