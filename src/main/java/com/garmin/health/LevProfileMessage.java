/*
 * Typed view of the lev_profile record, message number 139. The static block adds these fields to
 * the shared LEV_PROFILE template: message_index, three boolean toggles (enabled, log_lev,
 * auto_wheel_size), lev_ant_id and its transmission type, custom_wheel_size, checksum and pad.
 * Instances wrap a Message2. Plain getters and setters forward by field number, while the
 * accessors for the three boolean fields convert their values to and from ToggleState.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class LevProfileMessage extends Message2 {
  protected static final Message2 LEV_PROFILE = new Message2("lev_profile", 139);
  public static final int ENABLED = 0;
  public static final int LEV_ANT_ID = 1;
  public static final int LOG_LEV = 2;
  public static final int LEV_ANT_ID_TRANS_TYPE = 3;
  public static final int AUTO_WHEEL_SIZE = 4;
  public static final int CUSTOM_WHEEL_SIZE = 5;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;
  /**
   * Like the other constants, this is a field number, not a position in the template's field list.
   * message_index is registered first.
   */
  public static final int MESSAGE_INDEX = 254;

  static {
    LEV_PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1.0D, 0.0D,
                                             "", false, BaseType.MESSAGE_INDEX));
    LEV_PROFILE
        .addField(new FieldDefinition("enabled", 0, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
    LEV_PROFILE.addField(new FieldDefinition("lev_ant_id", 1, 139, 1.0D, 0.0D, "",
                                             false, BaseType.UINT16Z));
    LEV_PROFILE
        .addField(new FieldDefinition("log_lev", 2, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
    LEV_PROFILE.addField(new FieldDefinition("lev_ant_id_trans_type", 3, 10, 1.0D, 0.0D,
                                             "", false, BaseType.UINT8Z));
    LEV_PROFILE.addField(new FieldDefinition("auto_wheel_size", 4, 0, 1.0D, 0.0D, "",
                                             false, BaseType.BOOL));
    // custom_wheel_size is declared with the LEV_WHEEL_SIZE base type, but it is read and written
    // here as a plain Integer.
    LEV_PROFILE.addField(new FieldDefinition("custom_wheel_size", 5, 132, 1.0D, 0.0D,
                                             "", false, BaseType.LEV_WHEEL_SIZE));
    LEV_PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false,
                                             BaseType.CHECKSUM));
    LEV_PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false,
                                             BaseType.BYTE));
  }

  /**
   * Starts from the registry's message for number 139, the number LEV_PROFILE is declared with.
   */
  public LevProfileMessage() {
    super(MessageRegistry.createMessage(139));
  }

  public LevProfileMessage(Message2 message) {
    super(message);
  }

  /**
   * Reads the raw boolean as a Short. When the field is absent, the null is returned instead of
   * calling ToggleState.fromValue, so callers must handle null. getEnabled and getLogLev follow
   * the same pattern.
   */
  public ToggleState getAutoWheelSize() {
    Short value = getFieldShortValue(AUTO_WHEEL_SIZE, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return ToggleState.fromValue(value);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Integer getCustomWheelSize() {
    return getFieldIntegerValue(CUSTOM_WHEEL_SIZE, 0, FieldDefinition.MAIN_FIELD);
  }

  public ToggleState getEnabled() {
    Short value = getFieldShortValue(ENABLED, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return ToggleState.fromValue(value);
  }

  public Integer getLevAntId() {
    return getFieldIntegerValue(LEV_ANT_ID, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getLevAntIdTransType() {
    return getFieldShortValue(LEV_ANT_ID_TRANS_TYPE, 0, FieldDefinition.MAIN_FIELD);
  }

  public ToggleState getLogLev() {
    Short value = getFieldShortValue(LOG_LEV, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return ToggleState.fromValue(value);
  }

  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Stores the toggle's value field boxed as a Short, the reverse of getAutoWheelSize. A null
   * argument throws NullPointerException, so unlike the getters there is no null path.
   */
  public void setAutoWheelSize(ToggleState autoWheelSize) {
    setFieldValue(AUTO_WHEEL_SIZE, 0, Short.valueOf(autoWheelSize.value), FieldDefinition.MAIN_FIELD);
  }

  public void setCustomWheelSize(Integer customWheelSize) {
    setFieldValue(CUSTOM_WHEEL_SIZE, 0, customWheelSize, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Uses the same conversion as setAutoWheelSize: ToggleState.value is boxed into a Short, and
   * null is rejected with a NullPointerException.
   */
  public void setEnabled(ToggleState enabled) {
    setFieldValue(ENABLED, 0, Short.valueOf(enabled.value), FieldDefinition.MAIN_FIELD);
  }

  public void setLevAntId(Integer levAntId) {
    setFieldValue(LEV_ANT_ID, 0, levAntId, FieldDefinition.MAIN_FIELD);
  }

  public void setLevAntIdTransType(Short levAntIdTransType) {
    setFieldValue(LEV_ANT_ID_TRANS_TYPE, 0, levAntIdTransType, FieldDefinition.MAIN_FIELD);
  }

  public void setLogLev(ToggleState logLev) {
    setFieldValue(LOG_LEV, 0, Short.valueOf(logLev.value), FieldDefinition.MAIN_FIELD);
  }

  public void setMessageIndex(Integer messageIndex) {
    setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
