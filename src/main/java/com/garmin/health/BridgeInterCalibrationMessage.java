/*
 * Describes message type 107 on top of Message2. A static template lists its field definitions,
 * and typed accessors read and write values by field id through inherited Message2 methods. Scalar
 * getters and setters always use value index 0, indexed ones take a caller index, and array
 * getters return every stored value. The getNum* methods report how many values a field holds. An
 * instance either comes from MessageRegistry for number 107 or wraps an existing Message2.
 */
package com.garmin.health;

/**
 * Field ids in the static block are the constants below; the accessors pass the same ids.
 */
public class BridgeInterCalibrationMessage extends Message2 {
  /**
   * Ids 251, 252 and 254 sit apart from the data fields, which are numbered 0 to 17 in the same
   * order as their definitions below.
   */
  public static final int CHECKSUM_TYPE = 252;

  public static final int PAD = 251;
  public static final int MESSAGE_INDEX = 254;
  /**
   * FORCE is the only data field declared with BaseType UINT32. G_RANGE uses UINT8, and every
   * other data field uses SINT16 or UINT16.
   */
  public static final int FORCE = 0;
  public static final int PCO = 1;
  public static final int TEMPERATURE = 2;
  public static final int OFFSET = 3;
  public static final int X_SENS = 4;
  public static final int GAIN = 5;
  public static final int MAGNITUDE = 6;
  public static final int MAG_VAR = 7;
  public static final int MAG_MIN = 8;
  public static final int MAG_MAX = 9;
  public static final int AVG_MAG_ERROR = 10;
  public static final int ADB_OFFSET = 11;
  public static final int VEX_OFFSET_OLD = 12;
  public static final int G_RANGE = 13;
  public static final int VEX_OFFSET = 14;
  public static final int X_AMPLITUDE = 15;
  public static final int X_OFFSET = 16;
  public static final int BIAS = 17;

  /**
   * Template shared by all instances and filled once by the static block when the class loads. Its
   * number 107 is the same number the no-argument constructor requests from MessageRegistry.
   */
  protected static final Message2 bridge_inter_cal_FIELDDEF = new Message2("bridge_inter_cal", 107);

