package com.garmin.health;

/**
    Record of the <code>ant_generic_debug</code> message.
 */
public class GenericDebugRecord extends  Message2 {
    /** Field Numbers for <code>GenericDebugRecord</code> */
    public static final int TIMESTAMP_FIELD = 253;
    /**
     * These constants hold the field numbers, not the positions used by the addField calls below;
     * for example, timestamp is field 253 but is added first.
     */
    public static final int FRACTIONAL_TIMESTAMP_FIELD = 0;
    public static final int DEVICE_INDEX_FIELD = 1;
    public static final int DATA_FIELD = 2;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /**
     * Template for global message number 324. The constructor below looks that number up in
     * MessageRegistry and does not use this object directly.
     */
    protected static final Message2 GENERIC_DEBUG_MESSAGE =
        new Message2("ant_generic_debug", 324);
    static {
        // GENERIC_DEBUG_MESSAGE Field 0
        GENERIC_DEBUG_MESSAGE.addField(
                                          new FieldDefinition("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));
        // GENERIC_DEBUG_MESSAGE Field 1
        GENERIC_DEBUG_MESSAGE.addField(
                                          new FieldDefinition("fractional_timestamp", 0, 132, 32768, 0, "s", false, BaseType.UINT16));
        // GENERIC_DEBUG_MESSAGE Field 2
        GENERIC_DEBUG_MESSAGE.addField(
                                          new FieldDefinition("device_index", 1, 2, 1, 0, "", false, BaseType.DEVICE_INDEX));
        // GENERIC_DEBUG_MESSAGE Field 3
        GENERIC_DEBUG_MESSAGE.addField(
                                          new FieldDefinition("data", 2, 13, 1, 0, "", false, BaseType.BYTE));
        // GENERIC_DEBUG_MESSAGE Field 4
        GENERIC_DEBUG_MESSAGE.addField(
                                          new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
        // GENERIC_DEBUG_MESSAGE Field 5
        GENERIC_DEBUG_MESSAGE.addField(
                                          new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
        }

    /**
     * Starts a new <code>GenericDebugRecord</code>.
     */
    public GenericDebugRecord() {
        // Takes its layout from the registry entry for message 324, which has to be registered
        // before this constructor runs.
        super(MessageRegistry.createMessage(324));
    }

    /**
     * Gets the <code>Short</code> value of the <code>checksum</code> field.
     */
    public Short getChecksum() {
        // Every accessor passes MAIN_FIELD as its final argument, the same value in each call.
        return (this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Sets the <code>Short</code> value of the <code>checksum</code> field.
     *
     * @param newValue
     *               the new value
     */
    public void setChecksum(Short newValue) {
        this.setFieldValue(CHECKSUM_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets the <code>Short</code> value of the <code>device_index</code> field.
     */
    public Short getDeviceIndex() {
        return (this.getFieldShortValue(DEVICE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Sets the <code>Short</code> value of the <code>device_index</code> field.
     *
     * @param newValue
     *               the new value
     */
    public void setDeviceIndex(Short newValue) {
        this.setFieldValue(DEVICE_INDEX_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets the value of the <code>timestamp</code> field.
     */
    public GarminTime2 getTimestamp() {
        // The raw value is read as a long, then converted to a date-time by toDateTime.
        return (this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD)));
    }

    /**
     * Sets the value of the <code>timestamp</code> field.
     *
     * @param newValue
     *               the new value
     */
    public void setTimestamp(GarminTime2 newValue) {
        // A null argument throws NullPointerException before setField is called.
        this.setFieldValue(TIMESTAMP_FIELD, 0, newValue.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets the values of the <code>data</code> field.
     */
    public Byte[] getData() {
        // Returns every element of the data field. getDataAt reads a single element by index.
        return (this.getFieldByteValues(DATA_FIELD, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Gets the <code>n'th</code> value of the <code>data</code> field.
     *
     * @param index
     * Zero-ordinalled index of the field to get.
     */
    public Byte getDataAt(int index) {
        return (this.getFieldByteValue(DATA_FIELD, index, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Sets the <code>n'th</code> value of the <code>data</code> field.
     *
     * @param index
     * Zero-ordinalled index of the field to set.
     * @param newValue
     * The new value to set
     */
    public void setDataAt(int index, Byte newValue) {
        this.setFieldValue(DATA_FIELD, index, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets the <code>Float</code> value of the <code>fractional_timestamp</code> field.
     */
    public Float getFractionalTimestamp() {
        // fractional_timestamp is defined with scale 32768, and this getter returns it as a Float.
        return (this.getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Sets the <code>Float</code> value of the <code>fractional_timestamp</code> field.
     *
     * @param newValue
     *               the new value
     */
    public void setFractionalTimestamp(Float newValue) {
        this.setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Gets the number of values in the <code>data</code> field.
     */
    public int getDataSize() {
        // Returns how many values the data field holds, not their contents.
        return (this.getNumFieldValues(DATA_FIELD, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Returns the value of the <code>pad</code> field.
     */
    public Byte getPad() {
            return (this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Sets the <code>pad</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setPad(Byte newValue) {
        this.setFieldValue(PAD_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Constructs a new <code>GenericDebugRecord</code> from a
     * <code>Message2</code>.
     *
     * @param other
     * The <code>Message2</code> to copy
     */
    public GenericDebugRecord(Message2 other) {
        // Wraps an existing decoded message that is expected to be message 324.
        super(other);
    }
}
