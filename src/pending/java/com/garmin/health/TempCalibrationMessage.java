package com.garmin.health;

/**
 * Global message 119, temp_cal_error. The temperature fields use scale 32.
 */
public class TempCalibrationMessage extends FitMessage {

    public static final int ERROR_CODE_FIELD = 0;
    public static final int MIN_TEMP_FIELD = 1;
    public static final int MAX_TEMP_FIELD = 2;
    public static final int INIT_TEMP_FIELD = 3;
    public static final int RISE_TEMP_FIELD = 4;
    public static final int START_TEMP_FIELD = 5;
    public static final int STOP_TEMP_FIELD = 6;
    public static final int STATE_FIELD = 7;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    /**
     * Profile definition of 'temp_cal_error' message
     */
    protected static final FitMessage TEMP_CAL_ERROR_MESSAGE;

    static {
        TEMP_CAL_ERROR_MESSAGE = new FitMessage("temp_cal_error", 119);

        FieldDefinition errorCode = new FieldDefinition("error_code", ERROR_CODE_FIELD, 132, 1.0, 0.0, "",false, BaseTypeInfo.BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(errorCode);

        // Scale 32: a raw value of 640 reads as 20.0.
        FieldDefinition minTemp = new FieldDefinition("min_temp", MIN_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseTypeInfo.BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(minTemp);

        FieldDefinition maxTemp = new FieldDefinition("max_temp", MAX_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseTypeInfo.BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(maxTemp);

        FieldDefinition initTemp = new FieldDefinition("init_temp", INIT_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseTypeInfo.BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(initTemp);

        FieldDefinition riseTemp = new FieldDefinition("rise_temp", RISE_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseTypeInfo.BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(riseTemp);

        FieldDefinition startTemp = new FieldDefinition("start_temp", START_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseTypeInfo.BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(startTemp);

        FieldDefinition stopTemp = new FieldDefinition("stop_temp", STOP_TEMP_FIELD, 132, 32.0, 0.0, "",false, BaseTypeInfo.BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(stopTemp);

        FieldDefinition state = new FieldDefinition("state", STATE_FIELD, 132, 1.0, 0.0, "",false, BaseTypeInfo.BaseType.UINT16);
        TEMP_CAL_ERROR_MESSAGE.addField(state);

        FieldDefinition checksum = new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false, BaseTypeInfo.BaseType.CHECKSUM);
        TEMP_CAL_ERROR_MESSAGE.addField(checksum);

        FieldDefinition pad = new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false, BaseTypeInfo.BaseType.BYTE);
        TEMP_CAL_ERROR_MESSAGE.addField(pad);
    }

    public TempCalibrationMessage() {
        super(MessageTypes.forNumber(119));
    }

    public void setErrorCode(Integer obj) {
        // Error code and state use scale 1, so they are exposed as integers while the temperatures
        // are floats.
        setField(ERROR_CODE_FIELD, 0, obj, (int) 0xFFFF);
    }

    public void setMaxTemp(Float obj) {
        setField(MAX_TEMP_FIELD, 0, obj, (int) 0xFFFF);
    }

    public void setMinTemp(Float obj) {
        setField(MIN_TEMP_FIELD, 0, obj, (int) 0xFFFF);
    }

    public void setRiseTemp(Float obj) {
        setField(RISE_TEMP_FIELD, 0, obj, (int) 0xFFFF);
    }

    public void setStartTemp(Float obj) {
        setField(START_TEMP_FIELD, 0, obj, (int) 0xFFFF);
    }

    public void setStopTemp(Float obj) {
        setField(STOP_TEMP_FIELD, 0, obj, (int) 0xFFFF);
    }

    public Short getChecksum() {
        return getShortField(CHECKSUM_FIELD, 0, (int) 0xFFFF);
    }

    public Integer getErrorCode() {
        return getIntegerField(ERROR_CODE_FIELD, 0, (int) 0xFFFF);
    }

    public Float getInitTemp() {
        return getFloatField(INIT_TEMP_FIELD, 0, (int) 0xFFFF);
    }

    public Float getMaxTemp() {
        return getFloatField(MAX_TEMP_FIELD, 0, (int) 0xFFFF);
    }

    public Float getMinTemp() {
        return getFloatField(MIN_TEMP_FIELD, 0, (int) 0xFFFF);
    }

    public Byte getPad() {
        return getByteField(PAD_FIELD, 0, (int) 0xFFFF);
    }

    public Float getRiseTemp() {
        return getFloatField(RISE_TEMP_FIELD, 0, (int) 0xFFFF);
    }

    public Float getStartTemp() {
        return getFloatField(START_TEMP_FIELD, 0, (int) 0xFFFF);
    }

    public Integer getState() {
        return getIntegerField(STATE_FIELD, 0, (int) 0xFFFF);
    }

    public Float getStopTemp() {
        return getFloatField(STOP_TEMP_FIELD, 0, (int) 0xFFFF);
    }

    /**
     * Wraps an existing decoded message.
     */
    public TempCalibrationMessage(FitMessage fitMessage){
        super(fitMessage);
    }

    public void setInitTemp(Float obj) {
        setField(INIT_TEMP_FIELD, 0, obj, (int) 0xFFFF);
    }

    public void setState(Integer obj) {
        setField(STATE_FIELD, 0, obj, (int) 0xFFFF);
    }

    public void setPad(Byte obj) {
        setField(PAD_FIELD, 0, obj, (int) 0xFFFF);
    }

    public void setChecksum(Short obj) {
        setField(CHECKSUM_FIELD, 0, obj, (int) 0xFFFF);
    }
}
