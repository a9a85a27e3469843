/*
 * Wraps a message numbered 102 and exposes its fields through typed getters and setters. A single
 * static Message2 built when the class loads registers every field's name, number, units and
 * numeric parameters, while the integer constants at the top are what each accessor passes to the
 * inherited getField*Value and setFieldValue methods, so a constant and the number registered for
 * the same field must stay equal. An instance either gets a fresh message from MessageRegistry or
 * wraps one it is given. Every accessor works on slot 0 of the main field except those for
 * accel_sleep_time, which take an index, report a count or return all values.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Typed accessors for the fields of a "vector_field_data" message.
 */

public class DeviceEvent extends Message2 {
    /**
     * Field numbers handed to the inherited accessors; each must equal the second argument of the
     * matching addField call below, because accessors find fields by these constants while the
     * definitions are registered with literal numbers.
     */
    public static final int MIN_TEMPERATURE = 18;
    public static final int MAX_TEMPERATURE = 19;
    public static final int ACCEL_SLEEP_TIME = 20;
    public static final int CLOCK_ERROR_COUNT = 21;
    public static final int QUERY_COUNT = 22;
    public static final int SAMPLE_COUNT = 23;
    public static final int QUERY_FAIL_COUNT = 24;
    public static final int SAMPLE_FAIL_COUNT = 25;
    public static final int SPINDLE_DISCONNECT_COUNT = 26;
    public static final int SPINDLE_CONSECUTIVE_FAIL_COUNT = 27;
    public static final int SPINDLE_ON_TIME = 28;
    public static final int SPINDLE_OFF_TIME = 29;
    public static final int CYCLE_COUNT = 30;
    public static final int INSTALL_ANGLE = 31;
    public static final int CRANK_LENGTH = 32;
    public static final int PREV_RESET_TYPE = 33;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    public static final int TIMESTAMP = 253;
    public static final int DEVICE_INDEX = 0;
    public static final int VERSION = 1;
    public static final int SERIAL_NUMBER = 2;
    public static final int HARDWARE_MINOR_VERSION = 3;
    public static final int HARDWARE_MAJOR_VERSION = 4;
    public static final int PRODUCT = 5;
    public static final int SOFTWARE_MINOR_VERSION = 6;
    public static final int SOFTWARE_MAJOR_VERSION = 7;
    public static final int SOFTWARE_DEVELOPMENT_VERSION = 8;
    public static final int SPECIAL = 9;
    public static final int CUSTOMIZATION = 10;
    public static final int CONTROL_BITS = 11;
    public static final int OPERATING_TIME = 12;
    public static final int RF_ON_TIME = 13;
    public static final int RESETS = 14;
    public static final int ACCEL_ON_TIME = 15;
    public static final int WATCHDOG_RESETS = 16;
    public static final int HARDWARE_RESETS = 17;

    /**
     * Shared by every instance and filled once by the static block; its number 102 is the same one
     * the no-argument constructor passes to MessageRegistry.createMessage.
     */
    protected static final Message2 FIELD_DEFINITIONS = new Message2("vector_field_data", 102);

