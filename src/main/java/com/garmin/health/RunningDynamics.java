package com.garmin.health;

/// Running dynamics data
public class RunningDynamics extends Message2 {
  /// Whole second part of the timestamp
  public static final int TIMESTAMP_FIELD = 253;
  /// Fractional part of the timestamp
  public static final int FRACTIONAL_TIMESTAMP_FIELD = 0;
  /// Whole second part of the realtime timestamp.
  public static final int REALTIME_TIMESTAMP_FIELD = 1;
  /// Fractional part of the realtime timestamp.
  public static final int REALTIME_FRACTIONAL_TIMESTAMP_FIELD = 2;
  /// Integer part of cadence
  public static final int CADENCE_FIELD = 3;
  /// Fractional part of cadence
  public static final int FRACTIONAL_CADENCE_FIELD = 4;
  /// Stance time as a percentage.
  public static final int STANCE_TIME_PERCENT_FIELD = 5;
  /// Time the foot spent on the ground per step.
  public static final int STANCE_TIME_FIELD = 6;
  /// Vertical oscillation per step.
  public static final int VERTICAL_OSCILLATION_FIELD = 7;
  /// Speed over the ANT protocol.
  public static final int ANT_SPEED_FIELD = 8;
  /// Vertical ratio as a percentage.
  public static final int VERTICAL_RATIO_FIELD = 9;
  /// Distance traveled with each step.
  public static final int STEP_LENGTH_FIELD = 10;
  /// Stance time balance as a percentage.
  public static final int STANCE_TIME_BALANCE_FIELD = 11;
  /// This is a checksum value
  public static final int CHECKSUM_FIELD = 252;
  /// Padding byte
  public static final int PAD_FIELD = 251;

  /**
   * Message number 175 is the global key; the default constructor fetches this same number from
   * MessageRegistry, so the two must stay equal.
   */
  protected static final Message2 RUNNING_DYNAMICS = new Message2("running_dynamics", 175);

