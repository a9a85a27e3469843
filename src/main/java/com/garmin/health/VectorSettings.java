/*
 * Typed wrapper over a generic Message2 for vector settings, message number 230. The static block
 * builds PROFILE_DEFINITION by registering each field with its number, scale, offset, units and
 * base type. The public int constants are those field numbers, and every getter and setter passes
 * one of them to the inherited field accessors. The four on/off fields are stored as numbers and
 * converted to and from ToggleState, with a null read passed through as null. LOGGING_CONFIG is
 * handled as an indexed array.
 */
package com.garmin.health;

/**
 * 
 * <b>Fields</b>
 * <ul>
 *	<li><b>left_ant_id (uint32z)</b></li> 
 *	<li><b>right_ant_id (uint32z)</b></li> 
 *	<li><b>left_scale_factor (uint16)</b></li> 
 *	<li><b>right_scale_factor (uint16)</b></li> 
 *	<li><b>power_phase_threshold (uint8)</b> in percent</li> 
 *	<li><b>rider_position_threshold_time (uint8)</b> in seconds</li>
 *  <li><b>logging (uint8)</b></li>
 *	<li><b>logging_config (uint8, array)</b></li>
 * </ul>
 */
public class VectorSettings extends Message2 {

    /* full message object fields */
    /** ANT ID of the left side */
    public static final int LEFT_ANT_ID = 0;
    /** ANT ID of the right side */
    public static final int RIGHT_ANT_ID = 1;
    /** left scale factor */
    public static final int LEFT_SCALE_FACTOR = 2;
    /** right scale factor */
    public static final int RIGHT_SCALE_FACTOR = 3;
    /** power phase threshold in percent */
    public static final int POWER_PHASE_THRESHOLD = 4;
    /** rider position threshold time in seconds */
    public static final int RIDER_POSITION_THRESHOLD_TIME = 5;
    /** crank length in mm */
    public static final int CRANKLENGTH = 6;
    /**
     * Field 7 is a single UINT8 value, read and written as Short by getLogging and setLogging.
     */
    public static final int LOGGING = 7;
    /**
     * Field 8 is accessed by index through the getLoggingConfig overloads, getLoggingConfigCount
     * and setLoggingConfig.
     */
    public static final int LOGGING_CONFIG = 8;
    /** flag indicating the state of the TE/PS function */
    public static final int TE_PS_ENABLED = 9;
    /** flag indicating the state of the cycling dynamics function */
    public static final int CYCLING_DYNAMICS_ENABLED = 10;
    /** flag indicating the state of the auto-zero offset function */
    public static final int AUTO_ZERO_OFFSET_ENABLED = 11;
    /** flag indicating the state of the Bluetooth Low Energy cycling power function */
    public static final int BLE_CYCLING_POWER_ENABLED = 12;
    /** internal bytes for checksum */
    public static final int CHECKSUM = 252;
    /** alignment padding */
    public static final int PAD = 251;
    
    
    /**
     * Template holding this message's field layout under the name vector_settings and number 230,
     * the same number the no-argument constructor passes to MessageRegistry.createMessage.
     */
    protected static final Message2 PROFILE_DEFINITION = new Message2("vector_settings", 230);
    static {
        BaseType leftAntIdType, rightAntIdType;
        // The chained assignment gives both ANT ID fields the base type UINT32Z; the getters
        // return Long, so values above Integer.MAX_VALUE (2,147,483,647) fit.
        rightAntIdType = leftAntIdType = BaseType.UINT32Z;
        PROFILE_DEFINITION.addField(new FieldDefinition("left_ant_id", 0,  140, 1.0d, 0d, "", false, leftAntIdType));
        PROFILE_DEFINITION.addField(new FieldDefinition("right_ant_id", 1,  140, 1.0d, 0d, "", false, rightAntIdType));
        BaseType leftScaleFactorType, rightScaleFactorType;
        rightScaleFactorType = leftScaleFactorType = BaseType.UINT16;
        // Both scale factors are registered with scale 32768 and offset 0, and their accessors
        // exchange Float rather than integer values.
        PROFILE_DEFINITION.addField(new FieldDefinition("left_scale_factor", 2,  132, 32768, 0d, "", false, leftScaleFactorType));
        PROFILE_DEFINITION.addField(new FieldDefinition("right_scale_factor", 3,  132, 32768, 0d, "", false, rightScaleFactorType));
        BaseType powerPhaseThresholdType, riderPositionThresholdTimeType, cranklengthType, loggingType, loggingConfigType;
        // All five fields share UINT8, including the logging_config array; the threshold,
        // threshold-time and logging reads come back as Short.
        riderPositionThresholdTimeType = cranklengthType = loggingType = loggingConfigType = powerPhaseThresholdType = BaseType.UINT8;
        PROFILE_DEFINITION.addField(new FieldDefinition("power_phase_threshold", 4,  2, 1.0d, 0d, "%", false, powerPhaseThresholdType));
        PROFILE_DEFINITION.addField(new FieldDefinition("rider_position_threshold_time", 5,  2, 1.0d, 0d, "seconds", false, riderPositionThresholdTimeType));
        // Crank length is the only field here with a non-zero offset (scale 2, offset -110, unit
        // mm), and its accessors use Float.
        PROFILE_DEFINITION.addField(new FieldDefinition("cranklength", 6,  2, 2d, -110.0d, "mm", false, cranklengthType));
        PROFILE_DEFINITION.addField(new FieldDefinition("logging", 7,  2, 1.0d, 0d, "", false, loggingType));
        PROFILE_DEFINITION.addField(new FieldDefinition("logging_config", 8,  2, 1.0d, 0d, "", false, loggingConfigType));
        BaseType teTypePsFunctionType, cyclingDynamicsType, autoZeroOffsetType, bleCyclingPowerType;
        // The four flags share BOOL, yet the getters read them with getFieldShortValue and map the
        // number through ToggleState.fromValue.
        bleCyclingPowerType = autoZeroOffsetType = cyclingDynamicsType = teTypePsFunctionType = BaseType.BOOL;
        PROFILE_DEFINITION.addField(new FieldDefinition("te_ps_enabled", 9, 0, 1.0d, 0d, "", false, teTypePsFunctionType));
        PROFILE_DEFINITION.addField(new FieldDefinition("cycling_dynamics_enabled", 10, 0, 1.0d, 0d, "", false, cyclingDynamicsType));
        PROFILE_DEFINITION.addField(new FieldDefinition("auto_zero_offset_enabled", 11, 0, 1.0d, 0d, "", false, autoZeroOffsetType));
        PROFILE_DEFINITION.addField(new FieldDefinition("ble_cycling_power_enabled", 12, 0, 1.0d, 0d, "", false, bleCyclingPowerType));

        BaseType checksumType, padType;
        checksumType = BaseType.CHECKSUM;
        // Checksum and pad use numbers 252 and 251, matching CHECKSUM and PAD, and are registered
        // after the numbered settings fields.
        PROFILE_DEFINITION.addField(new FieldDefinition("checksum", 252,  2, 1.0d, 0d, "", false, checksumType));
        padType = BaseType.BYTE;
        PROFILE_DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1d, 0d, "", false, padType));
    }
    
    /**
     * Create a VectorSettings message based on the full profile.
     */
    public VectorSettings() {
        // Builds from the registry entry for 230 rather than using PROFILE_DEFINITION directly.
        super(MessageRegistry.createMessage(230));
    }
    
    /**
     * Create a VectorSettings message from an existing message instance
     */
    public VectorSettings(Message2 msg) {
        // Adopts an existing message through the Message2(Message2) constructor; nothing here
        // checks that its number is 230.
        super(msg);
    }

    /**
     * crank length in mm
     */
    public Float getCranklength() {
        // The field index is 0, and MAIN_FIELD is passed as the final argument by every accessor in
        // this class.
        return getFieldFloatValue(CRANKLENGTH, 0, FieldDefinition.MAIN_FIELD );
    }

    /**
     * Writes field 6 at index 0, the slot getCranklength reads.
     */
    public void setCranklength(Float cl) {
        setFieldValue(CRANKLENGTH, 0, cl, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * ANT ID of the left side
     */
    public Long getLeftAntId() {
        // LEFT_ANT_ID and RIGHT_ANT_ID are separate fields 0 and 1, so each side is read and set
        // independently.
        return getFieldLongValue(LEFT_ANT_ID, 0, FieldDefinition.MAIN_FIELD);
    }
    
    public void setLeftAntId(Long id) {
        setFieldValue(LEFT_ANT_ID, 0, id, FieldDefinition.MAIN_FIELD);
    }

    /**
     * ANT ID of the right side
     */
    public Long getRightAntId() {
        return getFieldLongValue(RIGHT_ANT_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setRightAntId(Long id) {
        setFieldValue(RIGHT_ANT_ID, 0, id, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * power phase threshold in percent
     */
    public Short getPowerPhaseThreshold() {
        return getFieldShortValue(POWER_PHASE_THRESHOLD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPowerPhaseThreshold(Short opthreshold) {
        setFieldValue(POWER_PHASE_THRESHOLD, 0, opthreshold, FieldDefinition.MAIN_FIELD);
    }

    /**
     * rider position threshold time in seconds
     */
    public Short getRiderPositionThresholdTime() {
        // Field 5 has unit seconds, scale 1 and offset 0.
        return getFieldShortValue(RIDER_POSITION_THRESHOLD_TIME, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setRiderPositionThresholdTime(Short threshold) {
        setFieldValue(RIDER_POSITION_THRESHOLD_TIME, 0, threshold, FieldDefinition.MAIN_FIELD);
    }


    /**
     * right scale factor
     */
    public Float getRightScaleFactor() {
        return getFieldFloatValue(RIGHT_SCALE_FACTOR, 0, FieldDefinition.MAIN_FIELD );
    }

    /**
     * left scale factor
     */
    public Float getLeftScaleFactor() {
        // Both scale-factor getters return Float for a field registered as UINT16 with scale
        // 32768.
        return getFieldFloatValue(LEFT_SCALE_FACTOR, 0, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * Return the Short[] array containing LOGGING_CONFIG field
     */
    public Short[] getLoggingConfig() {
        // getLoggingConfigCount reports how many values the field holds, and getLoggingConfig(idx)
        // reads one of them.
        return getFieldShortValues(LOGGING_CONFIG, FieldDefinition.MAIN_FIELD); 
    }
    
    public int getLoggingConfigCount() {
        return getNumFieldValues(LOGGING_CONFIG, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Unlike the scalar accessors, idx here selects the array element instead of being fixed at 0.
     */
    public Short getLoggingConfig(int idx) {
        return getFieldShortValue(LOGGING_CONFIG, idx, FieldDefinition.MAIN_FIELD);
    }
    /**
     * Writes one element at idx; no setter takes the whole array, so a full config is written
     * element by element.
     */
    public void setLoggingConfig(int idx, Short value) {
        setFieldValue(LOGGING_CONFIG, idx, value, FieldDefinition.MAIN_FIELD);
    }

    public void setLeftScaleFactor(Float leftScaleFactor) {
        setFieldValue(LEFT_SCALE_FACTOR, 0, leftScaleFactor, FieldDefinition.MAIN_FIELD);
    }

    public void setRightScaleFactor(Float rightScaleFactor) {
        setFieldValue(RIGHT_SCALE_FACTOR, 0, rightScaleFactor, FieldDefinition.MAIN_FIELD);
    }
    /**
     * flag indicating the state of the TE/PS function
     */
    public void setTePsEnabled(ToggleState tePsEnabled) {
        // Stores tePsEnabled.value, so a null argument throws NullPointerException before anything
        // is written.
        setFieldValue(TE_PS_ENABLED, 0, tePsEnabled.value, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getTePsEnabled() {
        Short state = getFieldShortValue(TE_PS_ENABLED, 0, FieldDefinition.MAIN_FIELD);
        // When the stored short is null, null is returned rather than calling
        // ToggleState.fromValue.
        if (state == null) {
            return null;
        }
        return ToggleState.fromValue(state);
    }

    public void setCyclingDynamicsEnabled(ToggleState cyclingDynamicsEnabled) {
        // Follows the same pattern as setTePsEnabled: the enum's value goes into field 10, and a
        // null argument throws.
        setFieldValue(CYCLING_DYNAMICS_ENABLED, 0, cyclingDynamicsEnabled.value, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getCyclingDynamicsEnabled() {
        Short state = getFieldShortValue(CYCLING_DYNAMICS_ENABLED, 0, FieldDefinition.MAIN_FIELD);
        if (state == null) {
            return null;
        }
        return ToggleState.fromValue(state);
    }

    public void setAutoZeroOffsetEnabled(ToggleState autoZeroOffsetEnabled) {
        // Field 11, with the same null-argument rule.
        setFieldValue(AUTO_ZERO_OFFSET_ENABLED, 0, autoZeroOffsetEnabled.value, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getAutoZeroOffsetEnabled() {
        Short state = getFieldShortValue(AUTO_ZERO_OFFSET_ENABLED, 0, FieldDefinition.MAIN_FIELD);
        if (state == null) {
            return null;
        }
        return ToggleState.fromValue(state);
    }

    public void setBleCyclingPowerEnabled(ToggleState bleCyclingPowerEnabled) {
        setFieldValue(BLE_CYCLING_POWER_ENABLED, 0, bleCyclingPowerEnabled.value, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getBleCyclingPowerEnabled() {
        // Field 12: null stays null, and other values go through ToggleState.fromValue.
        Short state = getFieldShortValue(BLE_CYCLING_POWER_ENABLED, 0, FieldDefinition.MAIN_FIELD);
        if (state == null) {
            return null;
        }
        return ToggleState.fromValue(state);
    }

    public void setLogging(Short logging) {
        // Logging takes a plain Short for field 7 rather than a ToggleState like the flag setters.
        setFieldValue(LOGGING, 0, logging, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        // Pad is field 251, registered with base type BYTE and read back as Byte by getPad.
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        // Checksum is field 252 with base type CHECKSUM, exchanged as Short.
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public Short getLogging() {
        return getFieldShortValue(LOGGING, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        // Returns field 252 as Short, the same type setChecksum accepts.
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

}
