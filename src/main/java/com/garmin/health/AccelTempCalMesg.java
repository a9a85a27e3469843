/*
 * Describes message number 118, registered as accel_temp_cal, and gives typed get and set methods
 * for its fields. A static block adds seven field definitions to a shared template, each keyed by
 * a field number that matches one of the public constants. An instance is either created through
 * MessageRegistry for number 118 or wraps an existing Message2. Each accessor passes the Message2
 * base a field number, an element index and MAIN_FIELD. The two temperature fields are single
 * values at index 0, while offset, offset_variance and offset_delta are arrays, read whole or one
 * element at a time.
 */
package com.garmin.health;

public class AccelTempCalMesg extends Message2
{
    /**
     * Field numbers used as keys on every get and set call; each matches the number given to its
     * FieldDefinition in the static block.
     */
    public static final int TEMPERATURE_VARIANCE = 0;
    public static final int TEMPERATURE_DELTA = 1;
    public static final int OFFSET = 2;
    public static final int OFFSET_VARIANCE = 3;
    public static final int OFFSET_DELTA = 4;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * The name and number 118 here are the same number the no-argument constructor asks
     * MessageRegistry for.
     */
    protected static final Message2 ACCEL_TEMP_CAL_MESG = new Message2("accel_temp_cal", 118);

    static {
        ACCEL_TEMP_CAL_MESG.addField(new FieldDefinition("temperature_variance", 0, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
        ACCEL_TEMP_CAL_MESG.addField(new FieldDefinition("temperature_delta", 1, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
        // offset is the only field here with a scale other than 1.0, namely 16.0, and it is also
        // the only one whose accessors use Float instead of Short.
        ACCEL_TEMP_CAL_MESG.addField(new FieldDefinition("offset", 2, 134, 16.0D, 0.0D, "", false, BaseType.UINT32));
        ACCEL_TEMP_CAL_MESG.addField(new FieldDefinition("offset_variance", 3, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
        ACCEL_TEMP_CAL_MESG.addField(new FieldDefinition("offset_delta", 4, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
        // checksum and pad take the numbers 252 and 251, well apart from the data fields numbered
        // 0 to 4.
        ACCEL_TEMP_CAL_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
        ACCEL_TEMP_CAL_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
    }

    /**
     * Builds a new message of type 118 through the registry rather than copying one.
     */
    public AccelTempCalMesg()   {
        super(MessageRegistry.createMessage(118));
    }

    /**
     * Wraps a Message2 the caller already holds so the typed accessors can reach its fields.
     */
    public AccelTempCalMesg(Message2 mesg)    {
        super(mesg);
    }
    
    public void setChecksum(final Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(final Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get temperature_variance
     */
    public Short getTemperatureVariance() {
        return getFieldShortValue(TEMPERATURE_VARIANCE, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setTemperatureVariance(final Short temperatureVariance) {
        setFieldValue(TEMPERATURE_VARIANCE, 0, temperatureVariance, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Offset, offset_variance and offset_delta are arrays. The index picks the element and MAIN_FIELD
     * means no subfield.
     */
    public void setOffset(final int index, final Float offset) {
        setFieldValue(OFFSET, index, offset, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The index picks the offset_delta element, the same slot that getOffsetDelta(index) reads.
     */
    public void setOffsetDelta(final int index, final Short offsetDelta) {
        setFieldValue(OFFSET_DELTA, index, offsetDelta, FieldDefinition.MAIN_FIELD);
    }

    /**
     * offset_variance is indexed the same way, independently of offset and offset_delta.
     */
    public void setOffsetVariance(final int index, final Short offsetVariance) {
        setFieldValue(OFFSET_VARIANCE, index, offsetVariance, FieldDefinition.MAIN_FIELD);
    }

    public void setTemperatureDelta(final Short temperatureDelta) {
        setFieldValue(TEMPERATURE_DELTA, 0, temperatureDelta, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get checksum
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get number of offset[]
     */
    public int getNumOffset() {
        // The same counting call is used for offset_delta and offset_variance below, so the three
        // arrays can have different lengths.
        return getNumFieldValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get number of offset_delta[]
     */
    public int getNumOffsetDelta() {
        return getNumFieldValues(OFFSET_DELTA, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get number of offset_variance[]
     */
    public int getNumOffsetVariance() {
        return getNumFieldValues(OFFSET_VARIANCE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get offset[]
     */
    public Float[] getOffset() {
        // Returns all offset elements at once, while getOffset(int) below returns a single
        // element.
        return getFieldFloatValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get offset_delta[]
     */
    public Short[] getOffsetDelta() {
        return getFieldShortValues(OFFSET_DELTA, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns one element, where valid indexes run from 0 up to getNumOffsetDelta() minus 1.
     */
    public Short getOffsetDelta(int index) {
        return getFieldShortValue(OFFSET_DELTA, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get offset_variance[]
     */
    public Short[] getOffsetVariance() {
        return getFieldShortValues(OFFSET_VARIANCE, FieldDefinition.MAIN_FIELD);
    }

    public Short getOffsetVariance(int index) {
        return getFieldShortValue(OFFSET_VARIANCE, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get pad
     */
    public Byte getPad() {
        // Reads pad at index 0 of field 251 as a single Byte.
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The single-element form of getOffset, with valid indexes from 0 up to getNumOffset() minus
     * 1.
     */
    public Float getOffset(int index)   {
        return getFieldFloatValue(OFFSET, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * @return Get temperature_delta
     */
    public Short getTemperatureDelta() {
        return getFieldShortValue(TEMPERATURE_DELTA, 0, FieldDefinition.MAIN_FIELD);
    }
}
