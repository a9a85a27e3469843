package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * ant_timeout_log message (166).
 * 
 * <pre>
 * Field Defs: { "timestamp", "fractional_timestamp", "channel_number", "data", "checksum", "pad"}
 *     timestamp  s (253)  DATE_TIME
 *     fractional_timestamp  s (0)  UINT16
 *     channel_number  (1)  UINT8
 *     data  (2)  BYTE
 *     checksum  (252)  CHECKSUM
 *     pad  (251)  BYTE</pre>
 */
public class AntTimeoutLogMessage extends Message2 {

  //  timestamp
  /**
   * Message key of field: timestamp
   */
  public static final int TIMESTAMP_FIELD = 253;

  // fractional_timestamp
  /**
   * Message key of field: fractional_timestamp
   */
  public static final int FRACTIONAL_TIMESTAMP_FIELD = 0;

  // channel_number
  /**
   * Message key of field: channel_number
   */
  public static final int CHANNEL_NUMBER_FIELD = 1;

  // data
  /**
   * Message key of field: data
   */
  public static final int DATA_FIELD = 2;

  // checksum
  /**
   * Message key of field: checksum
   */
  public static final int CHECKSUM_FIELD = 252;

  // pad
  /**
   * Message key of field: pad
   */
  public static final int PAD_FIELD = 251;

  /**
   * Shared prototype definition. Field order and definitions must match the global message 166
   * that the constructors look up by number.
   */
  static protected final Message2 TIMEOUT_LOG_MESG =
      new Message2("ant_timeout_log", 166);

  static {
    // Timestamp is stored as raw seconds with scale 1 and no offset.
    TIMEOUT_LOG_MESG.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD, 134, 1.0, 0.0,
        "s", false, BaseType.DATE_TIME));
    // The scale of 32768 makes a raw value of 16384 read as 0.5 s, so the field resolves steps of
    // about 30.5 µs.
    TIMEOUT_LOG_MESG.addField(new FieldDefinition("fractional_timestamp", FRACTIONAL_TIMESTAMP_FIELD, 132,
        32768.0, 0.0, "s", false, BaseType.UINT16));
    TIMEOUT_LOG_MESG.addField(new FieldDefinition("channel_number", CHANNEL_NUMBER_FIELD, 2, 1.0, 0.0, "", false,
        BaseType.UINT8));
    TIMEOUT_LOG_MESG.addField(new FieldDefinition("data", DATA_FIELD, 13, 1.0, 0.0, "", false,
        BaseType.BYTE));
    TIMEOUT_LOG_MESG.addField(new FieldDefinition("checksum", CHECKSUM_FIELD, 2, 1.0, 0.0, "", false,
        BaseType.CHECKSUM));
    TIMEOUT_LOG_MESG.addField(new FieldDefinition("pad", PAD_FIELD, 13, 1.0, 0.0, "", false,
        BaseType.BYTE));
  }

  public AntTimeoutLogMessage() {
    // Uses the registry's definition for 166, not TIMEOUT_LOG_MESG directly. The two must agree.
    super(MessageRegistry.createMessage(166));
  }

  public void setTimestamp(GarminTime2 timestamp) {
    // The MAIN_FIELD passed to every accessor is the sub-field selector used throughout these messages.
    // Index 0 is the first value of the field.
    this.setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public void setChannelNumber(Short channelNumber) {
    this.setFieldValue(CHANNEL_NUMBER_FIELD, 0, channelNumber, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimestamp() {
    Long val = this.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
    return timestampToDateTime(val);
  }

  public Short getChannelNumber() {
    return getFieldShortValue(CHANNEL_NUMBER_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * data can hold several bytes. Use getDataSize and getDataAt to reach them one at a time.
   */
  public Byte[] getData() {
    return getFieldByteValues(DATA_FIELD, FieldDefinition.MAIN_FIELD);
  }

  public Float getFractionalTimestamp() {
    // Returns the scaled value in seconds, not the raw count.
    return getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public int getDataSize() {
    return getNumFieldValues(DATA_FIELD, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getDataAt(int index) {
    return getFieldByteValue(DATA_FIELD, index, FieldDefinition.MAIN_FIELD);
  }

  public AntTimeoutLogMessage(Message2 m) {
    super(m);
  }

  public void setFractionalTimestamp(Float fractional_timestamp) {
    this.setFieldValue(FRACTIONAL_TIMESTAMP_FIELD, 0, fractional_timestamp, FieldDefinition.MAIN_FIELD);
  }

  public void setDataAt(int index, Byte data) {
    this.setFieldValue(DATA_FIELD, index, data, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

}
