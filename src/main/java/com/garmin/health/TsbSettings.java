package com.garmin.health;

/**
 * Typed view over message number 365. Scalar getters return null when a field is absent. Fields 8
 * to 13 are arrays addressed by index.
 */
public class TsbSettings extends Message2 {

    public static final int TX_ENABLE = 0;
    public static final int PROPORTIONAL_GAIN = 1;
    public static final int INTEGRAL_GAIN = 2;
    public static final int FIXED_GAIN = 3;
    public static final int RSSI_SETPOINT = 4;
    public static final int PLT_THRESH_MULT = 5;
    public static final int PLT_THRESH = 6;
    public static final int TRANSDUCER_SPACING = 7;
    public static final int CALIB_ACCEL = 8;
    public static final int CALIB_GYRO = 9;
    public static final int CALIB_MAG = 10;
    public static final int CALIB_MAG_SOFT_X = 11;
    public static final int CALIB_MAG_SOFT_Y = 12;
    public static final int CALIB_MAG_SOFT_Z = 13;
    public static final int MAX_TX_DUTY_CYCLE = 14;
    public static final int TX_CHAN = 15;
    public static final int SEARCH_GAIN = 16;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    protected static final Message2 TSB_SETTINGS;

    static {
        // The number given here must stay equal to the one passed to MessageRegistry.createMessage
        // in the no-argument constructor.
        TSB_SETTINGS = new Message2("tsb_settings", 365);
        TSB_SETTINGS.addField(new FieldDefinition("tx_enable", TX_ENABLE, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        TSB_SETTINGS.addField(new FieldDefinition("proportional_gain", PROPORTIONAL_GAIN, 136, 1.0, 0.0, "dB", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("integral_gain", INTEGRAL_GAIN, 136, 1.0, 0.0, "dB", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("fixed_gain", FIXED_GAIN, 2, 1.0, 0.0, "dB", false, BaseType.UINT8));
        TSB_SETTINGS.addField(new FieldDefinition("rssi_setpoint", RSSI_SETPOINT, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        TSB_SETTINGS.addField(new FieldDefinition("plt_thresh_mult", PLT_THRESH_MULT, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("plt_thresh", PLT_THRESH, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        TSB_SETTINGS.addField(new FieldDefinition("transducer_spacing", TRANSDUCER_SPACING, 136, 1.0, 0.0, "m", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("calib_accel", CALIB_ACCEL, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("calib_gyro", CALIB_GYRO, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("calib_mag", CALIB_MAG, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("calib_mag_soft_x", CALIB_MAG_SOFT_X, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("calib_mag_soft_y", CALIB_MAG_SOFT_Y, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("calib_mag_soft_z", CALIB_MAG_SOFT_Z, 136, 1.0, 0.0, "", false, BaseType.FLOAT32));
        TSB_SETTINGS.addField(new FieldDefinition("max_tx_duty_cycle", MAX_TX_DUTY_CYCLE, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        TSB_SETTINGS.addField(new FieldDefinition("tx_chan", TX_CHAN, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        TSB_SETTINGS.addField(new FieldDefinition("search_gain", SEARCH_GAIN, 2, 1.0, 0.0, "dB", false, BaseType.UINT8));
        TSB_SETTINGS.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        TSB_SETTINGS.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Construct a new TsbSettings without any fields populated
     */
    public TsbSettings() {
        super(MessageRegistry.createMessage(365));
    }

    /**
     * Construct a new TsbSettings from an existing message
     *
     * @param message the message to clone
     */
    public TsbSettings(Message2 message) {
        super(message);
    }

    /**
     * Get tx_enable
     *
     * @return tx_enable
     */
    public ToggleState getTxEnable() {
        Short value = getFieldShortValue(TX_ENABLE, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return ToggleState.fromValue(value);
    } // end getTxEnable()

    /**
     * Set tx_enable
     *
     * @param value new tx_enable value
     */
    public void setTxEnable(ToggleState value) {
        // Unboxes the enum's code, so passing null throws NullPointerException.
        setFieldValue(TX_ENABLE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setTxEnable(ToggleState value)

    /**
     * Get proportional_gain [dB]
     *
     * @return proportional_gain
     */
    public Float getProportionalGain() {
        return getFieldFloatValue(PROPORTIONAL_GAIN, 0, FieldDefinition.MAIN_FIELD);
    } // end getProportionalGain()

    /**
     * Set proportional_gain [dB]
     *
     * @param value new proportional_gain value
     */
    public void setProportionalGain(Float value) {
        setFieldValue(PROPORTIONAL_GAIN, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setProportionalGain(Float value)

    /**
     * Get integral_gain [dB]
     *
     * @return integral_gain
     */
    public Float getIntegralGain() {
        return getFieldFloatValue(INTEGRAL_GAIN, 0, FieldDefinition.MAIN_FIELD);
    } // end getIntegralGain()

    /**
     * Set integral_gain [dB]
     *
     * @param value new integral_gain value
     */
    public void setIntegralGain(Float value) {
        setFieldValue(INTEGRAL_GAIN, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setIntegralGain(Float value)

    /**
     * Get fixed_gain [dB]
     *
     * @return fixed_gain
     */
    public Short getFixedGain() {
        // Registered as UINT8 but returned as a Short, so values 128..255 keep their unsigned
        // meaning.
        return getFieldShortValue(FIXED_GAIN, 0, FieldDefinition.MAIN_FIELD);
    } // end getFixedGain()

    /**
     * Set fixed_gain [dB]
     *
     * @param value new fixed_gain value
     */
    public void setFixedGain(Short value) {
        setFieldValue(FIXED_GAIN, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setFixedGain(Short value)

    /**
     * Get RSSI setpoint
     *
     * @return RSSI setpoint
     */
    public Long getRssiSetpoint() {
        // Registered as UINT32, so it is read as a Long to cover the full unsigned range.
        return getFieldLongValue(RSSI_SETPOINT, 0, FieldDefinition.MAIN_FIELD);
    } // end getRssiSetpoint()

    /**
     * Set RSSI setpoint
     *
     * @param value new RSSI setpoint value
     */
    public void setRssiSetpoint(Long value) {
        setFieldValue(RSSI_SETPOINT, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setRssiSetpoint(Long value)

    /**
     * Get plt_thresh_mult
     *
     * @return plt_thresh_mult
     */
    public Float getPltThreshMult() {
        return getFieldFloatValue(PLT_THRESH_MULT, 0, FieldDefinition.MAIN_FIELD);
    } // end getPltThreshMult()

    /**
     * Set plt_thresh_mult
     *
     * @param value new plt_thresh_mult value
     */
    public void setPltThreshMult(Float value) {
        setFieldValue(PLT_THRESH_MULT, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setPltThreshMult(Float value)

    /**
     * Get plt_thresh
     *
     * @return plt_thresh
     */
    public Long getPltThresh() {
        return getFieldLongValue(PLT_THRESH, 0, FieldDefinition.MAIN_FIELD);
    } // end getPltThresh()

    /**
     * Set plt_thresh
     *
     * @param value new plt_thresh value
     */
    public void setPltThresh(Long value) {
        setFieldValue(PLT_THRESH, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setPltThresh(Long value)

    /**
     * Get transducer_spacing [m]
     *
     * @return transducer_spacing
     */
    public Float getTransducerSpacing() {
        return getFieldFloatValue(TRANSDUCER_SPACING, 0, FieldDefinition.MAIN_FIELD);
    } // end getTransducerSpacing()

    /**
     * Set transducer_spacing [m]
     *
     * @param value new transducer_spacing value
     */
    public void setTransducerSpacing(Float value) {
        setFieldValue(TRANSDUCER_SPACING, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setTransducerSpacing(Float value)

    /**
     * Get calib_accel
     *
     * @param index array index
     * @return calib_accel
     */
    public Float getCalibAccel(int index) {
        // The index selects one element of the array field. Use getCalibAccelCount to find how
        // many elements are present.
        return getFieldFloatValue(CALIB_ACCEL, index, FieldDefinition.MAIN_FIELD);
    } // end getCalibAccel()

    /**
     * Set calib_accel
     *
     * @param index array index
     * @param value new calib_accel value
     */
    public void setCalibAccel(int index, Float value) {
        // Writes one element at the given index. The same index scheme applies to the other
        // calib_* accessors below.
        setFieldValue(CALIB_ACCEL, index, value, FieldDefinition.MAIN_FIELD);
    } // end setCalibAccel(int index, Float value)

    /**
     * Get calib_gyro
     *
     * @param index array index
     * @return calib_gyro
     */
    public Float getCalibGyro(int index) {
        return getFieldFloatValue(CALIB_GYRO, index, FieldDefinition.MAIN_FIELD);
    } // end getCalibGyro()

    /**
     * Set calib_gyro
     *
     * @param index array index
     * @param value new calib_gyro value
     */
    public void setCalibGyro(int index, Float value) {
        setFieldValue(CALIB_GYRO, index, value, FieldDefinition.MAIN_FIELD);
    } // end setCalibGyro(int index, Float value)

    /**
     * Get calib_mag
     *
     * @param index array index
     * @return calib_mag
     */
    public Float getCalibMag(int index) {
        return getFieldFloatValue(CALIB_MAG, index, FieldDefinition.MAIN_FIELD);
    } // end getCalibMag()

    /**
     * Set calib_mag
     *
     * @param index array index
     * @param value new calib_mag value
     */
    public void setCalibMag(int index, Float value) {
        setFieldValue(CALIB_MAG, index, value, FieldDefinition.MAIN_FIELD);
    } // end setCalibMag(int index, Float value)

    /**
     * Get calib_mag_soft_x
     *
     * @param index array index
     * @return calib_mag_soft_x
     */
    public Float getCalibMagSoftX(int index) {
        return getFieldFloatValue(CALIB_MAG_SOFT_X, index, FieldDefinition.MAIN_FIELD);
    } // end getCalibMagSoftX()

    /**
     * Set calib_mag_soft_x
     *
     * @param index array index
     * @param value new calib_mag_soft_x value
     */
    public void setCalibMagSoftX(int index, Float value) {
        setFieldValue(CALIB_MAG_SOFT_X, index, value, FieldDefinition.MAIN_FIELD);
    } // end setCalibMagSoftX(int index, Float value)

    /**
     * Get calib_mag_soft_y
     *
     * @param index array index
     * @return calib_mag_soft_y
     */
    public Float getCalibMagSoftY(int index) {
        return getFieldFloatValue(CALIB_MAG_SOFT_Y, index, FieldDefinition.MAIN_FIELD);
    } // end getCalibMagSoftY()

    /**
     * Set calib_mag_soft_y
     *
     * @param index array index
     * @param value new calib_mag_soft_y value
     */
    public void setCalibMagSoftY(int index, Float value) {
        setFieldValue(CALIB_MAG_SOFT_Y, index, value, FieldDefinition.MAIN_FIELD);
    } // end setCalibMagSoftY(int index, Float value)

    /**
     * Get calib_mag_soft_z
     *
     * @param index array index
     * @return calib_mag_soft_z
     */
    public Float getCalibMagSoftZ(int index) {
        return getFieldFloatValue(CALIB_MAG_SOFT_Z, index, FieldDefinition.MAIN_FIELD);
    } // end getCalibMagSoftZ()

    /**
     * Set calib_mag_soft_z
     *
     * @param index array index
     * @param value new calib_mag_soft_z value
     */
    public void setCalibMagSoftZ(int index, Float value) {
        setFieldValue(CALIB_MAG_SOFT_Z, index, value, FieldDefinition.MAIN_FIELD);
    } // end setCalibMagSoftZ(int index, Float value)

    /**
     * Get max_tx_duty_cycle
     *
     * @return max_tx_duty_cycle
     */
    public Short getMaxTxDutyCycle() {
        return getFieldShortValue(MAX_TX_DUTY_CYCLE, 0, FieldDefinition.MAIN_FIELD);
    } // end getMaxTxDutyCycle()

    /**
     * Set max_tx_duty_cycle
     *
     * @param value new max_tx_duty_cycle value
     */
    public void setMaxTxDutyCycle(Short value) {
        setFieldValue(MAX_TX_DUTY_CYCLE, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setMaxTxDutyCycle(Short value)

    /**
     * Get tx_chan
     *
     * @return tx_chan
     */
    public Short getTxChan() {
        return getFieldShortValue(TX_CHAN, 0, FieldDefinition.MAIN_FIELD);
    } // end getTxChan()

    /**
     * Set tx_chan
     *
     * @param value new tx_chan value
     */
    public void setTxChan(Short value) {
        setFieldValue(TX_CHAN, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setTxChan(Short value)

    /**
     * Get search_gain [dB]
     *
     * @return search_gain
     */
    public Short getSearchGain() {
        return getFieldShortValue(SEARCH_GAIN, 0, FieldDefinition.MAIN_FIELD);
    } // end getSearchGain()

    /**
     * Set search_gain [dB]
     *
     * @param value new search_gain value
     */
    public void setSearchGain(Short value) {
        setFieldValue(SEARCH_GAIN, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setSearchGain(Short value)

    /**
     * Get calibAccel array count
     *
     * @return count of calibAccel
     */
    public int getCalibAccelCount() {
        // Counts the values stored for field 8. Use it to bound the index passed to getCalibAccel
        // and setCalibAccel.
        return getNumFieldValues(CALIB_ACCEL,FieldDefinition.MAIN_FIELD);
    } // end calibAccel count

    /**
     * Get calibGyro array count
     *
     * @return count of calibGyro
     */
    public int getCalibGyroCount() {
        return getNumFieldValues(CALIB_GYRO,FieldDefinition.MAIN_FIELD);
    } // end calibGyro count

    /**
     * Get calibMag array count
     *
     * @return count of calibMag
     */
    public int getCalibMagCount() {
        return getNumFieldValues(CALIB_MAG,FieldDefinition.MAIN_FIELD);
    } // end calibMag count

    /**
     * Get calibMagSoftX array count
     *
     * @return count of calibMagSoftX
     */
    public int getCalibMagSoftXCount() {
        return getNumFieldValues(CALIB_MAG_SOFT_X,FieldDefinition.MAIN_FIELD);
    } // end calibMagSoftX count

    /**
     * Get calibMagSoftY array count
     *
     * @return count of calibMagSoftY
     */
    public int getCalibMagSoftYCount() {
        return getNumFieldValues(CALIB_MAG_SOFT_Y,FieldDefinition.MAIN_FIELD);
    } // end calibMagSoftY count

    /**
     * Get calibMagSoftZ array count
     *
     * @return count of calibMagSoftZ
     */
    public int getCalibMagSoftZCount() {
        return getNumFieldValues(CALIB_MAG_SOFT_Z, FieldDefinition.MAIN_FIELD);
    } // end calibMagSoftZCount count

    /**
     * Get all calib_accel values
     *
     * @return calib_accel values
     */
    public Float[] getCalibAccels() {
        // Returns every calib_accel element at once, as an alternative to indexed access.
        return getFieldFloatValues(CALIB_ACCEL,FieldDefinition.MAIN_FIELD);
    } // end getCalibAccels

    /**
     * Get all calib_gyro values
     *
     * @return calib_gyro values
     */
    public Float[] getCalibGyros() {
        return getFieldFloatValues(CALIB_GYRO,FieldDefinition.MAIN_FIELD);
    } // end getCalibGyros

    /**
     * Get all calib_mag values
     *
     * @return calib_mag values
     */
    public Float[] getCalibMags() {
        return getFieldFloatValues(CALIB_MAG,FieldDefinition.MAIN_FIELD);
    } // end getCalibMags

    /**
     * Get all calib_mag_soft_x values
     *
     * @return calib_mag_soft_x values
     */
    public Float[] getCalibMagSoftXs() {
        return getFieldFloatValues(CALIB_MAG_SOFT_X,FieldDefinition.MAIN_FIELD);
    } // end getCalibMagSoftXs

    /**
     * Get all calib_mag_soft_y values
     *
     * @return calib_mag_soft_y values
     */
    public Float[] getCalibMagSoftYs() {
        return getFieldFloatValues(CALIB_MAG_SOFT_Y,FieldDefinition.MAIN_FIELD);
    } // end getCalibMagSoftYs

    /**
     * Get all calib_mag_soft_z values
     *
     * @return calib_mag_soft_z values
     */
    public Float[] getCalibMagSoftZs() {
        return getFieldFloatValues(CALIB_MAG_SOFT_Z,FieldDefinition.MAIN_FIELD);
    } // end getCalibMagSoftZs

    /**
     * Field 252, registered with the CHECKSUM base type. It is exposed raw, and this class neither
     * computes nor verifies it.
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksumValue(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Field 251, registered with the BYTE base type and exposed raw.
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte v) {
        setFieldValue(PAD, 0, v, FieldDefinition.MAIN_FIELD);
    }

}
