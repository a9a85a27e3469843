/*
 * Typed wrapper around a Message2 for message number 153, holding a timestamp, time256, crank
 * angle, revolution count and fractional timestamp. The static block builds the shared DEFINITION
 * once, including a component that ties time256 to the fractional timestamp field. Accessors then
 * read and write index 0 of the main field by number. Scaled fields are handled as Float, and the
 * signed revolution count as Short.
 */
package com.garmin.health;

public class VectorCadenceTruthMessage extends Message2 {

    public static final int FIELD_TIMESTAMP = 253;
    /**
     * time256 is number 0 and fractional_timestamp is number 4; the component below targets number
     * 4.
     */
    public static final int FIELD_TIME256 = 0;
    public static final int FIELD_CRANK_ANGLE = 1;
    public static final int FIELD_REVOLUTION_COUNT = 2;
    public static final int FIELD_FRACTIONAL_TIMESTAMP = 4;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;

    protected static final Message2 DEFINITION = new Message2("vector_cadence_truth", 153);

    static {
        DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false,
                BaseType.DATE_TIME));
        // time256 and its component both use a scale of 256.0, and fractional_timestamp uses
        // 32768.0, all in seconds.
        DEFINITION.addField(new FieldDefinition("time256", 0, 2, 256.0D, 0.0D, "s", false,
                BaseType.UINT8));
        // get(1) reaches time256 only because it is the second field added, assuming addField
        // appends in call order; moving the addField calls would attach this component, aimed at
        // field 4, to another field.
        DEFINITION.fields.get(1).components.add(new ComponentDefinition(4, false, 8, 256.0D, 0.0D));
        // Crank angle is in brads with a scale of 65536.0 and is read and written as a Float.
        DEFINITION.addField(new FieldDefinition("crank_angle", 1, 132, 65536.0D, 0.0D, "brads", false,
                BaseType.UINT16));
        // revolution_count is the one signed field, SINT16, exposed as Short.
        DEFINITION.addField(new FieldDefinition("revolution_count", 2, 131, 1.0D, 0.0D, "", false,
                BaseType.SINT16));
        DEFINITION.addField(new FieldDefinition("fractional_timestamp", 4, 132, 32768.0D, 0.0D, "s",
                false, BaseType.UINT16));
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false,
                BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false,
                BaseType.BYTE));
    }


    public VectorCadenceTruthMessage() {
        super(MessageRegistry.createMessage(153));
    }

    public VectorCadenceTruthMessage(Message2 mesg) {
        super(mesg);
    }

    public void setTimestamp(GarminTime2 timestamp) {
        // timestamp must be non-null; only its seconds are stored.
        setFieldValue(FIELD_TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setFractionalTimestamp(Float fractionalTimestamp) {
        setFieldValue(FIELD_FRACTIONAL_TIMESTAMP, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
    }

    public void setTime256(Float time256) {
        setFieldValue(FIELD_TIME256, 0, time256, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getChecksum() {
        return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getCrankAngle() {
        return getFieldFloatValue(FIELD_CRANK_ANGLE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getFractionalTimestamp() {
        return getFieldFloatValue(FIELD_FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getRevolutionCount() {
        return getFieldShortValue(FIELD_REVOLUTION_COUNT, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getTime256() {
        return getFieldFloatValue(FIELD_TIME256, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setCrankAngle(Float crankAngle) {
        setFieldValue(FIELD_CRANK_ANGLE, 0, crankAngle, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(FIELD_CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setRevolutionCount(Short revolutionCount) {
        setFieldValue(FIELD_REVOLUTION_COUNT, 0, revolutionCount, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(FIELD_PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
