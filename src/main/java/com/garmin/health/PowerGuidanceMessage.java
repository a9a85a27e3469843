/*
 * Gives typed read and write access to one message record, number 352 named power_guidance, on top
 * of the generic field storage in Message2. Each getter reads slot 0 of a field's main value
 * through a Message2 helper and returns null when the field holds no value. Enum-like fields are
 * stored as a Short and mapped through fromValue, and the two time fields are stored as seconds
 * and turned back into GarminTime2 by timestampToDateTime. A static block builds the shared
 * DEFINITION schema once, when the class loads, so the field numbers exist before any instance is
 * used.
 */
package com.garmin.health;

/**
 * Each instance wraps a Message2 and adds no state of its own, so every value lives in the
 * inherited field storage.
 */
public class PowerGuidanceMessage extends Message2 {
    /**
     * Each _INDEX constant equals the field number given to the matching FieldDefinition in the
     * static block, and the accessors pass it as the field to look up. A constant and its
     * definition line must change together.
     */
    public static final int TERRAIN_PROFILE_INDEX = 19;
    public static final int ADJUST_FOR_WIND_INDEX = 20;
    public static final int ADJUST_FOR_STAMINA_INDEX = 21;
    /**
     * Checksum (252) and pad (251) use numbers far above the 0 to 21 run of the data fields, so no
     * data field can collide with them.
     */
    public static final int CHECKSUM_INDEX = 252;
    public static final int PAD_INDEX = 251;
    public static final int EVENT_TIMESTAMP_INDEX = 0;
    public static final int NAME_INDEX = 1;
    public static final int SPLIT_COUNT_INDEX = 2;
    public static final int COURSE_SERIAL_NUMBER_INDEX = 3;
    public static final int COURSE_TIME_CREATED_INDEX = 4;
    public static final int COURSE_MANUFACTURER_INDEX = 5;
    public static final int USER_FTP_INDEX = 6;
    public static final int GOAL_EFFORT_INDEX = 7;
    public static final int AERO_COEFFICIENT_INDEX = 8;
    public static final int ROLLING_RESISTANCE_COEFFICIENT_INDEX = 9;
    public static final int RIDER_MASS_INDEX = 10;
    public static final int EQUIPMENT_MASS_INDEX = 11;
    public static final int ELEVATION_SEGMENT_TOLERANCE_INDEX = 12;
    public static final int MIN_SPLIT_LENGTH_INDEX = 13;
    public static final int ESTIMATED_DURATION_INDEX = 14;
    public static final int FTP_USAGE_PERCENT_INDEX = 15;
    public static final int MAX_POWER_TARGET_INDEX = 16;
    public static final int MEAN_POWER_TARGET_INDEX = 17;
    public static final int AERO_PROFILE_INDEX = 18;

    /**
     * Filled once in the static initializer and held statically, so every instance shares the same
     * schema.
     */
    protected static final Message2 DEFINITION;

    /**
     * Wraps a message that already exists, such as one decoded elsewhere, and reuses its fields
     * rather than copying them here.
     */
    public PowerGuidanceMessage(Message2 message) {
        super(message);
    }

    /**
     * Starts from the message the registry creates for number 352, the same number the static
     * DEFINITION is built with.
     */
    public PowerGuidanceMessage() {
        super(MessageRegistry.createMessage(352));
    }

