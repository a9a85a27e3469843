/*
 * Wraps message 190 ("round_info"), a golf round summary with 34 fields. The static DEFINITION
 * registers each field's name, number, units and BaseType. Every field has a typed getter and
 * setter that reach Message2 by field number, always passing 0 and FieldDefinition.MAIN_FIELD.
 * Enum-coded fields are stored as short codes and mapped to HoleSelection, GameFormat, AgeGroup,
 * Visibility or ToggleState. The three DATE_TIME fields pass through GarminTime2. The no-argument
 * constructor asks MessageRegistry for message 190, and the other wraps an existing Message2.
 */
package com.garmin.health;

public class GolfRoundInfoMessage extends Message2 {

    /**
     * Field numbers 17 to 29 continue after BACK_NINE_COURSE_NAME_FIELD (16). Each number is the
     * key that DEFINITION and the accessors share, so changing one changes which stored field
     * every accessor touches.
     */
    public static final int ROUND_TYPE_FIELD = 17;

    public static final int SCOREKEEPER_PROFILE_ID_FIELD = 18;

    public static final int PLAYER_PROFILE_ID_FIELD = 19;

    public static final int PLAYER_COURSE_HANDICAP_FIELD = 20;

    public static final int TEE_BOX_RATING_FIELD = 21;

    public static final int TEE_BOX_TYPE_FIELD = 22;

    public static final int PRIVACY_TYPE_FIELD = 23;

    public static final int CLUB_TRACK_ON_PUTTER_FIELD = 24;

    public static final int SECOND_TEE_BOX_USED_FIELD = 25;

    /**
     * SECOND_TEE_BOX_* fields 25 to 28 repeat the types and accessor style of the first tee box
     * fields 11, 12, 21 and 22.
     */
    public static final int SECOND_TEE_BOX_SLOPE_FIELD = 26;

    public static final int SECOND_TEE_BOX_RATING_FIELD = 27;

    public static final int SECOND_TEE_BOX_TYPE_FIELD = 28;

    public static final int EXCLUDE_SCORECARD_FROM_STATS_FIELD = 29;

    /**
     * Checksum, pad, timestamp and message index take the high numbers 251 to 254, apart from the
     * round fields 0 to 29.
     */
    public static final int CHECKSUM_FIELD = 252;

    public static final int PAD_FIELD = 251;

    public static final int TIMESTAMP_FIELD = 253;

    public static final int MESSAGE_INDEX_FIELD = 254;

    /**
     * Numbers 0 to 16 start the round fields, which run without gaps up to 29.
     */
    public static final int GLOBAL_COURSE_ID_FIELD = 0;

    public static final int COURSE_NAME_FIELD = 1;

    public static final int LOCAL_TIMESTAMP_FIELD = 2;

    public static final int START_TIME_FIELD = 3;

    public static final int STOP_TIME_FIELD = 4;

    public static final int SCORING_METHOD_FIELD = 5;

    public static final int USE_HANDICAP_SCORING_FIELD = 6;

    public static final int USE_STROKE_COUNTING_FIELD = 7;

    public static final int OUT_PAR_FIELD = 8;

    public static final int IN_PAR_FIELD = 9;

    public static final int TOTAL_PAR_FIELD = 10;

    public static final int TEE_BOX_USED_FIELD = 11;

    public static final int TEE_BOX_SLOPE_FIELD = 12;

    public static final int DISTANCE_WALKED_FIELD = 13;

    public static final int STEPS_WALKED_FIELD = 14;

    /**
     * BACK_NINE_* fields 15 and 16 repeat the types of the main course id (UINT32) and course name
     * (STRING).
     */
    public static final int BACK_NINE_GLOBAL_COURSE_ID_FIELD = 15;

    public static final int BACK_NINE_COURSE_NAME_FIELD = 16;

    /**
     * Shared by every instance and filled once by the static block; it holds the field schema for
     * message 190.
     */
    protected static final Message2 DEFINITION;