    static {
        // Each definition takes a name, the field number the constants must match, a third number,
        // two numeric parameters, units, a flag that is false in every entry here, and a BaseType.
        FIELD_DEFINITIONS.addField(new FieldDefinition("timestamp", 253, 134, 1D, 0D, "s", false, BaseType.DATE_TIME));
        FIELD_DEFINITIONS.addField(new FieldDefinition("device_index", 0, 2, 1D, 0D, "", false, BaseType.DEVICE_INDEX));
        FIELD_DEFINITIONS.addField(new FieldDefinition("version", 1, 132, 1D, 0D, "", false, BaseType.UINT16));
        FIELD_DEFINITIONS.addField(new FieldDefinition("serial_number", 2, 140, 1D, 0D, "", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("hardware_minor_version", 3, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("hardware_major_version", 4, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("product", 5, 7, 1D, 0D, "", false, BaseType.STRING));
        FIELD_DEFINITIONS.addField(new FieldDefinition("software_minor_version", 6, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("software_major_version", 7, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("software_development_version", 8, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("special", 9, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("customization", 10, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("control_bits", 11, 139, 1D, 0D, "", false, BaseType.UINT16Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("operating_time", 12, 140, 1D, 0D, "s", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("rf_on_time", 13, 140, 1D, 0D, "s", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("resets", 14, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("accel_on_time", 15, 140, 1D, 0D, "s", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("watchdog_resets", 16, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("hardware_resets", 17, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        // Both temperatures, install angle and crank length are the only definitions whose fourth
        // argument is not 1D, and they are exactly the fields read and written as Float below.
        FIELD_DEFINITIONS.addField(new FieldDefinition("min_temperature", 18, 139, 32D, 273D, "C", false, BaseType.UINT16Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("max_temperature", 19, 139, 32D, 273D, "C", false, BaseType.UINT16Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("accel_sleep_time", 20, 140, 1D, 0D, "", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("clock_error_count", 21, 10, 1D, 0D, "", false, BaseType.UINT8Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("query_count", 22, 140, 1D, 0D, "", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("sample_count", 23, 140, 1D, 0D, "", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("query_fail_count", 24, 140, 1D, 0D, "", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("sample_fail_count", 25, 140, 1D, 0D, "", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("spindle_disconnect_count", 26, 139, 1D, 0D, "", false, BaseType.UINT16Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("spindle_consecutive_fail_count", 27, 139, 1D, 0D, "", false, BaseType.UINT16Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("spindle_on_time", 28, 140, 1D, 0D, "", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("spindle_off_time", 29, 140, 1D, 0D, "", false, BaseType.UINT32Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("cycle_count", 30, 139, 1D, 0D, "", false, BaseType.UINT16Z));
        FIELD_DEFINITIONS.addField(new FieldDefinition("install_angle", 31, 132, 182.04444D, 0D, "degrees", false, BaseType.UINT16));
        FIELD_DEFINITIONS.addField(new FieldDefinition("crank_length", 32, 132, 65536D, 0D, "m", false, BaseType.UINT16));
        FIELD_DEFINITIONS.addField(new FieldDefinition("prev_reset_type", 33, 132, 1D, 0D, "", false, BaseType.UINT16));
        FIELD_DEFINITIONS.addField(new FieldDefinition("checksum", 252, 2, 1D, 0D, "", false, BaseType.CHECKSUM));
        FIELD_DEFINITIONS.addField(new FieldDefinition("pad", 251, 13, 1D, 0D, "", false, BaseType.BYTE));
    }

    /**
     * Gets a new message for number 102 from MessageRegistry and passes it to the same
     * Message2(Message2) constructor that the wrapping constructor uses.
     */
    public DeviceEvent() {
        super(MessageRegistry.createMessage(102));
    }

    /**
     * Single-valued getters all pass the field constant, slot 0 and MAIN_FIELD; UINT32Z fields
     * come back as Long so values up to 4294967295 fit, which a Java int could not hold.
     */
    public Long getOperatingTime() {
        return (getFieldLongValue(OPERATING_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * The only Byte-typed accessor in the class, matching the BYTE base type registered for pad.
     */
    public Byte getPad() {
        return (getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getPrevResetType() {
        return (getFieldIntegerValue(PREV_RESET_TYPE, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Product is the one STRING field, so it alone is read through getFieldStringValue.
     */
    public String getProduct() {
        return (getFieldStringValue(PRODUCT, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getQueryCount() {
        return (getFieldLongValue(QUERY_COUNT, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getQueryFailCount() {
        return (getFieldLongValue(QUERY_FAIL_COUNT, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * UINT8Z fields are returned as Short rather than Byte: a signed Java byte stops at 127, while
     * Short covers the full 0 to 255 range.
     */
    public Short getResets() {
        return (getFieldShortValue(RESETS, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getRfOnTime() {
        return (getFieldLongValue(RF_ON_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getSampleCount() {
        return (getFieldLongValue(SAMPLE_COUNT, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getSampleFailCount() {
        return (getFieldLongValue(SAMPLE_FAIL_COUNT, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getSerialNumber() {
        return (getFieldLongValue(SERIAL_NUMBER, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getSoftwareDevelopmentVersion() {
        return (getFieldShortValue(SOFTWARE_DEVELOPMENT_VERSION, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getSoftwareMajorVersion() {
        return (getFieldShortValue(SOFTWARE_MAJOR_VERSION, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getSoftwareMinorVersion() {
        return (getFieldShortValue(SOFTWARE_MINOR_VERSION, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getSpecial() {
        return (getFieldShortValue(SPECIAL, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getSpindleConsecutiveFailCount() {
        return (getFieldIntegerValue(SPINDLE_CONSECUTIVE_FAIL_COUNT, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getSpindleDisconnectCount() {
        return (getFieldIntegerValue(SPINDLE_DISCONNECT_COUNT, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getSpindleOffTime() {
        return (getFieldLongValue(SPINDLE_OFF_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getSpindleOnTime() {
        return (getFieldLongValue(SPINDLE_ON_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Unscaled UINT16 and UINT16Z fields come back as Integer, which holds 65535 where a Java
     * short tops out at 32767.
     */
    public Integer getVersion() {
        return (getFieldIntegerValue(VERSION, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getWatchdogResets() {
        return (getFieldShortValue(WATCHDOG_RESETS, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Only the seconds from the GarminTime2 are stored, so a null argument throws
     * NullPointerException before anything is written.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Setters mirror the getters, writing the boxed argument into slot 0 of the main field for the
     * same constant.
     */
    public void setAccelOnTime(Long accelOnTime) {
        setFieldValue(ACCEL_ON_TIME, 0, accelOnTime, FieldDefinition.MAIN_FIELD);
    }

    public void setOperatingTime(Long operatingTime) {
        setFieldValue(OPERATING_TIME, 0, operatingTime, FieldDefinition.MAIN_FIELD);
    }

    public void setCustomization(Short customization) {
        setFieldValue(CUSTOMIZATION, 0, customization, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Registered with BaseType.DEVICE_INDEX, yet set and read as a Short like the UINT8Z fields.
     */
    public void setDeviceIndex(Short deviceIndex) {
        setFieldValue(DEVICE_INDEX, 0, deviceIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setVersion(Integer version) {
        setFieldValue(VERSION, 0, version, FieldDefinition.MAIN_FIELD);
    }

    public void setHardwareMinorVersion(Short hardwareMinorVersion) {
        setFieldValue(HARDWARE_MINOR_VERSION, 0, hardwareMinorVersion, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads the raw seconds and turns them back into a GarminTime2, the reverse of setTimestamp.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setHardwareResets(Short hardwareResets) {
        setFieldValue(HARDWARE_RESETS, 0, hardwareResets, FieldDefinition.MAIN_FIELD);
    }

    public void setSerialNumber(Long serialNumber) {
        setFieldValue(SERIAL_NUMBER, 0, serialNumber, FieldDefinition.MAIN_FIELD);
    }

    public void setSoftwareDevelopmentVersion(Short softwareDevelopmentVersion) {
        setFieldValue(SOFTWARE_DEVELOPMENT_VERSION, 0, softwareDevelopmentVersion, FieldDefinition.MAIN_FIELD);
    }

    public void setSoftwareMajorVersion(Short softwareMajorVersion) {
        setFieldValue(SOFTWARE_MAJOR_VERSION, 0, softwareMajorVersion, FieldDefinition.MAIN_FIELD);
    }

    public void setProduct(String product) {
        setFieldValue(PRODUCT, 0, product, FieldDefinition.MAIN_FIELD);
    }

    public void setSpecial(Short special) {
        setFieldValue(SPECIAL, 0, special, FieldDefinition.MAIN_FIELD);
    }

    public void setWatchdogResets(Short watchdogResets) {
        setFieldValue(WATCHDOG_RESETS, 0, watchdogResets, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returned as one Integer; this class does not split the value into separate flags.
     */
    public Integer getControlBits() {
        return (getFieldIntegerValue(CONTROL_BITS, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Read through getFieldFloatValue like install angle and both temperatures; how the registered
     * parameters turn the stored number into that Float is up to the inherited method.
     */
    public Float getCrankLength() {
        return (getFieldFloatValue(CRANK_LENGTH, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getCustomization() {
        return (getFieldShortValue(CUSTOMIZATION, 0, FieldDefinition.MAIN_FIELD));
    }

    public Integer getCycleCount() {
        return (getFieldIntegerValue(CYCLE_COUNT, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getDeviceIndex() {
        return (getFieldShortValue(DEVICE_INDEX, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getHardwareMajorVersion() {
        return (getFieldShortValue(HARDWARE_MAJOR_VERSION, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getHardwareMinorVersion() {
        return (getFieldShortValue(HARDWARE_MINOR_VERSION, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getHardwareResets() {
        return (getFieldShortValue(HARDWARE_RESETS, 0, FieldDefinition.MAIN_FIELD));
    }

    public Float getInstallAngle() {
        return (getFieldFloatValue(INSTALL_ANGLE, 0, FieldDefinition.MAIN_FIELD));
    }

    public Float getMaxTemperature() {
        return (getFieldFloatValue(MAX_TEMPERATURE, 0, FieldDefinition.MAIN_FIELD));
    }

    public Float getMinTemperature() {
        return (getFieldFloatValue(MIN_TEMPERATURE, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * accel_sleep_time is the one field treated as multi-valued: this gives how many values it
     * holds, so valid indexes for getAccelSleepTime run from 0 to this count minus one.
     */
    public int getAccelSleepTimeCount() {
        return getNumFieldValues(ACCEL_SLEEP_TIME, FieldDefinition.MAIN_FIELD);
    }

    // Creates an object of this class using an existing message
    public DeviceEvent(Message2 msg) {
        // Does no check of its own that msg carries number 102; the accessors then look fields up
        // by the constants above in whatever message was passed.
        super(msg);
    }

    public void setControlBits(Integer controlBits) {
        setFieldValue(CONTROL_BITS, 0, controlBits, FieldDefinition.MAIN_FIELD);
    }

    public void setCycleCount(Integer cycleCount) {
        setFieldValue(CYCLE_COUNT, 0, cycleCount, FieldDefinition.MAIN_FIELD);
    }

    public void setMaxTemperature(Float maxTemperature) {
        setFieldValue(MAX_TEMPERATURE, 0, maxTemperature, FieldDefinition.MAIN_FIELD);
    }

    public void setMinTemperature(Float minTemperature) {
        setFieldValue(MIN_TEMPERATURE, 0, minTemperature, FieldDefinition.MAIN_FIELD);
    }

    public void setQueryFailCount(Long queryFailCount) {
        setFieldValue(QUERY_FAIL_COUNT, 0, queryFailCount, FieldDefinition.MAIN_FIELD);
    }

    public void setHardwareMajorVersion(Short hardwareMajorVersion) {
        setFieldValue(HARDWARE_MAJOR_VERSION, 0, hardwareMajorVersion, FieldDefinition.MAIN_FIELD);
    }

    public void setSampleCount(Long sampleCount) {
        setFieldValue(SAMPLE_COUNT, 0, sampleCount, FieldDefinition.MAIN_FIELD);
    }

    public void setSampleFailCount(Long sampleFailCount) {
        setFieldValue(SAMPLE_FAIL_COUNT, 0, sampleFailCount, FieldDefinition.MAIN_FIELD);
    }

    public void setResets(Short resets) {
        setFieldValue(RESETS, 0, resets, FieldDefinition.MAIN_FIELD);
    }

    public void setSpindleOffTime(Long spindleOffTime) {
        setFieldValue(SPINDLE_OFF_TIME, 0, spindleOffTime, FieldDefinition.MAIN_FIELD);
    }

    public Long getAccelOnTime() {
        return (getFieldLongValue(ACCEL_ON_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setSoftwareMinorVersion(Short softwareMinorVersion) {
        setFieldValue(SOFTWARE_MINOR_VERSION, 0, softwareMinorVersion, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Registered with BaseType.CHECKSUM and surfaced as a Short.
     */
    public Short getChecksum() {
        return (getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD));
    }

    public Short getClockErrorCount() {
        return (getFieldShortValue(CLOCK_ERROR_COUNT, 0, FieldDefinition.MAIN_FIELD));
    }

    public Long getAccelSleepTime(int index) {
        return (getFieldLongValue(ACCEL_SLEEP_TIME, index, FieldDefinition.MAIN_FIELD));
    }

    /**
     * The only setter with a caller-chosen index, which lets one message hold several
     * accel_sleep_time values.
     */
    public void setAccelSleepTime(int index, Long accelSleepTime) {
        setFieldValue(ACCEL_SLEEP_TIME, index, accelSleepTime, FieldDefinition.MAIN_FIELD);
    }

    public void setInstallAngle(Float installAngle) {
        setFieldValue(INSTALL_ANGLE, 0, installAngle, FieldDefinition.MAIN_FIELD);
    }

    public void setClockErrorCount(Short clockErrorCount) {
        setFieldValue(CLOCK_ERROR_COUNT, 0, clockErrorCount, FieldDefinition.MAIN_FIELD);
    }

    public void setQueryCount(Long queryCount) {
        setFieldValue(QUERY_COUNT, 0, queryCount, FieldDefinition.MAIN_FIELD);
    }

    public void setSpindleDisconnectCount(Integer spindleDisconnectCount) {
        setFieldValue(SPINDLE_DISCONNECT_COUNT, 0, spindleDisconnectCount, FieldDefinition.MAIN_FIELD);
    }

    public void setRfOnTime(Long rfOnTime) {
        setFieldValue(RF_ON_TIME, 0, rfOnTime, FieldDefinition.MAIN_FIELD);
    }

    public void setSpindleOnTime(Long spindleOnTime) {
        setFieldValue(SPINDLE_ON_TIME, 0, spindleOnTime, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns every accel_sleep_time value at once, instead of looping over the count with the
     * indexed getter.
     */
    public Long[] getAccelSleepTimes() {
        return (getFieldLongValues(ACCEL_SLEEP_TIME, FieldDefinition.MAIN_FIELD));
    }

    public void setCrankLength(Float crankLength) {
        setFieldValue(CRANK_LENGTH, 0, crankLength, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPrevResetType(Integer prevResetType) {
        setFieldValue(PREV_RESET_TYPE, 0, prevResetType, FieldDefinition.MAIN_FIELD);
    }

    public void setSpindleConsecutiveFailCount(Integer spindleConsecutiveFailCount) {
        setFieldValue(SPINDLE_CONSECUTIVE_FAIL_COUNT, 0, spindleConsecutiveFailCount, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Pad is written as a Byte, the same type getPad returns.
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