    public Float getMinSplitLength() {
        return this.getFieldFloatValue(MIN_SPLIT_LENGTH_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getRiderMass() {
        return this.getFieldFloatValue(RIDER_MASS_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getRollingResistanceCoefficient() {
        return this.getFieldFloatValue(ROLLING_RESISTANCE_COEFFICIENT_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getSplitCount() {
        return this.getFieldIntegerValue(SPLIT_COUNT_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * An absent field gives null before fromValue runs, so callers must handle a null terrain
     * profile.
     */
    public SurfaceType2 getTerrainProfile() {
        Short value = this.getFieldShortValue(TERRAIN_PROFILE_INDEX, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : SurfaceType2.fromValue(value);
    }

    public Integer getUserFtp() {
        return this.getFieldIntegerValue(USER_FTP_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setCourseManufacturer(Integer courseManufacturer) {
        this.setFieldValue(COURSE_MANUFACTURER_INDEX, 0, courseManufacturer, FieldDefinition.MAIN_FIELD);
    }

    public void setSplitCount(Integer splitCount) {
        this.setFieldValue(SPLIT_COUNT_INDEX, 0, splitCount, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The argument is dereferenced to take its seconds, so a null timestamp throws
     * NullPointerException instead of clearing the field.
     */
    public void setEventTimestamp(GarminTime2 eventTimestamp) {
        this.setFieldValue(EVENT_TIMESTAMP_INDEX, 0, eventTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setEstimatedDuration(Float estimatedDuration) {
        this.setFieldValue(ESTIMATED_DURATION_INDEX, 0, estimatedDuration, FieldDefinition.MAIN_FIELD);
    }

    public void setFtpUsagePercent(Float ftpUsagePercent) {
        this.setFieldValue(FTP_USAGE_PERCENT_INDEX, 0, ftpUsagePercent, FieldDefinition.MAIN_FIELD);
    }

    public void setGoalEffort(Float goalEffort) {
        this.setFieldValue(GOAL_EFFORT_INDEX, 0, goalEffort, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Overrides the inherited getName, so on this type it returns the stored name field (number 1)
     * as a string.
     */
    @Override
    public String getName() {
        return this.getFieldStringValue(NAME_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setRiderMass(Float riderMass) {
        this.setFieldValue(RIDER_MASS_INDEX, 0, riderMass, FieldDefinition.MAIN_FIELD);
    }

    public void setRollingResistanceCoefficient(Float rollingResistanceCoefficient) {
        this.setFieldValue(ROLLING_RESISTANCE_COEFFICIENT_INDEX, 0, rollingResistanceCoefficient, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Field 21 is defined with BaseType.BOOL, yet it is read here as a Short and mapped through
     * ToggleState.fromValue. A missing value yields null.
     */
    public ToggleState getAdjustForStamina() {
        Short value = this.getFieldShortValue(ADJUST_FOR_STAMINA_INDEX, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setName(String name) {
        this.setFieldValue(NAME_INDEX, 0, name, FieldDefinition.MAIN_FIELD);
    }

    public Float getAeroCoefficient() {
        return this.getFieldFloatValue(AERO_COEFFICIENT_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public PerformanceMode getAeroProfile() {
        Short value = this.getFieldShortValue(AERO_PROFILE_INDEX, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : PerformanceMode.fromValue(value);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getCourseManufacturer() {
        return this.getFieldIntegerValue(COURSE_MANUFACTURER_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getCourseSerialNumber() {
        return this.getFieldLongValue(COURSE_SERIAL_NUMBER_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getCourseTimeCreated() {
        // Reads the raw seconds as a Long and converts them with timestampToDateTime, the reverse
        // of setCourseTimeCreated, which stores getSeconds().
        return this.timestampToDateTime(this.getFieldLongValue(COURSE_TIME_CREATED_INDEX, 0, FieldDefinition.MAIN_FIELD));
    }

    public Float getElevationSegmentTolerance() {
        return this.getFieldFloatValue(ELEVATION_SEGMENT_TOLERANCE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getEquipmentMass() {
        return this.getFieldFloatValue(EQUIPMENT_MASS_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getEstimatedDuration() {
        return this.getFieldFloatValue(ESTIMATED_DURATION_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getEventTimestamp() {
        // Uses the same seconds-to-time conversion as getCourseTimeCreated, paired with
        // setEventTimestamp.
        return this.timestampToDateTime(this.getFieldLongValue(EVENT_TIMESTAMP_INDEX, 0, FieldDefinition.MAIN_FIELD));
    }

    public Float getFtpUsagePercent() {
        return this.getFieldFloatValue(FTP_USAGE_PERCENT_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getGoalEffort() {
        return this.getFieldFloatValue(GOAL_EFFORT_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getMaxPowerTarget() {
        return this.getFieldLongValue(MAX_POWER_TARGET_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getMeanPowerTarget() {
        return this.getFieldLongValue(MEAN_POWER_TARGET_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setAeroCoefficient(Float aeroCoefficient) {
        this.setFieldValue(AERO_COEFFICIENT_INDEX, 0, aeroCoefficient, FieldDefinition.MAIN_FIELD);
    }

    public void setCourseSerialNumber(Long courseSerialNumber) {
        this.setFieldValue(COURSE_SERIAL_NUMBER_INDEX, 0, courseSerialNumber, FieldDefinition.MAIN_FIELD);
    }

    public void setUserFtp(Integer userFtp) {
        this.setFieldValue(USER_FTP_INDEX, 0, userFtp, FieldDefinition.MAIN_FIELD);
    }

    public void setMeanPowerTarget(Long meanPowerTarget) {
        this.setFieldValue(MEAN_POWER_TARGET_INDEX, 0, meanPowerTarget, FieldDefinition.MAIN_FIELD);
    }

    public void setMinSplitLength(Float minSplitLength) {
        this.setFieldValue(MIN_SPLIT_LENGTH_INDEX, 0, minSplitLength, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getAdjustForWind() {
        Short value = this.getFieldShortValue(ADJUST_FOR_WIND_INDEX, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ToggleState.fromValue(value);
    }

    public void setAeroProfile(PerformanceMode aeroProfile) {
        // Stores only the enum's numeric value, so a null aeroProfile throws NullPointerException.
        // getAeroProfile maps the number back through PerformanceMode.fromValue.
        this.setFieldValue(AERO_PROFILE_INDEX, 0, aeroProfile.value, FieldDefinition.MAIN_FIELD);
    }

    public void setCourseTimeCreated(GarminTime2 courseTimeCreated) {
        this.setFieldValue(COURSE_TIME_CREATED_INDEX, 0, courseTimeCreated.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setEquipmentMass(Float equipmentMass) {
        this.setFieldValue(EQUIPMENT_MASS_INDEX, 0, equipmentMass, FieldDefinition.MAIN_FIELD);
    }

    public void setTerrainProfile(SurfaceType2 terrainProfile) {
        // As with the other enum setters, the argument must be non-null because its value field is
        // read.
        this.setFieldValue(TERRAIN_PROFILE_INDEX, 0, terrainProfile.value, FieldDefinition.MAIN_FIELD);
    }

    public void setElevationSegmentTolerance(Float elevationSegmentTolerance) {
        this.setFieldValue(ELEVATION_SEGMENT_TOLERANCE_INDEX, 0, elevationSegmentTolerance, FieldDefinition.MAIN_FIELD);
    }

    public void setMaxPowerTarget(Long maxPowerTarget) {
        this.setFieldValue(MAX_POWER_TARGET_INDEX, 0, maxPowerTarget, FieldDefinition.MAIN_FIELD);
    }

    public void setAdjustForStamina(ToggleState adjustForStamina) {
        // Writes ToggleState's number into a field declared BOOL. getAdjustForStamina reads it
        // back as a Short.
        this.setFieldValue(ADJUST_FOR_STAMINA_INDEX, 0, adjustForStamina.value, FieldDefinition.MAIN_FIELD);
    }

    public void setAdjustForWind(ToggleState adjustForWind) {
        this.setFieldValue(ADJUST_FOR_WIND_INDEX, 0, adjustForWind.value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(PAD_INDEX, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        this.setFieldValue(CHECKSUM_INDEX, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    static {
        // The course_time_created definition reuses sharedType, so it must stay above the
        // reassignment of sharedType to UINT16. If it moved below, it would be typed UINT16
        // instead of DATE_TIME.
        BaseType sharedType = BaseType.DATE_TIME;
        DEFINITION = new Message2("power_guidance", 352);
        // The arguments are, in order: field name, field number (matching EVENT_TIMESTAMP_INDEX,
        // 0), a per-field code (134 here), two numbers that are 1.0 and 0.0 for most fields, a
        // unit string, a flag and the base type.
        DEFINITION.addField(new FieldDefinition("event_timestamp", 0, 134, 1.0D, 0.0D, "", false, sharedType));
        BaseType fieldType = BaseType.STRING;
        DEFINITION.addField(new FieldDefinition("name", 1, 7, 1.0D, 0.0D, "", false, fieldType));
        fieldType = BaseType.UINT16;
        DEFINITION.addField(new FieldDefinition("split_count", 2, 132, 1.0D, 0.0D, "", false, fieldType));
        fieldType = BaseType.UINT32Z;
        DEFINITION.addField(new FieldDefinition("course_serial_number", 3, 140, 1.0D, 0.0D, "", false, fieldType));
        // Still DATE_TIME at this point, because sharedType is not reassigned until the
        // course_manufacturer field has been added.
        DEFINITION.addField(new FieldDefinition("course_time_created", 4, 134, 1.0D, 0.0D, "", false, sharedType));
        fieldType = BaseType.MANUFACTURER;
        DEFINITION.addField(new FieldDefinition("course_manufacturer", 5, 132, 1.0D, 0.0D, "", false, fieldType));
        // From here sharedType means UINT16, for user_ftp and the two mass fields.
        sharedType = BaseType.UINT16;
        DEFINITION.addField(new FieldDefinition("user_ftp", 6, 132, 1.0D, 0.0D, "watts", false, sharedType));
        fieldType = BaseType.FLOAT32;
        DEFINITION.addField(new FieldDefinition("goal_effort", 7, 136, 1.0D, 0.0D, "", false, fieldType));
        DEFINITION.addField(new FieldDefinition("aero_coefficient", 8, 136, 1.0D, 0.0D, "", false, fieldType));
        DEFINITION.addField(new FieldDefinition("rolling_resistance_coefficient", 9, 136, 1.0D, 0.0D, "", false, fieldType));
        // Rider and equipment mass carry 100.0 where most fields carry 1.0, paired with the unit
        // kg. Only min_split_length and estimated_duration also differ, with 100.0 and 1000.0.
        DEFINITION.addField(new FieldDefinition("rider_mass", 10, 132, 100.0D, 0.0D, "kg", false, sharedType));
        DEFINITION.addField(new FieldDefinition("equipment_mass", 11, 132, 100.0D, 0.0D, "kg", false, sharedType));
        DEFINITION.addField(new FieldDefinition("elevation_segment_tolerance", 12, 136, 1.0D, 0.0D, "", false, fieldType));
        fieldType = BaseType.UINT32;
        // fieldType is UINT32 for both min_split_length and estimated_duration, although their
        // getters and setters use Float.
        DEFINITION.addField(new FieldDefinition("min_split_length", 13, 134, 100.0D, 0.0D, "m", false, fieldType));
        DEFINITION.addField(new FieldDefinition("estimated_duration", 14, 134, 1000.0D, 0.0D, "s", false, fieldType));
        // Passes FLOAT32 inline and leaves fieldType as UINT32. The reassignment on the next line
        // therefore does not change the type the two power-target fields get.
        DEFINITION.addField(new FieldDefinition("ftp_usage_percent", 15, 136, 1.0D, 0.0D, "%", false, BaseType.FLOAT32));
        fieldType = BaseType.UINT32;
        DEFINITION.addField(new FieldDefinition("max_power_target", 16, 134, 1.0D, 0.0D, "%", false, fieldType));
        DEFINITION.addField(new FieldDefinition("mean_power_target", 17, 134, 1.0D, 0.0D, "%", false, fieldType));
        // Aero and terrain profiles use dedicated base types with code 0, while their accessors go
        // through PerformanceMode and SurfaceType2.
        fieldType = BaseType.POWER_GUIDANCE_AERO_PROFILE;
        DEFINITION.addField(new FieldDefinition("aero_profile", 18, 0, 1.0D, 0.0D, "", false, fieldType));
        fieldType = BaseType.POWER_GUIDANCE_TERRAIN_PROFILE;
        DEFINITION.addField(new FieldDefinition("terrain_profile", 19, 0, 1.0D, 0.0D, "", false, fieldType));
        fieldType = BaseType.BOOL;
        // Both adjust fields are separately set to BOOL, and each uses code 0 like the profile
        // fields.
        DEFINITION.addField(new FieldDefinition("adjust_for_wind", 20, 0, 1.0D, 0.0D, "", false, fieldType));
        fieldType = BaseType.BOOL;
        DEFINITION.addField(new FieldDefinition("adjust_for_stamina", 21, 0, 1.0D, 0.0D, "", false, fieldType));
        fieldType = BaseType.CHECKSUM;
        // Checksum (252) is added before pad (251), so the definition order here does not follow
        // the field numbers.
        DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, fieldType));
        fieldType = BaseType.BYTE;
        DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, fieldType));
    }
}
