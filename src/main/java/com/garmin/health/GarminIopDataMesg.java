/*
 * Describes message number 176, which carries a timestamp, fragment numbering and an array of
 * bytes. The static block adds eight fields to a shared template. Each accessor passes one of the
 * public field numbers to the Message2 base along with index 0, or with a caller-supplied index
 * for the byte array. Timestamps are stored as GarminTime2 seconds and come back through
 * timestampToDateTime. fragment_index, fragment_count and data_size are plain values that the
 * caller sets one at a time.
 */
package com.garmin.health;

public class GarminIopDataMesg extends Message2
{
    public static final int TIMESTAMP = 253;
    public static final int TIMESTAMP_MS = 0;
    public static final int FRAGMENT_INDEX = 1;
    public static final int FRAGMENT_COUNT = 2;
    public static final int DATA = 3;
    public static final int DATA_SIZE = 4;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * The name and number 176 match the number the no-argument constructor passes to
     * MessageRegistry.
     */
    protected static final Message2 GARMIN_IOP_DATA_MESG = new Message2("garmin_iop_data", 176);

    static {
        // timestamp is stored in whole seconds under number 253, while timestamp_ms under number 0
        // is a separate UINT16 in milliseconds.
        GARMIN_IOP_DATA_MESG.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
        GARMIN_IOP_DATA_MESG.addField(new FieldDefinition("timestamp_ms", 0, 132, 1.0D, 0.0D, "ms", false, BaseType.UINT16));
        GARMIN_IOP_DATA_MESG.addField(new FieldDefinition("fragment_index", 1, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
        GARMIN_IOP_DATA_MESG.addField(new FieldDefinition("fragment_count", 2, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
        // data is a BYTE array that setData writes one element at a time, and data_size is a
        // separate UINT8 that only setDataSize changes.
        GARMIN_IOP_DATA_MESG.addField(new FieldDefinition("data", 3, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
        GARMIN_IOP_DATA_MESG.addField(new FieldDefinition("data_size", 4, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
        GARMIN_IOP_DATA_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        GARMIN_IOP_DATA_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    /**
     * Creates a new message of type 176 through the registry.
     */
    public GarminIopDataMesg() {
        super(MessageRegistry.createMessage(176));
    }

    public GarminIopDataMesg(Message2 mesg) {
        super(mesg);
    }

    /**
     * Only timestamp.getSeconds() is stored, so a null timestamp fails there before any field is
     * set.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setFragmentCount(Integer fragmentCount) {
        setFieldValue(FRAGMENT_COUNT, 0, fragmentCount, FieldDefinition.MAIN_FIELD);
    }

    public void setFragmentIndex(Integer fragmentIndex) {
        setFieldValue(FRAGMENT_INDEX, 0, fragmentIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setTimestampMs(Integer timestampMs) {
        setFieldValue(TIMESTAMP_MS, 0, timestampMs, FieldDefinition.MAIN_FIELD);
    }

    public void setDataSize(Short dataSize) {
        setFieldValue(DATA_SIZE, 0, dataSize, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads the stored seconds and turns them back into a GarminTime2 with the base class's
     * timestampToDateTime.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the whole data array as boxed Bytes, while getNumData gives its length and
     * getData(int) gives one element.
     */
    public Byte[] getData() {
        return getFieldByteValues(DATA, FieldDefinition.MAIN_FIELD);
    }

    public Short getDataSize() {
        return getFieldShortValue(DATA_SIZE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getFragmentCount() {
        return getFieldIntegerValue(FRAGMENT_COUNT, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getFragmentIndex() {
        return getFieldIntegerValue(FRAGMENT_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Counts the stored data elements, which can differ from the value kept in data_size.
     */
    public int getNumData() {
        return getNumFieldValues(DATA, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getTimestampMs() {
        return getFieldIntegerValue(TIMESTAMP_MS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads the element at the given index, from 0 up to getNumData() minus 1.
     */
    public Byte getData(int index) {
        return getFieldByteValue(DATA, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes one data element at the given index and leaves data_size unchanged.
     */
    public void setData(int index, Byte datum) {
        setFieldValue(DATA, index, datum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
