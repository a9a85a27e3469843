package com.garmin.health;

/**
 * FIT message number 252. Temperature and offset are array fields addressed by index; checksum and
 * pad are single values at index 0.
 */
public class AccelTempCalConvergenceMessage extends Message2 {

    /**
     * Field number for TEMPERATURE
     */
    @SuppressWarnings("WeakerAccess")
    public static final int TEMPERATURE = 0;

    /**
     * Field number for OFFSET
     */
    @SuppressWarnings("WeakerAccess")
    public static final int OFFSET = 1;

    /**
     * Field number for CHECKSUM
     */
    @SuppressWarnings("WeakerAccess")
    public static final int CHECKSUM = 252;

    /**
     * Field number for PAD
     */
    @SuppressWarnings("WeakerAccess")
    public static final int PAD = 251;

    /**
     * Must match the 252 passed to MessageTypes.createMessage in the no-argument constructor.
     */
    protected static final Message2 ACCEL_TEMP_CAL_CONVERGENCE_MESG = new Message2("accel_temp_cal_convergence", 252);

    static {
        // Temperature is declared UINT16 and read as Integer. Offset is declared SINT16 and read
        // as Short, so both keep their full range.
        ACCEL_TEMP_CAL_CONVERGENCE_MESG.addField(new FieldDefinition("temperature", TEMPERATURE, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        ACCEL_TEMP_CAL_CONVERGENCE_MESG.addField(new FieldDefinition("offset", OFFSET, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        ACCEL_TEMP_CAL_CONVERGENCE_MESG.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        ACCEL_TEMP_CAL_CONVERGENCE_MESG.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Instantiates a new AccelTempCalConvergenceMessage
     */
    @SuppressWarnings("WeakerAccess")
    public AccelTempCalConvergenceMessage() {
        super(MessageRegistry.createMessage(252));
    }

    /**
     * Instantiates a new AccelTempCalConvergenceMessage
     *
     */
    @SuppressWarnings("WeakerAccess")
    public AccelTempCalConvergenceMessage(Message2 message) {
        super(message);
    }

    /**
     * Set temperature.
     *
     * @param temperature
     */
    @SuppressWarnings("WeakerAccess")
    public void setTemperature(int index, Integer temperature) {
        // The index picks the array element to write.
        setFieldValue(TEMPERATURE, index, temperature, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get temperature.
     *
     * @return temperature
     */
    @SuppressWarnings("WeakerAccess")
    public Integer getTemperature(int index) {
        // Returns the element at the given index of the temperature array.
        return getFieldIntegerValue(TEMPERATURE, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set offset.
     *
     * @param offset
     */
    @SuppressWarnings("WeakerAccess")
    public void setOffset(int index, Short offset) {
        setFieldValue(OFFSET, index, offset, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get offset.
     *
     * @return offset
     */
    @SuppressWarnings("WeakerAccess")
    public Short getOffset(int index) {
        return getFieldShortValue(OFFSET, index, FieldDefinition.MAIN_FIELD);
    }


    /**
     * Set checksum.
     *
     * @param checksum
     */
    @SuppressWarnings("WeakerAccess")
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum.
     *
     * @return checksum
     */
    @SuppressWarnings("WeakerAccess")
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad.
     *
     * @param pad
     */
    @SuppressWarnings("WeakerAccess")
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad.
     *
     * @return pad
     */
    @SuppressWarnings("WeakerAccess")
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of temperature array elements
     *
     * @return number of temperature array elements
     */
    @SuppressWarnings("WeakerAccess")
    public int getTemperatureCount() {
        // Use with getTemperature(index) to walk the array. It counts temperature values only, and
        // may differ from getOffsetCount().
        return getNumFieldValues(TEMPERATURE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get number of offset array elements
     *
     * @return number of offset array elements
     */
    @SuppressWarnings("WeakerAccess")
    public int getOffsetCount() {
        return getNumFieldValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get array of all temperature
     *
     * @return array of Integer
     */
    @SuppressWarnings("WeakerAccess")
    public Integer[] getTemperatures() {
        // Returns every temperature value at once, rather than one element per call.
        return getFieldIntegerValues(TEMPERATURE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get array of all offset
     *
     * @return array of Short
     */
    @SuppressWarnings("WeakerAccess")
    public Short[] getOffsets() {
        return getFieldShortValues(OFFSET, FieldDefinition.MAIN_FIELD);
    }
}
