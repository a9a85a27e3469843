/*
 * Defines the automotive_data message layout once, as a static Message2 template numbered 265 with
 * one definition per field number, and gives typed getters and setters that read and write those
 * fields by number on the wrapped Message2. Each accessor delegates to an inherited typed reader
 * or to setFieldValue, so this class adds no storage of its own. Enum-valued fields travel as a
 * Short code converted by the enum's fromCode, and date-time fields go through timestampToDateTime
 * on read and GarminTime2.getSeconds on write. Instances come either from the registry for number
 * 265 or from an existing Message2 passed to the second constructor.
 */
package com.garmin.health;

import java.math.BigInteger;

public class AutomotiveDataMessage extends Message2 {

    /**
     * These constants are the field numbers that key both the definitions in the static block and
     * every accessor, so changing one constant moves a definition and its getter and setter
     * together.
     */
    public static final int OIL_PRESSURE_FIELD = 19;

    public static final int ENGINE_COOLANT_TEMPERATURE_FIELD = 20;

    public static final int TRANSFER_CASE_STATUS_FIELD = 21;

    public static final int AXLE_LOCK_STATUS_FIELD = 22;

    public static final int LAP_NUMBER_FIELD = 23;

    public static final int SEGMENT_NUMBER_FIELD = 24;

    public static final int LAP_TIME_FIELD = 25;

    public static final int SEGMENT_TIME_FIELD = 26;

    public static final int DISTANCE_TRAVERSED_FIELD = 27;

    public static final int HEART_RATE_FIELD = 28;

    /**
     * Checksum and pad use 252 and 251, apart from the contiguous run 0 to 28 used by the data
     * fields.
     */
    public static final int CHECKSUM_FIELD = 252;

    public static final int PAD_FIELD = 251;

    public static final int COMMIT_TIME_FIELD = 0;

    public static final int GPS_TIMESTAMP_FIELD = 1;

    public static final int LATITUDE_FIELD = 2;

    public static final int LONGITUDE_FIELD = 3;

    public static final int ELEVATION_FIELD = 4;

    public static final int YAW_FIELD = 5;

    public static final int PITCH_FIELD = 6;

    public static final int ROLL_FIELD = 7;

    public static final int SPEED_FIELD = 8;

    public static final int G_FORCE_X_FIELD = 9;

    public static final int G_FORCE_Y_FIELD = 10;

    public static final int G_FORCE_Z_FIELD = 11;

    public static final int SPEEDOMETER_FIELD = 12;

    public static final int ODOMETER_FIELD = 13;

    public static final int TACHOMETER_FIELD = 14;

    public static final int STEERING_ANGLE_FIELD = 15;

    public static final int GEAR_SETTING_FIELD = 16;

    public static final int ACCELERATOR_PEDAL_PERCENTAGE_FIELD = 17;

    public static final int BRAKE_PRESSURE_FIELD = 18;

    /**
     * Shared template built once per class load; the static block adds its 31 field definitions in
     * place, and nothing in this class changes it afterwards.
     */
    protected static final Message2 AUTOMOTIVE_DATA = new Message2("automotive_data", 265);

