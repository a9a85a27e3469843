/*
 * Wraps a generic Message2 as a typed bike radar profile message, number 212, with a typed getter
 * and setter for each field number. A static block registers the field layouts on the shared
 * PROFILE template once, when the class loads. Every accessor reads or writes element 0 of its
 * field's main value through the inherited Message2 helpers. The enabled field is stored as a
 * short and converted to and from ToggleState.
 */
package com.garmin.health;

/**
 * Implements the BikeRadar profile mesg.
 */
public class BikeRadarMesg extends Message2 {
  public static final int MESSAGE_INDEX_NUM = 254;

  public static final int ENABLED_NUM = 0;

  public static final int RADAR_ANT_ID_NUM = 1;

  public static final int RADAR_ANT_ID_TRANS_TYPE_NUM = 2;

  /**
   * Template shared by every instance that holds the field layout for message number 212, the same
   * number the no-argument constructor passes to MessageRegistry.createMessage.
   */
  protected static final Message2 PROFILE = new Message2("bike_radar_profile", 212);

  static {
    PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1, 0, "", false, BaseType.MESSAGE_INDEX));

    PROFILE.addField(new FieldDefinition("enabled", 0, 0, 1, 0, "", false, BaseType.BOOL));

    PROFILE.addField(new FieldDefinition("radar_ant_id", 1, 139, 1, 0, "", false, BaseType.UINT16Z));

    PROFILE.addField(new FieldDefinition("radar_ant_id_trans_type", 2, 10, 1, 0, "", false, BaseType.UINT8Z));

    PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));

    // Field 251 has an empty name and a BYTE base type; in this class it is reached only through
    // getRawByte and setRawByte via BYTE_FIELD_NUM.
    PROFILE.addField(new FieldDefinition("", 251, 13, 1, 0, "", false, BaseType.BYTE));
  }

  public static final int CHECKSUM_NUM = 252;

  public static final int BYTE_FIELD_NUM = 251;

  public BikeRadarMesg(Message2 proxyMesg) {
    super(proxyMesg);
  }

  public BikeRadarMesg() {
    super(MessageRegistry.createMessage(212));
  }

  public Short getChecksum() {
    return this.getFieldShortValue(CHECKSUM_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public ToggleState getEnabled() {
    Short value = this.getFieldShortValue(ENABLED_NUM, 0, FieldDefinition.MAIN_FIELD);
    // A null stored value is passed through as null; any other short is mapped by
    // ToggleState.fromValue.
    return value == null ? null : ToggleState.fromValue(value);
  }

  public Integer getMessageIndex() {
    return this.getFieldIntegerValue(MESSAGE_INDEX_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getRawByte() {
    return this.getFieldByteValue(BYTE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Integer getRadarAntId() {
    return this.getFieldIntegerValue(RADAR_ANT_ID_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getRadarAntIdTransType() {
    return this.getFieldShortValue(RADAR_ANT_ID_TRANS_TYPE_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    this.setFieldValue(CHECKSUM_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setEnabled(ToggleState enabled) {
    // enabled must not be null, since its value field is read before storing.
    this.setFieldValue(ENABLED_NUM, 0, enabled.value, FieldDefinition.MAIN_FIELD);
  }

  public void setMessageIndex(Integer messageIndex) {
    this.setFieldValue(MESSAGE_INDEX_NUM, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  public void setRawByte(Byte rawByte) {
    this.setFieldValue(BYTE_FIELD_NUM, 0, rawByte, FieldDefinition.MAIN_FIELD);
  }

  public void setRadarAntId(Integer radarAntId) {
    this.setFieldValue(RADAR_ANT_ID_NUM, 0, radarAntId, FieldDefinition.MAIN_FIELD);
  }

  public void setRadarAntIdTransType(Short radarAntIdTransType) {
    this.setFieldValue(RADAR_ANT_ID_TRANS_TYPE_NUM, 0, radarAntIdTransType, FieldDefinition.MAIN_FIELD);
  }
}
