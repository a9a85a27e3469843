/*
 * Exposes training readiness message number 369 as typed accessors over the generic Message2 field
 * store. A static block registers the timestamp, twenty-five numbered fields, checksum and pad on
 * a shared definition. Each accessor reads or writes one field at value index 0 by its field
 * number. Plain numeric fields pass through as Short, Integer, Long, Float or Byte. Enumerated
 * fields are stored as shorts, turned into enums on read (a null stored value comes back as null)
 * and written back from the enum's code. Timestamp alone goes through GarminTime2, via getSeconds
 * on write and timestampToDateTime on read.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Training readiness message (number 369).
 */
public class TrainingReadiness extends Message2 {


  /**
   * Field numbers 0 to 24 key the data fields. Every getter and setter passes one of them with
   * value index 0 and FieldDefinition.MAIN_FIELD, so each field here holds a single value.
   */
  public static final int SCORE = 0;

  public static final int LEVEL = 1;

  public static final int FEEDBACK_SHORT = 2;

  public static final int FEEDBACK_LONG = 3;

  public static final int SLEEP_SCORE = 4;

  public static final int SLEEP_SCORE_FACTOR_PERCENT = 5;

  public static final int SLEEP_SCORE_FACTOR_FEEDBACK = 6;

  public static final int RECOVERY_TIME = 7;

  public static final int RECOVERY_TIME_FACTOR_PERCENT = 8;

  public static final int RECOVERY_TIME_FACTOR_FEEDBACK = 9;

  public static final int ACWR_FACTOR_PERCENT = 10;

  public static final int ACWR_FACTOR_FEEDBACK = 11;

  public static final int STRESS_HISTORY_FACTOR_PERCENT = 12;

  public static final int STRESS_HISTORY_FACTOR_FEEDBACK = 13;

  public static final int HRV_FACTOR_PERCENT = 14;

  public static final int HRV_FACTOR_FEEDBACK = 15;

  public static final int SLEEP_HISTORY_FACTOR_PERCENT = 16;

  public static final int SLEEP_HISTORY_FACTOR_FEEDBACK = 17;

  public static final int VALID_SLEEP = 18;

  public static final int INPUT_CONTEXT = 19;

  public static final int LOCAL_TIMESTAMP = 20;

  public static final int HRV_WEEKLY_AVERAGE = 21;

  public static final int ACUTE_LOAD = 22;

  public static final int ACWR_OPTIMAL_UPPER_LIMIT = 23;

  public static final int ACWR_OPTIMAL_LOWER_LIMIT = 24;

  /**
   * Checksum and pad sit above the data range, beside timestamp at 253, and the static block
   * registers them last.
   */
  public static final int CHECKSUM = 252;

  public static final int PAD = 251;

  /**
   * Field 253 is the timestamp. The static block uses the literal 253, so keep this constant
   * equal to it.
   */
  public static final int TIMESTAMP = 253;

  /**
   * Shared definition of message 369 that the static block fills in. Constructors use
   * MessageRegistry.createMessage(369).
   */
  protected static final Message2 BASE_MESG = new Message2("training_readiness",
      369);

