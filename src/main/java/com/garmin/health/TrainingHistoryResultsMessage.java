package com.garmin.health;

/**
 * Typed view over FIT message number 232; the static block registers each field's number, base
 * type, scale and offset.
 */
public class TrainingHistoryResultsMessage extends Message2 {
  /**
   * Field Numbers for <code>TrainingHistoryResultsMessage</code>.
   */
  public static final int TIMESTAMP_FIELD = 253;
  public static final int SPORT_FIELD = 0;
  public static final int SUB_SPORT_FIELD = 1;
  public static final int TRAINING_STATUS_FIELD = 2;
  public static final int FITNESS_LEVEL_TREND_FIELD = 3;
  public static final int LOAD_LEVEL_TREND_FIELD = 4;
  public static final int WEEKLY_TRAINING_LOAD_SUM_FIELD = 5;
  public static final int LOAD_TUNNEL_MIN_FIELD = 6;
  public static final int LOAD_TUNNEL_MAX_FIELD = 7;
  public static final int LOAD_TUNNEL_OVERREACHING_FIELD = 8;
  public static final int FITNESS_TREND_SPORT_FIELD = 9;
  public static final int TRAINING_STATUS_FEEDBACK_PHRASE_FIELD = 10;
  public static final int TRAINING_STATUS_2_FEEDBACK_PHRASE_FIELD = 11;
  public static final int CHECKSUM_FIELD = 252;
  public static final int PAD_FIELD = 251;

  /**
   * Shared schema for every instance; the field numbers here must match the *_FIELD constants and
   * the setters and getters below.
   */
  protected static final Message2 FIELD_DEFINITIONS =
      new Message2("training_history_results", 232);

