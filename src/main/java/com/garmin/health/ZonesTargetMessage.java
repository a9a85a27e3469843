/*
 * Wraps a Message2 for message number 7, named "zones_target". A static DEFINITION records each
 * field's name, number, base type and units, and every accessor reads or writes one field by
 * number through the inherited Message2 helpers. Enum and BOOL fields are stored as raw shorts:
 * getters return null when the value is absent and otherwise map it through the enum's fromValue,
 * while setters write the enum's value field. The no-argument constructor gets a new message from
 * MessageRegistry, and the other wraps one that already exists.
 */
package com.garmin.health;

public class ZonesTargetMessage extends Message2 {
  /**
   * Field Numbers
   */
  public static final int MESSAGE_INDEX = 254; //Field Num for Message Index
  /**
   * Field numbers are identifiers, not positions. They skip 4 and 6, and message_index, pad and
   * checksum sit at 254, 251 and 252.
   */
  public static final int MAX_HEART_RATE = 1;
  public static final int THRESHOLD_HEART_RATE = 2;
  public static final int FUNCTIONAL_THRESHOLD_POWER = 3;
  public static final int HR_CALC_TYPE = 5;
  public static final int PWR_CALC_TYPE = 7;
  public static final int MAX_MET = 8;
  public static final int HR_ZONES_DEFAULT = 9;
  public static final int AUTO_MAX_HR_ENABLED = 10;
  public static final int THRESHOLD_HR_AUTO_DETECTED = 11;
  public static final int FTP_AUTO_DETECTED = 12;
  public static final int POWER_ZONE_MODE = 13;
  public static final int COEFFICIENT_OF_DRAG_AREA = 14;
  public static final int CRITICAL_SWIM_SPEED = 15;
  public static final int CRITICAL_SWIM_SPEED_TIMESTAMP = 16;
  public static final int CHECKSUM = 252; //Field Num for Checksum
  public static final int PAD = 251;

  /**
   * The number 7 must stay equal to the one the no-argument constructor passes to
   * MessageRegistry.createMessage.
   */
  protected static final Message2 DEFINITION = new Message2("zones_target", 7);

  static {
    FieldDefinition message_index = new FieldDefinition("message_index",MESSAGE_INDEX,132, 1.0, 0,"", false, BaseType.MESSAGE_INDEX );
    DEFINITION.addField(message_index);

    // The heart-rate fields are UINT8, so their accessors use Short, which holds 0 to 255 where a
    // Java byte could not.
    FieldDefinition max_heart_rate = new FieldDefinition("max_heart_rate",MAX_HEART_RATE,2, 1.0, 0,"", false, BaseType.UINT8 );
    DEFINITION.addField(max_heart_rate);

    FieldDefinition threshold_heart_rate = new FieldDefinition("threshold_heart_rate",THRESHOLD_HEART_RATE,2, 1.0, 0,"", false, BaseType.UINT8 );
    DEFINITION.addField(threshold_heart_rate);

    // A UINT16 field exposed as Integer, because values up to 65535 exceed the Short range.
    FieldDefinition functional_threshold_power = new FieldDefinition("functional_threshold_power",FUNCTIONAL_THRESHOLD_POWER,132, 1.0, 0,"", false, BaseType.UINT16 );
    DEFINITION.addField(functional_threshold_power);

    // The two calc-type fields use enum base types. Their getters map hr_calc_type to
    // HeartRateZoneType and pwr_calc_type to ThresholdMode.
    FieldDefinition hr_calc_type = new FieldDefinition("hr_calc_type",HR_CALC_TYPE,0, 1.0, 0,"", false, BaseType.HR_ZONE_CALC );
    DEFINITION.addField(hr_calc_type);

    FieldDefinition pwr_calc_type = new FieldDefinition("pwr_calc_type",PWR_CALC_TYPE,0, 1.0, 0,"", false, BaseType.PWR_ZONE_CALC );
    DEFINITION.addField(pwr_calc_type);

    // Only max_met and coefficient_of_drag_area pass a value other than 1.0 in this position
    // (1024.0 and 1000.0), and only these two use Float accessors.
    FieldDefinition max_met = new FieldDefinition("max_met",MAX_MET,132, 1024.0, 0,"", false, BaseType.UINT16 );
    DEFINITION.addField(max_met);

    // The four BOOL fields are exposed as ToggleState rather than boolean, so an unset value can
    // come back as null.
    FieldDefinition hr_zones_default = new FieldDefinition("hr_zones_default",HR_ZONES_DEFAULT,0, 1.0, 0,"", false, BaseType.BOOL );
    DEFINITION.addField(hr_zones_default);

    FieldDefinition auto_max_hr_enabled = new FieldDefinition("auto_max_hr_enabled",AUTO_MAX_HR_ENABLED,0, 1.0, 0,"", false, BaseType.BOOL );
    DEFINITION.addField(auto_max_hr_enabled);

    // The field name string is the long form "threshold_heart_rate_auto_detected", even though the
    // constant and accessors use the short HR form.
    FieldDefinition threshold_hr_auto_detected = new FieldDefinition("threshold_heart_rate_auto_detected",THRESHOLD_HR_AUTO_DETECTED,0, 1.0, 0,"", false, BaseType.BOOL );
    DEFINITION.addField(threshold_hr_auto_detected);

    FieldDefinition ftp_auto_detected = new FieldDefinition("ftp_auto_detected",FTP_AUTO_DETECTED,0, 1.0, 0,"", false, BaseType.BOOL );
    DEFINITION.addField(ftp_auto_detected);

    FieldDefinition power_zone_mode = new FieldDefinition("power_zone_mode",POWER_ZONE_MODE,0, 1.0, 0,"", false, BaseType.POWER_ZONE_MODE );
    DEFINITION.addField(power_zone_mode);

    FieldDefinition coefficient_of_drag_area = new FieldDefinition("coefficient_of_drag_area",COEFFICIENT_OF_DRAG_AREA,132, 1000.0, 0,"m^2", false, BaseType.UINT16 );
    DEFINITION.addField(coefficient_of_drag_area);

    FieldDefinition critical_swim_speed = new FieldDefinition("critical_swim_speed",CRITICAL_SWIM_SPEED,132, 1.0, 0,"mm/s", false, BaseType.UINT16 );
    DEFINITION.addField(critical_swim_speed);

    // A DATE_TIME field held as a Long of seconds. The setter writes GarminTime2.getSeconds, and
    // the getter converts back through timestampToDateTime.
    FieldDefinition critical_swim_speed_timestamp = new FieldDefinition("critical_swim_speed_timestamp",CRITICAL_SWIM_SPEED_TIMESTAMP,134, 1.0, 0,"", false, BaseType.DATE_TIME );
    DEFINITION.addField(critical_swim_speed_timestamp);

    FieldDefinition checksum = new FieldDefinition("checksum",CHECKSUM,2, 1.0, 0,"", false, BaseType.CHECKSUM );
    DEFINITION.addField(checksum);

    FieldDefinition pad = new FieldDefinition("pad",PAD,13, 1.0, 0,"", false, BaseType.BYTE );
    DEFINITION.addField(pad);
  }