  static {
    // Timestamp is registered first, with the literal 253. The remaining definitions follow field
    // numbers 0 to 24 in order, then checksum and pad.
    BaseType timestampType = BaseType.DATE_TIME;

    BASE_MESG.addField(new FieldDefinition("timestamp",
        253,
        134,
        1.0,
        0.0,
        "",
        false,
        timestampType));

    // scoreType (UINT8) is reused for score, sleep_score and all six *_factor_percent fields, and
    // their getters all return Short.
    BaseType scoreType = BaseType.UINT8;

    BASE_MESG.addField(new FieldDefinition("score",
        SCORE,
        2,
        1.0,
        0.0,
        "",
        false,
        scoreType));

    // Enumerated fields get their own LHA_* base type. Their getters turn the stored short into a
    // Java enum with fromCode, or fromValue for valid_sleep.
    BaseType levelType = BaseType.LHA_TRAINING_READINESS_LEVEL;

    BASE_MESG.addField(new FieldDefinition("level",
        LEVEL,
        0,
        1.0,
        0.0,
        "",
        false,
        levelType));

    BaseType feedbackShortType = BaseType.LHA_TRAINING_READINESS_FEEDBACK_SHORT;

    BASE_MESG.addField(new FieldDefinition("feedback_short",
        FEEDBACK_SHORT,
        0,
        1.0,
        0.0,
        "",
        false,
        feedbackShortType));

    BaseType feedbackLongType = BaseType.LHA_TRAINING_READINESS_FEEDBACK_LONG;

    BASE_MESG.addField(new FieldDefinition("feedback_long",
        FEEDBACK_LONG,
        0,
        1.0,
        0.0,
        "",
        false,
        feedbackLongType));

    BASE_MESG.addField(new FieldDefinition("sleep_score",
        SLEEP_SCORE,
        2,
        1.0,
        0.0,
        "",
        false,
        scoreType));

    // The percent factors carry the unit string "%". This class does no conversion, so a stored 85
    // reads back as 85.
    BASE_MESG.addField(new FieldDefinition("sleep_score_factor_percent",
        SLEEP_SCORE_FACTOR_PERCENT,
        2,
        1.0,
        0.0,
        "%",
        false,
        scoreType));

    // All six *_factor_feedback fields use LHA_TRAINING_READINESS_FACTOR_FEEDBACK, each through
    // its own local. All six getters map them with SignalQuality.fromCode.
    BaseType sleepScoreFactorFeedbackType = BaseType.LHA_TRAINING_READINESS_FACTOR_FEEDBACK;

    BASE_MESG.addField(new FieldDefinition("sleep_score_factor_feedback",
        SLEEP_SCORE_FACTOR_FEEDBACK,
        0,
        1.0,
        0.0,
        "",
        false,
        sleepScoreFactorFeedbackType));

    // recoveryTimeType (UINT16) is reused for recovery_time, hrv_weekly_average, acute_load and
    // both ACWR limits. All of these read back as Integer except hrv_weekly_average, which reads
    // back as Float.
    BaseType recoveryTimeType = BaseType.UINT16;

    BASE_MESG.addField(new FieldDefinition("recovery_time",
        RECOVERY_TIME,
        132,
        1.0,
        0.0,
        "min",
        false,
        recoveryTimeType));

    BASE_MESG.addField(new FieldDefinition("recovery_time_factor_percent",
        RECOVERY_TIME_FACTOR_PERCENT,
        2,
        1.0,
        0.0,
        "%",
        false,
        scoreType));

    BaseType recoveryTimeFactorFeedbackType = BaseType.LHA_TRAINING_READINESS_FACTOR_FEEDBACK;

    BASE_MESG.addField(new FieldDefinition("recovery_time_factor_feedback",
        RECOVERY_TIME_FACTOR_FEEDBACK,
        0,
        1.0,
        0.0,
        "",
        false,
        recoveryTimeFactorFeedbackType));

    BASE_MESG.addField(new FieldDefinition("acwr_factor_percent",
        ACWR_FACTOR_PERCENT,
        2,
        1.0,
        0.0,
        "%",
        false,
        scoreType));

    BaseType acwrFactorFeedbackType = BaseType.LHA_TRAINING_READINESS_FACTOR_FEEDBACK;

    BASE_MESG.addField(new FieldDefinition("acwr_factor_feedback",
        ACWR_FACTOR_FEEDBACK,
        0,
        1.0,
        0.0,
        "",
        false,
        acwrFactorFeedbackType));

    BASE_MESG.addField(new FieldDefinition("stress_history_factor_percent",
        STRESS_HISTORY_FACTOR_PERCENT,
        2,
        1.0,
        0.0,
        "%",
        false,
        scoreType));

    BaseType stressHistoryFactorFeedbackType = BaseType.LHA_TRAINING_READINESS_FACTOR_FEEDBACK;

    BASE_MESG.addField(new FieldDefinition("stress_history_factor_feedback",
        STRESS_HISTORY_FACTOR_FEEDBACK,
        0,
        1.0,
        0.0,
        "",
        false,
        stressHistoryFactorFeedbackType));

    BASE_MESG.addField(new FieldDefinition("hrv_factor_percent",
        HRV_FACTOR_PERCENT,
        2,
        1.0,
        0.0,
        "%",
        false,
        scoreType));

    BaseType hrvFactorFeedbackType = BaseType.LHA_TRAINING_READINESS_FACTOR_FEEDBACK;

    BASE_MESG.addField(new FieldDefinition("hrv_factor_feedback",
        HRV_FACTOR_FEEDBACK,
        0,
        1.0,
        0.0,
        "",
        false,
        hrvFactorFeedbackType));

    BASE_MESG.addField(new FieldDefinition("sleep_history_factor_percent",
        SLEEP_HISTORY_FACTOR_PERCENT,
        2,
        1.0,
        0.0,
        "%",
        false,
        scoreType));

    BaseType sleepHistoryFactorFeedbackType = BaseType.LHA_TRAINING_READINESS_FACTOR_FEEDBACK;

    BASE_MESG.addField(new FieldDefinition("sleep_history_factor_feedback",
        SLEEP_HISTORY_FACTOR_FEEDBACK,
        0,
        1.0,
        0.0,
        "",
        false,
        sleepHistoryFactorFeedbackType));

    // valid_sleep is declared BOOL. Its accessors still move it as a short: getValidSleep maps it
    // with DisplayMode.fromValue, and setValidSleep writes DisplayMode.value.
    BaseType validSleepType = BaseType.BOOL;

    BASE_MESG.addField(new FieldDefinition("valid_sleep",
        VALID_SLEEP,
        0,
        1.0,
        0.0,
        "",
        false,
        validSleepType));

    BaseType inputContextType = BaseType.LHA_INPUT_CONTEXT;

    BASE_MESG.addField(new FieldDefinition("input_context",
        INPUT_CONTEXT,
        0,
        1.0,
        0.0,
        "",
        false,
        inputContextType));

    BaseType localTimestampType = BaseType.LOCAL_DATE_TIME;

    // Stored with the same settings as timestamp but typed LOCAL_DATE_TIME. getLocalTimestamp
    // returns the raw seconds, not a GarminTime2.
    BASE_MESG.addField(new FieldDefinition("local_timestamp",
        LOCAL_TIMESTAMP,
        134,
        1.0,
        0.0,
        "s",
        false,
        localTimestampType));

    // This is the only field whose fourth argument is 128.0 instead of 1.0. Its accessors are the
    // Float pair getHrvWeeklyAverage and setHrvWeeklyAverage rather than Integer ones.
    BASE_MESG.addField(new FieldDefinition("hrv_weekly_average",
        HRV_WEEKLY_AVERAGE,
        132,
        128.0,
        0.0,
        "ms",
        false,
        recoveryTimeType));

    BASE_MESG.addField(new FieldDefinition("acute_load",
        ACUTE_LOAD,
        132,
        1.0,
        0.0,
        "",
        false,
        recoveryTimeType));

    BASE_MESG.addField(new FieldDefinition("acwr_optimal_upper_limit",
        ACWR_OPTIMAL_UPPER_LIMIT,
        132,
        1.0,
        0.0,
        "",
        false,
        recoveryTimeType));

    BASE_MESG.addField(new FieldDefinition("acwr_optimal_lower_limit",
        ACWR_OPTIMAL_LOWER_LIMIT,
        132,
        1.0,
        0.0,
        "",
        false,
        recoveryTimeType));

    BaseType checksumType = BaseType.CHECKSUM;

    BASE_MESG.addField(new FieldDefinition("checksum",
        CHECKSUM,
        2,
        1.0,
        0.0,
        "",
        false,
        checksumType));

    BaseType padType = BaseType.BYTE;

    BASE_MESG.addField(new FieldDefinition("pad",
        PAD,
        13,
        1.0,
        0.0,
        "",
        false,
        padType));
  }