  static {
    // Each definition gives name, field number, base type code, scale, offset and units; a raw
    // value is divided by the scale, so stance_time raw 2505 with scale 10.0 reads as 250.5 ms.
    RUNNING_DYNAMICS.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
    // Scale 32768 makes the raw UINT16 a fraction of a second: raw 16384 reads as 0.5 s.
    RUNNING_DYNAMICS.addField(new FieldDefinition("fractional_timestamp", 0, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
    RUNNING_DYNAMICS.addField(new FieldDefinition("realtime_timestamp", 1, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
    RUNNING_DYNAMICS.addField(new FieldDefinition("realtime_fractional_timestamp", 2, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
    RUNNING_DYNAMICS.addField(new FieldDefinition("cadence", 3, 2, 1.0, 0.0, "rpm", false, BaseType.UINT8));
    // Scale 128 gives cadence steps of 1/128 rpm; raw 64 reads as 0.5 rpm, added to the whole rpm
    // in field 3.
    RUNNING_DYNAMICS.addField(new FieldDefinition("fractional_cadence", 4, 2, 128.0, 0.0, "rpm", false, BaseType.UINT8));
    // Scale 100 keeps two decimals: raw 3412 reads as 34.12 percent.
    RUNNING_DYNAMICS.addField(new FieldDefinition("stance_time_percent", 5, 132, 100.0, 0.0, "percent", false, BaseType.UINT16));
    RUNNING_DYNAMICS.addField(new FieldDefinition("stance_time", 6, 132, 10.0, 0.0, "ms", false, BaseType.UINT16));
    RUNNING_DYNAMICS.addField(new FieldDefinition("vertical_oscillation", 7, 132, 10.0, 0.0, "mm", false, BaseType.UINT16));
    // Scale 256 gives speed in 1/256 m/s; raw 768 reads as 3.0 m/s.
    RUNNING_DYNAMICS.addField(new FieldDefinition("ant_speed", 8, 132, 256.0, 0.0, "m/s", false, BaseType.UINT16));
    RUNNING_DYNAMICS.addField(new FieldDefinition("vertical_ratio", 9, 132, 100.0, 0.0, "percent", false, BaseType.UINT16));
    RUNNING_DYNAMICS.addField(new FieldDefinition("step_length", 10, 132, 10.0, 0.0, "mm", false, BaseType.UINT16));
    RUNNING_DYNAMICS.addField(new FieldDefinition("stance_time_balance", 11, 132, 100.0, 0.0, "percent", false, BaseType.UINT16));
    RUNNING_DYNAMICS.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    RUNNING_DYNAMICS.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /// default constructor.
  public RunningDynamics() {
    // Built from the registered definition for 175 instead of RUNNING_DYNAMICS directly, so
    // whatever is registered under that number governs the fields.
    super(MessageRegistry.createMessage(175));
  }

  public void setTimestamp(GarminTime2 timestamp) {
    // Only whole seconds are stored here; the sub-second part goes in field 0 via
    // setFractionalTimestamp.
    setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public void setRealtimeTimestamp(GarminTime2 timestamp) {
    setFieldValue(REALTIME_TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets fractional part of the timestamp
   */
  public void setFractionalTimestamp(Float value) {
    setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets fractional part of the realtime timestamp
   */
  public void setRealtimeFractionalTimestamp(Float value) {
    setFieldValue(REALTIME_FRACTIONAL_TIMESTAMP_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets stance time
   */
  public void setStanceTime(Float value) {
    setFieldValue(STANCE_TIME_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets stance time balance
   */
  public void setStanceTimeBalance(Float value) {
    setFieldValue(STANCE_TIME_BALANCE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets stance time percent
   */
  public void setStanceTimePercent(Float value) {
    setFieldValue(STANCE_TIME_PERCENT_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Whole second part of the timestamp
   */
  public GarminTime2 getTimestamp() {
    // Reads whole seconds only; combine with getFractionalTimestamp for sub-second precision.
    return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Sets step length
   */
  public void setStepLength(Float value) {
    setFieldValue(STEP_LENGTH_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets vertical oscillation
   */
  public void setVerticalOscillation(Float value) {
    setFieldValue(VERTICAL_OSCILLATION_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets vertical ratio
   */
  public void setVerticalRatio(Float value) {
    setFieldValue(VERTICAL_RATIO_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Speed over the ANT protocol
   */
  public Float getAntSpeed() {
    return getFieldFloatValue(ANT_SPEED_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Integer part of cadence
   */
  public Short getCadence() {
    return getFieldShortValue(CADENCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets This is a checksum value
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Fractional part of cadence
   */
  public Float getFractionalCadence() {
    return getFieldFloatValue(FRACTIONAL_CADENCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Fractional part of the timestamp
   */
  public Float getFractionalTimestamp() {
    return getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Padding byte
   */
  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Fractional part of the realtime timestamp
   */
  public Float getRealtimeFractionalTimestamp() {
    return getFieldFloatValue(REALTIME_FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Whole second part of the realtime timestamp.
   */
  public GarminTime2 getRealtimeTimestamp() {
    return timestampToDateTime(getFieldLongValue(REALTIME_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * gets Stance time
   */
  public Float getStanceTime() {
    return getFieldFloatValue(STANCE_TIME_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Stance time balance
   */
  public Float getStanceTimeBalance() {
    return getFieldFloatValue(STANCE_TIME_BALANCE_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Stance time percent
   */
  public Float getStanceTimePercent() {
    return getFieldFloatValue(STANCE_TIME_PERCENT_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Step length
   */
  public Float getStepLength() {
    return getFieldFloatValue(STEP_LENGTH_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Vertical oscillation
   */
  public Float getVerticalOscillation() {
    return getFieldFloatValue(VERTICAL_OSCILLATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * gets Vertical ratio
   */
  public Float getVerticalRatio() {
    return getFieldFloatValue(VERTICAL_RATIO_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Wraps an already decoded message, such as one read from a file, so the typed getters can read
   * it.
   */
  public RunningDynamics(Message2 message) {
    super(message);
  }

  /**
   * Sets Speed over the ANT protocol
   */
  public void setAntSpeed(Float value) {
    setFieldValue(ANT_SPEED_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets Integer part of cadence
   */
  public void setCadence(Short value) {
    setFieldValue(CADENCE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets This is a checksum value
   */
  public void setChecksum(Short value) {
    setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets Padding byte
   */
  public void setPad(Byte value) {
    setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Sets Fractional part of cadence
   */
  public void setFractionalCadence(Float value) {
    setFieldValue(FRACTIONAL_CADENCE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
  }

}
