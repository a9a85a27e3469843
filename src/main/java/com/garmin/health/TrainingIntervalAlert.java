package com.garmin.health;

import com.garmin.health.BaseType;

public class TrainingIntervalAlert extends Message2 {
  /**
   * message_index (Index)
   */
  public static final int messageIndexField = 254;

  /**
   * (Enumeration)
   */
  public static final int activeAlertTypeField = 1;

  /**
   * (UInt32)
   */
  public static final int activeAlertValueField = 2;

  /**
   * (Enumeration)
   */
  public static final int restAlertTypeField = 3;

  /**
   * (UInt32)
   */
  public static final int restAlertValueField = 4;

  /**
   * (Bool)
   */
  public static final int enabledField = 5;

  /**
   * (String)
   */
  public static final int activeAlertMesgField = 6;

  /**
   * (String)
   */
  public static final int restAlertMesgField = 7;

  /**
   * (UInt32)
   */
  public static final int idField = 8;

  /**
   * (Checksum)
   */
  public static final int checksumField = 252;

  /**
   * (Byte)
   */
  public static final int padField = 251;

  protected static final Message2 trainingIntervalAlert;

  static {
    // Template for message number 74; must agree with the MessageRegistry lookup in the
    // no-argument constructor.
    trainingIntervalAlert = new Message2("training_interval_alert", 74);
    BaseType baseTypeTmp = BaseType.MESSAGE_INDEX;
    trainingIntervalAlert.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false,
        baseTypeTmp));
    baseTypeTmp = BaseType.ALERT_DURATION;
    trainingIntervalAlert.addField(new FieldDefinition("active_alert_type", 1, 0, 1.0, 0.0, "", false,
        baseTypeTmp));
    baseTypeTmp = BaseType.UINT32;
    trainingIntervalAlert.addField(new FieldDefinition("active_alert_value", 2, 134, 1.0, 0.0, "", false,
        baseTypeTmp));
    // Subfields of active_alert_value, selected by the value of active_alert_type
    trainingIntervalAlert.fields.get(2).subFields.add(new ItemBase("active_alert_time", 134, 1000.0, 0.0, "s"));
    // Subfield 0 applies when field 1 (active_alert_type) holds 0. Its scale of 1000 means a
    // stored raw value of 30000 reads as 30 s.
    trainingIntervalAlert.fields.get(2).subFields.get(0).addCondition(1, 0L);
    trainingIntervalAlert.fields.get(2).subFields.add(new ItemBase("active_alert_distance", 134, 100.0, 0.0,
        "m"));
    // Subfield 1 applies when active_alert_type is 1; with a scale of 100, a raw value of 150000
    // reads as 1500 m.
    trainingIntervalAlert.fields.get(2).subFields.get(1).addCondition(1, 1L);
    trainingIntervalAlert.fields.get(2).subFields.add(new ItemBase("active_alert_calories", 134, 1.0, 0.0, "calories"));
    // Subfield 2 applies when active_alert_type is 2; a scale of 1 leaves calories unscaled.
    trainingIntervalAlert.fields.get(2).subFields.get(2).addCondition(1, 2L);
    baseTypeTmp = BaseType.ALERT_DURATION;
    trainingIntervalAlert.addField(new FieldDefinition("rest_alert_type", 3, 0, 1.0, 0.0, "", false,
        baseTypeTmp));
    baseTypeTmp = BaseType.UINT32;
    trainingIntervalAlert.addField(new FieldDefinition("rest_alert_value", 4, 134, 1.0, 0.0, "", false,
        baseTypeTmp));
    // Subfields of rest_alert_value, selected by the value of rest_alert_type
    trainingIntervalAlert.fields.get(4).subFields.add(new ItemBase("rest_alert_time", 134, 1000.0, 0.0, "s"));
    // Rest subfields key off field 3 (rest_alert_type) using the same 0, 1 and 2 selectors and
    // scales as the active ones.
    trainingIntervalAlert.fields.get(4).subFields.get(0).addCondition(3, 0L);
    trainingIntervalAlert.fields.get(4).subFields.add(new ItemBase("rest_alert_distance", 134, 100.0, 0.0,
        "m"));
    trainingIntervalAlert.fields.get(4).subFields.get(1).addCondition(3, 1L);
    trainingIntervalAlert.fields.get(4).subFields.add(new ItemBase("rest_alert_calories", 134, 1.0, 0.0, "calories"));
    trainingIntervalAlert.fields.get(4).subFields.get(2).addCondition(3, 2L);
    baseTypeTmp = BaseType.BOOL;
    trainingIntervalAlert.addField(new FieldDefinition("enabled", 5, 0, 1.0, 0.0, "", false, baseTypeTmp));
    baseTypeTmp = BaseType.STRING;
    trainingIntervalAlert.addField(new FieldDefinition("active_alert_mesg", 6, 7, 1.0, 0.0, "", false,
        baseTypeTmp));
    trainingIntervalAlert.addField(new FieldDefinition("rest_alert_mesg", 7, 7, 1.0, 0.0, "", false,
        baseTypeTmp));
    baseTypeTmp = BaseType.UINT32;
    trainingIntervalAlert.addField(new FieldDefinition("id", 8, 134, 1.0, 0.0, "", false, baseTypeTmp));
    baseTypeTmp = BaseType.CHECKSUM;
    trainingIntervalAlert.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
        baseTypeTmp));
    baseTypeTmp = BaseType.BYTE;
    trainingIntervalAlert.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, baseTypeTmp));
  }

  public TrainingIntervalAlert() {
    super(MessageRegistry.createMessage(74));
  }

  public TrainingIntervalAlert(Message2 mesg) {
    super(mesg);
  }

  /**
   * Set message_index field 
   *
   * @param messageIndex message_index field value (can be null)
   */
  public void setMessageIndex(Integer messageIndex) {
    setFieldValue(254, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set active_alert_type field 
   *
   * @param activeAlertType active_alert_type field value
   */
  public void setActiveAlertType(AlertSignalTypeHolder activeAlertType) {
    // activeAlertType must not be null, since its value is read directly; active_alert_type cannot
    // be cleared through this setter.
    setFieldValue(1, 0, activeAlertType.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set active_alert_value field 
   *
   * @param activeAlertValue active_alert_value field value (can be null)
   */
  public void setActiveAlertValue(Long activeAlertValue) {
    // Writes the raw, unscaled value. The subfield setters below pass a subfield index instead of
    // MAIN_FIELD and take the scaled value.
    setFieldValue(2, 0, activeAlertValue, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set rest_alert_type field 
   *
   * @param restAlertType rest_alert_type field value
   */
  public void setRestAlertType(AlertSignalTypeHolder restAlertType) {
    setFieldValue(3, 0, restAlertType.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set rest_alert_value field 
   *
   * @param restAlertValue rest_alert_value field value (can be null)
   */
  public void setRestAlertValue(Long restAlertValue) {
    setFieldValue(4, 0, restAlertValue, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set enabled field 
   *
   * @param enabled enabled field value
   */
  public void setEnabled(ToggleState enabled) {
    setFieldValue(5, 0, enabled.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set active_alert_mesg field 
   *
   * @param activeAlertMesg active_alert_mesg field value (can be null)
   */
  public void setActiveAlertMesg(String activeAlertMesg) {
    setFieldValue(6, 0, activeAlertMesg, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set rest_alert_mesg field 
   *
   * @param restAlertMesg rest_alert_mesg field value (can be null)
   */
  public void setRestAlertMesg(String restAlertMesg) {
    setFieldValue(7, 0, restAlertMesg, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set id field 
   *
   * @param id id field value (can be null)
   */
  public void setId(Long id) {
    setFieldValue(8, 0, id, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set checksum field 
   *
   * @param checksum checksum field value (can be null)
   */
  public void setChecksum(Short checksum) {
    setFieldValue(252, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set pad field 
   *
   * @param pad pad field value (can be null)
   */
  public void setPad(Byte pad) {
    setFieldValue(251, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get rest_alert_value field
   *
   * @return Long rest_alert_value field value, null if not initialized
   */
  public Long getRestAlertValue() {
    return getFieldLongValue(4, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set active_alert_value field for active_alert_time subfield
   *
   * @param activeAlertValue active_alert_time subfield value
   */
  public void setActiveAlertValueAsFloat(Float activeAlertValue) {
    // The method name says AsFloat, but subfield index 0 is active_alert_time, scaled by 1000. The
    // subfield's condition requires active_alert_type to be 0.
    setFieldValue(2, 0, activeAlertValue, 0);
  }

  /**
   * Set active_alert_value field for active_alert_calories subfield
   *
   * @param activeAlertValue active_alert_calories subfield value
   */
  public void setActiveAlertValueRaw(Long activeAlertValue) {
    // Index 2 is active_alert_calories, which applies only when active_alert_type is 2.
    setFieldValue(2, 0, activeAlertValue, 2);
  }

  /**
   * Set active_alert_value field for active_alert_distance subfield
   *
   * @param activeAlertValue active_alert_distance subfield value
   */
  public void setActiveAlertValueFloat(Float activeAlertValue) {
    // Index 1 is active_alert_distance, scaled by 100; it applies when active_alert_type is 1.
    setFieldValue(2, 0, activeAlertValue, 1);
  }

  /**
   * Get active_alert_value field for active_alert_calories subfield
   *
   * @return Long active_alert_value subfield value, null if subfield invalid
   */
  public Long getActiveAlertValueRaw() {
    // Returns null when active_alert_type does not select the calories subfield, even if a raw
    // value is present.
    return getFieldLongValue(2, 0, 2);
  }

  /**
   * Get active_alert_value field for active_alert_distance subfield
   *
   * @return Float active_alert_value subfield value, null if subfield invalid
   */
  public Float getActiveAlertValueAsFloat() {
    // Index 1, so this reads distance in metres, despite the name matching the time setter.
    return getFieldFloatValue(2, 0, 1);
  }

  /**
   * Get active_alert_mesg field
   *
   * @return String active_alert_mesg field value, null if not initialized
   */
  public String getActiveAlertMesg() {
    return getFieldStringValue(6, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get active_alert_value field for active_alert_time subfield
   *
   * @return Float active_alert_value subfield value, null if subfield invalid
   */
  public Float getActiveAlertValueFloatRaw() {
    // Index 0, so this reads time in seconds.
    return getFieldFloatValue(2, 0, 0);
  }

  /**
   * Get active_alert_type field
   *
   * @return active_alert_type field value, null if not initialized
   */
  public AlertSignalTypeHolder getActiveAlertType() {
    Short value = getFieldShortValue(1, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) return null;
    // Only reached with a non-null code; an unset active_alert_type yields null.
    return AlertSignalTypeHolder.fromValue(value);
  }

  /**
   * Get active_alert_value field
   *
   * @return Long active_alert_value field value, null if not initialized
   */
  public Long getActiveAlertValue() {
    return getFieldLongValue(2, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get checksum field
   *
   * @return Checksum field value, null if not initialized
   */
  public Short getChecksum() {
    return getFieldShortValue(252, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get enabled field
   *
   * @return enabled field value, null if not initialized
   */
  public ToggleState getEnabled() {
    Short value = getFieldShortValue(5, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) return null;
    return ToggleState.fromValue(value);
  }

  /**
   * Get id field
   *
   * @return Long id field value, null if not initialized
   */
  public Long getId() {
    return getFieldLongValue(8, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get message_index field
   *
   * @return Integer message_index field value, null if not initialized
   */
  public Integer getMessageIndex() {
    return getFieldIntegerValue(254, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get pad field
   *
   * @return Byte pad field value, null if not initialized
   */
  public Byte getPad() {
    return getFieldByteValue(251, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get rest_alert_value field for rest_alert_calories subfield
   *
   * @return Long rest_alert_value subfield value, null if subfield invalid
   */
  public Long getRestAlertValueRaw() {
    // Index 2, the calories subfield; valid only when rest_alert_type is 2.
    return getFieldLongValue(4, 0, 2);
  }

  /**
   * Get rest_alert_value field for rest_alert_distance subfield
   *
   * @return Float rest_alert_value subfield value, null if subfield invalid
   */
  public Float getRestAlertValueAsFloat() {
    // Index 1, distance in metres; valid only when rest_alert_type is 1.
    return getFieldFloatValue(4, 0, 1);
  }

  /**
   * Get rest_alert_mesg field
   *
   * @return String rest_alert_mesg field value, null if not initialized
   */
  public String getRestAlertMesg() {
    return getFieldStringValue(7, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get rest_alert_value field for rest_alert_time subfield
   *
   * @return Float rest_alert_value subfield value, null if subfield invalid
   */
  public Float getRestAlertValueFloatRaw() {
    // Index 0, time in seconds; valid only when rest_alert_type is 0.
    return getFieldFloatValue(4, 0, 0);
  }

  /**
   * Get rest_alert_type field
   *
   * @return rest_alert_type field value, null if not initialized
   */
  public AlertSignalTypeHolder getRestAlertType() {
    Short value = getFieldShortValue(3, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) return null;
    return AlertSignalTypeHolder.fromValue(value);
  }

  /**
   * Set rest_alert_value field for rest_alert_calories subfield
   *
   * @param restAlertValue rest_alert_calories subfield value
   */
  public void setRestAlertValueRaw(Long restAlertValue) {
    setFieldValue(4, 0, restAlertValue, 2);
  }

  /**
   * Set rest_alert_value field for rest_alert_distance subfield
   *
   * @param restAlertValue rest_alert_distance subfield value
   */
  public void setRestAlertValueFloat(Float restAlertValue) {
    setFieldValue(4, 0, restAlertValue, 1);
  }

  /**
   * Set rest_alert_value field for rest_alert_time subfield
   *
   * @param restAlertValue rest_alert_time subfield value
   */
  public void setRestAlertValueAsFloat(Float restAlertValue) {
    // The method name says AsFloat, but index 0 is rest_alert_time; a value of 30 s is stored as
    // raw 30000.
    setFieldValue(4, 0, restAlertValue, 0);
  }
}
