package com.garmin.health;

/**
 * Typed view of message 418. Each field number below must match the number passed to the
 * FieldDefinition registered in the static block, or the getters and setters read and write the
 * wrong slot.
 */
public class DiveReadiness  extends Message2 {

  // Field numbers
  public static final int JETLAG_SEVERITY = 18;
  public static final int DECOMPRESSION_SICKNESS_WARNING = 19;
  public static final int NO_SLEEP_DATA = 20;
  public static final int NO_RECENT_DIVE_HISTORY = 21;
  public static final int CLASSIFICATION_BLOCKED = 22;
  public static final int RESIDUAL_TISSUE_LOAD = 23;
  public static final int RECENT_GAUGE_DIVE = 24;
  public static final int CNS = 25;
  public static final int OTUS = 26;
  public static final int LAST_DIVE_TIMESTAMP_UTC = 27;
  public static final int CLASSIFICATION_FACTOR_RECENT_DIVE = 28;
  /**
   * Field numbers 252, 251 and 253 sit outside the 0 to 28 run used by the message's own fields.
   */
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  public static final int TIMESTAMP = 253;
  public static final int LHA_INPUT_CONTEXT = 0;
  public static final int LOCAL_TIMESTAMP = 1;
  public static final int OVERALL_SCORE = 2;
  public static final int FEEDBACK_PHRASE = 3;
  public static final int OVERALL_CLASSIFICATION = 4;
  public static final int CLASSIFICATION_FACTOR_SLEEP = 5;
  public static final int SLEEP_SCORE = 6;
  public static final int SLEEP_QUALITY = 7;
  public static final int CLASSIFICATION_FACTOR_SLEEP_HISTORY = 8;
  public static final int SLEEP_HISTORY_QUALITY = 9;
  public static final int CLASSIFICATION_FACTOR_BODY_BATTERY = 10;

  /**
   * Built once in the static block below; every field this class reads or writes is registered
   * there.
   */
  protected static final Message2 DIVE_READINESS_TYPE;
  public static final int BODY_BATTERY = 11;
  public static final int CLASSIFICATION_FACTOR_TRAINING = 12;
  public static final int TRAINING_STATUS = 13;
  public static final int CLASSIFICATION_FACTOR_RECOVERY_TIME = 14;
  public static final int RECOVERY_TIME = 15;
  public static final int CLASSIFICATION_FACTOR_DIVE_HISTORY = 16;
  public static final int CLASSIFICATION_FACTOR_JETLAG = 17;