  static {
    // Each definition passes a name, an id, a type code, two numeric arguments, an empty string,
    // false and a BaseType. In this table the type code and BaseType always occur together as 131
    // with SINT16, 132 with UINT16 or MESSAGE_INDEX, 134 with UINT32, 2 with UINT8 or CHECKSUM,
    // and 13 with BYTE.
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("message_index", MESSAGE_INDEX, 132, 1.0D, 0.0D, "", false, BaseType.MESSAGE_INDEX));
    // The fourth argument is 16.0 here, 16384.0 for x_sens and gain, and 1.0 elsewhere. Each field
    // whose value differs from 1.0 is accessed through Float methods; the 1.0 fields use Integer,
    // Short or Byte ones.
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("force", FORCE, 134, 16.0D, 0.0D, "", false, BaseType.UINT32));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("pco", PCO, 131, 16.0D, 0.0D, "", false, BaseType.SINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("temperature", TEMPERATURE, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("offset", OFFSET, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("x_sens", X_SENS, 131, 16384.0D, 0.0D, "", false, BaseType.SINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("gain", GAIN, 131, 16384.0D, 0.0D, "", false, BaseType.SINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("magnitude", MAGNITUDE, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("mag_var", MAG_VAR, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("mag_min", MAG_MIN, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("mag_max", MAG_MAX, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("avg_mag_error", AVG_MAG_ERROR, 131, 16.0D, 0.0D, "", false, BaseType.SINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("adb_offset", ADB_OFFSET, 132, 1.0D, 0.0D, "", false, BaseType.UINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("vex_offset_old", VEX_OFFSET_OLD, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
    // g_range is the only data field with UINT8, so its getter and setter use Short rather than
    // Float or Integer.
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("g_range", G_RANGE, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("vex_offset", VEX_OFFSET, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("x_amplitude", X_AMPLITUDE, 131, 16.0D, 0.0D, "", false, BaseType.SINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("x_offset", X_OFFSET, 131, 16.0D, 0.0D, "", false, BaseType.SINT16));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("bias", BIAS, 132, 16.0D, 0.0D, "", false, BaseType.UINT16));
    // checksum and pad are defined last. pad is the only field with BaseType BYTE and is exposed
    // as a Byte.
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("checksum", CHECKSUM_TYPE, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    bridge_inter_cal_FIELDDEF.addField(new FieldDefinition("pad", PAD, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }

  /**
   * Obtains the base message for number 107 from MessageRegistry and passes it to the same
   * Message2 constructor that the wrapping constructor uses.
   */
  public BridgeInterCalibrationMessage() {
    super(MessageRegistry.createMessage(107));
  }

  /**
   * Lets typed accessors act on a message obtained elsewhere. The argument's message number is not
   * checked here.
   */
  public BridgeInterCalibrationMessage(Message2 msg) {
    super(msg);
  }

  /**
   * Count of stored mag_min values, for bounding the index passed to getMagMin(int) or setMagMin.
   */
  public int getNumMagMin() {
    // Every accessor in this class passes FieldDefinition.MAIN_FIELD as the final argument.
    return getNumFieldValues(MAG_MIN, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads one gain value by position; getGain() returns all of them as an array.
   */
  public Float getGain(int index) {
    return getFieldFloatValue(GAIN, index, FieldDefinition.MAIN_FIELD);
  }

  public int getNumMagnitude() {
    return getNumFieldValues(MAGNITUDE, FieldDefinition.MAIN_FIELD);
  }

  public int getNumOffset() {
    return getNumFieldValues(OFFSET, FieldDefinition.MAIN_FIELD);
  }

  /**
   * mag_var is read as Integer, unlike mag_min and mag_max, which are read as Float.
   */
  public Integer getMagVar(int index) {
    return getFieldIntegerValue(MAG_VAR, index, FieldDefinition.MAIN_FIELD);
  }

  public Float getMagnitude(int index) {
    return getFieldFloatValue(MAGNITUDE, index, FieldDefinition.MAIN_FIELD);
  }

  public Float getOffset(int index) {
    return getFieldFloatValue(OFFSET, index, FieldDefinition.MAIN_FIELD);
  }

  public int getNumXSens() {
    return getNumFieldValues(X_SENS, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Array overload of getOffset(int) that returns every stored offset value at once.
   */
  public Float[] getOffset() {
    return getFieldFloatValues(OFFSET, FieldDefinition.MAIN_FIELD);
  }

  public Float getXOffset(int index) {
    return getFieldFloatValue(X_OFFSET, index, FieldDefinition.MAIN_FIELD);
  }

  public Float getPco() {
    // Only the first value is read.
    return getFieldFloatValue(PCO, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Temperature has only a scalar form, which always reads value 0 as Integer.
   */
  public Integer getTemperature() {
    return getFieldIntegerValue(TEMPERATURE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * vex_offset (id 14) and vex_offset_old (id 12) are separate fields. The old one has only a
   * scalar getter and setter, while this one also has indexed and array forms.
   */
  public Float[] getVexOffset() {
    return getFieldFloatValues(VEX_OFFSET, FieldDefinition.MAIN_FIELD);
  }

  public Float getVexOffsetOld() {
    return getFieldFloatValue(VEX_OFFSET_OLD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float[] getXAmplitude() {
    return getFieldFloatValues(X_AMPLITUDE, FieldDefinition.MAIN_FIELD);
  }

  public Float[] getXOffset() {
    return getFieldFloatValues(X_OFFSET, FieldDefinition.MAIN_FIELD);
  }

  public Float[] getXSens() {
    return getFieldFloatValues(X_SENS, FieldDefinition.MAIN_FIELD);
  }

  // --- MessageIndex [254] ---
  public void setMessageIndex(Integer value) {
    // Writes value 0 of id 254, which getMessageIndex reads back as Integer.
    setFieldValue(MESSAGE_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Force and pco are only written at index 0, so any further values they hold are reached through
   * no setter in this class.
   */
  public void setForce(Float value) {
    setFieldValue(FORCE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setPco(Float value) {
    setFieldValue(PCO, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Indexed setters write the given position of a field that can hold several values; the matching
   * getNum* method reports how many are present.
   */
  public void setMagMin(int index, Float value) {
    setFieldValue(MAG_MIN, index, value, FieldDefinition.MAIN_FIELD);
  }

  public void setMagnitude(int index, Float value) {
    setFieldValue(MAGNITUDE, index, value, FieldDefinition.MAIN_FIELD);
  }

  public void setOffset(int index, Float value) {
    setFieldValue(OFFSET, index, value, FieldDefinition.MAIN_FIELD);
  }

  public void setVexOffset(int index, Float value) {
    setFieldValue(VEX_OFFSET, index, value, FieldDefinition.MAIN_FIELD);
  }

  public void setXAmplitude(int index, Float value) {
    setFieldValue(X_AMPLITUDE, index, value, FieldDefinition.MAIN_FIELD);
  }

  public void setXOffset(int index, Float value) {
    setFieldValue(X_OFFSET, index, value, FieldDefinition.MAIN_FIELD);
  }

  public void setXSens(int index, Float value) {
    setFieldValue(X_SENS, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Returns all adb_offset values as Integer, while getAdbOffset(int) reads a single one.
   */
  public Integer[] getAdbOffset() {
    return getFieldIntegerValues(ADB_OFFSET, FieldDefinition.MAIN_FIELD);
  }

  public Float[] getAvgMagError() {
    return getFieldFloatValues(AVG_MAG_ERROR, FieldDefinition.MAIN_FIELD);
  }

  public Float getBias() {
    return getFieldFloatValue(BIAS, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads id 252, the CHECKSUM_TYPE constant, as Short.
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_TYPE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getForce() {
    return getFieldFloatValue(FORCE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getGRange() {
    return getFieldShortValue(G_RANGE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float[] getGain() {
    return getFieldFloatValues(GAIN, FieldDefinition.MAIN_FIELD);
  }

  public Float[] getMagMax() {
    return getFieldFloatValues(MAG_MAX, FieldDefinition.MAIN_FIELD);
  }

  public Float[] getMagMin() {
    return getFieldFloatValues(MAG_MIN, FieldDefinition.MAIN_FIELD);
  }

  public Integer[] getMagVar() {
    return getFieldIntegerValues(MAG_VAR, FieldDefinition.MAIN_FIELD);
  }

  public Float[] getMagnitude() {
    return getFieldFloatValues(MAGNITUDE, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads value 0 of id 254, the slot written by setMessageIndex.
   */
  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
  }

  public int getNumAdbOffset() {
    return getNumFieldValues(ADB_OFFSET, FieldDefinition.MAIN_FIELD);
  }

  public int getNumAvgMagError() {
    return getNumFieldValues(AVG_MAG_ERROR, FieldDefinition.MAIN_FIELD);
  }

  public int getNumGain() {
    return getNumFieldValues(GAIN, FieldDefinition.MAIN_FIELD);
  }

  public int getNumMagMax() {
    return getNumFieldValues(MAG_MAX, FieldDefinition.MAIN_FIELD);
  }

  public void setAvgMagError(int index, Float value) {
    setFieldValue(AVG_MAG_ERROR, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Takes Integer to match getTemperature.
   */
  public void setTemperature(Integer value) {
    setFieldValue(TEMPERATURE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setMagMax(int index, Float value) {
    setFieldValue(MAG_MAX, index, value, FieldDefinition.MAIN_FIELD);
  }

  public void setVexOffsetOld(Float value) {
    setFieldValue(VEX_OFFSET_OLD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Integer getAdbOffset(int index) {
    return getFieldIntegerValue(ADB_OFFSET, index, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Takes Integer, like setMagVar, while the other indexed setters take Float.
   */
  public void setAdbOffset(int index, Integer value) {
    setFieldValue(ADB_OFFSET, index, value, FieldDefinition.MAIN_FIELD);
  }

  public void setGain(int index, Float value) {
    setFieldValue(GAIN, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Short matches the type returned by getGRange.
   */
  public void setGRange(Short value) {
    setFieldValue(G_RANGE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setBias(Float value) {
    setFieldValue(BIAS, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setMagVar(int index, Integer value) {
    setFieldValue(MAG_VAR, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Stores a Byte in value 0 of id 251, which getPad reads back.
   */
  public void setPad(Byte value) {
    setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Stores the given Short in value 0 of id 252 as is; no method in this class computes it.
   */
  public void setChecksum(Short value) {
    setFieldValue(CHECKSUM_TYPE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Float getAvgMagError(int index) {
    return getFieldFloatValue(AVG_MAG_ERROR, index, FieldDefinition.MAIN_FIELD);
  }

  public int getNumMagVar() {
    return getNumFieldValues(MAG_VAR, FieldDefinition.MAIN_FIELD);
  }

  public Float getMagMax(int index) {
    return getFieldFloatValue(MAG_MAX, index, FieldDefinition.MAIN_FIELD);
  }

  public Float getMagMin(int index) {
    return getFieldFloatValue(MAG_MIN, index, FieldDefinition.MAIN_FIELD);
  }

  public int getNumVexOffset() {
    return getNumFieldValues(VEX_OFFSET, FieldDefinition.MAIN_FIELD);
  }

  public int getNumXAmplitude() {
    return getNumFieldValues(X_AMPLITUDE, FieldDefinition.MAIN_FIELD);
  }

  public int getNumXOffset() {
    return getNumFieldValues(X_OFFSET, FieldDefinition.MAIN_FIELD);
  }

  public Float getVexOffset(int index) {
    return getFieldFloatValue(VEX_OFFSET, index, FieldDefinition.MAIN_FIELD);
  }

  public Float getXAmplitude(int index) {
    return getFieldFloatValue(X_AMPLITUDE, index, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads position index of x_sens. getNumXSens gives the count, and getXSens() returns the whole
   * array.
   */
  public Float getXSens(int index) {
    return getFieldFloatValue(X_SENS, index, FieldDefinition.MAIN_FIELD);
  }
}