  public ZonesTargetMessage() {
    super(MessageRegistry.createMessage(7));
  }

  /**
   * Get threshold_heart_rate_auto_detected field
   */
  public ToggleState getThresholdHrAutoDetected() {
    // Returns null when the field has no value; otherwise the stored short is mapped through
    // ToggleState.fromValue.
    Short value = getFieldShortValue(THRESHOLD_HR_AUTO_DETECTED, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return ToggleState.fromValue(value);
  }

  /**
   * Set hr_calc_type field
   */
  public void setHrCalcType(HeartRateZoneType hrCalcType) {
      // Reads .value from the argument, so a null enum throws NullPointerException before anything
      // is written. Every enum setter in this class behaves the same way.
      setFieldValue(HR_CALC_TYPE, 0, hrCalcType.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set functional_threshold_power field
   */
  public void setFunctionalThresholdPower(Integer functionalThresholdPower) {
      setFieldValue(FUNCTIONAL_THRESHOLD_POWER, 0, functionalThresholdPower, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set message_index field
   */
  public void setMessageIndex(Integer messageIndex) {
      // message_index has base type MESSAGE_INDEX but is set from an Integer like the UINT16
      // fields.
      setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set threshold_heart_rate field
   */
  public void setThresholdHeartRate(Short thresholdHeartRate) {
      setFieldValue(THRESHOLD_HEART_RATE, 0, thresholdHeartRate, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get auto_max_hr_enabled field
   */
  public ToggleState getAutoMaxHrEnabled() {
    Short value = getFieldShortValue(AUTO_MAX_HR_ENABLED, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return ToggleState.fromValue(value);
  }

  /**
   * Get checksum field
   */
  public Short getChecksum() {
    // The checksum field is read as a Short regardless of its CHECKSUM base type.
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get coefficient_of_drag_area field
   * Units: m^2
   */
  public Float getCoefficientOfDragArea() {
    // A Float read of the one field declared with units m^2.
    return getFieldFloatValue(COEFFICIENT_OF_DRAG_AREA, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get critical_swim_speed field
   * Units: mm/s
   */
  public Integer getCriticalSwimSpeed() {
    // The value is in mm/s as declared in the field definition, so 1200 means 1.2 m/s.
    return getFieldIntegerValue(CRITICAL_SWIM_SPEED, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get critical_swim_speed_timestamp field
   */
  public GarminTime2 getCriticalSwimSpeedTimestamp() {
    // Reads the raw seconds count as a Long and converts it through the inherited
    // timestampToDateTime helper.
    Long value = getFieldLongValue(CRITICAL_SWIM_SPEED_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    return timestampToDateTime(value);
  }

  /**
   * Get ftp_auto_detected field
   */
  public ToggleState getFtpAutoDetected() {
    Short value = getFieldShortValue(FTP_AUTO_DETECTED, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return ToggleState.fromValue(value);
  }

  /**
   * Get functional_threshold_power field
   */
  public Integer getFunctionalThresholdPower() {
    return getFieldIntegerValue(FUNCTIONAL_THRESHOLD_POWER, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get hr_calc_type field
   */
  public HeartRateZoneType getHrCalcType() {
    // The short stored under HR_CALC_TYPE is turned back into a HeartRateZoneType, or null if the
    // field is unset.
    Short value = getFieldShortValue(HR_CALC_TYPE, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return HeartRateZoneType.fromValue(value);
  }

  /**
   * Get hr_zones_default field
   */
  public ToggleState getHrZonesDefault() {
    Short value = getFieldShortValue(HR_ZONES_DEFAULT, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return ToggleState.fromValue(value);
  }

  /**
   * Get max_heart_rate field
   */
  public Short getMaxHeartRate() {
    return getFieldShortValue(MAX_HEART_RATE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get max_met field
   */
  public Float getMaxMet() {
    // Returns a Float for max_met, the field declared with 1024.0 rather than 1.0.
    return getFieldFloatValue(MAX_MET, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get message_index field
   */
  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get pad field
   */
  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get power_zone_mode field
   */
  public PowerZoneMode getPowerZoneMode() {
    // Power zone mode follows the same null-or-fromValue pattern, here with PowerZoneMode.
    Short value = getFieldShortValue(POWER_ZONE_MODE, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return PowerZoneMode.fromValue(value);
  }

  /**
   * Get pwr_calc_type field
   */
  public ThresholdMode getPwrCalcType() {
    // Although named for power calculation, this field maps to ThresholdMode, matching
    // setPwrCalcType.
    Short value = getFieldShortValue(PWR_CALC_TYPE, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return ThresholdMode.fromValue(value);
  }

  /**
   * Get threshold_heart_rate field
   */
  public Short getThresholdHeartRate() {
    return getFieldShortValue(THRESHOLD_HEART_RATE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Wraps an existing message, for example one already decoded, instead of creating one from the
   * registry.
   */
  public ZonesTargetMessage(Message2 megaMessage) {
    super(megaMessage);
  }

  /**
   * Set pwr_calc_type field
   */
  public void setPwrCalcType(ThresholdMode pwrCalcType) {
      // Writes the ThresholdMode's value; a null argument throws NullPointerException.
      setFieldValue(PWR_CALC_TYPE, 0, pwrCalcType.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set max_met field
   */
  public void setMaxMet(Float maxMet) {
      // Takes a Float, matching getMaxMet, rather than the Integer used by the other numeric
      // fields.
      setFieldValue(MAX_MET, 0, maxMet, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set max_heart_rate field
   */
  public void setMaxHeartRate(Short maxHeartRate) {
      setFieldValue(MAX_HEART_RATE, 0, maxHeartRate, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set ftp_auto_detected field
   */
  public void setFtpAutoDetected(ToggleState ftpAutoDetected) {
      // Each ToggleState setter writes the enum's short value into its BOOL field.
      setFieldValue(FTP_AUTO_DETECTED, 0, ftpAutoDetected.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set auto_max_hr_enabled field
   */
  public void setAutoMaxHrEnabled(ToggleState autoMaxHrEnabled) {
      setFieldValue(AUTO_MAX_HR_ENABLED, 0, autoMaxHrEnabled.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set threshold_heart_rate_auto_detected field
   */
  public void setThresholdHrAutoDetected(ToggleState thresholdHrAutoDetected) {
      setFieldValue(THRESHOLD_HR_AUTO_DETECTED, 0, thresholdHrAutoDetected.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set hr_zones_default field
   */
  public void setHrZonesDefault(ToggleState hrZonesDefault) {
      setFieldValue(HR_ZONES_DEFAULT, 0, hrZonesDefault.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set power_zone_mode field
   */
  public void setPowerZoneMode(PowerZoneMode powerZoneMode) {
      setFieldValue(POWER_ZONE_MODE, 0, powerZoneMode.value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set critical_swim_speed_timestamp field
   */
  public void setCriticalSwimSpeedTimestamp(GarminTime2 criticalSwimSpeedTimestamp) {
      // Only the seconds count of the GarminTime2 is stored, and a null argument throws
      // NullPointerException.
      setFieldValue(CRITICAL_SWIM_SPEED_TIMESTAMP, 0, criticalSwimSpeedTimestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set coefficient_of_drag_area field
   * Units: m^2
   */
  public void setCoefficientOfDragArea(Float coefficientOfDragArea) {
      // Takes the value in m^2 as a Float, the same form getCoefficientOfDragArea returns.
      setFieldValue(COEFFICIENT_OF_DRAG_AREA, 0, coefficientOfDragArea, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set checksum field
   */
  public void setChecksum(Short checksum) {
      setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set critical_swim_speed field
   * Units: mm/s
   */
  public void setCriticalSwimSpeed(Integer criticalSwimSpeed) {
      // Takes mm/s as an Integer, the same form the getter returns.
      setFieldValue(CRITICAL_SWIM_SPEED, 0, criticalSwimSpeed, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set pad field
   */
  public void setPad(Byte pad) {
      // The pad field is BaseType.BYTE, so it is written from a Byte.
      setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }


}
