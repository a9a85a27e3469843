/*
 * Typed wrapper for message number 205, named whrm_ant_device_data, with a timestamp, a data type
 * and a multi-valued byte field, plus checksum and pad. Single-valued accessors use sub-index 0,
 * while the data field is read and written per index or all at once, with its count from
 * getNumFieldValues. The data type is stored as TruthSource's code and decoded with
 * TruthSource.fromCode.
 */
package com.garmin.health;

public class WhrmAntDeviceDataMessage extends Message2 {

    public static final int TIMESTAMP_FIELD = 0;
    public static final int DATA_TYPE_FIELD = 1;
    public static final int DATA_FIELD = 2;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    protected static final Message2 WHRM_ANT_DEVICE_DATA_PROTOTYPE;

    static {
        WHRM_ANT_DEVICE_DATA_PROTOTYPE = new Message2("whrm_ant_device_data", 205);
        // timestamp is the only field here declared with a unit, "s".
        WHRM_ANT_DEVICE_DATA_PROTOTYPE.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1.0d, 0.0d, "s", false, BaseType.UINT32));
        WHRM_ANT_DEVICE_DATA_PROTOTYPE.addField(new FieldDefinition("data_type", DATA_TYPE_FIELD, 0, 1.0d, 0.0d, "", false, BaseType.WHRM_ANT_DEVICE_DATA_TYPE));
        WHRM_ANT_DEVICE_DATA_PROTOTYPE.addField(new FieldDefinition("data", DATA_FIELD, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
        WHRM_ANT_DEVICE_DATA_PROTOTYPE.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        WHRM_ANT_DEVICE_DATA_PROTOTYPE.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public WhrmAntDeviceDataMessage() {
        super(MessageRegistry.createMessage(205));
    }

    public WhrmAntDeviceDataMessage(Message2 mesg) {
        super(mesg);
    }

    /**
     * Reads value.code first, so a null TruthSource throws NullPointerException before the base
     * call.
     */
    public void setDataType(TruthSource value) {
        setFieldValue(DATA_TYPE_FIELD, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    }

    public void setTimestamp(Long value) {
        setFieldValue(TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns every stored value of the data field as a Byte array through getFieldByteValues.
     */
    public Byte[] getData() {
        return getFieldByteValues(DATA_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public TruthSource getDataType() {
        Short retrieved = getFieldShortValue(DATA_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return retrieved != null ? TruthSource.fromCode(retrieved) : null;
    }

    /**
     * Counts the stored values of the data field; indices below this count address existing
     * entries for getDataAt.
     */
    public int getDataCount() {
        return getNumFieldValues(DATA_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getTimestamp() {
        return getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getDataAt(int index) {
        return getFieldByteValue(DATA_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the entry at the given index, unlike setPad and setTimestamp, which always use index
     * 0.
     */
    public void setDataAt(int index, Byte value) {
        setFieldValue(DATA_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
