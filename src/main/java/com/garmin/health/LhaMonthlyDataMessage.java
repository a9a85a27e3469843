/*
 * Typed wrapper for FIT message 386 that reads and writes float fields for a heart-rate minimum,
 * generic and cycling maxima and a reliability value for each, on the underlying Message2, by
 * field number. Each accessor pairs a field constant with value index 0 and the main-field
 * selector, so every field here holds a single value. The timestamp is stored as seconds and
 * turned back into a GarminTime2 on read. The static block registers the field layout on the
 * shared MESSAGE_TYPE once, when the class is first initialized.
 */
package com.garmin.health;

/**
 * FIT message 386 ("fbt_lha_monthly_data").
 */
public class LhaMonthlyDataMessage extends Message2 {
  /**
   * Field numbers used by the accessors; the static block repeats the same numbers as literals, so
   * a change to one must be matched in the other.
   */
  public static final int MESSAGE_INDEX_FIELD = 254;
  public static final int TIMESTAMP_FIELD = 253;
  public static final int HR_MIN_FIELD = 0;
  public static final int HR_MIN_RELIABILITY_FIELD = 1;
  public static final int HR_MAX_GENERIC_FIELD = 2;
  public static final int HR_MAX_GENERIC_RELIABILITY_FIELD = 3;
  public static final int HR_MAX_CYCLING_FIELD = 4;
  public static final int HR_MAX_CYCLING_RELIABILITY_FIELD = 5;
  public static final int CHECKSUM_FIELD = 252;
  public static final int PAD_FIELD = 251;
  /**
   * Shared layout for message 386, created with no field definitions; the static block adds them,
   * and it runs after this assignment because it comes later in the class.
   */
  protected static final Message2 MESSAGE_TYPE =
      new Message2("fbt_lha_monthly_data", 386);

  /**
   * Builds an empty message from the registry entry for number 386, the same number given to
   * MESSAGE_TYPE.
   */
  public LhaMonthlyDataMessage() {
    super(MessageRegistry.createMessage(386));
  }

  /**
   * Wraps an existing Message2 so its fields can be read and written through the typed accessors.
   */
  public LhaMonthlyDataMessage(Message2 message) {
    super(message);
  }

  public void setMessageIndex(Integer messageIndex) {
    setFieldValue(MESSAGE_INDEX_FIELD, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * A null timestamp throws NullPointerException here, since getSeconds is called before anything
   * is stored; the field keeps only the seconds value.
   */
  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP_FIELD, 0, (timestamp).getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimestamp() {
    // Read back as a Long and handed to timestampToDateTime, which rebuilds the GarminTime2 that
    // the setter reduced to seconds.
    Long timestamp = getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    return timestampToDateTime(timestamp);
  }

  public void setHrMin(Float _hrMin) {
    setFieldValue(HR_MIN_FIELD, 0, _hrMin, FieldDefinition.MAIN_FIELD);
  }

  public Float getHrMin() {
    return getFieldFloatValue(HR_MIN_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setHrMinReliability(Float _hrMinReliability) {
    setFieldValue(HR_MIN_RELIABILITY_FIELD, 0, _hrMinReliability, FieldDefinition.MAIN_FIELD);
  }

  public Float getHrMinReliability() {
    return getFieldFloatValue(HR_MIN_RELIABILITY_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setHrMaxGeneric(Float _hrMaxGeneric) {
    setFieldValue(HR_MAX_GENERIC_FIELD, 0, _hrMaxGeneric, FieldDefinition.MAIN_FIELD);
  }

  public Float getHrMaxGeneric() {
    return getFieldFloatValue(HR_MAX_GENERIC_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setHrMaxGenericReliability(Float _hrMaxGenericReliability) {
    setFieldValue(HR_MAX_GENERIC_RELIABILITY_FIELD, 0, _hrMaxGenericReliability, FieldDefinition.MAIN_FIELD);
  }

  public Float getHrMaxGenericReliability() {
    return getFieldFloatValue(HR_MAX_GENERIC_RELIABILITY_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setHrMaxCycling(Float _hrMaxCycling) {
    setFieldValue(HR_MAX_CYCLING_FIELD, 0, _hrMaxCycling, FieldDefinition.MAIN_FIELD);
  }

  public Float getHrMaxCycling() {
    return getFieldFloatValue(HR_MAX_CYCLING_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setHrMaxCyclingReliability(Float _hrMaxCyclingReliability) {
    setFieldValue(HR_MAX_CYCLING_RELIABILITY_FIELD, 0, _hrMaxCyclingReliability, FieldDefinition.MAIN_FIELD);
  }

  public Float getHrMaxCyclingReliability() {
    return getFieldFloatValue(HR_MAX_CYCLING_RELIABILITY_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short _checksum) {
    setFieldValue(CHECKSUM_FIELD, 0, _checksum, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte _pad) {
    setFieldValue(PAD_FIELD, 0, _pad, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  static {
    // Each definition gives a name, a field number, a type code, scale 1.0 and offset 0.0, so
    // under the FIT scale and offset rule no conversion applies between stored and returned
    // values.
    MESSAGE_TYPE.addField(new FieldDefinition("message_index", 254, 0x84, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
    MESSAGE_TYPE.addField(new FieldDefinition("timestamp", 253, 0x86, 1.0, 0.0, "", false, BaseType.DATE_TIME));
    MESSAGE_TYPE.addField(new FieldDefinition("hr_min", 0, 0x88, 1.0, 0.0, "", false, BaseType.FLOAT32));
    MESSAGE_TYPE.addField(new FieldDefinition("hr_min_reliability", 1, 0x88, 1.0, 0.0, "", false, BaseType.FLOAT32));
    MESSAGE_TYPE.addField(new FieldDefinition("hr_max_generic", 2, 0x88, 1.0, 0.0, "", false, BaseType.FLOAT32));
    MESSAGE_TYPE.addField(new FieldDefinition("hr_max_generic_reliability", 3, 0x88, 1.0, 0.0, "", false, BaseType.FLOAT32));
    MESSAGE_TYPE.addField(new FieldDefinition("hr_max_cycling", 4, 0x88, 1.0, 0.0, "", false, BaseType.FLOAT32));
    MESSAGE_TYPE.addField(new FieldDefinition("hr_max_cycling_reliability", 5, 0x88, 1.0, 0.0, "", false, BaseType.FLOAT32));
    MESSAGE_TYPE.addField(new FieldDefinition("checksum", 252, 0x2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    MESSAGE_TYPE.addField(new FieldDefinition("pad", 251, 0xD, 1.0, 0.0, "", false, BaseType.BYTE));
  }
}
