package com.garmin.health;

/**
    Record of the <code>sdm_field_data</code> message.
 */
public class SdmFieldDataRecord extends Message2 {
    /** Field Numbers for <code>SdmFieldDataRecord</code> */
    public static final int STRIDES_FIELD = 18;
    /**
     * These constants hold the field numbers, not the positions used by the addField calls;
     * timestamp is field 253 but is added first, so the field at position 3 is data_1 with field
     * number 2.
     */
    public static final int ACCEL_ON_TIME_FIELD = 19;
    public static final int WATCHDOG_RESETS_FIELD = 20;
    public static final int HARDWARE_RESETS_FIELD = 21;
    public static final int SESSION_FLAGS_FIELD = 22;
    public static final int MIN_TEMPERATURE_FIELD = 23;
    public static final int MAX_TEMPERATURE_FIELD = 24;
    public static final int SD_ERRORS_FIELD = 25;
    public static final int SD_OUT_OF_PHASE_FIELD = 26;
    public static final int ACCEL_SLEEP_TIME_FIELD = 27;
    public static final int CLOCK_ERROR_COUNT_FIELD = 28;
    public static final int CSM_RUN_MODEL_CADENCE_FIELD = 29;
    public static final int CSM_RUN_MODEL_SPEED_FIELD = 30;
    public static final int CSM_WALK_MODEL_CADENCE_FIELD = 31;
    public static final int CSM_WALK_MODEL_SPEED_FIELD = 32;
    public static final int MEMORY_ACCESS_ERRORS_FIELD = 33;
    public static final int LAST_ERROR_LOCATION_FIELD = 34;
    public static final int LAST_ERROR_CODE_FIELD = 35;
    public static final int FS_FORMATS_FIELD = 36;
    public static final int FILE_SIZE_ADJUSTMENTS_FIELD = 37;
    public static final int ANT_QUEUE_OVERFLOWS_FIELD = 38;
    public static final int SVS_RESETS_FIELD = 39;
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    public static final int TIMESTAMP_FIELD = 253;
    public static final int DEVICE_INDEX_FIELD = 0;
    public static final int VERSION_FIELD = 1;
    public static final int DATA_FIELD = 2;
    public static final int SERIAL_NUMBER_FIELD = 3;
    public static final int HARDWARE_MINOR_VERSION_FIELD = 4;
    public static final int HARDWARE_MAJOR_VERSION_FIELD = 5;
    public static final int PRODUCT_FIELD = 6;
    public static final int SOFTWARE_MINOR_VERSION_FIELD = 7;
    public static final int SOFTWARE_MAJOR_VERSION_FIELD = 8;
    public static final int SOFTWARE_DEVELOPMENT_VERSION_FIELD = 9;
    public static final int SPECIAL_FIELD = 10;
    public static final int CUSTOMIZATION_FIELD = 11;
    public static final int CONTROL_BITS_FIELD = 12;
    public static final int OPERATING_TIME_FIELD = 13;
    public static final int RF_ON_TIME_FIELD = 14;
    public static final int STRIDE_TIME_FIELD = 15;
    public static final int RESETS_FIELD = 16;
    public static final int DISTANCE_FIELD = 17;

