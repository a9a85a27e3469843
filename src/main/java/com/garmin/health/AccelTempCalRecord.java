/*
 * Wraps a generic Message2 as the "accel_temp_cal_offset" message, number 251, with typed getters
 * and setters. The static block builds TEMPLATE with four fields: offset (id 0, SINT16),
 * bin_filled (id 1), checksum (id 252) and pad (id 251). Each accessor passes its field id, a
 * value index and MAIN_FIELD to the inherited setFieldValue or getField*Value methods. Offset is
 * the only field read or written at a caller-chosen index; all other accessors use index 0.
 */
package com.garmin.health;

public class AccelTempCalRecord extends Message2 {
    public static final int BIN_FILLED_ID = 1;
    public static final int CHECKSUM_ID = 252;
    public static final int OFFSET_ID = 0;
    public static final int PAD_ID = 251;
    /**
     * The message number here is 251, the same value as PAD_ID.
     */
    protected static final Message2 TEMPLATE = new Message2("accel_temp_cal_offset", 251);

    static {
        TEMPLATE.addField(new FieldDefinition("offset", 0, 131, 1.0d, 0.0d, "", false, BaseType.SINT16));
        TEMPLATE.addField(new FieldDefinition("bin_filled", 1, 2, 1.0d, 0.0d, "", false, BaseType.TEMP_CAL_BIN_STATUS));
        TEMPLATE.addField(new FieldDefinition("checksum", 252, 2, 1.0d, 0.0d, "", false, BaseType.CHECKSUM));
        TEMPLATE.addField(new FieldDefinition("pad", 251, 13, 1.0d, 0.0d, "", false, BaseType.BYTE));
    }

    public AccelTempCalRecord() {
        // A new record takes its message from the registry by number 251, not from TEMPLATE
        // directly.
        super(MessageRegistry.createMessage(251));
    }

    public void setPad(Byte value) {
        // MAIN_FIELD is passed for the last argument in every accessor of this class.
        setFieldValue(PAD_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setOffset(int index, Short value) {
        setFieldValue(OFFSET_ID, index, value, FieldDefinition.MAIN_FIELD);
    }

    public void setBinFilled(Short value) {
        setFieldValue(BIN_FILLED_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_ID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getBinFilled() {
        return getFieldShortValue(BIN_FILLED_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns how many offset values are stored, not an offset; use it with getOffsetAt to walk
     * indices 0 to count minus one.
     */
    public int getOffsetInt() {
        return getNumFieldValues(OFFSET_ID, FieldDefinition.MAIN_FIELD);
    }

    public Short[] getOffsets() {
        return getFieldShortValues(OFFSET_ID, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getOffsetAt(int idx) {
        return getFieldShortValue(OFFSET_ID, idx, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps a message that already exists, such as one that has been decoded, without copying
     * fields.
     */
    public AccelTempCalRecord(Message2 message) {
        super(message);
    }
}
