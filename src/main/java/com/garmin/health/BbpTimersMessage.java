/*
 * Typed wrapper around message number 361, named bbp_timers, which holds driving and break timers
 * in seconds, a state-change timestamp, a current state, a checksum and a pad byte. A static
 * definition lists each field's name, number, units and base type. The int constants repeat those
 * field numbers, so every accessor can address its field. Each getter and setter goes through
 * Message2's field access at index 0 with MAIN_FIELD, so the class keeps no state of its own
 * beyond the underlying message.
 */
package com.garmin.health;

public class BbpTimersMessage extends Message2 {
  /**
   * Each constant equals the number given to the same field in the static definition below, so the
   * two must change together.
   */
  public static final int DRIVING_TIME = 0;
  public static final int BREAK_TIME = 1;
  public static final int TOTAL_DRIVING_TIME = 2;
  public static final int EXCLUDED_DRIVING_TIME = 3;
  public static final int STATE_CHANGE_TIMESTAMP = 4;
  public static final int CURRENT_STATE = 5;
  public static final int TOTAL_BREAK_TIME = 6;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  /**
   * Shared by all instances and filled once, in the static block below, with nine fields.
   */
  protected static final Message2 definition = new Message2("bbp_timers", 361);

  static {
    definition.addField(new FieldDefinition("driving_time", 0, 134, 1.0D, 0.0D, "seconds", false, BaseType.UINT32));
    definition.addField(new FieldDefinition("break_time", 1, 134, 1.0D, 0.0D, "seconds", false, BaseType.UINT32));
    definition.addField(new FieldDefinition("total_driving_time", 2, 134, 1.0D, 0.0D, "seconds", false, BaseType.UINT32));
    definition.addField(new FieldDefinition("excluded_driving_time", 3, 134, 1.0D, 0.0D, "seconds", false, BaseType.UINT32));
    // Stored as a raw timestamp count and converted to GarminTime2 by getStateChangeTimestamp.
    definition.addField(new FieldDefinition("state_change_timestamp", 4, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
    definition.addField(new FieldDefinition("current_state", 5, 2, 1.0D, 0.0D, "", false, BaseType.BBP_STATE));
    definition.addField(new FieldDefinition("total_break_time", 6, 134, 1.0D, 0.0D, "seconds", false, BaseType.UINT32));
    definition.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    definition.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }

  public BbpTimersMessage() {
    // Starts from the registry's message for number 361, the same number the definition uses.
    super(MessageRegistry.createMessage(361));
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Takes seconds, matching the units in the definition; a null Long is handed to setFieldValue as
   * is.
   */
  public void setBreakTime(Long breakTimeSeconds) {
    setFieldValue(BREAK_TIME, 0, breakTimeSeconds, FieldDefinition.MAIN_FIELD);
  }

  public void setDrivingTime(Long drivingTimeSeconds) {
    setFieldValue(DRIVING_TIME, 0, drivingTimeSeconds, FieldDefinition.MAIN_FIELD);
  }

  public void setExcludedDrivingTime(Long excludedDrivingTimeSeconds) {
    setFieldValue(EXCLUDED_DRIVING_TIME, 0, excludedDrivingTimeSeconds, FieldDefinition.MAIN_FIELD);
  }

  public void setTotalBreakTime(Long totalBreakTimeSeconds) {
    setFieldValue(TOTAL_BREAK_TIME, 0, totalBreakTimeSeconds, FieldDefinition.MAIN_FIELD);
  }

  public void setTotalDrivingTime(Long totalDrivingTimeSeconds) {
    setFieldValue(TOTAL_DRIVING_TIME, 0, totalDrivingTimeSeconds, FieldDefinition.MAIN_FIELD);
  }

  public Long getBreakTime() {
    return getFieldLongValue(BREAK_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getCurrentState() {
    return getFieldShortValue(CURRENT_STATE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Long getDrivingTime() {
    return getFieldLongValue(DRIVING_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  public Long getExcludedDrivingTime() {
    return getFieldLongValue(EXCLUDED_DRIVING_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads the seconds count that setStateChangeTimestamp stores.
   */
  public GarminTime2 getStateChangeTimestamp() {
    // The raw stored value is converted to a GarminTime2 here.
    return timestampToDateTime(getFieldLongValue(STATE_CHANGE_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  public Long getTotalBreakTime() {
    return getFieldLongValue(TOTAL_BREAK_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  public Long getTotalDrivingTime() {
    return getFieldLongValue(TOTAL_DRIVING_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Wraps an existing Message2 instead of asking the registry for a new one.
   */
  public BbpTimersMessage(Message2 baseMessage) {
    super(baseMessage);
  }

  public void setStateChangeTimestamp(GarminTime2 stateChangeTimestamp) {
    // Stores getSeconds() of the argument, so a null argument throws NullPointerException here.
    setFieldValue(STATE_CHANGE_TIMESTAMP, 0, stateChangeTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public void setCurrentState(Short currentState) {
    setFieldValue(CURRENT_STATE, 0, currentState, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }
}
