/*
 * Typed wrapper for FIT message 204 that reads and writes an event's timestamp, type, raw data
 * bytes and fractional timestamp on the underlying Message2 by field number. Most fields hold one
 * value at index 0, while data is an array addressed by position, with getData and getDataCount
 * reading all of its values. The static block adds the field layout to the shared MESSAGE_TYPE
 * when the class is first initialized.
 */
package com.garmin.health;

/**
 * FIT message 204 ("whrm_event").
 */
public class WhrmEventMessage extends Message2 {
  public static final int TIMESTAMP_FIELD = 253;
  public static final int TYPE_FIELD = 0;
  public static final int DATA_FIELD = 1;
  public static final int FRACTIONAL_TIMESTAMP_FIELD = 2;
  public static final int CHECKSUM_FIELD = 252;
  public static final int PAD_FIELD = 251;
  protected static final Message2 MESSAGE_TYPE = new Message2("whrm_event", 204);

  public WhrmEventMessage() {
    super(MessageRegistry.createMessage(204));
  }

  public WhrmEventMessage(Message2 message) {
    super(message);
  }

  /**
   * Throws NullPointerException for a null timestamp; only its seconds value is stored.
   */
  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP_FIELD, 0, (timestamp).getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimestamp() {
    Long timestamp = getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    return timestampToDateTime(timestamp);
  }

  public void setType(Long _type) {
    setFieldValue(TYPE_FIELD, 0, _type, FieldDefinition.MAIN_FIELD);
  }

  public Long getType() {
    return getFieldLongValue(TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Writes one element of the data array at the given position, unlike the other setters, which
   * always use index 0.
   */
  public void setDataAt(int index, Byte _data) {
    setFieldValue(DATA_FIELD, index, _data, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short _checksum) {
    setFieldValue(CHECKSUM_FIELD, 0, _checksum, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getDataAt(int index) {
    return getFieldByteValue(DATA_FIELD, index, FieldDefinition.MAIN_FIELD);
  }

  public Byte[] getData() {
    return getFieldByteValues(DATA_FIELD, FieldDefinition.MAIN_FIELD);
  }

  public int getDataCount() {
    return getNumFieldValues(DATA_FIELD, FieldDefinition.MAIN_FIELD);
  }

  public void setFractionalTimestamp(Float _fractionalTimestamp) {
    setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, _fractionalTimestamp, FieldDefinition.MAIN_FIELD);
  }

  public Float getFractionalTimestamp() {
    return getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte _pad) {
    setFieldValue(PAD_FIELD, 0, _pad, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  static {
    MESSAGE_TYPE.addField(new FieldDefinition("timestamp", 253, 0x86, 1.0, 0.0, "", false, BaseType.DATE_TIME));
    MESSAGE_TYPE.addField(new FieldDefinition("type", 0, 0x86, 1.0, 0.0, "", false, BaseType.UINT32));
    MESSAGE_TYPE.addField(new FieldDefinition("data", 1, 0xD, 1.0, 0.0, "", false, BaseType.BYTE));
    // With scale 32768 and unit seconds, the FIT rule divides the raw count by the scale, so a raw
    // 16384 reads as 0.5 s and the largest 16-bit count, 65535, as just under 2 s.
    MESSAGE_TYPE.addField(new FieldDefinition("fractional_timestamp", 2, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
    MESSAGE_TYPE.addField(new FieldDefinition("checksum", 252, 0x2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    MESSAGE_TYPE.addField(new FieldDefinition("pad", 251, 0xD, 1.0, 0.0, "", false, BaseType.BYTE));
  }
}
