/*
 * Typed view over shot info message 194, whose fields are defined once in a static template and
 * read or written by field number through the Message2 base. Each accessor uses a Java type wide
 * enough for its field's base type. Enum-valued fields are stored as short codes: setters write
 * the enum's code or value field, and getters map the short back through fromCode or fromValue,
 * returning null when the stored short is null. Timestamp is kept as seconds and converted by
 * timestampToDateTime.
 */
package com.garmin.health;

public class ShotInfoMessage extends Message2 {
	/**
	 * Constants are field numbers and must match the second argument of the corresponding
	 * FieldDefinition; they are declared out of numeric order, 18 to 25 first, which has no effect
	 * since they are plain ints.
	 */
	public static final int VC_DISPERSION_NWC_LONG = 18;
	public static final int VC_DISPERSION_NEC_LAT = 19;
	public static final int VC_DISPERSION_NEC_LONG = 20;
	public static final int VC_DISPERSION_SEC_LAT = 21;
	public static final int VC_DISPERSION_SEC_LONG = 22;
	public static final int VC_DISPERSION_SWC_LAT = 23;
	public static final int VC_DISPERSION_SWC_LONG = 24;
	public static final int VC_SHOT_TYPE = 25;
	public static final int CHECKSUM = 252;
	public static final int PAD = 251;
	public static final int TIMESTAMP = 253;
	public static final int PLAYER_INDEX = 0;
	public static final int HOLE_NUMBER = 1;
	public static final int START_LOCATION_LAT = 2;
	public static final int START_LOCATION_LONG = 3;
	public static final int STOP_LOCATION_LAT = 4;
	public static final int STOP_LOCATION_LONG = 5;
	public static final int CLUB_ID_UPPER = 6;
	public static final int CLUB_ID_LOWER = 7;
	public static final int CONFIDENCE_LEVEL = 8;
	public static final int AUTO_SHOT_TYPE = 9;
	public static final int CLUB_SENSOR = 10;
	public static final int HEART_RATE = 11;
	public static final int SWING_TEMPO = 12;
	public static final int START_ELEVATION = 13;
	public static final int VC_RECOMMENDED_CLUB_ID_UPPER = 14;
	public static final int VC_RECOMMENDED_CLUB_ID_LOWER = 15;
	public static final int VC_AVG_STROKES = 16;
	public static final int VC_DISPERSION_NWC_LAT = 17;
	/**
	 * Template named "shot_info" with number 194, the same number the default constructor requests
	 * from MessageRegistry.
	 */
	protected static final Message2 SHOT_INFO_MESG = new Message2("shot_info", 194);

