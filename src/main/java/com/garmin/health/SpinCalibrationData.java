package com.garmin.health;

/**
 * Message class for the "ss_spin_cal_data" message (#86).
 */
public class SpinCalibrationData extends Message2 {

  /**
   * Field Numbers
   */
  public static final int NUM_SAMPLES = 0;
  /**
   * Field numbers 1 to 3 are not defined for this message.
   */
  public static final int BRIDGE_MAG = 4;
  public static final int BRIDGE_MAG_DELTA = 5;
  public static final int BRIDGE_MAG_VAR = 6;
  public static final int ACCEL_ANGLE = 7;
  public static final int ACCEL_ANGLE_DELTA = 8;
  public static final int ACCEL_ANGLE_VAR = 9;
  /**
   * Checksum and pad are single values, so their accessors use index 0 only.
   */
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;

  /**
   * The static block fills this profile; the no-argument constructor reads message 86 from the
   * registry.
   */
  protected static final Message2 PROFILE = new Message2("ss_spin_cal_data", 86);

  static {
    FieldDefinition field;

    // Fields with 2 as the third argument hold one byte each; Short is used so values up to 255
    // stay positive.
    field = new FieldDefinition("num_samples", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8);
    PROFILE.addField(field);

    // The scale is 16, so a stored raw value of 320 reads back as 20.0, which is why Float is used
    // here.
    field = new FieldDefinition("bridge_mag", 4, 132, 16.0, 0.0, "", false, BaseType.UINT16);
    PROFILE.addField(field);

    field = new FieldDefinition("bridge_mag_delta", 5, 2, 1.0, 0.0, "", false, BaseType.UINT8);
    PROFILE.addField(field);

    field = new FieldDefinition("bridge_mag_var", 6, 2, 1.0, 0.0, "", false, BaseType.UINT8);
    PROFILE.addField(field);

    // Unlike bridge_mag, this field has a scale of 1, so Integer values pass through unchanged.
    field = new FieldDefinition("accel_angle", 7, 132, 1.0, 0.0, "", false, BaseType.UINT16);
    PROFILE.addField(field);

    field = new FieldDefinition("accel_angle_delta", 8, 2, 1.0, 0.0, "", false, BaseType.UINT8);
    PROFILE.addField(field);

    field = new FieldDefinition("accel_angle_var", 9, 2, 1.0, 0.0, "", false, BaseType.UINT8);
    PROFILE.addField(field);

    field = new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM);
    PROFILE.addField(field);

    field = new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE);
    PROFILE.addField(field);
  }

  public SpinCalibrationData() {
    // Requires message 86 to be registered already.
    super(MessageRegistry.createMessage(86));
  }

  public SpinCalibrationData(Message2 message) {
    super(message);
  }

  /**
   * Set Num Samples field
   */
  public void setNumSamples(int index, Short value) {
    // Every data field is an array; index selects the element to write.
    setFieldValue(NUM_SAMPLES, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Bridge Mag field
   */
  public void setBridgeMag(int index, Float value) {
    // The Float value is stored through the scale of 16 declared for this field.
    setFieldValue(BRIDGE_MAG, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Bridge Mag Delta field
   */
  public void setBridgeMagDelta(int index, Short value) {
    setFieldValue(BRIDGE_MAG_DELTA, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Bridge Mag Var field
   */
  public void setBridgeMagVar(int index, Short value) {
    setFieldValue(BRIDGE_MAG_VAR, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Accel Angle field
   */
  public void setAccelAngle(int index, Integer value) {
    setFieldValue(ACCEL_ANGLE, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Accel Angle Delta field
   */
  public void setAccelAngleDelta(int index, Short value) {
    setFieldValue(ACCEL_ANGLE_DELTA, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Accel Angle Var field
   */
  public void setAccelAngleVar(int index, Short value) {
    setFieldValue(ACCEL_ANGLE_VAR, index, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Checksum field
   */
  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Pad field
   */
  public void setPad(Byte value) {
    setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Accel Angle records
   */
  public Integer[] getAccelAngle() {
    // Returns every stored element, unlike the indexed overload below.
    return getFieldIntegerValues(ACCEL_ANGLE, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Accel Angle Delta records
   */
  public Short[] getAccelAngleDeltaArray() {
    // The array getters and the count getters address the same field numbers, so each count equals
    // the length of its array.
    return getFieldShortValues(ACCEL_ANGLE_DELTA, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Accel Angle Var records
   */
  public Short[] getAccelAngleVarArray() {
    return getFieldShortValues(ACCEL_ANGLE_VAR, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Bridge Mag records
   */
  public Float[] getBridgeMagArray() {
    // Values come back already divided by 16.
    return getFieldFloatValues(BRIDGE_MAG, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Bridge Mag Delta records
   */
  public Short[] getBridgeMagDeltaArray() {
    return getFieldShortValues(BRIDGE_MAG_DELTA, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Bridge Mag Var records
   */
  public Short[] getBridgeMagVarArray() {
    return getFieldShortValues(BRIDGE_MAG_VAR, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Checksum field
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of Accel Angle records
   */
  public int getAccelAngleCount() {
    // Use this count to bound the index given to the indexed getters.
    return getNumFieldValues(ACCEL_ANGLE, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of Accel Angle Delta records
   */
  public int getAccelAngleDeltaCount() {
    return getNumFieldValues(ACCEL_ANGLE_DELTA, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of Accel Angle Var records
   */
  public int getAccelAngleVarCount() {
    return getNumFieldValues(ACCEL_ANGLE_VAR, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of Bridge Mag records
   */
  public int getBridgeMagCount() {
    return getNumFieldValues(BRIDGE_MAG, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of Bridge Mag Delta records
   */
  public int getBridgeMagDeltaCount() {
    return getNumFieldValues(BRIDGE_MAG_DELTA, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of Bridge Mag Var records
   */
  public int getBridgeMagVarCount() {
    return getNumFieldValues(BRIDGE_MAG_VAR, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get number of Num Samples records
   */
  public int getNumSamplesCount() {
    return getNumFieldValues(NUM_SAMPLES, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Num Samples records
   */
  public Short[] getNumSamplesArray() {
    return getFieldShortValues(NUM_SAMPLES, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Accel Angle field
   */
  public Integer getAccelAngle(int index) {
    // Reads one element; the index should be below getAccelAngleCount().
    return getFieldIntegerValue(ACCEL_ANGLE, index, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Pad field
   */
  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Accel Angle Delta field
   */
  public Short getAccelAngleDelta(int index) {
    return getFieldShortValue(ACCEL_ANGLE_DELTA, index, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Bridge Mag field
   */
  public Float getBridgeMag(int index) {
    // Returns the scaled value, so a raw value of 32 gives 2.0.
    return getFieldFloatValue(BRIDGE_MAG, index, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Bridge Mag Delta field
   */
  public Short getBridgeMagDelta(int index) {
    return getFieldShortValue(BRIDGE_MAG_DELTA, index, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Bridge Mag Var field
   */
  public Short getBridgeMagVar(int index) {
    return getFieldShortValue(BRIDGE_MAG_VAR, index, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Accel Angle Var field
   */
  public Short getAccelAngleVar(int index) {
    return getFieldShortValue(ACCEL_ANGLE_VAR, index, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Num Samples field
   */
  public Short getNumSamples(int index) {
    // Reads one element of the num_samples array.
    return getFieldShortValue(NUM_SAMPLES, index, FieldDefinition.MAIN_FIELD);
  }
}
