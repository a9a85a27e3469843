/*
 * Wraps message number 397 with typed get and set methods for a UTC timestamp, a local timestamp,
 * a deviation, a checksum and a pad byte. PROFILE registers those five fields under the numbers
 * held in the public constants, so each constant must match its addField call. The UTC timestamp
 * crosses the API as GarminTime2, truncated to whole seconds when set. The local timestamp stays a
 * raw Long in both directions.
 */
package com.garmin.health;

public class SkinTempMessage extends Message2 {
    public static final int TIMESTAMP_FIELD = 253;
    public static final int LOCAL_TIMESTAMP_FIELD = 0;
    public static final int DEVIATION_FIELD = 1;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    protected static final Message2 PROFILE = new Message2("skin_temp_reading", 397);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("local_timestamp", 0, 134, 1.0, 0.0, "", false, BaseType.LOCAL_DATE_TIME));
        // The deviation is declared FLOAT32, and its accessors pass it through as a Float with no
        // conversion.
        PROFILE.addField(new FieldDefinition("deviation", 1, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public SkinTempMessage() {
        super(MessageRegistry.createMessage(397));
    }

    public SkinTempMessage(Message2 msg) {
        super(msg);
    }

    // Fields
    public void setTimestamp(GarminTime2 timestamp) {
		// Only seconds are kept; a null GarminTime2 throws.
		setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

    public void setLocalTimestamp(Long localTimestamp) {
        // Stored exactly as given, with no GarminTime2 conversion, so the caller must already hold
        // the number in its stored form.
        setFieldValue(LOCAL_TIMESTAMP_FIELD, 0, localTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public Float getDeviation() {
        return getFieldFloatValue(DEVIATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setDeviation(Float deviation) {
        setFieldValue(DEVIATION_FIELD, 0, deviation, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public Long getLocalTimestamp() {
        // Returns the raw Long written by setLocalTimestamp, unlike getTimestamp, which converts
        // to GarminTime2.
        return getFieldLongValue(LOCAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
		return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}
}