    static {
        // Registered under 190, the same number the no-argument constructor passes to
        // MessageRegistry.createMessage.
        DEFINITION = new Message2("round_info", 190);
        // Timestamp and message index are added before field 0, so the registration order here
        // differs from numeric field order.
        DEFINITION.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1, 0, "s", false, BaseType.DATE_TIME));
        DEFINITION.addField(new FieldDefinition("message_index", MESSAGE_INDEX_FIELD, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));
        DEFINITION.addField(new FieldDefinition("global_course_id", GLOBAL_COURSE_ID_FIELD, 134, 1, 0, "", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("course_name", COURSE_NAME_FIELD, 7, 1, 0, "", false, BaseType.STRING));
        // Declared with BaseType.LOCAL_DATE_TIME, yet its accessors move a raw Long and never go
        // through timestampToDateTime or getSeconds the way the three DATE_TIME fields do.
        DEFINITION.addField(new FieldDefinition("local_timestamp", LOCAL_TIMESTAMP_FIELD, 134, 1, 0, "s", false, BaseType.LOCAL_DATE_TIME));
        DEFINITION.addField(new FieldDefinition("start_time", START_TIME_FIELD, 134, 1, 0, "s", false, BaseType.DATE_TIME));
        DEFINITION.addField(new FieldDefinition("stop_time", STOP_TIME_FIELD, 134, 1, 0, "s", false, BaseType.DATE_TIME));
        // Enum-like fields, such as this GOLF_SCORING_TYPE and the BOOL flags, are stored as short
        // codes. The getters map these codes to Java enums, and the setters take the code back out
        // of the enum.
        DEFINITION.addField(new FieldDefinition("scoring_method", SCORING_METHOD_FIELD, 0, 1, 0, "", false, BaseType.GOLF_SCORING_TYPE));
        DEFINITION.addField(new FieldDefinition("use_handicap_scoring", USE_HANDICAP_SCORING_FIELD, 0, 1, 0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("use_stroke_counting", USE_STROKE_COUNTING_FIELD, 0, 1, 0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("out_par", OUT_PAR_FIELD, 2, 1, 0, "", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("in_par", IN_PAR_FIELD, 2, 1, 0, "", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("total_par", TOTAL_PAR_FIELD, 2, 1, 0, "", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("tee_box_used", TEE_BOX_USED_FIELD, 7, 1, 0, "", false, BaseType.STRING));
        DEFINITION.addField(new FieldDefinition("tee_box_slope", TEE_BOX_SLOPE_FIELD, 2, 1, 0, "", false, BaseType.UINT8));
        // This is the only definition here with 10 rather than 1 in its fourth argument; its
        // accessors also use Float even though the base type is UINT32.
        DEFINITION.addField(new FieldDefinition("distance_walked", DISTANCE_WALKED_FIELD, 134, 10, 0, "m", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("steps_walked", STEPS_WALKED_FIELD, 134, 1, 0, "steps", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("back_nine_global_course_id", BACK_NINE_GLOBAL_COURSE_ID_FIELD, 134, 1, 0, "", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("back_nine_course_name", BACK_NINE_COURSE_NAME_FIELD, 7, 1, 0, "", false, BaseType.STRING));
        DEFINITION.addField(new FieldDefinition("round_type", ROUND_TYPE_FIELD, 0, 1, 0, "", false, BaseType.GOLF_ROUND_TYPE));
        DEFINITION.addField(new FieldDefinition("scorekeeper_profile_id", SCOREKEEPER_PROFILE_ID_FIELD, 134, 1, 0, "", false, BaseType.UINT32));
        DEFINITION.addField(new FieldDefinition("player_profile_id", PLAYER_PROFILE_ID_FIELD, 134, 1, 0, "", false, BaseType.UINT32));
        // SINT8, so its accessors use Byte, whose -128 to 127 range also carries negative values.
        DEFINITION.addField(new FieldDefinition("player_course_handicap", PLAYER_COURSE_HANDICAP_FIELD, 1, 1, 0, "", false, BaseType.SINT8));
        // Tee box ratings are FLOAT32 and travel as Float, while slopes are UINT8 and travel as
        // Short.
        DEFINITION.addField(new FieldDefinition("tee_box_rating", TEE_BOX_RATING_FIELD, 136, 1, 0, "", false, BaseType.FLOAT32));
        DEFINITION.addField(new FieldDefinition("tee_box_type", TEE_BOX_TYPE_FIELD, 0, 1, 0, "", false, BaseType.GOLF_TEE_BOX));
        DEFINITION.addField(new FieldDefinition("privacy_type", PRIVACY_TYPE_FIELD, 0, 1, 0, "", false, BaseType.GOLF_ROUND_PRIVACY_TYPE));
        // club_track_on_putter and exclude_scorecard_from_stats are BOOL like fields 6 and 7 and
        // share their ToggleState accessor style.
        DEFINITION.addField(new FieldDefinition("club_track_on_putter", CLUB_TRACK_ON_PUTTER_FIELD, 0, 1, 0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("second_tee_box_used", SECOND_TEE_BOX_USED_FIELD, 7, 1, 0, "", false, BaseType.STRING));
        DEFINITION.addField(new FieldDefinition("second_tee_box_slope", SECOND_TEE_BOX_SLOPE_FIELD, 2, 1, 0, "", false, BaseType.UINT8));
        DEFINITION.addField(new FieldDefinition("second_tee_box_rating", SECOND_TEE_BOX_RATING_FIELD, 136, 1, 0, "", false, BaseType.FLOAT32));
        DEFINITION.addField(new FieldDefinition("second_tee_box_type", SECOND_TEE_BOX_TYPE_FIELD, 0, 1, 0, "", false, BaseType.GOLF_TEE_BOX));
        DEFINITION.addField(new FieldDefinition("exclude_scorecard_from_stats", EXCLUDE_SCORECARD_FROM_STATS_FIELD, 0, 1, 0, "", false, BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1, 0, "", false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1, 0, "", false, BaseType.BYTE));
    }

    /**
     * Builds its backing message from MessageRegistry under 190, matching DEFINITION's number.
     */
    public GolfRoundInfoMessage() {
        super(MessageRegistry.createMessage(190));
    }

    /**
     * Wraps a caller-supplied Message2 without consulting MessageRegistry.
     */
    public GolfRoundInfoMessage(Message2 definitionMessage) {
        super(definitionMessage);
    }

    /**
     * Returns null when no round type code is read; otherwise it maps the short with
     * HoleSelection.fromCode. It is the only getter in this class that uses fromCode rather than
     * fromValue.
     */
    public HoleSelection getRoundType() {
        Short result = this.getFieldShortValue(ROUND_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : HoleSelection.fromCode(result);
    }

    public Long getScorekeeperProfileId() {
        return this.getFieldLongValue(SCOREKEEPER_PROFILE_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Uses the same null guard as the other enum getters and maps the code through
     * GameFormat.fromValue.
     */
    public GameFormat getScoringMethod() {
        Short result = this.getFieldShortValue(SCORING_METHOD_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : GameFormat.fromValue(result);
    }

    public Float getSecondTeeBoxRating() {
        return this.getFieldFloatValue(SECOND_TEE_BOX_RATING_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * UINT8 slopes come back as Short because Java's Byte stops at 127; a stored slope of 155 fits
     * in Short but would wrap negative in Byte.
     */
    public Short getSecondTeeBoxSlope() {
        return this.getFieldShortValue(SECOND_TEE_BOX_SLOPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Both tee box type getters decode with AgeGroup.fromValue and return null when no code is
     * read.
     */
    public AgeGroup getSecondTeeBoxType() {
        Short result = this.getFieldShortValue(SECOND_TEE_BOX_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : AgeGroup.fromValue(result);
    }

    public String getSecondTeeBoxUsed() {
        return this.getFieldStringValue(SECOND_TEE_BOX_USED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Hands the stored seconds, as Long, to timestampToDateTime to build the returned time.
     */
    public GarminTime2 getStartTime() {
        return timestampToDateTime(getFieldLongValue(START_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * UINT32 counts use Long, since values above 2,147,483,647 would overflow Java's int.
     */
    public Long getStepsWalked() {
        return this.getFieldLongValue(STEPS_WALKED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getStopTime() {
        return timestampToDateTime(getFieldLongValue(STOP_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public Float getTeeBoxRating() {
        return this.getFieldFloatValue(TEE_BOX_RATING_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getTeeBoxSlope() {
        return this.getFieldShortValue(TEE_BOX_SLOPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public AgeGroup getTeeBoxType() {
        Short result = this.getFieldShortValue(TEE_BOX_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : AgeGroup.fromValue(result);
    }

    public String getTeeBoxUsed() {
        return this.getFieldStringValue(TEE_BOX_USED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getTotalPar() {
        return this.getFieldShortValue(TOTAL_PAR_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * BOOL flags are returned as ToggleState, not Boolean. The stored short goes through
     * ToggleState.fromValue, and null comes back when no code is read. The other three flag
     * getters work the same way.
     */
    public ToggleState getUseHandicapScoring() {
        Short result = this.getFieldShortValue(USE_HANDICAP_SCORING_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : ToggleState.fromValue(result);
    }

    public ToggleState getUseStrokeCounting() {
        Short result = this.getFieldShortValue(USE_STROKE_COUNTING_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : ToggleState.fromValue(result);
    }

    /**
     * The three time setters store value.getSeconds(), so a null argument throws
     * NullPointerException before the field is touched.
     */
    public void setTimestamp(GarminTime2 value) {
        setFieldValue(TIMESTAMP_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setStartTime(GarminTime2 value) {
        setFieldValue(START_TIME_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setStopTime(GarminTime2 value) {
        setFieldValue(STOP_TIME_FIELD, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    public void setGlobalCourseId(Long value) {
        setFieldValue(GLOBAL_COURSE_ID_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores the Long as given, with no time conversion, unlike setStartTime and setStopTime.
     */
    public void setLocalTimestamp(Long value) {
        setFieldValue(LOCAL_TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPlayerProfileId(Long value) {
        setFieldValue(PLAYER_PROFILE_ID_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setTeeBoxSlope(Short value) {
        setFieldValue(TEE_BOX_SLOPE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setTotalPar(Short value) {
        setFieldValue(TOTAL_PAR_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Like the start and stop getters, converts the stored seconds through timestampToDateTime.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
    }

    public String getBackNineCourseName() {
        return this.getFieldStringValue(BACK_NINE_COURSE_NAME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getBackNineGlobalCourseId() {
        return this.getFieldLongValue(BACK_NINE_GLOBAL_COURSE_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * String fields such as course names are passed straight to setFieldValue, with no trimming or
     * length check in this class.
     */
    public void setCourseName(String value) {
        setFieldValue(COURSE_NAME_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setBackNineCourseName(String value) {
        setFieldValue(BACK_NINE_COURSE_NAME_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setTeeBoxUsed(String value) {
        setFieldValue(TEE_BOX_USED_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getClubTrackOnPutter() {
        Short result = this.getFieldShortValue(CLUB_TRACK_ON_PUTTER_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : ToggleState.fromValue(result);
    }

    public String getCourseName() {
        return this.getFieldStringValue(COURSE_NAME_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Read with getFieldFloatValue although distance_walked is declared UINT32 in DEFINITION.
     */
    public Float getDistanceWalked() {
        return this.getFieldFloatValue(DISTANCE_WALKED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getExcludeScorecardFromStats() {
        Short result = this.getFieldShortValue(EXCLUDE_SCORECARD_FROM_STATS_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : ToggleState.fromValue(result);
    }

    public Long getGlobalCourseId() {
        return this.getFieldLongValue(GLOBAL_COURSE_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The out, in and total par values are UINT8 read as Short; nothing here checks that out plus
     * in equals total.
     */
    public Short getInPar() {
        return this.getFieldShortValue(IN_PAR_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getLocalTimestamp() {
        return this.getFieldLongValue(LOCAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return this.getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getOutPar() {
        return this.getFieldShortValue(OUT_PAR_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPlayerCourseHandicap() {
        return this.getFieldByteValue(PLAYER_COURSE_HANDICAP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Long getPlayerProfileId() {
        return this.getFieldLongValue(PLAYER_PROFILE_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Privacy codes map through Visibility.fromValue, returning null when no code is read.
     */
    public Visibility getPrivacyType() {
        Short result = this.getFieldShortValue(PRIVACY_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        return result == null ? null : Visibility.fromValue(result);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Enum setters write the constant's value field, or code for HoleSelection, as the stored
     * short; passing null throws NullPointerException on that field access.
     */
    public void setScoringMethod(GameFormat value) {
        setFieldValue(SCORING_METHOD_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setUseStrokeCounting(ToggleState value) {
        setFieldValue(USE_STROKE_COUNTING_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setUseHandicapScoring(ToggleState value) {
        setFieldValue(USE_HANDICAP_SCORING_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setOutPar(Short value) {
        setFieldValue(OUT_PAR_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Takes a Float for the UINT32 distance_walked field, matching what getDistanceWalked returns.
     */
    public void setDistanceWalked(Float value) {
        setFieldValue(DISTANCE_WALKED_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Byte keeps the argument within SINT8's -128 to 127, the same type getPlayerCourseHandicap
     * returns.
     */
    public void setPlayerCourseHandicap(Byte value) {
        setFieldValue(PLAYER_COURSE_HANDICAP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores AgeGroup.value, which getTeeBoxType reads back through AgeGroup.fromValue.
     */
    public void setTeeBoxType(AgeGroup value) {
        setFieldValue(TEE_BOX_TYPE_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setInPar(Short value) {
        setFieldValue(IN_PAR_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSecondTeeBoxSlope(Short value) {
        setFieldValue(SECOND_TEE_BOX_SLOPE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer value) {
        setFieldValue(MESSAGE_INDEX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes HoleSelection.code, the counterpart of the fromCode lookup in getRoundType.
     */
    public void setRoundType(HoleSelection value) {
        setFieldValue(ROUND_TYPE_FIELD, 0, value.code, FieldDefinition.MAIN_FIELD);
    }

    public void setStepsWalked(Long value) {
        setFieldValue(STEPS_WALKED_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setScorekeeperProfileId(Long value) {
        setFieldValue(SCOREKEEPER_PROFILE_ID_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSecondTeeBoxRating(Float value) {
        setFieldValue(SECOND_TEE_BOX_RATING_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setTeeBoxRating(Float value) {
        setFieldValue(TEE_BOX_RATING_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setBackNineGlobalCourseId(Long value) {
        setFieldValue(BACK_NINE_GLOBAL_COURSE_ID_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes Visibility.value, which getPrivacyType reads back via Visibility.fromValue.
     */
    public void setPrivacyType(Visibility value) {
        setFieldValue(PRIVACY_TYPE_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setExcludeScorecardFromStats(ToggleState value) {
        setFieldValue(EXCLUDE_SCORECARD_FROM_STATS_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setSecondTeeBoxUsed(String value) {
        setFieldValue(SECOND_TEE_BOX_USED_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setClubTrackOnPutter(ToggleState value) {
        setFieldValue(CLUB_TRACK_ON_PUTTER_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Checksum and pad can be set like any other field; this class computes neither of them.
     */
    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSecondTeeBoxType(AgeGroup value) {
        setFieldValue(SECOND_TEE_BOX_TYPE_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
