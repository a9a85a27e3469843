/*
 * Typed view over message 163, which records a rider position sample: a timestamp, a sub-second
 * time in two forms, an index, the position code and free-text comments. The static profile
 * defines the fields and attaches one component to time256. An instance wraps a fresh message from
 * MessageRegistry or an existing Message2, and the accessors address fields by the number
 * constants below.
 */
package com.garmin.health;

public class VectorRiderPositionTruthMessage extends Message2 {

    /********************* FIELDS *************************/
    public static final int TIMESTAMP_FIELD = 253;
    /**
     * Constants must equal the field numbers in the profile, because the accessors pass only these
     * numbers.
     */
    public static final int TIME256_FIELD = 0;
    public static final int FRACTIONAL_TIMESTAMP_FIELD = 1;
    public static final int INDEX_FIELD = 2;
    public static final int POSITION_TRUTH_FIELD = 3;
    public static final int COMMENTS_FIELD = 4;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;

    /********************** PROFILE ******************************/
    protected static final Message2 VECTOR_RIDER_POSITION_TRUTH_PROFILE = new Message2("vector_rider_position_truth", 163);

    static {
        VECTOR_RIDER_POSITION_TRUTH_PROFILE.addField( new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        VECTOR_RIDER_POSITION_TRUTH_PROFILE.addField( new FieldDefinition("time256", 0, 2, 256.0, 0.0, "s", false, BaseType.UINT8));
        // fields.get(1) relies on insertion order: after timestamp (index 0) and time256 (index
        // 1), index 1 is time256, so this component attaches to time256. Adding a field above, or
        // moving these lines, would attach it to another field.
        VECTOR_RIDER_POSITION_TRUTH_PROFILE.fields.get(1).components.add(new ComponentDefinition(1, false, 8, 256.0, 0.0));
        // time256 (scale 256.0) and fractional_timestamp (scale 32768.0) are both in seconds, and
        // both are exchanged as Float.
        VECTOR_RIDER_POSITION_TRUTH_PROFILE.addField( new FieldDefinition("fractional_timestamp", 1, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        VECTOR_RIDER_POSITION_TRUTH_PROFILE.addField( new FieldDefinition("index", 2, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        VECTOR_RIDER_POSITION_TRUTH_PROFILE.addField( new FieldDefinition("position_truth", 3, 0, 1.0, 0.0, "", false, BaseType.RIDER_POSITION));
        VECTOR_RIDER_POSITION_TRUTH_PROFILE.addField( new FieldDefinition("comments", 4, 7, 1.0, 0.0, "", false, BaseType.STRING));
        VECTOR_RIDER_POSITION_TRUTH_PROFILE.addField( new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        VECTOR_RIDER_POSITION_TRUTH_PROFILE.addField( new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /********************** CONSTRUCTORS ******************************/
    public VectorRiderPositionTruthMessage() {
        // The number 163 must stay in step with the number given to
        // VECTOR_RIDER_POSITION_TRUTH_PROFILE.
        super(MessageRegistry.createMessage(163));
    }

    public VectorRiderPositionTruthMessage(Message2 m) {
        // Wraps the given message unchanged; nothing here checks its message number.
        super(m);
    }

    /********************** WRITE ACCESSORS ******************************/
    public void setTimestamp(GarminTime2 timestamp) {
        // Stores the seconds count; a null timestamp throws NullPointerException.
        setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setTime256(Float time256) {
        setFieldValue(TIME256_FIELD, 0, time256, FieldDefinition.MAIN_FIELD);
    }

    public void setFractionalTimestamp(Float fractionalTimestamp) {
        setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public void setIndex(Integer index) {
        setFieldValue(INDEX_FIELD, 0, index, FieldDefinition.MAIN_FIELD);
    }

    public void setPositionTruth(BodyPosition positionTruth) {
        // Stores the BodyPosition's code boxed as Short; the getter maps it back with
        // BodyPosition.fromCode.
        setFieldValue(POSITION_TRUTH_FIELD, 0, Short.valueOf(positionTruth.code), FieldDefinition.MAIN_FIELD);
    }

    public void setComments(String comments) {
        setFieldValue(COMMENTS_FIELD, 0, comments, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /********************** READ ACCESSORS ******************************/
    public GarminTime2 getTimestamp() {
        // Converts the stored seconds back to a timestamp object with timestampToDateTime.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public Float getTime256() {
        return getFieldFloatValue(TIME256_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getFractionalTimestamp() {
        return getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getIndex() {
        return getFieldIntegerValue(INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public BodyPosition getPositionTruth() {
        Short value = getFieldShortValue(POSITION_TRUTH_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // A null read is returned as null, so BodyPosition.fromCode only sees a real code.
        if (value == (null)) {
            return (null);
        }
        return BodyPosition.fromCode(value);
    }

    public String getComments() {
        return getFieldStringValue(COMMENTS_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }
}
