/*
 * Maps the sporting_event message, number 358, between typed Java values and the numbered fields
 * of a Message2. A static block registers every field definition on TYPE once, and gives
 * duration_value and goal_value two conditional sub-fields each. Each instance wraps a Message2,
 * either a new one from the registry or one passed in. Every getter and setter goes through the
 * inherited field accessors with a field number, a value index and a sub-field selector.
 * Enum-typed fields are stored as short codes and converted on the way in and out.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * The namesake of the message is "sporting_event".
 */
public class SportingEvent extends Message2 {
    /**
     * Field Numbers for <code>SportingEvent</code>
     */
    public static final int                   GROUP_ID             = 19;
    public static final int                   IMAGE_UUID           = 20;
    public static final int                   EVENT_CATEGORY       = 21;
    public static final int                   IS_EVENT_OWNER       = 22;
    public static final int                   GOAL_TYPE            = 23;
    public static final int                   CITY                 = 24;
    public static final int                   PROVINCE             = 25;
    public static final int                   COUNTRY              = 26;
    public static final int                   TIME_ZONE_FOR_DISPLAY = 27;
    public static final int                   ATTENDANCE_TYPE      = 28;
    public static final int                   CHECKSUM             = 252;
    public static final int                   PAD                  = 251;
    /**
     * These numbers match the second argument of each FieldDefinition in the static block. The
     * data fields run from 0 to 28, and pad and checksum sit apart at 251 and 252.
     */
    public static final int                   ID                   = 0;
    public static final int                   UUID                 = 1;
    public static final int                   START_TIME           = 2;
    public static final int                   START_TIME_LOCAL     = 3;
    public static final int                   NAME                 = 4;
    public static final int                   LOCATION             = 5;
    public static final int                   LOCATION_LAT         = 6;
    public static final int                   LOCATION_LON         = 7;
    public static final int                   EVENT_PRIORITY       = 8;
    public static final int                   DURATION_TYPE        = 9;
    public static final int                   DURATION_VALUE       = 10;
    public static final int                   DURATION_UNITS       = 11;
    public static final int                   GOAL_VALUE           = 12;
    public static final int                   GOAL_UNITS           = 13;
    public static final int                   SPORT                = 14;
    public static final int                   SUB_SPORT            = 15;
    public static final int                   COURSE_ID            = 16;
    public static final int                   WORKOUT_ID           = 17;
    public static final int                   PACEBAND_IDS         = 18;

    /**
     * Message2 definition for {@link SportingEvent}
     */
    protected static final Message2 TYPE  = new Message2("sporting_event", 358);

