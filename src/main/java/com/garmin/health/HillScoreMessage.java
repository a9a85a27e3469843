/*
 * Describes a hill score record, message number 402 named hill_score, with three UINT8 scores,
 * three coded fields, a checksum and a pad. The static block builds the field definitions, and the
 * accessors read and write fields by number at index 0. The trend, classification and feedback
 * phrase fields are stored as numeric codes. Callers exchange them as HillTrend, SkillLevel and
 * Vo2MaxLevel values through each type's code and fromCode.
 */
package com.garmin.health;

/** Hill Score values */
@SuppressWarnings({"unused", "WeakerAccess"})
public class HillScoreMessage extends Message2 {

  // Although they lack a _NUM suffix, these constants are field numbers, and each must match the
  // number in its FieldDefinition.
  public static final int TIMESTAMP = 253;
  public static final int OVERALL_SCORE = 0;
  public static final int STRENGTH_SCORE = 1;
  public static final int ENDURANCE_SCORE = 2;
  public static final int TREND = 3;
  public static final int CLASSIFICATION = 4;
  public static final int FEEDBACK_PHRASE = 5;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  protected static final Message2 TYPE;

  static {
    TYPE = new Message2("hill_score", 402);
    TYPE.addField(
        new FieldDefinition(
            "timestamp", 253, 134, 1d, 0d, "", false, BaseType.DATE_TIME));
    TYPE.addField(
        new FieldDefinition(
            "overall_score", 0, 2, 1d, 0d, "", false, BaseType.UINT8));
    TYPE.addField(
        new FieldDefinition(
            "strength_score", 1, 2, 1d, 0d, "", false, BaseType.UINT8));
    TYPE.addField(
        new FieldDefinition(
            "endurance_score", 2, 2, 1d, 0d, "", false, BaseType.UINT8));
    // The three coded fields use their own base types and 0 in the third argument, unlike the
    // scores.
    TYPE.addField(
        new FieldDefinition(
            "trend", 3, 0, 1d, 0d, "", false, BaseType.HILL_SCORE_TREND));
    TYPE.addField(
        new FieldDefinition(
            "classification",
            4,
            0,
            1d,
            0d,
            "",
            false,
            BaseType.HILL_SCORE_CLASSIFICATION));
    TYPE.addField(
        new FieldDefinition(
            "feedback_phrase",
            5,
            0,
            1d,
            0d,
            "",
            false,
            BaseType.HILL_SCORE_FEEDBACK));
    TYPE.addField(
        new FieldDefinition(
            "checksum", 252, 2, 1d, 0d, "", false, BaseType.CHECKSUM));
    TYPE.addField(
        new FieldDefinition("pad", 251, 13, 1d, 0d, "", false, BaseType.BYTE));
  }

  // Creates the message from the registry entry for 402, matching the static definition's number.
  public HillScoreMessage() {
    super(MessageRegistry.createMessage(402));
  }

  // Keeps only the seconds of timestamp, which must not be null.
  public void setTimestamp(GarminTime2 timestamp) {
    this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    this.setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  // Scores are passed as Short because UINT8 values up to 255 do not fit in a signed Java byte.
  public void setEnduranceScore(Short enduranceScore) {
    this.setFieldValue(ENDURANCE_SCORE, 0, enduranceScore, FieldDefinition.MAIN_FIELD);
  }

  public void setOverallScore(Short overallScore) {
    this.setFieldValue(OVERALL_SCORE, 0, overallScore, FieldDefinition.MAIN_FIELD);
  }

  public void setStrengthScore(Short strengthScore) {
    this.setFieldValue(STRENGTH_SCORE, 0, strengthScore, FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimestamp() {
    Long timestamp = getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    return timestampToDateTime(timestamp);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  // Returns null when the field yields no value; otherwise the stored code goes through
  // SkillLevel.fromCode.
  public SkillLevel getClassification() {
    Short code = getFieldShortValue(CLASSIFICATION, 0, FieldDefinition.MAIN_FIELD);
    if (code == null) return null;
    return SkillLevel.fromCode(code);
  }

  public Short getEnduranceScore() {
    return getFieldShortValue(ENDURANCE_SCORE, 0, FieldDefinition.MAIN_FIELD);
  }

  // Decodes feedback_phrase with Vo2MaxLevel.fromCode, the same type setFeedbackPhrase writes.
  public Vo2MaxLevel getFeedbackPhrase() {
    Short code = getFieldShortValue(FEEDBACK_PHRASE, 0, FieldDefinition.MAIN_FIELD);
    if (code == null) return null;
    return Vo2MaxLevel.fromCode(code);
  }

  public Short getOverallScore() {
    return getFieldShortValue(OVERALL_SCORE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getStrengthScore() {
    return getFieldShortValue(STRENGTH_SCORE, 0, FieldDefinition.MAIN_FIELD);
  }

  public HillTrend getTrend() {
    Short code = getFieldShortValue(TREND, 0, FieldDefinition.MAIN_FIELD);
    if (code == null) return null;
    return HillTrend.fromCode(code);
  }

  // Wraps a given definition instead of taking 402 from the registry.
  public HillScoreMessage(Message2 msgDefn) {
    super(msgDefn);
  }

  // Writes trend.code, so trend must not be null; getTrend turns the code back into a HillTrend.
  public void setTrend(HillTrend trend) {
    this.setFieldValue(TREND, 0, trend.code, FieldDefinition.MAIN_FIELD);
  }

  // The same rule applies here: classification must not be null, and its code is what gets stored.
  public void setClassification(SkillLevel classification) {
    this.setFieldValue(CLASSIFICATION, 0, classification.code, FieldDefinition.MAIN_FIELD);
  }

  public void setFeedbackPhrase(Vo2MaxLevel feedbackPhrase) {
    this.setFieldValue(FEEDBACK_PHRASE, 0, feedbackPhrase.code, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    this.setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
