/*
 * Typed accessors over FIT message 168. A static template declares the five fields with their base
 * types, and each getter or setter forwards a field number and an array index to the Message2
 * field store. Data is an array field, read by position through getDataAt, in full through
 * getDataArray, or counted through getDataLength. The other fields are always read and written at
 * index 0.
 */
package com.garmin.health;

/**
 * FIT message number 168, with fields memory type, offset, data, checksum and pad. Every accessor
 * passes MAIN_FIELD, the main field's sub-field index, as the last argument.
 */
public class MemoryTransferMessage extends Message2 {

    /**
     * These numbers identify fields in both the template's FieldDefinition entries and every
     * accessor below, so each constant must match in both places. Note that checksum and pad sit
     * at 252 and 251, out of sequence with the first three.
     */
    public static final int OFFSET_MEMORY_TYPE = 0;
    public static final int OFFSET_OFFSET = 1;
    public static final int OFFSET_DATA = 2;
    public static final int OFFSET_CHECKSUM = 252;
    public static final int OFFSET_PAD = 251;

    /**
     * Built once when the class loads, and the static block below adds its fields.
     */
    protected static final Message2 TEMPLATE = new Message2("memory_transfer_data", 168);

    static {
        // Creating FIT Message template
        TEMPLATE.addField(new FieldDefinition("memory_type", OFFSET_MEMORY_TYPE, 2, 1.0, 0.0, "", false, BaseType.MEMORY_TRANSFER_TYPE));
        TEMPLATE.addField(new FieldDefinition("offset", OFFSET_OFFSET, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        TEMPLATE.addField(new FieldDefinition("data", OFFSET_DATA, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        TEMPLATE.addField(new FieldDefinition("checksum", OFFSET_CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        TEMPLATE.addField(new FieldDefinition("pad", OFFSET_PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public MemoryTransferMessage() {
        // Starts from the message MessageRegistry creates for number 168 rather than from TEMPLATE
        // directly.
        super(MessageRegistry.createMessage(168));
    }

    public void setOffset(Integer value) {
        setFieldValue(MemoryTransferMessage.OFFSET_OFFSET, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(OFFSET_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMemoryType(Short value) {
        setFieldValue(MemoryTransferMessage.OFFSET_MEMORY_TYPE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(OFFSET_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short[] getDataArray() {
        return getFieldShortValues(MemoryTransferMessage.OFFSET_DATA, FieldDefinition.MAIN_FIELD);
    }

    public Short getMemoryType() {
        return getFieldShortValue(MemoryTransferMessage.OFFSET_MEMORY_TYPE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Number of entries currently held in the data array, which is the bound to use when iterating
     * with getDataAt.
     */
    public int getDataLength() {
        return getNumFieldValues(MemoryTransferMessage.OFFSET_DATA, FieldDefinition.MAIN_FIELD);
    }

    public Integer getOffset() {
        return getFieldIntegerValue(MemoryTransferMessage.OFFSET_OFFSET, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(OFFSET_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getDataAt(int pos) {
        return getFieldShortValue(MemoryTransferMessage.OFFSET_DATA, pos, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Builds on another Message2 through the superclass constructor; this constructor itself does
     * not check that the message number is 168.
     */
    public MemoryTransferMessage(Message2 other) {
        super(other);
    }

    public void setDataAt(int pos, Short value) {
        setFieldValue(MemoryTransferMessage.OFFSET_DATA, pos, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(OFFSET_PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

}
