/*
 * Typed view over a generic Message2 for message number 95, carrying a timestamp, a fractional
 * timestamp, status and state codes, a checksum and a pad. The static block registers the field
 * definitions once. The accessors address fields by the matching constants, converting timestamps
 * through GarminTime2 seconds and codes through CalibrationState2 and SpindleCalState.
 */
package com.garmin.health;

public class SpindleCalStatusMesg extends Message2 {
  public static final int TIMESTAMP_FIELD_NUM = 253;
  public static final int FRACTIONAL_TIMESTAMP_FIELD_NUM = 0;
  public static final int STATUS_FIELD_NUM = 1;
  public static final int STATE_FIELD_NUM = 2;
  public static final int CHECKSUM_FIELD_NUM = 252;
  public static final int PAD_FIELD_NUM = 251;
  /**
   * Initialized before the static block runs, which its addField calls depend on.
   */
  protected static final Message2 spindleCalStatusMesgType = new Message2("spindle_cal_status", 95);
  
  public void setTimestamp(GarminTime2 timestamp) {
    // Writes the seconds count from GarminTime2; the fractional timestamp is a separate field.
    setFieldValue(TIMESTAMP_FIELD_NUM, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }
  
  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM_FIELD_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }
  
  public GarminTime2 getTimestamp() {
    // Reads the stored seconds back and rebuilds a GarminTime2 through timestampToDateTime.
    return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD));
  }
  
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Float getFractionalTimestamp() {
    return getFieldFloatValue(FRACTIONAL_TIMESTAMP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  /**
   * Both code getters return null when the field is absent and otherwise map the stored Short
   * through that type's fromCode.
   */
  public SpindleCalState getState() {
    Short temp = getFieldShortValue(STATE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    if (temp == null) {
      return null;
    }
    return SpindleCalState.fromCode(temp);
  }
  
  public CalibrationState2 getStatus() {
    Short temp = getFieldShortValue(STATUS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    if (temp == null) {
      return null;
    }
    return CalibrationState2.fromCode(temp);
  }
  
  public SpindleCalStatusMesg()
  {
    // Starts from the registry's message 95, matching the static descriptor's number.
    super(MessageRegistry.createMessage(95));
  }
  
  static {
    spindleCalStatusMesgType.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
    spindleCalStatusMesgType.addField(new FieldDefinition("fractional_timestamp", 0, 132, 32768.0D, 0.0D, "s", false, BaseType.UINT16));
    spindleCalStatusMesgType.addField(new FieldDefinition("status", 1, 0, 1.0D, 0.0D, "", false, BaseType.SPINDLE_CORE_STATUS));
    spindleCalStatusMesgType.addField(new FieldDefinition("state", 2, 0, 1.0D, 0.0D, "", false, BaseType.SPINDLE_CAL_STATE));
    spindleCalStatusMesgType.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    spindleCalStatusMesgType.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }
  
  public SpindleCalStatusMesg(Message2 message) {
    super(message);
  }
  
  public void setFractionalTimestamp(Float fractional_timestamp)
  {
    setFieldValue(FRACTIONAL_TIMESTAMP_FIELD_NUM, 0, fractional_timestamp, FieldDefinition.MAIN_FIELD);
  }
  
  public void setStatus(CalibrationState2 status)
  {
    // status must be non-null; its code is stored as a Short and read back by getStatus through
    // CalibrationState2.fromCode.
    setFieldValue(STATUS_FIELD_NUM, 0, Short.valueOf(status.code), FieldDefinition.MAIN_FIELD);
  }
  
  public void setState(SpindleCalState state) {
    // state must be non-null, as in setStatus.
    setFieldValue(STATE_FIELD_NUM, 0, Short.valueOf(state.code), FieldDefinition.MAIN_FIELD);
  }
  
  public void setPad(Byte pad) {
    setFieldValue(PAD_FIELD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