    static {
        // Commit time and GPS timestamp are DATE_TIME fields in seconds; their accessors expose
        // GarminTime2 rather than the raw second count.
        AUTOMOTIVE_DATA.addField(new FieldDefinition("commit_time", COMMIT_TIME_FIELD, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("gps_timestamp", GPS_TIMESTAMP_FIELD, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
        // Latitude through roll share one shape, a signed 32-bit value with unit Semicircle, and
        // each is read back as Integer.
        AUTOMOTIVE_DATA.addField(new FieldDefinition("latitude", LATITUDE_FIELD, 133, 1.0, 0.0, "Semicircle", false, BaseType.SINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("longitude", LONGITUDE_FIELD, 133, 1.0, 0.0, "Semicircle", false, BaseType.SINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("elevation", ELEVATION_FIELD, 133, 1.0, 0.0, "Semicircle", false, BaseType.SINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("yaw", YAW_FIELD, 133, 1.0, 0.0, "Semicircle", false, BaseType.SINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("pitch", PITCH_FIELD, 133, 1.0, 0.0, "Semicircle", false, BaseType.SINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("roll", ROLL_FIELD, 133, 1.0, 0.0, "Semicircle", false, BaseType.SINT32));
        // From speed on, the definitions with 256.0 or 8.0 in the fourth argument, here and in
        // brake pressure, oil pressure and distance traversed, are exactly those whose accessors
        // use Float; definitions with 1.0 there use Integer, Short, BigInteger, Byte, an enum or
        // GarminTime2.
        AUTOMOTIVE_DATA.addField(new FieldDefinition("speed", SPEED_FIELD, 133, 256.0, 0.0, "Meters/Sec", false, BaseType.SINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("g_force_x", G_FORCE_X_FIELD, 133, 256.0, 0.0, "m/s^2", false, BaseType.SINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("g_force_y", G_FORCE_Y_FIELD, 133, 256.0, 0.0, "m/s^2", false, BaseType.SINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("g_force_z", G_FORCE_Z_FIELD, 133, 256.0, 0.0, "m/s^2", false, BaseType.SINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("speedometer", SPEEDOMETER_FIELD, 134, 256.0, 0.0, "KPH", false, BaseType.UINT32));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("odometer", ODOMETER_FIELD, 134, 256.0, 0.0, "Kilometers", false, BaseType.UINT32));
        // UINT16 fields with Integer accessors (tachometer, steering angle, accelerator pedal,
        // coolant temperature, lap and segment numbers) need Integer because 65535, the largest
        // unsigned 16-bit value, does not fit Java's signed short.
        AUTOMOTIVE_DATA.addField(new FieldDefinition("tachometer", TACHOMETER_FIELD, 132, 1.0, 0.0, "RPM", false, BaseType.UINT16));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("steering_angle", STEERING_ANGLE_FIELD, 132, 1.0, 0.0, "Semicircle", false, BaseType.UINT16));
        // Gear setting, transfer case status and axle lock status are the three enum-typed
        // definitions; their accessors move a Short code and convert it with the matching enum's
        // fromCode.
        AUTOMOTIVE_DATA.addField(new FieldDefinition("gear_setting", GEAR_SETTING_FIELD, 0, 1.0, 0.0, "", false, BaseType.AUTOMOTIVE_GEAR_SETTING));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("accelerator_pedal_percentage", ACCELERATOR_PEDAL_PERCENTAGE_FIELD, 132, 1.0, 0.0, "Scaled", false, BaseType.UINT16));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("brake_pressure", BRAKE_PRESSURE_FIELD, 132, 8.0, 0.0, "PSI", false, BaseType.UINT16));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("oil_pressure", OIL_PRESSURE_FIELD, 132, 8.0, 0.0, "PSI", false, BaseType.UINT16));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("engine_coolant_temperature", ENGINE_COOLANT_TEMPERATURE_FIELD, 132, 1.0, 0.0, "C", false, BaseType.UINT16));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("transfer_case_status", TRANSFER_CASE_STATUS_FIELD, 0, 1.0, 0.0, "", false, BaseType.AUTOMOTIVE_TURN_INDICATOR));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("axle_lock_status", AXLE_LOCK_STATUS_FIELD, 0, 1.0, 0.0, "", false, BaseType.AUTOMOTIVE_AXLE_LOCK_STATUS));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("lap_number", LAP_NUMBER_FIELD, 132, 1.0, 0.0, "Laps", false, BaseType.UINT16));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("segment_number", SEGMENT_NUMBER_FIELD, 132, 1.0, 0.0, "Lap Segments", false, BaseType.UINT16));
        // Lap and segment times are UINT64, so their accessors use BigInteger: an unsigned 64-bit
        // count can exceed Long.MAX_VALUE, 9223372036854775807.
        AUTOMOTIVE_DATA.addField(new FieldDefinition("lap_time", LAP_TIME_FIELD, 143, 1.0, 0.0, "Nanoseconds", false, BaseType.UINT64));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("segment_time", SEGMENT_TIME_FIELD, 143, 1.0, 0.0, "Nanoseconds", false, BaseType.UINT64));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("distance_traversed", DISTANCE_TRAVERSED_FIELD, 132, 8.0, 0.0, "Meters", false, BaseType.UINT16));
        // Heart rate is UINT8 and is read as Short, since values 128 to 255 would turn negative in
        // Java's signed byte.
        AUTOMOTIVE_DATA.addField(new FieldDefinition("heart_rate", HEART_RATE_FIELD, 2, 1.0, 0.0, "bpm", false, BaseType.UINT8));
        // Checksum is also read as Short, while pad on the next line is the only field exposed as
        // Byte.
        AUTOMOTIVE_DATA.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        AUTOMOTIVE_DATA.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Asks MessageRegistry for number 265, the same number given to the AUTOMOTIVE_DATA template,
     * and passes that message to the superclass constructor.
     */
    public AutomotiveDataMessage() {
        super(MessageRegistry.createMessage(265));
    }

    /**
     * No check is made here that the message is number 265, so the caller must supply automotive
     * data for the field numbers below to mean anything.
     */
    public AutomotiveDataMessage(Message2 message) {
        super(message);
    }

    public Integer getLatitude() {
        // Every accessor reads and writes subfield 0 and passes MAIN_FIELD as its final argument.
        return getFieldIntegerValue(LATITUDE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The Integer goes straight to setFieldValue; how null or out-of-range values are stored is
     * decided there, not in this class.
     */
    public void setLatitude(Integer value) {
        setFieldValue(LATITUDE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getLongitude() {
        return getFieldIntegerValue(LONGITUDE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setLongitude(Integer value) {
        setFieldValue(LONGITUDE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getOdometer() {
        return getFieldFloatValue(ODOMETER_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setOdometer(Float value) {
        setFieldValue(ODOMETER_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getOilPressure() {
        return getFieldFloatValue(OIL_PRESSURE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setOilPressure(Float value) {
        setFieldValue(OIL_PRESSURE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getPitch() {
        return getFieldIntegerValue(PITCH_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPitch(Integer value) {
        setFieldValue(PITCH_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getRoll() {
        return getFieldIntegerValue(ROLL_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setRoll(Integer value) {
        setFieldValue(ROLL_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Segment and lap numbers are independent UINT16 counters; nothing in this class ties a
     * segment value to the current lap.
     */
    public Integer getSegmentNumber() {
        return getFieldIntegerValue(SEGMENT_NUMBER_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setSegmentNumber(Integer value) {
        setFieldValue(SEGMENT_NUMBER_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public BigInteger getSegmentTime() {
        return getFieldBigIntegerValue(SEGMENT_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setSegmentTime(BigInteger value) {
        setFieldValue(SEGMENT_TIME_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getSpeed() {
        return getFieldFloatValue(SPEED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeed(Float value) {
        setFieldValue(SPEED_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getSpeedometer() {
        return getFieldFloatValue(SPEEDOMETER_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeedometer(Float value) {
        setFieldValue(SPEEDOMETER_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getSteeringAngle() {
        return getFieldIntegerValue(STEERING_ANGLE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setSteeringAngle(Integer value) {
        setFieldValue(STEERING_ANGLE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getTachometer() {
        return getFieldIntegerValue(TACHOMETER_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setTachometer(Integer value) {
        setFieldValue(TACHOMETER_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 21 as a Short code and converts it through HandlebarControl.fromCode, the enum
     * this accessor pair uses.
     */
    public HandlebarControl getTransferCaseStatus() {
        Short val = getFieldShortValue(TRANSFER_CASE_STATUS_FIELD, 0, FieldDefinition.MAIN_FIELD);
        // A missing code stays null here instead of being handed to fromCode.
        if (val == null)
            return null;
        return HandlebarControl.fromCode(val);
    }

    public void setTransferCaseStatus(HandlebarControl value) {
        // Reads value.code before storing, so a null argument throws NullPointerException and this
        // setter cannot clear the field; the other two enum setters behave the same way.
        setFieldValue(TRANSFER_CASE_STATUS_FIELD, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    }

    public Integer getYaw() {
        return getFieldIntegerValue(YAW_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setYaw(Integer value) {
        setFieldValue(YAW_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getBrakePressure() {
        return getFieldFloatValue(BRAKE_PRESSURE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setBrakePressure(Float value) {
        setFieldValue(BRAKE_PRESSURE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getCommitTime() {
        // The raw Long of seconds from getFieldLongValue goes to timestampToDateTime with no null
        // check here, so an absent value is handled, if at all, by that helper.
        return timestampToDateTime(getFieldLongValue(COMMIT_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setCommitTime(GarminTime2 value) {
        // Stores value.getSeconds(), so a null argument throws NullPointerException before
        // anything is written.
        setFieldValue(COMMIT_TIME_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public Float getDistanceTraversed() {
        return getFieldFloatValue(DISTANCE_TRAVERSED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setDistanceTraversed(Float value) {
        setFieldValue(DISTANCE_TRAVERSED_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getElevation() {
        return getFieldIntegerValue(ELEVATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setElevation(Integer value) {
        setFieldValue(ELEVATION_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getEngineCoolantTemperature() {
        return getFieldIntegerValue(ENGINE_COOLANT_TEMPERATURE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setEngineCoolantTemperature(Integer value) {
        setFieldValue(ENGINE_COOLANT_TEMPERATURE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getGForceX() {
        return getFieldFloatValue(G_FORCE_X_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setGForceX(Float value) {
        setFieldValue(G_FORCE_X_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getGForceY() {
        return getFieldFloatValue(G_FORCE_Y_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setGForceY(Float value) {
        setFieldValue(G_FORCE_Y_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Float getGForceZ() {
        return getFieldFloatValue(G_FORCE_Z_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setGForceZ(Float value) {
        setFieldValue(G_FORCE_Z_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Same Short-code round trip as transfer case status, with GearPosition as the enum and a null
     * stored code giving null.
     */
    public GearPosition getGearSetting() {
        Short val = getFieldShortValue(GEAR_SETTING_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (val == null)
            return null;
        return GearPosition.fromCode(val);
    }

    public void setGearSetting(GearPosition value) {
        setFieldValue(GEAR_SETTING_FIELD, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getGpsTimestamp() {
        return timestampToDateTime(getFieldLongValue(GPS_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Like setCommitTime, writes whole seconds taken from getSeconds.
     */
    public void setGpsTimestamp(GarminTime2 value) {
        setFieldValue(GPS_TIMESTAMP_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public Short getHeartRate() {
        return getFieldShortValue(HEART_RATE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Accepts any Short, including values outside 0 to 255 that UINT8 cannot hold; any range
     * handling is left to setFieldValue.
     */
    public void setHeartRate(Short value) {
        setFieldValue(HEART_RATE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Integer getLapNumber() {
        return getFieldIntegerValue(LAP_NUMBER_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setLapNumber(Integer value) {
        setFieldValue(LAP_NUMBER_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * BigInteger read for the same UINT64 reason as segment time.
     */
    public BigInteger getLapTime() {
        return getFieldBigIntegerValue(LAP_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setLapTime(BigInteger value) {
        setFieldValue(LAP_TIME_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * LockState round trip; a null stored code gives null rather than a LockState.
     */
    public LockState getAxleLockStatus() {
        Short val = getFieldShortValue(AXLE_LOCK_STATUS_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (val == null)
            return null;
        return LockState.fromCode(val);
    }

    public void setAxleLockStatus(LockState value) {
        setFieldValue(AXLE_LOCK_STATUS_FIELD, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the stored Integer with the definition's unit Scaled; this class applies no
     * percentage conversion.
     */
    public Integer getAcceleratorPedalPercentage() {
        return getFieldIntegerValue(ACCELERATOR_PEDAL_PERCENTAGE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setAcceleratorPedalPercentage(Integer value) {
        setFieldValue(ACCELERATOR_PEDAL_PERCENTAGE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
