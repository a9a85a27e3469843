/*
 * Describes one range-estimate record. A static initializer registers seven field definitions on a
 * shared PROFILE, keyed by field number, and the int constants repeat those numbers. Each setter
 * and getter passes its constant to Message2's field storage. An instance gets its definition
 * either from MessageRegistry by number 349 or from a definition the caller supplies.
 */
package com.garmin.health;

/**
 * Typed wrapper over message number 349; every accessor uses field index 0 and the same MAIN_FIELD
 * argument.
 */
public class EBikeRangeEstimateMesg extends Message2 {
  /**
   * Definition of the ebike_range_estimate message and its fields
   */
  protected static final Message2 PROFILE = new Message2("ebike_range_estimate", 349);

  static {

    // The field numbers given here must match the constants below, because the accessors find
    // fields only by these numbers. The timestamp is declared as a DATE_TIME field measured in
    // seconds.
    PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
    PROFILE.addField(new FieldDefinition("range_remaining", 0, 134, 100.0, 0.0, "m", false, BaseType.UINT32));
    PROFILE.addField(new FieldDefinition("model_error", 1, 2, 1.0, 0.0, "percent", false, BaseType.UINT8));
    PROFILE.addField(new FieldDefinition("ebike_battery_level", 2, 2, 1.0, 0.0, "percent", false, BaseType.UINT8));
    PROFILE.addField(new FieldDefinition("ebike_battery_level_estimate", 3, 2, 1.0, 0.0, "percent", false, BaseType.UINT8));
    PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /**
   * These values are the field numbers registered on PROFILE above, not positions in a list, so
   * they are not consecutive.
   */
  public static final int TIMESTAMP = 253;
  public static final int RANGE_REMAINING = 0;
  public static final int MODEL_ERROR = 1;
  public static final int EBIKE_BATTERY_LEVEL = 2;
  public static final int EBIKE_BATTERY_LEVEL_ESTIMATE = 3;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  /**
   * Builds from the registry's message for number 349, the same number PROFILE is declared with.
   */
  public EBikeRangeEstimateMesg () {
    super(MessageRegistry.createMessage(349));
  }

  /**
   * Uses the supplied message as is; nothing checks that its number is 349.
   */
  public EBikeRangeEstimateMesg(Message2 definition) {
    super(definition);
  }

  /**
   * Stores the whole seconds from getSeconds, so a null value throws NullPointerException before
   * anything is written.
   */
  public void setTimestamp(GarminTime2 value) {
    setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Like the other setters, this passes the boxed value straight to setFieldValue, which decides
   * how a null or out-of-range value is handled.
   */
  public void setRangeRemaining(Float value) {
    setFieldValue(RANGE_REMAINING, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setModelError(Short value) {
    setFieldValue(MODEL_ERROR, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setEbikeBatteryLevel(Short value) {
    setFieldValue(EBIKE_BATTERY_LEVEL, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setEbikeBatteryLevelEstimate(Short value) {
    setFieldValue(EBIKE_BATTERY_LEVEL_ESTIMATE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short value) {
    setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte value) {
    setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads the stored seconds back as a long and converts them with timestampToDateTime, the
   * reverse of setTimestamp.
   */
  public GarminTime2 getTimestamp() {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  public Float getRangeRemaining() {
    return getFieldFloatValue(RANGE_REMAINING, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getModelError() {
    return getFieldShortValue(MODEL_ERROR, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getEbikeBatteryLevel() {
    return getFieldShortValue(EBIKE_BATTERY_LEVEL, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getEbikeBatteryLevelEstimate() {
    return getFieldShortValue(EBIKE_BATTERY_LEVEL_ESTIMATE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }
}