	static {
		SHOT_INFO_MESG.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s",
                false, BaseType.DATE_TIME));
		SHOT_INFO_MESG.addField(new FieldDefinition("player_index", 0, 2, 1.0D, 0.0D, "",
                false, BaseType.UINT8));
		SHOT_INFO_MESG.addField(new FieldDefinition("hole_number", 1, 2, 1.0D, 0.0D, "",
                false, BaseType.UINT8));
		// Positions are stored as SINT32 in semicircles and exposed as Integer; this class does no
		// conversion to degrees.
		SHOT_INFO_MESG.addField(new FieldDefinition("start_location_lat", 2, 133, 1.0D, 0.0D,
                "semicircles", false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("start_location_long", 3, 133, 1.0D, 0.0D,
                "semicircles", false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("stop_location_lat", 4, 133, 1.0D, 0.0D,
                "semicircles", false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("stop_location_long", 5, 133, 1.0D, 0.0D,
                "semicircles", false, BaseType.SINT32));
		// Both club id halves are UINT32, so their accessors use Long: values up to 4294967295
		// overflow a Java int.
		SHOT_INFO_MESG.addField(new FieldDefinition("club_id_upper", 6, 134, 1.0D, 0.0D, "",
                false, BaseType.UINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("club_id_lower", 7, 134, 1.0D, 0.0D, "",
                false, BaseType.UINT32));
		// confidence_level, auto_shot_type and club_sensor hold enum codes; their getters map them
		// back through GolfShotConfidenceLevel, BallStatus and ToggleState.
		SHOT_INFO_MESG.addField(new FieldDefinition("confidence_level", 8, 0, 1.0D, 0.0D, "",
                false, BaseType.GOLF_SHOT_CONFIDENCE_LEVEL));
		SHOT_INFO_MESG.addField(new FieldDefinition("auto_shot_type", 9, 0, 1.0D, 0.0D, "",
                false, BaseType.GOLF_AUTO_SHOT_TYPE));
		SHOT_INFO_MESG.addField(new FieldDefinition("club_sensor", 10, 0, 1.0D, 0.0D, "",
                false, BaseType.BOOL));
		// heart_rate is UINT8 and uses Short, like player_index and hole_number.
		SHOT_INFO_MESG.addField(new FieldDefinition("heart_rate", 11, 2, 1.0D, 0.0D, "bpm",
                false, BaseType.UINT8));
		// swing_tempo carries 100.0 in the fourth argument where most fields carry 1.0, and its
		// accessors use Float, as do vc_avg_strokes (also 100.0) and start_elevation.
		SHOT_INFO_MESG.addField(new FieldDefinition("swing_tempo", 12, 132, 100.0D, 0.0D, "",
                false, BaseType.UINT16));
		// start_elevation is the only field with a non-zero fifth argument, 500.0, beside 5.0 in
		// the fourth.
		SHOT_INFO_MESG.addField(new FieldDefinition("start_elevation", 13, 134, 5.0D, 500.0D, "m",
                false, BaseType.UINT32));
		// The recommended club id halves mirror club_id_upper and club_id_lower: UINT32 read as
		// Long.
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_recommended_club_id_upper", 14, 134, 1.0D, 0.0D, "",
                false, BaseType.UINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_recommended_club_id_lower", 15, 134, 1.0D, 0.0D, "",
                false, BaseType.UINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_avg_strokes", 16, 132, 100.0D, 0.0D, "",
                false, BaseType.UINT16));
		// The eight dispersion fields form lat/long pairs for each of nwc, nec, sec and swc, all
		// SINT32 semicircles exposed as Integer.
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_dispersion_nwc_lat", 17, 133, 1.0D, 0.0D, "semicircles",
                false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_dispersion_nwc_long", 18, 133, 1.0D, 0.0D, "semicircles",
                false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_dispersion_nec_lat", 19, 133, 1.0D, 0.0D, "semicircles",
                false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_dispersion_nec_long", 20, 133, 1.0D, 0.0D, "semicircles",
                false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_dispersion_sec_lat", 21, 133, 1.0D, 0.0D, "semicircles",
                false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_dispersion_sec_long", 22, 133, 1.0D, 0.0D, "semicircles",
                false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_dispersion_swc_lat", 23, 133, 1.0D, 0.0D, "semicircles",
                false, BaseType.SINT32));
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_dispersion_swc_long", 24, 133, 1.0D, 0.0D, "semicircles",
                false, BaseType.SINT32));
		// vc_shot_type is set from GolfShotType.value and read back through
		// GolfShotType.fromValue.
		SHOT_INFO_MESG.addField(new FieldDefinition("vc_shot_type", 25, 0, 1.0D, 0.0D, "",
                false, BaseType.GOLF_SHOT_TYPE));
		// Checksum and pad close the template with field numbers 252 and 251.
		SHOT_INFO_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "",
                false, BaseType.CHECKSUM));
		SHOT_INFO_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "",
                false, BaseType.BYTE));
	}

	public ShotInfoMessage() {
        // Requests message 194 from the registry; the wrap constructor below skips the registry
        // and takes an existing Message2.
        super(MessageRegistry.createMessage(194));
    }

	/**
	 * Float getter because vc_avg_strokes has 100.0 in the fourth FieldDefinition argument;
	 * setVcAvgStrokes takes Float too.
	 */
	public Float getVcAvgStrokes() { return getFieldFloatValue(VC_AVG_STROKES, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getVcDispersionNecLat() { return getFieldIntegerValue(VC_DISPERSION_NEC_LAT, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getVcDispersionNecLong() { return getFieldIntegerValue(VC_DISPERSION_NEC_LONG, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getVcDispersionNwcLat() { return getFieldIntegerValue(VC_DISPERSION_NWC_LAT, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getVcDispersionNwcLong() { return getFieldIntegerValue(VC_DISPERSION_NWC_LONG, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getVcDispersionSecLat() { return getFieldIntegerValue(VC_DISPERSION_SEC_LAT, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getVcDispersionSecLong() { return getFieldIntegerValue(VC_DISPERSION_SEC_LONG, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getVcDispersionSwcLat() { return getFieldIntegerValue(VC_DISPERSION_SWC_LAT, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getVcDispersionSwcLong() { return getFieldIntegerValue(VC_DISPERSION_SWC_LONG, 0, FieldDefinition.MAIN_FIELD); }
	/**
	 * Long getters for the UINT32 recommended club id halves.
	 */
	public Long getVcRecommendedClubIdLower() { return getFieldLongValue(VC_RECOMMENDED_CLUB_ID_LOWER, 0, FieldDefinition.MAIN_FIELD); }
	public Long getVcRecommendedClubIdUpper() { return getFieldLongValue(VC_RECOMMENDED_CLUB_ID_UPPER, 0, FieldDefinition.MAIN_FIELD); }
	/**
	 * A null raw short gives null; otherwise GolfShotType.fromValue maps it, as ToggleState does
	 * for club_sensor, whereas BallStatus and GolfShotConfidenceLevel use fromCode.
	 */
	public GolfShotType getVcShotType() { Short _temp = getFieldShortValue(VC_SHOT_TYPE, 0, FieldDefinition.MAIN_FIELD); if(_temp == null) return null; return GolfShotType.fromValue(_temp); }
	/**
	 * Stores value.getSeconds(); a null value fails before any write.
	 */
	public void setTimestamp(GarminTime2 value) { setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD); }
	public void setStartLocationLong(Integer value) { setFieldValue(START_LOCATION_LONG, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setStopLocationLat(Integer value) { setFieldValue(STOP_LOCATION_LAT, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * hole_number and player_index are UINT8 fields handled as Short, wide enough for 0 to 255.
	 */
	public void setHoleNumber(Short value) { setFieldValue(HOLE_NUMBER, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setPlayerIndex(Short value) { setFieldValue(PLAYER_INDEX, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setVcDispersionNecLong(Integer value) { setFieldValue(VC_DISPERSION_NEC_LONG, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setVcDispersionNwcLat(Integer value) { setFieldValue(VC_DISPERSION_NWC_LAT, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Reads the stored seconds as a long and converts them through timestampToDateTime.
	 */
	public GarminTime2 getTimestamp() { return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD)); }
	public void setVcDispersionNwcLong(Integer value) { setFieldValue(VC_DISPERSION_NWC_LONG, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setVcDispersionSecLat(Integer value) { setFieldValue(VC_DISPERSION_SEC_LAT, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setVcDispersionSecLong(Integer value) { setFieldValue(VC_DISPERSION_SEC_LONG, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * auto_shot_type is read as a short and mapped through BallStatus.fromCode; a null short
	 * returns null.
	 */
	public BallStatus getAutoShotType() { Short _temp = getFieldShortValue(AUTO_SHOT_TYPE, 0, FieldDefinition.MAIN_FIELD); if(_temp == null) return null; return BallStatus.fromCode(_temp); }
	public void setVcDispersionSwcLong(Integer value) { setFieldValue(VC_DISPERSION_SWC_LONG, 0, value, FieldDefinition.MAIN_FIELD); }
	public Long getClubIdLower() { return getFieldLongValue(CLUB_ID_LOWER, 0, FieldDefinition.MAIN_FIELD); }
	public Long getClubIdUpper() { return getFieldLongValue(CLUB_ID_UPPER, 0, FieldDefinition.MAIN_FIELD); }
	/**
	 * club_sensor is a BOOL field surfaced as ToggleState via fromValue; setClubSensor writes
	 * ToggleState.value back.
	 */
	public ToggleState getClubSensor() { Short _temp = getFieldShortValue(CLUB_SENSOR, 0, FieldDefinition.MAIN_FIELD); if(_temp == null) return null; return ToggleState.fromValue(_temp); }
	public GolfShotConfidenceLevel getConfidenceLevel() { Short _temp = getFieldShortValue(CONFIDENCE_LEVEL, 0, FieldDefinition.MAIN_FIELD); if(_temp == null) return null; return GolfShotConfidenceLevel.fromCode(_temp); }
	public Short getHeartRate() { return getFieldShortValue(HEART_RATE, 0, FieldDefinition.MAIN_FIELD); }
	public Short getHoleNumber() { return getFieldShortValue(HOLE_NUMBER, 0, FieldDefinition.MAIN_FIELD); }
	public Byte getPad() { return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD); }
	public Short getPlayerIndex() { return getFieldShortValue(PLAYER_INDEX, 0, FieldDefinition.MAIN_FIELD); }
	/**
	 * Float getters cover start_elevation and swing_tempo, whose FieldDefinitions have fourth or
	 * fifth arguments other than 1.0 and 0.0.
	 */
	public Float getStartElevation() { return getFieldFloatValue(START_ELEVATION, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getStartLocationLat() { return getFieldIntegerValue(START_LOCATION_LAT, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getStartLocationLong() { return getFieldIntegerValue(START_LOCATION_LONG, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getStopLocationLat() { return getFieldIntegerValue(STOP_LOCATION_LAT, 0, FieldDefinition.MAIN_FIELD); }
	public Integer getStopLocationLong() { return getFieldIntegerValue(STOP_LOCATION_LONG, 0, FieldDefinition.MAIN_FIELD); }
	public Float getSwingTempo() { return getFieldFloatValue(SWING_TEMPO, 0, FieldDefinition.MAIN_FIELD); }

	/**
	 * Builds the view from an existing Message2 through the base constructor.
	 */
	public ShotInfoMessage(Message2 source) {
        super(source);
    }

	public void setStartLocationLat(Integer value) { setFieldValue(START_LOCATION_LAT, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Club id halves are set independently; nothing here keeps upper and lower in step.
	 */
	public void setClubIdLower(Long value) { setFieldValue(CLUB_ID_LOWER, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setClubIdUpper(Long value) { setFieldValue(CLUB_ID_UPPER, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setStopLocationLong(Integer value) { setFieldValue(STOP_LOCATION_LONG, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setVcRecommendedClubIdUpper(Long value) { setFieldValue(VC_RECOMMENDED_CLUB_ID_UPPER, 0, value, FieldDefinition.MAIN_FIELD); }
	public Short getChecksum() { return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD); }
	/**
	 * Enum setters read the constant's code or value field, so a null argument fails at that field
	 * access before setFieldValue runs.
	 */
	public void setConfidenceLevel(GolfShotConfidenceLevel value) { setFieldValue(CONFIDENCE_LEVEL, 0, value.code, FieldDefinition.MAIN_FIELD); }
	/**
	 * Takes Float to match getSwingTempo.
	 */
	public void setSwingTempo(Float value) { setFieldValue(SWING_TEMPO, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setHeartRate(Short value) { setFieldValue(HEART_RATE, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setVcRecommendedClubIdLower(Long value) { setFieldValue(VC_RECOMMENDED_CLUB_ID_LOWER, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setVcDispersionNecLat(Integer value) { setFieldValue(VC_DISPERSION_NEC_LAT, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Writes BallStatus.code, the counterpart of the fromCode lookup in getAutoShotType.
	 */
	public void setAutoShotType(BallStatus value) { setFieldValue(AUTO_SHOT_TYPE, 0, value.code, FieldDefinition.MAIN_FIELD); }
	public void setChecksum(Short value) { setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setVcAvgStrokes(Float value) { setFieldValue(VC_AVG_STROKES, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * ToggleState is written through its value field, matching ToggleState.fromValue in
	 * getClubSensor.
	 */
	public void setClubSensor(ToggleState value) { setFieldValue(CLUB_SENSOR, 0, value.value, FieldDefinition.MAIN_FIELD); }
	public void setStartElevation(Float value) { setFieldValue(START_ELEVATION, 0, value, FieldDefinition.MAIN_FIELD); }
	public void setVcDispersionSwcLat(Integer value) { setFieldValue(VC_DISPERSION_SWC_LAT, 0, value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Writes GolfShotType.value; getVcShotType reverses it with fromValue.
	 */
	public void setVcShotType(GolfShotType value) { setFieldValue(VC_SHOT_TYPE, 0, value.value, FieldDefinition.MAIN_FIELD); }
	/**
	 * Pad is set like any other field, as a Byte at field 251.
	 */
	public void setPad(Byte value) { setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD); }


}
