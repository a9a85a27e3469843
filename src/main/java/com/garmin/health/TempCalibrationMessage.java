/*
 * Defines the profile of message number 119, named temp_cal_error, and gives typed access to its
 * values. A static block builds one shared template with ten field definitions. The no-argument
 * constructor asks MessageRegistry for a fresh message of number 119, and the other constructor
 * wraps a given Message2. Every accessor reads or writes through the Message2 field methods by
 * field number, at value index 0, and on the main field rather than a sub-field. The number
 * constants are therefore the only link between each accessor and its definition.
 */
package com.garmin.health;

public class TempCalibrationMessage extends Message2 {

    /**
     * Field numbers 0 to 7 carry the calibration data; they are the keys the accessors below pass
     * to Message2.
     */
    public static final int ERROR_CODE_FIELD = 0;
    public static final int MIN_TEMP_FIELD = 1;
    public static final int MAX_TEMP_FIELD = 2;
    public static final int INIT_TEMP_FIELD = 3;
    public static final int RISE_TEMP_FIELD = 4;
    public static final int START_TEMP_FIELD = 5;
    public static final int STOP_TEMP_FIELD = 6;
    public static final int STATE_FIELD = 7;
    /**
     * Checksum and pad use 252 and 251, the same numbers the other message profiles give these
     * fields.
     */
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    /**
     * Profile definition of 'temp_cal_error' message
     */
    protected static final Message2 TEMP_CAL_ERROR_MESSAGE;

    static {
        // The number 119 must equal the one the no-argument constructor requests from
        // MessageRegistry.
        TEMP_CAL_ERROR_MESSAGE = new Message2("temp_cal_error", 119);

        FieldDefinition errorCode = new FieldDefinition("error_code", ERROR_CODE_FIELD, 132, 1.0, 0.0, "",false, BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(errorCode);

        // The six temperature fields carry a scale of 32.0 while error_code and state keep 1.0,
        // matching their Float accessors against the Integer ones.
        FieldDefinition minTemp = new FieldDefinition("min_temp", MIN_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(minTemp);

        FieldDefinition maxTemp = new FieldDefinition("max_temp", MAX_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(maxTemp);

        FieldDefinition initTemp = new FieldDefinition("init_temp", INIT_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(initTemp);

        FieldDefinition riseTemp = new FieldDefinition("rise_temp", RISE_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(riseTemp);

        FieldDefinition startTemp = new FieldDefinition("start_temp", START_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(startTemp);

        FieldDefinition stopTemp = new FieldDefinition("stop_temp", STOP_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(stopTemp);

        FieldDefinition state = new FieldDefinition("state", STATE_FIELD, 132, 1.0, 0.0, "",false, BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(state);

        // Checksum and pad come after the data fields and use scale 1.0, like the unscaled fields.
        FieldDefinition checksum = new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM);
        TEMP_CAL_ERROR_MESSAGE.addField(checksum);

        FieldDefinition pad = new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false, BaseType.BYTE);
        TEMP_CAL_ERROR_MESSAGE.addField(pad);
    }

    /**
     * Depends on MessageRegistry resolving number 119 to a message with this layout.
     */
    public TempCalibrationMessage() {
        super(MessageRegistry.createMessage(119));
    }

    /**
     * Each setter writes value index 0 of the main field, the same slot its matching getter reads.
     */
    public void setErrorCode(Integer value) {
        setFieldValue(ERROR_CODE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMaxTemp(Float value) {
        setFieldValue(MAX_TEMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMinTemp(Float value) {
        setFieldValue(MIN_TEMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setRiseTemp(Float value) {
        setFieldValue(RISE_TEMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setStartTemp(Float value) {
        setFieldValue(START_TEMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setStopTemp(Float value) {
        setFieldValue(STOP_TEMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getErrorCode() {
        return getFieldIntegerValue(ERROR_CODE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getInitTemp() {
        return getFieldFloatValue(INIT_TEMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getMaxTemp() {
        return getFieldFloatValue(MAX_TEMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getMinTemp() {
        return getFieldFloatValue(MIN_TEMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getRiseTemp() {
        return getFieldFloatValue(RISE_TEMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getStartTemp() {
        return getFieldFloatValue(START_TEMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getState() {
        return getFieldIntegerValue(STATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getStopTemp() {
        return getFieldFloatValue(STOP_TEMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an existing message; the accessors find values only if it uses the field numbers
     * declared above.
     */
    public TempCalibrationMessage(Message2 fitMessage){
        super(fitMessage);
    }

    public void setInitTemp(Float value) {
        setFieldValue(INIT_TEMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setState(Integer value) {
        setFieldValue(STATE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
