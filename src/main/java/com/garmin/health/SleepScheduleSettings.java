/*
 * Typed wrapper for message 379 with single-valued fields for message index, fixed sleep time,
 * fixed wake time, checksum and pad. A static PROFILE, built once at class load, lists the field
 * definitions under the same field numbers as the constants, and every getter and setter passes
 * those numbers to the inherited Message2 accessors. Each accessor works on index 0 of the main
 * field.
 */
package com.garmin.health;

/**
 * Message class for the "sleep_schedule_settings" message (#379).
 */
public class SleepScheduleSettings extends Message2 {

  /**
   * Field Numbers
   */
  public static final int MESSAGE_INDEX = 254;
  /**
   * These numbers must match those given to FieldDefinition in the static block, or the accessors
   * address the wrong field.
   */
  public static final int FIXED_SLEEP_TIME = 0;
  public static final int FIXED_WAKE_TIME = 1;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  /**
   * Describes this message's fields; filled by the static block below.
   */
  protected static final Message2 PROFILE = new Message2("sleep_schedule_settings", 379);

  static {
    FieldDefinition field;

    field = new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX);
    PROFILE.addField(field);

    // Sleep and wake times share one definition apart from name and number, and both are read and
    // written as Long.
    field = new FieldDefinition("fixed_sleep_time", 0, 134, 1.0, 0.0, "", false, BaseType.LOCALTIME_INTO_DAY);
    PROFILE.addField(field);

    field = new FieldDefinition("fixed_wake_time", 1, 134, 1.0, 0.0, "", false, BaseType.LOCALTIME_INTO_DAY);
    PROFILE.addField(field);

    field = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM);
    PROFILE.addField(field);

    field = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE);
    PROFILE.addField(field);
  }

  public SleepScheduleSettings() {
    // Starts from the message MessageRegistry creates for number 379.
    super(MessageRegistry.createMessage(379));
  }

  public SleepScheduleSettings(Message2 message) {
    // Wraps an existing Message2 so its fields can be read through the typed accessors.
    super(message);
  }

  /**
   * Set Message Index field
   */
  public void setMessageIndex(Integer value) {
    setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Fixed Sleep Time field
   */
  public void setFixedSleepTime(Long value) {
    setFieldValue(FIXED_SLEEP_TIME, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Fixed Wake Time field
   */
  public void setFixedWakeTime(Long value) {
    setFieldValue(FIXED_WAKE_TIME, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Checksum field
   */
  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Pad field
   */
  public void setPad(Byte value) {
    setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Fixed Sleep Time field
   */
  public Long getFixedSleepTime() {
    return getFieldLongValue(FIXED_SLEEP_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Fixed Wake Time field
   */
  public Long getFixedWakeTime() {
    return getFieldLongValue(FIXED_WAKE_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Pad field
   */
  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Checksum field
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Message Index field
   */
  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
  }
}