  static {
    // The id 418 here must stay equal to the one the no-argument constructor looks up in
    // MessageRegistry.
    DIVE_READINESS_TYPE = new Message2("dive_readiness", 418);
    // The third argument differs by field: 0 for one-byte enum and flag fields, 2 for the
    // single-byte scores, 132 for two-byte counts and 134 for the timestamps.
    DIVE_READINESS_TYPE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0, "", false, BaseType.DATE_TIME));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("lha_input_context", 0, 0, 1.0, 0, "", false, BaseType.LHA_INPUT_CONTEXT));
    // Unlike timestamp and last_dive_timestamp_utc, this field uses the LOCAL_DATE_TIME base type,
    // so it is not treated as UTC.
    DIVE_READINESS_TYPE.addField(new FieldDefinition("local_timestamp", 1, 134, 1.0, 0, "s", false, BaseType.LOCAL_DATE_TIME));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("overall_score", 2, 2, 1.0, 0, "", false, BaseType.UINT8));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("feedback_phrase", 3, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_FEEDBACK_PHRASE));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("overall_classification", 4, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_CLASSIFICATION));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("classification_factor_sleep", 5, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_FACTOR_CLASSIFICATION));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("sleep_score", 6, 2, 1.0, 0, "", false, BaseType.UINT8));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("sleep_quality", 7, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_SLEEP_QUALITY));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("classification_factor_sleep_history", 8, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_FACTOR_CLASSIFICATION));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("sleep_history_quality", 9, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_SLEEP_QUALITY));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("classification_factor_body_battery", 10, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_FACTOR_CLASSIFICATION));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("body_battery", 11, 2, 1.0, 0, "", false, BaseType.UINT8));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("classification_factor_training", 12, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_FACTOR_CLASSIFICATION));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("training_status", 13, 0, 1.0, 0, "", false, BaseType.TRAINING_HISTORY_TRAINING_STATUS));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("classification_factor_recovery_time", 14, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_FACTOR_CLASSIFICATION));
    // Unit is minutes, as the getter and setter javadocs also state.
    DIVE_READINESS_TYPE.addField(new FieldDefinition("recovery_time", 15, 132, 1.0, 0, "min", false, BaseType.UINT16));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("classification_factor_dive_history", 16, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_FACTOR_CLASSIFICATION));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("classification_factor_jetlag", 17, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_FACTOR_CLASSIFICATION));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("jetlag_severity", 18, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_JETLAG_SEVERITY));
    // The flag fields 19 to 24 use the BOOL base type, but the accessors map them through
    // ToggleState.
    DIVE_READINESS_TYPE.addField(new FieldDefinition("decompression_sickness_warning", 19, 0, 1.0, 0, "", false, BaseType.BOOL));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("no_sleep_data", 20, 0, 1.0, 0, "", false, BaseType.BOOL));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("no_recent_dive_history", 21, 0, 1.0, 0, "", false, BaseType.BOOL));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("classification_blocked", 22, 0, 1.0, 0, "", false, BaseType.BOOL));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("residual_tissue_load", 23, 0, 1.0, 0, "", false, BaseType.BOOL));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("recent_gauge_dive", 24, 0, 1.0, 0, "", false, BaseType.BOOL));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("cns", 25, 132, 1.0, 0, "percent", false, BaseType.UINT16));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("otus", 26, 132, 1.0, 0, "OTUs", false, BaseType.UINT16));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("last_dive_timestamp_utc", 27, 134, 1.0, 0, "", false, BaseType.DATE_TIME));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("classification_factor_recent_dive", 28, 0, 1.0, 0, "", false, BaseType.LHA_DIVE_READINESS_FACTOR_CLASSIFICATION));
    DIVE_READINESS_TYPE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0, "", false, BaseType.CHECKSUM));
    // Pad uses base type 13, the only field with that value here.
    DIVE_READINESS_TYPE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0, "", false, BaseType.BYTE));
  }


  /**
   * Constructor for the DiveReadiness message.
   */
  public DiveReadiness() {
    // Looks up the definition by id 418, not by using DIVE_READINESS_TYPE directly, so the
    // registry must already hold that id.
    super(MessageRegistry.createMessage(418));
  }

  /**
   * Puts the field "lhaInputContext" into the Message
   *
   * @param _lhaInputContext
   *      An instance of {@link ResetPhase}
   */
  public void setLhaInputContext(ResetPhase _lhaInputContext) {
    // Every setter that takes an enum dereferences it, so passing null throws NullPointerException
    // instead of clearing the field. The final MAIN_FIELD is passed the same way by every accessor in
    // this class.
    setFieldValue(LHA_INPUT_CONTEXT, 0, _lhaInputContext.getCode(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "lhaInputContext" from the Message
   *
   * @return
   *       An instance of {@link ResetPhase}, or null if field not present
   */
  public ResetPhase getLhaInputContext() {
    // A null raw value means the field is absent; only then does the getter return null.
    Short rawValue = getFieldShortValue(LHA_INPUT_CONTEXT, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    // This enum type is decoded with fromCode, while most others here use fromValue.
    return ResetPhase.fromCode(rawValue);
  }

  /**
   * Puts the field "localTimestamp" into the Message
   */
  public void setLocalTimestamp(Long _localTimestamp) {
    // The boxed parameter is passed through as is, so a null argument reaches setFieldValue
    // unchanged.
    setFieldValue(LOCAL_TIMESTAMP, 0, _localTimestamp, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "localTimestamp" from the Message
   */
  public Long getLocalTimestamp() {
    return getFieldLongValue(LOCAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "noRecentDiveHistory" into the Message
   *
   * @param _noRecentDiveHistory
   *       An instance of {@link ToggleState}
   */
  public void setNoRecentDiveHistory(ToggleState _noRecentDiveHistory) {
    setFieldValue(NO_RECENT_DIVE_HISTORY, 0, _noRecentDiveHistory.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "noRecentDiveHistory" from the Message
   *
   * @return
   *       An instance of {@link ToggleState}, or null if field not present
   */
  public ToggleState getNoRecentDiveHistory() {
    Short rawValue = getFieldShortValue(NO_RECENT_DIVE_HISTORY, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    // Getters return null only when the field is missing; what fromValue does with an unknown code
    // depends on ToggleState.
    return ToggleState.fromValue(rawValue);
  }

  /**
   * Puts the field "noSleepData" into the Message
   *
   * @param _noSleepData
   *       An instance of {@link ToggleState}
   */
  public void setNoSleepData(ToggleState _noSleepData) {
    setFieldValue(NO_SLEEP_DATA, 0, _noSleepData.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "noSleepData" from the Message
   *
   * @return
   *       An instance of {@link ToggleState}, or null if field not present
   */
  public ToggleState getNoSleepData() {
    Short rawValue = getFieldShortValue(NO_SLEEP_DATA, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return ToggleState.fromValue(rawValue);
  }

  /**
   * Puts the field "otus" into the Message
   *
   * @param _otus
   *       OTUs
   */
  public void setOtus(Integer _otus) {
    setFieldValue(OTUS, 0, _otus, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "otus" from the Message
   *
   * @return
   *       OTUs
   */
  public Integer getOtus() {
    // The value is a two-byte count, so the range 0 to 65535 fits in an Integer without sign
    // problems.
    return getFieldIntegerValue(OTUS, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "overallClassification" into the Message
   *
   * @param _overallClassification
   *       An instance of {@link SignalQuality2}
   */
  public void setOverallClassification(SignalQuality2 _overallClassification) {
    setFieldValue(OVERALL_CLASSIFICATION, 0, _overallClassification.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "overallClassification" from the Message
   *
   * @return
   *       An instance of {@link SignalQuality2}, or null if field not present
   */
  public SignalQuality2 getOverallClassification() {
    Short rawValue = getFieldShortValue(OVERALL_CLASSIFICATION, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SignalQuality2.fromValue(rawValue);
  }

  /**
   * Puts the field "overallScore" into the Message
   */
  public void setOverallScore(Short _overallScore) {
    // The score is registered as a single byte, yet it is carried in a Short so that values up to
    // 255 are not seen as negative.
    setFieldValue(OVERALL_SCORE, 0, _overallScore, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "overallScore" from the Message
   */
  public Short getOverallScore() {
    return getFieldShortValue(OVERALL_SCORE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "pad" into the Message
   */
  public void setPad(Byte _pad) {
    setFieldValue(PAD, 0, _pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "pad" from the Message
   */
  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "recentGaugeDive" into the Message
   *
   * @param _recentGaugeDive
   *       An instance of {@link ToggleState}
   */
  public void setRecentGaugeDive(ToggleState _recentGaugeDive) {
    setFieldValue(RECENT_GAUGE_DIVE, 0, _recentGaugeDive.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "recentGaugeDive" from the Message
   *
   * @return
   *       An instance of {@link ToggleState}, or null if field not present
   */
  public ToggleState getRecentGaugeDive() {
    Short rawValue = getFieldShortValue(RECENT_GAUGE_DIVE, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return ToggleState.fromValue(rawValue);
  }

  /**
   * Puts the field "recoveryTime" into the Message
   *
   * @param _recoveryTime
   *       Recovery time in minutes
   */
  public void setRecoveryTime(Integer _recoveryTime) {
    setFieldValue(RECOVERY_TIME, 0, _recoveryTime, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "recoveryTime" from the Message
   *
   * @return
   *       Recovery time in minutes
   */
  public Integer getRecoveryTime() {
    return getFieldIntegerValue(RECOVERY_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "residualTissueLoad" into the Message
   *
   * @param _residualTissueLoad
   *       An instance of {@link ToggleState}
   */
  public void setResidualTissueLoad(ToggleState _residualTissueLoad) {
    setFieldValue(RESIDUAL_TISSUE_LOAD, 0, _residualTissueLoad.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "residualTissueLoad" from the Message
   *
   * @return
   *       An instance of {@link ToggleState}, or null if field not present
   */
  public ToggleState getResidualTissueLoad() {
    Short rawValue = getFieldShortValue(RESIDUAL_TISSUE_LOAD, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return ToggleState.fromValue(rawValue);
  }

  /**
   * Puts the field "sleepHistoryQuality" into the Message
   *
   * @param _sleepHistoryQuality
   *       An instance of {@link SleepQualityLevel}
   */
  public void setSleepHistoryQuality(SleepQualityLevel _sleepHistoryQuality) {
    setFieldValue(SLEEP_HISTORY_QUALITY, 0, _sleepHistoryQuality.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "sleepHistoryQuality" from the Message
   *
   * @return
   *       An instance of {@link SleepQualityLevel}, or null if field not present
   */
  public SleepQualityLevel getSleepHistoryQuality() {
    Short rawValue = getFieldShortValue(SLEEP_HISTORY_QUALITY, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SleepQualityLevel.fromValue(rawValue);
  }

  /**
   * Puts the field "sleepQuality" into the Message
   *
   * @param _sleepQuality
   *       An instance of {@link SleepQualityLevel}
   */
  public void setSleepQuality(SleepQualityLevel _sleepQuality) {
    setFieldValue(SLEEP_QUALITY, 0, _sleepQuality.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "sleepQuality" from the Message
   *
   * @return
   *       An instance of {@link SleepQualityLevel}, or null if field not present
   */
  public SleepQualityLevel getSleepQuality() {
    Short rawValue = getFieldShortValue(SLEEP_QUALITY, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SleepQualityLevel.fromValue(rawValue);
  }

  /**
   * Puts the field "sleepScore" into the Message
   */
  public void setSleepScore(Short _sleepScore) {
    setFieldValue(SLEEP_SCORE, 0, _sleepScore, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "sleepScore" from the Message
   */
  public Short getSleepScore() {
    return getFieldShortValue(SLEEP_SCORE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "trainingStatus" into the Message
   *
   * @param _trainingStatus
   *       An instance of {@link TrainingStatus}
   */
  public void setTrainingStatus(TrainingStatus _trainingStatus) {
    setFieldValue(TRAINING_STATUS, 0, _trainingStatus.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "trainingStatus" from the Message
   *
   * @return
   *       An instance of {@link TrainingStatus}, or null if field not present
   */
  public TrainingStatus getTrainingStatus() {
    Short rawValue = getFieldShortValue(TRAINING_STATUS, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return TrainingStatus.fromValue(rawValue);
  }

  /**
   * Puts the field "bodyBattery" into the Message
   *
   * @param _bodyBattery
   *       Body battery level
   */
  public void setBodyBattery(Short _bodyBattery) {
    setFieldValue(BODY_BATTERY, 0, _bodyBattery, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "bodyBattery" from the Message
   *
   * @return
   *       Body battery level
   */
  public Short getBodyBattery() {
    return getFieldShortValue(BODY_BATTERY, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "checksum" into the Message
   */
  public void setChecksum(Short _checksum) {
    setFieldValue(CHECKSUM, 0, _checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "checksum" from the Message
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "classificationBlocked" into the Message
   *
   * @param _classificationBlocked
   *       An instance of {@link ToggleState}
   */
  public void setClassificationBlocked(ToggleState _classificationBlocked) {
    setFieldValue(CLASSIFICATION_BLOCKED, 0, _classificationBlocked.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "classificationBlocked" from the Message
   *
   * @return
   *       An instance of {@link ToggleState}, or null if field not present
   */
  public ToggleState getClassificationBlocked() {
    Short rawValue = getFieldShortValue(CLASSIFICATION_BLOCKED, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return ToggleState.fromValue(rawValue);
  }

  /**
   * Puts the field "classificationFactorBodyBattery" into the Message
   *
   * @param _classificationFactorBodyBattery
   *       An instance of {@link SignificanceLevel}
   */
  public void setClassificationFactorBodyBattery(SignificanceLevel _classificationFactorBodyBattery) {
    setFieldValue(CLASSIFICATION_FACTOR_BODY_BATTERY, 0, _classificationFactorBodyBattery.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "classificationFactorBodyBattery" from the Message
   *
   * @return
   *       An instance of {@link SignificanceLevel}, or null if field not present
   */
  public SignificanceLevel getClassificationFactorBodyBattery() {
    Short rawValue = getFieldShortValue(CLASSIFICATION_FACTOR_BODY_BATTERY, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SignificanceLevel.fromCode(rawValue);
  }

  /**
   * Puts the field "classificationFactorDiveHistory" into the Message
   *
   * @param _classificationFactorDiveHistory
   *       An instance of {@link SignificanceLevel}
   */
  public void setClassificationFactorDiveHistory(SignificanceLevel _classificationFactorDiveHistory) {
    setFieldValue(CLASSIFICATION_FACTOR_DIVE_HISTORY, 0, _classificationFactorDiveHistory.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "classificationFactorDiveHistory" from the Message
   *
   * @return
   *       An instance of {@link SignificanceLevel}, or null if field not present
   */
  public SignificanceLevel getClassificationFactorDiveHistory() {
    Short rawValue = getFieldShortValue(CLASSIFICATION_FACTOR_DIVE_HISTORY, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SignificanceLevel.fromCode(rawValue);
  }

  /**
   * Puts the field "classificationFactorJetlag" into the Message
   *
   * @param _classificationFactorJetlag
   *       An instance of {@link SignificanceLevel}
   */
  public void setClassificationFactorJetlag(SignificanceLevel _classificationFactorJetlag) {
    setFieldValue(CLASSIFICATION_FACTOR_JETLAG, 0, _classificationFactorJetlag.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "classificationFactorJetlag" from the Message
   *
   * @return
   *       An instance of {@link SignificanceLevel}, or null if field not present
   */
  public SignificanceLevel getClassificationFactorJetlag() {
    Short rawValue = getFieldShortValue(CLASSIFICATION_FACTOR_JETLAG, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SignificanceLevel.fromCode(rawValue);
  }

  /**
   * Puts the field "classificationFactorRecentDive" into the Message
   *
   * @param _classificationFactorRecentDive
   *       An instance of {@link SignificanceLevel}
   */
  public void setClassificationFactorRecentDive(SignificanceLevel _classificationFactorRecentDive) {
    setFieldValue(CLASSIFICATION_FACTOR_RECENT_DIVE, 0, _classificationFactorRecentDive.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "classificationFactorRecentDive" from the Message
   *
   * @return
   *       An instance of {@link SignificanceLevel}, or null if field not present
   */
  public SignificanceLevel getClassificationFactorRecentDive() {
    Short rawValue = getFieldShortValue(CLASSIFICATION_FACTOR_RECENT_DIVE, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SignificanceLevel.fromCode(rawValue);
  }

  /**
   * Puts the field "classificationFactorRecoveryTime" into the Message
   *
   * @param _classificationFactorRecoveryTime
   *       An instance of {@link SignificanceLevel}
   */
  public void setClassificationFactorRecoveryTime(SignificanceLevel _classificationFactorRecoveryTime) {
    setFieldValue(CLASSIFICATION_FACTOR_RECOVERY_TIME, 0, _classificationFactorRecoveryTime.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "classificationFactorRecoveryTime" from the Message
   *
   * @return
   *       An instance of {@link SignificanceLevel}, or null if field not present
   */
  public SignificanceLevel getClassificationFactorRecoveryTime() {
    Short rawValue = getFieldShortValue(CLASSIFICATION_FACTOR_RECOVERY_TIME, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SignificanceLevel.fromCode(rawValue);
  }

  /**
   * Puts the field "classificationFactorSleep" into the Message
   *
   * @param _classificationFactorSleep
   *       An instance of {@link SignificanceLevel}
   */
  public void setClassificationFactorSleep(SignificanceLevel _classificationFactorSleep) {
    setFieldValue(CLASSIFICATION_FACTOR_SLEEP, 0, _classificationFactorSleep.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "classificationFactorSleep" from the Message
   *
   * @return
   *       An instance of {@link SignificanceLevel}, or null if field not present
   */
  public SignificanceLevel getClassificationFactorSleep() {
    Short rawValue = getFieldShortValue(CLASSIFICATION_FACTOR_SLEEP, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SignificanceLevel.fromCode(rawValue);
  }

  /**
   * Puts the field "classificationFactorSleepHistory" into the Message
   *
   * @param _classificationFactorSleepHistory
   *       An instance of {@link SignificanceLevel}
   */
  public void setClassificationFactorSleepHistory(SignificanceLevel _classificationFactorSleepHistory) {
    setFieldValue(CLASSIFICATION_FACTOR_SLEEP_HISTORY, 0, _classificationFactorSleepHistory.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "classificationFactorSleepHistory" from the Message
   *
   * @return
   *       An instance of {@link SignificanceLevel}, or null if field not present
   */
  public SignificanceLevel getClassificationFactorSleepHistory() {
    Short rawValue = getFieldShortValue(CLASSIFICATION_FACTOR_SLEEP_HISTORY, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SignificanceLevel.fromCode(rawValue);
  }

  /**
   * Puts the field "classificationFactorTraining" into the Message
   *
   * @param _classificationFactorTraining
   *       An instance of {@link SignificanceLevel}
   */
  public void setClassificationFactorTraining(SignificanceLevel _classificationFactorTraining) {
    setFieldValue(CLASSIFICATION_FACTOR_TRAINING, 0, _classificationFactorTraining.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "classificationFactorTraining" from the Message
   *
   * @return
   *       An instance of {@link SignificanceLevel}, or null if field not present
   */
  public SignificanceLevel getClassificationFactorTraining() {
    Short rawValue = getFieldShortValue(CLASSIFICATION_FACTOR_TRAINING, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return SignificanceLevel.fromCode(rawValue);
  }

  /**
   * Puts the field "cns" into the Message
   *
   * @param _cns
   *       CNS in percent
   */
  public void setCns(Integer _cns) {
    setFieldValue(CNS, 0, _cns, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "cns" from the Message
   *
   * @return
   *       CNS in percent
   */
  public Integer getCns() {
    return getFieldIntegerValue(CNS, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Puts the field "decompressionSicknessWarning" into the Message
   *
   * @param _decompressionSicknessWarning
   *       An instance of {@link ToggleState}
   */
  public void setDecompressionSicknessWarning(ToggleState _decompressionSicknessWarning) {
    setFieldValue(DECOMPRESSION_SICKNESS_WARNING, 0, _decompressionSicknessWarning.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "decompressionSicknessWarning" from the Message
   *
   * @return
   *       An instance of {@link ToggleState}, or null if field not present
   */
  public ToggleState getDecompressionSicknessWarning() {
    Short rawValue = getFieldShortValue(DECOMPRESSION_SICKNESS_WARNING, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return ToggleState.fromValue(rawValue);
  }

  /**
   * Puts the field "feedbackPhrase" into the Message
   *
   * @param _feedbackPhrase
   *       An instance of {@link RecoveryAdvisorStatus}
   */
  public void setFeedbackPhrase(RecoveryAdvisorStatus _feedbackPhrase) {
    setFieldValue(FEEDBACK_PHRASE, 0, _feedbackPhrase.getValue(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "feedbackPhrase" from the Message
   *
   * @return
   *       An instance of {@link RecoveryAdvisorStatus}, or null if field not present
   */
  public RecoveryAdvisorStatus getFeedbackPhrase() {
    Short rawValue = getFieldShortValue(FEEDBACK_PHRASE, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return RecoveryAdvisorStatus.fromValue(rawValue);
  }

  /**
   * Puts the field "jetlagSeverity" into the Message
   *
   * @param _jetlagSeverity
   *       An instance of {@link IntensityLevel3}
   */
  public void setJetlagSeverity(IntensityLevel3 _jetlagSeverity) {
    // IntensityLevel3 is encoded with getCode, unlike the getValue used for the other enums here.
    setFieldValue(JETLAG_SEVERITY, 0, _jetlagSeverity.getCode(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "jetlagSeverity" from the Message
   *
   * @return
   *       An instance of {@link IntensityLevel3}, or null if field not present
   */
  public IntensityLevel3 getJetlagSeverity() {
    Short rawValue = getFieldShortValue(JETLAG_SEVERITY, 0, FieldDefinition.MAIN_FIELD);
    if (null == rawValue) {
      return null;
    }
    return IntensityLevel3.fromCode(rawValue);
  }

  /**
   * Puts the field "lastDiveTimestampUtc" into the Message
   *
   * @param _lastDiveTimestampUtc
   *       Timestamp of the last dive (UTC)
   */
  public void setLastDiveTimestampUtc(GarminTime2 _lastDiveTimestampUtc) {
    // The value is stored as the seconds count returned by GarminTime2; a null argument throws.
    setFieldValue(LAST_DIVE_TIMESTAMP_UTC, 0, _lastDiveTimestampUtc.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "lastDiveTimestampUtc" from the Message
   *
   * @return
   *       Timestamp of the last dive (UTC)
   */
  public GarminTime2 getLastDiveTimestampUtc() {
    // The raw seconds are converted back through toGarminTime; an absent field passes a null Long
    // into that call.
    return timestampToDateTime(getFieldLongValue(LAST_DIVE_TIMESTAMP_UTC, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Puts the field "timestamp" into the Message
   */
  public void setTimestamp(GarminTime2 _timestamp) {
    setFieldValue(TIMESTAMP, 0, _timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Pulls the field "timestamp" from the Message
   */
  public GarminTime2 getTimestamp() {
    // Reads field 253, the common timestamp, not field 27.
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Wraps an existing template message in place of the definition held by the registry.
   */
  public DiveReadiness(Message2 _templateMessage) {
    super(_templateMessage);
  }

}
