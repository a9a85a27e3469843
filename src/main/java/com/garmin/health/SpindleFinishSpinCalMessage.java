/*
 * Wraps message number 93 with typed accessors for a whole-second timestamp, a fractional
 * timestamp, four UINT8 index fields, a checksum and a pad. PROFILE records the field numbers that
 * the public constants repeat. The no-argument constructor asks MessageRegistry for the same
 * message number. Whole seconds go through GarminTime2, while the fractional part is a separate
 * Float field that setTimestamp never touches.
 */
package com.garmin.health;

public class SpindleFinishSpinCalMessage extends Message2 {
    public static final int TIMESTAMP_FIELD = 253;
    public static final int FRACTIONAL_TIMESTAMP_FIELD = 0;
    public static final int PCO_NEG_INDEX_FIELD = 1;
    public static final int PCO_POS_INDEX_FIELD = 2;
    public static final int PEDAL_HANGER_INDEX_FIELD = 3;
    public static final int PEDAL_INDEX_FIELD = 4;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    protected static final Message2 PROFILE = new Message2("spindle_finish_spin_cal", 93);

    static {
        PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // This field's fourth argument is 32768.0 rather than 1.0, and its accessors exchange it
        // as a Float.
        PROFILE.addField(new FieldDefinition("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        // The four index fields are UINT8 and are exposed as Short, because Java's byte is signed
        // and stops at 127.
        PROFILE.addField(new FieldDefinition("pco_neg_index", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("pco_pos_index", 2, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("pedal_hanger_index", 3, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("pedal_index", 4, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public SpindleFinishSpinCalMessage() {
        // Uses 93, the same number PROFILE was created with.
        super(MessageRegistry.createMessage(93));
    }

    public SpindleFinishSpinCalMessage(Message2 msg) {
        super(msg);
    }

    // Fields
    public void setTimestamp(GarminTime2 timestamp) {
		// Only getSeconds() is kept, so any sub-second part of timestamp is dropped here;
		// setFractionalTimestamp writes its own field. A null timestamp throws
		// NullPointerException.
		setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPcoNegIndex(Short pcoNegIndex) {
        // Passed through without a range check, so the caller must stay within 0 to 255, the UINT8
        // range. The other three index setters behave the same way.
        setFieldValue(PCO_NEG_INDEX_FIELD, 0, pcoNegIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setPcoPosIndex(Short pcoPosIndex) {
        setFieldValue(PCO_POS_INDEX_FIELD, 0, pcoPosIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setPedalHangerIndex(Short pedalHangerIndex) {
        setFieldValue(PEDAL_HANGER_INDEX_FIELD, 0, pedalHangerIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setPedalIndex(Short pedalIndex) {
        setFieldValue(PEDAL_INDEX_FIELD, 0, pedalIndex, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
		// Returns only what is stored in the whole-second field. The fractional field must be read
		// separately through getFractionalTimestamp.
		return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
	}

    public void setFractionalTimestamp(Float fractionalTimestamp) {
        // Writes the given Float as it is. Nothing here links it to the value set through
        // setTimestamp.
        setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getPcoNegIndex() {
        return getFieldShortValue(PCO_NEG_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public Short getPcoPosIndex() {
        return getFieldShortValue(PCO_POS_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getPedalHangerIndex() {
        return getFieldShortValue(PEDAL_HANGER_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getPedalIndex() {
        return getFieldShortValue(PEDAL_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getFractionalTimestamp() {
        // Returns the stored fractional field as a Float, independent of getTimestamp.
        return getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
