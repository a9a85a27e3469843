/*
 * Typed view over message number 246, named ble_data_ext. A static template lists its five fields
 * by number and base type. Instances either come fresh from MessageRegistry or wrap an existing
 * Message2. Each accessor reads or writes one field by its number constant through the Message2
 * helpers, always on the main field.
 */
package com.garmin.health;

public class BleDataExtMessage extends Message2 {
    public static final int DATA_LENGTH = 0;
    public static final int DATA = 1;
    public static final int PACKET_ID = 2;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    /**
     * Template built once in the static block; its message number matches the one the no-argument
     * constructor passes to the registry.
     */
    protected static final Message2 BLE_DATA_EXT;

    static {
        Message2 fitMessage = new Message2("ble_data_ext", 246);
        BLE_DATA_EXT = fitMessage;
        // data_length, data and packet_id share the UINT8 base type, while checksum and pad each
        // use their own type.
        BaseType baseType = BaseType.UINT8;
        fitMessage.addField(new FieldDefinition("data_length", 0, 2, 1.0d, 0.0d, "", false, baseType));
        BLE_DATA_EXT.addField(new FieldDefinition("data", 1, 2, 1.0d, 0.0d, "", false, baseType));
        BLE_DATA_EXT.addField(new FieldDefinition("packet_id", 2, 2, 1.0d, 0.0d, "", false, baseType));
        BLE_DATA_EXT.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        BLE_DATA_EXT.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public BleDataExtMessage() {
        super(MessageRegistry.createMessage(246));
    }

    public Short getDataLength() {
        return getFieldShortValue(DATA_LENGTH, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short[] getData() {
        return getFieldShortValues(DATA, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads one element of the multi-valued data field by position, while the single-value getters
     * always pass index zero.
     */
    public Short getDataAt(int index) {
        return getFieldShortValue(DATA, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reports how many values the data field holds, the companion to getData and getDataAt.
     */
    public int getDataCount() {
        return getNumFieldValues(DATA, FieldDefinition.MAIN_FIELD);
    }

    public Short getPacketId() {
        return getFieldShortValue(PACKET_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setDataLength(Short dataLength) {
        setFieldValue(DATA_LENGTH, 0, dataLength, FieldDefinition.MAIN_FIELD);
    }

    public void setData(int index, Short data) {
        setFieldValue(DATA, index, data, FieldDefinition.MAIN_FIELD);
    }

    public void setPacketId(Short packetId) {
        setFieldValue(PACKET_ID, 0, packetId, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public BleDataExtMessage(Message2 fitMessage) {
        super(fitMessage);
    }
}
