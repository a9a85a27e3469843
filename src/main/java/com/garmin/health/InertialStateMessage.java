/*
 * Describes the inertial_state record, message number 43, and gives typed access to its fields. A
 * static block fills the shared INERTIAL_STATE template with one FieldDefinition per field and
 * attaches a component to time256. Instances wrap a Message2, and every getter or setter forwards
 * to Message2's field accessors, keyed by a field-number constant and FieldDefinition.MAIN_FIELD.
 * The multi-value fields accel_offset and accel_offset_updates take an element index and also have
 * array and count forms; the other fields always use index 0.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class InertialStateMessage extends Message2 {
  protected static final Message2 INERTIAL_STATE = new Message2("inertial_state", 43);
  /**
   * Each constant equals the field number given to its FieldDefinition, not its position in
   * fields. Timestamp (253) is added first, so field 0 sits at position 1.
   */
  public static final int TIME256 = 0;
  public static final int ACCEL_OFFSET = 1;
  public static final int ACCEL_OFFSET_UPDATES = 2;
  public static final int FRACTIONAL_TIMESTAMP = 3;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;
  public static final int TIMESTAMP = 253;

  static {
    INERTIAL_STATE
        .addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false,
                                      BaseType.DATE_TIME));
    INERTIAL_STATE
        .addField(new FieldDefinition("time256", 0, 2, 256.0D, 0.0D, "s", false,
                                      BaseType.UINT8));
    // Position 1 is time256 only while the timestamp definition is added first; reordering the
    // addField calls would attach this component to another field. Its first argument, 3, is the
    // FRACTIONAL_TIMESTAMP field number.
    INERTIAL_STATE.fields.get(1).components
        .add(new ComponentDefinition(3, false, 8, 256.0D, 0.0D));
    INERTIAL_STATE
        .addField(new FieldDefinition("accel_offset", 1, 134, 256.0D, 0.0D, "counts",
                                      false, BaseType.UINT32));
    INERTIAL_STATE.addField(new FieldDefinition("accel_offset_updates", 2, 132, 1.0D,
                                                0.0D, "", false, BaseType.UINT16));
    INERTIAL_STATE.addField(new FieldDefinition("fractional_timestamp", 3, 132,
                                                32768.0D, 0.0D, "s", false,
                                                BaseType.UINT16));
    INERTIAL_STATE.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "",
                                                false, BaseType.CHECKSUM));
    INERTIAL_STATE.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false,
                                                BaseType.BYTE));
  }

  /**
   * Builds a new message from the registry entry for number 43, the same number the INERTIAL_STATE
   * template is declared with.
   */
  public InertialStateMessage() {
    super(MessageRegistry.createMessage(43));
  }

  /**
   * Wraps an existing Message2 so that its fields can be read and written through the typed
   * accessors below.
   */
  public InertialStateMessage(Message2 message) {
    super(message);
  }

  public Float[] getAccelOffset() {
    return getFieldFloatValues(ACCEL_OFFSET, FieldDefinition.MAIN_FIELD);
  }

  public Integer getAccelOffsetUpdates(int i) {
    return getFieldIntegerValue(ACCEL_OFFSET_UPDATES, i, FieldDefinition.MAIN_FIELD);
  }

  public Integer[] getAccelOffsetUpdatesArray() {
    return getFieldIntegerValues(ACCEL_OFFSET_UPDATES, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getFractionalTimestamp() {
    return getFieldFloatValue(FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
  }

  public int getAccelOffsetCount() {
    return getNumFieldValues(ACCEL_OFFSET, FieldDefinition.MAIN_FIELD);
  }

  public int getAccelOffsetUpdatesCount() {
    return getNumFieldValues(ACCEL_OFFSET_UPDATES, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getAccelOffset(int i) {
    return getFieldFloatValue(ACCEL_OFFSET, i, FieldDefinition.MAIN_FIELD);
  }

  public Float getTime256() {
    return getFieldFloatValue(TIME256, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads the raw timestamp field as a long and converts it to a GarminTime2 with
   * timestampToDateTime.
   */
  public GarminTime2 getTimestamp() {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  public void setAccelOffset(int i, Float accelOffset) {
    setFieldValue(ACCEL_OFFSET, i, accelOffset, FieldDefinition.MAIN_FIELD);
  }

  public void setAccelOffsetUpdates(int i, Integer accelOffsetUpdates) {
    setFieldValue(ACCEL_OFFSET_UPDATES, i, accelOffsetUpdates, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setFractionalTimestamp(Float fractionalTimestamp) {
    setFieldValue(FRACTIONAL_TIMESTAMP, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  public void setTime256(Float time256) {
    setFieldValue(TIME256, 0, time256, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Stores timestamp.getSeconds() as the raw value, which makes it the counterpart of
   * getTimestamp. A null argument throws NullPointerException before anything is written.
   */
  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }
}
