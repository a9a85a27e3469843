/*
 * Typed accessors for a CSV data record, FIT message 133: a column index and its string value,
 * plus a timestamp in seconds (field 253) and a scaled fractional timestamp (field 2). PROFILE
 * registers six fields including checksum and pad, and each accessor reads or writes element 0 of
 * one field number through the inherited Message2 helpers.
 */
package com.garmin.health;

/**
 * Fit message - Csv Data
 *
 * Fields:
 *  Field 0: (col_index ) - uint8
 *  Field 1: (col_value ) - string
 *  Field 2: (fractional_timestamp ) - uint16
 */
public class CsvDataMesg extends Message2 {

  public static final int TIMESTAMP = 253;
  public static final int COL_INDEX = 0;
  public static final int COL_VALUE = 1;
  public static final int FRACTIONAL_TIMESTAMP = 2;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  protected static final Message2 PROFILE =
      new Message2("csv_data", 133);

  static {
    PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false,
        BaseType.DATE_TIME));
    PROFILE.addField(new FieldDefinition("col_index", 0, 2, 1.0, 0.0, "", false,
        BaseType.UINT8));
    PROFILE.addField(new FieldDefinition("col_value", 1, 7, 1.0, 0.0, "", false,
        BaseType.STRING));
    // Scale 32768 makes each raw step 1/32768 s: raw 16384 reads as 0.5 s, and the uint16 maximum
    // 65535 stays just under 2 s.
    PROFILE.addField(new FieldDefinition("fractional_timestamp", 2, 132, 32768.0, 0.0, "s", false,
        BaseType.UINT16));
    PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
        BaseType.CHECKSUM));
    PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false,
        BaseType.BYTE));
  }

  public CsvDataMesg() {
    super(MessageRegistry.createMessage(133));
  }

  public CsvDataMesg(Message2 definition) {
    super(definition);
  }

  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public Float getFractionalTimestamp() {
    return getFieldFloatValue(FRACTIONAL_TIMESTAMP, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setFractionalTimestamp(Float value) {
    setFieldValue(FRACTIONAL_TIMESTAMP, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public String getColValue() {
    return getFieldStringValue(COL_VALUE, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setColValue(String colValue) {
    setFieldValue(COL_VALUE, 0, colValue, FieldDefinition.MAIN_FIELD);
  }

  /**
   * col_index is uint8 (code 2), so it is widened to Short to keep 128 to 255 from turning
   * negative.
   */
  public Short getColIndex() {
    return getFieldShortValue(COL_INDEX, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setColIndex(Short colIndex) {
    setFieldValue(COL_INDEX, 0, colIndex, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Field 253 holds a seconds count, turned into a GarminTime2 by the inherited
   * timestampToDateTime.
   */
  public GarminTime2 getTimestamp() {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }
}
