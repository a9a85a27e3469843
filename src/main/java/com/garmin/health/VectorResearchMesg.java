package com.garmin.health;

/**
 * Field definitions for FIT message 146. Scaled fields are stored as raw integers and returned
 * divided by their scale.
 */
public class VectorResearchMesg
        extends Message2 {
    /**
     * field ID constant
     */
    public static final int TIMESTAMP = 253;
    /**
     * field ID constant
     */
    public static final int TIME256 = 0;
    /**
     * field ID constant
     */
    public static final int FORCE = 1;
    /**
     * field ID constant
     */
    public static final int ACCEL = 2;
    /**
     * field ID constant
     */
    public static final int PCO = 3;
    /**
     * field ID constant
     */
    public static final int FRACTIONAL_TIMESTAMP = 4;
    /**
     * field ID constant
     */
    public static final int CYCLE_COUNT = 5;
    /**
     * field ID constant
     */
    public static final int CHECKSUM = 252;
    /**
     * field ID constant
     */
    public static final int PAD = 251;
    protected static final Message2 MESG_INFO;

    static {
        MESG_INFO = new Message2("vector_research_log", 146);
        MESG_INFO.addField(new FieldDefinition("timestamp", TIMESTAMP, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // A scale of 256 means a raw value of 128 reads as 0.5 s.
        MESG_INFO.addField(new FieldDefinition("time256", TIME256, 2, 256.0, 0.0, "s", false, BaseType.UINT8));
        // time256 is expanded into fractional_timestamp
        MESG_INFO.fields.get(1).components.add(new ComponentDefinition(FRACTIONAL_TIMESTAMP, false, 8, 256.0, 0.0));
        // force is a signed 16-bit value with scale 16, so raw 160 reads as 10 N and negative
        // values are allowed.
        MESG_INFO.addField(new FieldDefinition("force", FORCE, 131, 16.0, 0.0, "N", false, BaseType.SINT16));
        // accel has scale 256, so raw 512 reads as 2 m/s^2.
        MESG_INFO.addField(new FieldDefinition("accel", ACCEL, 131, 256.0, 0.0, "m/s^2", false, BaseType.SINT16));
        MESG_INFO.addField(new FieldDefinition("pco", PCO, 131, 16.0, 0.0, "mm", false, BaseType.SINT16));
        // A scale of 32768 means raw 16384 reads as 0.5 s.
        MESG_INFO.addField(new FieldDefinition("fractional_timestamp", FRACTIONAL_TIMESTAMP, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        MESG_INFO.addField(new FieldDefinition("cycle_count", CYCLE_COUNT, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        MESG_INFO.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        MESG_INFO.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public VectorResearchMesg() {
        super(MessageRegistry.createMessage(146));
    }

    public VectorResearchMesg(final Message2 fitMessage) {
        super(fitMessage);
    }


    /**
     * Get cycle_count field
     *
     * @return Field value, null if field does not exist
     */
    public Short getCycleCount() {
        return getFieldShortValue(CYCLE_COUNT, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set cycle_count field
     *
     * @param cycleCount new field value
     */
    public void setCycleCount(final Short cycleCount) {
        setFieldValue(CYCLE_COUNT, 0, cycleCount, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get timestamp field
     *
     * @return Field value, null if field does not exist<br>
     * Units: s
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Set timestamp field
     *
     * @param timestamp<br>
     * Units: s
     */
    public void setTimestamp(final GarminTime2 timestamp) {
        // A null timestamp throws NullPointerException before anything is set.
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }


    /**
     * Get accel field
     *
     * @param index element index
     * @return Field value, null if field does not exist<br>
     * Units: m/s^2
     */
    public Float getAccel(final int index) {
        // force and accel can hold several elements. The index selects one; the count and array
        // getters cover all of them.
        return getFieldFloatValue(ACCEL, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set accel field
     *
     * @param index element index
     * @param accel element value
     */

    public void setAccel(int index, Float accel) {
        setFieldValue(ACCEL, index, accel, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get accel field
     *
     * @return Field value as filled array, null if field does not exist<br>
     * Units: m/s^2
     */
    public Float[] getAccel() {
        return getFieldFloatValues(ACCEL, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the number of accel elements set on the field
     */
    public int getAccelCount() {
        return getNumFieldValues(ACCEL, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pco field
     *
     * @return Field value, null if field does not exist<br>
     * Units: mm
     */
    public Float getPco() {
        return getFieldFloatValue(PCO, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pco field
     *
     * @param pco<br>
     * Units: mm
     */
    public void setPco(final Float pco) {
        setFieldValue(PCO, 0, pco, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get force field
     *
     * @param index element index
     * @return Field value, null if field does not exist<br>
     * Units: N
     */
    public Float getForce(final int index) {
        return getFieldFloatValue(FORCE, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set force field
     *
     * @param index element index
     * @param force element value
     */

    public void setForce(int index, Float force) {
        setFieldValue(FORCE, index, force, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get force field
     *
     * @return Field value as filled array, null if field does not exist<br>
     * Units: N
     */
    public Float[] getForce() {
        return getFieldFloatValues(FORCE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the number of force elements set on the field
     */
    public int getForceCount() {
        return getNumFieldValues(FORCE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get time256 field
     *
     * @return Field value, null if field does not exist<br>
     * Units: s
     */
    public Float getTime256() {
        // Returns the scaled value in seconds, not the raw byte.
        return getFieldFloatValue(TIME256, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set time256 field
     *
     * @param time256<br>
     * Units: s
     */
    public void setTime256(final Float time256) {
        // Setting time256 directly does not, by itself in this method, update
        // fractional_timestamp.
        setFieldValue(TIME256, 0, time256, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum field
     *
     * @return Field value, null if field does not exist
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     *
     * @param checksum new field value
     */
    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad field
     *
     * @return Field value, null if field does not exist
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad field
     *
     * @param pad new field value
     */
    public void setPad(final Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fractional_timestamp field
     *
     * @return Field value, null if field does not exist<br>
     * Units: s
     */
    public Float getFractionalTimestamp() {
        return getFieldFloatValue(FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set fractional_timestamp field
     *
     * @param fractionalTimestamp<br>
     * Units: s
     */
    public void setFractionalTimestamp(final Float fractionalTimestamp) {
        setFieldValue(FRACTIONAL_TIMESTAMP, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
    }
}
