/*
 * Typed wrapper over the generic player_hole_stats message, number 192, holding one player's score
 * line for one hole. The static block registers the field layout once, numbering each field to
 * match the constants above. Every getter and setter then reads or writes element 0 of the main
 * field through Message2's generic accessors. Raw stored values are turned into GarminTime2,
 * FairwayResult and Side2 on the way in and out.
 */
package com.garmin.health;

public class PlayerHoleStatsMesg extends Message2 {
  public static final int TIMESTAMP = 253;

  public static final int PLAYER_INDEX = 0;

  public static final int HOLE_NUMBER = 1;

  public static final int GROSS_SCORE = 2;

  public static final int HANDICAP_SCORE = 3;

  public static final int GAME_SCORE = 4;

  public static final int HOLE_PUTTS = 5;

  public static final int FAIRWAY = 6;

  public static final int GREEN_USED = 7;

  public static final int HANDICAP_ALLOTTED_STROKES = 8;

  public static final int PENALTY_STROKES = 9;

  public static final int CHECKSUM = 252;

  public static final int PAD = 251;

  /**
   * Static layout of message 192; the default constructor asks MessageRegistry for the same
   * number, so the two must stay equal.
   */
  protected static final Message2 PLAYER_HOLE_STATS = new Message2("player_hole_stats", 192);

  static {
    // Each definition's name and number mirror a constant above, for example "timestamp" with 253
    // and TIMESTAMP; renumbering one side alone breaks the pairing.
    PLAYER_HOLE_STATS.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
    // UINT8 fields such as player_index and hole_number are typed as Short in their accessors, so
    // values 128 to 255 fit without turning negative.
    PLAYER_HOLE_STATS.addField(new FieldDefinition("player_index", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("hole_number", 1, 2, 1.0, 0.0, "", false, BaseType.UINT8));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("gross_score", 2, 1, 1.0, 0.0, "", false, BaseType.SINT8));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("handicap_score", 3, 1, 1.0, 0.0, "", false, BaseType.SINT8));
    // game_score is SINT16 and is read and written as Short, unlike the other SINT8 scores, which
    // use Byte.
    PLAYER_HOLE_STATS.addField(new FieldDefinition("game_score", 4, 131, 1.0, 0.0, "", false, BaseType.SINT16));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("hole_putts", 5, 1, 1.0, 0.0, "", false, BaseType.SINT8));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("fairway", 6, 0, 1.0, 0.0, "", false, BaseType.GOLF_FAIRWAY_TYPE));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("green_used", 7, 0, 1.0, 0.0, "", false, BaseType.GOLF_GREEN_USED_TYPE));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("handicap_allotted_strokes", 8, 1, 1.0, 0.0, "", false, BaseType.SINT8));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("penalty_strokes", 9, 1, 1.0, 0.0, "", false, BaseType.SINT8));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    PLAYER_HOLE_STATS.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  public PlayerHoleStatsMesg() {
    // Builds a new message from the registry's template for number 192.
    super(MessageRegistry.createMessage(192));
  }

  public PlayerHoleStatsMesg(Message2 mesg) {
    // Wraps an existing message, for example one already decoded.
    super(mesg);
  }

  public void setTimestamp(GarminTime2 timestamp) {
    // Only the seconds count is stored, and a null timestamp throws NullPointerException at
    // getSeconds().
    setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public void setHandicapAllottedStrokes(Byte value) {
    setFieldValue(HANDICAP_ALLOTTED_STROKES, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setHandicapScore(Byte value) {
    setFieldValue(HANDICAP_SCORE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setHoleNumber(Short value) {
    setFieldValue(HOLE_NUMBER, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setPlayerIndex(Short value) {
    setFieldValue(PLAYER_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setPenaltyStrokes(Byte value) {
    setFieldValue(PENALTY_STROKES, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimestamp() {
    // Converts the stored seconds back into a GarminTime2, the reverse of setTimestamp.
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public FairwayResult getFairway() {
    Short value = getFieldShortValue(FAIRWAY, 0, FieldDefinition.MAIN_FIELD);
    // An absent field gives null here, which is returned directly and is not passed to fromValue.
    if (value == null)
      return null;
    return FairwayResult.fromValue(value);
  }

  public Short getGameScore() {
    return getFieldShortValue(GAME_SCORE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Side2 getGreenUsed() {
    Short value = getFieldShortValue(GREEN_USED, 0, FieldDefinition.MAIN_FIELD);
    // Same null guard as getFairway; a present raw code is turned into a Side2 by fromCode.
    if (value == null)
      return null;
    return Side2.fromCode(value);
  }

  public Byte getGrossScore() {
    return getFieldByteValue(GROSS_SCORE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getHandicapAllottedStrokes() {
    return getFieldByteValue(HANDICAP_ALLOTTED_STROKES, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getHandicapScore() {
    return getFieldByteValue(HANDICAP_SCORE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getHoleNumber() {
    return getFieldShortValue(HOLE_NUMBER, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getHolePutts() {
    return getFieldByteValue(HOLE_PUTTS, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPenaltyStrokes() {
    return getFieldByteValue(PENALTY_STROKES, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getPlayerIndex() {
    return getFieldShortValue(PLAYER_INDEX, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setGrossScore(Byte value) {
    setFieldValue(GROSS_SCORE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short value) {
    setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setGameScore(Short value) {
    setFieldValue(GAME_SCORE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setHolePutts(Byte value) {
    setFieldValue(HOLE_PUTTS, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte value) {
    setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setFairway(FairwayResult fairway) {
    // Stores the enum's raw value as a Short; a null fairway throws NullPointerException when
    // .value is read.
    setFieldValue(FAIRWAY, 0, Short.valueOf(fairway.value), FieldDefinition.MAIN_FIELD);
  }

  public void setGreenUsed(Side2 greenUsed) {
    // Stores greenUsed.code, the value getGreenUsed later passes back to Side2.fromCode; a null
    // argument throws NullPointerException.
    setFieldValue(GREEN_USED, 0, Short.valueOf(greenUsed.code), FieldDefinition.MAIN_FIELD);
  }
}
