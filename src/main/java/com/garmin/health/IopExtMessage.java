/*
 * Typed wrapper over a Message2 record numbered 221 and named "iop_ext", with three fields: a byte
 * data field, a checksum and a pad. Data is written and read by index, so it can hold several
 * values, while checksum and pad use index 0 only.
 */
package com.garmin.health;

public class IopExtMessage extends Message2 {
    public static final int CHECKSUM = 252;
    public static final int DATA = 0;
    public static final int PAD = 251;
    protected static final Message2 SCHEMA = new Message2("iop_ext", 221);

    static {
        BaseType baseType = BaseType.BYTE;
        BaseType baseType2 = BaseType.CHECKSUM;
        BaseType baseType3 = BaseType.BYTE;
        SCHEMA.addField(new FieldDefinition("data", 0, 13, 1.0d, 0.0d, "", false, baseType));
        SCHEMA.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, baseType2));
        SCHEMA.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, baseType3));
    }

    public IopExtMessage() {
        super(MessageRegistry.createMessage(221));
    }

    public IopExtMessage(Message2 mesg) {
        super(mesg);
    }

    /**
     * Writes one data element at the given index; getDataAt reads a single element back, and
     * getData returns them all as an array.
     */
    public void setData(int index, Byte value) {
        setFieldValue(DATA, index, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte[] getData() {
        return getFieldByteValues(DATA, FieldDefinition.MAIN_FIELD);
    }

    public int getDataCount() {
        // Number of data values currently held, as counted by Message2 for the main field.
        return getNumFieldValues(DATA, FieldDefinition.MAIN_FIELD);
    }

    public Byte getDataAt(int index) {
        return getFieldByteValue(DATA, index, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }
}