  static {
    // 253 is the timestamp field number; 134 is the base-type code, matching the DATE_TIME type.
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "timestamp",
            253,
            134,
            1.0,
            0.0,
            "",
            false,
            BaseType.DATE_TIME));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "sport",
            0,
            0,
            1.0,
            0.0,
            "",
            false,
            BaseType.SPORT));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "sub_sport",
            1,
            0,
            1.0,
            0.0,
            "",
            false,
            BaseType.SUB_SPORT));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "training_status",
            2, // training status
            0,
            1.0,
            0.0,
            "",
            false,
            BaseType.TRAINING_HISTORY_TRAINING_STATUS));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "fitness_level_trend",
            3, // overall fitness level trend
            0,
            1.0,
            0.0,
            "",
            false,
            BaseType.TRAINING_HISTORY_VO2MAX_TREND));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "load_level_trend",
            4, // training load level trend
            0,
            1.0,
            0.0,
            "",
            false,
            BaseType.TRAINING_HISTORY_TRAINING_LOAD_TREND));
    // The load fields use base-type code 132 with scale 1.0 and offset 0.0, so stored values equal
    // the integers passed in.
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "weekly_training_load_sum",
            5, // training load summary for the current week
            132,
            1.0,
            0.0,
            "",
            false,
            BaseType.UINT16));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "load_tunnel_min",
            6, // Minimum training load value range
            132,
            1.0,
            0.0,
            "",
            false,
            BaseType.UINT16));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "load_tunnel_max",
            7, // Maximum training load value range
            132,
            1.0,
            0.0,
            "",
            false,
            BaseType.UINT16));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "load_tunnel_overreaching",
            8, // Training load overreaching threshold
            132,
            1.0,
            0.0,
            "",
            false,
            BaseType.UINT16));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "fitness_trend_sport",
            9, // sport type for the fitness level trend
            0,
            1.0,
            0.0,
            "",
            false,
            BaseType.TRAINING_HISTORY_VO2MAX_TREND_SPORT));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "training_status_feedback_phrase",
            10, // training status feedback phrase
            0,
            1.0,
            0.0,
            "",
            false,
            BaseType.TRAINING_STATUS_FEEDBACK_PHRASE));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "training_status_2_feedback_phrase",
            11, // training status 2 feedback phrase
            0,
            1.0,
            0.0,
            "",
            false,
            BaseType.TRAINING_STATUS_2_FEEDBACK_PHRASE));
    // Checksum and pad use field numbers 252 and 251, with base-type codes 2 and 13.
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /** Creates a new instance of the <code>training_history_results</code> message. */
  public TrainingHistoryResultsMessage() {
    super(MessageRegistry.createMessage(232));
  }

  /**
   * Copy based Constructor
   *
   * @param fitMessage Fit message from which to extract data.
   */
  public TrainingHistoryResultsMessage(Message2 fitMessage) {
    super(fitMessage);
  }

  public void setTimestamp(GarminTime2 timestamp) {
    // Only the seconds value is stored; a null timestamp throws before anything is written.
    setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Sport field
   *
   * @param sport Sport field value
   */
  public void setSport(Sport sport) {
    // Enum setters write the raw code; a null argument throws when its code is read.
    setFieldValue(SPORT_FIELD, 0, sport.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Checksum field
   *
   * @param checksum Checksum field value
   */
  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set SubSport field
   *
   * @param subSport SubSport field value
   */
  public void setSubSport(SubSport2 subSport) {
    setFieldValue(SUB_SPORT_FIELD, 0, subSport.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Training Status field
   *
   * @param trainingStatus TrainingStatus field value
   */
  public void setTrainingStatus(TrainingStatus2 trainingStatus) {
    setFieldValue(TRAINING_STATUS_FIELD, 0, trainingStatus.code, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Fitness Level Trend field
   *
   * <p>Units: - Comment: overall fitness level trend
   *
   * @param fitnessLevelTrend FitnessLevelTrend field value
   */
  public void setFitnessLevelTrend(Vo2MaxTrend fitnessLevelTrend) {
    setFieldValue(FITNESS_LEVEL_TREND_FIELD, 0, fitnessLevelTrend.code, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Load Level Trend field
   *
   * <p>Units: - Comment: training load level trend
   *
   * @param loadLevelTrend LoadLevelTrend field value
   */
  public void setLoadLevelTrend(TrendDirection loadLevelTrend) {
    setFieldValue(LOAD_LEVEL_TREND_FIELD, 0, loadLevelTrend.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Weekly Training Load Sum field
   *
   * <p>Units: - Comment: training load summary for the current week
   *
   * @param weeklyTrainingLoadSum WeeklyTrainingLoadSum field value
   */
  public void setWeeklyTrainingLoadSum(Integer weeklyTrainingLoadSum) {
    // The value is passed through unchanged; range checks against the uint16 type, if any, happen
    // in setFieldValue.
    setFieldValue(WEEKLY_TRAINING_LOAD_SUM_FIELD, 0, weeklyTrainingLoadSum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Load Tunnel Min field
   *
   * <p>Units: - Comment: Minimum training load value range
   *
   * @param loadTunnelMin LoadTunnelMin field value
   */
  public void setLoadTunnelMin(Integer loadTunnelMin) {
    setFieldValue(LOAD_TUNNEL_MIN_FIELD, 0, loadTunnelMin, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Load Tunnel Max field
   *
   * <p>Units: - Comment: Maximum training load value range
   *
   * @param loadTunnelMax LoadTunnelMax field value
   */
  public void setLoadTunnelMax(Integer loadTunnelMax) {
    setFieldValue(LOAD_TUNNEL_MAX_FIELD, 0, loadTunnelMax, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Load Tunnel Overreaching field
   *
   * <p>Units: - Comment: Training load overreaching threshold
   *
   * @param loadTunnelOverreaching LoadTunnelOverreaching field value
   */
  public void setLoadTunnelOverreaching(Integer loadTunnelOverreaching) {
    setFieldValue(LOAD_TUNNEL_OVERREACHING_FIELD, 0, loadTunnelOverreaching, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Fitness Trend Sport field
   *
   * <p>Units: - Comment: sport type for the fitness level trend
   *
   * @param fitnessTrendSport FitnessTrendSport field value
   */
  public void setFitnessTrendSport(ActivityType4 fitnessTrendSport) {
    setFieldValue(FITNESS_TREND_SPORT_FIELD, 0, fitnessTrendSport.code, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Training Status Feedback Phrase field
   *
   * @param trainingStatusFeedbackPhrase TrainingStatusFeedbackPhrase field value
   */
  public void setTrainingStatusFeedbackPhrase(TrainingStatusFeedbackPhrase trainingStatusFeedbackPhrase) {
    setFieldValue(TRAINING_STATUS_FEEDBACK_PHRASE_FIELD, 0, trainingStatusFeedbackPhrase.code, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Training Status 2 Feedback Phrase field
   *
   * @param trainingStatus2FeedbackPhrase TrainingStatus2FeedbackPhrase field value
   */
  public void setTrainingStatus2FeedbackPhrase(TrainingStatus trainingStatus2FeedbackPhrase) {
    setFieldValue(TRAINING_STATUS_2_FEEDBACK_PHRASE_FIELD, 0, trainingStatus2FeedbackPhrase.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Pad field
   *
   * @param pad Pad field value
   */
  public void setPad(Byte pad) {
    setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Timestamp field
   *
   * @return null if a valid timestamp type did not exist in the file
   */
  public GarminTime2 getTimestamp() {
    // The stored seconds are turned back into a GarminTime2; the doc says null comes back when the
    // field is absent.
    return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Get Sport field
   *
   * @return null if a valid sport type did not exist in the file
   */
  public Sport getSport() {
    // A null here means the field is absent, so it is reported as null rather than as INVALID.
    Short sport = getFieldShortValue(SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    if (sport == null) {
      return null;
    }
    // A code that is present but unknown to the enum comes back as that enum's fromCode fallback,
    // not as null.
    return Sport.fromValue(sport);
  }

  /**
   * Get Checksum field
   *
   * @return null if a valid short type did not exist in the file
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get SubSport field
   *
   * @return null if a valid subSport type did not exist in the file
   */
  public SubSport2 getSubSport() {
    Short subSport = getFieldShortValue(SUB_SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    if (subSport == null) {
      return null;
    }
    return SubSport2.fromValue(subSport);
  }

  /**
   * Get Training Status field
   *
   * @return null if a valid trainingStatus type did not exist in the file
   */
  public TrainingStatus2 getTrainingStatus() {
    Short trainingStatus = getFieldShortValue(TRAINING_STATUS_FIELD, 0, FieldDefinition.MAIN_FIELD);
    if (trainingStatus == null) {
      return null;
    }
    return TrainingStatus2.fromCode(trainingStatus);
  }

  /**
   * Get Fitness Level Trend field
   *
   * @return null if a valid fitnessLevelTrend type did not exist in the file
   */
  public Vo2MaxTrend getFitnessLevelTrend() {
    Short fitnessLevelTrend = getFieldShortValue(FITNESS_LEVEL_TREND_FIELD, 0, FieldDefinition.MAIN_FIELD);
    if (fitnessLevelTrend == null) {
      return null;
    }
    return Vo2MaxTrend.fromCode(fitnessLevelTrend);
  }

  /**
   * Get Load Level Trend field
   *
   * @return null if a valid loadLevelTrend type did not exist in the file
   */
  public TrendDirection getLoadLevelTrend() {
    Short loadLevelTrend = getFieldShortValue(LOAD_LEVEL_TREND_FIELD, 0, FieldDefinition.MAIN_FIELD);
    if (loadLevelTrend == null) {
      return null;
    }
    return TrendDirection.fromValue(loadLevelTrend);
  }

  /**
   * Get Weekly Training Load Sum field
   *
   * @return null if a valid int type did not exist in the file
   */
  public Integer getWeeklyTrainingLoadSum() {
    return getFieldIntegerValue(WEEKLY_TRAINING_LOAD_SUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Load Tunnel Min field
   *
   * @return null if a valid int type did not exist in the file
   */
  public Integer getLoadTunnelMin() {
    return getFieldIntegerValue(LOAD_TUNNEL_MIN_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Load Tunnel Max field
   *
   * @return null if a valid int type did not exist in the file
   */
  public Integer getLoadTunnelMax() {
    return getFieldIntegerValue(LOAD_TUNNEL_MAX_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Load Tunnel Overreaching field
   *
   * @return null if a valid int type did not exist in the file
   */
  public Integer getLoadTunnelOverreaching() {
    return getFieldIntegerValue(LOAD_TUNNEL_OVERREACHING_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Fitness Trend Sport field
   *
   * @return null if a valid fitnessTrendSport type did not exist in the file
   */
  public ActivityType4 getFitnessTrendSport() {
    Short fitnessTrendSport = getFieldShortValue(FITNESS_TREND_SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    if (fitnessTrendSport == null) {
      return null;
    }
    return ActivityType4.fromCode(fitnessTrendSport);
  }

  /**
   * Get Training Status Feedback Phrase field
   *
   * @return null if a valid trainingStatusFeedbackPhrase type did not exist in the file
   */
  public TrainingStatusFeedbackPhrase getTrainingStatusFeedbackPhrase() {
    Short trainingStatusFeedbackPhrase = getFieldShortValue(TRAINING_STATUS_FEEDBACK_PHRASE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    if (trainingStatusFeedbackPhrase == null) {
      return null;
    }
    return TrainingStatusFeedbackPhrase.fromCode(trainingStatusFeedbackPhrase);
  }

  /**
   * Get Training Status 2 Feedback Phrase field
   *
   * @return null if a valid trainingStatus2FeedbackPhrase type did not exist in the file
   */
  public TrainingStatus getTrainingStatus2FeedbackPhrase() {
    Short trainingStatus2FeedbackPhrase = getFieldShortValue(TRAINING_STATUS_2_FEEDBACK_PHRASE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    if (trainingStatus2FeedbackPhrase == null) {
      return null;
    }
    // Field 11 is decoded with TrainingStatus, while field 10 uses TrainingStatusFeedbackPhrase,
    // so the two look-ups stay separate.
    return TrainingStatus.fromValue(trainingStatus2FeedbackPhrase);
  }

  /**
   * Get Pad field
   *
   * @return null if a valid byte type did not exist in the file
   */
  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }
}
