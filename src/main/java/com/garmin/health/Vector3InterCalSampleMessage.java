package com.garmin.health;

/**
 * Vector3 inter-calibration sample message type.
 */

public class Vector3InterCalSampleMessage extends Message2 {

    /**
     * The field number for the Vector3InterCalSampleMessage accel field.
     */
    public static final int ACCEL_FIELD = 0;

    /**
     * The field number for the Vector3InterCalSampleMessage bridge field.
     */
    public static final int BRIDGE_FIELD = 1;
    /**
     * The field number for the Vector3InterCalSampleMessage checksum field.
     */
    public static final int CHECKSUM_FIELD = 252;
    /**
     * The field number for the Vector3InterCalSampleMessage pad field.
     */
    public static final int PAD_FIELD = 251;

    /**
     * Definition of the Vector3InterCalSampleMessage.
     */
    protected static final Message2 DEFINITION = new Message2("vector3_inter_cal_sample", 256);

    static {
        // Both arrays use base type 131, sint16; each sample is stored at its own index, so the
        // two arrays can differ in length.
        DEFINITION.addField(new FieldDefinition("accel", ACCEL_FIELD, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        DEFINITION.addField(new FieldDefinition("bridge", BRIDGE_FIELD, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }


    public Vector3InterCalSampleMessage() {
        // Registry lookup for global message number 256, the number given to DEFINITION.
        super(MessageRegistry.createMessage(256));
    }


    /**
     * Get bridge field.
     *
     * @param index the index into the bridge array
     * @return the scaled value for bridge field for the array index.
     */
    public Short getBridgeSample(final int index) {
        // Returns null when the index holds no value, so use getBridgeCount to bound loops.
        return getFieldShortValue(BRIDGE_FIELD, index, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Set accel field.
     *
     * @param index the index into the accel array
     * @param accel the accel field.
     */
    public void setAccelSample(final int index, final Short accel) {
        setFieldValue(ACCEL_FIELD, index, accel, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Set bridge field.
     *
     * @param index  the index into the bridge array
     * @param bridge the bridge field.
     */
    public void setBridgeSample(final int index, final Short bridge) {
        setFieldValue(BRIDGE_FIELD, index, bridge, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get accel field.
     *
     * @return the value for accel field.
     */
    public Short[] getAccelSamples() {
        // Returns every stored accel value as an array; the count matches getAccelCount.
        return getFieldShortValues(ACCEL_FIELD, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get bridge field.
     *
     * @return the value for bridge field.
     */
    public Short[] getBridgeSamples() {
        return getFieldShortValues(BRIDGE_FIELD, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get checksum field.
     *
     * @return the value for checksum field.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get the number of accel fields in the message.
     *
     * @return the count of the number of accel fields in the message
     */
    public int getAccelCount() {
        // Number of values stored in field 0, not their sum.
        return getNumFieldValues(ACCEL_FIELD, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get the number of bridge fields in the message.
     *
     * @return the count of the number of bridge fields in the message
     */
    public int getBridgeCount() {
        return getNumFieldValues(BRIDGE_FIELD, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get pad field.
     *
     * @return the value for pad field.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get accel field.
     *
     * @param index the index into the accel array
     * @return the scaled value for accel field for the array index.
     */
    public Short getAccelSample(final int index) {
        return getFieldShortValue(ACCEL_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Instantiates a new message from an existing instance.
     *
     * @param m the message instance from which to copy
     */
    public Vector3InterCalSampleMessage(final Message2 m) {
        super(m);
    }


    /**
     * Set pad field.
     *
     * @param pad the pad field.
     */
    public void setPad(final Byte pad) {
        setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Set checksum field.
     *
     * @param checksum the checksum field.
     */
    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

}
