/*
 * Defines the club_info message, number 173, as 42 numbered fields and wraps a Message2 with typed
 * getters and setters for them. The static block fills the shared CLUB_INFO definition once,
 * giving each field a name, a base type and a unit. Each accessor works on the wrapped message by
 * field number. Enum-backed fields are converted to ClubType, ShaftFlex or DisplayMode. Integer
 * fields registered with a 100.0 argument are read and written as Float.
 */
package com.garmin.health;

/**
 * ClubInfoMessage: the club_info message describing a golf club.
 */
public  class ClubInfoMessage extends Message2 {

    /**
     * Field numbers used both in the FieldDefinition registrations and as the first argument of
     * every accessor; the number, not the declaration order, identifies a field, so 25 can appear
     * before 0.
     */
    public static final int AGGRESSIVE_AVG_POSITION_DIST = 25;

    public static final int MODERATE_DISPERSION_OFFSET_NEC = 26;

    public static final int MODERATE_DISPERSION_DIST_NEC = 27;

    public static final int MODERATE_DISPERSION_OFFSET_SWC = 28;

    public static final int MODERATE_DISPERSION_DIST_SWC = 29;

    public static final int MODERATE_AVG_POSITION_OFFSET = 30;

    public static final int MODERATE_AVG_POSITION_DIST = 31;

    public static final int CONSERVATIVE_DISPERSION_OFFSET_NEC = 32;

    public static final int CONSERVATIVE_DISPERSION_DIST_NEC = 33;

    public static final int CONSERVATIVE_DISPERSION_OFFSET_SWC = 34;

    public static final int CONSERVATIVE_DISPERSION_DIST_SWC = 35;

    public static final int CONSERVATIVE_AVG_POSITION_OFFSET = 36;

    public static final int CONSERVATIVE_AVG_POSITION_DIST = 37;

    public static final int AVERAGE_AIR_DENSITY = 38;

    /**
     * CHECKSUM, PAD and TIMESTAMP use 252, 251 and 253, outside the 0–38 run of club fields;
     * renumbering any constant changes which stored field its getter and setter touch.
     */
    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    public static final int TIMESTAMP = 253;

    /**
     * Club identity is split across CLUB_ID_UPPER and CLUB_ID_LOWER, each a separate UINT32 field
     * with its own Long accessors; nothing in this class combines them.
     */
    public static final int CLUB_ID_UPPER = 0;

    public static final int CLUB_ID_LOWER = 1;

    public static final int CLUB_TYPE = 2;

    public static final int CLUB_NICKNAME = 3;

    public static final int SHAFT_FLEX = 4;

    public static final int LENGTH_OFFSET = 5;

    public static final int CLUB_AVERAGE_DISTANCE = 6;

    public static final int CLUB_ADVICE_DISTANCE = 7;

    public static final int CLUB_LOFT = 8;

    public static final int CLUB_LIE = 9;

    public static final int CLUB_DELETED_STATE = 10;

    public static final int FAIRWAY_HIT_PCT = 11;

    public static final int FAIRWAY_MISS_LEFT_PCT = 12;

    public static final int FAIRWAY_MISS_RIGHT_PCT = 13;

    public static final int GREEN_HIT_PCT = 14;

    public static final int GREEN_MISS_LEFT_PCT = 15;

    public static final int GREEN_MISS_RIGHT_PCT = 16;

    public static final int GREEN_MISS_LONG_PCT = 17;

    public static final int GREEN_MISS_SHORT_PCT = 18;

    public static final int CLUB_MAXIMUM_DISTANCE = 19;

    /**
     * The aggressive, moderate and conservative groups each hold six fields in the same order,
     * starting at 20, 26 and 32; for example, the third moderate entry, dispersion offset swc, is
     * 26 + 2 = 28.
     */
    public static final int AGGRESSIVE_DISPERSION_OFFSET_NEC = 20;

    public static final int AGGRESSIVE_DISPERSION_DIST_NEC = 21;

    public static final int AGGRESSIVE_DISPERSION_OFFSET_SWC = 22;

