/*
 * Gives typed access to one message kind, number 215, held in a generic Message2, by passing field
 * numbers and sub-indexes to inherited setFieldValue and get*Value calls. Scalar fields always use
 * sub-index 0, while the phone notification filters field holds several values addressed by index.
 * The static PROFILE block records each field's name, number and base type.
 */
package com.garmin.health;

/**
 * Field numbers here must match the PROFILE definitions below; every accessor passes MAIN_FIELD as its
 * final argument.
 */
public class BatterySaveModeMesg extends Message2 {
  public static final int MESSAGE_INDEX_FIELD = 254;
  public static final int ENABLED_FIELD = 0;
  public static final int ALERTS_FIELD = 1;
  public static final int PHONE_NOTIFICATION_FILTERS_FIELD = 2;
  public static final int CHECKSUM_FIELD = 252;
  public static final int PAD_FIELD = 251;
  protected static final Message2 PROFILE;

  public BatterySaveModeMesg() {
    // Takes its blank message from the registry under 215, the same number PROFILE declares, so
    // the two must stay equal.
    super(MessageRegistry.createMessage(215));
  }

  public BatterySaveModeMesg(Message2 mesg) {
    // Wraps an existing message so its fields can be read and written through the typed accessors.
    super(mesg);
  }

  public void setMessageIndex(Integer messageIndex) {
    setFieldValue(MESSAGE_INDEX_FIELD, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  public void setAlerts(Long alerts) {
    setFieldValue(ALERTS_FIELD, 0, alerts, FieldDefinition.MAIN_FIELD);
  }

  public Long getAlerts() {
    return getFieldLongValue(ALERTS_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public DisplayMode getEnabled() {
    Short value = getFieldShortValue(ENABLED_FIELD, 0, FieldDefinition.MAIN_FIELD);
    // A missing field yields null rather than a DisplayMode, so callers must handle null.
    return value == null ? null : DisplayMode.fromValue(value);
  }

  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Use this count to bound the index passed to getPhoneNotificationFilter.
   */
  public int getPhoneNotificationFilterCount() {
    return getNumFieldValues(PHONE_NOTIFICATION_FILTERS_FIELD, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short[] getPhoneNotificationFilters() {
    return getFieldShortValues(PHONE_NOTIFICATION_FILTERS_FIELD, FieldDefinition.MAIN_FIELD);
  }

  public Short getPhoneNotificationFilter(int index) {
    return getFieldShortValue(PHONE_NOTIFICATION_FILTERS_FIELD, index, FieldDefinition.MAIN_FIELD);
  }

  public void setEnabled(DisplayMode enabled) {
    // Stores the enum's short code rather than the enum, and a null argument throws
    // NullPointerException when value is read.
    setFieldValue(ENABLED_FIELD, 0, Short.valueOf(enabled.value), FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setPhoneNotificationFilter(int index, Short phoneNotificationFilter) {
    setFieldValue(PHONE_NOTIFICATION_FILTERS_FIELD, index, phoneNotificationFilter, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  static {
    // Each addField number must equal its matching constant; for example,
    // phone_notification_filters is 2, as is PHONE_NOTIFICATION_FILTERS_FIELD.
    PROFILE = new Message2("battery_save_mode_settings", 215);
    PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1.0D, 0.0D, "", false, BaseType.MESSAGE_INDEX));
    PROFILE.addField(new FieldDefinition("enabled", 0, 0, 1.0D, 0.0D, "", false, BaseType.BOOL));
    PROFILE.addField(new FieldDefinition("alerts", 1, 140, 1.0D, 0.0D, "", false, BaseType.BATTERY_SAVE_MODE_ALERTS));
    PROFILE.addField(new FieldDefinition("phone_notification_filters", 2, 10, 1.0D, 0.0D, "", false, BaseType.PHONE_NOTIFICATION_FILTER_0));
    PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }
}
