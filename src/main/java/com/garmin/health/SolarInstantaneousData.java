/*
 * Gives typed read and write access to a solar instantaneous data message, number 318, on top of
 * the generic Message2 field store. A static block registers the field layout once, when the class
 * is initialised, in DEFINITION. Each entry pairs a field number constant with a name, a type
 * code, a scale, an offset, units and a base type. Every getter and setter forwards to Message2's
 * field access by that number, always at value index 0 of the main field, so only the first value
 * of a field is ever touched.
 */
package com.garmin.health;

public class SolarInstantaneousData extends Message2 {

  /**
   * Field numbers shared by the definitions below and by every accessor, so changing a value here
   * moves both the layout entry and its accessors to the new number.
   */
  public static final int TIMESTAMP_NUM = 253;
  public static final int CHARGE_PERCENT_NUM = 0;
  public static final int CHARGE_STATUS_NUM = 1;
  public static final int QUALITY_NUM = 2;
  public static final int ACTIVITY_TIME_GAIN_NUM = 3;
  public static final int CHECKSUM_NUM = 252;
  public static final int PAD_NUM = 251;

  /** Static definition of this message and its fields. */
  protected static final Message2 DEFINITION =
      new Message2("solar_instantaneous_data", 318);

  static {
    DEFINITION.addField(
        new FieldDefinition(
            "timestamp",
            TIMESTAMP_NUM,
            134,
            1D,
            0D,
            "s",
            false,
            BaseType.DATE_TIME));
    // charge_percent is the only field registered with a scale of 100.0 instead of 1; its getter
    // and setter pass Float values straight through, and this class applies no scaling itself.
    DEFINITION.addField(
        new FieldDefinition(
            "charge_percent",
            CHARGE_PERCENT_NUM,
            132,
            100.0D,
            0D,
            "",
            false,
            BaseType.UINT16));
    DEFINITION.addField(
        new FieldDefinition(
            "charge_status",
            CHARGE_STATUS_NUM,
            132,
            1D,
            0D,
            "",
            false,
            BaseType.SOLAR_CHARGE_STATUS_BITS));
    DEFINITION.addField(
        new FieldDefinition(
            "quality", QUALITY_NUM, 132, 1D, 0D, "", false, BaseType.SOLAR_QUALITY_BITS));
    DEFINITION.addField(
        new FieldDefinition(
            "activity_time_gain_ms",
            ACTIVITY_TIME_GAIN_NUM,
            134,
            1D,
            0D,
            "ms",
            false,
            BaseType.UINT32));
    DEFINITION.addField(
        new FieldDefinition(
            "checksum", CHECKSUM_NUM, 2, 1D, 0D, "", false, BaseType.CHECKSUM));
    DEFINITION.addField(new FieldDefinition("pad", PAD_NUM, 13, 1D, 0D, "", false, BaseType.BYTE));
  }

  /** Creates new instance. */
  public SolarInstantaneousData() {
    // Builds a fresh message from the registry using the same number, 318, as DEFINITION, whereas
    // the other constructor wraps a message that already exists.
    super(MessageRegistry.createMessage(318));
  }

  public void setTimestamp(GarminTime2 timestamp) {
    // Stores only the seconds count, so a null argument throws NullPointerException before any
    // field is written.
    setFieldValue(TIMESTAMP_NUM, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }
  public void setQuality(Integer quality) {
    setFieldValue(QUALITY_NUM, 0, quality, FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimestamp() {
    // Reads the stored seconds back as a Long and turns them into a GarminTime2 through
    // timestampToDateTime, mirroring setTimestamp.
    return timestampToDateTime(getFieldLongValue(TIMESTAMP_NUM, 0, FieldDefinition.MAIN_FIELD));
  }
  /** Activity Time gain in milliseconds */
  public Long getActivityTimeGainMs() {
    return getFieldLongValue(ACTIVITY_TIME_GAIN_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  /** Charge percent as % of fully charged */
  public Float getChargePercent() {
    return getFieldFloatValue(CHARGE_PERCENT_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  /** The current solar charging status */
  public Integer getChargeStatus() {
    return getFieldIntegerValue(CHARGE_STATUS_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  public Byte getPad() {
    return getFieldByteValue(PAD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
 /** Solar charge quality bit flags */
  public Integer getQuality() { return getFieldIntegerValue(QUALITY_NUM, 0, FieldDefinition.MAIN_FIELD); }
  /**
   * Wraps an existing Message2 as this type; this constructor makes no check of the message's
   * number.
   */
  public SolarInstantaneousData(Message2 msg) {
    super(msg);
  }

  /** Charge percent as % of fully charged */
  public void setChargePercent(Float chargePercent) {
    setFieldValue(CHARGE_PERCENT_NUM, 0, chargePercent, FieldDefinition.MAIN_FIELD);
  }

  /** Activity Time gain in milliseconds */
  public void setActivityTimeGainMs(Long activityTimeGainMs) {
    setFieldValue(ACTIVITY_TIME_GAIN_NUM, 0, activityTimeGainMs, FieldDefinition.MAIN_FIELD);
  }
  /** The current solar charging status */
  public void setChargeStatus(Integer chargeStatus) {
    setFieldValue(CHARGE_STATUS_NUM, 0, chargeStatus, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