    public static final int AGGRESSIVE_DISPERSION_DIST_SWC = 23;

    public static final int AGGRESSIVE_AVG_POSITION_OFFSET = 24;
    /**
     * Shared definition for all instances, named club_info with number 173; its field list is
     * filled by the static block below when the class is initialized.
     */
    protected static final Message2 CLUB_INFO = new Message2("club_info",173);

    static {
        // Timestamp is registered first although its number is 253; it is a DATE_TIME in seconds,
        // which setTimestamp fills from GarminTime2.getSeconds().
        CLUB_INFO.addField(new FieldDefinition("timestamp",TIMESTAMP, 134, 1.0, 0.0, "s",false, BaseType.DATE_TIME));
        CLUB_INFO.addField(new FieldDefinition("club_id_upper",CLUB_ID_UPPER, 134, 1.0, 0.0, "",false, BaseType.UINT32));
        CLUB_INFO.addField(new FieldDefinition("club_id_lower",CLUB_ID_LOWER, 134, 1.0, 0.0, "",false, BaseType.UINT32));
        // club_type and shaft_flex use enum base types and are exposed through ClubType and
        // ShaftFlex rather than raw numbers.
        CLUB_INFO.addField(new FieldDefinition("club_type",CLUB_TYPE, 0, 1.0, 0.0, "",false, BaseType.GOLF_CLUB));
        // The nickname is the only STRING field and the only one read with getFieldStringValue.
        CLUB_INFO.addField(new FieldDefinition("club_nickname",CLUB_NICKNAME, 7, 1.0, 0.0, "",false, BaseType.STRING));
        CLUB_INFO.addField(new FieldDefinition("shaft_flex",SHAFT_FLEX, 0, 1.0, 0.0, "",false, BaseType.SHAFT_FLEX));
        // length_offset is a signed SINT16 in inches with a 100.0 argument, and its accessors use
        // Float rather than Short.
        CLUB_INFO.addField(new FieldDefinition("length_offset",LENGTH_OFFSET, 131, 100.0, 0.0, "inches",false, BaseType.SINT16));
        // The distance fields are UINT32 in metres with a 100.0 argument; their getters return
        // Float, not Long.
        CLUB_INFO.addField(new FieldDefinition("club_average_distance",CLUB_AVERAGE_DISTANCE, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        CLUB_INFO.addField(new FieldDefinition("club_advice_distance",CLUB_ADVICE_DISTANCE, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        CLUB_INFO.addField(new FieldDefinition("club_loft",CLUB_LOFT, 132, 100.0, 0.0, "degrees",false, BaseType.UINT16));
        CLUB_INFO.addField(new FieldDefinition("club_lie",CLUB_LIE, 132, 100.0, 0.0, "degrees",false, BaseType.UINT16));
        // club_deleted_state is declared BOOL, but its accessors work through DisplayMode values.
        CLUB_INFO.addField(new FieldDefinition("club_deleted_state",CLUB_DELETED_STATE, 0, 1.0, 0.0, "",false, BaseType.BOOL));
        // The eight percentage fields are UINT8 with a 1.0 argument and use Short, which holds the
        // full 0–255 range of an unsigned byte.
        CLUB_INFO.addField(new FieldDefinition("fairway_hit_pct",FAIRWAY_HIT_PCT, 2, 1.0, 0.0, "percent",false, BaseType.UINT8));
        CLUB_INFO.addField(new FieldDefinition("fairway_miss_left_pct",FAIRWAY_MISS_LEFT_PCT, 2, 1.0, 0.0, "percent",false, BaseType.UINT8));
        CLUB_INFO.addField(new FieldDefinition("fairway_miss_right_pct",FAIRWAY_MISS_RIGHT_PCT, 2, 1.0, 0.0, "percent",false, BaseType.UINT8));
        CLUB_INFO.addField(new FieldDefinition("green_hit_pct",GREEN_HIT_PCT, 2, 1.0, 0.0, "percent",false, BaseType.UINT8));
        CLUB_INFO.addField(new FieldDefinition("green_miss_left_pct",GREEN_MISS_LEFT_PCT, 2, 1.0, 0.0, "percent",false, BaseType.UINT8));
        CLUB_INFO.addField(new FieldDefinition("green_miss_right_pct",GREEN_MISS_RIGHT_PCT, 2, 1.0, 0.0, "percent",false, BaseType.UINT8));
        CLUB_INFO.addField(new FieldDefinition("green_miss_long_pct",GREEN_MISS_LONG_PCT, 2, 1.0, 0.0, "percent",false, BaseType.UINT8));
        CLUB_INFO.addField(new FieldDefinition("green_miss_short_pct",GREEN_MISS_SHORT_PCT, 2, 1.0, 0.0, "percent",false, BaseType.UINT8));
        CLUB_INFO.addField(new FieldDefinition("club_maximum_distance",CLUB_MAXIMUM_DISTANCE, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        // In each group the offset fields are signed SINT16 and the distance fields unsigned
        // UINT32, so only the offsets can hold negative stored values.
        CLUB_INFO.addField(new FieldDefinition("aggressive_dispersion_offset_nec",AGGRESSIVE_DISPERSION_OFFSET_NEC, 131, 100.0, 0.0, "m",false, BaseType.SINT16));
        CLUB_INFO.addField(new FieldDefinition("aggressive_dispersion_dist_nec",AGGRESSIVE_DISPERSION_DIST_NEC, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        CLUB_INFO.addField(new FieldDefinition("aggressive_dispersion_offset_swc",AGGRESSIVE_DISPERSION_OFFSET_SWC, 131, 100.0, 0.0, "m",false, BaseType.SINT16));
        CLUB_INFO.addField(new FieldDefinition("aggressive_dispersion_dist_swc",AGGRESSIVE_DISPERSION_DIST_SWC, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        CLUB_INFO.addField(new FieldDefinition("aggressive_avg_position_offset",AGGRESSIVE_AVG_POSITION_OFFSET, 131, 100.0, 0.0, "m",false, BaseType.SINT16));
        CLUB_INFO.addField(new FieldDefinition("aggressive_avg_position_dist",AGGRESSIVE_AVG_POSITION_DIST, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        // Moderate fields 26–31 sit exactly 6 above their aggressive counterparts;
        // moderate_avg_position_offset is 24 + 6 = 30.
        CLUB_INFO.addField(new FieldDefinition("moderate_dispersion_offset_nec",MODERATE_DISPERSION_OFFSET_NEC, 131, 100.0, 0.0, "m",false, BaseType.SINT16));
        CLUB_INFO.addField(new FieldDefinition("moderate_dispersion_dist_nec",MODERATE_DISPERSION_DIST_NEC, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        CLUB_INFO.addField(new FieldDefinition("moderate_dispersion_offset_swc",MODERATE_DISPERSION_OFFSET_SWC, 131, 100.0, 0.0, "m",false, BaseType.SINT16));
        CLUB_INFO.addField(new FieldDefinition("moderate_dispersion_dist_swc",MODERATE_DISPERSION_DIST_SWC, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        CLUB_INFO.addField(new FieldDefinition("moderate_avg_position_offset",MODERATE_AVG_POSITION_OFFSET, 131, 100.0, 0.0, "m",false, BaseType.SINT16));
        CLUB_INFO.addField(new FieldDefinition("moderate_avg_position_dist",MODERATE_AVG_POSITION_DIST, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        // Conservative fields 32–37 sit 12 above the aggressive ones;
        // conservative_avg_position_dist is 25 + 12 = 37.
        CLUB_INFO.addField(new FieldDefinition("conservative_dispersion_offset_nec",CONSERVATIVE_DISPERSION_OFFSET_NEC, 131, 100.0, 0.0, "m",false, BaseType.SINT16));
        CLUB_INFO.addField(new FieldDefinition("conservative_dispersion_dist_nec",CONSERVATIVE_DISPERSION_DIST_NEC, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        CLUB_INFO.addField(new FieldDefinition("conservative_dispersion_offset_swc",CONSERVATIVE_DISPERSION_OFFSET_SWC, 131, 100.0, 0.0, "m",false, BaseType.SINT16));
        CLUB_INFO.addField(new FieldDefinition("conservative_dispersion_dist_swc",CONSERVATIVE_DISPERSION_DIST_SWC, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        CLUB_INFO.addField(new FieldDefinition("conservative_avg_position_offset",CONSERVATIVE_AVG_POSITION_OFFSET, 131, 100.0, 0.0, "m",false, BaseType.SINT16));
        CLUB_INFO.addField(new FieldDefinition("conservative_avg_position_dist",CONSERVATIVE_AVG_POSITION_DIST, 134, 100.0, 0.0, "m",false, BaseType.UINT32));
        // average_air_density is the only FLOAT32 field, in kg/m^3, and keeps a 1.0 argument.
        CLUB_INFO.addField(new FieldDefinition("average_air_density",AVERAGE_AIR_DENSITY, 136, 1.0, 0.0, "kg/m^3",false, BaseType.FLOAT32));
        // checksum uses BaseType.CHECKSUM; setChecksum stores any Short it is given, and nothing
        // in this class computes or checks the value.
        CLUB_INFO.addField(new FieldDefinition("checksum",CHECKSUM, 2, 1.0, 0.0, "",false, BaseType.CHECKSUM));
        // pad is a BYTE field exposed as Byte through getPad and setPad.
        CLUB_INFO.addField(new FieldDefinition("pad",PAD, 13, 1.0, 0.0, "",false, BaseType.BYTE));
    }

    /**
     * Creates a new ClubInfoMessage.
     */
    public ClubInfoMessage() {
        // Asks MessageRegistry for message 173, the same number CLUB_INFO is declared with.
        super(MessageRegistry.createMessage(173));
    }

    /**
     * Creates a new ClubInfoMessage from the given message.
     *
     * @param buffer Source message.
     */
    public ClubInfoMessage(Message2 buffer) {
        // Wraps a message obtained elsewhere; this class does not check here that its number is
        // 173.
        super(buffer);
    }

    /**
     * Get club_nickname
     */
    public String getClubNickname() {
        // All accessors read sub-field index 0 and pass MAIN_FIELD as the last argument; every field in
        // this message is single-valued.
        return getFieldStringValue(CLUB_NICKNAME,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get club_type
     */
    public ClubType getClubType() {
    // Enum getters first read the stored code as a Short, so a missing field can be told apart
    // from a real code.
    Short obj = getFieldShortValue(CLUB_TYPE,0, FieldDefinition.MAIN_FIELD);
    // An absent field returns null instead of passing null into ClubType.fromCode.
    if(obj == null)
        return null;
    return ClubType.fromCode(obj);
    }

    /**
     * Get conservative_avg_position_dist
     */
    public Float getConservativeAvgPositionDist() {
        // Read as Float although the field is a UINT32, matching the Float setter.
        return getFieldFloatValue(CONSERVATIVE_AVG_POSITION_DIST,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get conservative_avg_position_offset
     */
    public Float getConservativeAvgPositionOffset() {
        return getFieldFloatValue(CONSERVATIVE_AVG_POSITION_OFFSET,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get conservative_dispersion_dist_nec
     */
    public Float getConservativeDispersionDistNec() {
        return getFieldFloatValue(CONSERVATIVE_DISPERSION_DIST_NEC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get conservative_dispersion_dist_swc
     */
    public Float getConservativeDispersionDistSwc() {
        return getFieldFloatValue(CONSERVATIVE_DISPERSION_DIST_SWC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get conservative_dispersion_offset_nec
     */
    public Float getConservativeDispersionOffsetNec() {
        return getFieldFloatValue(CONSERVATIVE_DISPERSION_OFFSET_NEC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get conservative_dispersion_offset_swc
     */
    public Float getConservativeDispersionOffsetSwc() {
        return getFieldFloatValue(CONSERVATIVE_DISPERSION_OFFSET_SWC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fairway_hit_pct
     */
    public Short getFairwayHitPct() {
        // Percentages come back as Short and may be null; the enum getters guard the same call
        // against null.
        return getFieldShortValue(FAIRWAY_HIT_PCT,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fairway_miss_left_pct
     */
    public Short getFairwayMissLeftPct() {
        return getFieldShortValue(FAIRWAY_MISS_LEFT_PCT,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get fairway_miss_right_pct
     */
    public Short getFairwayMissRightPct() {
        return getFieldShortValue(FAIRWAY_MISS_RIGHT_PCT,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get green_hit_pct
     */
    public Short getGreenHitPct() {
        return getFieldShortValue(GREEN_HIT_PCT,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get green_miss_left_pct
     */
    public Short getGreenMissLeftPct() {
        return getFieldShortValue(GREEN_MISS_LEFT_PCT,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get green_miss_long_pct
     */
    public Short getGreenMissLongPct() {
        return getFieldShortValue(GREEN_MISS_LONG_PCT,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get green_miss_right_pct
     */
    public Short getGreenMissRightPct() {
        return getFieldShortValue(GREEN_MISS_RIGHT_PCT,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get green_miss_short_pct
     */
    public Short getGreenMissShortPct() {
        return getFieldShortValue(GREEN_MISS_SHORT_PCT,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get length_offset
     */
    public Float getLengthOffset() {
        // length_offset is the only signed field outside the three groups; its getter returns
        // Float like the distance getters.
        return getFieldFloatValue(LENGTH_OFFSET,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get moderate_avg_position_dist
     */
    public Float getModerateAvgPositionDist() {
        return getFieldFloatValue(MODERATE_AVG_POSITION_DIST,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get moderate_avg_position_offset
     */
    public Float getModerateAvgPositionOffset() {
        return getFieldFloatValue(MODERATE_AVG_POSITION_OFFSET,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get moderate_dispersion_dist_nec
     */
    public Float getModerateDispersionDistNec() {
        return getFieldFloatValue(MODERATE_DISPERSION_DIST_NEC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get moderate_dispersion_dist_swc
     */
    public Float getModerateDispersionDistSwc() {
        return getFieldFloatValue(MODERATE_DISPERSION_DIST_SWC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get moderate_dispersion_offset_nec
     */
    public Float getModerateDispersionOffsetNec() {
        return getFieldFloatValue(MODERATE_DISPERSION_OFFSET_NEC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get moderate_dispersion_offset_swc
     */
    public Float getModerateDispersionOffsetSwc() {
        return getFieldFloatValue(MODERATE_DISPERSION_OFFSET_SWC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad
     */
    public Byte getPad() {
        // Pad uses the same accessor pattern as the data fields and comes back as a Byte.
        return getFieldByteValue(PAD,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get shaft_flex
     */
    public ShaftFlex getShaftFlex() {
    // Same null guard as getClubType, mapped through ShaftFlex.fromValue.
    Short obj = getFieldShortValue(SHAFT_FLEX,0, FieldDefinition.MAIN_FIELD);
    if(obj == null)
        return null;
    return ShaftFlex.fromValue(obj);
    }

    /**
     * Set timestamp
     *
     * @param timestamp_ Message creation time
     */
    public void setTimestamp(GarminTime2 timestamp_) {
        // Stores only the seconds from GarminTime2; a null argument throws NullPointerException
        // before anything is written, and getTimestamp rebuilds a GarminTime2 from those seconds.
        setFieldValue(TIMESTAMP,0,timestamp_.getSeconds(),FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set club_id_lower
     */
    public void setClubIdLower(Long club_id_lower) {
        // Long covers the full UINT32 range up to 4,294,967,295, which a Java int cannot hold.
        setFieldValue(CLUB_ID_LOWER,0,club_id_lower,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set club_id_upper
     */
    public void setClubIdUpper(Long club_id_upper) {
        setFieldValue(CLUB_ID_UPPER,0,club_id_upper,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set fairway_miss_left_pct
     */
    public void setFairwayMissLeftPct(Short fairway_miss_left_pct) {
        // Percentage setters take Short; this class does not decide how values above 255 fit the
        // UINT8 field, which is left to setFieldValue.
        setFieldValue(FAIRWAY_MISS_LEFT_PCT,0,fairway_miss_left_pct,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set fairway_miss_right_pct
     */
    public void setFairwayMissRightPct(Short fairway_miss_right_pct) {
        setFieldValue(FAIRWAY_MISS_RIGHT_PCT,0,fairway_miss_right_pct,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set green_hit_pct
     */
    public void setGreenHitPct(Short green_hit_pct) {
        setFieldValue(GREEN_HIT_PCT,0,green_hit_pct,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set green_miss_left_pct
     */
    public void setGreenMissLeftPct(Short green_miss_left_pct) {
        setFieldValue(GREEN_MISS_LEFT_PCT,0,green_miss_left_pct,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get timestamp
     */
    public GarminTime2 getTimestamp() {
    // The raw seconds value is converted back to a GarminTime2.
    Long timestamp = getFieldLongValue(TIMESTAMP,0, FieldDefinition.MAIN_FIELD);
        // A missing timestamp reaches timestampToDateTime as null; what that yields is decided in
        // the inherited method.
        return timestampToDateTime(timestamp);
    }

    /**
     * Set club_advice_distance
     */
    public void setClubAdviceDistance(Float club_advice_distance) {
        // Float input for a UINT32 field registered with a 100.0 argument; setFieldValue and the
        // field's definition decide how it maps onto the stored integer.
        setFieldValue(CLUB_ADVICE_DISTANCE,0,club_advice_distance,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set club_average_distance
     */
    public void setClubAverageDistance(Float club_average_distance) {
        setFieldValue(CLUB_AVERAGE_DISTANCE,0,club_average_distance,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set club_lie
     */
    public void setClubLie(Float club_lie) {
        setFieldValue(CLUB_LIE,0,club_lie,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set club_loft
     */
    public void setClubLoft(Float club_loft) {
        setFieldValue(CLUB_LOFT,0,club_loft,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set club_nickname
     */
    public void setClubNickname(String club_nickname) {
        // Passes the String straight to setFieldValue; no length limit is applied in this class.
        setFieldValue(CLUB_NICKNAME,0,club_nickname,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get aggressive_dispersion_dist_nec
     */
    public Float getAggressiveDispersionDistNec() {
        return getFieldFloatValue(AGGRESSIVE_DISPERSION_DIST_NEC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get aggressive_dispersion_dist_swc
     */
    public Float getAggressiveDispersionDistSwc() {
        return getFieldFloatValue(AGGRESSIVE_DISPERSION_DIST_SWC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get aggressive_dispersion_offset_nec
     */
    public Float getAggressiveDispersionOffsetNec() {
        return getFieldFloatValue(AGGRESSIVE_DISPERSION_OFFSET_NEC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get aggressive_dispersion_offset_swc
     */
    public Float getAggressiveDispersionOffsetSwc() {
        return getFieldFloatValue(AGGRESSIVE_DISPERSION_OFFSET_SWC,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set conservative_dispersion_offset_nec
     */
    public void setConservativeDispersionOffsetNec(Float conservative_dispersion_offset_nec) {
        setFieldValue(CONSERVATIVE_DISPERSION_OFFSET_NEC,0,conservative_dispersion_offset_nec,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set conservative_dispersion_offset_swc
     */
    public void setConservativeDispersionOffsetSwc(Float conservative_dispersion_offset_swc) {
        setFieldValue(CONSERVATIVE_DISPERSION_OFFSET_SWC,0,conservative_dispersion_offset_swc,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set length_offset
     */
    public void setLengthOffset(Float length_offset) {
        setFieldValue(LENGTH_OFFSET,0,length_offset,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get club_average_distance
     */
    public Float getClubAverageDistance() {
        return getFieldFloatValue(CLUB_AVERAGE_DISTANCE,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get club_deleted_state
     */
    public DisplayMode getClubDeletedState() {
    // Same null guard as the other enum getters, mapped through DisplayMode.fromValue.
    Short obj = getFieldShortValue(CLUB_DELETED_STATE,0, FieldDefinition.MAIN_FIELD);
    if(obj == null)
        return null;
    return DisplayMode.fromValue(obj);
    }

    /**
     * Get club_id_lower
     */
    public Long getClubIdLower() {
        // Returns the lower half of the club id alone; getClubIdUpper supplies the other stored
        // UINT32 part.
        return getFieldLongValue(CLUB_ID_LOWER,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get club_id_upper
     */
    public Long getClubIdUpper() {
        return getFieldLongValue(CLUB_ID_UPPER,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get club_lie
     */
    public Float getClubLie() {
        return getFieldFloatValue(CLUB_LIE,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get club_loft
     */
    public Float getClubLoft() {
        return getFieldFloatValue(CLUB_LOFT,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get club_maximum_distance
     */
    public Float getClubMaximumDistance() {
        return getFieldFloatValue(CLUB_MAXIMUM_DISTANCE,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set club_type
     */
    public void setClubType(ClubType club_type) {
        // Writes the enum's code boxed as a Short; passing null throws NullPointerException at
        // club_type.code.
        setFieldValue(CLUB_TYPE,0,Short.valueOf(club_type.code),FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set aggressive_avg_position_offset
     */
    public void setAggressiveAvgPositionOffset(Float aggressive_avg_position_offset) {
        setFieldValue(AGGRESSIVE_AVG_POSITION_OFFSET,0,aggressive_avg_position_offset,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set fairway_hit_pct
     */
    public void setFairwayHitPct(Short fairway_hit_pct) {
        setFieldValue(FAIRWAY_HIT_PCT,0,fairway_hit_pct,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set aggressive_dispersion_dist_swc
     */
    public void setAggressiveDispersionDistSwc(Float aggressive_dispersion_dist_swc) {
        setFieldValue(AGGRESSIVE_DISPERSION_DIST_SWC,0,aggressive_dispersion_dist_swc,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set aggressive_dispersion_offset_nec
     */
    public void setAggressiveDispersionOffsetNec(Float aggressive_dispersion_offset_nec) {
        setFieldValue(AGGRESSIVE_DISPERSION_OFFSET_NEC,0,aggressive_dispersion_offset_nec,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set aggressive_dispersion_offset_swc
     */
    public void setAggressiveDispersionOffsetSwc(Float aggressive_dispersion_offset_swc) {
        setFieldValue(AGGRESSIVE_DISPERSION_OFFSET_SWC,0,aggressive_dispersion_offset_swc,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set average_air_density
     */
    public void setAverageAirDensity(Float average_air_density) {
        // Takes a Float for the FLOAT32 field, the only Float setter whose field is declared as
        // floating point.
        setFieldValue(AVERAGE_AIR_DENSITY,0,average_air_density,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set green_miss_long_pct
     */
    public void setGreenMissLongPct(Short green_miss_long_pct) {
        setFieldValue(GREEN_MISS_LONG_PCT,0,green_miss_long_pct,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set green_miss_right_pct
     */
    public void setGreenMissRightPct(Short green_miss_right_pct) {
        setFieldValue(GREEN_MISS_RIGHT_PCT,0,green_miss_right_pct,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set green_miss_short_pct
     */
    public void setGreenMissShortPct(Short green_miss_short_pct) {
        setFieldValue(GREEN_MISS_SHORT_PCT,0,green_miss_short_pct,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get aggressive_avg_position_dist
     */
    public Float getAggressiveAvgPositionDist() {
        return getFieldFloatValue(AGGRESSIVE_AVG_POSITION_DIST,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set club_maximum_distance
     */
    public void setClubMaximumDistance(Float club_maximum_distance) {
        // club_maximum_distance is number 19, the last field before the aggressive group begins at
        // 20.
        setFieldValue(CLUB_MAXIMUM_DISTANCE,0,club_maximum_distance,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set conservative_avg_position_dist
     */
    public void setConservativeAvgPositionDist(Float conservative_avg_position_dist) {
        setFieldValue(CONSERVATIVE_AVG_POSITION_DIST,0,conservative_avg_position_dist,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set conservative_avg_position_offset
     */
    public void setConservativeAvgPositionOffset(Float conservative_avg_position_offset) {
        setFieldValue(CONSERVATIVE_AVG_POSITION_OFFSET,0,conservative_avg_position_offset,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set conservative_dispersion_dist_nec
     */
    public void setConservativeDispersionDistNec(Float conservative_dispersion_dist_nec) {
        setFieldValue(CONSERVATIVE_DISPERSION_DIST_NEC,0,conservative_dispersion_dist_nec,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set conservative_dispersion_dist_swc
     */
    public void setConservativeDispersionDistSwc(Float conservative_dispersion_dist_swc) {
        setFieldValue(CONSERVATIVE_DISPERSION_DIST_SWC,0,conservative_dispersion_dist_swc,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get average_air_density
     */
    public Float getAverageAirDensity() {
        return getFieldFloatValue(AVERAGE_AIR_DENSITY,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get checksum
     */
    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get club_advice_distance
     */
    public Float getClubAdviceDistance() {
        return getFieldFloatValue(CLUB_ADVICE_DISTANCE,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set moderate_avg_position_dist
     */
    public void setModerateAvgPositionDist(Float moderate_avg_position_dist) {
        setFieldValue(MODERATE_AVG_POSITION_DIST,0,moderate_avg_position_dist,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set moderate_dispersion_dist_nec
     */
    public void setModerateDispersionDistNec(Float moderate_dispersion_dist_nec) {
        setFieldValue(MODERATE_DISPERSION_DIST_NEC,0,moderate_dispersion_dist_nec,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set moderate_dispersion_dist_swc
     */
    public void setModerateDispersionDistSwc(Float moderate_dispersion_dist_swc) {
        setFieldValue(MODERATE_DISPERSION_DIST_SWC,0,moderate_dispersion_dist_swc,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set moderate_dispersion_offset_nec
     */
    public void setModerateDispersionOffsetNec(Float moderate_dispersion_offset_nec) {
        setFieldValue(MODERATE_DISPERSION_OFFSET_NEC,0,moderate_dispersion_offset_nec,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set moderate_dispersion_offset_swc
     */
    public void setModerateDispersionOffsetSwc(Float moderate_dispersion_offset_swc) {
        setFieldValue(MODERATE_DISPERSION_OFFSET_SWC,0,moderate_dispersion_offset_swc,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set shaft_flex
     */
    public void setShaftFlex(ShaftFlex shaft_flex) {
        // Writes ShaftFlex.value boxed as a Short; a null argument throws NullPointerException.
        setFieldValue(SHAFT_FLEX,0,Short.valueOf(shaft_flex.value),FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM,0,checksum,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set aggressive_dispersion_dist_nec
     */
    public void setAggressiveDispersionDistNec(Float aggressive_dispersion_dist_nec) {
        setFieldValue(AGGRESSIVE_DISPERSION_DIST_NEC,0,aggressive_dispersion_dist_nec,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get aggressive_avg_position_offset
     */
    public Float getAggressiveAvgPositionOffset() {
        return getFieldFloatValue(AGGRESSIVE_AVG_POSITION_OFFSET,0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set club_deleted_state
     */
    public void setClubDeletedState(DisplayMode club_deleted_state) {
        // Writes DisplayMode.value as a Short into the BOOL field; a null argument throws
        // NullPointerException.
        setFieldValue(CLUB_DELETED_STATE,0,Short.valueOf(club_deleted_state.value),FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set aggressive_avg_position_dist
     */
    public void setAggressiveAvgPositionDist(Float aggressive_avg_position_dist) {
        setFieldValue(AGGRESSIVE_AVG_POSITION_DIST,0,aggressive_avg_position_dist,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad
     */
    public void setPad(Byte pad_) {
        // Stores the Byte as given, null included, by passing it straight to setFieldValue.
        setFieldValue(PAD,0,pad_,FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set moderate_avg_position_offset
     */
    public void setModerateAvgPositionOffset(Float moderate_avg_position_offset) {
        setFieldValue(MODERATE_AVG_POSITION_OFFSET,0,moderate_avg_position_offset,FieldDefinition.MAIN_FIELD);
    }
}