  /**
   * Starts from the message that MessageRegistry creates for number 369.
   * TrainingReadiness(Message2) instead wraps a message the caller already has.
   */
  public TrainingReadiness() {
    super(MessageRegistry.createMessage(369));
  }

  /**
   * Every enum getter has this shape. A null short from the field store returns null before the
   * lookup, so fromCode only ever receives a stored value.
   */
  public SignalQuality getRecoveryTimeFactorFeedback() {
    Short sValue = getFieldShortValue(RECOVERY_TIME_FACTOR_FEEDBACK, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return SignalQuality.fromCode(sValue);
  }

  public Short getRecoveryTimeFactorPercent() {
    return (getFieldShortValue(RECOVERY_TIME_FACTOR_PERCENT, 0, FieldDefinition.MAIN_FIELD));
  }

  public Short getScore() {
    return (getFieldShortValue(SCORE, 0, FieldDefinition.MAIN_FIELD));
  }

  public SignalQuality getSleepHistoryFactorFeedback() {
    Short sValue = getFieldShortValue(SLEEP_HISTORY_FACTOR_FEEDBACK, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return SignalQuality.fromCode(sValue);
  }

  public Short getSleepHistoryFactorPercent() {
    return (getFieldShortValue(SLEEP_HISTORY_FACTOR_PERCENT, 0, FieldDefinition.MAIN_FIELD));
  }

  public Short getSleepScore() {
    return (getFieldShortValue(SLEEP_SCORE, 0, FieldDefinition.MAIN_FIELD));
  }

  public SignalQuality getSleepScoreFactorFeedback() {
    Short sValue = getFieldShortValue(SLEEP_SCORE_FACTOR_FEEDBACK, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return SignalQuality.fromCode(sValue);
  }

  public Short getSleepScoreFactorPercent() {
    return (getFieldShortValue(SLEEP_SCORE_FACTOR_PERCENT, 0, FieldDefinition.MAIN_FIELD));
  }

  public SignalQuality getStressHistoryFactorFeedback() {
    Short sValue = getFieldShortValue(STRESS_HISTORY_FACTOR_FEEDBACK, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return SignalQuality.fromCode(sValue);
  }

  public Short getStressHistoryFactorPercent() {
    return (getFieldShortValue(STRESS_HISTORY_FACTOR_PERCENT, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Uses DisplayMode.fromValue where the other enum getters use fromCode. setValidSleep mirrors
   * this by writing .value instead of .code.
   */
  public DisplayMode getValidSleep() {
    Short sValue = getFieldShortValue(VALID_SLEEP, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return DisplayMode.fromValue(sValue);
  }

  /**
   * timestamp.getSeconds() is called directly, so a null GarminTime2 throws NullPointerException.
   * getTimestamp turns the stored long back through timestampToDateTime.
   */
  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public void setAcwrFactorPercent(Short acwrFactorPercent) {
    setFieldValue(ACWR_FACTOR_PERCENT, 0, acwrFactorPercent, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Enum setters box the constant's code with Short.valueOf. Passing null therefore throws
   * NullPointerException, and the written code is what the matching getter feeds back to fromCode.
   */
  public void setRecoveryTimeFactorFeedback(SignalQuality recoveryTimeFactorFeedback) {
    setFieldValue(RECOVERY_TIME_FACTOR_FEEDBACK, 0, Short.valueOf(recoveryTimeFactorFeedback.code),
        FieldDefinition.MAIN_FIELD);
  }

  public void setRecoveryTime(Integer recoveryTime) {
    setFieldValue(RECOVERY_TIME, 0, recoveryTime, FieldDefinition.MAIN_FIELD);
  }

  public void setSleepHistoryFactorFeedback(SignalQuality sleepHistoryFactorFeedback) {
    setFieldValue(SLEEP_HISTORY_FACTOR_FEEDBACK, 0, Short.valueOf(sleepHistoryFactorFeedback.code),
        FieldDefinition.MAIN_FIELD);
  }

  public void setScore(Short score) {
    setFieldValue(SCORE, 0, score, FieldDefinition.MAIN_FIELD);
  }

  public void setSleepHistoryFactorPercent(Short sleepHistoryFactorPercent) {
    setFieldValue(SLEEP_HISTORY_FACTOR_PERCENT, 0, sleepHistoryFactorPercent, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads field 253 as a raw long and converts it. setTimestamp stores getSeconds(), so a value
   * round-trips through GarminTime2 seconds.
   */
  public GarminTime2 getTimestamp() {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  public void setSleepScore(Short sleepScore) {
    setFieldValue(SLEEP_SCORE, 0, sleepScore, FieldDefinition.MAIN_FIELD);
  }

  public void setSleepScoreFactorPercent(Short sleepScoreFactorPercent) {
    setFieldValue(SLEEP_SCORE_FACTOR_PERCENT, 0, sleepScoreFactorPercent, FieldDefinition.MAIN_FIELD);
  }

  public void setStressHistoryFactorPercent(Short stressHistoryFactorPercent) {
    setFieldValue(STRESS_HISTORY_FACTOR_PERCENT, 0, stressHistoryFactorPercent, FieldDefinition.MAIN_FIELD);
  }

  public Integer getAcuteLoad() {
    return getFieldIntegerValue(ACUTE_LOAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public SignalQuality getAcwrFactorFeedback() {
    Short sValue = getFieldShortValue(ACWR_FACTOR_FEEDBACK, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return SignalQuality.fromCode(sValue);
  }

  public Short getAcwrFactorPercent() {
    return (getFieldShortValue(ACWR_FACTOR_PERCENT, 0, FieldDefinition.MAIN_FIELD));
  }

  public Integer getAcwrOptimalLowerLimit() {
    return getFieldIntegerValue(ACWR_OPTIMAL_LOWER_LIMIT, 0, FieldDefinition.MAIN_FIELD);
  }

  public Integer getAcwrOptimalUpperLimit() {
    return getFieldIntegerValue(ACWR_OPTIMAL_UPPER_LIMIT, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return (getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * feedback_long maps through ReadinessLevel and feedback_short through RecoveryMessage.
   * setFeedbackLong and setFeedbackShort write the matching .code, keeping each pair symmetric.
   */
  public ReadinessLevel getFeedbackLong() {
    Short sValue = getFieldShortValue(FEEDBACK_LONG, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return ReadinessLevel.fromCode(sValue);
  }

  public RecoveryMessage getFeedbackShort() {
    Short sValue = getFieldShortValue(FEEDBACK_SHORT, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return RecoveryMessage.fromCode(sValue);
  }

  public SignalQuality getHrvFactorFeedback() {
    Short sValue = getFieldShortValue(HRV_FACTOR_FEEDBACK, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return SignalQuality.fromCode(sValue);
  }

  public Short getHrvFactorPercent() {
    return (getFieldShortValue(HRV_FACTOR_PERCENT, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Returns the field as Float, unlike the Integer getters of the other UINT16 fields that share
   * its base type.
   */
  public Float getHrvWeeklyAverage() {
    return (getFieldFloatValue(HRV_WEEKLY_AVERAGE, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * input_context is stored under LHA_INPUT_CONTEXT and mapped with ResetPhase.fromCode.
   * setInputContext writes ResetPhase.code back.
   */
  public ResetPhase getInputContext() {
    Short sValue = getFieldShortValue(INPUT_CONTEXT, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return ResetPhase.fromCode(sValue);
  }

  /**
   * level is stored under LHA_TRAINING_READINESS_LEVEL and mapped with QualityLevel.fromCode, the
   * inverse of setLevel.
   */
  public QualityLevel getLevel() {
    Short sValue = getFieldShortValue(LEVEL, 0, FieldDefinition.MAIN_FIELD);
    if (sValue == null) {
      return null;
    }
    return QualityLevel.fromCode(sValue);
  }

  public Long getLocalTimestamp() {
    return getFieldLongValue(LOCAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Integer getRecoveryTime() {
    return getFieldIntegerValue(RECOVERY_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Wraps an existing Message2 instead of one from the registry. The accessors then read and write
   * whatever that message holds under these field numbers.
   */
  public TrainingReadiness(Message2 mesg) {
    super(mesg);
  }

  public void setLevel(QualityLevel level) {
    setFieldValue(LEVEL, 0, Short.valueOf(level.code), FieldDefinition.MAIN_FIELD);
  }

  public void setHrvFactorFeedback(SignalQuality hrvFactorFeedback) {
    setFieldValue(HRV_FACTOR_FEEDBACK, 0, Short.valueOf(hrvFactorFeedback.code), FieldDefinition.MAIN_FIELD);
  }

  public void setAcwrOptimalUpperLimit(Integer acwrOptimalUpperLimit) {
    setFieldValue(ACWR_OPTIMAL_UPPER_LIMIT, 0, acwrOptimalUpperLimit, FieldDefinition.MAIN_FIELD);
  }

  public void setHrvFactorPercent(Short hrvFactorPercent) {
    setFieldValue(HRV_FACTOR_PERCENT, 0, hrvFactorPercent, FieldDefinition.MAIN_FIELD);
  }

  public void setRecoveryTimeFactorPercent(Short recoveryTimeFactorPercent) {
    setFieldValue(RECOVERY_TIME_FACTOR_PERCENT, 0, recoveryTimeFactorPercent, FieldDefinition.MAIN_FIELD);
  }

  public void setStressHistoryFactorFeedback(SignalQuality stressHistoryFactorFeedback) {
    setFieldValue(STRESS_HISTORY_FACTOR_FEEDBACK, 0, Short.valueOf(stressHistoryFactorFeedback.code),
        FieldDefinition.MAIN_FIELD);
  }

  public void setFeedbackShort(RecoveryMessage feedbackShort) {
    setFieldValue(FEEDBACK_SHORT, 0, Short.valueOf(feedbackShort.code), FieldDefinition.MAIN_FIELD);
  }

  public void setLocalTimestamp(Long localTimestamp) {
    setFieldValue(LOCAL_TIMESTAMP, 0, localTimestamp, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Unlike the other setters, this one is named setChecksumValue. It writes CHECKSUM at index 0,
   * the field that getChecksum reads.
   */
  public void setChecksumValue(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setFeedbackLong(ReadinessLevel feedbackLong) {
    setFieldValue(FEEDBACK_LONG, 0, Short.valueOf(feedbackLong.code), FieldDefinition.MAIN_FIELD);
  }

  public void setSleepScoreFactorFeedback(SignalQuality sleepScoreFactorFeedback) {
    setFieldValue(SLEEP_SCORE_FACTOR_FEEDBACK, 0, Short.valueOf(sleepScoreFactorFeedback.code),
        FieldDefinition.MAIN_FIELD);
  }

  public void setAcwrOptimalLowerLimit(Integer acwrOptimalLowerLimit) {
    setFieldValue(ACWR_OPTIMAL_LOWER_LIMIT, 0, acwrOptimalLowerLimit, FieldDefinition.MAIN_FIELD);
  }

  public void setAcwrFactorFeedback(SignalQuality acwrFactorFeedback) {
    setFieldValue(ACWR_FACTOR_FEEDBACK, 0, Short.valueOf(acwrFactorFeedback.code), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Writes DisplayMode.value rather than a code, matching the fromValue lookup in getValidSleep. A
   * null argument throws NullPointerException.
   */
  public void setValidSleep(DisplayMode validSleep) {
    setFieldValue(VALID_SLEEP, 0, Short.valueOf(validSleep.value), FieldDefinition.MAIN_FIELD);
  }

  public void setInputContext(ResetPhase inputContext) {
    setFieldValue(INPUT_CONTEXT, 0, Short.valueOf(inputContext.code), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Passes the Float straight to setFieldValue with no scaling in this class. Any use of the
   * field's 128.0 argument happens inside the field store.
   */
  public void setHrvWeeklyAverage(Float hrvWeeklyAverage) {
    setFieldValue(HRV_WEEKLY_AVERAGE, 0, hrvWeeklyAverage, FieldDefinition.MAIN_FIELD);
  }

  public void setAcuteLoad(Integer acuteLoad) {
    setFieldValue(ACUTE_LOAD, 0, acuteLoad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Writes PAD at index 0, the field that getPad reads back as a Byte.
   */
  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

}
