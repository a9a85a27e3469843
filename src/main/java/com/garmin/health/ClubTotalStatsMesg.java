/*
 * Typed accessors for a golf club statistics record, FIT message number 322. A static PROFILE,
 * built once when the class loads, registers seven field definitions: the four listed data fields
 * plus timestamp (253), checksum (252) and pad (251). Each getter and setter reads or writes
 * element 0 of one field number through the inherited Message2 helpers, so the int constants must
 * match the numbers passed to addField.
 */
package com.garmin.health;

/**
 * Fit message - Club Total Stats
 *
 * Fields:
 *  Field 0: (club_tracking_round_cnt ) - uint32
 *  Field 1: (avg_strokes_gained_bunker ) - sint16
 *  Field 2: (avg_putts_per_hole ) - uint8
 *  Field 3: (chip_miss_percentage ) - sint16
 */
public class ClubTotalStatsMesg extends Message2 {

  public static final int TIMESTAMP = 253;
  public static final int CLUB_TRACKING_ROUND_CNT = 0;
  public static final int AVG_STROKES_GAINED_BUNKER = 1;
  public static final int AVG_PUTTS_PER_HOLE = 2;
  public static final int CHIP_MISS_PERCENTAGE = 3;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  protected static final Message2 PROFILE =
      new Message2("club_total_stats", 322);

  static {
    // Arguments follow the FIT field layout: name, number, base type code, scale, offset, units,
    // accumulated flag, profile type; code 134 is the FIT uint32 base type that DATE_TIME is
    // stored as.
    PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false,
        BaseType.DATE_TIME));
    PROFILE.addField(new FieldDefinition("club_tracking_round_cnt", 0, 134, 1.0, 0.0, "", false,
        BaseType.UINT32));
    // Under FIT's rule value = raw / scale - offset, scale 100 turns a stored sint16 of -45 into
    // -0.45.
    PROFILE.addField(new FieldDefinition("avg_strokes_gained_bunker", 1, 131, 100.0, 0.0, "", false,
        BaseType.SINT16));
    // A uint8 at scale 100 tops out at raw 255, so the largest average it can carry is 2.55.
    PROFILE.addField(new FieldDefinition("avg_putts_per_hole", 2, 2, 100.0, 0.0, "", false,
        BaseType.UINT8));
    PROFILE.addField(new FieldDefinition("chip_miss_percentage", 3, 131, 100.0, 0.0, "", false,
        BaseType.SINT16));
    PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
        BaseType.CHECKSUM));
    PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false,
        BaseType.BYTE));
  }

  /**
   * Starts from the registry's message for number 322, the same number PROFILE is declared with;
   * the constructor taking a Message2 wraps a caller-supplied definition instead.
   */
  public ClubTotalStatsMesg() {
    super(MessageRegistry.createMessage(322));
  }

  public GarminTime2 getTimestamp() {
    // Field 253 holds seconds; toDateTime turns that raw count into a GarminTime2.
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  public ClubTotalStatsMesg(Message2 definition) {
    super(definition);
  }

  /**
   * A null timestamp throws at getSeconds before anything is stored.
   */
  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public Float getAvgPuttsPerHole() {
    return getFieldFloatValue(AVG_PUTTS_PER_HOLE, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setAvgPuttsPerHole(Float value) {
    setFieldValue(AVG_PUTTS_PER_HOLE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Float getAvgStrokesGainedBunker() {
    return getFieldFloatValue(AVG_STROKES_GAINED_BUNKER, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setAvgStrokesGainedBunker(Float value) {
    setFieldValue(AVG_STROKES_GAINED_BUNKER, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Code 2 is the FIT uint8 base type; values 128 to 255 do not fit a Java byte, so the checksum
   * is widened to Short.
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public Float getChipMissPercentage() {
    return getFieldFloatValue(CHIP_MISS_PERCENTAGE, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setChipMissPercentage(Float value) {
    setFieldValue(CHIP_MISS_PERCENTAGE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * The field is unsigned 32-bit, so Long is needed: counts above 2,147,483,647 would overflow an
   * Integer.
   */
  public Long getClubTrackingRoundCnt() {
    return getFieldLongValue(CLUB_TRACKING_ROUND_CNT, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setClubTrackingRoundCnt(Long roundCount) {
    setFieldValue(CLUB_TRACKING_ROUND_CNT, 0, roundCount, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
