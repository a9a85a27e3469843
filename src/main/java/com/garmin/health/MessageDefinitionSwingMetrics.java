package com.garmin.health;

/**
 * Swing metrics message, global message number 171. Field numbers 6 and 12 through 19 are not
 * contiguous, so always use the FIELD_ constants and never an ordinal position.
 */
public class MessageDefinitionSwingMetrics extends Message2 {

	public static final int FIELD_SWING_SPEED = 0;
	public static final int FIELD_BACKSWING_TIME = 1;
	public static final int FIELD_DOWNSWING_TIME = 2;
	public static final int FIELD_SHAFT_LEAN_AT_ADDRESS = 3;
	public static final int FIELD_SHAFT_ANGLE_AT_ADDRESS = 4;
	public static final int FIELD_CLUB_PATH_AT_IMPACT = 5;
	public static final int FIELD_FACE_ANGLE_AT_IMPACT = 7;
	public static final int FIELD_ANGLE_OF_ATTACK_AT_IMPACT = 8;
	public static final int FIELD_CLUB_LOFT_AT_IMPACT = 9;
	public static final int FIELD_SHAFT_LEAN_AT_IMPACT = 10;
	public static final int FIELD_SHAFT_ANGLE_AT_IMPACT = 11;
	public static final int FIELD_FRONT_VECTOR_NORTH = 12;
	public static final int FIELD_FRONT_VECTOR_EAST = 13;
	public static final int FIELD_FRONT_VECTOR_GROUND = 14;
	public static final int FIELD_CLUB_ID_UPPER = 15;
	public static final int FIELD_CLUB_ID_LOWER = 16;
	public static final int FIELD_LOCAL_TIMESTAMP = 17;
	public static final int FIELD_FACE_TO_TARGET_AT_IMPACT = 18;
	public static final int FIELD_CLUB_LOFT_OFFSET_AT_IMPACT = 19;
	/**
	 * Default field number for field checksum
	 */
	public static final int FIELD_CHECKSUM = 252;
	/**
	 * Default field number for field pad
	 */
	public static final int FIELD_PAD = 251;
	/**
	 * Default field number for field timestamp
	 */
	public static final int FIELD_TIMESTAMP = 253;

	/**
	 * Shared definition for every swing_metrics instance. It is filled once by the static block
	 * below and must not be changed per message.
	 */
	protected static final Message2 SWING_METRICS_DEFINITION = new Message2("swing_metrics", 171);

	static {

		// Timestamp is registered first; the order of addField calls sets each field's position in
		// the definition's field list.
		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("timestamp", 253, 134, 1, 0, "s", false, BaseType.DATE_TIME));

