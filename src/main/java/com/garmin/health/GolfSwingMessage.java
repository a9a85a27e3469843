/*
 * Describes a golf swing record, message number 417 named golf_swing_data, and gives typed access
 * to its fields. The static block builds a definition listing each field's name, number, unit and
 * base type. The setters and getters then read and write a field by number at index 0 of its main
 * field. The constants hold the field numbers the accessors use, so a field added to the
 * definition also needs a constant and a pair of accessors.
 */
package com.garmin.health;

@SuppressWarnings({"unused", "WeakerAccess"})
public class GolfSwingMessage extends Message2 {

  // Each constant must equal the field number given to the matching FieldDefinition below, since
  // the accessors look fields up by number only.
  public static final int TIMESTAMP_FIELD_NUM = 253;
  // Field number 0 belongs to club_id_upper, whose accessors use the literal 0 rather than this
  // constant.
  public static final int MESSAGE_NUM_DEFAULT = 0;
  public static final int CLUB_ID_LOWER_NUM = 1;
  public static final int CLUB_SPEED_NUM = 2;
  public static final int BALL_SPEED_NUM = 3;
  public static final int CARRY_DIST_NUM = 4;
  public static final int TOTAL_DIST_NUM = 5;
  public static final int SMASH_FACTOR_NUM = 6;
  public static final int BACKSWING_TIME_NUM = 7;
  public static final int DOWNSWING_TIME_NUM = 8;
  public static final int TEMPO_NUM = 9;
  public static final int STROKE_LENGTH_NUM = 10;
  public static final int CHECKSUM_NUM = 252;
  public static final int PAD_NUM = 251;

  // Definition built once when the class loads and shared by every instance.
  protected static final Message2 TYPE;