    static {
        // Fields are added in numeric order, 0 through 28. For duration_value and goal_value, the
        // field number and the count of fields added before each one therefore agree, at 10 and
        // 12. This is what keeps the get(10) and get(12) lookups below on those two fields.
        TYPE.addField(new FieldDefinition("id", 0, 134, 1, 0, "", false, BaseType.UINT32));
        TYPE.addField(new FieldDefinition("uuid", 1, 7, 1, 0, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("start_time", 2, 134, 1, 0, "", false, BaseType.DATE_TIME));
        TYPE.addField(new FieldDefinition("start_time_local", 3, 134, 1, 0, "", false, BaseType.LOCAL_DATE_TIME));
        TYPE.addField(new FieldDefinition("name", 4, 7, 1, 0, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("location", 5, 7, 1, 0, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("location_lat", 6, 133, 1, 0, "semicircles", false, BaseType.SINT32));
        TYPE.addField(new FieldDefinition("location_lon", 7, 133, 1, 0, "semicircles", false, BaseType.SINT32));
        TYPE.addField(new FieldDefinition("event_priority", 8, 0, 1, 0, "", false, BaseType.SPORTING_EVENT_PRIORITY));
        TYPE.addField(new FieldDefinition("duration_type", 9, 0, 1, 0, "", false, BaseType.SPORTING_EVENT_DURATION_TYPE));
        TYPE.addField(new FieldDefinition("duration_value", 10, 134, 1, 0, "", false, BaseType.UINT32));
        // duration_value gets two alternative sub-fields: distance at sub-field index 0 and time
        // at index 1. Each addCondition names field 9, DURATION_TYPE, with value 0 for distance
        // and 1 for time, which ties the sub-field to the stored duration type.
        TYPE.fields.get(10).subFields.add(new ItemBase("duration_distance", 134, 100, 0, "m"));
        TYPE.fields.get(10).subFields.get(0).addCondition(9, 0L);
        TYPE.fields.get(10).subFields.add(new ItemBase("duration_time", 134, 1000, 0, "s"));
        TYPE.fields.get(10).subFields.get(1).addCondition(9, 1L);
        TYPE.addField(new FieldDefinition("duration_units", 11, 0, 1, 0, "", false, BaseType.DISPLAY_MEASURE));
        TYPE.addField(new FieldDefinition("goal_value", 12, 134, 1, 0, "", false, BaseType.UINT32));
        // goal_value follows the same two-sub-field pattern, but its conditions name field 23,
        // GOAL_TYPE, rather than DURATION_TYPE. GOAL_TYPE is added further down, after goal_value
        // itself.
        TYPE.fields.get(12).subFields.add(new ItemBase("goal_distance", 134, 100, 0, "m"));
        TYPE.fields.get(12).subFields.get(0).addCondition(23, 0L);
        TYPE.fields.get(12).subFields.add(new ItemBase("goal_time", 134, 1000, 0, "s"));
        TYPE.fields.get(12).subFields.get(1).addCondition(23, 1L);
        TYPE.addField(new FieldDefinition("goal_units", 13, 0, 1, 0, "", false, BaseType.DISPLAY_MEASURE));
        TYPE.addField(new FieldDefinition("sport", 14, 0, 1, 0, "", false, BaseType.SPORT));
        TYPE.addField(new FieldDefinition("sub_sport", 15, 0, 1, 0, "", false, BaseType.SUB_SPORT));
        TYPE.addField(new FieldDefinition("course_id", 16, 134, 1, 0, "", false, BaseType.UINT32));
        TYPE.addField(new FieldDefinition("workout_id", 17, 134, 1, 0, "", false, BaseType.UINT32));
        TYPE.addField(new FieldDefinition("paceband_ids", 18, 134, 1, 0, "", false, BaseType.UINT32));
        TYPE.addField(new FieldDefinition("group_id", 19, 134, 1, 0, "", false, BaseType.UINT32));
        TYPE.addField(new FieldDefinition("image_uuid", 20, 7, 1, 0, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("event_category", 21, 0, 1, 0, "", false, BaseType.SPORTING_EVENT_CATEGORY));
        TYPE.addField(new FieldDefinition("is_event_owner", 22, 0, 1, 0, "", false, BaseType.BOOL));
        TYPE.addField(new FieldDefinition("goal_type", 23, 0, 1, 0, "", false, BaseType.SPORTING_EVENT_GOAL_TYPE));
        TYPE.addField(new FieldDefinition("city", 24, 7, 1, 0, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("province", 25, 7, 1, 0, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("country", 26, 7, 1, 0, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("time_zone_for_display", 27, 7, 1, 0, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("attendance_type", 28, 0, 1, 0, "", false, BaseType.SPORTING_EVENT_ATTENDANCE_TYPE));
        // Checksum and pad are registered last and read back through getChecksum and getPad like
        // the other single-value fields.
        TYPE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
        TYPE.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
    }

    /**
     * Starts from a new message that the registry builds for number 358, the same message number
     * TYPE was built with.
     */
    public SportingEvent() {
        super(MessageRegistry.createMessage(358));

    }

    /**
     * Wraps an already built Message2 instead of asking the registry for a new one.
     */
    public SportingEvent(Message2 message) {
        super(message);
    }

    // The last accessor argument selects a sub-field; MAIN_FIELD addresses the main field.

    public Long getId() {
        return getFieldLongValue(ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getUuid() {
        return getFieldStringValue(UUID, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getStartTime() {
        // The stored value is in seconds and is converted here. setStartTime stores
        // GarminTime2.getSeconds() in the same field.
        return timestampToDateTime(getFieldLongValue(START_TIME, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Unlike getStartTime, the local start time comes back as the raw Long with no GarminTime2
     * conversion, and setStartTimeLocal writes it back unchanged.
     */
    public Long getStartTimeLocal() {
        return getFieldLongValue(START_TIME_LOCAL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Overrides the inherited getName so that callers get field 4, the event's name string, read
     * at value index 0.
     */
    @Override
    public String getName() {
        return getFieldStringValue(NAME, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getLocation() {
        return getFieldStringValue(LOCATION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Latitude and longitude come back as the raw SINT32 values recorded with the unit
     * "semicircles" in their definitions. No conversion to degrees happens here or in the matching
     * setters.
     */
    public Integer getLocationLat() {
        return getFieldIntegerValue(LOCATION_LAT, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getLocationLon() {
        return getFieldIntegerValue(LOCATION_LON, 0, FieldDefinition.MAIN_FIELD);
    }

    public ProfileType getEventPriority() {
        // Enum getters share one pattern: they read the short code at index 0 and return null when
        // there is no value. Otherwise they map the code through the enum's fromValue or fromCode.
        Short value = getFieldShortValue(EVENT_PRIORITY, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : ProfileType.fromValue(value);
    }

    /**
     * Returns the main field of duration_value as a raw Long. The Float views of the same stored
     * field come from the sub-field getters that follow.
     */
    public Long getDurationValue() {
        return getFieldLongValue(DURATION_VALUE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads sub-field 0, the distance entry added first in the static block, whose condition names
     * duration type 0.
     */
    public Float getDurationDistance() {
        return getFieldFloatValue(DURATION_VALUE, 0, 0);
    }

    /**
     * Reads sub-field 1, the time entry, whose condition names duration type 1.
     */
    public Float getDurationTime() {
        return getFieldFloatValue(DURATION_VALUE, 0, 1);
    }

    public TargetType getDurationType() {
        Short value = getFieldShortValue(DURATION_TYPE, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : TargetType.fromCode(value);
    }

    public DistanceUnit getDurationUnits() {
        Short value = getFieldShortValue(DURATION_UNITS, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : DistanceUnit.fromCode(value);
    }

    public Long getGoalValue() {
        return getFieldLongValue(GOAL_VALUE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Goal distance and goal time read sub-fields 0 and 1 of goal_value, mirroring the duration
     * pair, but their conditions name GOAL_TYPE.
     */
    public Float getGoalDistance() {
        return getFieldFloatValue(GOAL_VALUE, 0, 0);
    }

    public Float getGoalTime() {
        return getFieldFloatValue(GOAL_VALUE, 0, 1);
    }

    public DistanceUnit getGoalUnits() {
        Short value = getFieldShortValue(GOAL_UNITS, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : DistanceUnit.fromCode(value);
    }

    public Sport getSport() {
        Short value = getFieldShortValue(SPORT, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : Sport.fromValue(value);
    }

    public SubSport2 getSubSport() {
        Short value = getFieldShortValue(SUB_SPORT, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : SubSport2.fromValue(value);
    }

    public Long getCourseId() {
        return getFieldLongValue(COURSE_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getWorkoutId() {
        return getFieldLongValue(WORKOUT_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * paceband_ids is the only field in this class read beyond index 0. This method gives how many
     * values it holds, getPacebandId reads one by index, and getPacebandIds returns all of them as
     * an array.
     */
    public int getPacebandCount() {
        return getNumFieldValues(PACEBAND_IDS, FieldDefinition.MAIN_FIELD);
    }

    public Long getPacebandId(int index) {
        return getFieldLongValue(PACEBAND_IDS, index, FieldDefinition.MAIN_FIELD);
    }

    public Long[] getPacebandIds() {
        return getFieldLongValues(PACEBAND_IDS, FieldDefinition.MAIN_FIELD);
    }

    public Long getGroupId() {
        return getFieldLongValue(GROUP_ID, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getImageUuid() {
        return getFieldStringValue(IMAGE_UUID, 0, FieldDefinition.MAIN_FIELD);
    }

    public RaceType getEventCategory() {
        Short value = getFieldShortValue(EVENT_CATEGORY, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : RaceType.fromCode(value);
    }

    public DisplayMode getIsEventOwner() {
        Short value = getFieldShortValue(IS_EVENT_OWNER, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : DisplayMode.fromValue(value);
    }

    public GoalType2 getGoalType() {
        Short value = getFieldShortValue(GOAL_TYPE, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : GoalType2.fromValue(value);
    }

    public String getCity() {
        return getFieldStringValue(CITY, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getProvince() {
        return getFieldStringValue(PROVINCE, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getCountry() {
        return getFieldStringValue(COUNTRY, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getTimeZoneForDisplay() {
        return getFieldStringValue(TIME_ZONE_FOR_DISPLAY, 0, FieldDefinition.MAIN_FIELD);
    }

    public SessionType getAttendanceType() {
        Short value = getFieldShortValue(ATTENDANCE_TYPE, 0, FieldDefinition.MAIN_FIELD);
        return value == null ? null : SessionType.fromCode(value);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setId(Long id) {
        // Setters write value index 0 of the main field unless they name another index or
        // sub-field. Boxed arguments are passed through as given.
        setFieldValue(ID, 0, id, FieldDefinition.MAIN_FIELD);
    }

    public void setUuid(String uuid) {
        setFieldValue(UUID, 0, uuid, FieldDefinition.MAIN_FIELD);
    }

    /**
     * startTime must be non-null because getSeconds() is called on it. The stored seconds are what
     * getStartTime converts back into a GarminTime2.
     */
    public void setStartTime(GarminTime2 startTime) {
        setFieldValue(START_TIME, 0, startTime.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setStartTimeLocal(Long startTimeLocal) {
        setFieldValue(START_TIME_LOCAL, 0, startTimeLocal, FieldDefinition.MAIN_FIELD);
    }

    public void setName(String name) {
        setFieldValue(NAME, 0, name, FieldDefinition.MAIN_FIELD);
    }

    public void setLocation(String location) {
        setFieldValue(LOCATION, 0, location, FieldDefinition.MAIN_FIELD);
    }

    public void setLocationLat(Integer locationLat) {
        setFieldValue(LOCATION_LAT, 0, locationLat, FieldDefinition.MAIN_FIELD);
    }

    public void setLocationLon(Integer locationLon) {
        setFieldValue(LOCATION_LON, 0, locationLon, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Enum setters store the enum's value or code field. A null argument therefore throws
     * NullPointerException before anything is written.
     */
    public void setEventPriority(ProfileType eventPriority) {
        setFieldValue(EVENT_PRIORITY, 0, eventPriority.value, FieldDefinition.MAIN_FIELD);
    }

    public void setDurationValue(Long durationValue) {
        setFieldValue(DURATION_VALUE, 0, durationValue, FieldDefinition.MAIN_FIELD);
    }

    public void setDurationTime(Float durationTime) {
        // Writes sub-field 1, the time view of duration_value, as a Float. The duration type that
        // this sub-field's condition names is set by a separate setTargetType call.
        setFieldValue(DURATION_VALUE, 0, durationTime, 1);
    }

    public void setDurationDistance(Float durationDistance) {
        // Writes sub-field 0, the distance view, whose condition names duration type 0.
        setFieldValue(DURATION_VALUE, 0, durationDistance, 0);
    }

    /**
     * setTargetType and setDistanceUnit write DURATION_TYPE and DURATION_UNITS. They are the
     * counterparts of getDurationType and getDurationUnits.
     */
    public void setTargetType(TargetType targetType) {
        setFieldValue(DURATION_TYPE, 0, targetType.code, FieldDefinition.MAIN_FIELD);
    }

    public void setDistanceUnit(DistanceUnit distanceUnit) {
        setFieldValue(DURATION_UNITS, 0, distanceUnit.code, FieldDefinition.MAIN_FIELD);
    }

    public void setGoalValue(Long goalValue) {
        setFieldValue(GOAL_VALUE, 0, goalValue, FieldDefinition.MAIN_FIELD);
    }

    public void setGoalTime(Float goalTime) {
        // Writes sub-field 1 of goal_value. The goal type its condition names is set through
        // setGoalType.
        setFieldValue(GOAL_VALUE, 0, goalTime, 1);
    }

    public void setGoalDistance(Float goalDistance) {
        setFieldValue(GOAL_VALUE, 0, goalDistance, 0);
    }

    public void setGoalUnits(DistanceUnit goalUnits) {
        setFieldValue(GOAL_UNITS, 0, goalUnits.code, FieldDefinition.MAIN_FIELD);
    }

    public void setSport(Sport sport) {
        setFieldValue(SPORT, 0, sport.value, FieldDefinition.MAIN_FIELD);
    }

    public void setSubSport(SubSport2 subSport) {
        setFieldValue(SUB_SPORT, 0, subSport.value, FieldDefinition.MAIN_FIELD);
    }

    public void setCourseId(Long courseId) {
        setFieldValue(COURSE_ID, 0, courseId, FieldDefinition.MAIN_FIELD);
    }

    public void setWorkoutId(Long workoutId) {
        setFieldValue(WORKOUT_ID, 0, workoutId, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes one paceband id at the given index, the same index space that getPacebandId and
     * getPacebandCount use.
     */
    public void setPacebandId(int index, Long pacebandId) {
        setFieldValue(PACEBAND_IDS, index, pacebandId, FieldDefinition.MAIN_FIELD);
    }

    public void setGroupId(Long groupId) {
        setFieldValue(GROUP_ID, 0, groupId, FieldDefinition.MAIN_FIELD);
    }

    public void setImageUuid(String imageUuid) {
        setFieldValue(IMAGE_UUID, 0, imageUuid, FieldDefinition.MAIN_FIELD);
    }

    public void setEventCategory(RaceType eventCategory) {
        setFieldValue(EVENT_CATEGORY, 0, eventCategory.code, FieldDefinition.MAIN_FIELD);
    }

    public void setIsEventOwner(DisplayMode isEventOwner) {
        setFieldValue(IS_EVENT_OWNER, 0, isEventOwner.value, FieldDefinition.MAIN_FIELD);
    }

    public void setGoalType(GoalType2 goalType) {
        setFieldValue(GOAL_TYPE, 0, goalType.value, FieldDefinition.MAIN_FIELD);
    }

    public void setCity(String city) {
        setFieldValue(CITY, 0, city, FieldDefinition.MAIN_FIELD);
    }

    public void setProvince(String province) {
        setFieldValue(PROVINCE, 0, province, FieldDefinition.MAIN_FIELD);
    }

    public void setCountry(String country) {
        setFieldValue(COUNTRY, 0, country, FieldDefinition.MAIN_FIELD);
    }

    public void setTimeZoneForDisplay(String timeZoneForDisplay) {
        setFieldValue(TIME_ZONE_FOR_DISPLAY, 0, timeZoneForDisplay, FieldDefinition.MAIN_FIELD);
    }

    public void setAttendanceType(SessionType attendanceType) {
        setFieldValue(ATTENDANCE_TYPE, 0, attendanceType.code, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
