/*
 * Typed wrapper over message 274, whose main field network_data holds repeated byte values;
 * callers can read it whole, count it, or read and write one index at a time, alongside checksum
 * and pad.
 */
package com.garmin.health;

public class NeuralNetworkData extends Message2 {
    public static final int NETWORK_DATA_INDEX = 0;
    public static final int CHECKSUM_INDEX = 252;
    public static final int PAD_INDEX = 251;

    protected static final Message2 DEFINITION = new Message2("neural_network_data", 274);

    static {
        // byteTi is BaseType.BYTE, the same type the pad field uses.
        BaseType byteTi = BaseType.BYTE;
        DEFINITION.addField(new FieldDefinition("network_data",
                NETWORK_DATA_INDEX, 13, 1.0, 0.0, "", false, byteTi));

        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_INDEX,
                2, 1.0, 0.0, "", false, BaseType.CHECKSUM));

        DEFINITION.addField(new FieldDefinition("pad", PAD_INDEX,
                13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public NeuralNetworkData() {
        super(MessageRegistry.createMessage(274));
    }

    public NeuralNetworkData(Message2 internal) {
        super(internal);
    }

    /**
     * Returns all stored bytes of the field as one boxed array.
     */
    public Byte[] getNetworkData() {
        return getFieldByteValues(NETWORK_DATA_INDEX, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Number of stored bytes, for looping with getNetworkDataAt.
     */
    public int getNetworkDataLength() {
        return getNumFieldValues(NETWORK_DATA_INDEX, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads one byte at position number; for example, 0 is the first stored byte.
     */
    public Byte getNetworkDataAt(int number) {
        return getFieldByteValue(NETWORK_DATA_INDEX, number, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes one byte at position number of the repeated field.
     */
    public void setNetworkDataAt(int number, Byte value) {
        setFieldValue(NETWORK_DATA_INDEX, number, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