  static {
    TYPE = new Message2("golf_swing_data", 417);
    TYPE.addField(
        new FieldDefinition(
            "timestamp", 253, 134, 1d, 0d, "s", false, BaseType.DATE_TIME));
    // Field 0, club_id_upper, is the one UINT32 field without a constant of its own.
    TYPE.addField(
        new FieldDefinition(
            "club_id_upper", 0, 134, 1d, 0d, "", false, BaseType.UINT32));
    TYPE.addField(
        new FieldDefinition(
            "club_id_lower", 1, 134, 1d, 0d, "", false, BaseType.UINT32));
    // The speed, distance, time, tempo and smash factor fields are declared alike, as UINT16 with
    // the factor 100 and units such as m/s, m or s, and their accessors take and return Float.
    TYPE.addField(
        new FieldDefinition(
            "club_speed", 2, 132, 100d, 0d, "m/s", false, BaseType.UINT16));
    TYPE.addField(
        new FieldDefinition(
            "ball_speed", 3, 132, 100d, 0d, "m/s", false, BaseType.UINT16));
    TYPE.addField(
        new FieldDefinition(
            "est_carry_dist", 4, 132, 100d, 0d, "m", false, BaseType.UINT16));
    TYPE.addField(
        new FieldDefinition(
            "est_total_dist", 5, 132, 100d, 0d, "m", false, BaseType.UINT16));
    TYPE.addField(
        new FieldDefinition(
            "smash_factor", 6, 132, 100d, 0d, "", false, BaseType.UINT16));
    TYPE.addField(
        new FieldDefinition(
            "backswing_time", 7, 132, 100d, 0d, "s", false, BaseType.UINT16));
    TYPE.addField(
        new FieldDefinition(
            "downswing_time", 8, 132, 100d, 0d, "s", false, BaseType.UINT16));
    TYPE.addField(
        new FieldDefinition("tempo", 9, 132, 100d, 0d, "", false, BaseType.UINT16));
    TYPE.addField(
        new FieldDefinition(
            "stroke_length", 10, 132, 100d, 0d, "m", false, BaseType.UINT16));
    // Checksum and pad use field numbers 252 and 251, above the data fields.
    TYPE.addField(
        new FieldDefinition(
            "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));
    TYPE.addField(
        new FieldDefinition(
            "pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  // Builds an empty message from the registry entry for 417, the same number the static definition
  // uses.
  public GolfSwingMessage() {
    super(MessageRegistry.createMessage(417));
  }

  // Stores only the seconds of the given time; timestamp must not be null, as getSeconds is called
  // on it.
  public void setTimestamp(GarminTime2 timestamp) {
    this.setFieldValue(TIMESTAMP_FIELD_NUM, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  // club_id_lower is field 1 and club_id_upper is field 0, so swapping the numbers in these two
  // setters would exchange the stored values.
  public void setClubIdLower(Long clubIdLower) {
    this.setFieldValue(CLUB_ID_LOWER_NUM, 0, clubIdLower, FieldDefinition.MAIN_FIELD);
  }

  public void setClubIdUpper(Long clubIdUpper) {
    this.setFieldValue(0, 0, clubIdUpper, FieldDefinition.MAIN_FIELD);
  }

  public void setDownswingTime(Float downswingTime) {
    this.setFieldValue(DOWNSWING_TIME_NUM, 0, downswingTime, FieldDefinition.MAIN_FIELD);
  }

  public void setEstCarryDist(Float estCarryDist) {
    this.setFieldValue(CARRY_DIST_NUM, 0, estCarryDist, FieldDefinition.MAIN_FIELD);
  }

  public void setEstTotalDist(Float estTotalDist) {
    this.setFieldValue(TOTAL_DIST_NUM, 0, estTotalDist, FieldDefinition.MAIN_FIELD);
  }

  public void setSmashFactor(Float smashFactor) {
    this.setFieldValue(SMASH_FACTOR_NUM, 0, smashFactor, FieldDefinition.MAIN_FIELD);
  }

  // Reads the stored seconds back and converts them with timestampToDateTime, mirroring
  // setTimestamp.
  public GarminTime2 getTimestamp() {
    Long timestamp = getFieldLongValue(TIMESTAMP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    return timestampToDateTime(timestamp);
  }

  public void setStrokeLength(Float strokeLength) {
    this.setFieldValue(STROKE_LENGTH_NUM, 0, strokeLength, FieldDefinition.MAIN_FIELD);
  }

  public void setTempo(Float tempo) {
    this.setFieldValue(TEMPO_NUM, 0, tempo, FieldDefinition.MAIN_FIELD);
  }

  public Float getBackswingTime() {
    return getFieldFloatValue(BACKSWING_TIME_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getBallSpeed() {
    return getFieldFloatValue(BALL_SPEED_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Long getClubIdLower() {
    return getFieldLongValue(CLUB_ID_LOWER_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Long getClubIdUpper() {
    return getFieldLongValue(0, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getClubSpeed() {
    return getFieldFloatValue(CLUB_SPEED_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getDownswingTime() {
    return getFieldFloatValue(DOWNSWING_TIME_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getEstCarryDist() {
    return getFieldFloatValue(CARRY_DIST_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getEstTotalDist() {
    return getFieldFloatValue(TOTAL_DIST_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getSmashFactor() {
    return getFieldFloatValue(SMASH_FACTOR_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getStrokeLength() {
    return getFieldFloatValue(STROKE_LENGTH_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getTempo() {
    return getFieldFloatValue(TEMPO_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  // Wraps a given message definition instead of asking the registry for 417; nothing here checks
  // that it describes a golf swing.
  public GolfSwingMessage(Message2 msgDefn) {
    super(msgDefn);
  }

  public void setBackswingTime(Float backswingTime) {
    this.setFieldValue(BACKSWING_TIME_NUM, 0, backswingTime, FieldDefinition.MAIN_FIELD);
  }

  public void setBallSpeed(Float ballSpeed) {
    this.setFieldValue(BALL_SPEED_NUM, 0, ballSpeed, FieldDefinition.MAIN_FIELD);
  }

  public void setClubSpeed(Float clubSpeed) {
    this.setFieldValue(CLUB_SPEED_NUM, 0, clubSpeed, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    this.setFieldValue(PAD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    this.setFieldValue(CHECKSUM_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }
}
