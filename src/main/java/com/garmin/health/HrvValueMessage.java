/*
 * Wraps message number 371 with typed accessors for a timestamp, a value in ms, a checksum and a
 * pad byte. The static PROFILE lists those four fields with their numbers and base types. The
 * public field constants repeat those numbers, so each constant must match its addField call.
 */
package com.garmin.health;

public class HrvValueMessage extends Message2 {
    public static final int TIMESTAMP_FIELD = 253;
    public static final int VALUE_FIELD = 0;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    protected static final Message2 PROFILE = new Message2("hrv_value", 371);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        // This is the only field here given 128.0 rather than 1.0 as the fourth argument, and its
        // accessors use Float instead of an integer type.
        PROFILE.addField(new FieldDefinition("value", 0, 132, 128.0, 0.0, "ms", false, BaseType.UINT16));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public HrvValueMessage() {
        // Uses the same number, 371, that PROFILE was created with.
        super(MessageRegistry.createMessage(371));
    }

    public HrvValueMessage(Message2 msg) {
        super(msg);
    }

    // Fields
    public void setTimestamp(GarminTime2 timestamp) {
		// Only whole seconds are stored, so any fraction of a second in the GarminTime2 is dropped. A
		// null timestamp throws before anything is written.
		setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setValue(Float value) {
        setFieldValue(VALUE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getValue() {
        return getFieldFloatValue(VALUE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
		// Reads the stored seconds as a Long and turns them back into a GarminTime2, reversing
		// what setTimestamp wrote.
		return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}
}
