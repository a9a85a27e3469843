/*
 * Typed wrapper for message number 26 describing a workout: sport, steps, names, estimated
 * duration, pool settings, source bytes and more. A static TYPE template registers every field
 * definition, with two conditional sub-fields on estimated_duration_value chosen by the value of
 * estimated_duration_type. Setters and getters forward to the generic Message2 field methods by
 * field number, element index and sub-field selector, converting enum arguments to and from their
 * short codes. The workout_source_id field is the one accessed by element index, and it also
 * offers an all-values read and a count.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class WorkoutMessage extends Message2 {

    /**
     * Field numbers used both in the TYPE definitions and in every accessor; MESSAGE_INDEX is 254
     * while the others run from 4 to 18.
     */
    public static final int MESSAGE_INDEX = 254;
    public static final int SPORT = 4;
    public static final int CAPABILITIES = 5;
    public static final int NUM_VALID_STEPS = 6;
    public static final int PROTECTION = 7;
    public static final int WKT_NAME = 8;
    public static final int ESTIMATED_DURATION_TYPE = 9;
    public static final int ESTIMATED_DURATION_VALUE = 10;
    public static final int SUB_SPORT = 11;
    public static final int NUM_SESSIONS = 12;
    public static final int SESSION_TRANSITIONS_ENABLED = 13;
    public static final int POOL_LENGTH = 14;
    public static final int POOL_LENGTH_UNIT = 15;
    public static final int WORKOUT_SOURCE_ID = 16;
    public static final int WKT_DESCRIPTION = 17;
    public static final int AUDIO_NOTE_UUID = 18;

    /**
     * Checksum and pad use numbers 252 and 251, the same as in the other message classes here.
     */
    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    /**
     * Template named workout with number 26; the no-argument constructor requests the same number
     * from MessageRegistry.
     */
    protected static final Message2 TYPE = new Message2("workout", 26);

    static {
        // Fields are appended in order, so their list positions run from 0 for message_index to 7
        // for estimated_duration_value; the sub-field code below depends on that position.
        TYPE.addField(new FieldDefinition("message_index", MESSAGE_INDEX, 0x84, 1d, 0d, "", false, BaseType.MESSAGE_INDEX));
        TYPE.addField(new FieldDefinition("sport", SPORT, 0, 1d, 0d, "", false, BaseType.SPORT));
        // The capabilities accessors pass the whole value as a Long, with no bit decoding in this
        // class.
        TYPE.addField(new FieldDefinition("capabilities", CAPABILITIES, 0x8C, 1d, 0d, "", false, BaseType.WORKOUT_CAPABILITIES));
        TYPE.addField(new FieldDefinition("num_valid_steps", NUM_VALID_STEPS, 0x84, 1d, 0d, "", false, BaseType.UINT16));
        TYPE.addField(new FieldDefinition("protection", PROTECTION, 0x84, 1d, 0d, "", false, BaseType.UINT16));
        // wkt_name, wkt_description and audio_note_uuid are all STRING fields read and written as
        // Java Strings at index 0.
        TYPE.addField(new FieldDefinition("wkt_name", WKT_NAME, 7, 1d, 0d, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("estimated_duration_type", ESTIMATED_DURATION_TYPE, 0, 1d, 0d, "", false, BaseType.WKT_ESTIMATED_DURATION));
        // The main field carries scale 1 and no units; the sub-fields added next give the same
        // value scales 1000 and 100 with units s and m.
        TYPE.addField(new FieldDefinition("estimated_duration_value", ESTIMATED_DURATION_VALUE, 0x86, 1d, 0d, "", false, BaseType.UINT32));
        // sub-fields of estimated_duration_value, selected by estimated_duration_type
        TYPE.fields.get(7).subFields.add(new ItemBase("estimated_duration_time", 0x86, 1000d, 0d, "s"));
        // Sub-field 0 applies when field 9, estimated_duration_type, equals 0.
        TYPE.fields.get(7).subFields.get(0).addCondition(9, 0L);
        // Added second, so it is sub-field 1, the selector used by the distance accessors.
        TYPE.fields.get(7).subFields.add(new ItemBase("estimated_duration_distance", 0x86, 100d, 0d, "m"));
        // Applies when estimated_duration_type equals 1; for any other type value neither
        // sub-field condition holds.
        TYPE.fields.get(7).subFields.get(1).addCondition(9, 1L);
        TYPE.addField(new FieldDefinition("sub_sport", SUB_SPORT, 0, 1d, 0d, "", false, BaseType.SUB_SPORT));
        TYPE.addField(new FieldDefinition("num_sessions", NUM_SESSIONS, 0x84, 1d, 0d, "", false, BaseType.UINT16));
        TYPE.addField(new FieldDefinition("session_transitions_enabled", SESSION_TRANSITIONS_ENABLED, 0, 1d, 0d, "", false, BaseType.BOOL));
        // Scale 100 and unit m, while the accessors take and return Float values.
        TYPE.addField(new FieldDefinition("pool_length", POOL_LENGTH, 0x84, 100d, 0d, "m", false, BaseType.UINT16));
        // Its accessors convert through DistanceUnit.code and DistanceUnit.fromCode.
        TYPE.addField(new FieldDefinition("pool_length_unit", POOL_LENGTH_UNIT, 0, 1d, 0d, "", false, BaseType.DISPLAY_MEASURE));
        // BYTE field accessed per element index, unlike the other fields, whose accessors always
        // use index 0.
        TYPE.addField(new FieldDefinition("workout_source_id", WORKOUT_SOURCE_ID, 13, 1d, 0d, "", false, BaseType.BYTE));
        TYPE.addField(new FieldDefinition("wkt_description", WKT_DESCRIPTION, 7, 1d, 0d, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("audio_note_uuid", AUDIO_NOTE_UUID, 7, 1d, 0d, "", false, BaseType.STRING));
        TYPE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1d, 0d, "", false, BaseType.CHECKSUM));
        TYPE.addField(new FieldDefinition("pad", PAD, 13, 1d, 0d, "", false, BaseType.BYTE));
    }

    public WorkoutMessage() {
        // Builds from MessageRegistry.createMessage(26), matching the number in TYPE.
        super(MessageRegistry.createMessage(26));
    }

    public WorkoutMessage(Message2 msg) {
        // Passes an existing Message2 to the superclass constructor; this class checks neither its
        // number nor its fields.
        super(msg);
    }

    /**
     * Set message_index.
     *
     * @param messageIndex
     */
    public void setMessageIndex(Integer messageIndex) {
        setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set sport.
     *
     * @param sport
     */
    public void setSport(Sport sport) {
        // Stores sport.value; a null Sport throws NullPointerException before any field is
        // touched.
        setFieldValue(SPORT, 0, sport.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set capabilities.
     *
     * @param capabilities
     */
    public void setCapabilities(Long capabilities) {
        setFieldValue(CAPABILITIES, 0, capabilities, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set num_valid_steps.
     *
     * @param numValidSteps
     */
    public void setNumValidSteps(Integer numValidSteps) {
        setFieldValue(NUM_VALID_STEPS, 0, numValidSteps, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set protection.
     *
     * @param protection
     */
    public void setProtection(Integer protection) {
        setFieldValue(PROTECTION, 0, protection, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set sub_sport.
     *
     * @param subSport
     */
    public void setSubSport(SubSport2 subSport) {
        setFieldValue(SUB_SPORT, 0, subSport.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set audio_note_uuid.
     *
     * @param audioNoteUuid
     */
    public void setAudioNoteUuid(String audioNoteUuid) {
        setFieldValue(AUDIO_NOTE_UUID, 0, audioNoteUuid, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum.
     *
     * @param checksum
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set num_sessions.
     *
     * @param numSessions
     */
    public void setNumSessions(Integer numSessions) {
        setFieldValue(NUM_SESSIONS, 0, numSessions, FieldDefinition.MAIN_FIELD);
    }

    /**
     * pad.
     *
     * @param pad
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pool_length.
     *
     * @param poolLength
     */
    public void setPoolLength(Float poolLength) {
        // Passes the Float as given to setFieldValue on a field declared UINT16 with scale 100.
        setFieldValue(POOL_LENGTH, 0, poolLength, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pool_length_unit.
     *
     * @param poolLengthUnit
     */
    public void setPoolLengthUnit(DistanceUnit poolLengthUnit) {
        // Writes poolLengthUnit.code, the value getPoolLengthUnit decodes with
        // DistanceUnit.fromCode; null throws NullPointerException.
        setFieldValue(POOL_LENGTH_UNIT, 0, poolLengthUnit.code, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set session_transitions_enabled.
     *
     * @param sessionTransitionsEnabled
     */
    public void setSessionTransitionsEnabled(DisplayMode sessionTransitionsEnabled) {
        // Stores DisplayMode.value in a BOOL field; getSessionTransitionsEnabled decodes it back
        // with DisplayMode.fromValue.
        setFieldValue(SESSION_TRANSITIONS_ENABLED, 0, sessionTransitionsEnabled.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set workout_source_id.
     *
     * @param index
     * @param workoutSourceId
     */
    public void setWorkoutSourceId(int index, Byte workoutSourceId) {
        // index selects which element of workout_source_id to write; getWorkoutSourceIdCount
        // reports how many are held.
        setFieldValue(WORKOUT_SOURCE_ID, index, workoutSourceId, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set wkt_description.
     *
     * @param wktDescription
     */
    public void setWktDescription(String wktDescription) {
        setFieldValue(WKT_DESCRIPTION, 0, wktDescription, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set wkt_name.
     *
     * @param wktName
     */
    public void setWktName(String wktName) {
        setFieldValue(WKT_NAME, 0, wktName, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set estimated_duration_time.
     *
     * @param estimatedDurationTime
     */
    public void setEstimatedDurationTime(Float estimatedDurationTime) {
        // Selector 0 is the time form added first in the static block; its condition is
        // estimated_duration_type equal to 0.
        setFieldValue(ESTIMATED_DURATION_VALUE, 0, estimatedDurationTime, 0);
    }

    /**
     * Set estimated_duration_distance.
     *
     * @param estimatedDurationDistance
     */
    public void setEstimatedDurationDistance(Float estimatedDurationDistance) {
        // Selector 1 is the distance form; its condition is estimated_duration_type equal to 1.
        setFieldValue(ESTIMATED_DURATION_VALUE, 0, estimatedDurationDistance, 1);
    }

    /**
     * Set estimated_duration_type.
     *
     * @param wktEstimatedDurationType
     */
    public void setWktEstimatedDurationType(GoalType6 wktEstimatedDurationType) {
        // Writes field 9, the field the sub-field conditions test: value 0 pairs with the time
        // form, 1 with the distance form.
        setFieldValue(ESTIMATED_DURATION_TYPE, 0, wktEstimatedDurationType.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set estimated_duration_value.
     *
     * @param estimatedDurationValue
     */
    public void setEstimatedDurationValue(Long estimatedDurationValue) {
        // Raw form of the duration, stored as a Long through the main field with scale 1 rather
        // than through either sub-field.
        setFieldValue(ESTIMATED_DURATION_VALUE, 0, estimatedDurationValue, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get message_index.
     *
     * @return message_index
     */
    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get sport.
     *
     * @return sport
     */
    public Sport getSport() {
        // A null raw value is returned as null rather than decoded; the other enum getters below
        // do the same.
        Short enumValue = getFieldShortValue(SPORT, 0, FieldDefinition.MAIN_FIELD);
        if (enumValue == null) {
            return null;
        }
        // Sport.fromValue turns the short code back into the enum passed to setSport.
        return Sport.fromValue(enumValue);
    }

    /**
     * Get capabilities.
     *
     * @return capabilities
     */
    public Long getCapabilities() {
        return getFieldLongValue(CAPABILITIES, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get num_valid_steps.
     *
     * @return num_valid_steps
     */
    public Integer getNumValidSteps() {
        return getFieldIntegerValue(NUM_VALID_STEPS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get protection.
     *
     * @return protection
     */
    public Integer getProtection() {
        return getFieldIntegerValue(PROTECTION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get sub_sport.
     *
     * @return sub_sport
     */
    public SubSport2 getSubSport() {
        Short enumValue = getFieldShortValue(SUB_SPORT, 0, FieldDefinition.MAIN_FIELD);
        if (enumValue == null) {
            return null;
        }
        return SubSport2.fromValue(enumValue);
    }

    /**
     * Get checksum.
     *
     * @return checksum
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get num_sessions.
     *
     * @return num_sessions
     */
    public Integer getNumSessions() {
        return getFieldIntegerValue(NUM_SESSIONS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * pad.
     *
     * @return pad
     */
    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pool_length.
     *
     * @return pool_length
     */
    public Float getPoolLength() {
        return getFieldFloatValue(POOL_LENGTH, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pool_length_unit.
     *
     * @return pool_length_unit
     */
    public DistanceUnit getPoolLengthUnit() {
        Short enumValue = getFieldShortValue(POOL_LENGTH_UNIT, 0, FieldDefinition.MAIN_FIELD);
        if (enumValue == null) {
            return null;
        }
        // Decodes with fromCode, the counterpart of the code written by setPoolLengthUnit.
        return DistanceUnit.fromCode(enumValue);
    }

    /**
     * Get session_transitions_enabled.
     *
     * @return session_transitions_enabled
     */
    public DisplayMode getSessionTransitionsEnabled() {
        Short enumValue = getFieldShortValue(SESSION_TRANSITIONS_ENABLED, 0, FieldDefinition.MAIN_FIELD);
        if (enumValue == null) {
            return null;
        }
        return DisplayMode.fromValue(enumValue);
    }

    /**
     * Get all workout_source_id values.
     *
     * @return workout_source_id
     */
    public Byte[] getWorkoutSourceId() {
        // Returns every stored element at once, as an array of boxed Bytes.
        return getFieldByteValues(WORKOUT_SOURCE_ID, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get workout_source_id.
     *
     * @param index
     * @return workout_source_id
     */
    public Byte getWorkoutSourceId(int index) {
        // Reads one element at index, counted the same way as getWorkoutSourceIdCount.
        return getFieldByteValue(WORKOUT_SOURCE_ID, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get wkt_description.
     *
     * @return wkt_description
     */
    public String getWktDescription() {
        return getFieldStringValue(WKT_DESCRIPTION, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get wkt_name.
     *
     * @return wkt_name
     */
    public String getWktName() {
        return getFieldStringValue(WKT_NAME, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get estimated_duration_time.
     *
     * @return estimated_duration_time
     */
    public Float getEstimatedDurationTime() {
        // Reads the shared field through sub-field 0, the time form with scale 1000 and unit s.
        return getFieldFloatValue(ESTIMATED_DURATION_VALUE, 0, 0);
    }

    /**
     * Get estimated_duration_distance.
     *
     * @return estimated_duration_distance
     */
    public Float getEstimatedDurationDistance() {
        // Reads through sub-field 1, the distance form with scale 100 and unit m.
        return getFieldFloatValue(ESTIMATED_DURATION_VALUE, 0, 1);
    }

    /**
     * Get estimated_duration_type.
     *
     * @return estimated_duration_type
     */
    public GoalType6 getWktEstimatedDurationType() {
        Short enumValue = getFieldShortValue(ESTIMATED_DURATION_TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (enumValue == null) {
            return null;
        }
        // GoalType6 decodes the estimated_duration_type code; 0 and 1 are the values the sub-field
        // conditions test.
        return GoalType6.fromValue(enumValue);
    }

    /**
     * Get estimated_duration_value.
     *
     * @return estimated_duration_value
     */
    public Long getEstimatedDurationValue() {
        // Reads the same field as the time and distance getters, but through the main field with
        // scale 1.
        return getFieldLongValue(ESTIMATED_DURATION_VALUE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get the number of workout_source_id values.
     *
     * @return number of workout_source_id values
     */
    public int getWorkoutSourceIdCount() {
        // Counts the elements of workout_source_id in the main field; pairs with the indexed
        // setter and getter.
        return getNumFieldValues(WORKOUT_SOURCE_ID, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get audio_note_uuid.
     *
     * @return audio_note_uuid
     */
    public String getAudioNoteUuid() {
        return getFieldStringValue(AUDIO_NOTE_UUID, 0, FieldDefinition.MAIN_FIELD);
    }

}