		// Scale 1000: a stored 12345 reads as 12.345 m/s, and setSwingSpeed(12.345f) stores 12345.
		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("swing_speed", 0, 134, 1000, 0, "m/s", false, BaseType.UINT32));

		// Times use scale 1000 on a UINT16, so the largest value that can be stored is 65.535 s.
		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("backswing_time", 1, 132, 1000, 0, "s", false, BaseType.UINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("downswing_time", 2, 132, 1000, 0, "s", false, BaseType.UINT16));

		// Signed angles use scale 10: a stored -25 reads as -2.5 degrees.
		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("shaft_lean_at_address", 3, 131, 10, 0, "degrees", false, BaseType.SINT16));

		// Unsigned angle with scale 10: a stored 905 reads as 90.5 degrees, and negative values
		// cannot be stored.
		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("shaft_angle_at_address", 4, 132, 10, 0, "degrees", false, BaseType.UINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("club_path_at_impact", 5, 131, 10, 0, "degrees", false, BaseType.SINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("face_angle_at_impact", 7, 131, 10, 0, "degrees", false, BaseType.SINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("angle_of_attack_at_impact", 8, 131, 10, 0, "degrees", false, BaseType.SINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("club_loft_at_impact", 9, 132, 10, 0, "degrees", false, BaseType.UINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("shaft_lean_at_impact", 10, 131, 10, 0, "degrees", false, BaseType.SINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("shaft_angle_at_impact", 11, 132, 10, 0, "degrees", false, BaseType.UINT16));

		// The front vector components use scale 10000 on SINT16, so each covers roughly -3.2768 to
		// 3.2767 and has no unit.
		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("front_vector_north", 12, 131, 10000, 0, "", false, BaseType.SINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("front_vector_east", 13, 131, 10000, 0, "", false, BaseType.SINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("front_vector_ground", 14, 131, 10000, 0, "", false, BaseType.SINT16));

		// The club id is split across two UINT32 fields, upper and lower; read and write both
		// together.
		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("club_id_upper", 15, 134, 1, 0, "", false, BaseType.UINT32));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("club_id_lower", 16, 134, 1, 0, "", false, BaseType.UINT32));

		// Local timestamp is kept as raw seconds, while timestamp is converted through
		// timestampToDateTime.
		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("local_timestamp", 17, 134, 1, 0, "s", false, BaseType.LOCAL_DATE_TIME));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("face_to_target_at_impact", 18, 131, 10, 0, "degrees", false, BaseType.SINT16));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("club_loft_offset_at_impact", 19, 131, 10, 0, "degrees", false, BaseType.SINT16));

		// Checksum and pad use field numbers 252 and 251 rather than small numbers, so they do not
		// collide with the data fields.
		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));

		SWING_METRICS_DEFINITION.addField(new com.garmin.health.FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));

	}

	/**
	 * Create a blank message of type SwingMetrics.
	 */
	public MessageDefinitionSwingMetrics() {
		// Builds a blank message from the registry using the same message number as
		// SWING_METRICS_DEFINITION; the two numbers must stay equal.
		super(MessageRegistry.createMessage(171));
	}

	/**
	 * Create a message of type SwingMetrics from an existing message.
	 * @param other Message to copy data into the new message.
	 */
	public MessageDefinitionSwingMetrics(Message2 other) {
		// Wraps an existing message so that its fields can be read through the typed accessors
		// below.
		super(other);
	}

	/**
	 * Retrieves the AngleOfAttackAtImpact field
	 *
	 * @return AngleOfAttackAtImpact
	 */
	public Float getAngleOfAttackAtImpact() {
		// The second argument, 0, selects the first value of the field, and MAIN_FIELD is the subfield
		// selector used throughout this class. Returns a scaled Float, and may be null when the
		// field is absent.
		return getFieldFloatValue(FIELD_ANGLE_OF_ATTACK_AT_IMPACT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the BackswingTime field
	 *
	 * @return BackswingTime
	 */
	public Float getBackswingTime() {
		return getFieldFloatValue(FIELD_BACKSWING_TIME, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the ClubLoftAtImpact field
	 *
	 * @return ClubLoftAtImpact
	 */
	public Float getClubLoftAtImpact() {
		return getFieldFloatValue(FIELD_CLUB_LOFT_AT_IMPACT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the ClubLoftOffsetAtImpact field
	 *
	 * @return ClubLoftOffsetAtImpact
	 */
	public Float getClubLoftOffsetAtImpact() {
		return getFieldFloatValue(FIELD_CLUB_LOFT_OFFSET_AT_IMPACT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the ClubPathAtImpact field
	 *
	 * @return ClubPathAtImpact
	 */
	public Float getClubPathAtImpact() {
		return getFieldFloatValue(FIELD_CLUB_PATH_AT_IMPACT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the DownswingTime field
	 *
	 * @return DownswingTime
	 */
	public Float getDownswingTime() {
		return getFieldFloatValue(FIELD_DOWNSWING_TIME, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the FaceAngleAtImpact field
	 *
	 * @return FaceAngleAtImpact
	 */
	public Float getFaceAngleAtImpact() {
		return getFieldFloatValue(FIELD_FACE_ANGLE_AT_IMPACT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the FaceToTargetAtImpact field
	 *
	 * @return FaceToTargetAtImpact
	 */
	public Float getFaceToTargetAtImpact() {
		return getFieldFloatValue(FIELD_FACE_TO_TARGET_AT_IMPACT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the FrontVectorEast field
	 *
	 * @return FrontVectorEast
	 */
	public Float getFrontVectorEast() {
		return getFieldFloatValue(FIELD_FRONT_VECTOR_EAST, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the FrontVectorGround field
	 *
	 * @return FrontVectorGround
	 */
	public Float getFrontVectorGround() {
		return getFieldFloatValue(FIELD_FRONT_VECTOR_GROUND, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the FrontVectorNorth field
	 *
	 * @return FrontVectorNorth
	 */
	public Float getFrontVectorNorth() {
		return getFieldFloatValue(FIELD_FRONT_VECTOR_NORTH, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the LocalTimestamp field
	 *
	 * @return LocalTimestamp
	 */
	public Long getLocalTimestamp() {
		// Returns the raw seconds without conversion, unlike getTimestamp.
		return getFieldLongValue(FIELD_LOCAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the Pad field
	 *
	 * @return Pad
	 */
	public Byte getPad() {
		// The pad field carries no measurement.
		return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the ShaftAngleAtAddress field
	 *
	 * @return ShaftAngleAtAddress
	 */
	public Float getShaftAngleAtAddress() {
		return getFieldFloatValue(FIELD_SHAFT_ANGLE_AT_ADDRESS, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the ShaftAngleAtImpact field
	 *
	 * @return ShaftAngleAtImpact
	 */
	public Float getShaftAngleAtImpact() {
		return getFieldFloatValue(FIELD_SHAFT_ANGLE_AT_IMPACT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the ShaftLeanAtAddress field
	 *
	 * @return ShaftLeanAtAddress
	 */
	public Float getShaftLeanAtAddress() {
		return getFieldFloatValue(FIELD_SHAFT_LEAN_AT_ADDRESS, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the ShaftLeanAtImpact field
	 *
	 * @return ShaftLeanAtImpact
	 */
	public Float getShaftLeanAtImpact() {
		return getFieldFloatValue(FIELD_SHAFT_LEAN_AT_IMPACT, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Retrieves the SwingSpeed field
	 *
	 * @return SwingSpeed
	 */
	public Float getSwingSpeed() {
		return getFieldFloatValue(FIELD_SWING_SPEED, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set AngleOfAttackAtImpact field
	 *
	 * @param angleOfAttackAtImpact
	 */
	public void setAngleOfAttackAtImpact(Float angleOfAttackAtImpact) {
		// The value is given in degrees; the stored number is the value times 10.
		setFieldValue(FIELD_ANGLE_OF_ATTACK_AT_IMPACT, 0, angleOfAttackAtImpact, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set BackswingTime field
	 *
	 * @param backswingTime
	 */
	public void setBackswingTime(Float backswingTime) {
		// The value is given in seconds; the stored number is the value times 1000, so 0.75 stores
		// 750.
		setFieldValue(FIELD_BACKSWING_TIME, 0, backswingTime, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set ClubLoftAtImpact field
	 *
	 * @param clubLoftAtImpact
	 */
	public void setClubLoftAtImpact(Float clubLoftAtImpact) {
		setFieldValue(FIELD_CLUB_LOFT_AT_IMPACT, 0, clubLoftAtImpact, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set ClubLoftOffsetAtImpact field
	 *
	 * @param clubLoftOffsetAtImpact
	 */
	public void setClubLoftOffsetAtImpact(Float clubLoftOffsetAtImpact) {
		setFieldValue(FIELD_CLUB_LOFT_OFFSET_AT_IMPACT, 0, clubLoftOffsetAtImpact, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set ClubPathAtImpact field
	 *
	 * @param clubPathAtImpact
	 */
	public void setClubPathAtImpact(Float clubPathAtImpact) {
		setFieldValue(FIELD_CLUB_PATH_AT_IMPACT, 0, clubPathAtImpact, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set DownswingTime field
	 *
	 * @param downswingTime
	 */
	public void setDownswingTime(Float downswingTime) {
		setFieldValue(FIELD_DOWNSWING_TIME, 0, downswingTime, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set FaceAngleAtImpact field
	 *
	 * @param faceAngleAtImpact
	 */
	public void setFaceAngleAtImpact(Float faceAngleAtImpact) {
		setFieldValue(FIELD_FACE_ANGLE_AT_IMPACT, 0, faceAngleAtImpact, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set FaceToTargetAtImpact field
	 *
	 * @param faceToTargetAtImpact
	 */
	public void setFaceToTargetAtImpact(Float faceToTargetAtImpact) {
		setFieldValue(FIELD_FACE_TO_TARGET_AT_IMPACT, 0, faceToTargetAtImpact, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set FrontVectorEast field
	 *
	 * @param frontVectorEast
	 */
	public void setFrontVectorEast(Float frontVectorEast) {
		setFieldValue(FIELD_FRONT_VECTOR_EAST, 0, frontVectorEast, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set FrontVectorGround field
	 *
	 * @param frontVectorGround
	 */
	public void setFrontVectorGround(Float frontVectorGround) {
		setFieldValue(FIELD_FRONT_VECTOR_GROUND, 0, frontVectorGround, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set FrontVectorNorth field
	 *
	 * @param frontVectorNorth
	 */
	public void setFrontVectorNorth(Float frontVectorNorth) {
		setFieldValue(FIELD_FRONT_VECTOR_NORTH, 0, frontVectorNorth, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set LocalTimestamp field
	 *
	 * @param localTimestamp
	 */
	public void setLocalTimestamp(Long localTimestamp) {
		setFieldValue(FIELD_LOCAL_TIMESTAMP, 0, localTimestamp, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set Pad field
	 *
	 * @param pad
	 */
	public void setPad(Byte pad) {
		setFieldValue(FIELD_PAD, 0, pad, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set ShaftAngleAtAddress field
	 *
	 * @param shaftAngleAtAddress
	 */
	public void setShaftAngleAtAddress(Float shaftAngleAtAddress) {
		setFieldValue(FIELD_SHAFT_ANGLE_AT_ADDRESS, 0, shaftAngleAtAddress, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set ShaftAngleAtImpact field
	 *
	 * @param shaftAngleAtImpact
	 */
	public void setShaftAngleAtImpact(Float shaftAngleAtImpact) {
		setFieldValue(FIELD_SHAFT_ANGLE_AT_IMPACT, 0, shaftAngleAtImpact, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set ShaftLeanAtAddress field
	 *
	 * @param shaftLeanAtAddress
	 */
	public void setShaftLeanAtAddress(Float shaftLeanAtAddress) {
		setFieldValue(FIELD_SHAFT_LEAN_AT_ADDRESS, 0, shaftLeanAtAddress, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set ShaftLeanAtImpact field
	 *
	 * @param shaftLeanAtImpact
	 */
	public void setShaftLeanAtImpact(Float shaftLeanAtImpact) {
		setFieldValue(FIELD_SHAFT_LEAN_AT_IMPACT, 0, shaftLeanAtImpact, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set SwingSpeed field
	 *
	 * @param swingSpeed
	 */
	public void setSwingSpeed(Float swingSpeed) {
		// The value is given in m/s and stored times 1000.
		setFieldValue(FIELD_SWING_SPEED, 0, swingSpeed, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get the checksum from the raw field
	 *
	 * @return The checksum read from the raw message.
	 */
	public Short getChecksum() {
		return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the checksum field in the raw message
	 *
	 * @param checksum The checksum value to set
	 */
	public void setChecksum(Short checksum) {
		setFieldValue(FIELD_CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get the timestamp from the raw field
	 *
	 * @return The timestamp read from the raw message.
	 */
	public GarminTime2 getTimestamp() {
		// The stored value is raw seconds and is converted to a GarminTime2 here.
		return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
	}

	/**
	 * Set the timestamp field in the raw message
	 *
	 * @param timestamp The timestamp value to set
	 */
	public void setTimestamp(GarminTime2 timestamp) {
		// A null timestamp throws NullPointerException here, unlike the other setters, which
		// accept a boxed value directly.
		setFieldValue(FIELD_TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get the ClubIdUpper from the raw field
	 *
	 * @return The ClubIdUpper read from the raw message.
	 */
	public Long getClubIdUpper() {
		return getFieldLongValue(FIELD_CLUB_ID_UPPER, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the ClubIdUpper field in the raw message
	 *
	 * @param clubIdUpper The ClubIdUpper value to set
	 */
	public void setClubIdUpper(Long clubIdUpper) {
		// Sets only the upper half of the club id; set the lower half with setClubIdLower.
		setFieldValue(FIELD_CLUB_ID_UPPER, 0, clubIdUpper, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Get the ClubIdLower from the raw field
	 *
	 * @return The ClubIdLower read from the raw message.
	 */
	public Long getClubIdLower() {
		return getFieldLongValue(FIELD_CLUB_ID_LOWER, 0, FieldDefinition.MAIN_FIELD);
	}

	/**
	 * Set the ClubIdLower field in the raw message
	 *
	 * @param clubIdLower The ClubIdLower value to set
	 */
	public void setClubIdLower(Long clubIdLower) {
		setFieldValue(FIELD_CLUB_ID_LOWER, 0, clubIdLower, FieldDefinition.MAIN_FIELD);
	}
}
