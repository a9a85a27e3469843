package com.garmin.health;

/**
 * Typed view over FIT message number 406; mostly float32 sensor values, plus one scaled uint16.
 */
public class MultisportTransitionDetectionMessage extends Message2 {
  /**
   * Field Numbers for <code>MultisportTransitionDetectionMessage</code>.
   */
  public static final int TIMESTAMP_FIELD = 253;
  public static final int GPS_SPEED_FIELD = 0;
  public static final int GPS_SNR_FIELD = 1;
  public static final int ACCEL_X_HIGH_FIELD = 2;
  public static final int ACCEL_X_LOW_FIELD = 3;
  public static final int ACCEL_Y_HIGH_FIELD = 4;
  public static final int ACCEL_Y_LOW_FIELD = 5;
  public static final int ACCEL_MAG_FIELD = 6;
  public static final int ACCEL_PRDC_FIELD = 7;
  public static final int CHECKSUM_FIELD = 252;
  public static final int PAD_FIELD = 251;

  protected static final Message2 FIELD_DEFINITIONS =
      new Message2("multisport_transition_detection", 406);

  static {
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "timestamp",
            253,
            134,
            1.0,
            0.0,
            "",
            false,
            BaseType.DATE_TIME));
    // Float fields use base-type code 136 with unit scale, so values pass through unchanged.
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "gps_spd",
            0, // gps speed
            136,
            1.0,
            0.0,
            "",
            false,
            BaseType.FLOAT32));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "gps_snr",
            1, // gps snr
            136,
            1.0,
            0.0,
            "",
            false,
            BaseType.FLOAT32));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "accel_xhigh_1hz",
            2, // x axis acceleration high frequency at 1hz
            136,
            1.0,
            0.0,
            "",
            false,
            BaseType.FLOAT32));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "accel_xlow_1hz",
            3, // x axis acceleration low frequency at 1hz
            136,
            1.0,
            0.0,
            "",
            false,
            BaseType.FLOAT32));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "accel_yhigh_1hz",
            4, // y axis acceleration high frequency at 1hz
            136,
            1.0,
            0.0,
            "",
            false,
            BaseType.FLOAT32));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "accel_ylow_1hz",
            5, // y axis acceleration low frequency at 1hz
            136,
            1.0,
            0.0,
            "",
            false,
            BaseType.FLOAT32));
    // The only scaled field: raw uint16 over 4096.0, so a raw 8192 decodes to 2.0.
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "accel_mag_1hz",
            6, // acceleration magnitude at 1hz
            132,
            4096.0,
            0.0,
            "",
            false,
            BaseType.UINT16));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "accel_prdc_1hz",
            7, // acceleration period at 1hz
            136,
            1.0,
            0.0,
            "",
            false,
            BaseType.FLOAT32));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    FIELD_DEFINITIONS.addField(
        new FieldDefinition(
            "pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  /** Creates a new instance of the <code>multisport_transition_detection</code> message. */
  public MultisportTransitionDetectionMessage() {
    super(MessageRegistry.createMessage(406));
  }

  /**
   * Copy based Constructor
   *
   * @param fitMessage Fit message from which to extract data.
   */
  public MultisportTransitionDetectionMessage(Message2 fitMessage) {
    super(fitMessage);
  }

  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set GpsSpd field
   *
   * <p>Units: - Comment: gps speed
   *
   * @param gpsSpd GpsSpd field value
   */
  public void setGpsSpd(Float gpsSpd) {
    setFieldValue(GPS_SPEED_FIELD, 0, gpsSpd, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set GpsSnr field
   *
   * <p>Units: - Comment: gps snr
   *
   * @param gpsSnr GpsSnr field value
   */
  public void setGpsSnr(Float gpsSnr) {
    setFieldValue(GPS_SNR_FIELD, 0, gpsSnr, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set AccelXHigh1hz field
   *
   * <p>Units: - Comment: x axis acceleration high frequency at 1hz
   *
   * @param accelXHigh1hz AccelXHigh1hz field value
   */
  public void setAccelXHigh1hz(Float accelXHigh1hz) {
    setFieldValue(ACCEL_X_HIGH_FIELD, 0, accelXHigh1hz, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set AccelXLow1hz field
   *
   * <p>Units: - Comment: x axis acceleration low frequency at 1hz
   *
   * @param accelXLow1hz AccelXLow1hz field value
   */
  public void setAccelXLow1hz(Float accelXLow1hz) {
    setFieldValue(ACCEL_X_LOW_FIELD, 0, accelXLow1hz, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set AccelYHigh1hz field
   *
   * <p>Units: - Comment: y axis acceleration high frequency at 1hz
   *
   * @param accelYHigh1hz AccelYHigh1hz field value
   */
  public void setAccelYHigh1hz(Float accelYHigh1hz) {
    setFieldValue(ACCEL_Y_HIGH_FIELD, 0, accelYHigh1hz, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set AccelYLow1hz field
   *
   * <p>Units: - Comment: y axis acceleration low frequency at 1hz
   *
   * @param accelYLow1hz AccelYLow1hz field value
   */
  public void setAccelYLow1hz(Float accelYLow1hz) {
    setFieldValue(ACCEL_Y_LOW_FIELD, 0, accelYLow1hz, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set AccelMag1hz field
   *
   * <p>Units: - Comment: acceleration magnitude at 1hz
   *
   * @param accelMag1hz AccelMag1hz field value
   */
  public void setAccelMag1hz(Float accelMag1hz) {
    // Takes the already-scaled float; converting to the raw scaled integer, if it happens, is up
    // to setFieldValue.
    setFieldValue(ACCEL_MAG_FIELD, 0, accelMag1hz, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set AccelPrdc1hz field
   *
   * <p>Units: - Comment: acceleration period at 1hz
   *
   * @param accelPrdc1hz AccelPrdc1hz field value
   */
  public void setAccelPrdc1hz(Float accelPrdc1hz) {
    setFieldValue(ACCEL_PRDC_FIELD, 0, accelPrdc1hz, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Checksum field
   *
   * @param checksum Checksum field value
   */
  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set Pad field
   *
   * @param pad Pad field value
   */
  public void setPad(Byte pad) {
    setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Timestamp field
   *
   * @return null if a valid timestamp type did not exist in the file
   */
  public GarminTime2 getTimestamp() {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Get GpsSpd field
   *
   * @return null if a valid float type did not exist in the file
   */
  public Float getGpsSpd() {
    return getFieldFloatValue(GPS_SPEED_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get GpsSnr field
   *
   * @return null if a valid float type did not exist in the file
   */
  public Float getGpsSnr() {
    return getFieldFloatValue(GPS_SNR_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get AccelXHigh1hz field
   *
   * @return null if a valid float type did not exist in the file
   */
  public Float getAccelXHigh1hz() {
    return getFieldFloatValue(ACCEL_X_HIGH_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get AccelXLow1hz field
   *
   * @return null if a valid float type did not exist in the file
   */
  public Float getAccelXLow1hz() {
    return getFieldFloatValue(ACCEL_X_LOW_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get AccelYHigh1hz field
   *
   * @return null if a valid float type did not exist in the file
   */
  public Float getAccelYHigh1hz() {
    return getFieldFloatValue(ACCEL_Y_HIGH_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get AccelYLow1hz field
   *
   * @return null if a valid float type did not exist in the file
   */
  public Float getAccelYLow1hz() {
    return getFieldFloatValue(ACCEL_Y_LOW_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get AccelMag1hz field
   *
   * @return null if a valid float type did not exist in the file
   */
  public Float getAccelMag1hz() {
    // Read back as a float, presumably with the 4096 scale removed, like the setter.
    return getFieldFloatValue(ACCEL_MAG_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get AccelPrdc1hz field
   *
   * @return null if a valid float type did not exist in the file
   */
  public Float getAccelPrdc1hz() {
    return getFieldFloatValue(ACCEL_PRDC_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Checksum field
   *
   * @return null if a valid short type did not exist in the file
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get Pad field
   *
   * @return null if a valid byte type did not exist in the file
   */
  public Byte getPad() {
    return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }
}