    /**
     * Template for global message number 36. The components of data_1 are attached by position, so
     * fields.get(3) depends on the order of the addField calls above it.
     */
    protected static final Message2 SDM_MESSAGE =
        new Message2("sdm_field_data", 36);
    static {
        // SDM_MESSAGE Field 0
        SDM_MESSAGE.addField(
                                new FieldDefinition("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));
        // SDM_MESSAGE Field 1
        SDM_MESSAGE.addField(
                                new FieldDefinition("device_index", 0, 2, 1, 0, "", false, BaseType.DEVICE_INDEX));
        // SDM_MESSAGE Field 2
        SDM_MESSAGE.addField(
                                new FieldDefinition("version", 1, 132, 1, 0, "", false, BaseType.UINT16));
        // SDM_MESSAGE Field 3
        SDM_MESSAGE.addField(
                                new FieldDefinition("data_1", 2, 13, 1, 0, "", false, BaseType.BYTE));
        // Components of the data_1 field
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(3, false, 32, 1, 0));
        // Each component gives a target field number and a bit width, and they are unpacked in the
        // order listed. Targets that appear more than once, 6 and 27, take several consecutive
        // slices of data_1.
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(4, false, 4, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(5, false, 4, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(6, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(6, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(6, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(7, false, 4, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(8, false, 4, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(9, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(10, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(11, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(12, false, 16, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(13, false, 24, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(14, false, 24, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(15, false, 24, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(16, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(17, false, 24, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(18, false, 32, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(19, false, 24, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(20, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(21, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(22, false, 32, 1, 0));
        // Temperature components use scale 32 and offset 273, matching the min_temperature and
        // max_temperature definitions. For example, a raw 9760 gives 9760/32 - 273 = 32.
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(23, false, 16, 32, 273));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(24, false, 16, 32, 273));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(25, false, 16, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(26, false, 16, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(27, false, 24, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(27, false, 24, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(28, false, 8, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(29, false, 16, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(30, false, 16, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(31, false, 16, 1, 0));
        SDM_MESSAGE.fields.get(3).components.add(new ComponentDefinition(32, false, 16, 1, 0));
        // SDM_MESSAGE Field 4
        SDM_MESSAGE.addField(
                                new FieldDefinition("serial_number", 3, 140, 1, 0, "", false, BaseType.UINT32Z));
        // SDM_MESSAGE Field 5
        SDM_MESSAGE.addField(
                                new FieldDefinition("hardware_minor_version", 4, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 6
        SDM_MESSAGE.addField(
                                new FieldDefinition("hardware_major_version", 5, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 7
        SDM_MESSAGE.addField(
                                new FieldDefinition("product", 6, 7, 1, 0, "", false, BaseType.STRING));
        // SDM_MESSAGE Field 8
        SDM_MESSAGE.addField(
                                new FieldDefinition("software_minor_version", 7, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 9
        SDM_MESSAGE.addField(
                                new FieldDefinition("software_major_version", 8, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 10
        SDM_MESSAGE.addField(
                                new FieldDefinition("software_development_version", 9, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 11
        SDM_MESSAGE.addField(
                                new FieldDefinition("special", 10, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 12
        SDM_MESSAGE.addField(
                                new FieldDefinition("customization", 11, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 13
        SDM_MESSAGE.addField(
                                new FieldDefinition("control_bits", 12, 139, 1, 0, "", false, BaseType.UINT16Z));
        // SDM_MESSAGE Field 14
        SDM_MESSAGE.addField(
                                new FieldDefinition("operating_time", 13, 140, 1, 0, "s", false, BaseType.UINT32Z));
        // SDM_MESSAGE Field 15
        SDM_MESSAGE.addField(
                                new FieldDefinition("rf_on_time", 14, 140, 1, 0, "s", false, BaseType.UINT32Z));
        // SDM_MESSAGE Field 16
        SDM_MESSAGE.addField(
                                new FieldDefinition("stride_time", 15, 140, 1, 0, "s", false, BaseType.UINT32Z));
        // SDM_MESSAGE Field 17
        SDM_MESSAGE.addField(
                                new FieldDefinition("resets", 16, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 18
        SDM_MESSAGE.addField(
                                new FieldDefinition("distance", 17, 140, 1, 0, "m", false, BaseType.UINT32Z));
        // SDM_MESSAGE Field 19
        SDM_MESSAGE.addField(
                                new FieldDefinition("strides", 18, 140, 1, 0, "strides", false, BaseType.UINT32Z));
        // SDM_MESSAGE Field 20
        SDM_MESSAGE.addField(
                                new FieldDefinition("accel_on_time", 19, 140, 1, 0, "s", false, BaseType.UINT32Z));
        // SDM_MESSAGE Field 21
        SDM_MESSAGE.addField(
                                new FieldDefinition("watchdog_resets", 20, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 22
        SDM_MESSAGE.addField(
                                new FieldDefinition("hardware_resets", 21, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 23
        SDM_MESSAGE.addField(
                                new FieldDefinition("session_flags", 22, 140, 1, 0, "", false, BaseType.SDM_SESSION_FLAGS));
        // SDM_MESSAGE Field 24
        SDM_MESSAGE.addField(
                                new FieldDefinition("min_temperature", 23, 139, 32, 273, "C", false, BaseType.UINT16Z));
        // SDM_MESSAGE Field 25
        SDM_MESSAGE.addField(
                                new FieldDefinition("max_temperature", 24, 139, 32, 273, "C", false, BaseType.UINT16Z));
        // SDM_MESSAGE Field 26
        SDM_MESSAGE.addField(
                                new FieldDefinition("sd_errors", 25, 139, 1, 0, "", false, BaseType.UINT16Z));
        // SDM_MESSAGE Field 27
        SDM_MESSAGE.addField(
                                new FieldDefinition("sd_out_of_phase", 26, 139, 1, 0, "strides", false, BaseType.UINT16Z));
        // SDM_MESSAGE Field 28
        SDM_MESSAGE.addField(
                                new FieldDefinition("accel_sleep_time", 27, 140, 1, 0, "", false, BaseType.UINT32Z));
        // SDM_MESSAGE Field 29
        SDM_MESSAGE.addField(
                                new FieldDefinition("clock_error_count", 28, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 30
        SDM_MESSAGE.addField(
                                new FieldDefinition("csm_run_model_cadence", 29, 139, 1, 0, "", false, BaseType.UINT16Z));
        // SDM_MESSAGE Field 31
        SDM_MESSAGE.addField(
                                new FieldDefinition("csm_run_model_speed", 30, 139, 1, 0, "", false, BaseType.UINT16Z));
        // SDM_MESSAGE Field 32
        SDM_MESSAGE.addField(
                                new FieldDefinition("csm_walk_model_cadence", 31, 139, 1, 0, "", false, BaseType.UINT16Z));
        // SDM_MESSAGE Field 33
        SDM_MESSAGE.addField(
                                new FieldDefinition("csm_walk_model_speed", 32, 139, 1, 0, "", false, BaseType.UINT16Z));
        // SDM_MESSAGE Field 34
        SDM_MESSAGE.addField(
                                new FieldDefinition("memory_access_errors", 33, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 35
        SDM_MESSAGE.addField(
                                new FieldDefinition("last_error_location", 34, 132, 1, 0, "", false, BaseType.UINT16));
        // SDM_MESSAGE Field 36
        SDM_MESSAGE.addField(
                                new FieldDefinition("last_error_code", 35, 2, 1, 0, "", false, BaseType.UINT8));
        // SDM_MESSAGE Field 37
        SDM_MESSAGE.addField(
                                new FieldDefinition("fs_formats", 36, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 38
        SDM_MESSAGE.addField(
                                new FieldDefinition("file_size_adjustments", 37, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 39
        SDM_MESSAGE.addField(
                                new FieldDefinition("ant_queue_overflows", 38, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 40
        SDM_MESSAGE.addField(
                                new FieldDefinition("svs_resets", 39, 10, 1, 0, "", false, BaseType.UINT8Z));
        // SDM_MESSAGE Field 41
        SDM_MESSAGE.addField(
                                new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
        // SDM_MESSAGE Field 42
        SDM_MESSAGE.addField(
                                new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
        }

    /**
     * Starts a new <code>SdmFieldDataRecord</code>.
     */
    public SdmFieldDataRecord() {
        // Takes its layout from the registry entry for message 36, which has to be registered
        // before this constructor runs.
        super(MessageRegistry.createMessage(36));
    }

    /**
     * Returns the value of the <code>accel_on_time</code> field.
     *
     * @return The value of the <code>accel_on_time</code> field as a Long or null if not found.
     */
    public Long getAccelOnTime() {
            // Every accessor passes MAIN_FIELD as its final argument, the same value in each call.
            return (this.getFieldLongValue(ACCEL_ON_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>accel_sleep_time</code> field.
     */
    public Long getAccelSleepTime(int index) {
            // accel_sleep_time can hold several values; this reads the one at the given index.
            return (this.getFieldLongValue(ACCEL_SLEEP_TIME_FIELD, index, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the number of values in the <code>accel_sleep_time</code> field.
     */
    public int getAccelSleepTime() {
            // Despite its name, this returns how many values accel_sleep_time holds, not a time.
            return (this.getNumFieldValues(ACCEL_SLEEP_TIME_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the values of the <code>accel_sleep_time</code> field.
     */
    public Long[] getAccelSleepTimes() {
            return (this.getFieldLongValues(ACCEL_SLEEP_TIME_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>ant_queue_overflows</code> field.
     */
    public Short getAntQueueOverflows() {
            return (this.getFieldShortValue(ANT_QUEUE_OVERFLOWS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the <code>Short</code> value of the <code>checksum</code> field.
     */
    public Short getChecksum() {
        return (this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Returns the value of the <code>clock_error_count</code> field.
     */
    public Short getClockErrorCount() {
            return (this.getFieldShortValue(CLOCK_ERROR_COUNT_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>control_bits</code> field.
     */
    public Integer getControlBits() {
            return (this.getFieldIntegerValue(CONTROL_BITS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Retrieves the element of the <code>csm_run_model_cadence</code> field as an int.
     *
     * @param index
     * Zero-ordinalled index of the field to get.
     */
    public Integer getCsmRunModelCadence(int index) {
            return (this.getFieldIntegerValue(CSM_RUN_MODEL_CADENCE_FIELD, index, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the number of values in the <code>csm_run_model_cadence</code> field.
     */
    public int getCsmRunModelCadence() {
            // Returns the number of values in the field. The indexed overload returns a single
            // value.
            return (this.getNumFieldValues(CSM_RUN_MODEL_CADENCE_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the values of the <code>csm_run_model_cadence</code> field.
     */
    public Integer[] getCsmRunModelCadenceArray() {
            return (this.getFieldIntegerValues(CSM_RUN_MODEL_CADENCE_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Retrieves the element of the <code>csm_run_model_speed</code> field as an int.
     *
     * @param index
     * Zero-ordinalled index of the field to get.
     */
    public Integer getCsmRunModelSpeed(int index) {
            return (this.getFieldIntegerValue(CSM_RUN_MODEL_SPEED_FIELD, index, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the number of values in the <code>csm_run_model_speed</code> field.
     */
    public int getCsmRunModelSpeed() {
            return (this.getNumFieldValues(CSM_RUN_MODEL_SPEED_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the values of the <code>csm_run_model_speed</code> field.
     */
    public Integer[] getCsmRunModelSpeedArray() {
            return (this.getFieldIntegerValues(CSM_RUN_MODEL_SPEED_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Retrieves the element of the <code>csm_walk_model_cadence</code> field as an int.
     *
     * @param index
     * Zero-ordinalled index of the field to get.
     */
    public Integer getCsmWalkModelCadence(int index) {
            return (this.getFieldIntegerValue(CSM_WALK_MODEL_CADENCE_FIELD, index, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the number of values in the <code>csm_walk_model_cadence</code> field.
     */
    public int getCsmWalkModelCadence() {
            return (this.getNumFieldValues(CSM_WALK_MODEL_CADENCE_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the values of the <code>csm_walk_model_cadence</code> field.
     */
    public Integer[] getCsmWalkModelCadenceArray() {
            return (this.getFieldIntegerValues(CSM_WALK_MODEL_CADENCE_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Retrieves the element of the <code>csm_walk_model_speed</code> field as an int.
     *
     * @param index
     * Zero-ordinalled index of the field to get.
     */
    public Integer getCsmWalkModelSpeed(int index) {
            return (this.getFieldIntegerValue(CSM_WALK_MODEL_SPEED_FIELD, index, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the number of values in the <code>csm_walk_model_speed</code> field.
     */
    public int getCsmWalkModelSpeed() {
            return (this.getNumFieldValues(CSM_WALK_MODEL_SPEED_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the values of the <code>csm_walk_model_speed</code> field.
     */
    public Integer[] getCsmWalkModelSpeedArray() {
            return (this.getFieldIntegerValues(CSM_WALK_MODEL_SPEED_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>customization</code> field.
     */
    public Short getCustomization() {
            return (this.getFieldShortValue(CUSTOMIZATION_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Retrieves the element of the <code>data_1(2)</code> field.
     *
     * @param index
     * Zero-ordinalled index of the field to get.
     */
    public Byte getDataAt(int index) {
            return (this.getFieldByteValue(DATA_FIELD, index, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets values for the <code>data_1(2)</code> field
     */
    public Byte[] getDataArray() {
            return (this.getFieldByteValues(DATA_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the number of values in the <code>data_1(2)</code> field.
     */
    public int getDataSize() {
            // Returns how many bytes data_1 holds.
            return (this.getNumFieldValues(DATA_FIELD, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the <code>Short</code> value of the <code>device_index</code> field.
     */
    public Short getDeviceIndex() {
        return (this.getFieldShortValue(DEVICE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Returns the value of the <code>distance</code> field.
     *
     * @return The value of the <code>distance</code> field as a Long or null if not found.
     */
    public Long getDistance() {
            return (this.getFieldLongValue(DISTANCE_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>file_size_adjustments</code> field.
     */
    public Short getFileSizeAdjustments() {
            return (this.getFieldShortValue(FILE_SIZE_ADJUSTMENTS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>fs_formats</code> field.
     */
    public Short getFsFormats() {
            return (this.getFieldShortValue(FS_FORMATS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>hardware_major_version</code> field.
     */
    public Short getHardwareMajorVersion() {
            return (this.getFieldShortValue(HARDWARE_MAJOR_VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>hardware_minor_version</code> field.
     */
    public Short getHardwareMinorVersion() {
            return (this.getFieldShortValue(HARDWARE_MINOR_VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>hardware_resets</code> field.
     */
    public Short getHardwareResets() {
            return (this.getFieldShortValue(HARDWARE_RESETS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>last_error_code</code> field.
     */
    public Short getLastErrorCode() {
            return (this.getFieldShortValue(LAST_ERROR_CODE_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>last_error_location</code> field.
     */
    public Integer getLastErrorLocation() {
            return (this.getFieldIntegerValue(LAST_ERROR_LOCATION_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>max_temperature</code> field.
     */
    public Float getMaxTemperature() {
            // max_temperature is defined with scale 32 and offset 273, and this getter returns it
            // as a Float.
            return (this.getFieldFloatValue(MAX_TEMPERATURE_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>memory_access_errors</code> field.
     */
    public Short getMemoryAccessErrors() {
            return (this.getFieldShortValue(MEMORY_ACCESS_ERRORS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>min_temperature</code> field.
     */
    public Float getMinTemperature() {
            // min_temperature is defined with scale 32 and offset 273, and this getter returns it
            // as a Float.
            return (this.getFieldFloatValue(MIN_TEMPERATURE_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>operating_time</code> field.
     *
     * @return The value of the <code>operating_time</code> field as a Long or null if not found.
     */
    public Long getOperatingTime() {
            return (this.getFieldLongValue(OPERATING_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>pad</code> field.
     */
    public Byte getPad() {
            return (this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>product</code> field.
     */
    public String getProduct() {
            return (this.getFieldStringValue(PRODUCT_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>resets</code> field.
     */
    public Short getResets() {
            return (this.getFieldShortValue(RESETS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>rf_on_time</code> field.
     *
     * @return The value of the <code>rf_on_time</code> field as a Long or null if not found.
     */
    public Long getRfOnTime() {
            return (this.getFieldLongValue(RF_ON_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>sd_errors</code> field.
     */
    public Integer getSdErrors() {
            return (this.getFieldIntegerValue(SD_ERRORS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>sd_out_of_phase</code> field.
     */
    public Integer getSdOutOfPhase() {
            return (this.getFieldIntegerValue(SD_OUT_OF_PHASE_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>serial_number</code> field.
     *
     * @return The value of the <code>serial_number</code> field as a Long or null if not found.
     */
    public Long getSerialNumber() {
            return (this.getFieldLongValue(SERIAL_NUMBER_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>session_flags</code> field.
     */
    public Long getSessionFlags() {
            // session_flags is read as a Long, since it is defined with base type 140.
            return (this.getFieldLongValue(SESSION_FLAGS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>software_development_version</code> field.
     */
    public Short getSoftwareDevelopmentVersion() {
            return (this.getFieldShortValue(SOFTWARE_DEVELOPMENT_VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>software_major_version</code> field.
     */
    public Short getSoftwareMajorVersion() {
            return (this.getFieldShortValue(SOFTWARE_MAJOR_VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>software_minor_version</code> field.
     */
    public Short getSoftwareMinorVersion() {
            return (this.getFieldShortValue(SOFTWARE_MINOR_VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>special</code> field.
     */
    public Short getSpecial() {
            return (this.getFieldShortValue(SPECIAL_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>stride_time</code> field.
     *
     * @return The value of the <code>stride_time</code> field as a Long or null if not found.
     */
    public Long getStrideTime() {
            return (this.getFieldLongValue(STRIDE_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>strides</code> field.
     *
     * @return The value of the <code>strides</code> field as a Long or null if not found.
     */
    public Long getStrides() {
            return (this.getFieldLongValue(STRIDES_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>svs_resets</code> field.
     */
    public Short getSvsResets() {
            return (this.getFieldShortValue(SVS_RESETS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Gets the value of the <code>timestamp</code> field.
     */
    public GarminTime2 getTimestamp() {
        return (this.timestampToDateTime(this.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD)));
    }

    /**
     * Returns the value of the <code>version</code> field.
     */
    public Integer getVersion() {
            return (this.getFieldIntegerValue(VERSION_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Returns the value of the <code>watchdog_resets</code> field.
     */
    public Short getWatchdogResets() {
            return (this.getFieldShortValue(WATCHDOG_RESETS_FIELD, 0, FieldDefinition.MAIN_FIELD));
        }

    /**
     * Sets the <code>accel_on_time</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setAccelOnTime(Long newValue) {
        this.setFieldValue(ACCEL_ON_TIME_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>accel_sleep_time</code> field.
     *
     * @param index
     * Zero-ordinalled index of the field to set.
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setAccelSleepTime(int index, Long newValue) {
        this.setFieldValue(ACCEL_SLEEP_TIME_FIELD, index, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>ant_queue_overflows</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setAntQueueOverflows(Short newValue) {
        this.setFieldValue(ANT_QUEUE_OVERFLOWS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>checksum</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setChecksumValue(Short newValue) {
        // Named setChecksumValue here, unlike setChecksum in GenericDebugRecord.
        this.setFieldValue(CHECKSUM_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>clock_error_count</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setClockErrorCount(Short newValue) {
        this.setFieldValue(CLOCK_ERROR_COUNT_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>control_bits</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setControlBits(Integer newValue) {
        this.setFieldValue(CONTROL_BITS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>csm_run_model_cadence</code> field.
     *
     * @param index
     * Zero-ordinalled index of the field to set.
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setCsmRunModelCadence(int index, Integer newValue) {
        this.setFieldValue(CSM_RUN_MODEL_CADENCE_FIELD, index, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>csm_run_model_speed</code> field.
     *
     * @param index
     * Zero-ordinalled index of the field to set.
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setCsmRunModelSpeed(int index, Integer newValue) {
        this.setFieldValue(CSM_RUN_MODEL_SPEED_FIELD, index, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>csm_walk_model_cadence</code> field.
     *
     * @param index
     * Zero-ordinalled index of the field to set.
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setCsmWalkModelCadence(int index, Integer newValue) {
        this.setFieldValue(CSM_WALK_MODEL_CADENCE_FIELD, index, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>csm_walk_model_speed</code> field.
     *
     * @param index
     * Zero-ordinalled index of the field to set.
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setCsmWalkModelSpeed(int index, Integer newValue) {
        this.setFieldValue(CSM_WALK_MODEL_SPEED_FIELD, index, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>customization</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setCustomization(Short newValue) {
        this.setFieldValue(CUSTOMIZATION_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>data_1(2)</code> field.
     *
     * @param index
     * Zero-ordinalled index of the field to set.
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setDataAt(int index, Byte newValue) {
        this.setFieldValue(DATA_FIELD, index, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>device_index</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setDeviceIndex(Short newValue) {
        this.setFieldValue(DEVICE_INDEX_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>distance</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setDistance(Long newValue) {
        this.setFieldValue(DISTANCE_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>file_size_adjustments</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setFileSizeAdjustments(Short newValue) {
        this.setFieldValue(FILE_SIZE_ADJUSTMENTS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>fs_formats</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setFsFormats(Short newValue) {
        this.setFieldValue(FS_FORMATS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>hardware_major_version</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setHardwareMajorVersion(Short newValue) {
        this.setFieldValue(HARDWARE_MAJOR_VERSION_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>hardware_minor_version</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setHardwareMinorVersion(Short newValue) {
        this.setFieldValue(HARDWARE_MINOR_VERSION_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>hardware_resets</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setHardwareResets(Short newValue) {
        this.setFieldValue(HARDWARE_RESETS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>last_error_code</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setLastErrorCode(Short newValue) {
        this.setFieldValue(LAST_ERROR_CODE_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>last_error_location</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setLastErrorLocation(Integer newValue) {
        this.setFieldValue(LAST_ERROR_LOCATION_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>max_temperature</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setMaxTemperature(Float newValue) {
        this.setFieldValue(MAX_TEMPERATURE_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>memory_access_errors</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setMemoryAccessErrors(Short newValue) {
        this.setFieldValue(MEMORY_ACCESS_ERRORS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>min_temperature</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setMinTemperature(Float newValue) {
        this.setFieldValue(MIN_TEMPERATURE_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>operating_time</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setOperatingTime(Long newValue) {
        this.setFieldValue(OPERATING_TIME_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>pad</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setPad(Byte newValue) {
        this.setFieldValue(PAD_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>product</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setProduct(String newValue) {
        this.setFieldValue(PRODUCT_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>resets</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setResets(Short newValue) {
        this.setFieldValue(RESETS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>rf_on_time</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setRfOnTime(Long newValue) {
        this.setFieldValue(RF_ON_TIME_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>sd_errors</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setSdErrors(Integer newValue) {
        this.setFieldValue(SD_ERRORS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>sd_out_of_phase</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setSdOutOfPhase(Integer newValue) {
        this.setFieldValue(SD_OUT_OF_PHASE_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>serial_number</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setSerialNumber(Long newValue) {
        this.setFieldValue(SERIAL_NUMBER_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>session_flags</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setSessionFlags(Long newValue) {
        this.setFieldValue(SESSION_FLAGS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>software_development_version</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setSoftwareDevelopmentVersion(Short newValue) {
        this.setFieldValue(SOFTWARE_DEVELOPMENT_VERSION_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>software_major_version</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setSoftwareMajorVersion(Short newValue) {
        this.setFieldValue(SOFTWARE_MAJOR_VERSION_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>software_minor_version</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setSoftwareMinorVersion(Short newValue) {
        this.setFieldValue(SOFTWARE_MINOR_VERSION_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>special</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setSpecial(Short newValue) {
        this.setFieldValue(SPECIAL_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>stride_time</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setStrideTime(Long newValue) {
        this.setFieldValue(STRIDE_TIME_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>strides</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setStrides(Long newValue) {
        this.setFieldValue(STRIDES_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>svs_resets</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setSvsResets(Short newValue) {
        this.setFieldValue(SVS_RESETS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>timestamp</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setTimestamp(GarminTime2 newValue) {
        // A null argument throws NullPointerException before setField is called.
        this.setFieldValue(TIMESTAMP_FIELD, 0, newValue.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>version</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setVersion(Integer newValue) {
        this.setFieldValue(VERSION_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the <code>watchdog_resets</code> field.
     *
     * @param newValue
     * The value to set.
     * This value must be valid for the field (not out of range).
     */
    public void setWatchdogResets(Short newValue) {
        this.setFieldValue(WATCHDOG_RESETS_FIELD, 0, newValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Constructs a new <code>SdmFieldDataRecord</code> from a
     * <code>Message2</code>.
     *
     * @param other
     * The <code>Message2</code> to copy
     */
    public SdmFieldDataRecord(Message2 other) {
        // Wraps an existing decoded message that is expected to be message 36.
        super(other);
    }
}
