/*
 * Typed wrapper over message 337, whose static DEFINITION lists three fields; each accessor reads
 * or writes slot 0 of one field by its number through the Message2 helpers.
 */
package com.garmin.health;

public class EcgRawSample extends Message2 {
    public static final int RAW_VALUE_INDEX = 0;
    public static final int CHECKSUM_INDEX = 252;
    public static final int PAD_INDEX = 251;

    /**
     * Shared by every instance; the static block below fills it once, when the class is loaded.
     */
    protected static final Message2 DEFINITION = new Message2("ecg_raw_sample", 337);

    static {
        DEFINITION.addField(new FieldDefinition("raw_value", RAW_VALUE_INDEX,
                136, 1.0, 0.0, "", false, BaseType.FLOAT32));

        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_INDEX,
                2, 1.0, 0.0, "", false, BaseType.CHECKSUM));

        DEFINITION.addField(new FieldDefinition("pad", PAD_INDEX,
                13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Builds an empty message from the registry for number 337, the same number DEFINITION
     * carries.
     */
    public EcgRawSample() {
        super(MessageRegistry.createMessage(337));
    }

    /**
     * Passes an existing message to Message2 so its fields can be read through the typed getters.
     */
    public EcgRawSample(Message2 internal) {
        super(internal);
    }

    public Float getRawValue() {
        return getFieldFloatValue(RAW_VALUE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setRawValue(Float value) {
        setFieldValue(RAW_VALUE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
